/*
 * Gson-mapped channel entry with a code and a name, as listed under Bank's channels.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class Channels {
    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
