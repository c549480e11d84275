package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * Read-only agent entry: there are no setters, so values come only from the annotated keys.
 */
public class Agent {

    @yg2("code")
    private String mCode;

    @yg2("name")
    private String mName;

    @yg2("image")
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
