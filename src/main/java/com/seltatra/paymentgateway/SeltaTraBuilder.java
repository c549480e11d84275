/*
 * Holds the settings of one wallet payment and passes them to the payment screen. start stores the
 * listener, makes this builder the static current one and launches OKVerifyUser. OKVerifyUser
 * reads the builder back with getCurrent; the builder is not put into the Intent. Only one payment
 * can be current: a second start replaces the first for any screen that reads getCurrent
 * afterwards.
 */
package com.seltatra.paymentgateway;

import android.app.Activity;
import android.content.Intent;

import com.seltatra.paymentgateway.authenticate.OKVerifyUser;

/**
 * What a host app fills in to take one wallet payment: the wallet number of the merchant that
 * receives it, the amount, and texts sent with it. start opens the wallet login (OKVerifyUser);
 * the result comes back through the given OKListener. Example:
 * <pre>
 * new SeltaTraBuilder()
 *         .setMobileNumber("00959790000001")
 *         .setAmount(12500)
 *         .setComments("Order 1042")
 *         .setFromRequest("OneStopKitchen")
 *         .start(activity, okListener);
 * </pre>
 */
public class SeltaTraBuilder {
    // The payment in progress; OKVerifyUser takes it from here.
    private static SeltaTraBuilder current;

    /**
     * Stored as given; zero or negative amounts are not checked here.
     */
    private double amount;
    /**
     * The text fields start as empty strings, so their getters return null only if a setter was
     * given null.
     */
    private String mobileNumber = "";
    private String comments = "";
    private String fromRequest = "";
    /**
     * Defaults to the text "true"; it stays a string and is not turned into a boolean.
     */
    private String paymentGatewayType = "true";
    private boolean payWithBonusPoints;
    /**
     * Set only by start, so it is null before start is called.
     */
    private OKListener okListener;

    public SeltaTraBuilder setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    /**
     * The merchant's wallet number in the "0095..." form.
     */
    public SeltaTraBuilder setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public SeltaTraBuilder setComments(String comments) {
        this.comments = comments;
        return this;
    }

    public SeltaTraBuilder setFromRequest(String fromRequest) {
        this.fromRequest = fromRequest;
        return this;
    }

    /**
     * Sent as "IsPaymentGateway" with a bonus point payment.
     */
    public SeltaTraBuilder setPaymentGatewayType(String paymentGatewayType) {
        this.paymentGatewayType = paymentGatewayType;
        return this;
    }

    /**
     * After the login, pay with the merchant's bonus points (BonusPointList) instead of the wallet
     * balance (ConfirmationFragment).
     */
    public SeltaTraBuilder setPayWithBonusPoints(boolean payWithBonusPoints) {
        this.payWithBonusPoints = payWithBonusPoints;
        return this;
    }

    public double getAmount() {
        return amount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getComments() {
        return comments;
    }

    public String getFromRequest() {
        return fromRequest;
    }

    public String getPaymentGatewayType() {
        return paymentGatewayType;
    }

    public boolean isPayWithBonusPoints() {
        return payWithBonusPoints;
    }

    public OKListener getOkListener() {
        return okListener;
    }

    /**
     * Opens the wallet login for this payment. okListener receives its result.
     */
    public void start(Activity activity, OKListener okListener) {
        // Both fields are set before the activity is launched, because OKVerifyUser reads them in
        // its onCreate.
        this.okListener = okListener;
        current = this;
        activity.startActivity(new Intent(activity, OKVerifyUser.class));
    }

    /**
     * Returns null until start has run in this process; OKVerifyUser finishes itself in that case.
     */
    public static SeltaTraBuilder getCurrent() {
        return current;
    }
}
