/*
 * Wires the views of a RecentViewAllFragment layout into that fragment's fields and later clears
 * them, following ButterKnife's Unbinder contract. The constructor looks up fifteen views under
 * the given root by resource id and assigns each one to the matching target field. unbind() may
 * run only once: it leaves every one of those fields null, and a second call throws. No listeners
 * are attached here, so the binding holds only the target reference.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class RecentViewAllFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here as its already-cleared marker.
   */
  public RecentViewAllFragment target;

  /**
   * Each lookup fails fast with an IllegalStateException naming the quoted field if the id is
   * absent from source or the view has a different type. A layout change therefore surfaces here
   * rather than as a later NullPointerException in the fragment.
   */
  public RecentViewAllFragment_ViewBinding(RecentViewAllFragment target, View source) {
    this.target = target;

    target.imgBtnViewtype = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'imgBtnViewtype'", ImageButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", ImageView.class);
    // Bound as a plain View with no type check, so any widget under this id is accepted.
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", CustomTextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.rlSortby = Utils.findRequiredViewAsType(source, R.id.rl_sortby, "field 'rlSortby'", RelativeLayout.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", CustomTextView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", CustomTextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.rvViewAll = Utils.findRequiredViewAsType(source, R.id.rv_view_all, "field 'rvViewAll'", RecyclerView.class);
    target.txtNorecord = Utils.findRequiredViewAsType(source, R.id.txt_norecord, "field 'txtNorecord'", TextView.class);
    target.bottomsheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomsheet'", BottomSheetLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a repeated call hits the
    // null check and throws instead of clearing an already released fragment again.
    RecentViewAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnViewtype = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.tvPopularity = null;
    target.image1 = null;
    target.rlSortby = null;
    target.tvFilter = null;
    target.image2 = null;
    target.rlFilter = null;
    target.tvCategoryName = null;
    target.txtTotal = null;
    target.rvViewAll = null;
    target.txtNorecord = null;
    target.bottomsheet = null;
    target.rel = null;
  }
}
