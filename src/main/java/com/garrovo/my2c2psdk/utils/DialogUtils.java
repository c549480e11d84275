/*
 * Small helpers that build a processing dialog, show a message dialog with an OK button, or show a
 * long toast for the payment screens.
 */
package com.garrovo.my2c2psdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.garrovo.my2c2psdk.R;

public class DialogUtils {

    /**
     * The dialog is only built, never shown here. It cannot be dismissed by the user, so the
     * caller must show it and later dismiss it.
     */
    public static ProgressDialog getProgressDialog(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.my2c2pSDK_label_processing));
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void showDialog(Activity activity, String message) {
        // The dialog is skipped when there is no activity or it is finishing, so it is never
        // attached to a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showToast(Activity activity, String message) {
        // A null activity shows nothing.
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
