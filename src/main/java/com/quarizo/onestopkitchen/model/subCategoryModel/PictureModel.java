package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.io.Serializable;

import unnamed.yg2;

/**
 * Only the two image URL fields are typed as String. The rest are Object, so callers must check
 * the runtime type before casting.
 */
public class PictureModel implements Serializable {

	/**
	 * Declared as Object, so any value type can be held here.
	 */
	@yg2("AlternateText")
	private Object alternateText;

	@yg2("CustomProperties")
	private CustomProperties customProperties;

	@yg2("Form")
	private Object form;

	@yg2("FullSizeImageUrl")
	private String fullSizeImageUrl;

	@yg2("ImageUrl")
	private String imageUrl;

	@yg2("ThumbImageUrl")
	private Object thumbImageUrl;

	@yg2("Title")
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
