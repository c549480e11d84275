/*
 * Binds a sub-menu item's name and its list of sub-entries. It also serves as a
 * SubCategoryAdapter.Item, so the adapter reads it through getId and getName.
 */
package com.quarizo.onestopkitchen.model.addsubmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import unnamed.SubCategoryAdapter;

/**
 * One item of a sub-menu category, with the entries under it. The menu gives items no id, so
 * getId is 0.
 */
public class CategeryItemsItem implements Serializable, SubCategoryAdapter.Item {

	@SerializedName("ItemName")
	private String itemName;

	@SerializedName("SubItems")
	private List<SubItemsItem> subItems;

	/**
	 * Every item returns the same id, so the name is the only value that tells items apart in the
	 * adapter.
	 */
	@Override
	public int getId() {
		return 0;
	}

	@Override
	public String getName() {
		return itemName;
	}

	/**
	 * Null when the item has no "SubItems" key.
	 */
	public List<SubItemsItem> getSubItems() {
		return subItems;
	}
}
