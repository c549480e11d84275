/*
 * One option inside a DataItem filter group: a label read from "ItemSubName" and a selection flag
 * from "SelectedItem", which setSelectedItem can change after parsing.
 */
package com.quarizo.onestopkitchen.model.filter;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FilterOptionItem implements Serializable {

	@SerializedName("ItemSubName")
	private String itemSubName;

	/**
	 * Starts as false, so an option reads as unselected until the JSON or setSelectedItem sets it.
	 */
	@SerializedName("SelectedItem")
	private boolean selectedItem=false;

	public String getItemSubName() {
		return itemSubName;
	}

	public boolean isSelectedItem() {
		return selectedItem;
	}

	public void setItemSubName(String itemSubName) {
		this.itemSubName = itemSubName;
	}

	public void setSelectedItem(boolean selectedItem) {
		this.selectedItem = selectedItem;
	}
}
