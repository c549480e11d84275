/*
 * Connects an AgentListAdapter.ViewHolder to the row views it needs and later releases them. The
 * constructor looks up fourteen views by id in the inflated row and writes each one into the
 * matching public holder field; unbind then clears the same fields. The holder is kept in target
 * between the two calls, and unbind may run only once.
 */
package com.quarizo.onestopkitchen.mvp.ui.cashin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class AgentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public AgentListAdapter.ViewHolder target;

  public AgentListAdapter$ViewHolder_ViewBinding(AgentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // quoted field name appears in that error message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    // The status id fills the textOpenClose field, so the id and the field name differ here.
    target.textOpenClose = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textOpenClose'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.imageMobileAgent = Utils.findRequiredViewAsType(source, R.id.image_mobile_agent, "field 'imageMobileAgent'", ImageView.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.image_call, "field 'imageCall'", ImageView.class);
    target.layoutActions = Utils.findRequiredViewAsType(source, R.id.layout_actions, "field 'layoutActions'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The plain view is looked up without a type check because the field is a View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.textRating = Utils.findRequiredViewAsType(source, R.id.text_rating, "field 'textRating'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textMinFee = Utils.findRequiredViewAsType(source, R.id.text_min_fee, "field 'textMinFee'", TextView.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", LinearLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer references the holder.
    this.target = null;

    target.textName = null;
    target.textAddress = null;
    target.textOpenClose = null;
    target.layoutInfo = null;
    target.imageMobileAgent = null;
    target.imageCall = null;
    target.layoutActions = null;
    target.layoutTop = null;
    target.view = null;
    target.textRating = null;
    target.textTime = null;
    target.textMinFee = null;
    target.layoutFooter = null;
    target.textPhone = null;
  }
}
