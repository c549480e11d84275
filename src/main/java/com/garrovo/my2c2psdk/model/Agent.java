/*
 * Gson-mapped agent record: the JSON keys code, name and image fill private fields that are read
 * through getters, with no setters.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class Agent {

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    @SerializedName("image")
    private String mImageUrl;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
