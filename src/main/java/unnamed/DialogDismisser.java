/*
 * A DialogAction that resets the owner's helper, then dismisses the dialog only if it is still
 * showing, so a second run does no dismissal.
 */
package unnamed;

import android.app.Dialog;

public final class DialogDismisser extends DialogAction {
    public final PresenterOwner owner;
    public final Dialog dialog;

    public DialogDismisser(PresenterOwner presenterOwner, Dialog dialog) {
        this.owner = presenterOwner;
        this.dialog = dialog;
    }

    @Override // unnamed.DialogAction
    public final void run() {
        this.owner.helper.reset();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
