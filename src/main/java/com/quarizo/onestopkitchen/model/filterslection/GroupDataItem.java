/*
 * One option row from a user's saved selection: category name, option name, filter and product
 * ids, and a selection flag, each mapped from a capitalised JSON key. Unlike the filter classes,
 * it does not implement Serializable.
 */
package com.quarizo.onestopkitchen.model.filterslection;

import com.google.gson.annotations.SerializedName;

public class GroupDataItem{

	@SerializedName("CateName")
	private String cateName;

	@SerializedName("FilterId")
	private int filterId;

	@SerializedName("IsSelected")
	private boolean isSelected;

	@SerializedName("OptionName")
	private String optionName;

	@SerializedName("ProductId")
	private int productId;

	public String getCateName(){
		return cateName;
	}

	public int getFilterId(){
		return filterId;
	}

	public String getOptionName(){
		return optionName;
	}

	public int getProductId(){
		return productId;
	}

	/**
	 * The getter is named isIsSelected because the field is isSelected; code that reads the flag
	 * must call this name.
	 */
	public boolean isIsSelected(){
		return isSelected;
	}

	public void setCateName(String cateName){
		this.cateName = cateName;
	}

	public void setFilterId(int filterId){
		this.filterId = filterId;
	}

	public void setIsSelected(boolean isSelected){
		this.isSelected = isSelected;
	}

	public void setOptionName(String optionName){
		this.optionName = optionName;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}
}
