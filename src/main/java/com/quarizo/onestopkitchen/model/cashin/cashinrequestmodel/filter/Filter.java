/*
 * Gson model of five boolean filter flags, sent under the capitalised keys below: full-day
 * working, opened, recently closing, and whether mobile and stationary agents are included. Every
 * flag is a primitive, so it defaults to false and is always written. Gson does not drop false
 * values, so an untouched Filter sends all five flags as false.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.filter;

import com.google.gson.annotations.SerializedName;

public class Filter{

	@SerializedName("FullDayWorking")
	private boolean fullDayWorking;

	@SerializedName("IncludeMobileAgent")
	private boolean includeMobileAgent;

	@SerializedName("IncludeStationaryAgent")
	private boolean includeStationaryAgent;

	@SerializedName("Opened")
	private boolean opened;

	@SerializedName("RecentlyClosing")
	private boolean recentlyClosing;

	public boolean isFullDayWorking(){
		return fullDayWorking;
	}

	public boolean isIncludeMobileAgent(){
		return includeMobileAgent;
	}

	public boolean isIncludeStationaryAgent(){
		return includeStationaryAgent;
	}

	public boolean isOpened(){
		return opened;
	}

	public boolean isRecentlyClosing(){
		return recentlyClosing;
	}

	public void setFullDayWorking(boolean fullDayWorking){
		this.fullDayWorking = fullDayWorking;
	}

	public void setIncludeMobileAgent(boolean includeMobileAgent){
		this.includeMobileAgent = includeMobileAgent;
	}

	public void setIncludeStationaryAgent(boolean includeStationaryAgent){
		this.includeStationaryAgent = includeStationaryAgent;
	}

	public void setOpened(boolean opened){
		this.opened = opened;
	}

	public void setRecentlyClosing(boolean recentlyClosing){
		this.recentlyClosing = recentlyClosing;
	}
}
