/*
 * Binds the "results" list and the "status" text of a Google place lookup answer. Status is kept
 * as the raw text.
 */
package com.quarizo.onestopkitchen.model.googleplalce;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GooglePlacdeResponseModel{

	@SerializedName("results")
	private List<ResultsItem> results;

	@SerializedName("status")
	private String status;

	public List<ResultsItem> getResults(){
		return results;
	}

	public String getStatus(){
		return status;
	}
}
