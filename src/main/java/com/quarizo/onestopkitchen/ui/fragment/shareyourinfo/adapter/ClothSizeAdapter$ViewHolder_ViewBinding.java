/*
 * Binds a ClothSizeAdapter$ViewHolder to its row view: the constructor looks up two views by id,
 * stores them in the holder and hooks the size-guide text to the holder's onViewClicked. unbind
 * undoes all three steps and works once per binding; a second call throws IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ClothSizeAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ClothSizeAdapter$ViewHolder target;
    /**
     * Kept so unbind can detach the click listener after the holder's field has been cleared.
     */
    public View clickedView;

    public ClothSizeAdapter$ViewHolder_ViewBinding(ClothSizeAdapter$ViewHolder holder, View source) {
        this.target = holder;
        holder.relSelectedPos = Utils.findRequiredViewAsType(source, R.id.rel_selected_pos, "field 'relSelectedPos'", RelativeLayout.class);
        // Looked up once, then used both as the txtSizeGuide field and as the click target.
        View view = Utils.findRequiredView(source, R.id.txt_size_guide, "field 'txtSizeGuide' and method 'onViewClicked'");
        holder.txtSizeGuide = Utils.castView(view, R.id.txt_size_guide, "field 'txtSizeGuide'", TextView.class);
        clickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View destHolder) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClothSizeAdapter$ViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.relSelectedPos = null;
        holder.txtSizeGuide = null;
        this.clickedView.setOnClickListener(null);
        this.clickedView = null;
    }
}
