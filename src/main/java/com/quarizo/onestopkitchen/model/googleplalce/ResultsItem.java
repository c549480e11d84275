/*
 * Keeps only "place_id" from each result. Gson ignores all other keys.
 */
package com.quarizo.onestopkitchen.model.googleplalce;

import com.google.gson.annotations.SerializedName;

public class ResultsItem{

	@SerializedName("place_id")
	private String placeId;

	public String getPlaceId(){
		return placeId;
	}
}
