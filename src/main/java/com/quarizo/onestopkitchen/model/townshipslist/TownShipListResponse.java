/*
 * Response carrying a status code, an error list, a success message and the list of
 * TownShipDetailsItem rows under the TownShipDetails key. A response without a key leaves that
 * field at the Java default, so statusCode reads 0 and each list reads null.
 */
package com.quarizo.onestopkitchen.model.townshipslist;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TownShipListResponse {

	@SerializedName("ErrorList")
	private List<Object> errorList;

	@SerializedName("StatusCode")
	private int statusCode;

	@SerializedName("SuccessMessage")
	private Object successMessage;

	@SerializedName("TownShipDetails")
	private List<TownShipDetailsItem> townShipDetails;

	public List<Object> getErrorList(){
		return errorList;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public Object getSuccessMessage(){
		return successMessage;
	}

	/**
	 * Returns null rather than an empty list when TownShipDetails is absent, so callers check
	 * before iterating.
	 */
	public List<TownShipDetailsItem> getTownShipDetails(){
		return townShipDetails;
	}

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(Object successMessage) {
        this.successMessage = successMessage;
    }

    public void setTownShipDetails(List<TownShipDetailsItem> townShipDetails) {
        this.townShipDetails = townShipDetails;
    }
}
