package com.quarizo.onestopkitchen.model.filter;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonKey;

public class DataItem implements Serializable {

	@JsonKey("FilterOption")
	private List<FilterOptionItem> filterOption;

	@JsonKey("ItemName")
	private String itemName;

	/**
	 * Bound to the key SelectedList even though the field is named selectedName.
	 */
	@JsonKey("SelectedList")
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
