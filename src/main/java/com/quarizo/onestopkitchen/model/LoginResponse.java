package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of Api.performLogin and Api.loginUsingFaceBook.
 */
public class LoginResponse extends BaseResponse {
}
