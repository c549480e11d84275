/*
 * Serializable Gson model for one nearby agent record in NearbyResponseModel's Content list. It
 * holds identity, name and contact fields, business and category text, address parts, opening and
 * closing times, cash-in and cash-out flags, rating data and two locations. HomeLocation reuses
 * the request-side Location type, while CurrentLocation is the response-side class in this
 * package. Two extra fields, userLatitude and userLongitude, carry no annotation and are meant to
 * be filled through their setters. Dates and times stay as raw strings, and nothing here parses
 * them.
 */
package com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel;

import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.Location;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContentItem implements Serializable{

	@SerializedName("Address")
	private String address;

	@SerializedName("AgentType")
	private int agentType;

	@SerializedName("AppVersion")
	private String appVersion;

	@SerializedName("BusinessName")
	private String businessName;

	/**
	 * Primitive booleans, so a record whose JSON omits CashIn or CashOut reads false for that
	 * direction.
	 */
	@SerializedName("CashIn")
	private boolean cashIn;

	@SerializedName("CashOut")
	private boolean cashOut;

	@SerializedName("Category")
	private String category;

	@SerializedName("CellId")
	private String cellId;

	@SerializedName("CityName")
	private String cityName;

	/**
	 * OpeningTime and ClosingTime are stored as given, with no parsing and no check that closing
	 * comes after opening.
	 */
	@SerializedName("ClosingTime")
	private String closingTime;

	@SerializedName("Country")
	private String country;

	@SerializedName("CountryCode")
	private String countryCode;

	@SerializedName("CreatedBy")
	private String createdBy;

	@SerializedName("CreatedDate")
	private String createdDate;

	/**
	 * Points to CurrentLocation, which holds its own latitude and longitude separate from the user
	 * coordinates further down.
	 */
	@SerializedName("CurrentLocation")
	private CurrentLocation currentLocation;

	/**
	 * Typed Object, so Gson stores whatever JSON value arrives: a string, a Double, a map, a list
	 * or null.
	 */
	@SerializedName("DivisionName")
	private Object divisionName;

	@SerializedName("Email")
	private String email;

	@SerializedName("FirstName")
	private String firstName;

	/**
	 * Gender, AgentType and Type are plain ints with no value mapping in this class; an absent key
	 * gives 0.
	 */
	@SerializedName("Gender")
	private int gender;

	/**
	 * Uses the Location class from the request package, so a change to that class alters both
	 * request bodies and this response.
	 */
	@SerializedName("HomeLocation")
	private Location homeLocation;

	/**
	 * Id is a String here, unlike the int ids of the sub-menu models.
	 */
	@SerializedName("Id")
	private String id;

	/**
	 * The JSON keys are IsActive, IsDeleted, IsOpen and IsOpenAlways; the getters are named
	 * isIsActive and the like because the field names already begin with "is".
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("IsDeleted")
	private boolean isDeleted;

	@SerializedName("IsOpen")
	private boolean isOpen;

	@SerializedName("IsOpenAlways")
	private boolean isOpenAlways;

	@SerializedName("LastName")
	private String lastName;

	@SerializedName("Line1")
	private String line1;

	@SerializedName("Line2")
	private String line2;

	@SerializedName("MessageRequestRejectedTime")
	private String messageRequestRejectedTime;

	@SerializedName("ModifiedDate")
	private String modifiedDate;

	/**
	 * An int, so if the JSON holds a fractional balance, Gson throws a JsonSyntaxException instead
	 * of rounding it.
	 */
	@SerializedName("SeltaTraBalance")
	private int seltaTraBalance;

	@SerializedName("OpeningTime")
	private String openingTime;

	/**
	 * Password and UserName are typed Object and, like DivisionName, keep whatever JSON value type
	 * arrives.
	 */
	@SerializedName("Password")
	private Object password;

	@SerializedName("PhoneNumber")
	private String phoneNumber;

	/**
	 * Boxed Double, so getRating returns null when the key is missing or null, and unboxing that
	 * into a double throws a NullPointerException. In the same case TotalRateCount, an int, reads
	 * 0.
	 */
	@SerializedName("Rating")
	private Double rating;

	@SerializedName("State")
	private String state;

	@SerializedName("SubCategory")
	private String subCategory;

	@SerializedName("TotalRateCount")
	private int totalRateCount;

	@SerializedName("TownShipName")
	private String townShipName;

	/**
	 * Held as a String, like Id, so whatever format the server sends is kept unchanged.
	 */
	@SerializedName("TransactionId")
	private String transactionId;

	@SerializedName("Type")
	private int type;

	@SerializedName("UserName")
	private Object userName;

	private double userLatitude;
	private double userLongitude;


	public String getAddress(){
		return address;
	}

	public int getAgentType(){
		return agentType;
	}

	public String getAppVersion(){
		return appVersion;
	}

	public String getBusinessName(){
		return businessName;
	}

	public boolean isCashIn(){
		return cashIn;
	}

	public boolean isCashOut(){
		return cashOut;
	}

	public String getCategory(){
		return category;
	}

	public String getCellId(){
		return cellId;
	}

	public String getCityName(){
		return cityName;
	}

	public String getClosingTime(){
		return closingTime;
	}

	public String getCountry(){
		return country;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public String getCreatedBy(){
		return createdBy;
	}

	public String getCreatedDate(){
		return createdDate;
	}

	public CurrentLocation getCurrentLocation(){
		return currentLocation;
	}

	public Object getDivisionName(){
		return divisionName;
	}

	public String getEmail(){
		return email;
	}

	public String getFirstName(){
		return firstName;
	}

	public int getGender(){
		return gender;
	}

	public Location getHomeLocation(){
		return homeLocation;
	}

	public String getId(){
		return id;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public boolean isIsDeleted(){
		return isDeleted;
	}

	public boolean isIsOpen(){
		return isOpen;
	}

	public boolean isIsOpenAlways(){
		return isOpenAlways;
	}

	public String getLastName(){
		return lastName;
	}

	public String getLine1(){
		return line1;
	}

	public String getLine2(){
		return line2;
	}

	public String getMessageRequestRejectedTime(){
		return messageRequestRejectedTime;
	}

	public String getModifiedDate(){
		return modifiedDate;
	}

	public int getSeltaTraBalance(){
		return seltaTraBalance;
	}

	public String getOpeningTime(){
		return openingTime;
	}

	public Object getPassword(){
		return password;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public Double getRating(){
		return rating;
	}

	public String getState(){
		return state;
	}

	public String getSubCategory(){
		return subCategory;
	}

	public int getTotalRateCount(){
		return totalRateCount;
	}

	public String getTownShipName(){
		return townShipName;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public int getType(){
		return type;
	}

	public Object getUserName(){
		return userName;
	}

	/**
	 * Returns 0.0 until setUserLatitude is called, unless the JSON had a userLatitude key.
	 */
	public double getUserLatitude() {
		return userLatitude;
	}

	public double getUserLongitude() {
		return userLongitude;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setAgentType(int agentType){
		this.agentType = agentType;
	}

	public void setAppVersion(String appVersion){
		this.appVersion = appVersion;
	}

	public void setBusinessName(String businessName){
		this.businessName = businessName;
	}

	public void setCashIn(boolean cashIn){
		this.cashIn = cashIn;
	}

	public void setCashOut(boolean cashOut){
		this.cashOut = cashOut;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public void setCellId(String cellId){
		this.cellId = cellId;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	public void setClosingTime(String closingTime){
		this.closingTime = closingTime;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public void setCreatedBy(String createdBy){
		this.createdBy = createdBy;
	}

	public void setCreatedDate(String createdDate){
		this.createdDate = createdDate;
	}

	public void setCurrentLocation(CurrentLocation currentLocation){
		this.currentLocation = currentLocation;
	}

	public void setDivisionName(Object divisionName){
		this.divisionName = divisionName;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public void setGender(int gender){
		this.gender = gender;
	}

	public void setHomeLocation(Location homeLocation){
		this.homeLocation = homeLocation;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public void setIsDeleted(boolean isDeleted){
		this.isDeleted = isDeleted;
	}

	public void setIsOpen(boolean isOpen){
		this.isOpen = isOpen;
	}

	public void setIsOpenAlways(boolean isOpenAlways){
		this.isOpenAlways = isOpenAlways;
	}

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public void setLine1(String line1){
		this.line1 = line1;
	}

	public void setLine2(String line2){
		this.line2 = line2;
	}

	public void setMessageRequestRejectedTime(String messageRequestRejectedTime){
		this.messageRequestRejectedTime = messageRequestRejectedTime;
	}

	public void setModifiedDate(String modifiedDate){
		this.modifiedDate = modifiedDate;
	}

	public void setSeltaTraBalance(int seltaTraBalance){
		this.seltaTraBalance = seltaTraBalance;
	}

	public void setOpeningTime(String openingTime){
		this.openingTime = openingTime;
	}

	public void setPassword(Object password){
		this.password = password;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public void setRating(Double rating){
		this.rating = rating;
	}

	public void setState(String state){
		this.state = state;
	}

	public void setSubCategory(String subCategory){
		this.subCategory = subCategory;
	}

	public void setTotalRateCount(int totalRateCount){
		this.totalRateCount = totalRateCount;
	}

	public void setTownShipName(String townShipName){
		this.townShipName = townShipName;
	}

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public void setType(int type){
		this.type = type;
	}

	public void setUserName(Object userName){
		this.userName = userName;
	}

	/**
	 * Setting these does not touch currentLocation or homeLocation, so the three sets of
	 * coordinates stay independent.
	 */
	public void setUserLatitude(double userLatitude) {
		this.userLatitude = userLatitude;
	}

	public void setUserLongitude(double userLongitude) {
		this.userLongitude = userLongitude;
	}
}
