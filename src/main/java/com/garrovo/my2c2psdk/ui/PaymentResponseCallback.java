/*
 * Handles the payment request's server reply: the JSON body is mapped to My2c2pResponse with Gson,
 * and its raw field is Base64-decoded, decrypted by CryptoUtil and turned from XML into a
 * PaymentResponse JSON object. Response codes 1000 and 1001 lead to an OTP screen or an external
 * browser at the reply's openURL. Other codes are hash-checked against the secret key and either
 * returned to the caller as the activity result or shown in a dialog. Every failure path ends in
 * finishWithResponse on the hosting My3DSActivity, and onLoadFinished destroys the loader and
 * signals the fragment's UI handler.
 */
package com.garrovo.my2c2psdk.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.ApiConnection;
import com.garrovo.my2c2psdk.connections.CryptoUtil;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.cores.OTPActivity;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import com.google.gson.GsonBuilder;

public class PaymentResponseCallback extends ApiConnection.JsonLoaderCallback
{
    public final PaymentFragment fragment;

    public PaymentResponseCallback(PaymentFragment fragment, Context context, Map params, String url, boolean showProgress)
    {
        super(context, params, url, showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiConnection connection, JSONObject json)
    {
        try
        {
            GsonBuilder mapper = new GsonBuilder();
            My2c2pResponse response = mapper.create().fromJson(json.toString(), My2c2pResponse.class);
            // Codes 1000 and 1001 are refused when SdkUtils.isTlsSupported(true) returns false;
            // with the payment UI the user sees a dialog, and without it the activity finishes
            // with code 58.
            if (((response.getRespCode().equals("1000")) || (response.getRespCode().equals("1001"))) && (!SdkUtils.isTlsSupported(true)))
            {
                if (fragment.sdk.paymentUI)
                {
                    String message = fragment.getResources().getString(R.string.my2c2pSDK_err_sdk_tls_not_supported_ui);
                    DialogUtils.showDialog(fragment.getActivity(), message);
                }
                else
                {
                    String message = fragment.getResources().getString(R.string.my2c2pSDK_err_sdk_tls_not_supported);
                    ((My3DSActivity)fragment.getActivity()).finishWithResponse("58", message, null);
                }
                return;
            }
            // Any failure from here on, such as a missing raw field or bad Base64, lands in the
            // catch block and finishes with code 501 and the exception message.
            String decrypted = CryptoUtil.decrypt(fragment.getActivity(), Base64.decode(response.getRaw()));
            JSONObject paymentResponse = SdkUtils.xmlToJson(decrypted, "PaymentResponse");
            // A null result means the XML could not be converted, which is answered by the 501
            // finish after this block.
            if (paymentResponse != null)
            {
                String openUrl = paymentResponse.optString("openURL", "");
                // For 1000, an openURL starts OTPActivity for a result, passing the sdk request
                // and the URL; without a URL the reply is reported as having none.
                if (response.getRespCode().equals("1000"))
                {
                    if (SdkUtils.isNotEmpty(openUrl))
                    {
                        Intent intent = new Intent(fragment.getActivity(), OTPActivity.class);
                        intent.putExtra("My2c2pSDK", fragment.sdk);
                        intent.putExtra("MY2C2P_OPEN_URL", openUrl);
                        fragment.startActivityForResult(intent, 2);
                        return;
                    }
                    if (fragment.sdk.paymentUI)
                    {
                        DialogUtils.showDialog(fragment.getActivity(), "Open Url not found");
                        return;
                    }
                    ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", "Open Url not found", null);
                    return;
                }
                if (response.getRespCode().equals("1001"))
                {
                    // inquiryResponse is stored before the browser opens and reset to null on
                    // every path where it does not open, so it stays set only after a successful
                    // launch.
                    fragment.inquiryResponse = paymentResponse;
                    if (SdkUtils.isNotEmpty(openUrl))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
                        try
                        {
                            fragment.startActivity(intent);
                            return;
                        }
                        catch (ActivityNotFoundException notFound)
                        {
                            fragment.inquiryResponse = null;
                            if (fragment.sdk.paymentUI)
                            {
                                DialogUtils.showDialog(fragment.getActivity(), "Web browser app not found");
                                return;
                            }
                            ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", "Web browser app not found", null);
                            return;
                        }
                    }
                    fragment.inquiryResponse = null;
                    if (fragment.sdk.paymentUI)
                    {
                        DialogUtils.showDialog(fragment.getActivity(), "Open Url not found");
                        return;
                    }
                    ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", "Open Url not found", null);
                    return;
                }
                // Hash check, only with a non-empty secret key and only for codes 00 and 32: for
                // example, with the key set and code 00, the hash of merchantID, tranRef and
                // amount joined together is compared case-insensitively with the reply's
                // hashValue, and a mismatch swaps the reply for a failure with status F and code
                // 99.
                String hashValue = null;
                if (SdkUtils.isNotEmpty(fragment.sdk.secretKey)) {
                    hashValue = SdkUtils.computeHash(response.getMerchantID() + response.getTranRef() + response.getAmount(), fragment.sdk.secretKey);
                }
                if ((hashValue != null) && ((response.getRespCode().equals("00")) || (response.getRespCode().equals("32"))) && (!response.getHashValue().equalsIgnoreCase(hashValue)))
                {
                    My2c2pResponse failedResponse = new My2c2pResponse();
                    failedResponse.setStatus("F");
                    failedResponse.setFailReason("HashValue does not match");
                    failedResponse.setRespCode("99");
                    response = failedResponse;
                }
                // The result goes straight back to the caller as RESULT_OK with a Response extra
                // when there is no payment UI, no merchantInfo, immediate auto redirect is on, or
                // the code is 00, checked in that order.
                if (!fragment.sdk.paymentUI)
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    fragment.getActivity().finish();
                    return;
                }
                if (fragment.merchantInfo == null)
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    fragment.getActivity().finish();
                    return;
                }
                if (fragment.merchantInfo.getMerchant().getAutoRedirectImmediate())
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    fragment.getActivity().finish();
                    return;
                }
                if (response.getRespCode().equals("00"))
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Response", response);
                    fragment.getActivity().setResult(Activity.RESULT_OK, resultIntent);
                    fragment.getActivity().finish();
                    return;
                }
                // Any other code under the payment UI shows the fail reason and the activity stays
                // open.
                DialogUtils.showDialog(fragment.getActivity(), response.getFailReason());
                if (fragment.sdk.paymentUI)
                {
                    if (MobilePaymentUtils.isMobilePayment(fragment.sdk)) {
                        // For mobile payments the cancel-or-options call is posted through a
                        // Handler, so it runs after this callback returns and after the dialog has
                        // been requested.
                        new Handler().post(new Runnable()
                        {
                            public void run()
                            {
                                ((My3DSActivity)PaymentResponseCallback.this.fragment.getActivity()).cancelOrShowPaymentOptions();
                            }
                        });
                    }
                }
                return;
            }
            ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", "Exception thrown while convert XML to JSON", null);
            return;
        }
        catch (Exception e)
        {
            ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", e.getMessage(), null);
        }
    }

    @Override
    public void onError(ApiConnection connection, JSONObject json)
    {
        // Connection errors always end the activity with code 501, passing the error JSON along.
        String message = fragment.getResources().getString(R.string.my2c2pSDK_err_connection);
        ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", message, json);
    }

    public void onLoadFinished(Loader loader, Object result)
    {
        // The base class handles the result first; the loader is then destroyed by its id so the
        // finished load is not delivered again, and an empty message with what 0 goes to the
        // fragment's UI handler.
        super.handleResult(loader, (JSONObject)result);

        LoaderManager loaderManager = LoaderManager.getInstance(fragment.getActivity());

        int id = loader.getId();
        loaderManager.destroyLoader(id);
        PaymentFragment.getUiHandler(fragment).sendEmptyMessage(0);
    }
}
