package com.quarizo.onestopkitchen.model.filter;

import java.io.Serializable;
import java.util.List;

import unnamed.JsonKey;

/**
 * Top-level filter response holding the filter groups under Data, the price bounds and the status
 * code.
 */
public class FilterResponseModel implements Serializable {

	@JsonKey("Data")
	private List<DataItem> data;

	/**
	 * ErrorList and SuccessMessage are plain Objects, so callers must inspect or cast whatever the
	 * parser put there.
	 */
	@JsonKey("ErrorList")
	private List<Object> errorList;

	/**
	 * The keys are spelled MaxPrize and MinPrize, and both are ints, so prices carry no fractional
	 * part.
	 */
	@JsonKey("MaxPrize")
	private int maxPrize;

	@JsonKey("MinPrize")
	private int minPrize;

	@JsonKey("StatusCode")
	private int statusCode;

	@JsonKey("SuccessMessage")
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
