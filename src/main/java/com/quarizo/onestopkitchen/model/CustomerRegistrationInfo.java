/*
 * Request body that Gson writes for registration. The form sets each field, and the date setter
 * fills all three date parts at once. There are no getters, so only serialization reads the
 * values.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/register, filled from RegisterFragment's form.
 */
public class CustomerRegistrationInfo {

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Email")
    private String email;

    @SerializedName("Username")
    private String username;

    @SerializedName("Gender")
    private String gender;

    /**
     * Stays 0 until setDateOfBirth runs, so a form that skips the date sends 0 for day, month and
     * year.
     */
    @SerializedName("DateOfBirthDay")
    private int dateOfBirthDay;

    @SerializedName("DateOfBirthMonth")
    private int dateOfBirthMonth;

    @SerializedName("DateOfBirthYear")
    private int dateOfBirthYear;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Stores the numbers as given. For example, (5, 3, 1990) sends DateOfBirthDay 5,
     * DateOfBirthMonth 3 and DateOfBirthYear 1990. Month numbering is up to the caller.
     */
    public void setDateOfBirth(int day, int month, int year) {
        this.dateOfBirthDay = day;
        this.dateOfBirthMonth = month;
        this.dateOfBirthYear = year;
    }
}
