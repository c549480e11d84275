/*
 * Response for a subcategory request, filled by Gson. It holds a status code, an error list, a
 * success message, a list of SubCategoriesItem and a list of featured products. Only SubCategories
 * has a typed element class; ErrorList, FeaturedProducts and SuccessMessage take raw Gson values.
 */
package com.quarizo.onestopkitchen.model.subCategoryModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubCategoryDetails {

	@SerializedName("ErrorList")
	private List<Object> errorList;

	/**
	 * Elements are untyped, so each featured product arrives as whatever Gson builds for it, such
	 * as a map for each JSON object.
	 */
	@SerializedName("FeaturedProducts")
	private List<Object> featuredProducts;

	@SerializedName("StatusCode")
	private int statusCode;

	@SerializedName("SubCategories")
	private List<SubCategoriesItem> subCategories;

	@SerializedName("SuccessMessage")
	private Object successMessage;

	/**
	 * Returns the list itself, or null when the response had no ErrorList key.
	 */
	public List<Object> getErrorList(){
		return errorList;
	}

	public List<Object> getFeaturedProducts(){
		return featuredProducts;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public List<SubCategoriesItem> getSubCategories(){
		return subCategories;
	}

	public Object getSuccessMessage(){
		return successMessage;
	}

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }

    public void setFeaturedProducts(List<Object> featuredProducts) {
        this.featuredProducts = featuredProducts;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSubCategories(List<SubCategoriesItem> subCategories) {
        this.subCategories = subCategories;
    }

    public void setSuccessMessage(Object successMessage) {
        this.successMessage = successMessage;
    }
}
