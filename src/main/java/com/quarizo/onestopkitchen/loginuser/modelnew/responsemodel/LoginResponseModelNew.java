package com.quarizo.onestopkitchen.loginuser.modelnew.responsemodel;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of Api.loginUser.
 */
public class LoginResponseModelNew extends BaseResponse {
}
