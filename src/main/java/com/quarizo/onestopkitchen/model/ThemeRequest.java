/*
 * Carries a subscription id, an email address and a device type id. With no annotations, Gson
 * writes these using the field names exactly as spelled.
 */
package com.quarizo.onestopkitchen.model;

public class ThemeRequest {

    private String SubscriptionId;
    private String EmailAddress;
    /**
     * A primitive int, so it is sent as 0 unless the setter is called.
     */
    private int DeviceTypeId;

    public int getDeviceTypeId() {
        return DeviceTypeId;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    public void setSubscriptionId(String subscriptionId) {
        SubscriptionId = subscriptionId;
    }
}
