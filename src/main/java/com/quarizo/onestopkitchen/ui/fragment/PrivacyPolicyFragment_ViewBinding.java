/*
 * Assigns the privacy-policy WebView from the inflated layout to its fragment field. unbind sets
 * that field and this object's fragment reference to null, and a second unbind throws
 * IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  public PrivacyPolicyFragment privacyPolicyFragment;

  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment privacyPolicyFragment,
      View source) {
    this.privacyPolicyFragment = privacyPolicyFragment;
    // Throws if the layout has no view with this id, or if that view isn't a WebView.
    privacyPolicyFragment.wv_privacy_policy = Utils.findRequiredViewAsType(source, R.id.wv_privacy_policy, "field 'wv_privacy_policy'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyFragment target = this.privacyPolicyFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.privacyPolicyFragment = null;

    target.wv_privacy_policy = null;
  }
}
