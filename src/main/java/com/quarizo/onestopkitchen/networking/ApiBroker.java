/*
 * Starts network requests through Retrofit and hands each outcome to one ApiCallback. Each request
 * method stores the caller's integer id in whichApi and then enqueues the call with this object as
 * the callback. onResponse passes the body or error body back with that id, so the handler can
 * tell which request answered. Because whichApi is a single field read only when a response
 * arrives, an instance reports the id of the request started most recently on it, so each instance
 * should have one outstanding request at a time. Failures are reported as a localized message with
 * no id.
 */
package com.quarizo.onestopkitchen.networking;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.onestopkitchen.loginuser.model.RegisterRequestModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.requestmodel.login.LoginRequestModel;
import com.quarizo.onestopkitchen.model.AutoRegisterokDollar;
import com.quarizo.onestopkitchen.model.CustomerRegistrationInfo;
import com.quarizo.onestopkitchen.model.LoginData;
import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.filter.FilterRequestModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.Base64ImageRequest;
import unnamed.CartStore;
import unnamed.ApiCallback;
import unnamed.AppUtils;
import unnamed.AddressEntry;

/**
 * Implements Retrofit's raw Callback, so bodies are passed on as plain Objects with no type
 * information; the id is what tells the handler which model a body holds.
 */
public class ApiBroker implements Callback {

    private ApiCallback handler;
    private int whichApi = 0;
    /**
     * Shared client taken from the application when the broker is created; methods that need
     * another base URL build their own client through RetroClient.getDynamicUrlApi instead.
     */
    private Api api = MyApplication.getApi();

    public ApiBroker(ApiCallback handler) {
        this.handler = handler;
    }

    public void registration(int whichApi, RegisterRequestModel requestModel) {
        this.whichApi = whichApi;
        api.registerUser(requestModel).enqueue(this);

    }

    public void userLogin(int whichApi, LoginRequestModel requestModel) {
        this.whichApi = whichApi;
        api.loginUser(requestModel).enqueue(this);

    }

    public void userLoginOrRegister(int whichApi, LoginOrRegistrationModel requestModel) {
        this.whichApi = whichApi;
        api.loginOrRegister(requestModel).enqueue(this);

    }

    public void userRegister(int whichApi, LoginRequestModel requestModel) {
        this.whichApi = whichApi;
        api.loginRegister(requestModel).enqueue(this);

    }

    // Only records the request id; no call is made.
    public void checkSeltaTraUser(int whichApi, RegisterRequestModel requestModel) {
        this.whichApi = whichApi;
    }

    public void checkUserAlreadyRegister(int whichApi, HashMap map) {
        this.whichApi = whichApi;
    }

    public void getOtp(int whichApi, HashMap map) {
        this.whichApi = whichApi;
        // A fresh Api is built for this call against CartStore.BASE_URL_new rather than reusing
        // the api field.
        RetroClient.getDynamicUrlApi(CartStore.BASE_URL_new).getOtpStatus(map).enqueue(this);
    }

    public void getSubcategoryDetails(int whichApi, int subcategoryId) {
        this.whichApi = whichApi;
        api.getSubcategoryNew(subcategoryId).enqueue(this);
    }

    public void checkLoginApi(int whichApi, LoginData data) {
        this.whichApi = whichApi;
        api.performLogin(data).enqueue(this);
    }

    public void normalRegistrationLocal(int whichApi, CustomerRegistrationInfo registrationInfo) {
        this.whichApi = whichApi;
        api.preformRegistration(registrationInfo).enqueue(this);
    }

    public void getAvailableAddress(int whichApi) {
        this.whichApi = whichApi;
        api.getBillingAddress().enqueue(this);
    }

    public void localServerLogin(int whichApi, LoginData loginData) {
        this.whichApi = whichApi;
        // Sends the same performLogin request as checkLoginApi; only the id passed in tells the
        // two results apart.
        api.performLogin(loginData).enqueue(this);
    }

    public void categoryFilter(int whichApi, long categoryId) {
        this.whichApi = whichApi;
        api.getProductPriceList(categoryId).enqueue(this);
    }

    public void seltaTraAutoRegistration(int whichApi, AutoRegisterokDollar register) {
        this.whichApi = whichApi;
        api.seltaTraRegistration(register).enqueue(this);
    }

    public void getImageUrl(int whichAPi, Base64ImageRequest imageRequest) {
        this.whichApi = whichAPi;
        RetroClient.getDynamicUrlApi(CartStore.IMAGE_URL).GetMultiImageUrlByBase64String(imageRequest).enqueue(this);
    }

    public void getUserAddress(int whichApi) {
        this.whichApi = whichApi;
        // Sends the same billing-address request as getAvailableAddress; only the id tells their
        // results apart.
        api.getBillingAddress().enqueue(this);
    }

    public void getProfile(int whichApi, HashMap<String, String> map) {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(CartStore.PROFILE_URL).retrieveProfile(map).enqueue(this);
    }

    public void nearByCashInList(int whichApi, CashInRequestModel requestModel) {
        this.whichApi = whichApi;
        RetroClient.getDynamicUrlApi(CartStore.NEAR_BY_URL).nearByList(requestModel).enqueue(this);
    }

    public void nearByCashFilter(int whichApi, FilterRequestModel requestModel) {
        this.whichApi = whichApi;
        // Filter requests go to the same nearByList endpoint as nearByCashInList, with a
        // FilterRequestModel body instead of a CashInRequestModel.
        RetroClient.getDynamicUrlApi(CartStore.NEAR_BY_URL).nearByList(requestModel).enqueue(this);
    }

    public void loginApi(int whichApi, HashMap<String, String> map) {
        this.whichApi = whichApi;
        // Despite the method name, this enqueues forgetPasswordNew with the given map.
        api.forgetPasswordNew(map).enqueue(this);
    }

    public void addAddress(int whichApi, List<AddressEntry> entries) {
        this.whichApi = whichApi;
        api.addAddressNew(entries).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // isSuccessful is true only for HTTP codes 200 to 299; any other code, even one with a
        // JSON body, goes to onErrorBody as an unparsed error body.
        if (response.isSuccessful()) {
            handler.onSuccess(response.body(), whichApi);
        } else {
            handler.onErrorBody(response.errorBody(), whichApi);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The message depends only on connectivity as AppUtils reports it when the failure
        // arrives, so a timeout while online yields the "please try again" string.
        if (!AppUtils.isInternetConnected()) {
            handler.onFailure(MyApplication.getAppContext().getResources().getString(R.string.no_internet));
        } else {
            handler.onFailure(MyApplication.getAppContext().getResources().getString(R.string.please_try_again));
        }
    }
}
