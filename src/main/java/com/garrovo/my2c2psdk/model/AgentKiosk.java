package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * Same fields as Agent plus a channel code. Read-only, so values come only from the annotated
 * keys.
 */
public class AgentKiosk {

    @yg2("code")
    private String mCode;

    @yg2("name")
    private String mName;

    @yg2("image")
    private String mImageUrl;

    @yg2("channelCode")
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
