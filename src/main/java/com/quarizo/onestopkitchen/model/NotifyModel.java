package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * The answer to a notify-me request for a product that is out of stock.
 */
public class NotifyModel extends BaseResponse {
}
