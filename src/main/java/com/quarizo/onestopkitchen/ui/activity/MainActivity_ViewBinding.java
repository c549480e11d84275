/*
 * Fills five MainActivity view fields by ID and attaches click handlers to the rel_search and
 * iv_scan views. Both handlers forward the clicked view to target.onViewClicked, so that method
 * must tell the two apart by the view it receives. The two clickable views are kept in fields so
 * unbind can detach their listeners; unbind also clears the five fields and the target, and may
 * run only once.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewIvScan;

  private View viewRelSearch;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local holds each clickable view in turn before it is stored in its own field.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", CustomTextView.class);
    target.searchParentLayout = Utils.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", LinearLayout.class);
    target.img_tool_logo = Utils.findRequiredViewAsType(source, R.id.img_tool_logo, "field 'img_tool_logo'", RelativeLayout.class);
    target.txt_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txt_toolbar'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "method 'onViewClicked'");
    viewRelSearch = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.tvSearch = null;
    target.searchParentLayout = null;
    target.img_tool_logo = null;
    target.txt_toolbar = null;

    // Detaching the listeners means the views no longer reach the activity through the anonymous
    // listeners after unbind.
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
