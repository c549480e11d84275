/*
 * Holds four string values that Gson maps to and from the JSON keys AgentCode, ClientIp, ClientOs
 * and RequestType; VerifyUserRequest nests one under its AgentOtpRequest key.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class AgentOtpRequest {

    /**
     * The JSON key comes from the annotation, not the field name, so changing the annotation
     * string changes the wire format.
     */
    @SerializedName("AgentCode")
    private String mAgentCode;
    @SerializedName("ClientIp")
    private String mClientIp;
    @SerializedName("ClientOs")
    private String mClientOs;
    @SerializedName("RequestType")
    private String mRequestType;

    public String getAgentCode() {
        return mAgentCode;
    }

    public String getClientIp() {
        return mClientIp;
    }

    public String getClientOs() {
        return mClientOs;
    }

    public String getRequestType() {
        return mRequestType;
    }

    public void setAgentCode(String agentCode) {
        mAgentCode = agentCode;
    }

    public void setClientIp(String clientIp) {
        mClientIp = clientIp;
    }

    public void setClientOs(String clientOs) {
        mClientOs = clientOs;
    }

    public void setRequestType(String requestType) {
        mRequestType = requestType;
    }

}
