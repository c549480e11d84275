package com.quarizo.onestopkitchen.loginuser.loginnewmodel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.ui.activity.OfflineActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import unnamed.PreferenceService;

/**
 * Device, SIM and network details serialized to JSON, each field under the key given by its
 * SerializedName annotation. The class also holds the offline checks, which read InternetCheckin and may
 * start OfflineActivity from the application context.
 */
public class DeviceInfo {

    /**
     * Each SerializedName string is the exact wire name. Renaming a Java field leaves its key unchanged,
     * while editing a key string changes the name that is sent.
     */
    @Expose
    @SerializedName("VoiceMailNo")
    private String voiceMailNo;
    @Expose
    @SerializedName("SIMOperatorName")
    private String sIMOperatorName;
    @Expose
    @SerializedName("SIMOperator")
    private String sIMOperator;
    @Expose
    @SerializedName("SIMCountryIso")
    private String sIMCountryIso;
    @Expose
    @SerializedName("PhoneType")
    private String phoneType;
    @Expose
    @SerializedName("NetworkType")
    private String networkType;
    /**
     * The Integer and Boolean fields in this class are boxed, so an unset value stays null instead
     * of reading as 0 or false.
     */
    @Expose
    @SerializedName("NetworkSignal")
    private Integer networkSignal;
    @Expose
    @SerializedName("NetworkOperatorName")
    private String networkOperatorName;
    @Expose
    @SerializedName("NetworkOperator")
    private String networkOperator;
    @Expose
    @SerializedName("NetworkCountryIso")
    private String networkCountryIso;
    @Expose
    @SerializedName("Msid2")
    private String msid2;
    @Expose
    @SerializedName("Msid1")
    private String msid1;
    /**
     * Latitude and longitude are held as strings, not numbers, so their formatting is whatever the
     * caller set.
     */
    @Expose
    @SerializedName("Longitude")
    private String longitude;
    @Expose
    @SerializedName("LinkSpeed")
    private Integer linkSpeed;
    @Expose
    @SerializedName("Latitude")
    private String latitude;
    /**
     * This key keeps a lowercase "is" prefix, unlike every other key here, so it cannot be derived
     * from the getter or setter name.
     */
    @Expose
    @SerializedName("isNetworkRoaming")
    private Boolean isNetworkRoaming;
    /**
     * The field name is capitalised to match its key. Both offline checks unbox it, so it must be
     * set through setInternetCheckin before either runs, or a NullPointerException is thrown.
     */
    @Expose
    @SerializedName("InternetCheckin")
    private Boolean InternetCheckin;
    @Expose
    @SerializedName("IPAddress")
    private String iPAddress;
    @Expose
    @SerializedName("HiddenSSID")
    private Boolean hiddenSSID;
    @Expose
    @SerializedName("DeviceSoftwareVersion")
    private String deviceSoftwareVersion;
    @Expose
    @SerializedName("ConnectedNetworkType")
    private String connectedNetworkType;
    @Expose
    @SerializedName("Cellid")
    private String cellid;
    @Expose
    @SerializedName("BluetoothName")
    private String bluetoothName;
    @Expose
    @SerializedName("BluetoothAddress")
    private String bluetoothAddress;
    @Expose
    @SerializedName("BSSID")
    private String bSSID;
    @Expose
    @SerializedName("SSID")
    private String sSID;
    @Expose
    @SerializedName("NetworkID")
    private Integer networkID;
    @Expose
    @SerializedName("Simid1")
    private String simid1;
    @Expose
    @SerializedName("Simid2")
    private String simid2;
    @Expose
    @SerializedName("MACAddress")
    private String mACAddress;

    /**
     *
     * @return
     * The voiceMailNo
     */
    public String getVoiceMailNo() {
        return voiceMailNo;
    }

    /**
     *
     * @param voiceMailNo
     * The VoiceMailNo
     */
    public void setVoiceMailNo(String voiceMailNo) {
        this.voiceMailNo = voiceMailNo;
    }

    /**
     *
     * @return
     * The sIMOperatorName
     */
    public String getSIMOperatorName() {
        return sIMOperatorName;
    }

    /**
     *
     * @param sIMOperatorName
     * The SIMOperatorName
     */
    public void setSIMOperatorName(String sIMOperatorName) {
        this.sIMOperatorName = sIMOperatorName;
    }

    /**
     *
     * @return
     * The sIMOperator
     */
    public String getSIMOperator() {
        return sIMOperator;
    }

    /**
     *
     * @param sIMOperator
     * The SIMOperator
     */
    public void setSIMOperator(String sIMOperator) {
        this.sIMOperator = sIMOperator;
    }

    /**
     *
     * @return
     * The sIMCountryIso
     */
    public String getSIMCountryIso() {
        return sIMCountryIso;
    }

    /**
     *
     * @param sIMCountryIso
     * The SIMCountryIso
     */
    public void setSIMCountryIso(String sIMCountryIso) {
        this.sIMCountryIso = sIMCountryIso;
    }

    /**
     *
     * @return
     * The phoneType
     */
    public String getPhoneType() {
        return phoneType;
    }

    /**
     *
     * @param phoneType
     * The PhoneType
     */
    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     *
     * @return
     * The networkType
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     *
     * @param networkType
     * The NetworkType
     */
    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    /**
     *
     * @return
     * The networkSignal
     */
    public Integer getNetworkSignal() {
        return networkSignal;
    }

    /**
     *
     * @param networkSignal
     * The NetworkSignal
     */
    public void setNetworkSignal(Integer networkSignal) {
        this.networkSignal = networkSignal;
    }

    /**
     *
     * @return
     * The networkOperatorName
     */
    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    /**
     *
     * @param networkOperatorName
     * The NetworkOperatorName
     */
    public void setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
    }

    /**
     *
     * @return
     * The networkOperator
     */
    public String getNetworkOperator() {
        return networkOperator;
    }

    /**
     *
     * @param networkOperator
     * The NetworkOperator
     */
    public void setNetworkOperator(String networkOperator) {
        this.networkOperator = networkOperator;
    }

    /**
     *
     * @return
     * The networkCountryIso
     */
    public String getNetworkCountryIso() {
        return networkCountryIso;
    }

    /**
     *
     * @param networkCountryIso
     * The NetworkCountryIso
     */
    public void setNetworkCountryIso(String networkCountryIso) {
        this.networkCountryIso = networkCountryIso;
    }

    /**
     *
     * @return
     * The msid2
     */
    public String getMsid2() {
        return msid2;
    }

    /**
     *
     * @param msid2
     * The Msid2
     */
    public void setMsid2(String msid2) {
        this.msid2 = msid2;
    }

    /**
     *
     * @return
     * The msid1
     */
    public String getMsid1() {
        return msid1;
    }

    /**
     *
     * @param msid1
     * The Msid1
     */
    public void setMsid1(String msid1) {
        this.msid1 = msid1;
    }

    /**
     *
     * @return
     * The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     *
     * @param longitude
     * The Longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     *
     * @return
     * The linkSpeed
     */
    public Integer getLinkSpeed() {
        return linkSpeed;
    }

    /**
     *
     * @param linkSpeed
     * The LinkSpeed
     */
    public void setLinkSpeed(Integer linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    /**
     *
     * @return
     * The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     *
     * @param latitude
     * The Latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     *
     * @return
     * The isNetworkRoaming
     */
    public Boolean getIsNetworkRoaming() {
        return isNetworkRoaming;
    }

    /**
     *
     * @param isNetworkRoaming
     * The isNetworkRoaming
     */
    public void setIsNetworkRoaming(Boolean isNetworkRoaming) {
        this.isNetworkRoaming = isNetworkRoaming;
    }

    /**
     * Opens the offline screen when there is no internet connection.
     */
    public boolean getCheckInterNet(){

        // Unlike getInternetCheckin, this starts OfflineActivity on every offline call. It does
        // not check the foreground screen or the stored handled flag, so repeated calls start the
        // screen repeatedly.
        if (!InternetCheckin) {
            Intent intent = new Intent(MyApplication.getAppContext(),
                    OfflineActivity.class);
            // The application context is not an Activity, and Android refuses to start an activity
            // from such a context unless FLAG_ACTIVITY_NEW_TASK is set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getAppContext().startActivity(intent);
        }

        return InternetCheckin;
    }

    /**
     * Returns InternetCheckin, but also has side effects. When offline it may start
     * OfflineActivity, and when online it stores the online status. Calling it is therefore not a
     * plain read.
     */
    public Boolean getInternetCheckin() {

        // This lookup runs before the status test, so the running-task query happens on every
        // call, online or offline.
        String currentActivity= getCurrentActivityName();

        // InternetCheckin is unboxed here, so a null value throws before any screen logic runs.
        if (!InternetCheckin) {

            // Open the offline screen only once, unless it is already shown
            if (!currentActivity.equals(".ui.activity.OfflineActivity") && !PreferenceService.getInstance().isOfflineHandled()){


                // The offline status is stored as true before the screen is started, so it is
                // already recorded if startActivity throws.
                PreferenceService.getInstance().updateInternetStatus(MyApplication.getAppContext(), true);
                Intent intent = new Intent(MyApplication.getAppContext(),OfflineActivity.class);
                // This flag is needed for the same reason as in getCheckInterNet: the start comes
                // from the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
            }

        }else {

            // Online calls store false, replacing the true stored by the offline branch.
            PreferenceService.getInstance().updateInternetStatus(MyApplication.getAppContext(),false);
        }

        return InternetCheckin;
    }

    /**
     * Returns the short class name of the top activity in the first running task. Android gives
     * this name relative to the component's package, with a leading dot, when the class lives
     * under that package. That is the form compared against ".ui.activity.OfflineActivity" in
     * getInternetCheckin.
     */
    public String getCurrentActivityName(){

        ActivityManager am = (ActivityManager) MyApplication.getAppContext()
                .getSystemService(Context.ACTIVITY_SERVICE);

        // The first in the list of RunningTasks is always the foreground task.
        ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);

        // The get(0) call above throws IndexOutOfBoundsException if the task list comes back
        // empty, so this method has no empty-list fallback.
        String foregroundTaskPackageName = foregroundTaskInfo.topActivity.getShortClassName();

        return foregroundTaskPackageName;

    }


    /**
     *
     * @param internetCheckin
     * The InternetCheckin
     */
    public void setInternetCheckin(Boolean internetCheckin) {
        this.InternetCheckin = internetCheckin;
    }

    /**
     *
     * @return
     * The iPAddress
     */
    public String getIPAddress() {
        return iPAddress;
    }

    /**
     *
     * @param iPAddress
     * The IPAddress
     */
    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    /**
     *
     * @return
     * The hiddenSSID
     */
    public Boolean getHiddenSSID() {
        return hiddenSSID;
    }

    /**
     *
     * @param hiddenSSID
     * The HiddenSSID
     */
    public void setHiddenSSID(Boolean hiddenSSID) {
        this.hiddenSSID = hiddenSSID;
    }

    /**
     *
     * @return
     * The deviceSoftwareVersion
     */
    public String getDeviceSoftwareVersion() {
        return deviceSoftwareVersion;
    }

    /**
     *
     * @param deviceSoftwareVersion
     * The DeviceSoftwareVersion
     */
    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        this.deviceSoftwareVersion = deviceSoftwareVersion;
    }

    /**
     *
     * @return
     * The connectedNetworkType
     */
    public String getConnectedNetworkType() {
        return connectedNetworkType;
    }

    /**
     *
     * @param connectedNetworkType
     * The ConnectedNetworkType
     */
    public void setConnectedNetworkType(String connectedNetworkType) {
        this.connectedNetworkType = connectedNetworkType;
    }

    /**
     *
     * @return
     * The cellid
     */
    public String getCellid() {
        return cellid;
    }

    /**
     *
     * @param cellid
     * The Cellid
     */
    public void setCellid(String cellid) {
        this.cellid = cellid;
    }

    /**
     *
     * @return
     * The bluetoothName
     */
    public String getBluetoothName() {
        return bluetoothName;
    }

    /**
     *
     * @param bluetoothName
     * The BluetoothName
     */
    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    /**
     *
     * @return
     * The bluetoothAddress
     */
    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    /**
     *
     * @param bluetoothAddress
     * The BluetoothAddress
     */
    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    /**
     *
     * @return
     * The bSSID
     */
    public String getBSSID() {
        return bSSID;
    }

    /**
     *
     * @param bSSID
     * The BSSID
     */
    public void setBSSID(String bSSID) {
        this.bSSID = bSSID;
    }

    /**
     *
     * @return
     * The sSID
     */
    public String getSSID() {
        return sSID;
    }

    /**
     *
     * @param sSID
     * The SSID
     */
    public void setSSID(String sSID) {
        this.sSID = sSID;
    }

    /**
     *
     * @return
     * The networkID
     */
    public Integer getNetworkID() {
        return networkID;
    }

    /**
     *
     * @param networkID
     * The NetworkID
     */
    public void setNetworkID(Integer networkID) {
        this.networkID = networkID;
    }

    /**
     *
     * @return
     * The simid1
     */
    public String getSimid1() {
        return simid1;
    }

    /**
     *
     * @param simid1
     * The Simid1
     */
    public void setSimid1(String simid1) {
        this.simid1 = simid1;
    }

    /**
     *
     * @return
     * The simid2
     */
    public String getSimid2() {
        return simid2;
    }

    /**
     *
     * @param simid2
     * The Simid2
     */
    public void setSimid2(String simid2) {
        this.simid2 = simid2;
    }

    /**
     *
     * @return
     * The mACAddress
     */
    public String getMACAddress() {
        return mACAddress;
    }

    /**
     *
     * @param mACAddress
     * The MACAddress
     */
    public void setMACAddress(String mACAddress) {
        this.mACAddress = mACAddress;
    }

}
