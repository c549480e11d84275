/*
 * Holds ten view fields that ShareYourInfoFragment_ViewBinding fills from the fragment's views. It
 * also holds one click handler that that binding attaches to three of those views.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;

public class ShareYourInfoFragment extends Fragment {
    @BindView(R.id.txt_header)
    public TextView txtHeader;
    @BindView(R.id.txt_or)
    public TextView txtOr;
    @BindView(R.id.txt_enter_manually_size)
    public TextView txtEnterManuallySize;
    @BindView(R.id.txt_selete)
    public TextView txtSelete;
    @BindView(R.id.rel_fav_brand_select)
    public RelativeLayout relFavBrandSelect;
    @BindView(R.id.lin_selected_sizes)
    public LinearLayout linSelectedSizes;
    @BindView(R.id.rv_sizes)
    public RecyclerView rvSizes;
    @BindView(R.id.txt_enter_size)
    public TextView txtEnterSize;
    @BindView(R.id.rv_manually_sizes)
    public RecyclerView rvManuallySizes;
    @BindView(R.id.btn_search)
    public TextView btnSearch;


    /**
     * ShareYourInfoFragment_ViewBinding wires this handler to the views with ids
     * txt_enter_manually_size, rel_fav_brand_select and btn_search, each through its own
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.txt_enter_manually_size, R.id.rel_fav_brand_select, R.id.btn_search})
    public void onViewClicked(View view) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
