package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * One code and name pair, as listed under a Bank's "channels" key.
 */
public class Channels {
    @yg2("code")
    private String mCode;

    @yg2("name")
    private String mName;

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }
}
