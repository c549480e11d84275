/*
 * Binds the views of the search screen to a SearchFragmentOnOptionMenu and routes clicks on six of
 * them to the fragment's onViewClicked(View). For each clickable view, the constructor finds it,
 * casts it into the target field, keeps the raw View in a field of this binding and attaches a
 * debounced listener. The other views are only assigned. unbind() nulls every target field, then
 * detaches the six listeners through the stored references, and it may run only once.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SearchFragmentOnOptionMenu_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); the null value is what makes a second unbind() throw.
   */
  public SearchFragmentOnOptionMenu target;

  /**
   * Kept here because unbind() nulls the fragment's fields before it removes the listeners, so it
   * needs its own reference to each clicked view. The five fields below serve the same role.
   */
  public View imgBackView;

  public View imgCloseView;

  public View gridViewView;

  public View rlSortbyView;

  public View rlFilterView;

  public View imgSearchView;

  /**
   * target is final because each anonymous listener captures it to forward clicks, so every
   * listener references the fragment until unbind() removes it.
   */
  public SearchFragmentOnOptionMenu_ViewBinding(final SearchFragmentOnOptionMenu target,
      View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is looked up once as a plain View, then used
    // for the cast, the stored field and the listener.
    View view;
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'productListRecyclerView'", RecyclerView.class);
    target.abbBar = Utils.findRequiredViewAsType(source, R.id.abbBar, "field 'abbBar'", RelativeLayout.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txt_hide, "field 'txtHide'", TextView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
    // The description names both the field and the handler, so a missing img_back id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView turns a type mismatch into an IllegalStateException naming the field instead of a
    // bare ClassCastException.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its reset runs on the main
    // thread, so a quick double tap calls onViewClicked once. All six handlers share one method,
    // which receives the clicked view so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'edtSearchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onViewClicked'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an untyped View, so any widget under grid_view_border passes.
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.imgBtnViewtype = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'imgBtnViewtype'", ImageButton.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", CustomTextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rlSortby' and method 'onViewClicked'");
    target.rlSortby = Utils.castView(view, R.id.rl_sortby, "field 'rlSortby'", RelativeLayout.class);
    rlSortbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", CustomTextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    // The field name differs from the layout id bottomsheet; an error message would show the
    // quoted field name, not the id.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.sortAndFilter = Utils.findRequiredViewAsType(source, R.id.sub_filter, "field 'sortAndFilter'", LinearLayout.class);
    target.relSearchView = Utils.findRequiredViewAsType(source, R.id.rel_search_view, "field 'relSearchView'", RelativeLayout.class);
    target.txtShowText = Utils.findRequiredViewAsType(source, R.id.txt_show_text, "field 'txtShowText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relSearchShow = Utils.findRequiredViewAsType(source, R.id.rel_search_show, "field 'relSearchShow'", RelativeLayout.class);
    target.linRootRv = Utils.findRequiredViewAsType(source, R.id.lin_root_rv, "field 'linRootRv'", LinearLayout.class);
  }

  /**
   * A second call throws at the null check before it reaches the listener removal below, where the
   * already nulled stored views would otherwise cause a NullPointerException.
   */
  @Override
  public void unbind() {
    SearchFragmentOnOptionMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productListRecyclerView = null;
    target.abbBar = null;
    target.txtHide = null;
    target.txtNoRecord = null;
    target.imgBack = null;
    target.edtSearchText = null;
    target.imgClose = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.relRoot = null;
    target.imgBtnViewtype = null;
    target.tvPopularity = null;
    target.image1 = null;
    target.rlSortby = null;
    target.tvFilter = null;
    target.image2 = null;
    target.rlFilter = null;
    target.tvCategoryName = null;
    target.bottomSheetLayout = null;
    target.sortAndFilter = null;
    target.relSearchView = null;
    target.txtShowText = null;
    target.imgSearch = null;
    target.relSearchShow = null;
    target.linRootRv = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop forwarding clicks to the fragment and no longer keep it reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    gridViewView.setOnClickListener(null);
    gridViewView = null;
    rlSortbyView.setOnClickListener(null);
    rlSortbyView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
