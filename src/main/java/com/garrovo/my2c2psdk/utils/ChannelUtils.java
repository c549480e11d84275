/*
 * Tells which payment channels are settled by a server inquiry rather than by the page's own
 * result.
 */
package com.garrovo.my2c2psdk.utils;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;

public class ChannelUtils {

    /**
     * Channels whose result is known only after an inquiry to the server (payment at a counter or
     * by bank slip).
     */
    public static boolean isInquiryChannel(My2c2pSDK.PaymentChannel channel) {
        // Only ONE_TWO_THREE matches; because the constant is compared first, a null channel gives
        // false.
        return My2c2pSDK.PaymentChannel.ONE_TWO_THREE.equals(channel);
    }

    /**
     * Channels whose web page may be closed without cancelling the payment: the result is then
     * asked for by an inquiry.
     */
    public static boolean isValidChannel(My2c2pSDK.PaymentChannel channel) {
        // The same single channel as isInquiryChannel.
        return isInquiryChannel(channel);
    }
}
