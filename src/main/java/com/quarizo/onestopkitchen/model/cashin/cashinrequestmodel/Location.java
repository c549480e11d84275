/*
 * Location in the cash-in request body, written by Gson as "Latitude" and "Longitude" in degrees.
 * The nearby list fills it from the device's position.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Location implements Serializable{

	@SerializedName("Latitude")
	private double latitude;

	@SerializedName("Longitude")
	private double longitude;

	public double getLatitude(){
		return latitude;
	}

	public double getLongitude(){
		return longitude;
	}

	/**
	 * Takes values straight from an Android Location with no rounding or range check.
	 */
	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}
}
