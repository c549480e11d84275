/*
 * Gson-mapped holder for one filter group: its name under "ItemName", its options under
 * "FilterOption" as FilterOptionItem entries, and the chosen values under "SelectedList". A field
 * stays null when its key is missing from the JSON.
 */
package com.quarizo.onestopkitchen.model.filter;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataItem implements Serializable {

	@SerializedName("FilterOption")
	private List<FilterOptionItem> filterOption;

	@SerializedName("ItemName")
	private String itemName;

	/**
	 * Filled from the "SelectedList" key even though the Java name says selectedName.
	 */
	@SerializedName("SelectedList")
	private List<String> selectedName;

	public List<FilterOptionItem> getFilterOption() {
		return filterOption;
	}

	public String getItemName() {
		return itemName;
	}

	public List<String> getSelectedName() {
		return selectedName;
	}

	public void setFilterOption(List<FilterOptionItem> filterOption) {
		this.filterOption = filterOption;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setSelectedName(List<String> selectedName) {
		this.selectedName = selectedName;
	}
}
