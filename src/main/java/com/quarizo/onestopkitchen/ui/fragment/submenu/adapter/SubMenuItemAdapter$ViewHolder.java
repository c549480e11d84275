/*
 * Row holder whose title text and drop-arrow image are filled by its binding class from the ids
 * named in the BindView annotations.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SubMenuItemAdapter$ViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.txt_title) public CustomTextView txtTitle;
    @BindView(R.id.img_drop) public ImageView imgDrop;

    protected SubMenuItemAdapter$ViewHolder(){
        super(null);
    }
}
