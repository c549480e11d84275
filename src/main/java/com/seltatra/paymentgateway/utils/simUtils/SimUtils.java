/*
 * Gathers facts about the device's SIM cards through the Android telephony APIs: how many slots
 * report ready, the subscriber ids of active subscriptions, and per-card records of serial number,
 * subscriber id and carrier name. On API 22 and later the subscription paths ask
 * SubscriptionManager for the cards in slots 0 and 1, and they call the getSubscriberId(int)
 * overload by reflection. On older devices they fall back to the single-card TelephonyManager
 * getters. TelephonyInfo supplies the slot ready flags. The public methods that read SIM data
 * check READ_PHONE_STATE first, and the filter methods drop records that lack fields or report no
 * service.
 */
package com.seltatra.paymentgateway.utils.simUtils;

import android.Manifest;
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

public class SimUtils {

    private void activeNetworkSim(Context mContext) {
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            String network = "networkInfo : " + networkInfo.getSubtypeName();

        }
    }

    /**
     * Builds a fresh TelephonyInfo and returns 0, 1 or 2 from its two slot ready flags; without
     * READ_PHONE_STATE both flags stay false, so the result is 0.
     */
    public static int getActiveSimCount(Context mContext) {
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(mContext);

        return telephonyInfo.getSimCount();
    }

    /**
     * get the subscriber ids of the active sims
     */
    public static List<String> getAllMsIDs(Context ctx) {
        // Stays empty when the permission is missing; when an exception is thrown, any ids already
        // added are still returned.
        List<String> msIds = new ArrayList<>();
        try {
            // Looked up by reflection so that it can be called with a subscription id; if no such
            // method exists the lookup throws before the permission check and the catch returns an
            // empty list.
            Method subscriptionID = TelephonyManager.class.getMethod("getSubscriberId", int.class);
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return msIds;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager mSubscriptionManager = (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                // With exactly one active subscription, TelephonyInfo's ready flags decide which
                // slot's subscription is asked for its subscriber id, and both can add an entry
                // when both flags are true.
                if (mSubscriptionManager != null && mSubscriptionManager.getActiveSubscriptionInfoCount() == 1) { // one SIM

                    TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(ctx);
                    boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                    boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                    if (isSIM1Ready) {
                        msIds.add((String) subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                    }
                    if (isSIM2Ready) {
                        msIds.add((String) subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                    }
                }
                // Only slots 0 and 1 are read, so with more than two active subscriptions the
                // others are ignored; a null subscriber id is added to the list as a null entry.
                if (mSubscriptionManager != null && mSubscriptionManager.getActiveSubscriptionInfoCount() >= 2) { // two SIM
                    msIds.add((String) subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                    msIds.add((String) subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));
                }
            } else {
                // Before API 22 this adds exactly one entry, the getMsId result, which is
                // getMsId's initial string whenever no id can be read.
                msIds.add(SimUtils.getMsId(ctx));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msIds;
    }

    /**
     * get sim and msids informations
     */
    public static ArrayList<SimModels> getAllSimInfo(Context ctx) {
        // Records are added unfiltered and passed through removeNullData on return, so entries
        // with an empty sim id, msids or operator never reach the caller.
        ArrayList<SimModels> simModels = new ArrayList<>();
        try {
            // Used by the one-SIM branch and for slot 0 of the two-SIM branch; the two-SIM branch
            // creates a second model for slot 1.
            SimModels pSimModel = new SimModels();
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Method subscriptionID = TelephonyManager.class.getMethod("getSubscriberId", int.class);

                    SubscriptionManager mSubscriptionManager = (SubscriptionManager) ctx.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (mSubscriptionManager != null && mSubscriptionManager.getActiveSubscriptionInfoCount() == 1) { // one SIM

                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(ctx);
                        boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                        boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                        if (isSIM1Ready) {
                            pSimModel.setSimId(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                            // The subscriber id is preferred; when it is null or empty the card's
                            // ICCID is used as the msids value instead. Each invoke makes a new
                            // query, so the id may be read up to three times for the same slot.
                            if (subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())
                                    != null && !subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())
                                    .equals("")) {
                                pSimModel.setMsids((String)
                                        subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));
                            } else {
                                pSimModel.setMsids(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());

                            }

                            pSimModel.setOperator(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());
                        }
                        // Both slots write into the same model, so when both flags are true the
                        // slot 1 values replace those of slot 0 and only one record is added.
                        if (isSIM2Ready) {
                            pSimModel.setSimId(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                            if (subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())
                                    != null && !subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())
                                    .equals("")) {
                                pSimModel.setMsids((String)
                                        subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));

                            } else {
                                pSimModel.setMsids(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());

                            }

                            pSimModel.setOperator(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        }

                        simModels.add(pSimModel);

                    } else if (mSubscriptionManager != null && mSubscriptionManager.getActiveSubscriptionInfoCount() >= 2) { // two SIM


                        // Two or more active subscriptions give one record each for slots 0 and 1,
                        // filled the same way as in the one-SIM case, with the subscriber id first
                        // and the ICCID as the fallback.
                        pSimModel.setSimId(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());
                        if (subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())
                                != null && !subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId())
                                .equals("")) {
                            pSimModel.setMsids((String)
                                    subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId()));

                        } else {
                            pSimModel.setMsids(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId());

                        }

                        pSimModel.setOperator(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getCarrierName().toString());

                        simModels.add(pSimModel);

                        SimModels pSimModel1 = new SimModels();
                        pSimModel1.setSimId(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());
                        if (subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())
                                != null && !subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId())
                                .equals("")) {
                            pSimModel1.setMsids((String)
                                    subscriptionID.invoke(tm, mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId()));

                        } else {
                            pSimModel1.setMsids(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId());

                        }
                        pSimModel1.setOperator(mSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getCarrierName().toString());
                        simModels.add(pSimModel1);


                    }

                } else {
                    // Before API 22 one record is built from the single-card getters, and the
                    // operator is the literal Unknown, so the record is not dropped by
                    // removeNullData for an empty operator.
                    pSimModel.setSimId(SimUtils.getSimID(ctx));
                    pSimModel.setMsids(SimUtils.getMsId(ctx));
                    pSimModel.setOperator("Unknown");
                    simModels.add(pSimModel);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally yields the filtered list even when an exception stopped the
            // work part way, and it also discards that exception after it has been printed.
            return removeNullData(simModels);
        }

    }

    /**
     * This method is used to remove null data if there is null attribute in arraylist object.
     */
    private static ArrayList<SimModels> removeNullData(ArrayList<SimModels> simModels) {
        // Keeps, in their original order, only records whose sim id, msids and operator are all
        // non-empty, and skips null entries. Example: of a record with sim id A, msids B and
        // operator C and a second record with sim id A, empty msids and operator C, only the first
        // is kept.
        ArrayList<SimModels> simData = new ArrayList<>();
        for (SimModels simModels1 : simModels) {
            if (simModels1 == null || TextUtils.isEmpty(simModels1.getSimId()) || TextUtils.isEmpty(simModels1.getMsids()) || TextUtils.isEmpty(simModels1.getOperator())) {
                continue;
            } else {
                simData.add(simModels1);
            }
        }
        return simData;

    }

    /**
     * This method returns the subscriber id of the sim card, or a placeholder if it is not available.
     */
    public static String getMsId(Context ctx) {
        // Initial value, returned when the permission is missing, when the manager is null, when
        // the subscriber id is empty, or when any call throws.
        String strMsId = "123456789";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) ctx.getSystemService(
                            Context.TELEPHONY_SERVICE);

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // getSubscriberId is called twice, once for the emptiness test and once for the
                // value that is stored.
                if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSubscriberId())) {
                    strMsId = telephonyManager.getSubscriberId();

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally means this method never throws and always gives a non-null
            // string.
            return strMsId;
        }

    }

    /**
     * This method is used to get sim serial number from the sim device.
     */
    public static String getSimID(Context ctx) {
        // Initial value, returned when the permission is missing, when the manager is null, when
        // the serial number is empty, or when any call throws.
        String strSimId = "123456789";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) ctx.getSystemService(
                            Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // Reads the serial number of the card behind the default TelephonyManager only, so
                // on a dual-SIM device this covers a single card.
                if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimSerialNumber())) {
                    strSimId = telephonyManager.getSimSerialNumber();

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Returning from finally means this method never throws and always gives a non-null
            // string.
            return strSimId;
        }

    }


    /**
     * Returns the number of phone slots the device reports through getPhoneCount, which
     * TelephonyManager offers from API 23.
     */
    private int getTotSubscriptionApi23(Context mContext) {
        TelephonyManager tManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); // getting the telephony service

        return tManager.getPhoneCount(); // getting the number of radio-telephony devices supported
    }

    /**
     * Returns an empty list without the permission, and otherwise whatever
     * getActiveSubscriptionInfoList gives; SubscriptionManager.from needs API 22.
     */
    public List<SubscriptionInfo> getTotalSubscriptionAPO(Context mContext) {
        SubscriptionManager mSubscriptionManager = SubscriptionManager.from(mContext);
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return new ArrayList<>();
        }
        return mSubscriptionManager.getActiveSubscriptionInfoList();

    }


    /**
     * Applies the same completeness filter as removeNullData and also drops records whose operator
     * equals No service, compared without regard to case.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> simModels) {
        ArrayList<SimModels> simData = new ArrayList<>();
        for (SimModels simModels1 : simModels) {
            if (simModels1 == null || TextUtils.isEmpty(simModels1.getSimId()) || TextUtils.isEmpty(simModels1.getMsids()) || TextUtils.isEmpty(simModels1.getOperator()) || simModels1.getOperator().equalsIgnoreCase("No service")) {
                continue;
            } else {
                simData.add(simModels1);
            }
        }
        return simData;

    }

    /**
     * Keeps complete, in-service records whose operator name contains the given name after both
     * are lowercased and trimmed, and drops No service and Emergency calls only first; a null or
     * empty name is first replaced with the default name Mpt. Example: with the name abc, an
     * operator ABC Mobile becomes abc mobile, which contains abc, so it is kept.
     */
    public static ArrayList<SimModels> removeNoServiceOperator(ArrayList<SimModels> simModels, String OperatorName) {
        if (TextUtils.isEmpty(OperatorName)) OperatorName = "Mpt";
        ArrayList<SimModels> simData = new ArrayList<>();
        for (SimModels simModels1 : simModels) {
            if (simModels1 == null || TextUtils.isEmpty(simModels1.getSimId()) || TextUtils.isEmpty(simModels1.getMsids()) || TextUtils.isEmpty(simModels1.getOperator()) || simModels1.getOperator().equalsIgnoreCase("No service") || simModels1.getOperator().equalsIgnoreCase("Emergency calls only")) {
                continue;
            } else if (simModels1.getOperator().toLowerCase().trim().contains(OperatorName.toLowerCase().trim())) {
                simData.add(simModels1);
            }
        }
        return simData;
    }

}
