/*
 * Activity that builds a menu from a JSON string embedded in getMenuJson and shows it in
 * container_new. onCreate binds the views, then initData parses the JSON into responseModel and at
 * once chooses the first screen: with main items, the list is shown and an AddSubMenuFragmentChild
 * for the whole model replaces the container content; without them, a ProductListFragmentFor3_8 is
 * added and the list hidden. Only afterwards are the CATEGORY extra read and the toolbar set.
 * Deeper screens come in through showFragment, which child fragments call as FragmentListener, and
 * each back-stack change makes the fragment now on top run onResume.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.addsubmenu.SubMenuResponseModel;
import com.quarizo.onestopkitchen.ui.fragment.ProductListFragmentFor3_8;

import unnamed.FragmentListener;
import com.google.gson.Gson;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * The FragmentListener side is what AddSubMenuFragmentChild needs in onAttach, where it casts its
 * context to that interface and fails otherwise; the back-stack side is registered in
 * showChildFragment.
 */
public class AddSubMenuFragment extends AppCompatActivity implements FragmentListener, FragmentManager.OnBackStackChangedListener
{
    /**
     * Assigned from the CATEGORY extra in initData; setupToolbar reads its name, so it must be
     * non-null by then.
     */
    public Category category;
    /**
     * Parsed from getMenuJson by loadMenu; showContent branches on the size of its main item list.
     */
    public SubMenuResponseModel responseModel;

    /**
     * Target of both the replace in showChildFragment and every add in showFragment, so all
     * screens stack in this one container.
     */
    @BindView(R.id.container_new)
    public FrameLayout containerNew;
    @BindView(R.id.rv_selectd_list)
    public RecyclerView rvSelectdList;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is set first because ButterKnife.bind looks the annotated views up in it;
        // binding before it would fail on the missing ids.
        setContentView(R.layout.fragment_sub_menu);
        ButterKnife.bind(this);
        // Must follow bind, since showContent and setupToolbar use rvSelectdList and toolBar.
        initData();
    }

    public final void initData()
    {
        // Runs before category is read, so the first fragment transaction is already scheduled
        // when the extras are looked at.
        loadMenu();

        // getExtras is null for an intent without extras, in which case category keeps its current
        // value.
        Bundle args = getIntent().getExtras();
        if (args != null)
        {
            // The cast expects a Category under CATEGORY; any other stored type throws
            // ClassCastException, and a missing key yields null.
            category = (Category) args.getSerializable("CATEGORY");
        }
        prepareViews();
        setupToolbar();
    }

    public final void loadMenu()
    {
        // Parses the bundled sample menu JSON
        Gson helper = new Gson();
        // Gson fills the model by matching JSON keys to the model's fields and throws
        // JsonSyntaxException on malformed input; keys with no matching field are skipped.
        responseModel = helper.fromJson(getMenuJson(),SubMenuResponseModel.class);
        // Display is triggered right here, so a repeat call with no main items adds another
        // product list each time; with main items, the empty-container check in showChildFragment
        // keeps it to one child.
        showContent();
    }

    public final void prepareViews()
    {

    }

    /**
     * Shows the main-category child for the whole response model in container_new. The child's
     * class name is passed as the name in both the replace and the addToBackStack call.
     */
    public final void showChildFragment(SubMenuResponseModel responseModel)
    {
        // findFragmentById returns the fragment most recently added to container_new, so the child
        // is only created while the container is empty and a repeat call leaves the current screen
        // alone.
        if (getSupportFragmentManager().findFragmentById(R.id.container_new) == null)
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = AddSubMenuFragmentChild.newInstance(responseModel);
            transaction.replace(R.id.container_new, fragment,fragment.getClass().getName());
            // As the first back-stack entry, a back press pops this child and leaves container_new
            // empty instead of leaving the activity right away.
            transaction.addToBackStack(fragment.getClass().getName());
            // commitAllowingStateLoss runs even after the activity state is saved, where commit
            // would throw IllegalStateException; such a change may be lost if the activity is
            // recreated.
            transaction.commitAllowingStateLoss();
        }
        // Register this activity as listener on the fragment manager
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }


    public final void showContent()
    {
        // The embedded JSON has five MainItems entries, so this branch is taken for it; an empty
        // MainItems array takes the else branch.
        if(responseModel.getMainItems().size()>0)
        {
            setListVisible(true);
            showChildFragment(responseModel);
        }else {
            // Pushed through showFragment, so back removes it again like any later screen.
            showFragment(new ProductListFragmentFor3_8());
            setListVisible(false);
        }
    }

    public final void setupToolbar()
    {
        toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        // Requires category to be non-null; initData assigns it from the CATEGORY extra just
        // before calling this.
        toolBar.setTitle(category.getName());
    }

    @Override
    public void showFragment(Fragment fragment)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add keeps the previous fragment in container_new under the new one, so popping this
        // entry shows it again; the class name is both tag and back-stack name, so two pushes of
        // one class share a name.
        transaction.add(R.id.container_new, fragment,fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        // Same trade-off as in showChildFragment: no exception after state save, but the push may
        // be lost.
        transaction.commitAllowingStateLoss();
    }

    // Resumes the fragment currently shown in the container
    @Override
    public void onBackStackChanged()
    {
        // Called for pushes and pops alike; the fragment found is the new one after showFragment
        // or the one uncovered after a back press.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_new);
        // Null once the last entry is popped and container_new is empty.
        if(fragment != null) {
            fragment.onResume();
        }
    }

    /**
     * Returns a fixed document instead of loading one: a MainItemName string and a MainItems array
     * whose entries have CategeryName, CategeryId and CategeryItems, each item an ItemName with a
     * SubItems array of SubItemId and SubItemName.
     */
    public final String getMenuJson()
    {
        // Keys must match the model's fields exactly, because Gson silently skips unmatched keys
        // and leaves the field at null or zero; ids also repeat, with CategeryId 1 on four of five
        // entries and many SubItemId values of 1, so neither is unique here.
        String menuJson =
                "{\n" +
                "  \"MainItemName\":\"Womens Fashion\",\n" +
                "  \"MainItems\": [ \n" +
                "    \n" +
                "    {\n" +
                "      \"CategeryName\": \"Clothing\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"KurtasKurtis\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemId\": 11,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 12,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 13,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 14,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Sarees\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemId\": 21,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 22,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 23,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 24,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 25,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 26,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 27,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 28,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 29,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemId\": 30,\n" +
                "              \"SubItemName\": \"Shades Women's Solid Straight Kurta\"\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Tops\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"WesternWear\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"DressMeteriel\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"FootWear\",\n" +
                "      \"CategeryId\": 2,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"FlibFlibs\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal flib\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Shoes\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal Shoes\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"CausualShoes\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Ballers\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"Beauty & Grooming\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"MakeUp\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal MakeUpsets\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Hair\",\n" +
                "          \"SubItems\": [\n" +
                "            {\n" +
                "              \"SubItemName\": \"NorMal Hairs\",\n" +
                "              \"SubItemId\": 1\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemName\": \"Stright Hairs\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }\n" +
                "          ]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Skin\",\n" +
                "          \"SubItems\": []\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"FragNes\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": []\n" +
                "    },\n" +
                "    {\n" +
                "      \"CategeryName\": \"Jewellary\",\n" +
                "      \"CategeryId\": 1,\n" +
                "      \"CategeryItems\": [\n" +
                "        {\n" +
                "          \"ItemName\": \"Precious \",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Artificial Jewellary\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"Silver Jewellary\",\n" +
                "          \"SubItems\": []\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"SportsWear\",\n" +
                "          \"SubItems\": [  {\n" +
                "              \"SubItemName\": \"T shirts\",\n" +
                "              \"SubItemId\": 1\n" +
                "            },\n" +
                "            {\n" +
                "              \"SubItemName\": \"Track pants\",\n" +
                "              \"SubItemId\": 1\n" +
                "            }]\n" +
                "        },\n" +
                "        {\n" +
                "          \"ItemName\": \"DressMeteriel\",\n" +
                "          \"SubItems\": [ ]\n" +
                "        }\n" +
                "      ]\n" +
                "    } \n" +
                "     \n" +
                "  ] \n" +
                " \n" +
                "}";

        return  menuJson;
    }

    /**
     * Switches between VISIBLE and GONE; GONE also frees the list's layout space, unlike
     * INVISIBLE.
     */
    public final void setListVisible(boolean isVisible)
    {
        if(isVisible)
        {
            rvSelectdList.setVisibility(View.VISIBLE);
        }else {
            rvSelectdList.setVisibility(View.GONE);
        }
    }
}
