/*
 * Thin wrapper that passes the parsing on to the NetworkOperatorModel singleton.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;

import com.quarizo.onestopkitchen.model.seltatra.NetworkOperatorModel;

import java.util.ArrayList;

/**
 * The countries and their dial codes, as NetworkOperatorModel reads them from the assets.
 */
public class LocalCountryParser {
    /**
     * Returns the singleton's list as it is; whether that list is cached or shared between calls
     * is decided in NetworkOperatorModel.
     */
    public ArrayList<NetworkOperatorModel> parseNetworkCountry(Context context) {
        return NetworkOperatorModel.getInstance().getListOfNetworkOperatorModel(context);
    }
}
