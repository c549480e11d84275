package com.quarizo.onestopkitchen.model;

/**
 * Body of Api.performLogin.
 */
public class LoginData {
}
