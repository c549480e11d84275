/*
 * Inherits OrderId and its accessors unchanged, adding no members of its own.
 */
package com.quarizo.onestopkitchen.model;

public class ConfirmAutorizeDotNetCheckoutResponse extends ConfirmPayPalCheckoutResponse {
}
