/*
 * Gson-mapped kiosk record with the same code, name and image keys as Agent plus a channelCode
 * key; fields are filled by deserialization and read through getters.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class AgentKiosk {

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    @SerializedName("image")
    private String mImageUrl;

    @SerializedName("channelCode")
    private String mChannelCode;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getChannelCode() {
        return mChannelCode;
    }
}
