package com.quarizo.onestopkitchen.loginuser.modelnew.requestmodel.login;

import unnamed.yg2;

/**
 * Fields are filled one by one through setters, and nothing here validates them. Any String left
 * unset stays null.
 */
public class DeviceInfo {

    @yg2("BSSID")
    private String BSSID;
    @yg2("BluetoothAddress")
    private String BluetoothAddress;
    @yg2("BluetoothName")
    private String BluetoothName;
    /**
     * The key is "Cellid" with a lowercase i, while the field, getter and setter use CellId. Keep
     * both spellings as they are when editing.
     */
    @yg2("Cellid")
    private String CellId;
    @yg2("ConnectedNetworkType")
    private String ConnectedNetworkType;
    @yg2("DeviceSoftwareVersion")
    private String DeviceSoftwareVersion;
    /**
     * The boolean and int fields default to false and 0. An unset HiddenSSID, LinkSpeed,
     * NetworkID, NetworkSignal or roaming flag therefore reads the same as a real false or 0.
     */
    @yg2("HiddenSSID")
    private boolean HiddenSSID;
    @yg2("IPAddress")
    private String IPAddress;
    @yg2("LinkSpeed")
    private int LinkSpeed;
    @yg2("MACAddress")
    private String MACAddress;
    @yg2("Msid1")
    private String Msid1;
    @yg2("Msid2")
    private String Msid2;
    @yg2("NetworkCountryIso")
    private String NetworkCountryIso;
    @yg2("NetworkID")
    private int NetworkID;
    @yg2("NetworkOperator")
    private String NetworkOperator;
    @yg2("NetworkOperatorName")
    private String NetworkOperatorName;
    @yg2("NetworkSignal")
    private int NetworkSignal;
    @yg2("NetworkType")
    private String NetworkType;
    @yg2("PhoneType")
    private String PhoneType;
    @yg2("SIMCountryIso")
    private String SIMCountryIso;
    @yg2("SIMOperator")
    private String SIMOperator;
    @yg2("SIMOperatorName")
    private String SIMOperatorName;
    @yg2("SSID")
    private String SSID;
    /**
     * The keys and fields are Simid1 and Simid2, but the accessors are getSimID1/setSimID1 and
     * getSimID2/setSimID2.
     */
    @yg2("Simid1")
    private String Simid1;
    @yg2("Simid2")
    private String Simid2;
    @yg2("VoiceMailNo")
    private String VoiceMailNo;
    /**
     * The field itself is named isNetworkRoaming. Its accessors are isNetworkRoaming() and
     * setNetworkRoaming().
     */
    @yg2("isNetworkRoaming")
    private boolean isNetworkRoaming;

    public String getBSSID() {
        return BSSID;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public String getCellId() {
        return CellId;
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

    public String getMsid1() {
        return Msid1;
    }

    public String getMsid2() {
        return Msid2;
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

    public String getSimID1() {
        return Simid1;
    }

    public String getSimID2() {
        return Simid2;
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
     * The parameter has the same name as the field, so this. is required. Without it the parameter
     * would be assigned to itself and the field would stay null. The same holds for IPAddress,
     * MACAddress, the SIM setters and SSID.
     */
    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    /**
     * The parameter starts lowercase and the field starts uppercase, so the bare name already
     * refers to the field. Renaming the parameter to match the field would then require this.
     */
    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public void setBluetoothName(String bluetoothName) {
        BluetoothName = bluetoothName;
    }

    public void setCellId(String cellId) {
        CellId = cellId;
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

    public void setLinkSpeed(int linkSpeed) {
        LinkSpeed = linkSpeed;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public void setMsid1(String msid1) {
        Msid1 = msid1;
    }

    public void setMsid2(String msid2) {
        Msid2 = msid2;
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

    public void setNetworkRoaming(boolean networkRoaming) {
        isNetworkRoaming = networkRoaming;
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

    public void setSimID1(String simid1) {
        Simid1 = simid1;
    }

    public void setSimID2(String simid2) {
        Simid2 = simid2;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        VoiceMailNo = voiceMailNo;
    }
}
