/*
 * Request body holding a single e-mail under "Email". The value is fixed in the constructor, and
 * there are no accessors.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of customer/passwordrecovery: the e-mail address the recovery mail goes to.
 */
public class ForgetData {

    @SerializedName("Email")
    private String email;

    public ForgetData(String email) {
        this.email = email;
    }
}
