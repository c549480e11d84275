/*
 * Fills the three view fields of an ImagesSlideAdapter.ImageHolder from a row view, and clears
 * them again on unbind. Each field is found by its id and cast to the field's type. ButterKnife's
 * Utils throws when an id is missing, so a layout without image, iv_mask or tv_count fails at bind
 * time.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ImagesSlideAdapter$ImageHolder_ViewBinding implements Unbinder {
  private ImagesSlideAdapter.ImageHolder target;

  public ImagesSlideAdapter$ImageHolder_ViewBinding(ImagesSlideAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.grayMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'grayMask'", LinearLayout.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    ImagesSlideAdapter.ImageHolder target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.grayMask = null;
    target.count = null;
  }
}
