/*
 * Holds one decoded reply to an OTP request, mapping each JSON key named in @SerializedName onto a
 * field that callers read and write through plain getters and setters. Every field carries
 * @Expose, so a Gson instance built to exclude unannotated fields still reads and writes all eight
 * of them. Implementing Serializable lets an instance be written out through Java serialization as
 * a whole.
 */
package com.quarizo.onestopkitchen.model.otpreceived;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponseModel implements Serializable {

@Expose
@SerializedName("Message")
private String message;

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Primitive int, so a reply without this key leaves 0 rather than null; the setter assigns it
     * without this because the parameter name differs from the field only in case.
     */
    @Expose
    @SerializedName("StatusCode")
    private int StatusCode;

    /**
     * A missing key leaves false; the getter is isUserRegistered() and the setter
     * setUserRegistered().
     */
    @Expose
    @SerializedName("IsUserRegistered")
    private boolean isUserRegistered;



    @Expose
    @SerializedName("OTP")
    private String OTP;

    /**
     * Starts as an empty string through its initializer, which survives when the key is absent
     * because Gson builds the object through its implicit no-argument constructor; the next two
     * fields work the same way.
     */
    @Expose
    @SerializedName("HashKey")
    private String HashKey = "";

    @Expose
    @SerializedName("DestinationNumber")
    private String DestinationNumber = "";

    @Expose
    @SerializedName("AppVersionName")
    private String AppVersionName = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public boolean isUserRegistered() {
        return isUserRegistered;
    }

    public void setUserRegistered(boolean userRegistered) {
        isUserRegistered = userRegistered;
    }

    public String getOTP() {
        return OTP;
    }

    public void setOTP(String OTP) {
        this.OTP = OTP;
    }

    public String getHashKey() {
        return HashKey;
    }

    public void setHashKey(String hashKey) {
        HashKey = hashKey;
    }

    public String getDestinationNumber() {
        return DestinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        DestinationNumber = destinationNumber;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
    }
}
