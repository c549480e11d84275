package com.quarizo.onestopkitchen.loginuser.loginnewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login or registration payload serialized to JSON, each field under the key from its SerializedName
 * annotation. Device details are nested as a DeviceInfo object under "DeviceInfo".
 */
public class LoginOrRegistrationModel {

    @Expose
    @SerializedName("UserLanguage")
    private String userLanguage;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("ViberNumber")
    private String viberNumber;
    /**
     * FloorNo, RoomNo and HouseNo keep capitalised field names. Their setters assign without
     * "this.", which only works while the field name differs in case from the parameter. If a
     * field is renamed to match its parameter, the setter needs "this.", or the assignment just
     * writes the parameter to itself.
     */
    @Expose
    @SerializedName("FloorNo")
    private String FloorNo;
    @Expose
    @SerializedName("RoomNo")
    private String RoomNo;
    @Expose
    @SerializedName("HouseNo")
    private String HouseNo;
    @Expose
    @SerializedName("Address1")
    private String address1;
    @Expose
    @SerializedName("Address2")
    private String address2;
    /**
     * City, State and Country are typed Object, so these fields accept any value. Readers must
     * check the runtime type before casting.
     */
    @Expose
    @SerializedName("City")
    private Object city;
    @Expose
    @SerializedName("State")
    private Object state;
    @Expose
    @SerializedName("Country")
    private Object country;
    @Expose
    @SerializedName("Mode")
    private String mode;
    /**
     * Token is also an Object, with the same need to check its runtime type before use.
     */
    @Expose
    @SerializedName("Token")
    private Object token;
    @Expose
    @SerializedName("Firstname")
    private String firstname;
    @Expose
    @SerializedName("Lastname")
    private String lastname;
    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("Password")
    private String password;
    /**
     * This key is spelled "DateofBirthMonth" with a lowercase "of", unlike "DateOfBirthDay" and
     * "DateOfBirthYear". Key strings are used exactly as written, so normalising this spelling
     * changes the name that is sent.
     */
    @Expose
    @SerializedName("DateofBirthMonth")
    private String dateofBirthMonth;
    @Expose
    @SerializedName("DateOfBirthDay")
    private String dateOfBirthDay;
    @Expose
    @SerializedName("DateOfBirthYear")
    private String dateOfBirthYear;
    @Expose
    @SerializedName("Gender")
    private String gender;
    /**
     * MaritalStatus and DisplayAvatar are boxed, so they stay null when never set, unlike
     * VersionCode.
     */
    @Expose
    @SerializedName("MaritalStatus")
    private Integer maritalStatus;
    @Expose
    @SerializedName("OtherEmail")
    private String otherEmail;
    @Expose
    @SerializedName("Simid")
    private String simid;
    @Expose
    @SerializedName("CountryCode")
    private String countryCode;
    @Expose
    @SerializedName("DeviceID")
    private String deviceID;
    @Expose
    @SerializedName("DisplayAvatar")
    private Boolean displayAvatar;
    @Expose
    @SerializedName("ProfilePictureUrl")
    private String profilePictureUrl;
    /**
     * A DeviceInfo nested under this key. It is null until setDeviceInfo is called.
     */
    @Expose
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;
    /**
     * VersionCode is a primitive int, so an unset version code reads as 0 rather than null. Its
     * capitalised name is what lets the setter below assign without "this.", as with FloorNo.
     */
    @Expose
    @SerializedName("VersionCode")
    private int VersionCode;

    public int getVersionCode() {
        return VersionCode;
    }

    public void setVersionCode(int versionCode) {
        VersionCode = versionCode;
    }

    public String getFloorNo() {
        return FloorNo;
    }

    public void setFloorNo(String floorNo) {
        FloorNo = floorNo;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    /**
     *
     * @return
     * The userLanguage
     */
    public String getUserLanguage() {
        return userLanguage;
    }

    /**
     *
     * @param userLanguage
     * The UserLanguage
     */
    public void setUserLanguage(String userLanguage) {
        this.userLanguage = userLanguage;
    }

    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     *
     * @param mobileNumber
     * The MobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     *
     * @return
     * The viberNumber
     */
    public String getViberNumber() {
        return viberNumber;
    }

    /**
     *
     * @param viberNumber
     * The ViberNumber
     */
    public void setViberNumber(String viberNumber) {
        this.viberNumber = viberNumber;
    }

    /**
     *
     * @return
     * The address1
     */
    public String getAddress1() {
        return address1;
    }

    /**
     *
     * @param address1
     * The Address1
     */
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    /**
     *
     * @return
     * The address2
     */
    public String getAddress2() {
        return address2;
    }

    /**
     *
     * @param address2
     * The Address2
     */
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     *
     * @return
     * The city
     */
    public Object getCity() {
        return city;
    }

    /**
     *
     * @param city
     * The City
     */
    public void setCity(Object city) {
        this.city = city;
    }

    /**
     *
     * @return
     * The state
     */
    public Object getState() {
        return state;
    }

    /**
     *
     * @param state
     * The State
     */
    public void setState(Object state) {
        this.state = state;
    }

    /**
     *
     * @return
     * The country
     */
    public Object getCountry() {
        return country;
    }

    /**
     *
     * @param country
     * The Country
     */
    public void setCountry(Object country) {
        this.country = country;
    }

    /**
     *
     * @return
     * The mode
     */
    public String getMode() {
        return mode;
    }

    /**
     *
     * @param mode
     * The Mode
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     *
     * @return
     * The token
     */
    public Object getToken() {
        return token;
    }

    /**
     *
     * @param token
     * The Token
     */
    public void setToken(Object token) {
        this.token = token;
    }

    /**
     *
     * @return
     * The firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     *
     * @param firstname
     * The Firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     *
     * @return
     * The lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     *
     * @param lastname
     * The Lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     *
     * @return
     * The username
     */
    public String getUsername() {
        return username;
    }

    /**
     *
     * @param username
     * The Username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     *
     * @return
     * The password
     */
    public String getPassword() {
        return password;
    }

    /**
     *
     * @param password
     * The Password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     *
     * @return
     * The dateofBirthMonth
     */
    public String getDateofBirthMonth() {
        return dateofBirthMonth;
    }

    /**
     *
     * @param dateofBirthMonth
     * The DateofBirthMonth
     */
    public void setDateofBirthMonth(String dateofBirthMonth) {
        this.dateofBirthMonth = dateofBirthMonth;
    }

    /**
     *
     * @return
     * The dateOfBirthDay
     */
    public String getDateOfBirthDay() {
        return dateOfBirthDay;
    }

    /**
     *
     * @param dateOfBirthDay
     * The DateOfBirthDay
     */
    public void setDateOfBirthDay(String dateOfBirthDay) {
        this.dateOfBirthDay = dateOfBirthDay;
    }

    /**
     *
     * @return
     * The dateOfBirthYear
     */
    public String getDateOfBirthYear() {
        return dateOfBirthYear;
    }

    /**
     *
     * @param dateOfBirthYear
     * The DateOfBirthYear
     */
    public void setDateOfBirthYear(String dateOfBirthYear) {
        this.dateOfBirthYear = dateOfBirthYear;
    }

    /**
     *
     * @return
     * The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     *
     * @param gender
     * The Gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     *
     * @return
     * The maritalStatus
     */
    public Integer getMaritalStatus() {
        return maritalStatus;
    }

    /**
     *
     * @param maritalStatus
     * The MaritalStatus
     */
    public void setMaritalStatus(Integer maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    /**
     *
     * @return
     * The otherEmail
     */
    public String getOtherEmail() {
        return otherEmail;
    }

    /**
     *
     * @param otherEmail
     * The OtherEmail
     */
    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    /**
     *
     * @return
     * The simid
     */
    public String getSimid() {
        return simid;
    }

    /**
     *
     * @param simid
     * The Simid
     */
    public void setSimid(String simid) {
        this.simid = simid;
    }

    /**
     *
     * @return
     * The countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     *
     * @param countryCode
     * The CountryCode
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     *
     * @return
     * The deviceID
     */
    public String getDeviceID() {
        return deviceID;
    }

    /**
     *
     * @param deviceID
     * The DeviceID
     */
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     *
     * @return
     * The displayAvatar
     */
    public Boolean getDisplayAvatar() {
        return displayAvatar;
    }

    /**
     *
     * @param displayAvatar
     * The DisplayAvatar
     */
    public void setDisplayAvatar(Boolean displayAvatar) {
        this.displayAvatar = displayAvatar;
    }

    /**
     *
     * @return
     * The profilePictureUrl
     */
    public String getProfilePictureUrl() {
        return profilePictureUrl;
    }

    /**
     *
     * @param profilePictureUrl
     * The ProfilePictureUrl
     */
    public void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    /**
     *
     * @return
     * The deviceInfo
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     *
     * @param deviceInfo
     * The DeviceInfo
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
