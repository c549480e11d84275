package com.quarizo.onestopkitchen.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

/**
 * Answer of shoppingcart/checkoutorderinformation: what the order will be, for the confirm step.
 */
public class CheckoutOrderSummaryResponse extends BaseResponse {

    @SerializedName("Items")
    private List<CartProduct> items;
    @SerializedName("OrderTotalResponseModel")
    private OrderTotalResponse orderTotalResponseModel;
    @SerializedName("BillingAddress")
    private BillingAddress billingAddress;
    /**
     * Where the chosen payment method pays to: the shop's wallet or merchant number.
     */
    @SerializedName("PaymentNumber")
    private String paymentNumber;

    public List<CartProduct> getItems() {
        return items;
    }

    public OrderTotalResponse getOrderTotalResponseModel() {
        return orderTotalResponseModel;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }
}
