package com.quarizo.onestopkitchen.loginuser.modelnew.error;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * An error answer of the login calls, as ApiBroker hands it on.
 */
public class CommonError extends BaseResponse {
}
