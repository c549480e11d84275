/*
 * Holds a flat set of device and network values as strings, ints and booleans, which Gson maps to
 * and from JSON using the keys in @SerializedName. A caller fills it through the setters, but Gson
 * reads the fields directly, so getter and setter names play no part in the JSON. No field carries
 * @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would skip every field of
 * this object.
 */
package com.quarizo.onestopkitchen.loginuser.modelnew.requestmodel.login;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {

    @SerializedName("BSSID")
    private String BSSID;
    @SerializedName("BluetoothAddress")
    private String BluetoothAddress;
    @SerializedName("BluetoothName")
    private String BluetoothName;
    /**
     * The key "Cellid" differs in case from the field name CellId. Only the key matters to Gson,
     * so the field can be renamed, but the key must stay as the server spells it.
     */
    @SerializedName("Cellid")
    private String CellId;
    @SerializedName("ConnectedNetworkType")
    private String ConnectedNetworkType;
    @SerializedName("DeviceSoftwareVersion")
    private String DeviceSoftwareVersion;
    /**
     * Primitive boolean and int fields such as this one read as false or 0 when their key is
     * absent, so an unset value cannot be told apart from a real false or zero.
     */
    @SerializedName("HiddenSSID")
    private boolean HiddenSSID;
    @SerializedName("IPAddress")
    private String IPAddress;
    @SerializedName("LinkSpeed")
    private int LinkSpeed;
    @SerializedName("MACAddress")
    private String MACAddress;
    @SerializedName("Msid1")
    private String Msid1;
    @SerializedName("Msid2")
    private String Msid2;
    @SerializedName("NetworkCountryIso")
    private String NetworkCountryIso;
    /**
     * NetworkID, LinkSpeed and NetworkSignal are ints, so a JSON number with a fraction, or one
     * beyond int range, makes Gson's parsing fail rather than being rounded.
     */
    @SerializedName("NetworkID")
    private int NetworkID;
    @SerializedName("NetworkOperator")
    private String NetworkOperator;
    @SerializedName("NetworkOperatorName")
    private String NetworkOperatorName;
    @SerializedName("NetworkSignal")
    private int NetworkSignal;
    @SerializedName("NetworkType")
    private String NetworkType;
    @SerializedName("PhoneType")
    private String PhoneType;
    @SerializedName("SIMCountryIso")
    private String SIMCountryIso;
    @SerializedName("SIMOperator")
    private String SIMOperator;
    @SerializedName("SIMOperatorName")
    private String SIMOperatorName;
    @SerializedName("SSID")
    private String SSID;
    /**
     * The key "Simid1" is reached through getSimID1 and setSimID1, whose spelling differs from
     * both the field and the key; renaming those methods does not change the JSON.
     */
    @SerializedName("Simid1")
    private String Simid1;
    @SerializedName("Simid2")
    private String Simid2;
    @SerializedName("VoiceMailNo")
    private String VoiceMailNo;
    /**
     * The key keeps the "is" prefix. The field shares its name with the getter isNetworkRoaming(),
     * which Java allows because fields and methods live in separate namespaces.
     */
    @SerializedName("isNetworkRoaming")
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
     * Where the parameter has exactly the field's name, as here, this. is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * reaches the field. Renaming the parameter to match the field exactly would mean adding this.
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

    /**
     * The setter name drops the "is" prefix, unlike the getter, but it still writes the
     * isNetworkRoaming field, whose JSON key is "isNetworkRoaming".
     */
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
