/*
 * Holds the picture block of a product entry. Only imageUrl is typed as String; title, alternate
 * text and the full-size URL are untyped Object fields that hold whatever JSON value arrives.
 */
package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DefaultPictureModel implements Serializable{

    @SerializedName("ImageUrl")
    private String imageUrl;

    /**
     * A JSON string here comes back from getTitle() as a String, a number as a Double, and null
     * stays null, so callers check with instanceof before casting; alternateText and
     * fullSizeImageUrl behave the same.
     */
    @SerializedName("Title")
    private Object title;

    @SerializedName("AlternateText")
    private Object alternateText;

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    /**
     * An absent Id leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Form")
    private Object form;

    @SerializedName("FullSizeImageUrl")
    private Object fullSizeImageUrl;

    public String getImageUrl(){
        return imageUrl;
    }

    public Object getTitle(){
        return title;
    }

    public Object getAlternateText(){
        return alternateText;
    }

    public CustomProperties getCustomProperties(){
        return customProperties;
    }

    public int getId(){
        return id;
    }

    public Object getForm(){
        return form;
    }

    public Object getFullSizeImageUrl(){
        return fullSizeImageUrl;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public void setTitle(Object title){
        this.title = title;
    }

    public void setAlternateText(Object alternateText){
        this.alternateText = alternateText;
    }

    public void setCustomProperties(CustomProperties customProperties){
        this.customProperties = customProperties;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setForm(Object form){
        this.form = form;
    }

    public void setFullSizeImageUrl(Object fullSizeImageUrl){
        this.fullSizeImageUrl = fullSizeImageUrl;
    }
}
