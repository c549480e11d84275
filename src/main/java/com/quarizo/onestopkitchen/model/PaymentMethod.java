/*
 * Describes one payment option: display name, logo, fee, selection flag, system name, URL and key
 * strings, plus optional sub-options. Sub-options come either as a list of subPaymentMethodNames
 * or as four fixed numbered slots in CustomProperties. Both nested types are inner classes, so
 * each instance belongs to an enclosing PaymentMethod.
 */
package com.quarizo.onestopkitchen.model;

import java.util.ArrayList;

public class PaymentMethod {
    /**
     * Fee is typed Object, so callers must check its runtime type before using it as a number or
     * as text.
     */
    private Object Fee;
    private String LogoUrl;
    private String Name;
    /**
     * Together with CustomProperties and subPaymentMethodNames below, this field is public, so
     * callers can change it without the setter.
     */
    public String PaymentMethodSystemName;
    /**
     * A primitive boolean, so a method never marked reads as not selected.
     */
    private boolean Selected;
    /**
     * The field shares its name with the nested type; Java tells them apart by context.
     */
    public CustomProperties CustomProperties;
    public ArrayList<subPaymentMethodNames> subPaymentMethodNames;
    private String API_KEY;
    private String SECRET_KEY;
    private String IV_VALUE;
    private String PAYMENT_URL;

    public String getAPI_KEY() {
        return this.API_KEY;
    }

    public void setAPI_KEY(String API_KEY) {
        this.API_KEY = API_KEY;
    }

    public Object getFee() {
        return Fee;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public String getName() {
        return Name;
    }

    public boolean isSelected() {
        return Selected;
    }

    public CustomProperties getCustomProperties() {
        return CustomProperties;
    }

    public void setFee(Object fee) {
        Fee = fee;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }

    public void setCustomProperties(CustomProperties customProperties) {
        CustomProperties = customProperties;
    }

    public String getPaymentMethodSystemName() {
        return PaymentMethodSystemName;
    }

    public void setPaymentMethodSystemName(String paymentMethodSystemName) {
        PaymentMethodSystemName = paymentMethodSystemName;
    }

    public ArrayList<subPaymentMethodNames> getSubPaymentMethodNames() {
        return subPaymentMethodNames;
    }

    public void setSubPaymentMethodNames(ArrayList<subPaymentMethodNames> subPaymentMethodNames) {
        this.subPaymentMethodNames = subPaymentMethodNames;
    }

    public String getSECRET_KEY() {
        return this.SECRET_KEY;
    }

    public void setSECRET_KEY(String SECRET_KEY) {
        this.SECRET_KEY = SECRET_KEY;
    }

    public String getIV_VALUE() {
        return this.IV_VALUE;
    }

    public void setIV_VALUE(String IV_VALUE) {
        this.IV_VALUE = IV_VALUE;
    }

    public String getPAYMENT_URL() {
        return this.PAYMENT_URL;
    }

    public void setPAYMENT_URL(String PAYMENT_URL) {
        this.PAYMENT_URL = PAYMENT_URL;
    }

    /**
     * An inner class: creating one needs an enclosing PaymentMethod, as in outer.new
     * subPaymentMethodNames().
     */
    public class subPaymentMethodNames{
        public String getLogoUrl() {
            return LogoUrl;
        }

        public String getName() {
            return Name;
        }

        public String getPaymentNumber() {
            return PaymentNumber;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPaymentNumber(String paymentNumber) {
            PaymentNumber = paymentNumber;
        }

        /**
         * These fields hide PaymentMethod's LogoUrl and Name, so the accessors above touch only
         * the sub-option's own values.
         */
        public String LogoUrl;
        public String Name;
        public String PaymentNumber;

    }

    /**
     * Four numbered slots, 0 to 3, each with a name, logo URL and payment number; slots given no
     * value stay null.
     */
    public class CustomProperties {
        public String Name_0;
        public String Name_1;
        public String Name_2;

        public String LogoUrl_0;
        public String LogoUrl_1;
        public String LogoUrl_2;

        public String Name_3;
        public String LogoUrl_3;
        public String PaymentNumber_0;
        public String PaymentNumber_1;
        public String PaymentNumber_2;
        public String PaymentNumber_3;
    }
}
