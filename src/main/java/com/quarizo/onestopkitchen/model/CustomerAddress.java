/*
 * Holds one customer address as plain text fields: name, company, phone and fax numbers, email,
 * street lines, city, state or province, postal code, country, house, floor and room numbers, and
 * a rope colour, plus a lift flag. Each getter and setter reads or writes its field directly,
 * without validation or defaults. Identifiers such as Id, CityId, CountryId and StateProvinceId
 * are strings here, not numbers, so comparing them with numeric ids needs a conversion.
 */
package com.quarizo.onestopkitchen.model;

public class CustomerAddress {

    private String Address1;
    private String Address2;
    private String City;
    /**
     * City, country and state or province each keep both an id and a display name, and nothing
     * ties the two together. Setting one leaves the other unchanged, so they can disagree.
     */
    private String CityId;
    private String Company;
    private String CountryId;
    private String CountryName;
    private String Email;
    private String FaxNumber;
    private String FirstName;
    /**
     * FloorNo, HouseNo and RoomNo are free text, so any characters are stored exactly as given.
     */
    private String FloorNo;
    private String HouseNo;
    /**
     * When unset this is null rather than a numeric 0, so code that treats it as a number must
     * handle null first.
     */
    private String Id;
    /**
     * The only boolean field; it is false until set, while every string field starts as null. The
     * getter is isLiftOption() and the setter is setLiftOption(), without the Is prefix of the
     * field name.
     */
    private boolean IsLiftOption;
    private String LastName;
    private String PhoneNumber;
    private String RoomNo;
    private String RopeColor;
    private String StateProvinceId;
    private String StateProvinceName;
    private String ZipPostalCode;

    public String getAddress1() {
        return Address1;
    }

    public String getAddress2() {
        return Address2;
    }

    public String getCity() {
        return City;
    }

    public String getCityId() {
        return CityId;
    }

    public String getCompany() {
        return Company;
    }

    public String getCountryId() {
        return CountryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getEmail() {
        return Email;
    }

    public String getFaxNumber() {
        return FaxNumber;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFloorNo() {
        return FloorNo;
    }

    public String getHouseNo() {
        return HouseNo;
    }

    public String getId() {
        return Id;
    }

    public String getLastName() {
        return LastName;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public String getRopeColor() {
        return RopeColor;
    }

    public String getStateProvinceId() {
        return StateProvinceId;
    }

    public String getStateProvinceName() {
        return StateProvinceName;
    }

    public String getZipPostalCode() {
        return ZipPostalCode;
    }

    public boolean isLiftOption() {
        return IsLiftOption;
    }

    public void setAddress1(String address1) {
        Address1 = address1;
    }

    public void setAddress2(String address2) {
        Address2 = address2;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setFaxNumber(String faxNumber) {
        FaxNumber = faxNumber;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFloorNo(String floorNo) {
        FloorNo = floorNo;
    }

    public void setHouseNo(String houseNo) {
        HouseNo = houseNo;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public void setLiftOption(boolean liftOption) {
        IsLiftOption = liftOption;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public void setRopeColor(String ropeColor) {
        RopeColor = ropeColor;
    }

    public void setStateProvinceId(String stateProvinceId) {
        StateProvinceId = stateProvinceId;
    }

    public void setStateProvinceName(String stateProvinceName) {
        StateProvinceName = stateProvinceName;
    }

    public void setZipPostalCode(String zipPostalCode) {
        ZipPostalCode = zipPostalCode;
    }
}
