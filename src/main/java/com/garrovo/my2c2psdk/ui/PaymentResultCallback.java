/*
 * Handles the payment API reply for a PaymentFragment. A successful load yields a JSON object
 * whose "raw" value is Base64 text. It is decoded, decrypted, turned from XML into JSON and mapped
 * to My2c2pResponse. The response hash is checked when a secret key exists, and for the 123
 * channel, fields missing from the reply are filled from the request. The activity is then
 * finished with the response, or, for a failed payment where other options remain, the failure
 * reason is shown instead. Connection errors and any exception end the activity with code 501.
 */
package com.garrovo.my2c2psdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.ApiConnection;
import com.garrovo.my2c2psdk.connections.CryptoUtil;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

import androidx.loader.content.Loader;
import com.google.gson.GsonBuilder;
import androidx.loader.app.LoaderManager;

public class PaymentResultCallback extends ApiConnection.JsonLoaderCallback {

    public final PaymentFragment fragment;

    public PaymentResultCallback(PaymentFragment fragment, Context context, Map<String, String> paramsMap, String url, boolean showProgress) {
        super(context, paramsMap, url, showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiConnection connection, JSONObject jsonObject) {
        // Every connection error is reported as code 501 with the generic connection message, no
        // matter what the JSON holds.
        String errMsg = fragment.getResources().getString(R.string.my2c2pSDK_err_connection);
        ((My3DSActivity) fragment.getActivity()).finishWithResponse("501", errMsg, jsonObject);
    }

    @Override
    public void onResponse(ApiConnection connection, JSONObject jsonObject) {
        try {
            String responseStr = jsonObject.optString("raw", "");
            String decryptedStr = CryptoUtil.decrypt(fragment.getActivity(), Base64.decode(responseStr));
            // Uses PaymentInquiryRes as the root element when the decrypted text contains that
            // name, otherwise PaymentResponse.
            JSONObject decryptedJson = SdkUtils.xmlToJson(decryptedStr, !decryptedStr.contains("PaymentInquiryRes") ? "PaymentResponse" : "PaymentInquiryRes");
            if (decryptedJson != null) {
                My2c2pResponse response = new GsonBuilder().create().fromJson(decryptedJson.toString(), My2c2pResponse.class);
                response.setRaw(responseStr);
                // Verify the response hash only when a secret key is configured
                String hashValue = (SdkUtils.isNotEmpty(fragment.sdk.secretKey)) ? SdkUtils.computeHash(response.getMerchantID() + response.getTranRef() + response.getAmount(), fragment.sdk.secretKey) : null;
                // Only codes 00, 32, 001 and 000 are checked. Any other code passes through
                // unverified even when a secret key is set.
                if (hashValue != null && (response.getRespCode().equals("00") || response.getRespCode().equals("32") || response.getRespCode().equals("001") || response.getRespCode().equals("000"))) {
                    if (!response.getHashValue().equalsIgnoreCase(hashValue)) {
                        // On a mismatch the decrypted response is discarded completely and
                        // replaced by a fresh one with status F and code 99.
                        response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setFailReason("HashValue does not match");
                        response.setRespCode("99");
                    }
                }
                // Fill in fields missing from a 123 response with the request values
                if (fragment.sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) && !response.getRespCode().equals("000")) {
                    if (SdkUtils.isEmpty(response.getVersion())) response.setVersion(fragment.sdk.version);
                    if (SdkUtils.isEmpty(response.getMerchantID())) response.setMerchantID(fragment.sdk.merchantID);
                    if (SdkUtils.isEmpty(response.getSubMerchantID())) response.setSubMerchantID(fragment.sdk.subMerchantID);
                    if (SdkUtils.isEmpty(response.getAmount()))
                        response.setAmount(SdkUtils.formatAmount(fragment.sdk.currencyCode, fragment.sdk.amount));
                    if (SdkUtils.isEmpty(response.getUniqueTransactionCode()))
                        response.setUniqueTransactionCode(fragment.sdk.uniqueTransactionCode);
                    if (SdkUtils.isEmpty(response.getPaymentChannel()))
                        response.setPaymentChannel(fragment.sdk.channelCode.equalsIgnoreCase("WEBPAY") ? "003" : "002");
                }
                // Every branch except the last finishes the activity with RESULT_OK and the
                // response under the extra "Response". The conditions are tried in order: no
                // payment UI, no merchant info, immediate auto-redirect, success codes 00, 001 or
                // 000, and finally a merchant with exactly one payment option.
                if (!fragment.sdk.paymentUI) {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                } else if (fragment.merchantInfo == null) {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                } else if (fragment.merchantInfo.getMerchant().getAutoRedirectImmediate()) {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                } else if (response.getRespCode().equals("00") || response.getRespCode().equals("001") || (response.getRespCode().equals("000"))) {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                } else if (fragment.merchantInfo.getMerchantPaymentOption() != null && fragment.merchantInfo.getMerchantPaymentOption().getPaymentOptionList().size() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                    fragment.getActivity().finish();
                } else {
                    // Reached only for a non-success code when the UI is shown and more than one
                    // payment option exists. The activity stays open with the failure reason in a
                    // dialog.
                    DialogUtils.showDialog(fragment.getActivity(), response.getFailReason());
                }
            } else {
                ((My3DSActivity) fragment.getActivity()).finishWithResponse("501", "Exception thrown while convert XML to JSON", null);
            }


        } catch (Exception e) {
            ((My3DSActivity) fragment.getActivity()).finishWithResponse("501", e.getMessage(), null);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // Passes the result to the base class first, then destroys the loader so the LoaderManager
        // stops reporting it, and finally sends an empty message 0 to the fragment's UI handler.
        super.handleResult(loader, (JSONObject) data);
        LoaderManager.getInstance(fragment.getActivity()).destroyLoader(loader.getId());
        PaymentFragment.getUiHandler(fragment).sendEmptyMessage(0);
    }
}
