/*
 * Registration body that builds a shop account from a user name plus the name, e-mail and gender
 * taken from a SeltaTraLoginInfo.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.seltatra.SeltaTraLoginInfo;

/**
 * Body of customer/registerfromokdollar (Api.seltaTraRegistration): a shop account for the
 * number, from the wallet app's account.
 */
public class AutoRegisterokDollar {

    @SerializedName("Username")
    private String username;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Email")
    private String email;
    @SerializedName("Gender")
    private String gender;

    /**
     * info must not be null. Its name goes into FirstName, and its e-mail and gender are copied
     * unchanged.
     */
    public AutoRegisterokDollar(String username, SeltaTraLoginInfo info) {
        this.username = username;
        firstName = info.getName();
        email = info.getEmail();
        gender = info.getGender();
    }
}
