/*
 * Assembles the body of a registration request: the caller sets each field, nesting an Address
 * object, and Gson turns the fields into JSON under the keys named in @SerializedName. The setters
 * store the references they are given and the getters return them, so a list passed to setEmail
 * stays shared with the caller and later changes to it show up here.
 */
package com.quarizo.onestopkitchen.loginuser.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterRequestModel {
    @Expose
    @SerializedName("Address")
    private Address address;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    /**
     * The date of birth is one string here, in whatever format the caller builds, whereas the
     * login reply's Data splits it into three integers.
     */
    @Expose
    @SerializedName("DOB")
    private String dOB;
    @Expose
    @SerializedName("DeviceId")
    private String deviceId;
    /**
     * A list, so the JSON carries an array under "Email". An empty list is written as [], while a
     * null list is left out under Gson's default settings.
     */
    @Expose
    @SerializedName("Email")
    private List<String> email;
    @Expose
    @SerializedName("FaceBook")
    private String faceBook;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("SimId")
    private String simId;
    @Expose
    @SerializedName("Username")
    private String username;

    public Address getAddress() {
        return address;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDOB() {
        return dOB;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public List<String> getEmail() {
        return email;
    }

    public String getFaceBook() {
        return faceBook;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getSimId() {
        return simId;
    }

    public String getUsername() {
        return username;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(List<String> email) {
        this.email = email;
    }

    public void setFaceBook(String faceBook) {
        this.faceBook = faceBook;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
