/*
 * Holds a snapshot of device, cellular, Wi-Fi and Bluetooth details as private fields with plain
 * getters and setters. No method here reads the device or checks a value; callers set each field
 * and read it back later. String fields start as empty strings and the numeric and boolean fields
 * start at 0 and false, so an unset field never reads as null.
 */
package com.quarizo.onestopkitchen.model.seltatra.model;

public class DeviceInformationModel {

    private String DeviceSoftwareVersion = "";

    /**
     * Cellular network and SIM details, all stored as text except NetworkID.
     */
    private String  NetworkCountryIso = "";
    private String  NetworkOperator = "";
    /**
     * Defaults to 0 when never set, which reads the same as a real value of 0.
     */
    private int     NetworkID;
    private String  NetworkOperatorName = "";
    private String  NetworkType = "";
    private String  PhoneType = "";
    private String  SIMCountryIso = "";
    private String  SIMOperator = "";
    private String  SIMOperatorName = "";

    /**
     * The field itself is named isNetworkRoaming, so the getter repeats that name and the setter
     * is setIsNetworkRoaming rather than setNetworkRoaming.
     */
    private boolean isNetworkRoaming;
    private String  VoiceMailNo = "";

    /**
     * A plain int with no range check; whatever the caller passes is stored unchanged, and an
     * unset value reads as 0.
     */
    private int     NetworkSignal;

    /**
     * Wi-Fi link details. LinkSpeed is the only number among them and HiddenSSID the only boolean;
     * an unset HiddenSSID reads as false.
     */
    private String  BSSID = "";
    private int     LinkSpeed;
    private String  MACAddress = "";
    private String  IPAddress = "";
    private boolean HiddenSSID;
    private String  SSID = "";

    /**
     * Bluetooth adapter details, kept as the text the caller supplies.
     */
    private String  BluetoothAddress = "";
    private String  BluetoothName = "";

    /**
     * Free text with no fixed set of values; nothing here ties it to NetworkType or PhoneType.
     */
    private String  ConnectedNetworkType = "";

    public String getBSSID() {
        return BSSID;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public String getConnectedNetworkType() {
        return ConnectedNetworkType;
    }

    public String getDeviceSoftwareVersion() {
        return DeviceSoftwareVersion;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public int getLinkSpeed() {
        return LinkSpeed;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public String getNetworkCountryIso() {
        return NetworkCountryIso;
    }

    public int getNetworkID() {
        return NetworkID;
    }

    public String getNetworkOperator() {
        return NetworkOperator;
    }

    public String getNetworkOperatorName() {
        return NetworkOperatorName;
    }

    public int getNetworkSignal() {
        return NetworkSignal;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public String getSIMCountryIso() {
        return SIMCountryIso;
    }

    public String getSIMOperator() {
        return SIMOperator;
    }

    public String getSIMOperatorName() {
        return SIMOperatorName;
    }

    public String getSSID() {
        return SSID;
    }

    public String getVoiceMailNo() {
        return VoiceMailNo;
    }

    public boolean isHiddenSSID() {
        return HiddenSSID;
    }

    public boolean isNetworkRoaming() {
        return isNetworkRoaming;
    }

    /**
     * Here and in the other setters whose parameter shares the field's exact name, the assignment
     * goes through this; otherwise it would only assign the parameter to itself.
     */
    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public void setBluetoothName(String bluetoothName) {
        BluetoothName = bluetoothName;
    }

    public void setConnectedNetworkType(String connectedNetworkType) {
        ConnectedNetworkType = connectedNetworkType;
    }

    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        DeviceSoftwareVersion = deviceSoftwareVersion;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        HiddenSSID = hiddenSSID;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setIsNetworkRoaming(boolean networkRoaming) {
        isNetworkRoaming = networkRoaming;
    }

    public void setLinkSpeed(int linkSpeed) {
        LinkSpeed = linkSpeed;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        NetworkCountryIso = networkCountryIso;
    }

    public void setNetworkID(int networkID) {
        NetworkID = networkID;
    }

    public void setNetworkOperator(String networkOperator) {
        NetworkOperator = networkOperator;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        NetworkOperatorName = networkOperatorName;
    }

    public void setNetworkSignal(int networkSignal) {
        NetworkSignal = networkSignal;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }

    public void setPhoneType(String phoneType) {
        PhoneType = phoneType;
    }

    public void setSIMCountryIso(String SIMCountryIso) {
        this.SIMCountryIso = SIMCountryIso;
    }

    public void setSIMOperator(String SIMOperator) {
        this.SIMOperator = SIMOperator;
    }

    public void setSIMOperatorName(String SIMOperatorName) {
        this.SIMOperatorName = SIMOperatorName;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        VoiceMailNo = voiceMailNo;
    }
}
