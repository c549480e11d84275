/*
 * Gson request body with an amount as a double, an integer cash type and commission, and a
 * Location, written under the capitalised keys below. By default Gson leaves a null location out
 * of the output, while the numeric fields are always written, as 0 when unset.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel;

import com.google.gson.annotations.SerializedName;

public class CashInRequestModel{

	@SerializedName("Amount")
	private double amount;

	@SerializedName("CashType")
	private int cashType;

	@SerializedName("Commission")
	private int commission;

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

	public void setLocation(Location location){
		this.location = location;
	}
}
