package com.quarizo.onestopkitchen.model.searchkey;

import java.util.List;

import unnamed.yg2;

/**
 * Response with a status code, a list of result strings, and error and success messages. Until
 * set, the int reads 0 and the others read null.
 */
public class SearchResponseModel{

	@yg2("StatusCode")
	private int statusCode;

	@yg2("Data")
	private List<String> data;

	@yg2("ErrorList")
	private String[] errorList;

	@yg2("SuccessMessage")
	private String successMessage;

	public List<String> getData(){
		return data;
	}

	/**
	 * Returns the stored array itself, so a caller that writes into it changes this object.
	 */
	public String[] getErrorList(){
		return errorList;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public String getSuccessMessage(){
		return successMessage;
	}

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setErrorList(String[] errorList) {
        this.errorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
