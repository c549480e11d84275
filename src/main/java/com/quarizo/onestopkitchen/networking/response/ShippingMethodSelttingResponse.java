/*
 * Reuses BillingAddressSaveResponse unchanged as the reply type for setting a shipping method.
 */
package com.quarizo.onestopkitchen.networking.response;

public class ShippingMethodSelttingResponse extends BillingAddressSaveResponse {
}
