/*
 * Serializable Gson model of a location fix. It holds latitude and longitude as doubles, a
 * coordinates list, an integer accuracy and angle, times as text, a type string, and an untyped
 * name and source.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CurrentLocation implements Serializable{

	/**
	 * Accuracy and Angle are ints, so a fractional JSON value such as 12.5 makes Gson throw a
	 * JsonSyntaxException rather than truncate it.
	 */
	@SerializedName("Accuracy")
	private int accuracy;

	@SerializedName("Angle")
	private int angle;

	/**
	 * The coordinates and type keys are lowercase while the rest are capitalised; Gson matches
	 * names case-sensitively, so each key must stay exactly as written. Nothing here keeps the
	 * coordinates list in step with the Latitude and Longitude fields.
	 */
	@SerializedName("coordinates")
	private List<Double> coordinates;

	@SerializedName("CreatedTime")
	private String createdTime;

	@SerializedName("Latitude")
	private double latitude;

	@SerializedName("Longitude")
	private double longitude;

	@SerializedName("Name")
	private Object name;

	@SerializedName("Source")
	private Object source;

	@SerializedName("Time")
	private String time;

	@SerializedName("type")
	private String type;

	public int getAccuracy(){
		return accuracy;
	}

	public int getAngle(){
		return angle;
	}

	public List<Double> getCoordinates(){
		return coordinates;
	}

	public String getCreatedTime(){
		return createdTime;
	}

	public double getLatitude(){
		return latitude;
	}

	public double getLongitude(){
		return longitude;
	}

	public Object getName(){
		return name;
	}

	public Object getSource(){
		return source;
	}

	public String getTime(){
		return time;
	}

	public String getType(){
		return type;
	}

	public void setAccuracy(int accuracy){
		this.accuracy = accuracy;
	}

	public void setAngle(int angle){
		this.angle = angle;
	}

	public void setCoordinates(List<Double> coordinates){
		this.coordinates = coordinates;
	}

	public void setCreatedTime(String createdTime){
		this.createdTime = createdTime;
	}

	public void setLatitude(double latitude){
		this.latitude = latitude;
	}

	public void setLongitude(double longitude){
		this.longitude = longitude;
	}

	public void setName(Object name){
		this.name = name;
	}

	public void setSource(Object source){
		this.source = source;
	}

	public void setTime(String time){
		this.time = time;
	}

	public void setType(String type){
		this.type = type;
	}
}
