/*
 * Response wrapper whose single Data field holds an AboutUsModel; its accessors are named
 * getAboutUsModel and setAboutUsModel rather than after the field.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.AboutUsModel;
import com.quarizo.onestopkitchen.networking.BaseResponse;

public class AboutUsResponse extends BaseResponse {


    private AboutUsModel Data;

    public AboutUsModel getAboutUsModel() {
        return Data;
    }

    public void setAboutUsModel(AboutUsModel aboutUsModel) {
        Data = aboutUsModel;
    }
}
