/*
 * Request body carrying a string value plus a payment method, a payment sub-type and a version
 * code. Callers fill it either through setters or through one of three constructors, and each
 * constructor sets a different subset of fields.
 */
package com.quarizo.onestopkitchen.networking.postrequest;

public class ValuePost {

    private String value;
    /**
     * VersionCode starts at 0 and both payment strings start empty, so an instance built with only
     * a value still has non-null payment fields.
     */
    private int VersionCode = 0;
    private String PaymentMethod = "";
    private String SubPaymetnType = "";

    public ValuePost() {
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getSubPaymetnType() {
        return SubPaymetnType;
    }

    public String getValue() {
        return value;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setSubPaymetnType(String subPaymetnType) {
        SubPaymetnType = subPaymetnType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    /**
     * Sets only value, so VersionCode stays 0 and both payment strings stay empty.
     */
    public ValuePost(String value) {
        this.value = value;
    }

    /**
     * Sets the payment fields and version code but leaves value null.
     */
    public ValuePost(String paymentMethod, int versionCode, String subPaymetnType) {
        PaymentMethod = paymentMethod;
        VersionCode = versionCode;
        SubPaymetnType = subPaymetnType;
    }
}
