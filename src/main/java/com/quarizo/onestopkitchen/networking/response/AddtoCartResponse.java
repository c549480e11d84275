/*
 * Response for an add-to-cart call that adds a count, a force-redirect flag and a success flag to
 * BaseResponse, each with plain accessors.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class AddtoCartResponse  extends BaseResponse{
    private int Count;
    private boolean ForceRedirect;
    /**
     * Success is a primitive boolean, so it reads false unless it is set.
     */
    private boolean Success;

    public AddtoCartResponse() {
    }

    public int getCount() {
        return Count;
    }

    public boolean isForceRedirect() {
        return ForceRedirect;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setForceRedirect(boolean forceRedirect) {
        ForceRedirect = forceRedirect;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }
}
