/*
 * Callbacks for list rows that report item, delete and send taps with a key and a port; delete and
 * send also pass the row position.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

/**
 * Generic list callbacks; SelectCountryCode implements them with empty bodies.
 */
public interface ClickListeners {
    void retrieveInternet(int success);

    <T> void onItemClick(T key, int port);

    <T> void onDeleteClicked(T key, int port, int position);

    <T> void onSendClicked(T key, int port, int position);
}
