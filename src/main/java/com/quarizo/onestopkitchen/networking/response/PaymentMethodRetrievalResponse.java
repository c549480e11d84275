package com.quarizo.onestopkitchen.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.PaymentMethod;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

/**
 * Answer of checkout/checkoutgetpaymentmethod: the payment methods the checkout offers.
 */
public class PaymentMethodRetrievalResponse extends BaseResponse {

    @SerializedName("PaymentMethods")
    private List<PaymentMethod> paymentMethods;

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
