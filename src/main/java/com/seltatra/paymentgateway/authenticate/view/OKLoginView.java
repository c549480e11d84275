/*
 * Callbacks of the two-step login: onOtpSent after the first request, then onLoginSuccess or
 * onLoginFailure; a failure carries a message to show.
 */
package com.seltatra.paymentgateway.authenticate.view;

import com.seltatra.paymentgateway.authenticate.model.LoginModel;

/**
 * Told by OKLogin how the wallet login goes: the OTP was sent, the OTP was accepted (with the
 * secure token for the payment), or a step failed.
 */
public interface OKLoginView {
    void onOtpSent();

    void onLoginSuccess(LoginModel loginModel, String secureToken);

    void onLoginFailure(String message);
}
