/*
 * Row holder whose two view fields are filled by ClothSizeAdapter$ViewHolder_ViewBinding, which
 * also sends clicks on the txt_size_guide view to onViewClicked through a debouncing listener.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;

public class ClothSizeAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_size_guide)
    public TextView txtSizeGuide;

    @BindView(R.id.rel_selected_pos)
    public RelativeLayout relSelectedPos;

    protected ClothSizeAdapter$ViewHolder() {
        super(null);
    }

    @OnClick(R.id.txt_size_guide)
    public void onViewClicked() {
        throw null;
    }
}
