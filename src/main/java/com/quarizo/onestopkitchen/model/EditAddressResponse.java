package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of customer/address/edit/{id}.
 */
public class EditAddressResponse extends BaseResponse {
}
