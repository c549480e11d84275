/*
 * Binds FilterFragment's annotated fields to views looked up by id in the inflated layout. It also
 * wires the two action buttons to onViewClicked through debouncing click listeners. The
 * constructor assigns every field. unbind later nulls them and removes the listeners, and it may
 * run only once.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.onestopkitchen.R;

public class FilterFragment_ViewBinding implements Unbinder {
    public FilterFragment target;

    /**
     * The button views are kept here so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    public View viewBtnAddtoCart;
    public View viewBtnBuyNow;

    public FilterFragment_ViewBinding(final FilterFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has a different type.
        target.rangeSeekBar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'rangeSeekBar'", RangeSeekBar.class);
        target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
        target.linCateFilter = Utils.findRequiredViewAsType(source, R.id.lin_cate_filter, "field 'linCateFilter'", LinearLayout.class);
        target.txtMinPrice = Utils.findRequiredViewAsType(source, R.id.txt_min_price, "field 'txtMinPrice'", TextView.class);
        target.txtMaxPrice = Utils.findRequiredViewAsType(source, R.id.txt_max_price, "field 'txtMaxPrice'", TextView.class);
        target.linSeekBar = Utils.findRequiredViewAsType(source, R.id.lin_seek_bar, "field 'linSeekBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_addtoCart, "field 'btnAddtoCart' and method 'onViewClicked'");
        target.btnAddtoCart = Utils.castView(view, R.id.btn_addtoCart, "field 'btnAddtoCart'", Button.class);
        viewBtnAddtoCart = view;
        // DebouncingOnClickListener suppresses clicks that follow one another too closely, which
        // guards against double taps on Reset or Apply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
        target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
        viewBtnBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.viewLin = Utils.findRequiredView(source, R.id.view_lin, "field 'viewLin'");
        target.addtoCartLayout = Utils.findRequiredViewAsType(source, R.id.addtoCartLayout, "field 'addtoCartLayout'", LinearLayout.class);
        target.fixedLayout = Utils.findRequiredViewAsType(source, R.id.fixedLayout, "field 'fixedLayout'", CardView.class);
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeSeekBar = null;
        target.rvCategories = null;
        target.linCateFilter = null;
        target.txtMinPrice = null;
        target.txtMaxPrice = null;
        target.linSeekBar = null;
        target.btnAddtoCart = null;
        target.btnBuyNow = null;
        target.viewLin = null;
        target.addtoCartLayout = null;
        target.fixedLayout = null;

        viewBtnAddtoCart.setOnClickListener(null);
        viewBtnAddtoCart = null;
        viewBtnBuyNow.setOnClickListener(null);
        viewBtnBuyNow = null;
    }
}
