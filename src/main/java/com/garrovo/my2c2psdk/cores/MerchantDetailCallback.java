/*
 * Handles the merchant-detail API result for My3DSActivity. It decodes the Base64
 * "merchantDetailRes" field, decrypts it, parses it with Gson into MerchantInfo and stores that on
 * the activity through its static accessors. When the result code is "000", it builds a
 * MerchantPaymentOption whose listener forwards payment types to the activity's payment option
 * fragment. It also copies the service id and promotion into the SDK request and posts message 0
 * to the activity handler. Every other outcome ends the activity through finishWithResponse with a
 * code and a reason. onLoadFinished hands the raw result to the base class, then destroys the
 * loader and posts message 1.
 */
package com.garrovo.my2c2psdk.cores;

import android.content.Context;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.ApiConnection;
import com.garrovo.my2c2psdk.connections.CryptoUtil;
import com.garrovo.my2c2psdk.listeners.PaymentTypeListener;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

import androidx.loader.content.Loader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import androidx.loader.app.LoaderManager;

public class MerchantDetailCallback extends ApiConnection.JsonLoaderCallback {

    /**
     * Activity whose static accessors hold the merchant info, SDK request, payment option,
     * fragment and handler that every result path reads or writes.
     */
    public final My3DSActivity activity;

    public MerchantDetailCallback(My3DSActivity activity, Context context, Map params, String url, boolean showProgress) {
        super(context, params, url, showProgress);
        this.activity = activity;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The base class gets the result before the loader is destroyed, so the loader is still
        // registered while it is handled.
        super.handleResult(loader, (JSONObject) data);
        // Destroying by id stops the LoaderManager from delivering further results for this loader
        // to this callback.
        LoaderManager.getInstance(activity).destroyLoader(loader.getId());
        // Message 1 is posted whatever the outcome, after the loader is gone.
        My3DSActivity.getHandler(activity).sendEmptyMessage(1);
    }

    @Override
    public void onResponse(ApiConnection request, JSONObject jsonObject) {
        try {
            //check merchantDetailRes exists or not.
            if (jsonObject.has("merchantDetailRes")) {
                // The field is Base64 of an encrypted payload: it is decoded, then decrypted with
                // the activity as context. A failure in either step, or in the Gson parse, lands
                // in the outer catch as "Invalid json".
                String jsonSrc = CryptoUtil.decrypt(this.activity, Base64.decode(jsonObject.getString("merchantDetailRes")));
                Gson jsonHelper = new GsonBuilder().create();
                // The parsed object is stored before it is checked. Gson gives null for a null
                // decrypted string, which the next check turns into a 501 finish.
                My3DSActivity.setMerchantInfo(activity, jsonHelper.fromJson(jsonSrc, MerchantInfo.class));
                //check merchant details is null or not.
                if (My3DSActivity.getMerchantInfo(this.activity) != null) {
                    //check merchant details res code 000 or not.
                    if (My3DSActivity.getMerchantInfo(this.activity).getResCode().equals("000")) {
                        // Any exception while reading the nested mobile payment info is swallowed,
                        // leaving samsungPayServiceId unchanged. A missing mobile or samsung pay
                        // info sets it to an empty string.
                        try {
                            My3DSActivity.getSdk(activity).samsungPayServiceId = My3DSActivity.getMerchantInfo(this.activity).getMobilePaymentInfo() != null
                                    && My3DSActivity.getMerchantInfo(this.activity).getMobilePaymentInfo().getSamsungPayInfo() != null ?
                                    My3DSActivity.getMerchantInfo(this.activity).getMobilePaymentInfo().getSamsungPayInfo().getServiceId() : "";
                        } catch (Exception e) {
                        }
                        // The option gets the activity, merchant info and SDK request. Its
                        // listener pushes each payment type list into the fragment, always with
                        // false as the second argument.
                        My3DSActivity.setPaymentOption(this.activity, new MerchantPaymentOption(this.activity, My3DSActivity.getMerchantInfo(this.activity), My3DSActivity.getSdk(this.activity), new PaymentTypeListener() {
                            @Override
                            public void onPaymentTypes(ArrayList<PaymentTypeInfo> paymentTypes) {
                                My3DSActivity.getPaymentOptionFragment(MerchantDetailCallback.this.activity).updatePaymentTypes(paymentTypes, false);
                            }
                        }));
                        // The same option instance is linked back onto the merchant info, so both
                        // the activity and the merchant info refer to one object.
                        My3DSActivity.getMerchantInfo(this.activity).setMerchantPaymentOption(My3DSActivity.getPaymentOption(this.activity));

                        //update sdk request promotion from merchant info
                        My3DSActivity.getSdk(this.activity).promotion = My3DSActivity.getMerchantInfo(this.activity).getPayment() != null ?
                                My3DSActivity.getMerchantInfo(this.activity).getPayment().getPromotion() : My3DSActivity.getSdk(this.activity).promotion;

                        // send empty message to handler
                        My3DSActivity.getHandler(this.activity).sendEmptyMessage(0);
                    } else {
                        // Finishes with the server's own code and description, falling back to
                        // "501" or a fixed text for whichever is null.
                        activity.finishWithResponse(My3DSActivity.getMerchantInfo(this.activity).getResCode() != null ?
                                        My3DSActivity.getMerchantInfo(this.activity).getResCode() : "501",
                                My3DSActivity.getMerchantInfo(this.activity).getResDesc() != null ?
                                        My3DSActivity.getMerchantInfo(this.activity).getResDesc() : "Merchent details is null", null);
                    }
                } else {
                    // Reached when the decrypted text parsed to null.
                    activity.finishWithResponse("501",
                            "Merchent details is null", null);
                }
            } else {
                // The response JSON has no merchantDetailRes key at all.
                activity.finishWithResponse("501",
                        "Merchent details not found", null);
            }
        } catch (Exception ex) {
            // Decoding, decryption, parsing and any null dereference along the way all end here
            // with the same 501 response.
            activity.finishWithResponse("501",
                    "Invalid json", null);
        }
    }

    @Override
    public void onError(ApiConnection request, JSONObject jsonObject) {
        // Only this path passes the raw response JSON as the third argument; every other finish
        // passes null.
        activity.finishWithResponse("501", activity.getResources().getString(R.string.my2c2pSDK_err_connection), jsonObject);
    }
}
