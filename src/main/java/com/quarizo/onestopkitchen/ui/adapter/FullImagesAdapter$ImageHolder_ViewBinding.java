/*
 * Binds and unbinds the image view of a FullImagesAdapter.ImageHolder. The constructor finds
 * R.id.image in the source view and assigns it, throwing if the view is missing or of another
 * type. unbind clears both the stored target and its field, so a second call throws
 * IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class FullImagesAdapter$ImageHolder_ViewBinding implements Unbinder {
  private FullImagesAdapter.ImageHolder target;

  public FullImagesAdapter$ImageHolder_ViewBinding(FullImagesAdapter.ImageHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullImagesAdapter.ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
