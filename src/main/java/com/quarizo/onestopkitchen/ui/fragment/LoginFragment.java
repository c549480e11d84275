/*
 * Drives mobile number login through VerifyUserPresenterNew. The presenter reads the form through
 * the getters below and reports back through the VerifyUserListenerNew callbacks.
 * presenter.apiCall takes 1 to request a code, 2 to log in or register, 3 to register with a photo
 * and 4 to load addresses. Which step the single verify button runs depends on the visible
 * section: number, then code, then register form. otp and profilePicture carry state between the
 * steps. userLoginIn saves the session and chains to the address request. addressSucess ends the
 * flow by popping the screen and telling the cart, if any.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.SmsSendAndReadWithoutPermission.AutoReadIncomingSmsReceiver;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.logindetails.UserLoginRegisterListenerCart;
import com.quarizo.onestopkitchen.loginuser.loginnew.VerifyUserListenerNew;
import com.quarizo.onestopkitchen.loginuser.loginnew.VerifyUserPresenterNew;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.error.CommonError;
import com.quarizo.onestopkitchen.model.otpreceived.OtpResponseModel;
import com.quarizo.onestopkitchen.model.seltatra.SeltaTraLoginInfo;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.onestopkitchen.ui.selectcountry.CountrySelectionFragment;
import com.quarizo.onestopkitchen.ui.views.OtpEditText;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.Country2;
import unnamed.CountrySelectionCallback;
import unnamed.DialogUtils2;
import unnamed.OtpListener;
import unnamed.PreferenceService;

/**
 * Sign in or register by mobile number: the number gets a code (VerifyMobileNumber), the code
 * typed or read from the SMS is checked against it, then customer/registerorlogin logs in. A
 * number without an account gets the register form (name, e-mail, date of birth, gender, photo)
 * and the same call registers it. The wallet section logs in with the number of the wallet app's
 * account on the phone, making the shop account from it first when there is none. Opened from the
 * drawer, or from the cart's checkout, which passes itself through setAddressListener and may
 * continue as a guest.
 */
public class LoginFragment extends BaseFragment implements VerifyUserListenerNew, OtpListener, CountrySelectionCallback {

    public Button btnVerify;
    public Button btnGuest;
    public TextView txtCountryCode;
    public CustomEdittext edtMobileNumber;
    public LinearLayout linHeader;
    public EditText edtEmailId;
    public LinearLayout linEmailId;
    public EditText edtDob;
    public RelativeLayout relRoot;
    public RadioButton radioMale;
    public RadioButton radioFemale;
    public RadioGroup radioBtnSex;
    public LinearLayout linRegisterForm;
    public LinearLayout linSeltaTra;
    public EditText username;
    public EditText edtPasword;
    public EditText edtConfirmPaswordpasword;
    public CircleImageView ivProfileImage;
    public ImageView imgClear;
    public RelativeLayout linProfileImg;
    public EditText edtProfilePic;
    public ImageView img_select_country_code_verify;
    public LinearLayout linProfilePic;
    public LinearLayout linCountrySelection;
    public LinearLayout llOtp;
    public OtpEditText etOtp;
    public TextView txtNumberHint;

    public UserLoginRegisterListenerCart addressListener;
    /**
     * Created in onViewCreated with this fragment as both its listener and its context source.
     */
    public VerifyUserPresenterNew presenter;
    /** The code the last VerifyMobileNumber answer carried; "" until one came. */
    public String otp = "";
    /** The Base64 profile photo taken on the register form, "" when none. */
    public String profilePicture = "";
    public LoginResponseModel loginResponse;
    /** The wallet app's account while logging in with it; null otherwise. */
    public SeltaTraLoginInfo seltaTraInfo;
    /**
     * Registered at most once by listenForSms. Unregistered and nulled in onDestroyView.
     */
    public AutoReadIncomingSmsReceiver smsReceiver;
    /**
     * The default locale saved by resetLocale(true) and put back by resetLocale(false).
     */
    private Locale savedLocale;

    /**
     * Called by the cart before it opens this screen: the cart is told how the login ended.
     */
    public void setAddressListener(UserLoginRegisterListenerCart addressListener) {
        this.addressListener = addressListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.login));
        presenter = new VerifyUserPresenterNew(this, this);
        // When the view is rebuilt after a code already arrived, the code field shows again,
        // because otp outlives the view.
        llOtp.setVisibility(otp.isEmpty() ? View.GONE : View.VISIBLE);
        linRegisterForm.setVisibility(View.GONE);
        // The presenter sends a password made from the SIM id, so these fields are not used.
        edtPasword.setVisibility(View.GONE);
        edtConfirmPaswordpasword.setVisibility(View.GONE);
        // The guest option appears only when the cart opened this screen.
        btnGuest.setVisibility(addressListener != null ? View.VISIBLE : View.GONE);
        String countryCode = preferences.getString(PreferenceService.COUNTRY_CODE);
        // An empty saved country code leaves the layout's default in place.
        if (!countryCode.isEmpty()) {
            txtCountryCode.setText(countryCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (smsReceiver != null) {
            // The receiver is registered with the activity, so it is removed here so it doesn't
            // outlive the view. Nulling it lets listenForSms register a new one later.
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                onVerifyClicked();
                break;
            case R.id.btn_guest:
                // The flag records that the user chose to continue as a guest, and popping returns
                // to the cart.
                MyApplication.loginSkipped = true;
                getFragmentManager().popBackStack();
                break;
            case R.id.img_clear:
                // Returns to the first step: the number can be edited again, and the stored code
                // and the code and register sections are cleared.
                edtMobileNumber.setText("");
                edtMobileNumber.setEnabled(true);
                otp = "";
                etOtp.clear();
                llOtp.setVisibility(View.GONE);
                linRegisterForm.setVisibility(View.GONE);
                break;
            case R.id.lin_country_selection:
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // The country list is added above this screen, so this screen keeps its state and
                // gets onCountrySelected when a country is picked.
                ft.add(R.id.container, new CountrySelectionFragment(this));
                ft.addToBackStack(null);
                ft.commit();
                break;
            case R.id.img_ok_dollar_login:
                // A null result means no wallet login was found and nothing is sent. Otherwise the
                // wallet's number and country fill the form and apiCall(2) logs in directly,
                // without a code.
                seltaTraInfo = new AppUtils().loadLoginInfo(getActivity());
                if (seltaTraInfo == null) {
                    showError(getString(R.string.wallet_app_missing));
                } else {
                    edtMobileNumber.setText(seltaTraInfo.getMobilNumber());
                    txtCountryCode.setText(seltaTraInfo.getCountyCode());
                    presenter.apiCall(2);
                }
                break;
            case R.id.lin_profile_img:
            case R.id.iv_camera:
            case R.id.img_profile_select:
                // The capture activity returns the photo's file path as "imagePath", handled in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), NewFaceDetectionActivity.class), 999);
                break;
            case R.id.lin_dob_select:
            case R.id.img_date_picker:
                pickDateOfBirth();
                break;
            default:
                break;
        }
    }

    /**
     * The one button walks the steps: send the code, check it, then (for a new number) register.
     */
    public final void onVerifyClicked() {
        // The visible section picks the step. Checking the register form first matters, because
        // onViewCreated hides the code section only when otp is empty.
        if (linRegisterForm.getVisibility() == View.VISIBLE) {
            if (username.getText().toString().trim().isEmpty()) {
                showError(getString(R.string.please_enter_name));
            } else if (!profilePicture.isEmpty()) {
                presenter.apiCall(3);
            } else {
                presenter.apiCall(2);
            }
        } else if (llOtp.getVisibility() == View.VISIBLE) {
            // The typed code must match the one the server returned, e.g. "4821" against otp
            // "4821". A mismatch clears the field.
            if (etOtp.getText().toString().trim().equals(otp)) {
                presenter.apiCall(2);
            } else {
                etOtp.clear();
                showError(getString(R.string.invalid_otp));
            }
        } else if (getUserMobileNumber().length() < 7) {
            showError(getString(R.string.please_enter_valid_mobile_number));
        } else {
            presenter.apiCall(1);
        }
    }

    public final void pickDateOfBirth() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            // Formatted with English month names in any app language, e.g. 5 March 1990 gives
            // "05-Mar-1990".
            edtDob.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(picked.getTime()));
        }, calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo is shown, compressed to JPEG at quality 80, Base64 encoded for
        // getProfilePicture, and its file name is shown in the field. A file that fails to decode
        // changes nothing.
        if (resultCode == 999 && data != null && data.hasExtra("imagePath")) {
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("imagePath"));
            if (bitmap != null) {
                ivProfileImage.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                profilePicture = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
                edtProfilePic.setText(new File(data.getStringExtra("imagePath")).getName());
            }
        }
    }

    /**
     * Waits for the code's SMS through the SMS retriever; AutoReadIncomingSmsReceiver then calls
     * onOtpReceived.
     */
    public final void listenForSms() {
        // Only one receiver at a time. A second code request keeps the existing one.
        if (smsReceiver != null) {
            return;
        }
        smsReceiver = new AutoReadIncomingSmsReceiver();
        // When waiting times out, focus goes to the code field so the code can be typed.
        smsReceiver.setTimeoutListener(smsContent -> etOtp.requestFocus());
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // The extra action lets either SMS retriever's broadcast reach the same receiver.
        filter.addAction("com.huawei.hms.auth.api.phone.SMS_RETRIEVED");
        if (Build.VERSION.SDK_INT >= 33) {
            // The SMS retriever's broadcast comes from another app (Play services / HMS).
            getActivity().registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().registerReceiver(smsReceiver, filter);
        }
        // A failure to start the retriever is only logged. The code can still be typed.
        try {
            SmsRetriever.getClient(getActivity()).startSmsRetriever();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtpReceived() {
        // etOtp is null once the view is unbound. The stored code is entered and onVerifyClicked
        // runs, which finds a match and calls apiCall(2).
        if (etOtp != null) {
            etOtp.setText(otp);
            onVerifyClicked();
        }
    }

    @Override
    public void onCountrySelected(Country2 country) {
        if (country != null) {
            txtCountryCode.setText(country.getCountryCode());
        }
    }

    // ---- VerifyUserListenerNew ----

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        DialogUtils2.showProgress(getActivity(), false, "");
    }

    @Override
    public void hideLoading() {
        DialogUtils2.hideProgress();
    }

    @Override
    public void otpSuccessFromServer(OtpResponseModel otpResponseModel) {
        // The server's code is kept for comparison. The number is locked so the code stays tied to
        // it.
        otp = otpResponseModel.getOTP();
        edtMobileNumber.setEnabled(false);
        llOtp.setVisibility(View.VISIBLE);
        etOtp.requestFocus();
        listenForSms();
    }

    @Override
    public void errorFromServer(CommonError msg, int errorCode) {
        showError(getString(R.string.please_try_again));
    }

    @Override
    public void noAccountFromVmartAndSeltaTra() {
        // For a wallet login with no shop account, the account is made from the wallet data.
        // seltaTraInfo is then cleared, so a later no-account answer shows the register form
        // instead.
        if (seltaTraInfo != null) {
            presenter.seltaTraRegister(seltaTraInfo);
            seltaTraInfo = null;
            return;
        }
        // A new number moves from the code step to the register form, and the next verify click
        // registers it.
        llOtp.setVisibility(View.GONE);
        linRegisterForm.setVisibility(View.VISIBLE);
        username.requestFocus();
    }

    /**
     * Logged in: the session is kept for the other screens, then the saved addresses are asked
     * for (addressSucess).
     */
    @Override
    public void userLoginIn(LoginResponseModel loginResponseModel) {
        loginResponse = loginResponseModel;
        // The session is stored as JSON, together with the number and country code used, for the
        // other screens.
        preferences.putString(PreferenceService.LOGIN_RESPONSE, new Gson().toJson(loginResponseModel));
        preferences.putString(PreferenceService.MOBILE_NUMBER, getUserMobileNumber());
        preferences.putString(PreferenceService.COUNTRY_CODE, getUserCountryCode());
        MyApplication.isSessionActive = true;
        MyApplication.loginSkipped = false;
        ((MyApplication) getActivity().getApplicationContext()).isLoggedIn = true;
        // The address request's answer arrives in addressSucess.
        presenter.apiCall(4);
    }

    @Override
    public void addressSucess(BillingAddressResponse update) {
        // HAS_ADDRESS is true only when the answer holds at least one existing address; a null
        // answer or null list gives false.
        preferences.putBoolean(PreferenceService.HAS_ADDRESS, update != null && update.getExistingAddresses() != null
                && update.getExistingAddresses().size() > 0);
        ((MainActivity) getActivity()).hideKeyboard();
        // The screen is popped before the cart is told, so the cart continues with this screen
        // gone.
        getFragmentManager().popBackStack();
        if (addressListener != null) {
            addressListener.loginSuccessFromServer(loginResponse);
        }
    }

    @Override
    public void resetLocale(boolean onsuccess) {
        // The date of birth is read with English month names, whatever the app's language.
        if (onsuccess) {
            savedLocale = Locale.getDefault();
            Locale.setDefault(Locale.ENGLISH);
        } else if (savedLocale != null) {
            Locale.setDefault(savedLocale);
        }
    }

    @Override
    public String getUserName() {
        return username.getText().toString().trim();
    }

    @Override
    public String getUserMobileNumber() {
        return edtMobileNumber.getText().toString().trim();
    }

    @Override
    public String getUserMailId() {
        return edtEmailId.getText().toString().trim();
    }

    @Override
    public String getUserDob() {
        return edtDob.getText().toString().trim();
    }

    @Override
    public String getProfilePicture() {
        return profilePicture;
    }

    @Override
    public String getLong() {
        Location location = ((MainActivity) getActivity()).getLastLocation();
        // With no known location, an empty string is sent.
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    @Override
    public String getLat() {
        Location location = ((MainActivity) getActivity()).getLastLocation();
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    @Override
    public boolean getDisplayAvatar() {
        return !profilePicture.isEmpty();
    }

    @Override
    public String getUserGender() {
        // "M" is also sent when neither gender button is checked.
        return radioFemale.isChecked() ? "F" : "M";
    }

    @Override
    public String getUserCountryCode() {
        return txtCountryCode.getText().toString().trim();
    }

    @Override
    public boolean getVisibility() {
        // Tells the presenter whether the register form is showing, that is, whether this is a
        // registration.
        return linRegisterForm.getVisibility() == View.VISIBLE;
    }
}
