/*
 * One township row from TownShipListResponse, holding a city name, an ID and a minimum order
 * value, all kept as strings.
 */
package com.quarizo.onestopkitchen.model.townshipslist;

import com.google.gson.annotations.SerializedName;

public class TownShipDetailsItem {

	@SerializedName("CityName")
	private String cityName;

	@SerializedName("ID")
	private String iD;

	/**
	 * Held as text, so callers parse it before any numeric comparison.
	 */
	@SerializedName("MinOrderValue")
	private String minOrderValue;

	public String getCityName(){
		return cityName;
	}

	public String getID(){
		return iD;
	}

	public String getMinOrderValue(){
		return minOrderValue;
	}

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public void setMinOrderValue(String minOrderValue) {
        this.minOrderValue = minOrderValue;
    }
}
