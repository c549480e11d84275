package com.quarizo.onestopkitchen.loginuser.modelnew.requestmodel.login;

/**
 * Body of the login and customer/register calls that take a user name and password (Api.loginUser, Api.loginRegister).
 */
public class LoginRequestModel {
}
