/*
 * Chooses which SIM identifier to use and decides whether the user must be asked to pick between
 * two SIMs. It bases both on the Android version, how many SIMs are ready and which carrier names
 * match a given operator. Both methods read SIM data through SimUtils, and each re-queries it on
 * every call. getSimid reads the stored slot index from PreferenceService in exactly the cases
 * where showAlertForTwoSimCard returns true.
 */
package com.quarizo.onestopkitchen.loginuser.loginnew;

import android.content.Context;
import android.os.Build;

import com.quarizo.onestopkitchen.model.simUtils.SimModels;

import java.util.ArrayList;

import unnamed.PreferenceService;

public class SimCardUtils {



   /**
    * Two ready SIMs give the simId field, which getAllSimInfo sets from the ICCID. A single SIM on
    * Android 10 and later gives the first entry's msids value instead. Every other case uses the
    * SIM serial from SimUtils.getSimID.
    */
   public static String getSimid(Context context, String operator){
        String simId;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {


            if (SimUtils.getActiveSimCount(context) > 1 && SimUtils.getAllSimInfo(context).size() > 1) {


                // Two or more SIMs match the operator, so the stored slot index picks the entry
                // from the unfiltered list; for example, slot 1 with two entries returns the
                // second SIM's id.
                if (SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(context), operator).size() > 1) {
                    int simSlot = PreferenceService.getInstance().getInt(PreferenceService.SIM_SLOT_KEY);
                    ArrayList<SimModels> simList = SimUtils.getAllSimInfo(context);
                    SimModels simModels = simList.get(simSlot);
                    simId = simModels.getSimId();

                } else if (SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(context), operator).size() > 0) {
                    // Exactly one SIM matches the operator, so it is used without consulting the
                    // stored slot.
                    ArrayList<SimModels> simList = SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(context), operator);
                    SimModels simModels = simList.get(0);
                    simId = simModels.getSimId();
                } else {

                    // No SIM matches the operator, so the stored slot index is applied to the full
                    // list, as in the first branch.
                    int simSlot = PreferenceService.getInstance().getInt(PreferenceService.SIM_SLOT_KEY);
                    ArrayList<SimModels> simList = SimUtils.getAllSimInfo(context);
                    SimModels simModels = simList.get(simSlot);
                    simId = simModels.getSimId();
                }
            } else {
                if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT && SimUtils.getAllSimInfo(context) != null) {


                    ArrayList<SimModels> simList = SimUtils.getAllSimInfo(context);
                    // Falls back to the default id when no SIM is listed
                    simId = "123456789";
                    for (SimModels simModel : simList) {
                        simId = simModel.getMsids();
                        break;
                    }


                } else {
                    simId = SimUtils.getSimID(context);
                }
            }


        } else {
            simId = SimUtils.getSimID(context);
        }
        return simId;
    }

    /**
     * Returns true only when at least two SIMs are ready and either several or none of them match
     * the operator, so the operator alone cannot single out one SIM. One match, fewer than two
     * SIMs, or an Android version below 5.1 gives false.
     */
    public static boolean showAlertForTwoSimCard(Context context, String operator) {
        boolean isAlerttwoSIM = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (SimUtils.getActiveSimCount(context) > 1 && SimUtils.getAllSimInfo(context).size() > 1) {
                if (SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(context), operator).size() > 1) {
                    isAlerttwoSIM = true;
                } else if (SimUtils.removeNoServiceOperator(SimUtils.getAllSimInfo(context), operator).size() > 0) {
                    isAlerttwoSIM = false;

                } else {
                    isAlerttwoSIM = true;

                }
            } else {
                isAlerttwoSIM = false;
            }
        } else {
            isAlerttwoSIM = false;
        }

        return isAlerttwoSIM;
    }
}
