/*
 * Click listener for the OTP cancel button that forwards every click to OTPActivity.requestCancel
 * for the activity it was built with.
 */
package com.garrovo.my2c2psdk.cores;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final OTPActivity activity;

    public CancelClickListener(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OTPActivity.requestCancel(this.activity);
    }
}
