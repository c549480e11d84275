/*
 * The card details sent to the payment check. Gson writes each field under the JSON name shown
 * next to it. The object is built once in the constructor and has no getters or setters.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of checkout/checkauthorizepayment: the card the customer entered on the card screen.
 */
public class AuthorizePayment {

    @SerializedName("CreditCardType")
    private String creditCardType;
    @SerializedName("CardholderName")
    private String cardholderName;
    @SerializedName("CardNumber")
    private String cardNumber;
    @SerializedName("CardCode")
    private String cardCode;
    @SerializedName("ExpireMonth")
    private String expireMonth;
    @SerializedName("ExpireYear")
    private String expireYear;

    /**
     * All six parameters are Strings, so swapping two of them still compiles. Keep the order:
     * type, holder, number, code, month, year.
     */
    public AuthorizePayment(String creditCardType, String cardholderName, String cardNumber, String cardCode,
                            String expireMonth, String expireYear) {
        this.creditCardType = creditCardType;
        this.cardholderName = cardholderName;
        this.cardNumber = cardNumber;
        this.cardCode = cardCode;
        this.expireMonth = expireMonth;
        this.expireYear = expireYear;
    }
}
