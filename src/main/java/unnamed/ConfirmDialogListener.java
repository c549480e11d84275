/*
 * Callbacks for the two active buttons of a confirmation dialog; Cancel has no callback here.
 */
package unnamed;

import android.app.Dialog;

/**
 * Buttons of DialogUtils2.showConfirmDialog: confirm (the listener dismisses the dialog) and the
 * optional secondary action.
 */
public interface ConfirmDialogListener {

    void onConfirm(Dialog dialog);

    void onSecondaryClick();
}
