/*
 * Holds a product's default picture as read by Gson, whose @SerializedName keys map the
 * capitalized JSON names onto these fields; the getters and setters do no checks, so any field is
 * null when its key is absent.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also needs CustomProperties to be Serializable whenever that
 * field is non-null.
 */
public class DefaultPictureModel implements Serializable {

    /**
     * As an Object, Gson fills this with whatever JSON value arrives, such as a String, a Double
     * or a map.
     */
    @SerializedName("AlternateText")
    private Object alternateText;

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    @SerializedName("Form")
    private Object form;

    @SerializedName("FullSizeImageUrl")
    private Object fullSizeImageUrl;

    /**
     * The only String-typed field.
     */
    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Title")
    private Object title;

    public Object getAlternateText() {
        return alternateText;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

    public Object getForm() {
        return form;
    }

    public Object getFullSizeImageUrl() {
        return fullSizeImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Object getTitle() {
        return title;
    }

    public void setAlternateText(Object alternateText) {
        this.alternateText = alternateText;
    }

    public void setCustomProperties(CustomProperties customProperties) {
        this.customProperties = customProperties;
    }

    public void setForm(Object form) {
        this.form = form;
    }

    public void setFullSizeImageUrl(Object fullSizeImageUrl) {
        this.fullSizeImageUrl = fullSizeImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(Object title) {
        this.title = title;
    }
}
