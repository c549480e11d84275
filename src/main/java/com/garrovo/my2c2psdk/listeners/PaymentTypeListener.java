package com.garrovo.my2c2psdk.listeners;

import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;

public interface PaymentTypeListener {
    void onPaymentTypes(ArrayList<PaymentTypeInfo> paymentTypes);
}
