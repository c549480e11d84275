/*
 * Builds the wallet server's OTP login request from a LoginModel and reports the outcome to an
 * OKLoginView. sendOtp and verifyOtp share one request path, callOtpLogin. It tells them apart
 * only by whether the OTP string is empty, and that same flag picks the request type and how a
 * success is reported. OKVerifyUser calls sendOtp after the SIM is known and verifyOtp when the
 * OTP broadcast arrives, so the LoginModel already holds the number, Msid and SimId at both calls.
 */
package com.seltatra.paymentgateway.authenticate;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.JsonObject;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.view.OKLoginView;
import com.seltatra.paymentgateway.client.RetroClient;
import com.seltatra.paymentgateway.client.RetroInterface;
import com.seltatra.paymentgateway.model.AgentOtpRequest;
import com.seltatra.paymentgateway.model.Login;
import com.seltatra.paymentgateway.model.VerifyUserRequest;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs a wallet user in by OTP: sendOtp asks the wallet server to send an OTP to the user's
 * number, verifyOtp sends the OTP the device received and gets the secure token for the payment.
 * Both answer through OKLoginView.
 */
public class OKLogin {

    public void sendOtp(Activity activity, LoginModel loginModel, OKLoginView okLoginView) {
        // OtpSmsReceiver gets the code's SMS from the SMS retriever started here.
        SmsRetriever.getClient(activity).startSmsRetriever();
        // The empty string is what marks this call as a send request.
        callOtpLogin(activity, loginModel, "", okLoginView);
    }

    public void verifyOtp(Activity activity, LoginModel loginModel, String otp, OKLoginView okLoginView) {
        callOtpLogin(activity, loginModel, otp, okLoginView);
    }

    /**
     * An empty otp asks for one to be sent; any other value is checked by the server.
     */
    private void callOtpLogin(final Activity activity, final LoginModel loginModel, String otp, final OKLoginView okLoginView) {
        // Example: "" gives request type SENDOTP with IsSendOtp true; "482913" gives VERIFYOTP
        // with IsSendOtp false, and that OTP is put into the Login part.
        final boolean isSendOtp = otp.isEmpty();

        AgentOtpRequest agentOtpRequest = new AgentOtpRequest();
        // The same wallet number is sent both as the agent code and as the login number.
        agentOtpRequest.setAgentCode(loginModel.getMobileNumber());
        agentOtpRequest.setClientIp(Utils.getIpAddress(activity));
        agentOtpRequest.setClientOs("Android");
        agentOtpRequest.setRequestType(isSendOtp ? "SENDOTP" : "VERIFYOTP");

        Login login = new Login();
        login.setMobileNumber(loginModel.getMobileNumber());
        login.setMsid(loginModel.getMsid());
        login.setSimid(loginModel.getSimId());
        login.setOstype("0");
        login.setOtp(otp);

        VerifyUserRequest request = new VerifyUserRequest();
        request.setAgentOtpRequest(agentOtpRequest);
        request.setAppPackageName(loginModel.getAppId());
        request.setIsSendOtp(isSendOtp);
        request.setLogin(login);
        request.setOsVersion(Build.VERSION.SDK_INT);

        RetroClient.getClientApp(Constant.BASE_APP_URL).create(RetroInterface.class)
                .getAgentRegOtpLoginPostData(0, Constant.OTP_LOGIN, request)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        // A non-200 HTTP status, a missing body or a body without a Code field all
                        // end in the same generic error text.
                        if (response.code() != 200 || body == null || !body.has("Code")) {
                            okLoginView.onLoginFailure(activity.getString(R.string.some_thing_went_wrong));
                        } else if (!"200".equals(body.get("Code").getAsString())) {
                            okLoginView.onLoginFailure(body.get("Message").getAsString());
                        } else if (isSendOtp) {
                            // A successful send report carries no token; it only leads to the
                            // countdown dialog.
                            okLoginView.onOtpSent();
                        } else {
                            // SecureToken is read only on a successful verification and is passed
                            // on with the same LoginModel.
                            okLoginView.onLoginSuccess(loginModel, body.get("SecureToken").getAsString());
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Any transport failure, such as no connection or a timeout, is reported
                        // as no internet.
                        okLoginView.onLoginFailure(activity.getString(R.string.no_internet));
                    }
                });
    }
}
