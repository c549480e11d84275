/*
 * The static fields are set once, when the class loads. The two base URLs keep whatever the
 * ApiModel singleton held at that moment, so later changes in ApiModel never reach these
 * constants.
 */
package com.seltatra.paymentgateway.utils;

import com.seltatra.paymentgateway.R;

/**
 * The wallet servers' URLs and paths, and the flags of the country list.
 */
public class Constant {
    // Both URLs come from ApiModel, which points them at the "wallet.base.url" setting.
    public static final String BASE_APP_URL = ApiModel.getInstance().BASE_APP_URL;
    public static final String BASE_URL = ApiModel.getInstance().BASE_URL;

    // Paths on BASE_APP_URL: the payment transfer, and sending and checking the login OTP.
    public static final String PAYMENT = "GenericPayment";
    public static final String OTP_LOGIN = "AgentRegOtpLogin";

    // In the order of assets/country_list.json: SelectCountryCode gives entry i the flag at i.
    public static final int[] listOfFlags = {
            R.drawable.myanmar_flag,
            R.drawable.thailand_flag,
            R.drawable.singapore_flag,
            R.drawable.india_flag,
            R.drawable.china_flag};
}
