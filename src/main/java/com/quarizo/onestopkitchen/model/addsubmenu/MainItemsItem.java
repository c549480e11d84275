/*
 * Serializable Gson model that pairs a category id and name with its list of CategeryItemsItem
 * entries.
 */
package com.quarizo.onestopkitchen.model.addsubmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainItemsItem implements Serializable {

	/**
	 * The Categery spelling in these keys is part of the JSON contract; Gson matches names
	 * exactly, so correcting the spelling here would leave the fields unset.
	 */
	@SerializedName("CategeryId")
	private int categeryId;

	@SerializedName("CategeryItems")
	private List<CategeryItemsItem> categeryItems;

	@SerializedName("CategeryName")
	private String categeryName;

	public int getCategeryId(){
		return categeryId;
	}

	public List<CategeryItemsItem> getCategeryItems(){
		return categeryItems;
	}

	public String getCategeryName(){
		return categeryName;
	}

	public void setCategeryId(int categeryId){
		this.categeryId = categeryId;
	}

	public void setCategeryItems(List<CategeryItemsItem> categeryItems){
		this.categeryItems = categeryItems;
	}

	public void setCategeryName(String categeryName){
		this.categeryName = categeryName;
	}
}
