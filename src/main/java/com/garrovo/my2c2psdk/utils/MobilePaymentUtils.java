/*
 * Classifies a payment request as a mobile-wallet payment by its channel, and holds the Samsung
 * Pay billing-address check.
 */
package com.garrovo.my2c2psdk.utils;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;

import java.util.Arrays;
import java.util.List;

public class MobilePaymentUtils {

    /**
     * The fixed set of wallet channels; Arrays.asList gives a list that cannot grow or shrink.
     */
    private static final List<My2c2pSDK.PaymentChannel> MOBILE_CHANNELS = Arrays.asList(
            My2c2pSDK.PaymentChannel.SAMSUNG_PAY,
            My2c2pSDK.PaymentChannel.ALIPAY,
            My2c2pSDK.PaymentChannel.GCASH,
            My2c2pSDK.PaymentChannel.WAVEPAY,
            My2c2pSDK.PaymentChannel.TOUCH_N_GO,
            My2c2pSDK.PaymentChannel.GRAB_PAY,
            My2c2pSDK.PaymentChannel.BOOST,
            My2c2pSDK.PaymentChannel.MOMO,
            My2c2pSDK.PaymentChannel.TRUE_MONEY,
            My2c2pSDK.PaymentChannel.OK_DOLLAR);

    /**
     * Whether the request pays with a mobile wallet rather than a card or at a counter.
     */
    public static boolean isMobilePayment(My2c2pSDK sdk) {
        // sdk must not be null. A null channel, or any channel outside the list such as a card or
        // counter channel, gives false.
        return MOBILE_CHANNELS.contains(sdk.paymentChannel);
    }

    /**
     * Checks that the Samsung Pay payment flow calls; it holds no state.
     */
    public static class SamsungPay {

        /**
         * 0 when the billing address from the payment sheet can be used. The request sends no
         * billing address, so any address is accepted.
         */
        public static int validateBillingAddress(PaymentInfo.Address billingAddress) {
            return 0;
        }
    }
}
