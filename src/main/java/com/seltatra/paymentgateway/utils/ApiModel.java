package com.seltatra.paymentgateway.utils;

/**
 * getInstance selects the test server, whose URLs come from the "wallet.base.url" setting (a
 * server on this machine by default); setProductionServer switches to the production URLs.
 */
public class ApiModel {
    public static final String WALLET_BASE_URL = System.getProperty("wallet.base.url", "http://127.0.0.1:8384/WebServiceIpay/services/");
    public static ApiModel apiModel;
    public String BASE_APP_URL = "";

    public String BASE_URL = "";


    public static ApiModel getInstance() {

        if (apiModel == null) {
            apiModel = new ApiModel();
            apiModel.setTestServer();
        }
        return apiModel;
    }

    public void setProductionServer() {
        BASE_APP_URL = "https://app.paymentservice.example/RestService.svc/";
        BASE_URL = "https://gateway.paymentservice.example/WebServiceIpay/services/request";
    }

    public void setTestServer() {
        BASE_APP_URL = WALLET_BASE_URL + "RestService.svc/";
        BASE_URL = WALLET_BASE_URL + "request";

    }


}
