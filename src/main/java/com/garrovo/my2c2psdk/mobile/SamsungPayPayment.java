package com.garrovo.my2c2psdk.mobile;

import android.content.Context;
import android.os.Bundle;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MobilePaymentInfo;
import com.garrovo.my2c2psdk.ui.MobilePaymentFragment;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.ArrayList;

import org.spongycastle.util.encoders.Base64;

import unnamed.ai3;
import unnamed.di3;
import unnamed.ji3;
import unnamed.ni3;
import unnamed.oi3;
import unnamed.wh3;

/**
 * Drives one Samsung Pay checkout: checks readiness, launches the payment sheet and reports the
 * outcome to the host fragment. Every failure goes to the host with code "501".
 */
public class SamsungPayPayment extends BasePayment {

    private Context context;
    private My2c2pSDK sdk;
    private MobilePaymentFragment host;
    private MobilePaymentInfo.SamsungPayInfo samsungPayInfo;

    /**
     * Leaves host and samsungPayInfo null. With paymentUI on, the four amounts then fall back to
     * "0.00".
     */
    public SamsungPayPayment(Context context, My2c2pSDK sdk){
        this.context = context;
        this.sdk = sdk;
    }

    /**
     * The Context is read once from host.getActivity() here and reused for every string lookup
     * afterwards.
     */
    public SamsungPayPayment(MobilePaymentFragment host, My2c2pSDK sdk, MobilePaymentInfo.SamsungPayInfo samsungPayInfo) {
        this.host = host;
        this.context = host.getActivity();
        this.sdk = sdk;
        this.samsungPayInfo = samsungPayInfo;
    }

    private void launchSamsungPaySheet() {
        try {

            // Each launch builds a new client over a new partner request; nothing is cached
            // between checkouts.
            oi3 mSPayClient = new oi3(context, createPartnerRequest());

            // Handle the response from SamsungPay sdk.
            oi3.j mPaymentResultListener = new oi3.j() {

                // Only -7 counts as a cancel. Every other code gets the same generic message, and
                // neither the code nor the bundle is passed on.
                @Override
                public void onFailure(int activity, Bundle data) {

                    // -7: the user canceled the payment
                    if (activity == -7) {
                        host.onPaymentCanceled("The transaction is canceled");
                    } else {
                        host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
                    }
                }

                // A null or empty billing key fails with the empty-credential error and never
                // reaches proceedPayment.
                @Override
                public void onSuccess(ni3 response, String billingKey, Bundle bundle) {

                    if(billingKey != null && !billingKey.isEmpty()) {
                        try {
                            // Stores the Base64 text of the key's bytes, e.g. "abc" becomes
                            // "YWJj". Base64 output is ASCII, so decoding it as UTF-8 keeps it
                            // unchanged.
                            sdk.customerNote = new String(Base64.encode(billingKey.getBytes()), "UTF-8");
                            host.proceedPayment();
                        }
                        catch(Exception e) {
                            host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_credential_empty));
                        }
                    }
                    else {
                        host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_credential_empty));
                    }


                }

                // Amounts are rebuilt from the current fields on every card change. Exceptions are
                // only printed; the host is not told.
                @Override
                public void onCardInfoUpdated(ji3 selectedInfo) {
                    try {
                        mSPayClient.H(getPaymentDetails());
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAddressUpdated(ni3 requestData) {
                    try {
                        // A nonzero result from the address check goes to the client unchanged.
                        // Only 0 sends the payment details again.
                        int statusCode = MobilePaymentUtils.SamsungPay.validateBillingAddress(requestData.c());
                        if (statusCode != 0) {
                            mSPayClient.I(statusCode);
                        } else {
                            mSPayClient.H(getPaymentDetails());
                        }
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };

            // pass the pre-define payment request
            mSPayClient.G(buildPaymentRequest(), mPaymentResultListener);

        } catch (Exception e) {
            // Any exception raised while building the client, request or listener ends here with
            // the generic failure message.
            host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    private wh3 createPartnerRequest() {

        // build bundle for additional data
        Bundle bundle = new Bundle();
        // The service type is the enum constant's toString(). The service ID comes from
        // sdk.samsungPayServiceId.
        bundle.putString("PartnerServiceType", di3.c.INAPP_PAYMENT.toString());

        // create SamsungPay partner request
        return new wh3(sdk.samsungPayServiceId, bundle);
    }

    private ni3 buildPaymentRequest() {

        // build payment request details
        ni3.e builder = new ni3.e();
        builder.t(sdk.merchantID);

        String merchantDisplayName;
        MerchantInfo merchantInfo = host.getMerchantInfo();
        // Display name order: the trading name when paymentUI is on and merchant info is loaded,
        // then samsungPayMerchantName if it has a value, then the merchant ID.
        if (sdk.paymentUI && merchantInfo != null && merchantInfo.getMerchant() != null) {
            merchantDisplayName = merchantInfo.getMerchant().getTradingName();
        } else {
            if(SdkUtils.hasValue(sdk.samsungPayMerchantName)) {
                merchantDisplayName = sdk.samsungPayMerchantName;
            } else {
                merchantDisplayName = sdk.merchantID;
            }
        }

        builder.u(merchantDisplayName);
        builder.v(sdk.uniqueTransactionCode);
        builder.w(ni3.f.PROTOCOL_3DS);  // 3ds protocol
        // The brand list holds exactly Mastercard and Visa.
        ArrayList<di3.a> mArrayListCardBrands = new ArrayList<>();
        mArrayListCardBrands.add(di3.a.MASTERCARD);
        mArrayListCardBrands.add(di3.a.VISA);
        builder.q(mArrayListCardBrands);
        builder.s(true);
        builder.x(false);

        builder.r(buildPaymentDetails());

        return builder.p();
    }

    /**
     * With paymentUI off, item price and grand total both equal sdk.amount, and shipping and tax
     * are "0.00". With it on, all four come from samsungPayInfo, or each is "0.00" when
     * samsungPayInfo is null.
     */
    private ni3.d buildPaymentDetails() {
        String itemPriceString =  "0.00";
        if(samsungPayInfo != null)
            itemPriceString = samsungPayInfo.getItemTotalPrice();

        String shippingFeeString = "0.00";
        if(samsungPayInfo != null)
            shippingFeeString = samsungPayInfo.getShippingPrice();

        String taxFeeString = "0.00";
        if(samsungPayInfo != null)
            taxFeeString = samsungPayInfo.getTax();

        String grandTotalString = "0.00";
        if(samsungPayInfo != null)
            grandTotalString = samsungPayInfo.getTotalPrice();

        ni3.d.b builder = new ni3.d.b();
        builder.g(Country.getcurrency(sdk.currencyCode)); // currency code

        if (!sdk.paymentUI) {
            builder.h(String.valueOf(sdk.amount));
            builder.i("0.00");
            builder.j("0.00");
            builder.k(String.valueOf(sdk.amount));
        } else {
            builder.h(itemPriceString);
            builder.i(shippingFeeString);
            builder.j(taxFeeString);
            builder.k(grandTotalString);
        }

        return builder.f();
    }

    /**
     * build() and createClient() each return a new client over a new partner request.
     */
    public ai3 build() {
        return new ai3(context, createPartnerRequest());
    }

    private ai3 createClient() {
        return new ai3(context, createPartnerRequest());
    }

    public void startCheckout(){
        launchSamsungPaySheet();
    }

    /**
     * The readiness result arrives in SamsungPayResultHandler, which starts checkout. Only
     * exceptions thrown by this call itself are reported here.
     */
    public void checkSamsungPayReady() {
        ai3 mSPayClient = createClient();
        try {
            mSPayClient.h(new SamsungPayResultHandler(this, mSPayClient));
        } catch (Exception e) {
            host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    public MobilePaymentFragment getHost() {
        return host;
    }

    public Context getContext() {
        return context;
    }

    public My2c2pSDK getSdk() {
        return sdk;
    }

    /**
     * Builds new details on every call, so current samsungPayInfo and sdk amounts are always used.
     */
    public ni3.d getPaymentDetails() {
        return buildPaymentDetails();
    }
}
