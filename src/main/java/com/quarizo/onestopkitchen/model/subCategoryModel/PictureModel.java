/*
 * Serializable picture description that Gson fills from keys such as ImageUrl and
 * FullSizeImageUrl, and that sits inside SubCategoriesItem. Only the two image URLs are typed as
 * String. The other fields are Object, so Gson stores whatever JSON shape arrives: a String for
 * text, a Double for a number, or a map for an object.
 */
package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable, like the SubCategoriesItem that holds it and its CustomProperties
 * field.
 */
public class PictureModel implements Serializable {

	@SerializedName("AlternateText")
	private Object alternateText;

	@SerializedName("CustomProperties")
	private CustomProperties customProperties;

	@SerializedName("Form")
	private Object form;

	@SerializedName("FullSizeImageUrl")
	private String fullSizeImageUrl;

	@SerializedName("ImageUrl")
	private String imageUrl;

	/**
	 * Typed as Object rather than String, so callers check its runtime type before using it as a
	 * URL.
	 */
	@SerializedName("ThumbImageUrl")
	private Object thumbImageUrl;

	@SerializedName("Title")
	private Object title;

	public Object getAlternateText(){
		return alternateText;
	}

	public CustomProperties getCustomProperties(){
		return customProperties;
	}

	public Object getForm(){
		return form;
	}

	public String getFullSizeImageUrl(){
		return fullSizeImageUrl;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public Object getThumbImageUrl(){
		return thumbImageUrl;
	}

	public Object getTitle(){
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

    public void setFullSizeImageUrl(String fullSizeImageUrl) {
        this.fullSizeImageUrl = fullSizeImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setThumbImageUrl(Object thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setTitle(Object title) {
        this.title = title;
    }
}
