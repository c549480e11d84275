package com.quarizo.onestopkitchen.model.townshipslist;

import java.util.List;

import unnamed.yg2;

/**
 * Township list response. Lists may be null rather than empty, and statusCode reads 0 until set.
 */
public class TownShipListResponse {

	@yg2("ErrorList")
	private List<Object> errorList;

	@yg2("StatusCode")
	private int statusCode;

	@yg2("SuccessMessage")
	private Object successMessage;

	@yg2("TownShipDetails")
	private List<TownShipDetailsItem> townShipDetails;

	/**
	 * Returns the stored list, not a copy. Elements are untyped.
	 */
	public List<Object> getErrorList(){
		return errorList;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public Object getSuccessMessage(){
		return successMessage;
	}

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
