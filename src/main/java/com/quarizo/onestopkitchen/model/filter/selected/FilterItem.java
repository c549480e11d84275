/*
 * A category of picked filter values: "categoryName" names it and "items" holds ItemsItem entries,
 * each with an id, a product id and a label. Its JSON keys start lower-case, unlike the filter
 * response classes.
 */
package com.quarizo.onestopkitchen.model.filter.selected;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FilterItem implements Serializable {

	@SerializedName("categoryName")
	private String categoryName;

	@SerializedName("items")
	private List<ItemsItem> items;

	public String getCategoryName() {
		return categoryName;
	}

	public List<ItemsItem> getItems() {
		return items;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setItems(List<ItemsItem> items) {
		this.items = items;
	}
}
