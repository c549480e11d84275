/*
 * Gson request body that repeats the Amount, CashType, Commission and Location keys of
 * CashInRequestModel and adds a nested Filter. It does not extend that class, so the two share no
 * code and must be changed separately.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.filter;

import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.Location;

import com.google.gson.annotations.SerializedName;

public class FilterRequestModel{

	@SerializedName("Amount")
	private double amount;

	@SerializedName("CashType")
	private int cashType;

	@SerializedName("Commission")
	private int commission;

	/**
	 * When filter is null, Gson omits the Filter key entirely by default, which is not the same as
	 * sending a Filter with all flags false.
	 */
	@SerializedName("Filter")
	private Filter filter;

	@SerializedName("Location")
	private Location location;

	public double getAmount(){
		return amount;
	}

	public int getCashType(){
		return cashType;
	}

	public int getCommission(){
		return commission;
	}

	public Filter getFilter(){
		return filter;
	}

	public Location getLocation(){
		return location;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public void setCashType(int cashType){
		this.cashType = cashType;
	}

	public void setCommission(int commission){
		this.commission = commission;
	}

	public void setFilter(Filter filter){
		this.filter = filter;
	}

	public void setLocation(Location location){
		this.location = location;
	}
}
