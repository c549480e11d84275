/*
 * Reply carrying a list of AvailableState entries in Data, on top of BaseResponse's shared fields.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.AvailableState;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

public class StateListResponse extends BaseResponse{

	public List<AvailableState> getData()
	{
		return Data;
	}

	public void setData(List<AvailableState> data)
	{
		this.Data = data;
	}

	/**
	 * Public as well as reachable through the accessors, and null when the reply has no Data key.
	 */
	public List<AvailableState> Data;
}
