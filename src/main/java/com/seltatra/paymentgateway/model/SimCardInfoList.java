/*
 * One instance holds a single entry of Msid, SimId and SlotValue strings; VerifyUserRequest keeps
 * a list of these under its SimCardInfoList key.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class SimCardInfoList {

    @SerializedName("Msid")
    private String mMsid;
    @SerializedName("SimId")
    private String mSimId;
    /**
     * Kept as a string, so no numeric check happens here.
     */
    @SerializedName("SlotValue")
    private String mSlotValue;

    public String getMsid() {
        return mMsid;
    }

    public String getSimId() {
        return mSimId;
    }

    public String getSlotValue() {
        return mSlotValue;
    }

    public void setMsid(String msid) {
        mMsid = msid;
    }

    public void setSimId(String simId) {
        mSimId = simId;
    }

    public void setSlotValue(String slotValue) {
        mSlotValue = slotValue;
    }

}
