/*
 * Reads SIM and subscriber identifiers from the Android telephony services and turns them into
 * SimModels entries that callers filter by operator. getAllSimInfo builds the list per slot
 * through SubscriptionManager and a reflective call to the per-subscription getSubscriberId(int),
 * then passes it through removeNullData. removeNoServiceOperator narrows that list further by
 * carrier name. Ready-slot flags and the active SIM count come from the TelephonyInfo singleton.
 * The identifier readers check READ_PHONE_STATE first; when it is missing or a call fails, they
 * return a fixed fallback string or a shorter or empty list.
 */
package com.quarizo.onestopkitchen.loginuser.loginnew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.quarizo.onestopkitchen.model.simUtils.SimModels;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

@SuppressLint("MissingPermission")
public class SimUtils {

    private void activeNetworkSim(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if(networkInfo != null){
            String networkType = "networkInfo : " + networkInfo.getSubtypeName();
        }
    }

    /**
     * Counts the slots TelephonyInfo marks ready (0, 1 or 2); those flags are captured on the
     * first TelephonyInfo.getInstance call in the process and are not re-read here.
     */
    public static int getActiveSimCount(Context context) {
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);

        return telephonyInfo.getSimCount();
    }


    /**
     * Returns the default subscriber id. It returns the fixed fallback string when permission is
     * missing, when the id is empty, or when any exception or error is thrown.
     */
    public static String getMsId(Context context) {
        String subscriberId = "123456789";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getSubscriberId is called twice, once for the emptiness check and once for the
                // returned value.
                if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSubscriberId())) {
                    return telephonyManager.getSubscriberId();
                } else {
                    return "123456789";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable t) {
            return "123456789";
        }
        return subscriberId;
    }

    /**
     * Collects subscriber ids per slot through the reflective getSubscriberId(int), passing each
     * slot's active subscription id. With one active subscription, only the slots TelephonyInfo
     * flags as ready are read; with two or more, slots 0 and 1 are both read. Any exception ends
     * collection and returns what was added so far, and missing permission gives an empty list.
     */
    public static List<String> getAllMsIDs(Context context) {
        List<String> msids = new ArrayList<>();
        //method to get device information using a reflection
        Method getSubId;

        try {

            getSubId = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 22) {

                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();

                        if (isSIM1Ready) {
                            msids.add((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                        }
                        if (isSIM2Ready) {
                            msids.add((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                        }
                    }
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        msids.add((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                        msids.add((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                    }
                } else {
                    // Before API 22 only the single default subscriber id is available, so the
                    // list holds one entry.
                    msids.add(getMsId(context));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msids;
    }

    /**
     * Follows the same pattern as getMsId but reads the SIM serial number, using the same fixed
     * fallback string for missing permission, empty values and errors.
     */
    public static String getSimID(Context context) {
        String simId = "123456789";

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimSerialNumber())) {
                    return telephonyManager.getSimSerialNumber();
                } else {
                    return "123456789";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "123456789";
        } catch (Throwable t) {
            return "123456789";
        }
        return simId;
    }

    /**
     * Gives the number of phone slots the device supports, not the number of inserted SIMs.
     */
    private int getTotSubscriptionApi23(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int msidsize = telephonyManager.getPhoneCount();
        return msidsize;
    }

    /**
     * Builds one SimModels per active subscription. simId comes from the ICCID, msids from the
     * subscriber id or from the ICCID when that is empty, and operator from the carrier name.
     * Returns between zero and two entries after removeNullData, and missing permission gives an
     * empty list.
     */
    public static ArrayList<SimModels> getAllSimInfo(Context context) {
        ArrayList<SimModels> simModelsArrays = new ArrayList<>();
        try {

            // This object is reused for both slots in the one-subscription branch, so when both
            // slots report ready the slot 1 values overwrite slot 0 and only one entry is added.
            SimModels simModels = new SimModels();

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 22) {
                    Method getSubId = TelephonyManager.class.getMethod("getSubscriberId", int.class);
                    SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                        if (isSIM1Ready) {
                            simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            // When the subscriber id is empty the ICCID is written to msids
                            // instead, so the entry still has a non-empty msids and survives
                            // removeNullData.
                            if (!TextUtils.isEmpty((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()))) {
                                simModels.setMsids((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                            } else {
                                simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            }
                            simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        }
                        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                        if (isSIM2Ready) {
                            simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            if (!TextUtils.isEmpty((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()))) {
                                simModels.setMsids((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                            } else {
                                simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            }
                            simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        }
                        simModelsArrays.add(simModels);
                    } else if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        simModels.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        if (!TextUtils.isEmpty((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()))) {
                            simModels.setMsids((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                        } else {
                            simModels.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        }

                        simModels.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        simModelsArrays.add(simModels);

                        SimModels simModelsTwo = new SimModels();

                        simModelsTwo.setSimId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        if (!TextUtils.isEmpty((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()))) {
                            simModelsTwo.setMsids((String) getSubId.invoke(telephonyManager, subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                        } else {
                            simModelsTwo.setMsids(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        }
                        simModelsTwo.setOperator(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        simModelsArrays.add(simModelsTwo);

                    }
                } else {
                    // Before API 22 there is no per-slot data, so a single entry uses the default
                    // SIM serial and subscriber id with operator "Unknown".
                    simModels.setSimId(getSimID(context));
                    simModels.setMsids(getMsId(context));
                    simModels.setOperator("Unknown");
                    simModelsArrays.add(simModels);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally hands back the filtered list even after an exception, holding
            // only the entries added before it.
            return removeNullData(simModelsArrays);
        }

    }

    /**
     * Keeps entries with non-empty simId, msids and operator whose carrier is neither "No service"
     * nor "Emergency calls only" in any case. The carrier must also contain the given operator
     * name, compared case-insensitively after trimming; for example, operator " abc" keeps a SIM
     * whose carrier is "ABC Mobile". An empty operator is replaced by a fixed default name, and
     * the result is a new list.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> simModels, String operator) {
        if (TextUtils.isEmpty(operator)) {
            operator = "Mpt";
        }
        ArrayList<SimModels> simModelsRemoveNoService = new ArrayList<>();
        for (SimModels sim : simModels) {
            if (sim != null && !TextUtils.isEmpty(sim.getSimId()) && !TextUtils.isEmpty(sim.getMsids()) && !TextUtils.isEmpty(sim.getOperator())) {

                if (!sim.getOperator().equalsIgnoreCase("No service") && !sim.getOperator().equalsIgnoreCase("Emergency calls only")) {
                    if (sim.getOperator().toLowerCase().trim().contains(operator.toLowerCase().trim())) {
                        simModelsRemoveNoService.add(sim);
                    }
                }
            }

        }
        return simModelsRemoveNoService;
    }


    /**
     * Fills a blank operator with "Unknown" before the completeness check, so only entries lacking
     * a simId or msids are dropped. For example, an entry with an ICCID and subscriber id but no
     * carrier name is kept as "Unknown".
     */
    private static ArrayList<SimModels> removeNullData(ArrayList<SimModels> simModels) {
        ArrayList<SimModels> simModelsRemoveNoService = new ArrayList<>();
        for (SimModels sim : simModels) {
            if (TextUtils.isEmpty(sim.getOperator())) {
                sim.setOperator("Unknown");
            }

            if (sim != null && !TextUtils.isEmpty(sim.getSimId()) && !TextUtils.isEmpty(sim.getMsids()) && !TextUtils.isEmpty(sim.getOperator())) {
                simModelsRemoveNoService.add(sim);
            }
        }
        return simModelsRemoveNoService;
    }


    /**
     * Returns the device's active subscriptions, or an empty list when READ_PHONE_STATE is not
     * granted.
     */
    public List<SubscriptionInfo> getTotalSubscriptionAPO(Context context) {
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return subscriptionManager.getActiveSubscriptionInfoList();
    }


}
