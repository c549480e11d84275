/*
 * Serializable bean for a user's login and profile data: SIM and device identifiers, credentials,
 * contact and social fields, personal details and a multi-part postal address. Each field has a
 * plain getter and setter with no checks, and every field starts as null.
 */
package com.quarizo.onestopkitchen.model.seltatra;

import java.io.Serializable;

public class SeltaTraLoginInfo implements Serializable {
    /**
     * simId, deviceId and registerdLang are set only through their setters; nothing here reads
     * them from the device.
     */
    private String simId;
    private String deviceId;
    private String registerdLang;
    /**
     * password here and passWord below are two separate fields with separate accessors,
     * getPassword and getPassWord, and setting one leaves the other unchanged.
     */
    private String password;

    /**
     * mobilNumber and countyCode are stored separately; nothing here joins them into a full
     * number.
     */
    private String mobilNumber;
    private String userName;
    private String passWord;
    private String name;
    private String email;
    /**
     * The field and its accessors are spelled countyCode; getCountry reads the separate Country
     * field.
     */
    private String countyCode;
    /**
     * Fields that start with a capital letter, such as FBEmailId, Country and RoomNumber, are
     * assigned in their setters without this, because the parameter names differ from them in
     * case.
     */
    private String FBEmailId;
    private String profilePicture;
    /**
     * dob and gender are free strings, and no format is enforced.
     */
    private String dob;
    private String gender;

    // Full address
    private String address1;
    /**
     * The address parts are independent strings; nothing combines them into one address.
     */
    private String address2;
    private String townShip;
    private String state;
    private String Country;
    private String villageName;
    private String RoomNumber;
    private String FloorNumber;
    private String HouseBlockNo;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFBEmailId() {
        return FBEmailId;
    }

    public String getFloorNumber() {
        return FloorNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getHouseBlockNo() {
        return HouseBlockNo;
    }

    public String getMobilNumber() {
        return mobilNumber;
    }

    public String getName() {
        return name;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getPassword() {
        return password;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRegisterdLang() {
        return registerdLang;
    }

    public String getRoomNumber() {
        return RoomNumber;
    }

    public String getSimId() {
        return simId;
    }

    public String getState() {
        return state;
    }

    public String getTownShip() {
        return townShip;
    }

    public String getUserName() {
        return userName;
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
        Country = country;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFBEmailId(String fBEmailId) {
        FBEmailId = fBEmailId;
    }

    public void setFloorNumber(String floorNumber) {
        FloorNumber = floorNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouseBlockNo(String houseBlockNo) {
        HouseBlockNo = houseBlockNo;
    }

    public void setMobilNumber(String mobilNumber) {
        this.mobilNumber = mobilNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRegisterdLang(String registerdLang) {
        this.registerdLang = registerdLang;
    }

    public void setRoomNumber(String roomNumber) {
        RoomNumber = roomNumber;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTownShip(String townShip) {
        this.townShip = townShip;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

}
