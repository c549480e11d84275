/*
 * Serializable Gson model for the whole sub-menu response: a HomeData list of HomeDataItem, a
 * MainItems list of MainItemsItem and a single MainItemName string. A missing list stays null
 * rather than empty, so callers must check it before iterating.
 */
package com.quarizo.onestopkitchen.model.addsubmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SubMenuResponseModel implements Serializable {

	@SerializedName("HomeData")
	private List<HomeDataItem> homeData;

	@SerializedName("MainItemName")
	private String mainItemName;

	@SerializedName("MainItems")
	private List<MainItemsItem> mainItems;

	public List<HomeDataItem> getHomeData(){
		return homeData;
	}

	public String getMainItemName(){
		return mainItemName;
	}

	public List<MainItemsItem> getMainItems(){
		return mainItems;
	}

	public void setHomeData(List<HomeDataItem> homeData){
		this.homeData = homeData;
	}

	public void setMainItemName(String mainItemName){
		this.mainItemName = mainItemName;
	}

	public void setMainItems(List<MainItemsItem> mainItems){
		this.mainItems = mainItems;
	}
}
