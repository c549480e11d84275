/*
 * Same JSON shape as the DataItem group ("FilterOption", "ItemName", "SelectedList"), but its
 * options map to FilterOptionItemNew, which also carries filter and product ids. Missing keys
 * leave the fields null.
 */
package com.quarizo.onestopkitchen.model.filter.filternew;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataItemFilterMain implements Serializable {

	@SerializedName("FilterOption")
	private List<FilterOptionItemNew> filterOption;

	@SerializedName("ItemName")
	private String itemName;

	/**
	 * Read from "SelectedList"; the Java name selectedName differs from the key.
	 */
	@SerializedName("SelectedList")
	private List<String> selectedName;

	public List<FilterOptionItemNew> getFilterOption() {
		return filterOption;
	}

	public String getItemName() {
		return itemName;
	}

	public List<String> getSelectedName() {
		return selectedName;
	}

	public void setFilterOption(List<FilterOptionItemNew> filterOption) {
		this.filterOption = filterOption;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setSelectedName(List<String> selectedName) {
		this.selectedName = selectedName;
	}
}
