/*
 * Builds one Gson-mapped JSON body by nesting an AgentOtpRequest, a Login and a list of
 * SimCardInfoList beside scalar settings such as AppId and IsSendOtp. Setters may be called in any
 * order; nothing is validated and unset members stay null.
 */
package com.seltatra.paymentgateway.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VerifyUserRequest {

    @SerializedName("AgentOtpRequest")
    private AgentOtpRequest mAgentOtpRequest;
    /**
     * Integer and Boolean wrappers let these fields stay null, so default Gson leaves them out
     * instead of sending 0 or false.
     */
    @SerializedName("AppId")
    private Integer mAppId;
    @SerializedName("AppPackageName")
    private String mAppPackageName;
    @SerializedName("GoogleTokenFor")
    private String mGoogleTokenFor;
    @SerializedName("IsSendOtp")
    private Boolean mIsSendOtp;
    @SerializedName("Login")
    private Login mLogin;
    @SerializedName("OsVersion")
    private Integer mOsVersion;
    @SerializedName("SimCardInfoList")
    private List<SimCardInfoList> mSimCardInfoList;

    public AgentOtpRequest getAgentOtpRequest() {
        return mAgentOtpRequest;
    }

    public Integer getAppId() {
        return mAppId;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public String getGoogleTokenFor() {
        return mGoogleTokenFor;
    }

    public Boolean getIsSendOtp() {
        return mIsSendOtp;
    }

    public Login getLogin() {
        return mLogin;
    }

    public Integer getOsVersion() {
        return mOsVersion;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this request.
     */
    public List<SimCardInfoList> getSimCardInfoList() {
        return mSimCardInfoList;
    }

    public void setAgentOtpRequest(AgentOtpRequest agentOtpRequest) {
        mAgentOtpRequest = agentOtpRequest;
    }

    public void setAppId(Integer appId) {
        mAppId = appId;
    }

    public void setAppPackageName(String appPackageName) {
        mAppPackageName = appPackageName;
    }

    public void setGoogleTokenFor(String googleTokenFor) {
        mGoogleTokenFor = googleTokenFor;
    }

    public void setIsSendOtp(Boolean isSendOtp) {
        mIsSendOtp = isSendOtp;
    }

    public void setLogin(Login login) {
        mLogin = login;
    }

    public void setOsVersion(Integer osVersion) {
        mOsVersion = osVersion;
    }

    /**
     * Keeps the caller's list reference, not a copy; later edits to that list change what gets
     * serialized.
     */
    public void setSimCardInfoList(List<SimCardInfoList> simCardInfoList) {
        mSimCardInfoList = simCardInfoList;
    }

}
