/*
 * Declares no members of its own, so everything it carries comes from BaseResponse.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class AddAddressResponse extends BaseResponse {



}
