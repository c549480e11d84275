/*
 * Carries theme and app settings decoded from a reply and wrapped by AppThemeResponse under its
 * Data key. The fields fall into strings for images and colours, booleans and one int for
 * switches, a list of BannerModel entries, and many fields typed Object whose runtime type depends
 * on the decoded value. None of the fields carries a Gson annotation, so when Gson fills this
 * class through AppThemeResponse, each JSON key must match a field name exactly, capitals
 * included. Getters and setters only read and write the fields, and toString joins every field
 * into one line.
 */
package com.quarizo.onestopkitchen.model;

import java.util.List;

public class AppTheme {

    /**
     * The two image addresses are plain strings that nothing here checks, so a missing key leaves
     * them null and every reader must handle that.
     */
    private String AppImgUrl;
    private String AppLogoUrl;
    /**
     * When Gson fills them, the Object fields receive a String for text, a Double for any number,
     * a Boolean, a List or Map for arrays and objects, or null. A JSON 3, for example, arrives as
     * Double 3.0, so casting one of these to Integer or String without an instanceof check throws
     * ClassCastException.
     */
    private Object GcmApiKey;
    private Object AppName;
    private Object AppKey;
    private Object LicenceType;
    private Object CreatedDate;
    private Object AndroidAppStatus;
    private Object DownloadUrl;
    private Object iOsAPPUDID;
    private Object MobilWebsiteURL;
    /**
     * Colour settings stay raw strings and this class never converts them. Anything that turns
     * them into colours must cope with null or malformed text.
     */
    private String HeaderBackgroundColor;
    private String HeaderFontandIconColor;
    private String HighlightedTextColor;
    private String PrimaryTextColor;
    private String SecondaryTextColor;
    private String BackgroundColorofPrimaryButton;
    private String TextColorofPrimaryButton;
    private String BackgroundColorofSecondaryButton;
    /**
     * Primitive booleans default to false, so a reply that omits the key cannot be told apart from
     * one that sends false.
     */
    private boolean DefaultNopFlowSameAs;
    private Object PushNotificationHeading;
    private Object PushNotificationMessage;
    private boolean Willusedefaultnopcategory;
    private boolean ActivatePushNotification;
    private boolean SandboxMode;
    private Object GoogleApiProjectNumber;
    /**
     * Primitive int, so an absent key reads as 0. A JSON value that is not an integer makes Gson's
     * decode throw instead of leaving a default.
     */
    private int UploudeIOSPEMFile;
    private Object PEMPassword;
    private Object AppNameOnGooglePlayStore;
    private Object AppUrlOnGooglePlayStore;
    private Object AppNameOnAppleStore;
    private Object AppUrlonAppleStore;
    private Object AppDescription;
    /**
     * The field shares its name with its element type. The list stays null, not empty, when the
     * key is absent.
     */
    private List<BannerModel> BannerModel;

    /**
     * Object getters return the decoded value as it is, with no conversion, so callers need a type
     * check before casting.
     */
    public Object getAndroidAppStatus() {
        return AndroidAppStatus;
    }

    public Object getAppDescription() {
        return AppDescription;
    }

    public String getAppImgUrl() {
        return AppImgUrl;
    }

    public Object getAppKey() {
        return AppKey;
    }

    public String getAppLogoUrl() {
        return AppLogoUrl;
    }

    public Object getAppName() {
        return AppName;
    }

    public Object getAppNameOnAppleStore() {
        return AppNameOnAppleStore;
    }

    public Object getAppNameOnGooglePlayStore() {
        return AppNameOnGooglePlayStore;
    }

    public Object getAppUrlOnGooglePlayStore() {
        return AppUrlOnGooglePlayStore;
    }

    public Object getAppUrlonAppleStore() {
        return AppUrlonAppleStore;
    }

    public String getBackgroundColorofPrimaryButton() {
        return BackgroundColorofPrimaryButton;
    }

    public String getBackgroundColorofSecondaryButton() {
        return BackgroundColorofSecondaryButton;
    }

    /**
     * The return type is spelled fully qualified; it is the same BannerModel type as the field's
     * elements. The stored list itself is returned, so changes made through it alter this object.
     */
    public List<com.quarizo.onestopkitchen.model.BannerModel> getBannerModel() {
        return BannerModel;
    }

    public Object getCreatedDate() {
        return CreatedDate;
    }

    public Object getDownloadUrl() {
        return DownloadUrl;
    }

    public Object getGcmApiKey() {
        return GcmApiKey;
    }

    public Object getGoogleApiProjectNumber() {
        return GoogleApiProjectNumber;
    }

    public String getHeaderBackgroundColor() {
        return HeaderBackgroundColor;
    }

    public String getHeaderFontandIconColor() {
        return HeaderFontandIconColor;
    }

    public String getHighlightedTextColor() {
        return HighlightedTextColor;
    }

    public Object getLicenceType() {
        return LicenceType;
    }

    public Object getMobilWebsiteURL() {
        return MobilWebsiteURL;
    }

    public Object getPEMPassword() {
        return PEMPassword;
    }

    public String getPrimaryTextColor() {
        return PrimaryTextColor;
    }

    public Object getPushNotificationHeading() {
        return PushNotificationHeading;
    }

    public Object getPushNotificationMessage() {
        return PushNotificationMessage;
    }

    public String getSecondaryTextColor() {
        return SecondaryTextColor;
    }

    public String getTextColorofPrimaryButton() {
        return TextColorofPrimaryButton;
    }

    public int getUploudeIOSPEMFile() {
        return UploudeIOSPEMFile;
    }

    public Object getiOsAPPUDID() {
        return iOsAPPUDID;
    }

    /**
     * All four primitive boolean fields use the is prefix for their accessors, while every other
     * field uses get.
     */
    public boolean isActivatePushNotification() {
        return ActivatePushNotification;
    }

    public boolean isDefaultNopFlowSameAs() {
        return DefaultNopFlowSameAs;
    }

    public boolean isSandboxMode() {
        return SandboxMode;
    }

    public boolean isWillusedefaultnopcategory() {
        return Willusedefaultnopcategory;
    }

    /**
     * Setters assign without validation. No field depends on another, so any subset can be set in
     * any order.
     */
    public void setActivatePushNotification(boolean activatePushNotification) {
        ActivatePushNotification = activatePushNotification;
    }

    public void setAndroidAppStatus(Object androidAppStatus) {
        AndroidAppStatus = androidAppStatus;
    }

    public void setAppDescription(Object appDescription) {
        AppDescription = appDescription;
    }

    public void setAppImgUrl(String appImgUrl) {
        AppImgUrl = appImgUrl;
    }

    public void setAppKey(Object appKey) {
        AppKey = appKey;
    }

    public void setAppLogoUrl(String appLogoUrl) {
        AppLogoUrl = appLogoUrl;
    }

    public void setAppName(Object appName) {
        AppName = appName;
    }

    public void setAppNameOnAppleStore(Object appNameOnAppleStore) {
        AppNameOnAppleStore = appNameOnAppleStore;
    }

    public void setAppNameOnGooglePlayStore(Object appNameOnGooglePlayStore) {
        AppNameOnGooglePlayStore = appNameOnGooglePlayStore;
    }

    public void setAppUrlOnGooglePlayStore(Object appUrlOnGooglePlayStore) {
        AppUrlOnGooglePlayStore = appUrlOnGooglePlayStore;
    }

    public void setAppUrlonAppleStore(Object appUrlonAppleStore) {
        AppUrlonAppleStore = appUrlonAppleStore;
    }

    public void setBackgroundColorofPrimaryButton(String backgroundColorofPrimaryButton) {
        BackgroundColorofPrimaryButton = backgroundColorofPrimaryButton;
    }

    public void setBackgroundColorofSecondaryButton(String backgroundColorofSecondaryButton) {
        BackgroundColorofSecondaryButton = backgroundColorofSecondaryButton;
    }

    /**
     * Stores the caller's list without copying, so later edits to that list show through
     * getBannerModel.
     */
    public void setBannerModel(List<com.quarizo.onestopkitchen.model.BannerModel> bannerModel) {
        BannerModel = bannerModel;
    }

    public void setCreatedDate(Object createdDate) {
        CreatedDate = createdDate;
    }

    public void setDefaultNopFlowSameAs(boolean defaultNopFlowSameAs) {
        DefaultNopFlowSameAs = defaultNopFlowSameAs;
    }

    public void setDownloadUrl(Object downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public void setGcmApiKey(Object gcmApiKey) {
        GcmApiKey = gcmApiKey;
    }

    public void setGoogleApiProjectNumber(Object googleApiProjectNumber) {
        GoogleApiProjectNumber = googleApiProjectNumber;
    }

    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        HeaderBackgroundColor = headerBackgroundColor;
    }

    public void setHeaderFontandIconColor(String headerFontandIconColor) {
        HeaderFontandIconColor = headerFontandIconColor;
    }

    public void setHighlightedTextColor(String highlightedTextColor) {
        HighlightedTextColor = highlightedTextColor;
    }

    public void setLicenceType(Object licenceType) {
        LicenceType = licenceType;
    }

    public void setMobilWebsiteURL(Object mobilWebsiteURL) {
        MobilWebsiteURL = mobilWebsiteURL;
    }

    /**
     * The parameter has exactly the field's name, so this. is what makes the assignment reach the
     * field. Without it, the parameter would be assigned to itself and the field would stay
     * unchanged.
     */
    public void setPEMPassword(Object PEMPassword) {
        this.PEMPassword = PEMPassword;
    }

    public void setPrimaryTextColor(String primaryTextColor) {
        PrimaryTextColor = primaryTextColor;
    }

    public void setPushNotificationHeading(Object pushNotificationHeading) {
        PushNotificationHeading = pushNotificationHeading;
    }

    public void setPushNotificationMessage(Object pushNotificationMessage) {
        PushNotificationMessage = pushNotificationMessage;
    }

    public void setSandboxMode(boolean sandboxMode) {
        SandboxMode = sandboxMode;
    }

    public void setSecondaryTextColor(String secondaryTextColor) {
        SecondaryTextColor = secondaryTextColor;
    }

    public void setTextColorofPrimaryButton(String textColorofPrimaryButton) {
        TextColorofPrimaryButton = textColorofPrimaryButton;
    }

    public void setUploudeIOSPEMFile(int uploudeIOSPEMFile) {
        UploudeIOSPEMFile = uploudeIOSPEMFile;
    }

    public void setWillusedefaultnopcategory(boolean willusedefaultnopcategory) {
        Willusedefaultnopcategory = willusedefaultnopcategory;
    }

    /**
     * Same as setPEMPassword: this. separates the field from the identically named parameter.
     */
    public void setiOsAPPUDID(Object iOsAPPUDID) {
        this.iOsAPPUDID = iOsAPPUDID;
    }

    /**
     * Lists every field in declaration order. String fields are wrapped in single quotes and the
     * others are not, so a null AppImgUrl prints as AppImgUrl='null' while a null AppName prints
     * as AppName=null. No class name or braces surround the text, and the banner list prints
     * through List.toString, which calls toString on each entry.
     */
    @Override
    public String toString() {
        return "AppImgUrl='" + AppImgUrl + '\'' +
                ", AppLogoUrl='" + AppLogoUrl + '\'' +
                ", GcmApiKey=" + GcmApiKey +
                ", AppName=" + AppName +
                ", AppKey=" + AppKey +
                ", LicenceType=" + LicenceType +
                ", CreatedDate=" + CreatedDate +
                ", AndroidAppStatus=" + AndroidAppStatus +
                ", DownloadUrl=" + DownloadUrl +
                ", iOsAPPUDID=" + iOsAPPUDID +
                ", MobilWebsiteURL=" + MobilWebsiteURL +
                ", HeaderBackgroundColor='" + HeaderBackgroundColor + '\'' +
                ", HeaderFontandIconColor='" + HeaderFontandIconColor + '\'' +
                ", HighlightedTextColor='" + HighlightedTextColor + '\'' +
                ", PrimaryTextColor='" + PrimaryTextColor + '\'' +
                ", SecondaryTextColor='" + SecondaryTextColor + '\'' +
                ", BackgroundColorofPrimaryButton='" + BackgroundColorofPrimaryButton + '\'' +
                ", TextColorofPrimaryButton='" + TextColorofPrimaryButton + '\'' +
                ", BackgroundColorofSecondaryButton='" + BackgroundColorofSecondaryButton + '\'' +
                ", DefaultNopFlowSameAs=" + DefaultNopFlowSameAs +
                ", PushNotificationHeading=" + PushNotificationHeading +
                ", PushNotificationMessage=" + PushNotificationMessage +
                ", Willusedefaultnopcategory=" + Willusedefaultnopcategory +
                ", ActivatePushNotification=" + ActivatePushNotification +
                ", SandboxMode=" + SandboxMode +
                ", GoogleApiProjectNumber=" + GoogleApiProjectNumber +
                ", UploudeIOSPEMFile=" + UploudeIOSPEMFile +
                ", PEMPassword=" + PEMPassword +
                ", AppNameOnGooglePlayStore=" + AppNameOnGooglePlayStore +
                ", AppUrlOnGooglePlayStore=" + AppUrlOnGooglePlayStore +
                ", AppNameOnAppleStore=" + AppNameOnAppleStore +
                ", AppUrlonAppleStore=" + AppUrlonAppleStore +
                ", AppDescription=" + AppDescription +
                ", BannerModel=" + BannerModel;
    }
}
