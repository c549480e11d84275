/*
 * One option of a DataItemFilterMain group: a label, a selection flag, and the numeric filter and
 * product ids from "FilterId" and "ProductId".
 */
package com.quarizo.onestopkitchen.model.filter.filternew;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FilterOptionItemNew implements Serializable {

	/**
	 * Each field has an initializer, so keys missing from the JSON leave 0, an empty label or
	 * false instead of null; Gson keeps these because the class has a no-argument constructor.
	 */
	@SerializedName("FilterId")
	private int filterId = 0;

	@SerializedName("ItemSubName")
	private String itemSubName = "";

	@SerializedName("SelectedItem")
	private boolean selectedItem = false;

	@SerializedName("ProductId")
	private int productId=0;

	public int getFilterId() {
		return filterId;
	}

	public String getItemSubName() {
		return itemSubName;
	}

	public int getProductId() {
		return productId;
	}

	public boolean isSelectedItem() {
		return selectedItem;
	}

	public void setFilterId(int filterId) {
		this.filterId = filterId;
	}

	public void setItemSubName(String itemSubName) {
		this.itemSubName = itemSubName;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setSelectedItem(boolean selectedItem) {
		this.selectedItem = selectedItem;
	}
}
