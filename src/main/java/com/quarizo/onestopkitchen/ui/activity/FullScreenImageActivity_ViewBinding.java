/*
 * Assigns the four required views to the activity's fields on construction and clears them on
 * unbind; the pager is not among them, because the activity looks it up itself.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.viewpagerindicator.CirclePageIndicator;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
    public FullScreenImageActivity activity;

    public FullScreenImageActivity_ViewBinding(FullScreenImageActivity activity, View view) {
        this.activity = activity;
        activity.btnWishList = Utils.findRequiredViewAsType(view, R.id.btn_wishlist, "field 'btnWishList'", ImageButton.class);
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        activity.circlePageIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        activity.recyclerView_image = Utils.findRequiredViewAsType(view, R.id.recyclerView_image, "field 'recyclerView_image'", RecyclerView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.app_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FullScreenImageActivity activity = this.activity;
        // Unbinding twice throws, because the first call already cleared the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.btnWishList = null;
        activity.circlePageIndicator = null;
        activity.recyclerView_image = null;
        activity.toolbar = null;
    }
}
