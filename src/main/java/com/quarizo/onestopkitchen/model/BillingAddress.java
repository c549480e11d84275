/*
 * An address of the checkout forms, filled by Gson and Serializable so it can travel between
 * screens. Ids stay strings except the address's own id. The lift flag is boxed and read
 * null-safe. The template form of the object also carries the country and state choices in
 * AvailableCountry form.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A checkout address: a saved one of the billing form, or the form's new-address template, which
 * also carries the countries and states to choose from.
 */
public class BillingAddress implements Serializable {

    /**
     * A long id that is 0 when the key is missing, as for a new address.
     */
    @SerializedName("Id")
    private long id;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("CountryId")
    private String countryId;
    @SerializedName("CountryName")
    private String countryName;
    @SerializedName("StateProvinceId")
    private String stateProvinceId;
    @SerializedName("StateProvinceName")
    private String stateProvinceName;
    @SerializedName("City")
    private String city;
    @SerializedName("Address1")
    private String address1;
    @SerializedName("Address2")
    private String address2;
    @SerializedName("PhoneNumber")
    private String phoneNumber;
    @SerializedName("HouseNo")
    private String houseNo;
    @SerializedName("FloorNo")
    private String floorNo;
    @SerializedName("RoomNo")
    private String roomNo;
    @SerializedName("RopeColor")
    private String ropeColor;
    /**
     * Boxed so that a JSON null can be stored. Because a no-arg constructor exists, a missing key
     * keeps this false.
     */
    @SerializedName("IsLiftOption")
    private Boolean isLiftOption = false;
    /**
     * A primitive, so it is false when the key is missing.
     */
    @SerializedName("IsDeliveryAllowed")
    private boolean isDeliveryAllowed;
    @SerializedName("AvailableCountries")
    private List<AvailableCountry> availableCountries;
    /**
     * The states use AvailableCountry (Text and Value), the same shape as the country list.
     */
    @SerializedName("AvailableStates")
    private List<AvailableCountry> availableStates;

    /**
     * Needed so field defaults such as isLiftOption = false apply when the object is built.
     */
    public BillingAddress() {
    }

    /**
     * A list entry that only shows a label in the first address line, e.g. "add address".
     */
    public BillingAddress(String address1) {
        // Every other field stays null or zero.
        this.address1 = address1;
    }

    public long getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getStateProvinceId() {
        return stateProvinceId;
    }

    public String getStateProvinceName() {
        return stateProvinceName;
    }

    public String getCity() {
        return city;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRopeColor() {
        return ropeColor;
    }

    public Boolean getIsLiftOption() {
        // A JSON null becomes false, so callers never unbox a null.
        return isLiftOption != null && isLiftOption;
    }

    public boolean isDeliveryAllowed() {
        return isDeliveryAllowed;
    }

    public List<AvailableCountry> getAvailableCountries() {
        return availableCountries;
    }

    public List<AvailableCountry> getAvailableStates() {
        return availableStates;
    }
}
