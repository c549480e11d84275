/*
 * Looks up every view of the search screen by id, stores each in its SearchFragment field, and
 * sends taps on seven views to the fragment's onViewClicked, which tells them apart by the view
 * passed. The constructor needs the inflated layout, and a missing id or a view of the wrong type
 * fails there at once. unbind clears the fragment's fields and removes the listeners, and can run
 * only once for each binding.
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

/**
 * Binds the search screen's views into SearchFragment and wires its seven clickable views to its
 * single onViewClicked handler.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is caught.
   */
  public SearchFragment target;

  /**
   * The seven clickable views are held here as well, so unbind can remove their listeners after
   * the fragment's fields are cleared.
   */
  public View gridViewView;

  public View imgBackView;

  public View imgCloseView;

  public View imgSearchView;

  public View rlFilterView;

  public View rlSortbyView;

  public View txtShowTextView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up, stored in its field, kept in its own
    // field here and given its listener.
    View view;
    // Throws with the field's name in the message if the id is absent or the view is not a
    // RelativeLayout.
    target.abbBar = Utils.findRequiredViewAsType(source, R.id.abbBar, "field 'abbBar'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.edtSearchText = Utils.findRequiredViewAsType(source, R.id.edt_search_text, "field 'edtSearchText'", EditText.class);
    // Looked up as a plain View first, because the listener and the stored reference need the View
    // while the fragment's field needs the cast type.
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onViewClicked'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewView = view;
    // DebouncingOnClickListener ignores a tap that comes while an earlier one is still pending, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View, with no cast.
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgBtnViewtype = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'imgBtnViewtype'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linRootRv = Utils.findRequiredViewAsType(source, R.id.lin_root_rv, "field 'linRootRv'", LinearLayout.class);
    target.productListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'productListRecyclerView'", RecyclerView.class);
    // The field gets whatever view carries this id, which must be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lin_add_view, "field 'recyclerView'", RecyclerView.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.relSearchShow = Utils.findRequiredViewAsType(source, R.id.rel_search_show, "field 'relSearchShow'", RelativeLayout.class);
    target.relSearchView = Utils.findRequiredViewAsType(source, R.id.rel_search_view, "field 'relSearchView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
    target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    rlFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rlSortby' and method 'onViewClicked'");
    target.rlSortby = Utils.castView(view, R.id.rl_sortby, "field 'rlSortby'", RelativeLayout.class);
    rlSortbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", LinearLayout.class);
    target.sortAndFilter = Utils.findRequiredViewAsType(source, R.id.sub_filter, "field 'sortAndFilter'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", CustomTextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", CustomTextView.class);
    target.txtHide = Utils.findRequiredViewAsType(source, R.id.txt_hide, "field 'txtHide'", TextView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
    // Last of the seven views that share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.txt_show_text, "field 'txtShowText' and method 'onViewClicked'");
    target.txtShowText = Utils.castView(view, R.id.txt_show_text, "field 'txtShowText'", TextView.class);
    txtShowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws rather than passing in silence.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the fragment holds nothing from the layout that is being torn down.
    target.abbBar = null;
    target.bottomSheetLayout = null;
    target.edtSearchText = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.image1 = null;
    target.image2 = null;
    target.imgBack = null;
    target.imgBtnViewtype = null;
    target.imgClose = null;
    target.imgSearch = null;
    target.linRootRv = null;
    target.productListRecyclerView = null;
    target.recyclerView = null;
    target.relRoot = null;
    target.relSearchShow = null;
    target.relSearchView = null;
    target.rlFilter = null;
    target.rlSortby = null;
    target.searchView = null;
    target.sortAndFilter = null;
    target.tvCategoryName = null;
    target.tvFilter = null;
    target.tvPopularity = null;
    target.txtHide = null;
    target.txtNoRecord = null;
    target.txtShowText = null;

    // Removes each listener, since each one holds the fragment through target.
    gridViewView.setOnClickListener(null);
    gridViewView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    rlFilterView.setOnClickListener(null);
    rlFilterView = null;
    rlSortbyView.setOnClickListener(null);
    rlSortbyView = null;
    txtShowTextView.setOnClickListener(null);
    txtShowTextView = null;
  }
}
