/*
 * Binds a SelectBrandAdapter$ViewHolder to its row view: the constructor fills txtTitle and
 * linRoot by id and makes linRoot forward clicks to the holder's onViewClicked through a
 * debouncing listener. unbind clears the fields, detaches the listener and may run only once; a
 * repeat call throws IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.selectfilter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SelectBrandAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SelectBrandAdapter$ViewHolder target;
    /**
     * Kept so unbind can still detach the listener after linRoot on the holder is nulled.
     */
    public View clickedView;

    public SelectBrandAdapter$ViewHolder_ViewBinding(SelectBrandAdapter$ViewHolder holder, View source) {
        this.target = holder;
        holder.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
        // One lookup serves both the linRoot field and the click target.
        View view = Utils.findRequiredView(source, R.id.lin_root, "field 'linRoot' and method 'onViewClicked'");
        holder.linRoot = Utils.castView(view, R.id.lin_root, "field 'linRoot'", LinearLayout.class);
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
        SelectBrandAdapter$ViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.txtTitle = null;
        holder.linRoot = null;
        this.clickedView.setOnClickListener(null);
        this.clickedView = null;
    }
}
