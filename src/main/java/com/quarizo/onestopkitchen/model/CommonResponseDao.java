package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of Api.getImageUrlByBase64String.
 */
public class CommonResponseDao extends BaseResponse {
}
