/*
 * Helps an Activity ask for location and phone-state permissions. displayAlert shows an
 * explanation dialog whose Yes button starts the system request. The request methods call
 * ActivityCompat.requestPermissions with one of the REQUEST_ codes, and verifyPermissions checks
 * the grant array the Activity later receives for that code. checkContactAndSmsPermission tests up
 * front whether the three permissions in permissionsAll are already held, and getInstance hands
 * out one shared instance.
 */
package com.seltatra.paymentgateway.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.seltatra.paymentgateway.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AndroidPermissions {

    public static final int REQUEST_LOCATION = 0;
    private static final int REQUEST_CONTACTS = 1;
    public static final int REQUEST_SMS = 2;
    public static final int REQUEST_ALL = 3;

    private static AndroidPermissions instance;

    /**
     * The same three permissions that checkContactAndSmsPermission tests, requested together under
     * REQUEST_ALL.
     */
    private static String[] permissionsAll = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,  Manifest.permission.READ_PHONE_STATE};

    private static String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private void displayContactPermissionAlert(Activity activity) {

        // Asks for phone state and contacts under REQUEST_CONTACTS; reached only from the Yes
        // button of displayAlert.
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
    }


    public static AndroidPermissions getInstance() {

        if (instance == null) {
            instance = new AndroidPermissions();
        }
        return instance;
    }

    public static boolean verifyPermissions(int[] grantResults) {

        // At least one result must be checked.
        if (grantResults.length < 1) {
            // An empty array, as delivered when the request is interrupted, counts as not granted.
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public boolean checkContactAndSmsPermission(Context context) {


        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

    }


    public void displayAlert(final Activity activity, final int permissionType) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // REQUEST_LOCATION and REQUEST_CONTACTS get their own texts; any other code, including
        // REQUEST_SMS and REQUEST_ALL, shows the SMS texts.
        if (permissionType == REQUEST_LOCATION) {
            builder.setTitle(activity.getResources().getString(R.string.location));
            builder.setMessage(activity.getResources().getString(R.string.location_desc));
        } else if (permissionType == REQUEST_CONTACTS) {
            builder.setTitle(activity.getResources().getString(R.string.call_title));
            builder.setMessage(activity.getResources().getString(R.string.call_des));
        }


 else
        {
            builder.setTitle(activity.getResources().getString(R.string.sms_title));
            builder.setMessage(activity.getResources().getString(R.string.sms_desc));
        }
        builder.setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Only location and contacts lead to a permission request; for any other code, Yes
                // just closes the dialog.
                if (permissionType == REQUEST_LOCATION)
                    displayLocationPermissionAlert(activity);
                else if (permissionType == REQUEST_CONTACTS)
                    displayContactPermissionAlert(activity);

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void displayContactAndSmsPermissionAlert(Activity activity) {

        // Results reach the Activity's permission callback under REQUEST_ALL, where
        // verifyPermissions can check them.
        ActivityCompat.requestPermissions(activity,  permissionsAll, REQUEST_ALL);
    }

    public void displayLocationPermissionAlert(Activity activity) {

        ActivityCompat.requestPermissions(activity,  permissionLocation, REQUEST_LOCATION);
    }

}
