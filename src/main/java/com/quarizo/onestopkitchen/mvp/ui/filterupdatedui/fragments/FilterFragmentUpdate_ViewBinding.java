/*
 * Wires a filter screen's views into a FilterFragmentUpdate and later undoes that wiring. The
 * constructor looks up each view by id in the inflated source view, casts it to its declared type
 * and stores it in the fragment's field. Four of them (reset, apply, the price row and the close
 * image) also get click listeners. All four listeners forward to the fragment's single
 * onViewClicked method, which has to tell them apart by the clicked view. Those four views are
 * also kept in this object's fields so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class FilterFragmentUpdate_ViewBinding implements Unbinder {
    /**
     * Fragment being populated; unbind sets it to null, and that null is also the marker that the
     * bindings were already cleared.
     */
    public FilterFragmentUpdate target;

    /**
     * Held only so unbind can remove the click listener; the fragment's btnReset field is cleared
     * separately.
     */
    public View viewBtnReset;

    public View viewBtnApply;

    public View viewLinPrice;

    public View viewImgClose;

    /**
     * Butter Knife's findRequiredView throws an exception naming the field when an id is missing
     * from source, so every id used here must exist in the layout passed in.
     */
    public FilterFragmentUpdate_ViewBinding(final FilterFragmentUpdate target, View source) {
        this.target = target;

        View view;
        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
        // Looked up as a plain View first, so the same reference can be cast into target.btnReset
        // and also kept in viewBtnReset for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
        viewBtnReset = view;
        // The debouncing listener drops clicks that come in quick succession before it re-enables
        // itself, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
        target.rvCateList = Utils.findRequiredViewAsType(source, R.id.rv_cate_list, "field 'rvCateList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
        target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
        viewBtnApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtCate = Utils.findRequiredViewAsType(source, R.id.txt_cate, "field 'txtCate'", TextView.class);
        // viewLine is stored as a plain View with no type check.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.imghView = Utils.findRequiredViewAsType(source, R.id.imgh_view, "field 'imghView'", ImageView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lin_price, "field 'linPrice' and method 'onViewClicked'");
        target.linPrice = Utils.castView(view, R.id.lin_price, "field 'linPrice'", LinearLayout.class);
        viewLinPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtCateSearch = Utils.findRequiredViewAsType(source, R.id.edt_cate_search, "field 'edtCateSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        viewImgClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txtMinPrice'", TextView.class);
        target.txtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txtMaxPrice'", TextView.class);
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.linSeekBar = Utils.findRequiredViewAsType(source, R.id.lin_seek_bar, "field 'linSeekBar'", LinearLayout.class);
        target.linPriceData = Utils.findRequiredViewAsType(source, R.id.lin_price_data, "field 'linPriceData'", LinearLayout.class);
        // The noRecordFound field is bound from txt_no_record and must be a CustomTextView, so a
        // plain TextView in the layout would fail the cast check.
        target.noRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'noRecordFound'", CustomTextView.class);
        target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilterFragmentUpdate target = this.target;
        // A second unbind call stops here with an exception instead of clearing fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCate = null;
        target.btnReset = null;
        target.imgSearch = null;
        target.relSearch = null;
        target.rvCateList = null;
        target.btnApply = null;
        target.txtCate = null;
        target.viewLine = null;
        target.imghView = null;
        target.imgArrow = null;
        target.linPrice = null;
        target.edtCateSearch = null;
        target.imgClose = null;
        target.txtMinPrice = null;
        target.txtMaxPrice = null;
        target.rangeSeekBar = null;
        target.linSeekBar = null;
        target.linPriceData = null;
        target.noRecordFound = null;
        target.relRoot = null;

        // Listeners are removed through the stored view references rather than through target
        // fields, which are already null at this point.
        viewBtnReset.setOnClickListener(null);
        viewBtnReset = null;
        viewBtnApply.setOnClickListener(null);
        viewBtnApply = null;
        viewLinPrice.setOnClickListener(null);
        viewLinPrice = null;
        viewImgClose.setOnClickListener(null);
        viewImgClose = null;
    }
}
