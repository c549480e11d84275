/*
 * Static dialog helpers. Only the loading dialog keeps state: the static progressDialog, which
 * showProgress replaces and hideProgress clears. The alerts and confirmations are built, shown and
 * forgotten, and their buttons call the listeners passed in.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's dialogs: one loading dialog at a time, alerts and confirmations.
 */
public class DialogUtils2 {

    /**
     * The values handed to DialogListener.onDialogAction: 0 for Cancel, 1 for OK.
     */
    public static final int ACTION_NEGATIVE = 0;
    public static final int ACTION_POSITIVE = 1;

    /**
     * An activity that shows DialogUtils2.showDialog hears here which button closed it.
     */
    public interface DialogListener {
        void onDialogAction(int actionType);

        Context getActivityContext();
    }

    /**
     * Holds the one loading dialog that is showing, or null. Because the field is static, the
     * dialog and its activity stay referenced until hideProgress runs.
     */
    private static Dialog progressDialog;

    private DialogUtils2() {
    }

    /**
     * Shows the loading dialog, with the message under the wheel when it is not empty. A dialog
     * needs an activity: for another context the current activity is used, and without one
     * nothing is shown.
     */
    public static void showProgress(Context context, boolean cancelable, String message) {
        // Hiding first means a second call replaces the earlier dialog instead of stacking a new
        // one on it.
        hideProgress();
        Activity activity = context instanceof Activity ? (Activity) context : AppContext.getCurrentActivity();
        // The early return leaves progressDialog null, since hideProgress has just cleared it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            layout.addView(text);
        }
        Dialog dialog = new Dialog(activity);
        // Android requires window features to be requested before content is set, so this call
        // must stay above setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) {
            // With a transparent background, only the wheel and the optional text show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // The dialog is stored only after show() has returned.
        progressDialog = dialog;
    }

    /**
     * Closes the loading dialog, if one is showing.
     */
    public static void hideProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ignored) {
            // the activity is already gone
        }
        // The field is cleared even when dismiss threw, so a stale dialog is never dismissed
        // twice.
        progressDialog = null;
    }

    /**
     * A message with OK. onClose runs when OK is pressed.
     */
    public static void showAlert(Context context, String message, Runnable onClose) {
        // The dialog is not cancelable, so only OK closes it. onClose runs on every OK press and
        // must not be null.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    onClose.run();
                })
                .show();
    }

    /**
     * A question with OK and Cancel, plus a third button with secondaryText when showSecondary.
     * OK calls onConfirm with the dialog, which the listener dismisses.
     */
    public static void showConfirmDialog(Context context, String message, String title, String secondaryText,
                                         boolean showSecondary, ConfirmDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (showSecondary) {
            builder.setNeutralButton(secondaryText, (dialog, which) -> {
                dialog.dismiss();
                listener.onSecondaryClick();
            });
        }
        AlertDialog dialog = builder.create();
        // getButton returns the button only once the dialog is showing, which is why the handler
        // is set from OnShowListener.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> listener.onConfirm(dialog)));
        dialog.show();
    }

    /**
     * A titled message with an icon and one (OK) or two (OK, Cancel) buttons. The pressed button
     * goes to the listener, and to the activity when it is a DialogListener.
     */
    public static void showDialog(Activity activity, String type, boolean finishActivity, String title, String message,
                                  int iconRes, int buttonCount, DialogActionListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setIcon(iconRes)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onPositiveClick();
                    // The listener is always called first, then the activity if it implements
                    // DialogListener, so both hear the same press.
                    if (activity instanceof DialogListener) {
                        ((DialogListener) activity).onDialogAction(ACTION_POSITIVE);
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // A buttonCount of 1 or less, even 0, still shows OK. Any value of 2 or more adds Cancel.
        if (buttonCount > 1) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                listener.onNegativeClick();
                if (activity instanceof DialogListener) {
                    ((DialogListener) activity).onDialogAction(ACTION_NEGATIVE);
                }
            });
        }
        builder.show();
    }
}
