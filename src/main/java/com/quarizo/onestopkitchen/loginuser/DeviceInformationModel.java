/*
 * Plain data holder for one device's telephony, Wi‑Fi, Bluetooth and SIM details, read and written
 * only through getters and setters. The constructor sets every String field to "". The boolean and
 * int fields keep Java's defaults of false and 0. Two setters write the same roaming flag, so
 * callers can use either name.
 */
package com.quarizo.onestopkitchen.loginuser;

public class DeviceInformationModel {

    /**
     * String fields start with a capital letter; setters whose parameter has the same name assign
     * through this, while the others assign directly because the parameter differs in case.
     */
    private String
            DeviceSoftwareVersion,
            NetworkCountryIso,
            NetworkOperator,
            NetworkOperatorName,
            NetworkType,
            PhoneType,
            SIMCountryIso,
            SIMOperator,
            SIMOperatorName,
            VoiceMailNo,
            BSSID,
            MACAddress,
            IPAddress,
            SSID,
            BluetoothAddress,
            BluetoothName,
            ConnectedNetworkType,
            CellId,
            SimID1,
            SimID2,
            Msid1,
            Msid2;
    /**
     * HiddenSSID and isNetworkRoaming start as false, because the constructor does not set them.
     */
    private boolean
            HiddenSSID, isNetworkRoaming;
    /**
     * LinkSpeed, NetworkID and NetworkSignal start at 0 until a setter runs.
     */
    private int
            LinkSpeed, NetworkID, NetworkSignal;

    /**
     * Presetting every string to "" means a getter returns "" rather than null for any field never
     * set, unless a setter stores null.
     */
    public DeviceInformationModel() {
        DeviceSoftwareVersion = "";
        NetworkCountryIso = "";
        NetworkOperator = "";
        NetworkOperatorName = "";
        NetworkType = "";
        PhoneType = "";
        SIMCountryIso = "";
        SIMOperator = "";
        SIMOperatorName = "";
        VoiceMailNo = "";
        BSSID = "";
        MACAddress = "";
        IPAddress = "";
        SSID = "";
        BluetoothAddress = "";
        BluetoothName = "";
        ConnectedNetworkType = "";
        CellId = "";
        SimID1 = "";
        SimID2 = "";
        Msid1 = "";
        Msid2 = "";
    }

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getBluetoothAddress() {
        return BluetoothAddress;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        BluetoothAddress = bluetoothAddress;
    }

    public String getBluetoothName() {
        return BluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        BluetoothName = bluetoothName;
    }

    public String getCellId() {
        return CellId;
    }

    public void setCellId(String cellId) {
        CellId = cellId;
    }

    public String getConnectedNetworkType() {
        return ConnectedNetworkType;
    }

    public void setConnectedNetworkType(String connectedNetworkType) {
        ConnectedNetworkType = connectedNetworkType;
    }

    public String getDeviceSoftwareVersion() {
        return DeviceSoftwareVersion;
    }

    public void setDeviceSoftwareVersion(String deviceSoftwareVersion) {
        DeviceSoftwareVersion = deviceSoftwareVersion;
    }

    public String getIPAddress() {
        return IPAddress;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public int getLinkSpeed() {
        return LinkSpeed;
    }

    public void setLinkSpeed(int linkSpeed) {
        LinkSpeed = linkSpeed;
    }

    public String getMACAddress() {
        return MACAddress;
    }

    public void setMACAddress(String MACAddress) {
        this.MACAddress = MACAddress;
    }

    public String getMsid1() {
        return Msid1;
    }

    public void setMsid1(String msid1) {
        Msid1 = msid1;
    }

    public String getMsid2() {
        return Msid2;
    }

    public void setMsid2(String msid2) {
        Msid2 = msid2;
    }

    public String getNetworkCountryIso() {
        return NetworkCountryIso;
    }

    public void setNetworkCountryIso(String networkCountryIso) {
        NetworkCountryIso = networkCountryIso;
    }

    public int getNetworkID() {
        return NetworkID;
    }

    public void setNetworkID(int networkID) {
        NetworkID = networkID;
    }

    public String getNetworkOperator() {
        return NetworkOperator;
    }

    public void setNetworkOperator(String networkOperator) {
        NetworkOperator = networkOperator;
    }

    public String getNetworkOperatorName() {
        return NetworkOperatorName;
    }

    public void setNetworkOperatorName(String networkOperatorName) {
        NetworkOperatorName = networkOperatorName;
    }

    public int getNetworkSignal() {
        return NetworkSignal;
    }

    public void setNetworkSignal(int networkSignal) {
        NetworkSignal = networkSignal;
    }

    public String getNetworkType() {
        return NetworkType;
    }

    public void setNetworkType(String networkType) {
        NetworkType = networkType;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) {
        PhoneType = phoneType;
    }

    public String getSIMCountryIso() {
        return SIMCountryIso;
    }

    public void setSIMCountryIso(String SIMCountryIso) {
        this.SIMCountryIso = SIMCountryIso;
    }

    public String getSIMOperator() {
        return SIMOperator;
    }

    public void setSIMOperator(String SIMOperator) {
        this.SIMOperator = SIMOperator;
    }

    public String getSIMOperatorName() {
        return SIMOperatorName;
    }

    public void setSIMOperatorName(String SIMOperatorName) {
        this.SIMOperatorName = SIMOperatorName;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getSimID1() {
        return SimID1;
    }

    public void setSimID1(String simID1) {
        SimID1 = simID1;
    }

    public String getSimID2() {
        return SimID2;
    }

    public void setSimID2(String simID2) {
        SimID2 = simID2;
    }

    public String getVoiceMailNo() {
        return VoiceMailNo;
    }

    public void setVoiceMailNo(String voiceMailNo) {
        VoiceMailNo = voiceMailNo;
    }

    public boolean isHiddenSSID() {
        return HiddenSSID;
    }

    public void setHiddenSSID(boolean hiddenSSID) {
        HiddenSSID = hiddenSSID;
    }

    /**
     * The field and this getter share the name isNetworkRoaming; the getter returns the flag
     * written by either roaming setter.
     */
    public boolean isNetworkRoaming() {
        return isNetworkRoaming;
    }

    public void setNetworkRoaming(boolean networkRoaming) {
        isNetworkRoaming = networkRoaming;
    }

    /**
     * Same effect as setNetworkRoaming; both write the one isNetworkRoaming field, so the last
     * call wins.
     */
    public void setIsNetworkRoaming(boolean networkRoaming) {
        isNetworkRoaming = networkRoaming;
    }
}
