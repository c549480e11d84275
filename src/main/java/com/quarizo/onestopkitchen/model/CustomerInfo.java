/*
 * Carries one customer's profile both ways: Gson fills it from the answer and writes it back as
 * the request body, so every field is bound to its JSON key by annotation and not by accessor
 * name. Screens read a profile, change fields through the setters, then send the same object. Some
 * fields have only a setter and some only a getter, so the accessors do not always come in pairs.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * The customer's profile, read from and saved to customer/info.
 */
public class CustomerInfo extends BaseResponse {

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Email")
    private String email;

    @SerializedName("Username")
    private String username;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("OtherMobileNumber")
    private String otherMobileNumber;

    @SerializedName("Gender")
    private String gender;

    /**
     * The birth date travels as three separate numbers (day, month, year), each 0 when its key is
     * missing. No range check is made here, so any int passes through.
     */
    @SerializedName("DateOfBirthDay")
    private int dateOfBirthDay;

    @SerializedName("DateOfBirthMonth")
    private int dateOfBirthMonth;

    @SerializedName("DateOfBirthYear")
    private int dateOfBirthYear;

    @SerializedName("Company")
    private String company;

    /**
     * Defaults to false when the key is absent, so a missing "Newsletter" reads the same as an
     * opt-out.
     */
    @SerializedName("Newsletter")
    private boolean newsletter;

    @SerializedName("ProfilePictureUrl")
    private String profilePictureUrl;

    @SerializedName("DisplayAvatar")
    private String displayAvatar;

    /**
     * Gson binds this through the field's annotation, so the boolean is read and written under
     * "IsDisplayEmail" even though its setter is named setIsDisplayEmail.
     */
    @SerializedName("IsDisplayEmail")
    private boolean isDisplayEmail;

    /**
     * Has a getter and no setter, so inside this type it only gets a value when Gson fills it from
     * JSON.
     */
    @SerializedName("Password")
    private String password;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOtherMobileNumber() {
        return otherMobileNumber;
    }

    public void setOtherMobileNumber(String otherMobileNumber) {
        this.otherMobileNumber = otherMobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    public void setDateOfBirthDay(int dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    public int getDateOfBirthMonth() {
        return dateOfBirthMonth;
    }

    public void setDateOfBirthMonth(int dateOfBirthMonth) {
        this.dateOfBirthMonth = dateOfBirthMonth;
    }

    public int getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    public void setDateOfBirthYear(int dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    /**
     * Company, newsletter and isDisplayEmail have setters here but no getters, so callers can
     * write these values into a request but cannot read them back through this type.
     */
    public void setCompany(String company) {
        this.company = company;
    }

    public void setNewsletter(boolean newsletter) {
        this.newsletter = newsletter;
    }

    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public String getDisplayAvatar() {
        return displayAvatar;
    }

    public void setDisplayAvatar(String displayAvatar) {
        this.displayAvatar = displayAvatar;
    }

    public void setIsDisplayEmail(boolean isDisplayEmail) {
        this.isDisplayEmail = isDisplayEmail;
    }

    public String getPassword() {
        return password;
    }
}
