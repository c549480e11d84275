/*
 * Callback through which a login started from the cart reports its server result.
 */
package com.quarizo.onestopkitchen.loginuser.logindetails;

import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;

/**
 * The cart, told by LoginFragment how a login started from its checkout ended.
 */
public interface UserLoginRegisterListenerCart {
    /**
     * Gets the parsed login answer when the server accepted the login.
     */
    void loginSuccessFromServer(LoginResponseModel loginResponseModel);

    /**
     * Gets the message to show when the login failed.
     */
    void loginFailedFromServer(String message);
}
