/*
 * Connects HelpFragment to its layout. The constructor finds the list and three text views in
 * source, puts the list in the fragment's field, and makes each text view call its click method.
 * unbind undoes all of this once.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  private View aboutUsView;

  private View privacyPolicyView;

  private View contactUsView;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a RecyclerView.
    target.rv_help_support = Utils.findRequiredViewAsType(source, R.id.rv_help_support, "field 'rv_help_support'", RecyclerView.class);
    aboutUsView = Utils.findRequiredView(source, R.id.txt_about_us, "method 'onAboutUsClicked'");
    // The debouncing listener ignores a further click that comes before the previous one has been
    // handled.
    aboutUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClicked();
      }
    });
    privacyPolicyView = Utils.findRequiredView(source, R.id.txt_privacy_policy, "method 'onPrivacyPolicyClicked'");
    privacyPolicyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClicked();
      }
    });
    contactUsView = Utils.findRequiredView(source, R.id.txt_contact_us, "method 'onContactUsClicked'");
    contactUsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactUsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_help_support = null;
    // Removing the listeners stops the views from keeping the fragment referenced.
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
  }
}
