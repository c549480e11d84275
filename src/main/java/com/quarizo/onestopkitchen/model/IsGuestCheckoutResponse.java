package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of checkout/opccheckoutforguest: whether a guest may check out.
 */
public class IsGuestCheckoutResponse extends BaseResponse {
}
