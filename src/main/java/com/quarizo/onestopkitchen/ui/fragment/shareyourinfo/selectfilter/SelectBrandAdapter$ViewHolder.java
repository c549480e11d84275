/*
 * Row holder with a title text and a root layout; SelectBrandAdapter$ViewHolder_ViewBinding fills
 * both and sends clicks on the lin_root layout to onViewClicked.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.selectfilter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SelectBrandAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_title)
    public CustomTextView txtTitle;

    @BindView(R.id.lin_root)
    public LinearLayout linRoot;

    protected SelectBrandAdapter$ViewHolder() {
        super(null);
    }

    @OnClick(R.id.lin_root)
    public void onViewClicked() {
        throw null;
    }
}
