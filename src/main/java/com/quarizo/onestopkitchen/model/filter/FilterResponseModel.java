/*
 * Top-level filter response as Gson reads it: the DataItem groups under "Data", a price range from
 * "MinPrize" and "MaxPrize", and the status fields "StatusCode", "ErrorList" and "SuccessMessage".
 * This class and the nested DataItem and FilterOptionItem all implement Serializable.
 */
package com.quarizo.onestopkitchen.model.filter;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FilterResponseModel implements Serializable {

	@SerializedName("Data")
	private List<DataItem> data;

	/**
	 * Elements are typed as Object, so Gson fills them with its generic map, list, string, number
	 * or boolean forms rather than a specific class; successMessage below is read the same way.
	 */
	@SerializedName("ErrorList")
	private List<Object> errorList;

	/**
	 * The int fields default to 0 when a key is absent, so a missing range reads as 0 to 0.
	 */
	@SerializedName("MaxPrize")
	private int maxPrize;

	@SerializedName("MinPrize")
	private int minPrize;

	@SerializedName("StatusCode")
	private int statusCode;

	@SerializedName("SuccessMessage")
	private Object successMessage;

	public List<DataItem> getData() {
		return data;
	}

	public List<Object> getErrorList() {
		return errorList;
	}

	public int getMaxPrize() {
		return maxPrize;
	}

	public int getMinPrize() {
		return minPrize;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Object getSuccessMessage() {
		return successMessage;
	}

	public void setData(List<DataItem> data) {
		this.data = data;
	}

	public void setErrorList(List<Object> errorList) {
		this.errorList = errorList;
	}

	public void setMaxPrize(int maxPrize) {
		this.maxPrize = maxPrize;
	}

	public void setMinPrize(int minPrize) {
		this.minPrize = minPrize;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setSuccessMessage(Object successMessage) {
		this.successMessage = successMessage;
	}
}
