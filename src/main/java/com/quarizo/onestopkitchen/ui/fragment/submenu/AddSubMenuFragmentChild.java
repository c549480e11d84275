/*
 * Fragment that lists one menu level in a RecyclerView. Built by newInstance it shows the main
 * items of a SubMenuResponseModel through MainCategoryAdapter; built by newSubInstance it shows a
 * list of CategeryItemsItem through SubCategoryAdapter. onCreate unpacks the arguments,
 * onCreateView inflates and binds the layout, and onViewCreated picks the adapter. A main-item
 * click asks the hosting FragmentListener to push either a new instance for the item's sub-list or
 * a product list when that list is empty.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.addsubmenu.CategeryItemsItem;
import com.quarizo.onestopkitchen.model.addsubmenu.MainItemsItem;
import com.quarizo.onestopkitchen.model.addsubmenu.SubMenuResponseModel;
import com.quarizo.onestopkitchen.ui.fragment.ProductListFragmentFor3_8;

import java.io.Serializable;
import java.util.List;

import unnamed.FragmentListener;
import unnamed.MainCategoryAdapter;
import unnamed.SubCategoryAdapter;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddSubMenuFragmentChild extends Fragment implements MainCategoryAdapter.Listener, SubCategoryAdapter.SubCategoryClickListener
{

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView, where the bound
     * view field is cleared.
     */
    public Unbinder unbinder;
    /**
     * The host, set in onAttach and nulled in onDetach; onMainCategoryClick goes through it.
     */
    public FragmentListener listener;

    @BindView(R.id.rv_categeries)
    public RecyclerView rvCategeries;


    public SubMenuResponseModel menuModel;
    public MainCategoryAdapter mainAdapter;
    public SubCategoryAdapter subAdapter;
    public Context context;
    public List<CategeryItemsItem> subItems;

    public AddSubMenuFragmentChild() {
        // Required empty public constructor
    }


    public static AddSubMenuFragmentChild newInstance(SubMenuResponseModel menuModel)
    {
        AddSubMenuFragmentChild newFragment = new AddSubMenuFragmentChild();
        Bundle args = new Bundle();
        // onCreate reads this key back into menuModel.
        args.putSerializable("CATEGORY",menuModel);
        newFragment.setArguments(args);
        return  newFragment;
    }

    public static AddSubMenuFragmentChild newSubInstance(List<CategeryItemsItem> subItems)
    {
        AddSubMenuFragmentChild newFragment = new AddSubMenuFragmentChild();
        Bundle args = new Bundle();
        // The cast needs a Serializable list such as ArrayList; another List implementation makes
        // it throw ClassCastException.
        args.putSerializable("SUBCATEGORY",(Serializable) subItems);
        newFragment.setArguments(args);
        return  newFragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Attaching to a host without FragmentListener fails at once with RuntimeException.
        if(context instanceof FragmentListener)
        {
            listener = (FragmentListener)context;
        }else {
            throw new RuntimeException(context.toString() + " must implement fragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Both keys are checked separately; a factory sets only one, so only menuModel or only
            // subItems ends up non-null.
            if(getArguments().getSerializable("CATEGORY") != null)
                menuModel = (SubMenuResponseModel) getArguments().getSerializable("CATEGORY");
            if(getArguments().getSerializable("SUBCATEGORY")!= null)
                subItems = (List<CategeryItemsItem>) getArguments().getSerializable("SUBCATEGORY");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_menu_second, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs onCreateView to have run, since unbinder is only assigned there.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    @Override
    public void onMainCategoryClick(List<CategeryItemsItem> subItems, MainItemsItem mainItem)
    {
        // Example: three sub-items push a new instance listing those three; zero push
        // ProductListFragmentFor3_8.
        if(subItems.size()>0)
        {
            // showFragment adds on top of this fragment, so back returns here.
            listener.showFragment(newSubInstance(subItems));
        }

        else
        {
            listener.showFragment(new ProductListFragmentFor3_8());
        }

    }

    @Override
    public void onCategoryChanged(int categoryId, String categoryName)
    {
    }

    public final void initialize()
    {
        // Cached for the adapters, which receive it as a constructor argument.
        context = getContext();
        setupAdapter();
    }

    public final void setupAdapter()
    {
        // menuModel wins if both are set; with neither, or an empty subItems, no adapter is set
        // and the list stays empty.
        if(menuModel != null)
        {
            mainAdapter = new MainCategoryAdapter(this,context,menuModel.getMainItems());
            rvCategeries.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCategeries.setAdapter(mainAdapter);
        }else if(subItems != null && subItems.size() > 0) {
            subAdapter = new SubCategoryAdapter(context,subItems,this);
            rvCategeries.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCategeries.setAdapter(subAdapter);
        }
    }
}
