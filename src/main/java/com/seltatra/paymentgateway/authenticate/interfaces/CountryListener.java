/*
 * A one-method callback through which the country chooser returns the chosen country, with its
 * code, name and flag, to its host.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

/**
 * Implemented by the activity that hosts SelectCountryCode; receives the chosen country.
 */
public interface CountryListener {
    void onSelectedCountry(LocalCountryOperatorModel localCountryOperatorModel);
}
