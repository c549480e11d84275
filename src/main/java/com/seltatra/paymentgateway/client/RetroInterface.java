/*
 * Declares the Retrofit calls the gateway makes, each a POST whose body and reply are converted by
 * the Retrofit instance that creates the service. Four of the five take the full address through
 * @Url, so only appServerLoyaltyTransfer resolves its fixed path against that instance's base URL.
 */
package com.seltatra.paymentgateway.client;

import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.Trans_SuccessTransaction;
import com.seltatra.paymentgateway.authenticate.model.bonus_point.ViewBonusPointsDto;
import com.seltatra.paymentgateway.model.VerifyUserRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import com.google.gson.JsonObject;

public interface RetroInterface {

    // Login api method
    @POST
    Call<ResponseBody> getLoginPostData(@Url String  url ,
                                        @Body LoginModel loginuser);


    @POST("EarnypointTransfer")
    Call<GenericPaymentDto> appServerLoyaltyTransfer(@Body JsonObject cashInModelDto);

    @POST
    Call<GenericPaymentDto> getPayment(@Url String url,
                                       @Body Trans_SuccessTransaction paymentRequest);

    /**
     * The int goes out as a "position" request header alongside the VerifyUserRequest body.
     */
    @POST
    Call<JsonObject> getAgentRegOtpLoginPostData(@Header("position") int opPositionMode ,
                                                                 @Url String opUrl ,
                                                                 @Body VerifyUserRequest loginuser);

    @POST
    Call<ViewBonusPointsDto> getBonusPoints(@Url String url);
}
