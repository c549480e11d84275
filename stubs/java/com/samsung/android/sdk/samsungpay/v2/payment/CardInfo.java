// Stand-in for the Samsung Pay SDK's CardInfo (not served here).
package com.samsung.android.sdk.samsungpay.v2.payment;

/**
 * Unlike the SDK's CardInfo, this one carries no data and has no getters such as getBrand.
 */
public final class CardInfo {

    private CardInfo() {
    }
}
