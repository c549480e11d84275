// Stand-in for the Samsung Pay SDK's SpaySdk (not served here): the SDK's shared constants and enums.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {

    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    public static final String EXTRA_ERROR_REASON = "errorReason";
    public static final String PARTNER_SERVICE_TYPE = "PartnerServiceType";

    public static final int ERROR_USER_CANCELED = -7;
    public static final int ERROR_DEVICE_NOT_SAMSUNG = -350;
    public static final int ERROR_SPAY_SETUP_NOT_COMPLETED = -356;
    public static final int ERROR_SPAY_APP_NEED_TO_UPDATE = -357;

    /**
     * There are only two brands here, whereas the SDK's Brand has others too, such as
     * AMERICANEXPRESS.
     */
    public enum Brand {
        MASTERCARD,
        VISA
    }

    public enum ServiceType {
        INAPP_PAYMENT
    }
}
