/*
 * Holds the record nested under the "Data" key of LoginResponseModel. Gson fills each field by
 * reflection from the JSON key named in its @SerializedName, and callers read the values back
 * through plain getters and setters. No method checks or converts a value, so whatever the server
 * sends, including null for a missing key, reaches callers unchanged. The birth date arrives as
 * three separate integers rather than one string.
 */
package com.quarizo.onestopkitchen.loginuser.loginnewmodel.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    @Expose
    @SerializedName("City")
    private String city;
    @Expose
    @SerializedName("Country")
    private String country;
    /**
     * Boxed Integer rather than int, so a birth-date part missing from the JSON stays null instead
     * of reading as 0; callers that unbox it must check for null first.
     */
    @Expose
    @SerializedName("DateOfBirthDay")
    private Integer dateOfBirthDay;
    @Expose
    @SerializedName("DateOfBirthYear")
    private Integer dateOfBirthYear;
    /**
     * The key spells "Dateof" with a lowercase o, unlike the two neighbouring keys. Gson matches
     * names case-sensitively, so changing it to match them would leave this field null whenever
     * the server keeps its spelling.
     */
    @Expose
    @SerializedName("DateofBirthMonth")
    private Integer dateofBirthMonth;
    @Expose
    @SerializedName("DeviceID")
    private String deviceID;
    /**
     * Declared as Object, so Gson fills it with its generic tree types rather than the DeviceInfo
     * model: a map for a JSON object, a list for an array, a Double for a number, or a String.
     * Casting it needs a check of the runtime type first.
     */
    @Expose
    @SerializedName("DeviceInfo")
    private Object deviceInfo;
    /**
     * Boxed Boolean, so an absent key leaves null, and an unboxing test such as if
     * (getDisplayAvatar()) throws NullPointerException in that case.
     */
    @Expose
    @SerializedName("DisplayAvatar")
    private Boolean displayAvatar;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    /**
     * Kept as the raw integer from the server; nothing here maps it to a meaning, so code that
     * interprets it must agree with the server's numbering.
     */
    @Expose
    @SerializedName("MaritalStatus")
    private Integer maritalStatus;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("Mode")
    private String mode;
    @Expose
    @SerializedName("OtherEmail")
    private String otherEmail;
    @Expose
    @SerializedName("Password")
    private String password;
    @Expose
    @SerializedName("ProfilePictureUrl")
    private String profilePictureUrl;
    @Expose
    @SerializedName("Simid")
    private String simid;
    @Expose
    @SerializedName("State")
    private String state;
    @Expose
    @SerializedName("Token")
    private String token;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("ViberNumber")
    private String viberNumber;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public Integer getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    public Integer getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    /**
     * This getter and its setter keep the field's lowercase-o spelling. Gson reads fields directly
     * and never calls them, so they can be renamed without changing the JSON.
     */
    public Integer getDateofBirthMonth() {
        return dateofBirthMonth;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public Object getDeviceInfo() {
        return deviceInfo;
    }

    public Boolean getDisplayAvatar() {
        return displayAvatar;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMode() {
        return mode;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public String getPassword() {
        return password;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public String getSimid() {
        return simid;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getViberNumber() {
        return viberNumber;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateOfBirthDay(Integer dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public void setDateOfBirthYear(Integer dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    public void setDateofBirthMonth(Integer dateofBirthMonth) {
        this.dateofBirthMonth = dateofBirthMonth;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceInfo(Object deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDisplayAvatar(Boolean displayAvatar) {
        this.displayAvatar = displayAvatar;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public void setSimid(String simid) {
        this.simid = simid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViberNumber(String viberNumber) {
        this.viberNumber = viberNumber;
    }
}
