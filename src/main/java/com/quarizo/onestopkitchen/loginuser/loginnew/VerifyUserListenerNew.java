/*
 * Declares the view contract for the user verification flow. The implementation supplies the
 * entered profile fields, location, avatar choice and a Context through the getters. It receives
 * loading state, login, OTP, billing address, locale reset and error results through the
 * callbacks, with server errors arriving as a CommonError plus a numeric code.
 */
package com.quarizo.onestopkitchen.loginuser.loginnew;

import android.content.Context;

import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.error.CommonError;
import com.quarizo.onestopkitchen.model.otpreceived.OtpResponseModel;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;

import unnamed.BaseView;

public interface VerifyUserListenerNew extends BaseView{
    Context getActivityContext();
    void showError(String error);
    @Override
    void showLoading();
    @Override
    void hideLoading();
    void userLoginIn(LoginResponseModel error);
    String getUserName();
    String getUserMobileNumber();
    String getUserMailId();
    String getUserDob();
    String getProfilePicture();
    String getLong();
    String getLat();
    boolean getDisplayAvatar();
    String getUserGender() ;
    String getUserCountryCode();

    void otpSuccessFromServer(OtpResponseModel otpResponseModel);
    void errorFromServer(CommonError msg, int errorCode);
    void resetLocale(boolean onsuccess);
    void noAccountFromVmartAndSeltaTra();
    void addressSucess(BillingAddressResponse update);


    boolean getVisibility();
}
