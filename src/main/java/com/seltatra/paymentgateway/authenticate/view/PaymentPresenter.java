/*
 * Builds a payment request from the builder, the logged-in profile, the password and the secure
 * token, sends it with Retrofit, and reports the outcome. callPaymentApi shows a progress dialog
 * and enqueues the call. The response goes to validatePaymentApiResponse, which checks the HTTP
 * status, and then to validatePaymentSucess, which checks the body code. On success the profile is
 * saved to preferences and the results reach iCommunicator.onPaymentSuccess; each failure path
 * shows a toast instead.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.app.Activity;

import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.Trans_ExternalReference;
import com.seltatra.paymentgateway.authenticate.model.Trans_GeoLocations;
import com.seltatra.paymentgateway.authenticate.model.Trans_Proximity;
import com.seltatra.paymentgateway.authenticate.model.Trans_SuccessTransaction;
import com.seltatra.paymentgateway.authenticate.model.Trans_Transactions;
import com.seltatra.paymentgateway.client.RetroClient;
import com.seltatra.paymentgateway.client.RetroInterface;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

public class PaymentPresenter {
    public Activity activity;
    public ICommunicator iCommunicator;
    private String password, secureToken;
    private LoginModel profile;
    private SeltaTraBuilder seltaTraBuilder;

    public PaymentPresenter(Activity activity, SeltaTraBuilder seltaTraBuilder, LoginModel profile1, String password, String secureToken, ICommunicator iCommunicator) {
        this.password = password;
        this.secureToken = secureToken;
        this.seltaTraBuilder = seltaTraBuilder;
        this.profile = profile1;
        this.activity = activity;
        this.iCommunicator = iCommunicator;

    }

    /**
     * Fills the request mostly with fixed values. Only the amount, the destination (the builder's
     * mobile number), the sender (the profile's mobile number), the password, the comments, the
     * cell id and the token vary. The amount goes through String.valueOf, so its text is whatever
     * the builder's amount type prints.
     */
    private Trans_SuccessTransaction getPaymentAPIData(String secureToken) {

        Trans_SuccessTransaction successTransaction = new Trans_SuccessTransaction();
        successTransaction.lTransactions = new Trans_Transactions();
        successTransaction.lTransactions.setAmount(String.valueOf(seltaTraBuilder.getAmount()));
        successTransaction.lTransactions.setLocalTransactionType("Payto");
        successTransaction.lTransactions.setPassword(password);
        successTransaction.lTransactions.setBalance("0000");
        successTransaction.lTransactions.setDestination(seltaTraBuilder.getMobileNumber());
        successTransaction.lTransactions.setMobileNumber(profile.getMobileNumber());
        successTransaction.lTransactions.setMode(true);
        successTransaction.lTransactions.setResultCode(0);
        successTransaction.lTransactions.setResultDescription("ddd");
        successTransaction.lTransactions.setTransactionID("");
        successTransaction.lTransactions.setTransactionType("PAYTO");
        successTransaction.lTransactions.setTransactionTime("121");
        // Joins the parts with spaces. For example, fromRequest "shop" and comments "order1" give
        // "Paymentgateway shop order1"; a null part appears as the text "null".
        successTransaction.lTransactions.setComments("Paymentgateway " + seltaTraBuilder.getFromRequest() + " " + seltaTraBuilder.getComments());
        successTransaction.lTransactions.setKickback("00");
        successTransaction.lTransactions.setBonus("0");
        successTransaction.lGeoLocation = new Trans_GeoLocations();
        // The cell id is turned into text by concatenation. Latitude and longitude are always sent
        // as "0.0".
        successTransaction.lGeoLocation.setCellID("" + Utils.getCellId(activity));
        successTransaction.lGeoLocation.setLatitude("0.0");
        successTransaction.lGeoLocation.setLongitude("0.0");
        successTransaction.lTransactions.setSecureToken(secureToken);
        successTransaction.lProximity = new Trans_Proximity();
        successTransaction.lExternalReference = new Trans_ExternalReference();

        return successTransaction;
    }

    /**
     * Success needs both HTTP 200 and a body code of "200". The UI work here is skipped when
     * Utils.isRunning reports the activity as not running.
     */
    private void validatePaymentApiResponse(Response<GenericPaymentDto> response) {
        if (Utils.isRunning(activity)) {
            Utils.hideProgressDialog();
            if (response.code() == 200) {
                try {
                    boolean isAllowSucess = validatePaymentSucess(response);
                    if (isAllowSucess) {
                        String results = response.body().getResults();
                        // Both preferences are written before onPaymentSuccess, so the saved
                        // profile is already stored when the host reacts.
                        AppPreference.getPrefsHelper(activity).savePref("isAvailable", true);
                        AppPreference.getPrefsHelper(activity).savePref("savedData", new Gson().toJson(profile));
                        OKTransactionSuccessDetails okTransactionSuccessDetails = new OKTransactionSuccessDetails(results);
                        iCommunicator.onPaymentSuccess(okTransactionSuccessDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.showCustomToastMsg(activity, R.string.no_internet, false);
                }

            } else {
                // A non-200 HTTP status shows the no-internet text, not the server's message.
                Utils.showCustomToastMsg(activity, R.string.no_internet, false);
            }
        }
    }

    /**
     * Only body code 200 counts as success. Any other code shows a toast and returns false. A
     * null body or code is caught and returns false.
     */
    private boolean validatePaymentSucess(Response<GenericPaymentDto> response) {
        try {
            String status = response.body().getCode();
            String msg = response.body().getMessage();
            if (status.equals("303")) {
                Utils.showCustomToastMsg(activity, msg, false);
                return false;
            }

            // Only "400" replaces the server message with fixed text. The "303" and "926" branches
            // behave the same as the final catch-all for other codes.
            if (status.equals("400")) {
                Utils.showCustomToastMsg(activity, "Something went wrong ..please try again later", false);
                return false;
            }

            if (status.equals("926")) {
                Utils.showCustomToastMsg(activity, msg, false);
                return false;
            }

            if (!status.equals("200")) {
                Utils.showCustomToastMsg(activity, msg, false);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showCustomToastMsg(activity, "Something went wrong ..please try again later", false);
            return false;
        }
        return true;
    }

    /**
     * Each call builds a fresh request on the calling thread and enqueues it, so the progress
     * dialog is shown before any network work starts. The callbacks hide the dialog again.
     */
    public void callPaymentApi() {

        Utils.showProgressDialog(activity, "", false);
        Call<GenericPaymentDto> call = RetroClient.getClientApp(Constant.BASE_APP_URL).create(RetroInterface.class).getPayment(Constant.PAYMENT, getPaymentAPIData(secureToken));
        call.enqueue(new Callback<GenericPaymentDto>() {
            @Override
            public void onResponse(Call<GenericPaymentDto> call, Response<GenericPaymentDto> response) {
                validatePaymentApiResponse(response);
            }

            @Override
            public void onFailure(Call<GenericPaymentDto> call, Throwable t) {
                // Network or parsing failure: the dialog is hidden and the no-internet toast
                // shown, but only if the activity is still running.
                if (Utils.isRunning(activity)) {
                    Utils.hideProgressDialog();
                    Utils.showCustomToastMsg(activity, R.string.no_internet, false);
                }
            }
        });

    }
}
