/*
 * Probes the SIM slots for device ids and ready state. It calls TelephonyManager methods that take
 * a slot index, found by name through reflection, and moves on from one method name to the next
 * when a call fails. getInstance does all the probing and stores the results on a new static
 * instance, which the getters and getSimCount then read. Without READ_PHONE_STATE the instance
 * keeps null ids and false ready flags.
 */
package com.seltatra.paymentgateway.utils.simUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

import androidx.core.content.ContextCompat;

public class TelephonyInfo {
    /**
     * Replaced on every getInstance call, so earlier callers keep their own unchanged object.
     */
    private static TelephonyInfo telephonyInfo;
    private String imeiSIM1;
    private String imeiSIM2;
    private boolean isSIM1Ready;
    private boolean isSIM2Ready;
    /**
     * Public and static, and reassigned on every getInstance call.
     */
    public static TelephonyManager telephonyManager;

    private TelephonyInfo() {
    }

    /**
     * Calls the named method that takes an int on the TelephonyManager, passing slotID, and
     * returns its result as a string, or null when the result is null. Any failure, including a
     * method that does not exist, is rethrown as PhoneMethodException carrying the method name,
     * which getInstance uses to try the next name.
     */
    private static String getDeviceIdBySlot(Context ctx,
                                            String predictedMethodName, int slotID) throws PhoneMethodException {
        String imei = null;

        TelephonyManager telephonyManager = (TelephonyManager) ctx
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass()
                    .getName());

            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method deviceIdMethod = telephonyClass.getMethod(predictedMethodName,
                    parameter);
            if (deviceIdMethod == null) {
                return null;
            }

            Object[] args = new Object[1];
            args[0] = slotID;
            Object deviceId = deviceIdMethod.invoke(telephonyManager, args);

            if (deviceId != null) {
                imei = deviceId.toString();
            }

        } catch (Exception e) {

            throw new PhoneMethodException(predictedMethodName);
        }

        return imei;

    }

    /**
     * The static field is cleared first, so every call builds a new instance and reads the ids and
     * slot states again.
     */
    public static TelephonyInfo getInstance(Context context) {
        telephonyInfo = null;
        if (telephonyInfo == null) {
            telephonyInfo = new TelephonyInfo();
            telephonyManager = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE));

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                // IMEI numbers
                String imeiSIM1 = null;
                try {
                    // A SecurityException here is swallowed and leaves the id null.
                    imeiSIM1 = telephonyManager.getDeviceId();
                } catch (SecurityException e) {

                }
                String imeiSIM2 = null;
                try {
                    // The Gemini-named method is tried first for both slots; an exception jumps to
                    // the getDeviceId(int) attempt, and if that also fails, whatever values were
                    // assigned before the failure are kept.
                    imeiSIM1 = getDeviceIdBySlot(context, "getDeviceIdGemini", 0);
                    imeiSIM2 = getDeviceIdBySlot(context, "getDeviceIdGemini", 1);

                } catch (PhoneMethodException e) {

                    try {
                        imeiSIM1 = getDeviceIdBySlot(context, "getDeviceId", 0);
                        imeiSIM2 = getDeviceIdBySlot(context, "getDeviceId", 1);

                    } catch (PhoneMethodException e1) {

                    }

                }

                telephonyInfo.imeiSIM1 = imeiSIM1;
                telephonyInfo.imeiSIM2 = imeiSIM2;

                // Slot 1 starts from the default card's state and slot 2 from false, so on a
                // device where neither per-slot method works at most one SIM reports ready.
                telephonyInfo.isSIM1Ready = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
                telephonyInfo.isSIM2Ready = false;

                try {
                    telephonyInfo.isSIM1Ready = getSIMStateBySlot(context,
                            "getSimStateGemini", 0);
                    telephonyInfo.isSIM2Ready = getSIMStateBySlot(context,
                            "getSimStateGemini", 1);
                } catch (PhoneMethodException e) {

                    try {
                        telephonyInfo.isSIM1Ready = getSIMStateBySlot(context,
                                "getSimState", 0);
                        telephonyInfo.isSIM2Ready = getSIMStateBySlot(context,
                                "getSimState", 1);
                    } catch (PhoneMethodException e1) {

                    }
                }
            }
        }
        return telephonyInfo;
    }

    /**
     * Makes the same reflective call as getDeviceIdBySlot and returns true only when the result,
     * parsed as an int, equals SIM_STATE_READY. A result that does not parse throws
     * NumberFormatException, which is also rethrown as PhoneMethodException.
     */
    private static boolean getSIMStateBySlot(Context context,
                                             String predictedMethodName, int slotID)
            throws PhoneMethodException {

        boolean isReady = false;

        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {

            Class<?> telephonyClass = Class.forName(telephonyManager.getClass()
                    .getName());

            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method simStateMethod = telephonyClass.getMethod(
                    predictedMethodName, parameter);

            if (simStateMethod == null) {
                return false;
            }

            Object[] args = new Object[1];
            args[0] = slotID;
            Object stateValue = simStateMethod.invoke(telephonyManager,
                    args);

            if (stateValue != null) {
                int simState = Integer.parseInt(stateValue.toString());
                if (simState == TelephonyManager.SIM_STATE_READY) {
                    isReady = true;
                }
            }
        } catch (Exception e) {

            throw new PhoneMethodException(predictedMethodName);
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
     * Based only on whether a slot 1 id was found, independent of the ready flags.
     */
    public boolean isDualSIM() {
        return imeiSIM2 != null;
    }

    /**
     * Signals that a named slot method could not be found or called; getInstance catches it to
     * move on to the next method name.
     */
    public static class PhoneMethodException extends Exception {

        public PhoneMethodException(String detailMessage) {
            super(detailMessage);
        }
    }


    /**
     * Example: slot 0 ready and slot 1 not ready gives 1, and both ready gives 2.
     */
    public int getSimCount() {
        if (isSIM1Ready() && isSIM2Ready()) {
            return 2;
        } else if (isSIM1Ready() || isSIM2Ready()) {
            return 1;
        } else
            return 0;
    }

    public boolean isSIM1Ready() {
        return isSIM1Ready;
    }

    public boolean isSIM2Ready() {
        return isSIM2Ready;
    }
}
