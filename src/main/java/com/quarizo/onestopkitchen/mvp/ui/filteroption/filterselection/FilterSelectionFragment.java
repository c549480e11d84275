/*
 * Shows the options of one filter group, passed in as the "item" argument, as a list of
 * checkboxes. As rows are toggled, it keeps each option's selected flag in step with
 * selectedNames. The action-bar clear button is enabled only while at least one name is selected.
 * The lifecycle sets the state in order: onAttach takes the host as callback, onCreate reads the
 * group and its earlier picks, onCreateView binds the views and asks for a menu, and onViewCreated
 * builds the adapter. The apply button stores the names in the group and hands it to
 * FilterMainActivity and to a new FilterFragment through the callback.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filterselection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.filter.filternew.DataItemFilterMain;
import com.quarizo.onestopkitchen.model.filter.filternew.FilterOptionItemNew;
import com.quarizo.onestopkitchen.mvp.ui.filteroption.FilterMainActivity;
import com.quarizo.onestopkitchen.mvp.ui.filteroption.filter.FilterFragment;

import java.util.ArrayList;

import unnamed.OnFragmentInteractionListener;

public class FilterSelectionFragment extends Fragment implements FilterSelectionAdapter
        .OnSelectionChangedListener {
    @BindView(R.id.rv_filter_selection)
    public RecyclerView rvFilterSelection;
    @BindView(R.id.btn_selection)
    public Button btnSelection;

    public Context context;
    public FilterMainActivity activity;
    public DataItemFilterMain filterMain;
    public OnFragmentInteractionListener callback;
    public FilterSelectionAdapter adapter;
    public TextView clearButton;
    /**
     * Names of checked options, with no duplicates. Filled from the options checked before in
     * onCreate, then changed only by onSelectionChanged and the clear action.
     */
    public ArrayList<String> selectedNames=new ArrayList<>(0);
    public Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener; any other host fails here at
        // attach time, not later at the first callback use.
        if(context instanceof OnFragmentInteractionListener) {
            callback = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // The "item" argument must hold a DataItemFilterMain. If there are no arguments,
            // filterMain stays null, yet onResume, setupRecyclerView and the clear and apply
            // actions all read it.
            filterMain = (DataItemFilterMain) getArguments().getSerializable("item");
            // Options checked before count even while their rows are off screen and never bound.
            for (FilterOptionItemNew option : filterMain.getFilterOption()) {
                if (option.isSelectedItem() && !selectedNames.contains(option.getItemSubName())) {
                    selectedNames.add(option.getItemSubName());
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_filer_selection, menu);
        MenuItem item=menu.findItem(R.id.menu_item_filter_clear);
        View v=item.getActionView();
        clearButton =v.findViewById(R.id.ab_txt_filter);
        // The clear button starts dimmed and disabled. onSelectionChanged brightens it once
        // selectedNames holds at least one name.
        clearButton.setAlpha(0.5f);
        clearButton.setEnabled(false);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the names and unsets every option. It then rebinds the list,
                // and each rebind reports an unchecked state, so onSelectionChanged sees an empty
                // list and dims the button again.
                selectedNames.clear();
                for(int i=0;i<filterMain.getFilterOption().size();i++){
                    filterMain.getFilterOption().get(i).setSelectedItem(false);
                }
                adapter.updateItems(filterMain.getFilterOption());
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_selection, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without this call onCreateOptionsMenu would not run, and clearButton would stay null.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bound views and the apply button's click listener. Unbinding a second
        // time would throw.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The group's name is shown as the screen title each time the fragment resumes.
        callback.setTitle(filterMain.getItemName());
    }

    @OnClick(R.id.btn_selection)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_selection:
                openFilterFragment();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupActivity();
        setupApplyButton();
    }

    public final void openFilterFragment() {
        // The current names are written into filterMain first, so both the activity and the
        // "selectedItem" argument of the new FilterFragment carry the latest selection.
        filterMain.setSelectedName(selectedNames);
        activity.setFilterData(filterMain);
        Fragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("selectedItem",filterMain);
        fragment.setArguments(args);
        callback.showFragment(fragment);
    }

    /**
     * Keeps the option's flag and the name list in step. For example, checking "A" twice leaves
     * ["A"] once, because of the contains check, and unchecking it then removes that only entry.
     */
    @Override
    public void onSelectionChanged(FilterOptionItemNew item, int position, boolean isChecked) {
        if (isChecked) {
            filterMain.getFilterOption().get(position).setSelectedItem(true);
            if(!selectedNames.contains(item.getItemSubName())){
                selectedNames.add(item.getItemSubName());
            }
        } else {
            filterMain.getFilterOption().get(position).setSelectedItem(false);
            selectedNames.remove(item.getItemSubName());
        }
        // The button tracks the list size: one or more names gives alpha 1.0 and enabled, and zero
        // names gives alpha 0.5 and disabled.
        if(selectedNames.size()>0){
            clearButton.setAlpha(1.0f);
            clearButton.setEnabled(true);

        }else{
            clearButton.setAlpha(0.5f);
            clearButton.setEnabled(false);
        }
    }

    public final void setupActivity() {
        context = getContext();
        // The host must be a FilterMainActivity, or this cast throws.
        activity = (FilterMainActivity) getActivity();
        activity.clearNavigationIcon();
        // This runs after context is set, because the adapter and the layout manager both take it.
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        adapter = new FilterSelectionAdapter(this, context,
                                             filterMain.getFilterOption());
        rvFilterSelection.setLayoutManager(new LinearLayoutManager(context));
        rvFilterSelection.setAdapter(adapter);
    }

    public final void setupApplyButton() {
        btnSelection.setText(getString(R.string.apply));
    }
}
