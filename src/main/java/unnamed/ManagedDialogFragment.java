/*
 * Hosts an already built Dialog inside a DialogFragment, so the fragment manager shows it.
 * newInstance rejects a null dialog, strips the dialog's own cancel and dismiss listeners, and
 * keeps an optional cancel listener that the fragment's onCancel then calls.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class ManagedDialogFragment extends DialogFragment {

  public Dialog dialog = null;

  public DialogInterface.OnCancelListener cancelListener = null;

  public static ManagedDialogFragment newInstance(Dialog dialog,
      DialogInterface.OnCancelListener cancelListener) {
    ManagedDialogFragment managedDialogFragment = new ManagedDialogFragment();

    ArgumentChecks.checkNotNull(dialog, "Cannot display null dialog");
    // DialogFragment installs its own listeners on the dialog it shows, so a cancel reaches
    // onCancel below rather than a listener set earlier on the dialog.
    dialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
    dialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
    managedDialogFragment.dialog = dialog;

    if (cancelListener != null) {
      managedDialogFragment.cancelListener = cancelListener;
    }
    return managedDialogFragment;
  }

  @Override public void onCancel(DialogInterface dialogInterface) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialogInterface);
    }
  }

  /**
   * With no stored dialog, showsDialog is switched off so the fragment does not try to display
   * one.
   */
  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (dialog == null) {
      setShowsDialog(false);
    }
    return dialog;
  }

  @Override public void show(FragmentManager manager, String tag) {
    super.show(manager, tag);
  }
}
