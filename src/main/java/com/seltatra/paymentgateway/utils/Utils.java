/*
 * Static helpers with one piece of shared state, the progress dialog, which showProgressDialog and
 * hideProgressDialog replace and clear together. The device lookups never throw: a failure is
 * printed and answered with 0 or "". Amount formatting strips existing commas before regrouping,
 * so an already formatted amount can be passed again.
 */
package com.seltatra.paymentgateway.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.widget.Toast;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

/**
 * The module's shared helpers: its typeface, toasts, one progress dialog at a time, and device
 * details sent with requests.
 */
public class Utils {
    /**
     * The dialog showing now, or null; only showProgressDialog sets it and only hideProgressDialog
     * clears it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Always the system default; the context is ignored.
     */
    public static Typeface getFont(Context context) {
        return Typeface.DEFAULT;
    }

    /**
     * isLong shows the toast for the long duration.
     */
    public static void showCustomToastMsg(Context context, String message, boolean isLong) {
        Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showCustomToastMsg(Context context, int message, boolean isLong) {
        // Resolves the string resource first, so an unknown id throws Resources.NotFoundException
        // here.
        showCustomToastMsg(context, context.getString(message), isLong);
    }

    /**
     * Replaces a dialog still showing, so hideProgressDialog always closes the latest one.
     */
    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        hideProgressDialog();
        // Built on the given context, which has to be an activity window for show() to succeed.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed, so the old context is not held.
        progressDialog = null;
    }

    public static boolean isRunning(Activity activity) {
        // A null activity counts as not running; isDestroyed needs API 17.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * The GSM cell the device is in, or 0 when it is not known or location is not permitted.
     */
    public static int getCellId(Activity activity) {
        try {
            // Without location permission this can throw SecurityException, which the catch turns
            // into 0.
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = tm.getCellLocation();
            if (location instanceof GsmCellLocation) {
                // getCid can itself be -1 when the cell is unknown, and that value is returned as
                // it is.
                return ((GsmCellLocation) location).getCid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The device's first IPv4 address that is not a loopback, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        try {
            // Walks every interface and address in system order and stops at the first match, so
            // when Wi-Fi and mobile data are both up, the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are always skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The activity is ignored; the result is the same as from convertNumberStringThousand.
     */
    public static String formatAmount(String amount, Activity activity) {
        return convertNumberStringThousand(amount);
    }

    /**
     * Groups the whole part in thousands and keeps the decimals: "12500.0" gives "12,500.0".
     */
    public static String convertNumberStringThousand(String number) {
        // null and "" come back unchanged.
        if (number == null || number.isEmpty()) {
            return number;
        }
        // Commas are removed first, so "12,500" and "12500" give the same result.
        String plain = number.replace(",", "");
        int dot = plain.indexOf('.');
        // The US locale fixes the grouping sign to a comma, whatever the device language.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        // Only the part before the dot goes through BigDecimal, so "1234567.50" gives "1,234,567"
        // plus ".50", with its zeros kept. A whole part that is not numeric throws
        // NumberFormatException.
        return formatter.format(new BigDecimal(dot < 0 ? plain : plain.substring(0, dot)))
                + (dot < 0 ? "" : plain.substring(dot));
    }
}
