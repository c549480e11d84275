package com.seltatra.paymentgateway.utils;

/**
 * Both URLs stay empty until setProductionServer or setTestServer is called; getInstance selects
 * neither.
 */
public class ApiModel {
    public static ApiModel apiModel;
    public String BASE_APP_URL = "";

    public String BASE_URL = "";


    public static ApiModel getInstance() {

        if (apiModel == null) {
            apiModel = new ApiModel();
        }
        return apiModel;
    }

    public void setProductionServer() {
        BASE_APP_URL = "https://app.paymentservice.example/RestService.svc/";
        BASE_URL = "https://gateway.paymentservice.example/WebServiceIpay/services/request";
    }

    public void setTestServer() {
        // The test endpoints use plain http.
        BASE_APP_URL = "http://203.0.113.10:8001/RestService.svc/";
        BASE_URL = "http://203.0.113.20:8090/WebServiceIpay/services/request";

    }


}
