/*
 * Wraps an AppTheme under the JSON key Data on top of what BaseResponse carries.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AppThemeResponse extends BaseResponse {

    @SerializedName("Data")
    private AppTheme Data;

    public AppTheme getData() {
        return Data;
    }

    public void setData(AppTheme data) {
        Data = data;
    }

    /**
     * Prints only Data, so inherited BaseResponse values never appear in the output.
     */
    @Override
    public String toString() {
        return "Data=" + Data;
    }
}
