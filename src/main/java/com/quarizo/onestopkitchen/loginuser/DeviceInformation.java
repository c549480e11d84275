/*
 * Gathers telephony, Wi‑Fi, Bluetooth, connectivity and SIM subscriber details from Android system
 * services into a DeviceInfo object. getDeviceInfo is the only public method. It takes
 * MyApplication's instance as the Context and fills the model by calling each private reader once,
 * in a fixed order. Most readers wrap their service call in a try/catch and fall back to "", false
 * or 0. The two that check READ_PHONE_STATE return null when it is not granted.
 * getConnectedNetworkType and isNetworkConnected have no try/catch, so an exception there
 * propagates out of getDeviceInfo. Per-slot SIM and subscriber ids use slot-aware calls on Android
 * 5.1 and later, and each falls back to the literal "123456" if it throws.
 */
package com.quarizo.onestopkitchen.loginuser;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.quarizo.onestopkitchen.loginuser.loginnew.TelephonyInfo;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.DeviceInfo;

import java.lang.reflect.Method;

import unnamed.AppUtils;
import androidx.core.content.ContextCompat;

public class DeviceInformation {

    /**
     * Reports whether the connected Wi‑Fi network hides its SSID; any exception, including a
     * missing Wi‑Fi service, yields false.
     */
    private boolean getHiddenSSID(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo.getHiddenSSID();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Country code of the registered mobile network, or "" when the telephony lookup throws.
     */
    private String getNetworkCountryIso(Context mContext) {

        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getNetworkCountryIso();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }

    private String getIpAddress(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            int ipAddress = connectionInfo.getIpAddress();
            return android.text.format.Formatter.formatIpAddress(ipAddress);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the Wi‑Fi MAC address string as the platform reports it, or "" when the platform
     * returns null or the lookup throws.
     */
    @SuppressLint("HardwareIds")
    private String getMacAddress(Context mContext) {
        final String DEFAULT_MAC_ADDRESS = "";

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String mac;

            if (wifiInfo.getMacAddress() != null) {
                mac = wifiInfo.getMacAddress();
            } else {
                mac = "";
            }
            if (mac == null) {
                return DEFAULT_MAC_ADDRESS;
            } else {
                return mac;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Roaming state of the mobile network; false when the lookup throws.
     */
    private boolean isNetworkRoaming(Context mContext) {

        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            return tm.isNetworkRoaming();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String getNetworkOperator(Context context) {

        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);

            // Returns the MCC+MNC of
            // the registered network operator as a string.
            return mTelephonyManager.getNetworkOperator();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // "" on any exception, for example when the telephony service is absent.
        return "";
    }

    private String getSimCountryIso(Context context) {

        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);

            // Returns the ISO 3166-1 alpha-2 for
            // the SIM’s country code as a string.
            return mTelephonyManager.getSimCountryIso();
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Operator code of the SIM provider, or "" when the lookup throws.
     */
    private String getSimOperator(Context context) {

        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            return mTelephonyManager.getSimOperator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * BSSID of the connected access point as reported by WifiInfo, or "" when the lookup throws.
     */
    private String getBSSID(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo.getBSSID();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The platform may wrap the SSID in double quotes; the value is passed on unchanged.
     */
    private String getSSID(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo.getSSID();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Wi‑Fi network id from WifiInfo; an exception gives 0.
     */
    private int getNetworkId(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo.getNetworkId();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Current Wi‑Fi link speed from WifiInfo (in Mbps); 0 when the lookup throws.
     */
    private int getLinkSpeed(Context mContext) {

        try {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return connectionInfo.getLinkSpeed();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Local Bluetooth adapter name, or "" when there is no adapter, the name is null or the call
     * throws.
     */
    private String getBuletoothName(Context mContext) {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);

            if (bluetoothManager.getAdapter() != null) {
                if (bluetoothManager.getAdapter().getName() != null)
                    return bluetoothManager.getAdapter().getName();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Local Bluetooth adapter address, with the same "" fallbacks as the adapter name.
     */
    @SuppressLint("HardwareIds")
    private String getBluetoothAddress(Context mContext) {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);

            if (bluetoothManager.getAdapter() != null) {
                if (bluetoothManager.getAdapter().getAddress() != null)
                    return bluetoothManager.getAdapter().getAddress();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Three outcomes reach the caller: null without READ_PHONE_STATE, "" on an exception,
     * otherwise the platform value.
     */
    private String getDeviceSoftwareVersion(Context mContext) {

        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                return null;
            return tm.getDeviceSoftwareVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";


    }

    private String getNetworkOperatorName(Context context) {

        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            return mTelephonyManager.getNetworkOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Display name of the SIM provider, or "" when the lookup throws.
     */
    private String getSimOperatorName(Context context) {

        try {
            TelephonyManager mTelephonyManager = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            return mTelephonyManager.getSimOperatorName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Like getDeviceSoftwareVersion: null when READ_PHONE_STATE is missing and "" on an exception.
     */
    private String getVoiceMailNumber(Context context) {

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                return null;
            }
            return tm.getVoiceMailNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Groups radio technologies into generation labels: for example, EDGE gives "2G", HSPA gives
     * "3G" and LTE gives "4G". Any type not listed, including NETWORK_TYPE_UNKNOWN, gives
     * "Unknown".
     */
    private String getNetworkType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            int type = tm.getNetworkType();
            String typeString = "Unknown";
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    typeString = "2G";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    typeString = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    typeString = "4G";
                    break;
                default:
                    break;
            }
            return typeString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Wi‑Fi takes precedence: when both Wi‑Fi and mobile data are connected the result is "WIFI",
     * and "" means neither is connected.
     */
    private String getConnectedNetworkType(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWiFi = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        NetworkInfo mobileInfo = mConnectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean isMobileData = mobileInfo != null && mobileInfo.isConnected();
        if (isWiFi)
            return "WIFI";
        else if (isMobileData)
            return "NETWORK DATA";
        else
            return "";
    }

    /**
     * calculateSignalLevel with 5 levels maps the Wi‑Fi RSSI to a bar count from 0 (weakest) to 4
     * (strongest); 0 is also the fallback on an exception.
     */
    private int getNetworkSignal(Context context) {

        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return WifiManager.calculateSignalLevel(connectionInfo.getRssi(), 5);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Converts the phone type constant to a label; an unrecognised constant gives "".
     */
    private String getPhoneType(Context context) {

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            int phoneType = tm.getPhoneType();

            switch (phoneType) {
                case (TelephonyManager.PHONE_TYPE_CDMA):
                    return "CDMA";
                case (TelephonyManager.PHONE_TYPE_GSM):
                    return "GSM";
                case (TelephonyManager.PHONE_TYPE_NONE):
                    return "NONE";
                case (TelephonyManager.PHONE_TYPE_SIP):
                    return "SIP";
                default:
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Subscriber id for slotId 1 or 2, which map to SIM slot indexes 0 and 1. With fewer than two
     * active subscriptions, slot 1 gets the default subscriber id and slot 2 gets "". A missing
     * READ_PHONE_STATE permission or any exception gives "".
     */
    @SuppressLint("HardwareIds")
    private String getMsidNew(Context context, int slotId) {

        try {
            String msisdn1 = "";
            String msisdn2 = "";
            TelephonyManager mTelephonyManager;

            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // getSubscriberId(int) is not public, so it is looked up by reflection
                        Method getSubscriberId = TelephonyManager.class.getMethod("getSubscriberId", new Class[]{int.class});
                        SubscriptionManager localSubscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                        // With two or more active subscriptions, the result always has the form
                        // "first,second" with only the requested slot filled. For example, slot 1
                        // gives "ID," and slot 2 gives ",ID". A slot that TelephonyInfo reports
                        // as not ready stays empty.
                        if (localSubscriptionManager != null && localSubscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
                            boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
                            boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
                            if (isSIM1Ready && slotId == 1) {
                                SubscriptionInfo localSubscriptionInfo1 = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                                msisdn1 = (String) getSubscriberId.invoke(mTelephonyManager, new Object[]{localSubscriptionInfo1.getSubscriptionId()});
                            }

                            if (isSIM2Ready && slotId == 2) {
                                SubscriptionInfo localSubscriptionInfo2 = localSubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                                msisdn2 = (String) getSubscriberId.invoke(mTelephonyManager, new Object[]{localSubscriptionInfo2.getSubscriptionId()});
                                String secondSuffixed = msisdn1 + "  second";
                            }

                            // The comma join runs even when neither slot produced an id, so a
                            // dual‑SIM device always yields at least ",".
                            msisdn1 = msisdn1 + "," + msisdn2;
                        } else if (slotId == 1) {
                            msisdn1 = AppUtils.toSafeString(mTelephonyManager.getSubscriberId());
                        }

                    } else
                        return "";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            } else {
                // Before Android 5.1 there is no per-slot lookup, so the same default subscriber
                // id is returned whatever slotId is.
                msisdn1 = AppUtils.toSafeString(mTelephonyManager.getSubscriberId());
            }
            return msisdn1;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Only checks that an active network is reported, not whether it has finished connecting.
     */
    private boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return mConnectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Builds a new DeviceInfo on each call from the application context, filling telephony fields
     * first, then Wi‑Fi, Bluetooth and connectivity, and finally the four per-slot ids.
     */
    public DeviceInfo getDeviceInfo() {
        int sdkVersion = Build.VERSION.SDK_INT;
        MyApplication myApplication = MyApplication.getInstance();
        DeviceInfo deviceInfoModel = new DeviceInfo();

        deviceInfoModel.setDeviceSoftwareVersion(getDeviceSoftwareVersion(myApplication));
        deviceInfoModel.setNetworkCountryIso(getNetworkCountryIso(myApplication));
        deviceInfoModel.setNetworkOperator(getNetworkOperator(myApplication));
        deviceInfoModel.setNetworkOperatorName(getNetworkOperatorName(myApplication));
        deviceInfoModel.setNetworkType(getNetworkType(myApplication));
        deviceInfoModel.setPhoneType(getPhoneType(myApplication));
        deviceInfoModel.setSIMCountryIso(getSimCountryIso(myApplication));
        deviceInfoModel.setSIMOperator(getSimOperator(myApplication));
        deviceInfoModel.setSIMOperatorName(getSimOperatorName(myApplication));
        deviceInfoModel.setVoiceMailNo(getVoiceMailNumber(myApplication));

        //Wifi Information
        deviceInfoModel.setBSSID(getBSSID(myApplication));
        deviceInfoModel.setMACAddress(getMacAddress(myApplication));
        deviceInfoModel.setIPAddress(getIpAddress(myApplication));
        deviceInfoModel.setHiddenSSID(getHiddenSSID(myApplication));
        deviceInfoModel.setIsNetworkRoaming(isNetworkRoaming(myApplication));
        deviceInfoModel.setLinkSpeed(getLinkSpeed(myApplication));
        deviceInfoModel.setNetworkID(getNetworkId(myApplication));
        deviceInfoModel.setSSID(getSSID(myApplication));
        deviceInfoModel.setNetworkSignal(getNetworkSignal(myApplication));

        // Bluetooth
        deviceInfoModel.setBluetoothAddress(getBluetoothAddress(myApplication));
        deviceInfoModel.setBluetoothName(getBuletoothName(myApplication));
        deviceInfoModel.setConnectedNetworkType(getConnectedNetworkType(myApplication));
        deviceInfoModel.setCellid(AppUtils.getSafeAndroidId(myApplication));
        deviceInfoModel.setInternetCheckin(isNetworkConnected(myApplication));

        // Each per-slot id gets its own try block, so a failure in one leaves the others
        // unaffected and only that field gets the "123456" fallback.
        try {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // AppUtils is called with zero-based slot indexes 0 and 1, while getMsidNew below
                // takes slot numbers 1 and 2.
                deviceInfoModel.setSimid1(AppUtils.getAndroidIdForSlot(myApplication, 0));
            } else {
                deviceInfoModel.setSimid1(AppUtils.getAndroidId(myApplication));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            deviceInfoModel.setSimid1("123456");
        }
        try {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                deviceInfoModel.setSimid2(AppUtils.getAndroidIdForSlot(myApplication, 1));
            } else {
                deviceInfoModel.setSimid2(AppUtils.getAndroidId(myApplication));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            deviceInfoModel.setSimid2("123456");
        }
        try {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // On a dual‑SIM device this yields "ID," for slot 1 and ",ID" for slot 2,
                // following getMsidNew's combined format.
                deviceInfoModel.setMsid1(getMsidNew(myApplication, 1));
            } else {
                deviceInfoModel.setMsid1(AppUtils.getSubscriberId(myApplication));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            deviceInfoModel.setMsid1("123456");
        }
        // getMsidNew catches its own exceptions and returns "", so on Android 5.1 and later the
        // "123456" fallback here is reached only if something outside that method throws.
        try {
            if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                deviceInfoModel.setMsid2(getMsidNew(myApplication, 2));

            } else {
                deviceInfoModel.setMsid2(AppUtils.getSubscriberId(myApplication));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            deviceInfoModel.setMsid2("123456");
        }
        return deviceInfoModel;
    }
}
