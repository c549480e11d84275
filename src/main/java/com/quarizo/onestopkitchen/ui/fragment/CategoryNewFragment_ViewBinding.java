/*
 * Binds a category screen's views to a fragment. The constructor fills twelve fragment fields from
 * the inflated view, checking each one's class, and unbind() clears the same twelve fields once.
 * There are no click bindings, so unbind() has no listeners to detach. Calling unbind() twice
 * throws.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CategoryNewFragment_ViewBinding implements Unbinder {
  public CategoryNewFragment target;

  public CategoryNewFragment_ViewBinding(CategoryNewFragment target, View source) {
    this.target = target;

    // The view at ll_rootLayout is cast to RelativeLayout, so the layout must declare that class
    // there. A LinearLayout at that id would fail the typed lookup.
    target.RootViewLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_rootLayout, "field 'RootViewLinearLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.expandableRecylerview = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandableRecylerview'", RecyclerView.class);
    // Both the expandList and customer_info lists are bound as RecyclerView. Any adapter setup for
    // them is left to the fragment.
    target.customerInfo = Utils.findRequiredViewAsType(source, R.id.customer_info, "field 'customerInfo'", RecyclerView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", CustomTextView.class);
    target.tvAppVersionName = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersionName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", CustomTextView.class);
    target.txt_choose_lang = Utils.findRequiredViewAsType(source, R.id.txt_choose_lang, "field 'txt_choose_lang'", CustomTextView.class);
    target.txt_choose_bur = Utils.findRequiredViewAsType(source, R.id.txt_choose_bur, "field 'txt_choose_bur'", CustomTextView.class);
    target.lin_change_lang = Utils.findRequiredViewAsType(source, R.id.lin_change_lang, "field 'lin_change_lang'", LinearLayout.class);
    // view_id is fetched as a plain View, so whatever view type the layout uses there is accepted.
    target.view_id = Utils.findRequiredView(source, R.id.view_id, "field 'view_id'");
  }

  @Override
  public void unbind() {
    CategoryNewFragment target = this.target;
    // Clearing this.target before the fields means a second unbind() call stops here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RootViewLinearLayout = null;
    target.refreshLayout = null;
    target.expandableRecylerview = null;
    target.customerInfo = null;
    target.txtUserName = null;
    target.tvAppVersionName = null;
    target.imgLogo = null;
    target.tvHome = null;
    target.txt_choose_lang = null;
    target.txt_choose_bur = null;
    target.lin_change_lang = null;
    target.view_id = null;
  }
}
