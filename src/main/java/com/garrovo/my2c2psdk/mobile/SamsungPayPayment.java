/*
 * Drives a Samsung Pay in-app payment for a host fragment. checkSamsungPayReady asks the Samsung
 * Pay SDK for its status through SamsungPayResultHandler, which calls startCheckout only on
 * SPAY_READY, and startCheckout opens the payment sheet. The sheet is built from fields on the
 * shared My2c2pSDK object and from the host's merchant info. On success the billing key is
 * Base64-encoded into sdk.customerNote before the host is told to proceed, and failures reach the
 * host as code "501" with a localized message. Only the three-argument constructor sets host and
 * samsungPayInfo, and both the readiness and checkout paths call methods on host.
 */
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

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

public class SamsungPayPayment extends BasePayment {

    /**
     * Used to build the Samsung Pay clients and to read error strings; the fragment constructor
     * takes it from host.getActivity().
     */
    private Context context;
    private My2c2pSDK sdk;
    private MobilePaymentFragment host;
    /**
     * Supplies the itemized amounts when sdk.paymentUI is true; if it is null, every amount
     * becomes "0.00".
     */
    private MobilePaymentInfo.SamsungPayInfo samsungPayInfo;

    public SamsungPayPayment(Context context, My2c2pSDK sdk){
        this.context = context;
        this.sdk = sdk;
    }

    public SamsungPayPayment(MobilePaymentFragment host, My2c2pSDK sdk, MobilePaymentInfo.SamsungPayInfo samsungPayInfo) {
        this.host = host;
        this.context = host.getActivity();
        this.sdk = sdk;
        this.samsungPayInfo = samsungPayInfo;
    }

    /**
     * Creates a PaymentManager for this partner, registers a listener that routes the sheet's
     * outcome to the host, and starts the sheet. Any exception thrown while building the request
     * or starting the sheet becomes a "501" failure on the host.
     */
    private void launchSamsungPaySheet() {
        try {

            // The listener below captures this manager so card and address changes can push
            // recalculated amounts back to the same open sheet.
            PaymentManager mSPayClient = new PaymentManager(context, createPartnerRequest());

            // Handle the response from SamsungPay sdk.
            PaymentManager.TransactionInfoListener mPaymentResultListener = new PaymentManager.TransactionInfoListener() {

                // Only ERROR_USER_CANCELED counts as a cancel. Every other code gets the same generic
                // message, and neither the code nor the bundle is passed on.
                @Override
                public void onFailure(int errorCode, Bundle data) {

                    if (errorCode == SpaySdk.ERROR_USER_CANCELED) {
                        host.onPaymentCanceled("The transaction is canceled");
                    } else {
                        host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
                    }
                }

                @Override
                public void onSuccess(PaymentInfo response, String billingKey, Bundle bundle) {

                    // A null or empty billing key is reported as missing credentials, so
                    // proceedPayment runs only with a non-empty key.
                    if(billingKey != null && !billingKey.isEmpty()) {
                        try {
                            // Encodes the key's bytes in the platform default charset as Base64
                            // and stores the text in sdk.customerNote before the host proceeds; an
                            // exception here is reported as missing credentials instead.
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

                @Override
                public void onCardInfoUpdated(CardInfo selectedInfo) {
                    try {
                        // A card change resends amounts rebuilt from sdk and samsungPayInfo; state
                        // and null exceptions from the sheet are only printed.
                        mSPayClient.updateAmount(getPaymentDetails());
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAddressUpdated(PaymentInfo requestData) {
                    try {
                        // A non-zero result from the billing address check goes back to the sheet
                        // as a failed update; zero accepts the address and resends the amounts.
                        int statusCode = MobilePaymentUtils.SamsungPay.validateBillingAddress(requestData.getBillingAddress());
                        if (statusCode != 0) {
                            mSPayClient.updateAmountFailed(statusCode);
                        } else {
                            mSPayClient.updateAmount(getPaymentDetails());
                        }
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            };

            // pass the pre-define payment request
            mSPayClient.startInAppPay(buildPaymentRequest(), mPaymentResultListener);

        } catch (Exception e) {
            host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    /**
     * Builds the partner descriptor used by the status clients and the payment manager: the
     * service ID from sdk plus the in-app payment service type.
     */
    private PartnerInfo createPartnerRequest() {

        // build bundle for additional data
        Bundle bundle = new Bundle();
        bundle.putString(SpaySdk.PARTNER_SERVICE_TYPE, SpaySdk.ServiceType.INAPP_PAYMENT.toString());

        // create SamsungPay partner request
        return new PartnerInfo(sdk.samsungPayServiceId, bundle);
    }

    /**
     * Sets merchant ID, display name, order number, the 3DS protocol, Mastercard and Visa as the
     * only brands, the card holder name field, no recurring, and the amount breakdown.
     */
    private PaymentInfo buildPaymentRequest() {

        // build payment request details
        PaymentInfo.Builder builder = new PaymentInfo.Builder();
        builder.setMerchantId(sdk.merchantID);

        String merchantDisplayName;
        MerchantInfo merchantInfo = host.getMerchantInfo();
        // The display name falls back in order: the host's merchant trading name when the built-in
        // payment UI is on and a merchant is present, else a non-empty samsungPayMerchantName,
        // else the merchant ID. For example, with paymentUI false and an empty
        // samsungPayMerchantName, the name is sdk.merchantID.
        if (sdk.paymentUI && merchantInfo != null && merchantInfo.getMerchant() != null) {
            merchantDisplayName = merchantInfo.getMerchant().getTradingName();
        } else {
            if(SdkUtils.isNotEmpty(sdk.samsungPayMerchantName)) {
                merchantDisplayName = sdk.samsungPayMerchantName;
            } else {
                merchantDisplayName = sdk.merchantID;
            }
        }

        builder.setMerchantName(merchantDisplayName);
        builder.setOrderNumber(sdk.uniqueTransactionCode);
        builder.setPaymentProtocol(PaymentInfo.PaymentProtocol.PROTOCOL_3DS);  // 3ds protocol
        ArrayList<SpaySdk.Brand> mArrayListCardBrands = new ArrayList<>();
        mArrayListCardBrands.add(SpaySdk.Brand.MASTERCARD);
        mArrayListCardBrands.add(SpaySdk.Brand.VISA);
        builder.setAllowedCardBrands(mArrayListCardBrands);
        builder.setCardHolderNameEnabled(true);
        builder.setRecurringEnabled(false);

        builder.setAmount(buildPaymentDetails());

        return builder.build();
    }

    /**
     * Returns a new Amount on each call, so sheet updates carry current values. With paymentUI
     * off, the item and total prices are both String.valueOf(sdk.amount) and shipping and tax are
     * "0.00". With it on, the four prices come from samsungPayInfo.
     */
    private PaymentInfo.Amount buildPaymentDetails() {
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

        PaymentInfo.Amount.Builder builder = new PaymentInfo.Amount.Builder();
        // Country.getcurrency turns the SDK's currency code into the value the sheet is given as
        // its currency code.
        builder.setCurrencyCode(Country.getcurrency(sdk.currencyCode)); // currency code

        if (!sdk.paymentUI) {
            builder.setItemTotalPrice(String.valueOf(sdk.amount));
            builder.setShippingPrice("0.00");
            builder.setTax("0.00");
            builder.setTotalPrice(String.valueOf(sdk.amount));
        } else {
            builder.setItemTotalPrice(itemPriceString);
            builder.setShippingPrice(shippingFeeString);
            builder.setTax(taxFeeString);
            builder.setTotalPrice(grandTotalString);
        }

        return builder.build();
    }

    /**
     * Returns a new status client with the same partner info as createClient; this object keeps no
     * reference to it.
     */
    public SamsungPay build() {
        return new SamsungPay(context, createPartnerRequest());
    }

    private SamsungPay createClient() {
        return new SamsungPay(context, createPartnerRequest());
    }

    public void startCheckout(){
        launchSamsungPaySheet();
    }

    /**
     * The status result arrives through SamsungPayResultHandler, which receives this object and
     * its client. The catch covers only exceptions thrown by the status request itself.
     */
    public void checkSamsungPayReady() {
        SamsungPay mSPayClient = createClient();
        try {
            mSPayClient.getSamsungPayStatus(new SamsungPayResultHandler(this, mSPayClient));
        } catch (Exception e) {
            host.onPaymentError("501", context.getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
        }
    }

    /**
     * These getters serve SamsungPayResultHandler, which reports errors and setup needs through
     * the host and reads strings from the context.
     */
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
     * Public route to buildPaymentDetails, used by the sheet listener for amount updates.
     */
    public PaymentInfo.Amount getPaymentDetails() {
        return buildPaymentDetails();
    }
}
