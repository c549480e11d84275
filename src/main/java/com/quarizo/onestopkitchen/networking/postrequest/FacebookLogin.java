package com.quarizo.onestopkitchen.networking.postrequest;

/**
 * Body of Api.loginUsingFaceBook.
 */
public class FacebookLogin {
}
