/*
 * Describes one address as a flat set of strings that Gson writes into, and reads from, the JSON
 * object under the "Address" key of RegisterRequestModel. Every field is a String with a plain
 * getter and setter, so values such as floor or room numbers travel as text, and nothing is
 * checked or trimmed on the way in or out.
 */
package com.quarizo.onestopkitchen.loginuser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Under Gson's default settings, null fields are left out of the output, so any address part left
 * unset is absent from the written JSON rather than sent as null.
 */
public class Address {
    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    /**
     * This key is lowercase "country", while every other key here starts with a capital letter and
     * Data uses "Country". Gson matches names case-sensitively, so the other side must use exactly
     * this spelling.
     */
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("FloorNumber")
    private String floorNumber;
    @Expose
    @SerializedName("HouseBlockNo")
    private String houseBlockNo;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("RoomNumber")
    private String roomNumber;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Township")
    private String township;
    @Expose
    @SerializedName("VillageName")
    private String villageName;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountry() {
        return country;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getHouseBlockNo() {
        return houseBlockNo;
    }

    public String getName() {
        return name;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getState() {
        return state;
    }

    public String getTownship() {
        return township;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setHouseBlockNo(String houseBlockNo) {
        this.houseBlockNo = houseBlockNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
