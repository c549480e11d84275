/*
 * Hosts the filter screen. It reads a ProductsResponse from the "categoryId" extra, sets up the
 * toolbar, and shows a FilterFragmentUpdate in frame_filter. A fragment is added only when none
 * with its tag exists yet, which covers the case of a recreated activity. The activity listens for
 * back-stack changes and reruns onResume on whichever fragment is then in the frame. Pressing back
 * while FilterFragmentUpdate is shown calls its applyFilters(false) and closes the activity, and
 * any other fragment gets the default back behaviour.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui;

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
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.fragments.FilterFragmentUpdate;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;

import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.FilterFragmentListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ProductsPresenter;
import unnamed.ProductsView;

public class FilterMainActivityNew extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, ProductsView, FilterFragmentListener {

    @BindView(R.id.tool_filter)
    public Toolbar toolFilter;
    @BindView(R.id.txt_toolbar)
    public TextView txtToolbar;
    @BindView(R.id.frame_filter)
    public FrameLayout frameFilter;

    /**
     * This is null when the extras have no "categoryId" entry; getProducts returns it as is.
     */
    public ProductsResponse categoryProducts;

    public ProductsResponse getProducts(){
        return categoryProducts;
    }


    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        if(fragment instanceof FilterFragmentUpdate){
            ((FilterFragmentUpdate) fragment).applyFilters(false);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain tool_filter, txt_toolbar and frame_filter, because
        // ButterKnife.bind requires all three.
        setContentView(R.layout.fragment_filter_updated);
        ButterKnife.bind(this);
        initFromIntent();
    }



    @Override
    public Context getActivityContext() {
        return this;
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void showError(String message) {

    }

    public final void addFilterFragment() {
        FilterFragmentUpdate fragment = new FilterFragmentUpdate();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_filter, fragment, FilterFragmentUpdate.class.getName());
        transaction.addToBackStack(FilterFragmentUpdate.class.getName());
        // Commits even if the activity's state was already saved, at the cost of losing the
        // transaction should that state be restored.
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_filter);
        if (fragment != null) {
            // The fragment's onResume is called directly after every push or pop, so the fragment
            // now showing reruns its resume code.
            fragment.onResume();
        }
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

    /**
     * Activity titles go into the toolbar's own text view, not the action bar title.
     */
    @Override
    public void setTitle(CharSequence title) {
        txtToolbar.setText(title);
    }
    public final void initFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            final Bundle bundle = intent.getExtras();
            // Throws NullPointerException when the intent carries no extras at all.
            Objects.requireNonNull(bundle);
            categoryProducts= (ProductsResponse) bundle.getSerializable("categoryId");
        }
        new ProductsPresenter(this);
        setupToolbar();
        // After recreation the FragmentManager already restores the tagged fragment, so only the
        // back-stack listener is registered again and no second copy is added.
        if (getSupportFragmentManager().findFragmentByTag(FilterFragmentUpdate.class.getName()) == null) {
            addFilterFragment();
        } else {
            getSupportFragmentManager().addOnBackStackChangedListener(this);
        }
    }




}
