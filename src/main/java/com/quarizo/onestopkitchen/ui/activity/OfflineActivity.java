/*
 * Shows a centred no-internet message built in code without a layout file. Each time the screen
 * comes to the front it checks the network, and once the network is back it clears the stored
 * internet status and closes.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.quarizo.onestopkitchen.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PreferenceService;

/**
 * Shown by DeviceInfo when the device has no connection. It closes itself once the connection is
 * back, and clears the flag that keeps it from opening twice.
 */
public class OfflineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.no_internet);
        setContentView(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once in onCreate, so each return to this screen
        // tests the connection again.
        if (AppUtils.isNetworkAvailable(this)) {
            PreferenceService.getInstance().updateInternetStatus(this, false);
            finish();
        }
    }
}
