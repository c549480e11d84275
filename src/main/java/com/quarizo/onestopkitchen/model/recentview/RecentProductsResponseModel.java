/*
 * Wraps a reply that lists products: a status code and a version code, the product list under
 * Data, and untyped success and error payloads. Gson decodes each Data element as a ProductModel,
 * and the getters hand back the stored lists themselves, so adding to or removing from them alters
 * this response.
 */
package com.quarizo.onestopkitchen.model.recentview;

import com.quarizo.onestopkitchen.model.ProductModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RecentProductsResponseModel implements Serializable{

    @SerializedName("StatusCode")
    private int statusCode;

    /**
     * Null when the reply lacks a Data key, so callers check before iterating; an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("Data")
    private List<ProductModel> data;

    @SerializedName("SuccessMessage")
    private Object successMessage;

    @SerializedName("VersionCode")
    private int versionCode;

    @SerializedName("IsDeliveryAllowed")
    private boolean isDeliveryAllowed;

    /**
     * Elements are untyped, so each arrives as whatever Gson builds: String, Double, Boolean, map
     * or list.
     */
    @SerializedName("ErrorList")
    private List<Object> errorList;

    public int getStatusCode(){
        return statusCode;
    }

    public List<ProductModel> getData(){
        return data;
    }

    public Object getSuccessMessage(){
        return successMessage;
    }

    public int getVersionCode(){
        return versionCode;
    }

    public boolean isIsDeliveryAllowed(){
        return isDeliveryAllowed;
    }

    public List<Object> getErrorList(){
        return errorList;
    }

    public void setStatusCode(int statusCode){
        this.statusCode = statusCode;
    }

    public void setData(List<ProductModel> data){
        this.data = data;
    }

    public void setSuccessMessage(Object successMessage){
        this.successMessage = successMessage;
    }

    public void setVersionCode(int versionCode){
        this.versionCode = versionCode;
    }

    public void setIsDeliveryAllowed(boolean isDeliveryAllowed){
        this.isDeliveryAllowed = isDeliveryAllowed;
    }

    public void setErrorList(List<Object> errorList){
        this.errorList = errorList;
    }
}
