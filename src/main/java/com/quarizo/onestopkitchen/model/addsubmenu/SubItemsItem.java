/*
 * Serializable Gson model of one sub-item, holding its id under SubItemId and its name under
 * SubItemName; the id reads 0 if the key is missing.
 */
package com.quarizo.onestopkitchen.model.addsubmenu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SubItemsItem implements Serializable{

	@SerializedName("SubItemId")
	private int subItemId;

	@SerializedName("SubItemName")
	private String subItemName;

	public int getSubItemId(){
		return subItemId;
	}

	public String getSubItemName(){
		return subItemName;
	}

	public void setSubItemId(int subItemId){
		this.subItemId = subItemId;
	}

	public void setSubItemName(String subItemName){
		this.subItemName = subItemName;
	}
}
