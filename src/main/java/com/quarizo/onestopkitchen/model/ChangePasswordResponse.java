/*
 * Adds nothing to BaseResponse; it only gives that response its own type.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class ChangePasswordResponse extends BaseResponse {
}
