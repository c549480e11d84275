/*
 * Wraps a user's saved selection: an id string and the GroupDataItem rows under "GroupData".
 */
package com.quarizo.onestopkitchen.model.filterslection;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserSelectionResponseModel{

	@SerializedName("GroupData")
	private List<GroupDataItem> groupData;

	/**
	 * The "Id" value lands in a field named cateName, and getId and setId are its only accessors.
	 */
	@SerializedName("Id")
	private String cateName;

	public List<GroupDataItem> getGroupData(){
		return groupData;
	}

	public String getId(){
		return cateName;
	}

	public void setGroupData(List<GroupDataItem> groupData){
		this.groupData = groupData;
	}

	public void setId(String cateName){
		this.cateName = cateName;
	}
}
