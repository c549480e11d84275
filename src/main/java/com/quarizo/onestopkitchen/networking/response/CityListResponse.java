/*
 * Response whose Data field holds a list of AvailableCity entries.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.AvailableCity;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

/**
 * Data is modal came from successful cityResponse data set.
 */
public class CityListResponse extends BaseResponse {

    /**
     * Data is public as well as having accessors, so code can read or replace the list directly
     * without calling setData.
     */
    public List<AvailableCity> Data;

    public List<AvailableCity> getData() {
        return Data;
    }

    public void setData(List<AvailableCity> data) {
        Data = data;
    }
}
