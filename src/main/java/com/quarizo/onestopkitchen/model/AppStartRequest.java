/*
 * Carries a device type id plus subscription and email strings. The defaults mean a new instance
 * holds DeviceTypeId 10 and empty strings, never null, until a setter passes null.
 */
package com.quarizo.onestopkitchen.model;

public class AppStartRequest {


    private int DeviceTypeId = 10;
    private String SubscriptionId = "";
    private String EmailAddress = "";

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

    /**
     * Prints all three fields with the strings in single quotes, so a fresh object shows
     * DeviceTypeId=10 and both strings as ''.
     */
    @Override
    public String toString() {
        return "AppStartRequest{" +
                "DeviceTypeId=" + DeviceTypeId +
                ", SubscriptionId='" + SubscriptionId + '\'' +
                ", EmailAddress='" + EmailAddress + '\'' +
                '}';
    }
}
