/*
 * One subcategory entry inside SubCategoryDetails, holding a numeric Id, a Name and a nested
 * PictureModel, all filled by Gson. It is Serializable, so a whole item can be passed where Java
 * serialization is used.
 */
package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubCategoriesItem implements Serializable {

	/**
	 * A response without an Id key leaves 0.
	 */
	@SerializedName("Id")
	private int id;

	@SerializedName("Name")
	private String name;

	@SerializedName("PictureModel")
	private PictureModel pictureModel;

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public PictureModel getPictureModel(){
		return pictureModel;
	}

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureModel(PictureModel pictureModel) {
        this.pictureModel = pictureModel;
    }
}
