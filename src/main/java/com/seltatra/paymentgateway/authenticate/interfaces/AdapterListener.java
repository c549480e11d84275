/*
 * The callback between SelectCountryAdapter and the screen that owns it: the adapter inflates rows
 * with the returned context and passes a tapped row's country back.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import android.content.Context;

import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

/**
 * What SelectCountryAdapter needs from its owner: a context to inflate rows with, and where a
 * tapped country goes.
 */
public interface AdapterListener {
    Context getAppContext();

    void onItemClick(LocalCountryOperatorModel localCountryOperatorModel);
}
