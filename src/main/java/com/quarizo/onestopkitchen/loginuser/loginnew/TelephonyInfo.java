/*
 * Holds per-slot device ids and SIM-ready flags for up to two SIM slots, computed once and cached
 * in a static singleton. On its first call, getInstance fills the instance by trying
 * vendor-specific and then standard TelephonyManager methods through reflection for slots 0 and 1.
 * When both attempts fail, it keeps the single-SIM values. getSimCount and the ready flags then
 * serve SimUtils without querying the system again, so later SIM state changes are not seen within
 * the same process.
 */
package com.quarizo.onestopkitchen.loginuser.loginnew;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import androidx.core.content.ContextCompat;

@SuppressLint("MissingPermission")
public class TelephonyInfo {
    private static TelephonyInfo telephonyInfo;
    /**
     * Set on the first getInstance call and shared by every caller through the static field.
     */
    public static TelephonyManager telephonyManager;
    private String imeiSIM1;
    private String imeiSIM2;
    private boolean isSIM1Ready;
    private boolean isSIM2Ready;

    private TelephonyInfo() {
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getDeviceIdBySlot(Context context, String methodName, int slotID) throws GeminiMethodNotFoundException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            @SuppressLint("PrivateApi") Method deviceIdMethod;
            deviceIdMethod = Class.forName(telephony.getClass().getName()).getMethod(methodName, Integer.TYPE);
            if (deviceIdMethod == null) {
                return null;
            }
            Object obs = deviceIdMethod.invoke(telephony, slotID);
            if (obs != null) {
                imei = obs.toString();
            }
            return imei;
        } catch (Exception e) {
            throw new GeminiMethodNotFoundException(methodName);
        }
    }

    public static TelephonyInfo getInstance(Context context) {
        // Only the first call does any work. If READ_PHONE_STATE is not granted at that moment,
        // the instance keeps null ids and false flags for the life of the process.
        if (telephonyInfo == null) {

            telephonyInfo = new TelephonyInfo();

            telephonyManager = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE));

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // ANDROID_ID is the first value for slot 0, and getDeviceId is tried only when it
                // is null; a SecurityException there leaves the value null.
                String imeiSIM1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (imeiSIM1 == null) {
                    try {
                        imeiSIM1 = telephonyManager.getDeviceId();
                    } catch (SecurityException e) {

                    }
                }

                telephonyInfo.imeiSIM1 = imeiSIM1;
                telephonyInfo.imeiSIM2 = null;

                // If slot 0 succeeds but slot 1 throws, slot 0 is already overwritten before the
                // fallback name retries both slots. If every attempt fails, the values set above
                // remain.
                try {
                    telephonyInfo.imeiSIM1 = getDeviceIdBySlot(context, "getDeviceIdGemini", 0);
                    telephonyInfo.imeiSIM2 = getDeviceIdBySlot(context, "getDeviceIdGemini", 1);
                } catch (GeminiMethodNotFoundException e) {

                    try {
                        telephonyInfo.imeiSIM1 = getDeviceIdBySlot(context, "getDeviceId", 0);
                        telephonyInfo.imeiSIM2 = getDeviceIdBySlot(context, "getDeviceId", 1);
                    } catch (GeminiMethodNotFoundException e1) {
                        //Call here for next manufacturer's predicted method name if you wish
                    }
                }

                // getSimState without a slot describes the default SIM, so it only seeds slot 0
                // until the per-slot calls succeed.
                telephonyInfo.isSIM1Ready = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
                telephonyInfo.isSIM2Ready = false;

                try {
                    telephonyInfo.isSIM1Ready = getSIMStateBySlot(context, "getSimStateGemini", 0);
                    telephonyInfo.isSIM2Ready = getSIMStateBySlot(context, "getSimStateGemini", 1);
                } catch (GeminiMethodNotFoundException e) {

                    try {
                        telephonyInfo.isSIM1Ready = getSIMStateBySlot(context, "getSimState", 0);
                        telephonyInfo.isSIM2Ready = getSIMStateBySlot(context, "getSimState", 1);
                    } catch (GeminiMethodNotFoundException e1) {
                        //Call here for next manufacturer's predicted method name if you wish
                    }
                }

            }
        }

        return telephonyInfo;
    }

    /**
     * Uses the same reflective lookup as getDeviceIdBySlot, then parses the result from its string
     * form and compares it with SIM_STATE_READY. Any other state, or a null result, gives false.
     */
    private static boolean getSIMStateBySlot(Context context, String methodName, int slotID) throws GeminiMethodNotFoundException {

        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        boolean isReady = false;

        try {

            Method simStateMethod =
                    Class.forName(telephony.getClass().getName()).getMethod(methodName, new Class[]{int.class});
            if (simStateMethod == null) {
                return false;
            }
            Object obs = simStateMethod.invoke(telephony, new Object[]{slotID});


            if (obs != null) {
                int simState = Integer.parseInt(obs.toString());

                if (simState == TelephonyManager.SIM_STATE_READY) {
                    isReady = true;
                }
            }
        } catch (Exception e) {
            throw new GeminiMethodNotFoundException(methodName);
        }

        return isReady;

    }

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }

    /**
     * Maps the two cached flags to 2 when both are ready, 1 when either is, and 0 otherwise.
     */
    public int getSimCount() {

        if (isSIM1Ready() && isSIM2Ready()) {
            return 2;
        } else if (isSIM1Ready() || isSIM2Ready()) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * True when a device id was found for slot 1, regardless of whether a SIM is ready there.
     */
    public boolean isDualSIM() {
        return imeiSIM2 != null;
    }

    public boolean isSIM1Ready() {
        return isSIM1Ready;
    }

    public boolean isSIM2Ready() {
        return isSIM2Ready;
    }

    /**
     * Signals that a named slot method could not be found or called; the message is the method
     * name.
     */
    public static class GeminiMethodNotFoundException extends Exception {
        private static final long serialVersionUID = -996812356902545308L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
}
