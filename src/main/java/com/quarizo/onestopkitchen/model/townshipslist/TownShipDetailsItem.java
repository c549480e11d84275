package com.quarizo.onestopkitchen.model.townshipslist;

import unnamed.yg2;

/**
 * Every field is a String, including ID and MinOrderValue. Numeric use needs parsing and a plan
 * for text that is not a number.
 */
public class TownShipDetailsItem {

	@yg2("CityName")
	private String cityName;

	@yg2("ID")
	private String iD;

	@yg2("MinOrderValue")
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
