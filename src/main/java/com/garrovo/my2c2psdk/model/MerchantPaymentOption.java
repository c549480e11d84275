/*
 * Checks each payment kind against both the request's paymentOption and what the merchant details
 * provide, and reports the result from the constructor. The kinds are tested in a fixed order:
 * card, counter, bank, Samsung Pay. The list given to the listener is the same object that
 * getPaymentOptionList returns later.
 */
package com.garrovo.my2c2psdk.model;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.listeners.PaymentTypeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The payment options offered for one request: those the merchant supports (merchant details)
 * that the request's paymentOption allows.
 */
public class MerchantPaymentOption {

    private final ArrayList<PaymentTypeInfo> paymentOptionList = new ArrayList<>();

    public MerchantPaymentOption(My3DSActivity activity, MerchantInfo merchantInfo, My2c2pSDK sdk, PaymentTypeListener listener) {
        My2c2pSDK.PaymentOption option = sdk.paymentOption;
        Options options = merchantInfo.getOptions();

        // Card is offered for any card-type option and needs nothing from the merchant details.
        if (allows(option, My2c2pSDK.PaymentOption.FULL, My2c2pSDK.PaymentOption.CREDIT_CARD, My2c2pSDK.PaymentOption.INSTALLMENT,
                My2c2pSDK.PaymentOption.CREDIT_CARD_INSTALLMENT, My2c2pSDK.PaymentOption.MPU, My2c2pSDK.PaymentOption.UPOP,
                My2c2pSDK.PaymentOption.LOAN_CARD)) {
            paymentOptionList.add(new PaymentTypeInfo(My2c2pSDK.PaymentOption.CREDIT_CARD, activity.getString(R.string.my2c2pSDK_payment_type_card)));
        }
        // Counter needs a non-empty agent list. ONE_TWO_THREE allows both counter and bank, so
        // with agents and banks present it adds two entries.
        if (options != null && options.getAgentList() != null && !options.getAgentList().isEmpty()
                && allows(option, My2c2pSDK.PaymentOption.ONE_TWO_THREE, My2c2pSDK.PaymentOption.OVER_THE_COUNTER)) {
            paymentOptionList.add(new PaymentTypeInfo(My2c2pSDK.PaymentOption.OVER_THE_COUNTER, activity.getString(R.string.my2c2pSDK_payment_type_counter)));
        }
        if (options != null && options.getAgentBankList() != null && !options.getAgentBankList().isEmpty()
                && allows(option, My2c2pSDK.PaymentOption.ONE_TWO_THREE, My2c2pSDK.PaymentOption.BANK)) {
            paymentOptionList.add(new PaymentTypeInfo(My2c2pSDK.PaymentOption.BANK, activity.getString(R.string.my2c2pSDK_payment_type_bank)));
        }
        if (merchantInfo.getMobilePaymentInfo() != null && merchantInfo.getMobilePaymentInfo().getSamsungPayInfo() != null
                && allows(option, My2c2pSDK.PaymentOption.SAMSUNG_PAY)) {
            paymentOptionList.add(new PaymentTypeInfo(My2c2pSDK.PaymentOption.SAMSUNG_PAY, activity.getString(R.string.my2c2pSDK_payment_type_samsung_pay)));
        }

        // The listener runs before the constructor returns, with the list already complete.
        listener.onPaymentTypes(paymentOptionList);
    }

    /**
     * ALL allows every option; any other value only the ones listed.
     */
    private static boolean allows(My2c2pSDK.PaymentOption requested, My2c2pSDK.PaymentOption... options) {
        // A null request matches nothing, because ALL.equals(null) is false and no listed option
        // is null, so the list ends up empty.
        return My2c2pSDK.PaymentOption.ALL.equals(requested) || Arrays.asList(options).contains(requested);
    }

    public List<PaymentTypeInfo> getPaymentOptionList() {
        return paymentOptionList;
    }
}
