/*
 * Hosts the filter screen: a toolbar with its own title text and a frame holding a stack of filter
 * fragments. onCreate inflates and binds the views, then initData reads the product data from the
 * intent, sets up the toolbar and adds FilterFragment as the root back stack entry. Later
 * fragments go through showFragment, which adds a new one or pops back to an existing instance of
 * the same class. Back at the root closes the activity, and each back stack change reruns onResume
 * on the fragment now shown.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.filter.filternew.DataItemFilterMain;
import com.quarizo.onestopkitchen.mvp.ui.filteroption.filter.FilterFragment;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;

import unnamed.BaseActivity;
import unnamed.BaseView;
import unnamed.OnFragmentInteractionListener;
import unnamed.ProductsPresenter;
import unnamed.ProductsView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FilterMainActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener, ProductsView, BaseView, OnFragmentInteractionListener {
    @BindView(R.id.tool_filter)
    public Toolbar toolFilter;
    @BindView(R.id.txt_toolbar)
    public TextView txtToolbar;
    @BindView(R.id.frame_filter)
    public FrameLayout frameFilter;

    public ProductsResponse category;
    public DataItemFilterMain filterData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_filter_new);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }


    public ProductsResponse getCategory() {
        return category;
    }

   @Override
    public void setTitle(CharSequence title) {
        txtToolbar.setText(title);
    }

    public void clearNavigationIcon() {
        toolFilter.setNavigationIcon(null);
    }

    public final void setupToolbar() {
        setSupportActionBar(toolFilter);

        txtToolbar.setText(getString(R.string.filter));

        toolFilter.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolFilter.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public final void showFilterFragment(){
        FilterFragment filterFragment = new FilterFragment();
        FragmentManager fm = getSupportFragmentManager();
        // The class name serves as both tag and back stack name; checking the tag stops a second
        // call from stacking another FilterFragment.
        if (fm.findFragmentByTag(FilterFragment.class.getName()) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frame_filter, filterFragment, FilterFragment.class.getName());
            ft.addToBackStack(FilterFragment.class.getName());
            // commitAllowingStateLoss does not throw when called after the activity state was
            // saved.
            ft.commitAllowingStateLoss();
        }

        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // When an instance of the same class is already added, it is reused and the passed
        // fragment is dropped.
        Fragment fragmentExist = fm.findFragmentByTag(fragment.getClass().getName());

        if (fragmentExist != null) {
            String tagname = fragment.getClass().getName();
            // With back stack FilterFragment(0), A(1), B(2) and a new A: the loop checks 0 and 1,
            // matches A at 1 and returns 2, and popping entry 2 removes B, leaving A on top. If A
            // were already topmost, the result is -1 and nothing changes.
            int idx = findFragmentIndex(fm, tagname);

            // idx is -1 when nothing matched, and it must also be below fm.getBackStackEntryCount() before fm.getBackStackEntryAt(idx)
            // is read.
            if (idx != -1 && fm.getBackStackEntryCount() > idx) {
                int id = fm.getBackStackEntryAt(idx).getId();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry with this id is popped as well
                // as any above it.
                fm.popBackStack(id, 1);
            }

        } else {
            ft.add(R.id.frame_filter, fragment, fragment.getClass().getName());
            ft.addToBackStack(fragment.getClass().getName());
            ft.commitAllowingStateLoss();
        }

    }


    @Override
    public void onBackStackChanged() {
        // Adding a fragment does not pause the one below, so after a pop the uncovered fragment's
        // onResume is called directly to let it refresh.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        if (frag != null) {
            frag.onResume();
        }
    }

    /**
     * Checks entries 0 through fm.getBackStackEntryCount() - 2 and returns the matching index plus one. A match at 0
     * gives 1, and no match gives -1.
     */
    public final int findFragmentIndex(FragmentManager fm, String tag) {
        for (int i = 0 ; i < fm.getBackStackEntryCount() - 1 ; i++) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                return i + 1;
            }
        }

        return -1;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        // FilterFragment is the root entry; popping it would leave the frame empty, so the
        // activity closes instead.
        if (fragment instanceof FilterFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    public final void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            // The key is "categoryId", but the value is read as a whole ProductsResponse.
            category = (ProductsResponse) intent.getExtras().getSerializable("categoryId");
        }

        new ProductsPresenter(this);

        setupToolbar();
        showFilterFragment();

    }

    public void setFilterData(DataItemFilterMain filterData) {
        this.filterData = filterData;
    }
}
