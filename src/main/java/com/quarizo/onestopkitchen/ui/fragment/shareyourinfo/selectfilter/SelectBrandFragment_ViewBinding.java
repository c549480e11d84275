/*
 * Binds a SelectBrandFragment to its inflated view: the constructor fills the six view fields by
 * id and makes img_search_close forward clicks to onViewClicked. After unbind the fields are null
 * and the close icon has no listener; a binding can be unbound once, and a second call throws
 * IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo.selectfilter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SelectBrandFragment_ViewBinding implements Unbinder {

    public SelectBrandFragment target;
    /**
     * Holds the close icon so unbind can detach its listener even though the fragment's
     * imgSearchClose field is cleared first.
     */
    public View clickedView;

    public SelectBrandFragment_ViewBinding(SelectBrandFragment fragment, View source) {
        this.target = fragment;
        fragment.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        fragment.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
        fragment.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
        fragment.rvBrandes = Utils.findRequiredViewAsType(source, R.id.rv_brandes, "field 'rvBrandes'", RecyclerView.class);
        fragment.edtSearchView = Utils.findRequiredViewAsType(source, R.id.edt_search_view, "field 'edtSearchView'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.img_search_close, "field 'imgSearchClose' and method 'onViewClicked'");
        fragment.imgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'imgSearchClose'", ImageView.class);
        clickedView = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its posted
        // re-enable step, so a quick double tap calls doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View firstView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectBrandFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind fail the null check above.
        this.target = null;
        fragment.imgSearch = null;
        fragment.txtNoRecord = null;
        fragment.relSearch = null;
        fragment.rvBrandes = null;
        fragment.edtSearchView = null;
        fragment.imgSearchClose = null;
        this.clickedView.setOnClickListener(null);
        this.clickedView = null;
    }
}
