/*
 * Binds the layout's wv_about_us WebView into AboutUsFragment's field. unbind clears the target
 * before clearing that field, so a second unbind call throws IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
    public AboutUsFragment target;

    public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
        this.target = target;

        target.wv_about_us = Utils.findRequiredViewAsType(source, R.id.wv_about_us, "field 'wv_about_us'", WebView.class);
    }

    @Override
    public void unbind() {
        AboutUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv_about_us = null;
    }
}
