/*
 * Response envelope for a search request, filled by Gson. It holds a status code, a list of result
 * strings, an array of error texts and a success message, and each field is tied to its
 * capitalised JSON key through @SerializedName.
 */
package com.quarizo.onestopkitchen.model.searchkey;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponseModel{

	@SerializedName("StatusCode")
	private int statusCode;

	@SerializedName("Data")
	private List<String> data;

	/**
	 * Unlike Data, which is a List, this is an array; a response without an ErrorList key leaves
	 * it null.
	 */
	@SerializedName("ErrorList")
	private String[] errorList;

	@SerializedName("SuccessMessage")
	private String successMessage;

	public List<String> getData(){
		return data;
	}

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
