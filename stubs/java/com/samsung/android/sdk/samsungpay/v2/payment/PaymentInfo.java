// Stand-in for the Samsung Pay SDK's PaymentInfo (not served here): what the payment sheet is asked to show.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's PaymentInfo, which offers getters such as getMerchantId and getAmount, this one
 * keeps the built values with no way to read them back.
 */
public final class PaymentInfo {

    public enum PaymentProtocol {
        PROTOCOL_3DS
    }

    private final String merchantId;
    private final String merchantName;
    private final String orderNumber;
    private final PaymentProtocol paymentProtocol;
    private final List<SpaySdk.Brand> allowedCardBrands;
    private final boolean cardHolderNameEnabled;
    private final boolean recurringEnabled;
    private final Amount amount;

    private PaymentInfo(Builder builder) {
        merchantId = builder.merchantId;
        merchantName = builder.merchantName;
        orderNumber = builder.orderNumber;
        paymentProtocol = builder.paymentProtocol;
        allowedCardBrands = builder.allowedCardBrands;
        cardHolderNameEnabled = builder.cardHolderNameEnabled;
        recurringEnabled = builder.recurringEnabled;
        amount = builder.amount;
    }

    /** No sheet is ever shown here, so no billing address is ever entered. */
    public Address getBillingAddress() {
        return null;
    }

    public static class Builder {

        private String merchantId;
        private String merchantName;
        private String orderNumber;
        private PaymentProtocol paymentProtocol;
        private List<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
        private boolean cardHolderNameEnabled;
        private boolean recurringEnabled;
        private Amount amount;

        public Builder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol paymentProtocol) {
            this.paymentProtocol = paymentProtocol;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> brands) {
            this.allowedCardBrands = new ArrayList<>(brands);
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean enabled) {
            this.cardHolderNameEnabled = enabled;
            return this;
        }

        public Builder setRecurringEnabled(boolean enabled) {
            this.recurringEnabled = enabled;
            return this;
        }

        public Builder setAmount(Amount amount) {
            this.amount = amount;
            return this;
        }

        public PaymentInfo build() {
            return new PaymentInfo(this);
        }
    }

    /**
     * The SDK's Amount has getters such as getTotalPrice and getCurrencyCode, but here the five
     * price strings are kept and never read.
     */
    public static final class Amount {

        private final String currencyCode;
        private final String itemTotalPrice;
        private final String shippingPrice;
        private final String tax;
        private final String totalPrice;

        private Amount(Builder builder) {
            currencyCode = builder.currencyCode;
            itemTotalPrice = builder.itemTotalPrice;
            shippingPrice = builder.shippingPrice;
            tax = builder.tax;
            totalPrice = builder.totalPrice;
        }

        public static class Builder {

            private String currencyCode;
            private String itemTotalPrice;
            private String shippingPrice;
            private String tax;
            private String totalPrice;

            public Builder setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
                return this;
            }

            public Builder setItemTotalPrice(String itemTotalPrice) {
                this.itemTotalPrice = itemTotalPrice;
                return this;
            }

            public Builder setShippingPrice(String shippingPrice) {
                this.shippingPrice = shippingPrice;
                return this;
            }

            public Builder setTax(String tax) {
                this.tax = tax;
                return this;
            }

            public Builder setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
                return this;
            }

            public Amount build() {
                return new Amount(this);
            }
        }
    }

    /** A postal address on the payment sheet. */
    public static final class Address {

        /**
         * The constructor is private and empty, so no Address can exist here, whereas the SDK's
         * Address holds the address lines, city, postal code and the like, with getters to read
         * them.
         */
        private Address() {
        }
    }
}
