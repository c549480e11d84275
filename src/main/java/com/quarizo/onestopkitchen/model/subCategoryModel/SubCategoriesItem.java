package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.io.Serializable;

import unnamed.yg2;

/**
 * Serializable like its PictureModel. The id reads 0 until set, and pictureModel may be null.
 */
public class SubCategoriesItem implements Serializable {

	@yg2("Id")
	private int id;

	@yg2("Name")
	private String name;

	@yg2("PictureModel")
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
