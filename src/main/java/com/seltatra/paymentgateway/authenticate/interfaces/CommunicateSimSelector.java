/*
 * A one-method callback through which the SIM chooser hands the details of the chosen SIM back to
 * its host.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import com.quarizo.onestopkitchen.model.simUtils.SimModels;

/**
 * Implemented by the activity that shows SelectSimSlot; receives the SIM the user picked.
 */
public interface CommunicateSimSelector {
    void dialogSelectClickListener(SimModels simModels);
}
