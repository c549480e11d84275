package com.quarizo.onestopkitchen.model.filterslection;

import unnamed.JsonKey;

/**
 * One option in a user's saved selection, linked to a filter and a product by id. Unlike the
 * filter models it is not Serializable.
 */
public class GroupDataItem{

	@JsonKey("CateName")
	private String cateName;

	@JsonKey("FilterId")
	private int filterId;

	@JsonKey("IsSelected")
	private boolean isSelected;

	@JsonKey("OptionName")
	private String optionName;

	@JsonKey("ProductId")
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
	 * Named isIsSelected because the field itself is called isSelected.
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
