/*
 * One picked value in a FilterItem, read from the "id", "ProductId" and "subItme" keys.
 */
package com.quarizo.onestopkitchen.model.filter.selected;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ItemsItem implements Serializable {

	@SerializedName("id")
	private int id;

	@SerializedName("ProductId")
	private int productId;

	/**
	 * The annotation, not the field name, decides the match, so the field can be renamed but the
	 * key must stay "subItme" as spelled.
	 */
	@SerializedName("subItme")
	private String subItme;

	public int getId() {
		return id;
	}

	public int getProductId() {
		return productId;
	}

	public String getSubItme() {
		return subItme;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setSubItme(String subItme) {
		this.subItme = subItme;
	}
}
