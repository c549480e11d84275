/*
 * Gson envelope for a nearby-agent lookup: the Content list of ContentItem records plus Status,
 * StatusCode, and untyped Comment and Exception values. Content stays null, not empty, when its
 * key is missing, and both status ints read 0 in that case. Unlike ContentItem, this wrapper is
 * not Serializable.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NearbyResponseModel{

	@SerializedName("Comment")
	private Object comment;

	@SerializedName("Content")
	private List<ContentItem> content;

	@SerializedName("Exception")
	private Object exception;

	@SerializedName("Status")
	private int status;

	@SerializedName("StatusCode")
	private int statusCode;

	public Object getComment(){
		return comment;
	}

	public List<ContentItem> getContent(){
		return content;
	}

	public Object getException(){
		return exception;
	}

	public int getStatus(){
		return status;
	}

	public int getStatusCode(){
		return statusCode;
	}

	public void setComment(Object comment){
		this.comment = comment;
	}

	public void setContent(List<ContentItem> content){
		this.content = content;
	}

	public void setException(Object exception){
		this.exception = exception;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public void setStatusCode(int statusCode){
		this.statusCode = statusCode;
	}
}
