/*
 * Drives the phone-number sign-in screen by sending OTP, login-or-register, profile-image upload,
 * auto-registration and billing-address requests through one ApiBroker, and by turning the replies
 * into calls on a VerifyUserListenerNew view. Each request carries a numeric id (1 OTP, 2 login or
 * register, 3 image, 4 address, 5 auto-registration). ApiBroker hands that id back to onSuccess or
 * onErrorBody, where a switch on the same id picks the handler. Requests can chain: an upload that
 * yields a URL, and an auto-registration answered with status 200, both go on to call apiCall(2).
 * The imageUrl and isImageApiCalled fields carry state between those chained calls, and SIM data
 * read while building the login body is written to preferences.
 */
package com.quarizo.onestopkitchen.loginuser.loginnew;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.SmsSendAndReadWithoutPermission.AutoReadIncomingSmsReceiver;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.DeviceInfo;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.error.CommonError;
import com.quarizo.onestopkitchen.model.AutoRegisterokDollar;
import com.quarizo.onestopkitchen.model.ResponseModelAutoLogin;
import com.quarizo.onestopkitchen.model.otpreceived.OtpResponseModel;
import com.quarizo.onestopkitchen.model.seltatra.SeltaTraLoginInfo;
import com.quarizo.onestopkitchen.model.simUtils.SimModels;
import com.quarizo.onestopkitchen.networking.ApiBroker;
import com.quarizo.onestopkitchen.networking.NetworkUtil;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.ui.fragment.LoginFragment;
import com.seltatra.paymentgateway.utils.simUtils.TelephonyInfo;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.Base64ImageRequest;
import unnamed.ApiResponse;
import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import unnamed.ApiCallback;
import unnamed.AppUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.PreferenceService;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own ApiCallback: the broker built in each constructor reports every reply back to
 * onSuccess, onErrorBody or onFailure of this instance.
 */
public class VerifyUserPresenterNew implements ApiCallback {

    private VerifyUserListenerNew listener;
    private Context mContext;
    private PreferenceService preferenceService;
    /**
     * Profile-picture URL taken from the upload reply (id 3). It is empty until then; once set,
     * later apiCall(3) calls skip the upload and go straight to login with this URL.
     */
    private String imageUrl = "";
    private LoginFragment loginFragment;
    /**
     * While true, apiCall does not show the loading dialog, so a login chained after a successful
     * upload reuses the dialog the upload already showed. It is set in imageUrl on success and
     * cleared only by address() and the failure path of imageUrl.
     */
    public boolean isImageApiCalled;
    private ApiBroker apiBroker;

    public VerifyUserPresenterNew(VerifyUserListenerNew listener) {
        this.listener = listener;
        mContext = listener.getActivityContext();
        apiBroker = new ApiBroker(this);
        preferenceService = PreferenceService.getInstance();
    }

    /**
     * Only this constructor sets loginFragment. With the other one it stays null, and otpReceived
     * then passes null to deliverOtp.
     */
    public VerifyUserPresenterNew(VerifyUserListenerNew listener, LoginFragment loginFragment) {
        this.listener = listener;
        mContext = listener.getActivityContext();
        apiBroker = new ApiBroker(this);
        this.loginFragment = loginFragment;
        preferenceService = PreferenceService.getInstance();
    }

    /**
     * Starts the request for the given id, and the reply comes back to onSuccess or onErrorBody
     * under the same id. Id 5 is not started here but only by seltaTraRegister.
     */
    public void apiCall(int id) {
        if (!isImageApiCalled) {
            loadingDialog(true);
        }
        switch (id) {
            case 1:
                apiBroker.getOtp(id, getOtpData());

                break;
            case 2:
                AppUtils.writeLog(mContext, "LOGIN NORMAL");
                AppUtils.writeLog(mContext, "LOGIN DATA");
                apiBroker.userLoginOrRegister(id, getLoginData());
                break;
            case 3:
                // With a URL already stored, no upload is sent. The dialog is hidden, and
                // apiCall(2) shows it again unless isImageApiCalled is set, then sends the login
                // with the stored URL.
                if (cutNull(imageUrl).isEmpty()) {
                    apiBroker.getImageUrl(id, getBase64Image());
                } else {
                    loadingDialog(false);
                    apiCall(2);
                }
                break;
            case 4:
                apiBroker.getUserAddress(id);
                break;
            default:
                break;
        }
    }

    /**
     * Makes the shop account for the number from the wallet app's account; the login is then
     * tried again (onSuccess, id 5).
     */
    public void seltaTraRegister(SeltaTraLoginInfo info) {
        loadingDialog(true);
        String phoneNumber = listener.getUserCountryCode().startsWith("+95") ? "00959" + listener.getUserMobileNumber().substring(2) :
                listener.getUserCountryCode().replace("+", "00") + listener.getUserMobileNumber();
        apiBroker.seltaTraAutoRegistration(5, new AutoRegisterokDollar(phoneNumber, info));
    }

    private HashMap<String, String> getOtpData() {
        // Myanmar numbers drop their first two digits and take the "00959" prefix, so "+95" with
        // "09123456789" gives "00959123456789". Other codes swap "+" for "00" and keep the number
        // whole, so "+91" with "9876543210" gives "00919876543210". seltaTraRegister and
        // getLoginData use the same rule.
        String phoneNumber = listener.getUserCountryCode().startsWith("+95") ? "00959" + listener.getUserMobileNumber().substring(2) :
                listener.getUserCountryCode().replace("+", "00") + listener.getUserMobileNumber();
        HashMap<String, String> request = new HashMap<>();
        // Fixed fields go out next to the destination number, and the operator is sent as stored
        // in preferences.
        request.put("Application", "OneStopKitchen");
        request.put("DestinationNumber", phoneNumber);
        request.put("Operator", preferenceService.getString(PreferenceService.OPERATOR));
        request.put("AppVersionName", "1.0.12");
        request.put("DeviceTypeId", "10");
        request.put("BuildType", "release");
        return request;

    }

    /**
     * Builds the body for id 2. When listener.getVisibility() is true it is the full registration
     * profile with mode "register"; otherwise it is a minimal "login" body. Each branch runs in
     * its own try, so an exception partway through leaves the later fields unset and the partly
     * filled model is still returned.
     */
    private LoginOrRegistrationModel getLoginData() {
        LoginOrRegistrationModel loginOrRegistrationModel = new LoginOrRegistrationModel();
        if (!TextUtils.isEmpty(preferenceService.getString(PreferenceService.OPERATOR)))
        {
            String oper = preferenceService.getString(PreferenceService.OPERATOR);
            System.out.println("OPR::" + oper);
            validateSimIdAndMsId(oper);
        }
        if (listener.getVisibility()) {
            try {
                loginOrRegistrationModel.setFirstname(listener.getUserName());
                loginOrRegistrationModel.setLastname(listener.getUserName());
                loginOrRegistrationModel.setPassword(cutNull(getPassword()));
                loginOrRegistrationModel.setSimid(cutNull(getSimIds()));
                // Saves the SIM id as read, without cutNull, while the login branch saves the
                // cutNull value set on the model.
                preferenceService.putString(PreferenceService.SIM_ID, getSimIds());

                String phoneNumber1 = listener.getUserMobileNumber();
                String countryCode = listener.getUserCountryCode();
                String phoneNumber = countryCode.startsWith("+95") ?
                        "00959" + phoneNumber1.substring(2) : countryCode.replace("+", "00") + phoneNumber1;
                loginOrRegistrationModel.setCountry(countryCode);
                loginOrRegistrationModel.setCountryCode(countryCode);
                loginOrRegistrationModel.setUsername(cutNull(phoneNumber));
                loginOrRegistrationModel.setEmail(listener.getUserMailId());
                loginOrRegistrationModel.setMode("register");
                loginOrRegistrationModel.setGender(listener.getUserGender());
                loginOrRegistrationModel.setUserLanguage(PreferenceService.getInstance().getString(PreferenceService.LANGUAGE));
                listener.resetLocale(true);

                // The date is parsed between resetLocale(true) and resetLocale(false). For
                // example, "05-Mar-1990" gives day "05", month "03" and year "1990". A
                // ParseException leaves the three date fields and the version code unset but still
                // reaches resetLocale(false), while any other exception jumps to the outer catch
                // and skips it.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                try {
                    Date date = sdf.parse(listener.getUserDob());
                    String day = (String) DateFormat.format("dd", date);
                    String monthNumber = (String) DateFormat.format("MM", date);
                    String year = (String) DateFormat.format("yyyy", date);
                    loginOrRegistrationModel.setDateOfBirthYear(year);
                    loginOrRegistrationModel.setDateOfBirthDay(day);
                    loginOrRegistrationModel.setDateofBirthMonth(monthNumber);
                    loginOrRegistrationModel.setVersionCode(19);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                listener.resetLocale(false);

                List<String> accountList = AppUtils.getAccountEmails();
                if (accountList.size() > 0) {
                    String accountName = accountList.toString().replace("[", "").replace("]", "");
                    String fb = !AppUtils.getFacebookEmail().isEmpty() ? "," + AppUtils.getFacebookEmail() : "";
                    loginOrRegistrationModel.setOtherEmail(accountName + fb);
                } else {
                    loginOrRegistrationModel.setOtherEmail(AppUtils.getFacebookEmail());
                }
                loginOrRegistrationModel.setMobileNumber(phoneNumber);
                loginOrRegistrationModel.setDeviceID(AppUtils.getSafeAndroidId(mContext));
                // Replaces the password set from getPassword above with the last six characters of
                // getSimIds, so "ABCDEFGH" gives "CDEFGH". An id of five characters or fewer gives
                // "123456".
                String simID = getSimIds();
                if (simID.length() > 5) {
                    loginOrRegistrationModel.setPassword(simID.substring(simID.length() - 6));
                } else {
                    loginOrRegistrationModel.setPassword("123456");
                }
                loginOrRegistrationModel.setViberNumber(AppUtils.getPhoneNumber(mContext));
                loginOrRegistrationModel.setMaritalStatus(1);
                loginOrRegistrationModel.setDisplayAvatar(listener.getDisplayAvatar());
                // Stays empty unless an earlier upload (id 3) stored a URL.
                loginOrRegistrationModel.setProfilePictureUrl(imageUrl);
                DeviceInfo deviceInfo = new DeviceInformation().getDeviceInfo();
                deviceInfo.setLatitude(listener.getLat());
                deviceInfo.setLongitude(listener.getLong());
                loginOrRegistrationModel.setDeviceInfo(deviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String phoneNumber1 = listener.getUserMobileNumber();
                String countryCode = listener.getUserCountryCode();
                String phoneNumber = countryCode.startsWith("+95") ?
                        "00959" + phoneNumber1.substring(2) : countryCode.replace("+", "00") + phoneNumber1;

                // The username uses the same number format as the registration branch, but cutNull
                // is not applied here.
                loginOrRegistrationModel.setUsername(phoneNumber);
                loginOrRegistrationModel.setPassword(cutNull(getPassword()));
                loginOrRegistrationModel.setSimid(cutNull(getSimIds()));
                loginOrRegistrationModel.setDisplayAvatar(false);
                loginOrRegistrationModel.setMaritalStatus(0);
                loginOrRegistrationModel.setMode("login");
                DeviceInfo deviceInfo = new DeviceInformation().getDeviceInfo();
                deviceInfo.setLatitude(listener.getLat());
                deviceInfo.setLongitude(listener.getLong());
                // Stores the SIM id after cutNull, taken from the model rather than read again.
                preferenceService.putString(PreferenceService.SIM_ID, loginOrRegistrationModel.getSimid());
                loginOrRegistrationModel.setDeviceInfo(deviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return loginOrRegistrationModel;
    }

    /**
     * Wraps the single profile picture in a list with the uploader's number. Only "+95" numbers
     * get the "00959" form. Other numbers go as typed with no country prefix, so "+91" with
     * "9876543210" sends "9876543210".
     */
    private Base64ImageRequest getBase64Image() {
        Base64ImageRequest base64ImageRequest = new Base64ImageRequest();
        String phoneNumber1 = listener.getUserMobileNumber();
        String phoneNumber = listener.getUserCountryCode().startsWith("+95") ?
                "00959" + phoneNumber1.substring(2) : phoneNumber1;
        List<String> imageList = new ArrayList<>(0);
        imageList.add(listener.getProfilePicture());
        base64ImageRequest.setMobileNumber(phoneNumber);
        base64ImageRequest.setImages(imageList);
        return base64ImageRequest;
    }

    /**
     * A null reply hides the dialog and shows the generic error whatever the id. For ids 1 to 4, a
     * reply of an unexpected type makes the cast in the handler throw, and the catch hides the
     * dialog.
     */
    @Override
    public void onSuccess(Object data, int apiID) {
        if (data != null) {
            switch (apiID) {
                case 1:
                    try {
                        loadingDialog(false);
                        otpReceived(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog(false);
                    }
                    break;
                case 2:
                    try {
                        AppUtils.writeLog(mContext, "LOGIN RESPONSE: -----");
                        loadingDialog(false);
                        userLoginOrRegister(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog(false);
                    }
                    break;
                case 3:
                    try {
                        // The dialog is not hidden here, because imageUrl decides: it stays up
                        // when the upload chains into the login.
                        imageUrl(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog(false);
                    }
                    break;
                case 4:
                    try {
                        loadingDialog(false);
                        address(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog(false);
                    }
                    break;
                case 5:
                    loadingDialog(false);
                    // Only status 200 sends the login again. This cast sits outside any try, so a
                    // reply of another type throws out of onSuccess.
                    if (((ResponseModelAutoLogin) data).getStatusCode() == 200) {
                        apiCall(2);
                    } else {
                        failureAction(mContext.getString(R.string.some_thing_went));
                    }
                    break;
                default:
                    break;
            }
        } else {
            try {
                loadingDialog(false);
                failureAction(mContext.getString(R.string.some_thing_went));
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog(false);

            }
        }
    }

    private void address(Object data) {
        isImageApiCalled = false;
        BillingAddressResponse response = (BillingAddressResponse) data;
        listener.addressSucess(response);
    }

    /**
     * Expects a 200 reply whose body is a JSON array of strings. For example, ["u1","u2"] leaves
     * imageUrl as "u2" and starts the login.
     */
    private void imageUrl(Object data) {
        Type type1;
        try {
            ApiResponse response = (ApiResponse) data;
            if (response.getStatusCode() == 200 && !cutNull(response.getBody()).isEmpty()) {
                type1 = new TypeToken<List<String>>() {
                }.getType();
                List<String> imageUrlList = new Gson().fromJson(response.getBody(), type1);
                if (imageUrlList != null && imageUrlList.size() > 0) {
                    // the last URL in the list is used
                    for (String str : imageUrlList) {
                        imageUrl = str;
                    }
                    // Only the last entry counts, so an empty last entry is a failure even when
                    // earlier entries held URLs.
                    if (!cutNull(imageUrl).isEmpty()) {
                        isImageApiCalled = true;
                        apiCall(2);
                        // Returning here skips the dialog hide below, which keeps the upload's
                        // dialog visible through the chained login.
                        return;
                    } else {
                        failureAction(mContext.getString(R.string.some_thing_went));
                    }
                } else {
                    failureAction(mContext.getString(R.string.some_thing_went));
                }

            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
            loadingDialog(false);
            isImageApiCalled = false;
        } catch (Exception e) {
            e.printStackTrace();
            failureAction(mContext.getString(R.string.some_thing_went));
            loadingDialog(false);
        }
    }

    @Override
    public void onErrorBody(Object data, int apiID) {
        try {
            loadingDialog(false);
            if (data != null) {
                switch (apiID) {
                    case 1:
                        otpFailure(data);
                        break;
                    case 3:
                        base64Failed(data);
                        break;
                    default:
                        failureAction(mContext.getString(R.string.some_thing_went));
                        break;
                }
            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the server's CommonError to the view tagged with id 1. A body of another type fails
     * the cast and is only printed.
     */
    private void otpFailure(Object data) {
        try {
            CommonError commonError = (CommonError) data;
            if (commonError != null) {
                listener.errorFromServer(commonError, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error body is ignored, and the user sees the please-try-again text.
     */
    private void base64Failed(Object obj) {
        failureAction(mContext.getString(R.string.please_try_again));

    }

    @Override
    public void onFailure(String errorMsg) {
        loadingDialog(false);
        failureAction(errorMsg);

    }

    /**
     * Status 200 counts as success only with a non-empty token. The token is saved to preferences
     * and NetworkUtil, and "1" is posted on the default EventBus, before listener.userLoginIn
     * runs. Any request the listener then starts can therefore read the token.
     */
    private void userLoginOrRegister(Object data) {
        try {
            LoginResponseModel responseModel = (LoginResponseModel) data;
			AppUtils.writeLog(mContext, "LOGIN RESPONSE");
            if (responseModel != null) {
                if (responseModel.getStatusCode() == 200) {
                    if (responseModel.getData() != null && responseModel.getData().getToken() != null && !cutNull(responseModel.getData().getToken()).isEmpty()) {
                        preferenceService.putString(PreferenceService.TOKEN, responseModel.getData().getToken());
                        preferenceService.putBoolean(PreferenceService.IS_LOGGED_IN, true);
                        EventBus.getDefault().post("1");
                        NetworkUtil.setToken(responseModel.getData().getToken());
                        listener.userLoginIn(responseModel);
                    } else {
						AppUtils.writeLog(mContext, "LOGIN FAIL 354");
                        failureAction(mContext.getString(R.string.some_thing_went));
                    }
                } else if (responseModel.getStatusCode() == 400) {
					AppUtils.writeLog(mContext, "LOGIN FAIL 358");
                         listener.noAccountFromVmartAndSeltaTra();
                } else {
					AppUtils.writeLog(mContext, "LOGIN FAIL 361");
                    failureAction(mContext.getString(R.string.some_thing_went));
                }
            } else {
                failureAction(mContext.getString(R.string.some_thing_went));
            }
        } catch (Exception e) {
            // An exception here, such as a reply of another type, is only printed. The user gets
            // no message, and onSuccess has already hidden the dialog.
            e.printStackTrace();
        }
    }

    private void failureAction(String msg) {

        // With no listener, errors are dropped silently, as is the dialog in loadingDialog.
        if (listener != null) listener.showError(msg);
    }

    private void loadingDialog(boolean isShow) {
        if (listener != null) {
            if (isShow) {
                listener.showLoading();
            } else {
                listener.hideLoading();
            }
        }
    }

    private String cutNull(Object obj) {
        return AppUtils.toSafeString(obj);
    }

    /**
     * Succeeds only when the reply has a non-null OTP. The code goes to
     * AutoReadIncomingSmsReceiver for the fragment before the view hears of the reply, and
     * anything else shows please-try-again.
     */
    private void otpReceived(Object obj) {
        try {
            loadingDialog(false);
            OtpResponseModel otpResponseModel = (OtpResponseModel) obj;
            if (listener != null && otpResponseModel != null && otpResponseModel.getOTP() != null) {
                AutoReadIncomingSmsReceiver.deliverOtp(loginFragment, otpResponseModel.getOTP());
                listener.otpSuccessFromServer(otpResponseModel);
            } else {
                failureAction(mContext.getResources().getString(R.string.please_try_again));
            }
        } catch (Exception e) {
            e.printStackTrace();
            failureAction(mContext.getResources().getString(R.string.please_try_again));

        }
    }

    /**
     * Delegates to SimCardUtils with the operator saved in preferences. It is called afresh at
     * each use, so the saved value and the model value can come from separate reads.
     */
    private String getSimIds() {
        return SimCardUtils.getSimid(mContext, preferenceService.getString(PreferenceService.OPERATOR));
    }

    private String getSimIds(Context mContext) {
        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    String androidId = AppUtils.getAndroidId(mContext);
                    return androidId;
                } else {
                    SubscriptionManager subscriptionManager = (SubscriptionManager) mContext.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() == 1) {
                        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(mContext);
                        if (telephonyInfo.isSIM1Ready()) {
                            String sub = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId();
                            return sub;

                        } else if (telephonyInfo.isSIM2Ready()) {
                            String sub = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getIccId();
                            return sub;

                        }
                    } else if (subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2) {
                        String sub = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId();
                        return sub;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "123456789";
    }

    /**
     * Takes the first non-empty SIM id from AppUtils.getSimList and returns its last six
     * characters, so "ABCDEFGH" gives "CDEFGH". With no such SIM or an id shorter than six
     * characters, substring throws, and the catch returns "123456".
     */
    private String getPassword() {
        try {
            String simID = "";
            System.out.println("SIM SIZE:::" + AppUtils.getSimList(mContext).size());
            List<SimModels> modelsList = new ArrayList<>();
            modelsList.addAll(AppUtils.getSimList(mContext));
            for (SimModels simModels : modelsList) {
                if (simModels != null) {
                    if (!TextUtils.isEmpty(simModels.getSimId())) {
                        simID = simID + simModels.getSimId();
                        break;
                    }
                }
            }
            return simID.substring(simID.length() - 6);
        } catch (Exception e) {
            e.printStackTrace();
            return "123456";

        }
    }

    private void validateSimIdAndMsId(String operators) {
        System.out.println("operators::" + operators);
        ArrayList<SimModels> listModel = AppUtils.getSimList(mContext);
        if (AppUtils.filterSimsByOperator(listModel, operators).size() > 1) {
            AppUtils.getAndroidId(mContext);
        }

    }

    private String getUserName() {
        String phoneNumber1 = listener.getUserMobileNumber();
        String phoneNumber = listener.getUserCountryCode().startsWith("+95") ?
                phoneNumber1.substring(2) : phoneNumber1;
        return phoneNumber;
    }

}
