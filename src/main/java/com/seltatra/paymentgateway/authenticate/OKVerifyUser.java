/*
 * Runs the wallet login for the payment that SeltaTraBuilder.start made current, then hands over
 * to a payment fragment. login() checks the form and builds loginModel, and a SIM is chosen by
 * dialog or directly. sendOtp follows, onOtpSent shows the countdown dialog, the OTP broadcast
 * triggers verifyOtp, and onLoginSuccess replaces the form with the payment fragment. loginModel,
 * seltaTraBuilder and otpDialog are the state shared by these steps. Both broadcast receivers live
 * from onCreate to onDestroy.
 */
package com.seltatra.paymentgateway.authenticate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.gson.Gson;
import com.quarizo.onestopkitchen.model.simUtils.SimModels;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.authenticate.interfaces.CommunicateSimSelector;
import com.seltatra.paymentgateway.authenticate.interfaces.CountryListener;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.receivers.OtpSmsReceiver;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.authenticate.view.ConfirmationFragment;
import com.seltatra.paymentgateway.authenticate.view.OKLoginView;
import com.seltatra.paymentgateway.authenticate.view.SelectCountryCode;
import com.seltatra.paymentgateway.authenticate.view.SelectSimSlot;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.CircularProgressBarLayout;
import com.seltatra.paymentgateway.utils.LocalNumberParse;
import com.seltatra.paymentgateway.utils.Utils;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;

import java.util.List;

/**
 * The wallet payment screen that SeltaTraBuilder.start opens: the user logs in with the wallet
 * number and PIN, the OTP sent to that number is checked, and then the payment screen follows
 * (ConfirmationFragment, or BonusPointList for a bonus point payment). The result goes to the
 * builder's OKListener.
 */
public class OKVerifyUser extends AppCompatActivity implements OKLoginView, CountryListener,
        CommunicateSimSelector, ICommunicator, ConfirmationFragment.OnFragmentInteractionListener,
        CircularProgressBarLayout.OnRetrieveClickListener {

    /**
     * The OTP read from the SMS arrives as this broadcast from OtpSmsReceiver, with "otp" and
     * "verify" = "true"; CircularProgressBarLayout sends it with verify "false" when its countdown
     * runs out.
     */
    public static final String OTP_ACTION = "com.opt.pgRequest";

    /**
     * Read once in onCreate. It is null when the process no longer holds the builder, and the
     * screen then closes.
     */
    private SeltaTraBuilder seltaTraBuilder;
    private final OKLogin okLogin = new OKLogin();
    /**
     * Created anew on each login press and null before the first one, so the OTP receiver ignores
     * broadcasts that arrive before any login.
     */
    private LoginModel loginModel;
    /**
     * Starts as the +95 default and is changed only by onSelectedCountry; login() applies it to
     * the typed number.
     */
    private String countryCode = "+95";
    private View loginForm;
    private TextView txtCountryCode;
    private ImageView imgCountryFlag;
    private EditText edtMobileNumber;
    private EditText edtPin;
    /**
     * Non-null while a countdown dialog is in use. It is reused by a resend and set to null when
     * the dialog closes or is dismissed with back.
     */
    private CircularProgressBarLayout otpDialog;
    /**
     * Receives the SMS retriever's broadcast; it is registered for the whole life of this
     * activity.
     */
    private final OtpSmsReceiver smsReceiver = new OtpSmsReceiver();

    /**
     * Broadcasts whose verify is not "true", such as the countdown running out, do nothing here.
     */
    private final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("true".equals(intent.getStringExtra("verify")) && loginModel != null) {
                // The progress dialog stays up until onLoginSuccess or onLoginFailure hides it.
                Utils.showProgressDialog(OKVerifyUser.this, "", false);
                okLogin.verifyOtp(OKVerifyUser.this, loginModel, intent.getStringExtra("otp"), OKVerifyUser.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set up; onLoginSuccess, onPaymentSuccess and onBackPressed use
        // it later.
        seltaTraBuilder = SeltaTraBuilder.getCurrent();
        setContentView(R.layout.activity_ok_verify_user_ok_pay);
        loginForm = findViewById(R.id.ok_pay_login_form);
        txtCountryCode = findViewById(R.id.ok_pay_country_code);
        imgCountryFlag = findViewById(R.id.ok_pay_country_flag);
        edtMobileNumber = findViewById(R.id.ok_pay_mobile_number);
        edtPin = findViewById(R.id.ok_pay_pin);

        txtCountryCode.setText(countryCode);
        // The country list goes onto the back stack, so back returns to the form instead of ending
        // the payment.
        txtCountryCode.setOnClickListener(view -> showFragment(SelectCountryCode.newInstance(0, false), true));
        findViewById(R.id.ok_pay_login).setOnClickListener(view -> login());

        // Android 13 (TIRAMISU) added the exported flags for receivers registered at runtime. The
        // OTP action is sent from within the app, so that receiver is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(otpReceiver, new IntentFilter(OTP_ACTION), Context.RECEIVER_NOT_EXPORTED);
            // The SMS retriever's broadcast comes from Play services.
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED);
        } else {
            // Before Android 13 there is no such flag, and both receivers are registered without
            // one.
            registerReceiver(otpReceiver, new IntentFilter(OTP_ACTION));
            registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));
        }
        setNavIcon();
        // Recreated by the system after the payment's builder is gone, the screen cannot pay and
        // closes, as ConfirmationFragment then does.
        if (seltaTraBuilder == null) {
            // The receivers are already registered at this point, so onDestroy can unregister both
            // even on this early finish.
            finish();
        }
    }

    /**
     * Back on the login form, e.g. after the country list closed.
     */
    public void setNavIcon() {
        setTitle(R.string.okpay_login_title);
        loginForm.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void login() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        String number = edtMobileNumber.getText().toString().trim();
        String pin = edtPin.getText().toString().trim();
        if (number.isEmpty() || pin.isEmpty()) {
            Utils.showCustomToastMsg(this, R.string.okpay_enter_number_pin, false);
            return;
        }
        // The payment screens read the PIN from the "password" preference.
        AppPreference.getPrefsHelper(this).savePref("password", pin);
        // Each press builds a new model, so the SIM data of an earlier attempt is not carried
        // over.
        loginModel = new LoginModel();
        // Joins the typed number with the chosen country code into the login number form.
        loginModel.setMobileNumber(LocalNumberParse.getInstance(this).getUniversalLoginNumber(number, countryCode));
        loginModel.setAppId(getPackageName());

        // With two SIMs the user says which one holds the wallet number.
        List<SimModels> sims = SimUtils.getAllSimInfo(this);
        if (sims.size() >= 2) {
            SelectSimSlot selectSimSlot = new SelectSimSlot();
            Bundle args = new Bundle();
            args.putString("mobile_no", loginModel.getMobileNumber());
            selectSimSlot.setArguments(args);
            selectSimSlot.show(getSupportFragmentManager(), "sim");
        } else {
            // With no SIM found, an empty SimModels is used and the login goes on instead of
            // stopping.
            dialogSelectClickListener(sims.isEmpty() ? new SimModels() : sims.get(0));
        }
    }

    @Override
    public void dialogSelectClickListener(SimModels simModels) {
        // Reached from login() directly or from the SelectSimSlot dialog; loginModel is already
        // set on both paths.
        loginModel.setMsid(simModels.getMsids());
        loginModel.setSimId(simModels.getSimId());
        Utils.showProgressDialog(this, "", false);
        okLogin.sendOtp(this, loginModel, this);
    }

    @Override
    public void onOtpSent() {
        Utils.hideProgressDialog();
        // A resend through onRetrieve comes back here with the dialog still set, so the same
        // dialog is shown again instead of a second one.
        if (otpDialog == null) {
            otpDialog = new CircularProgressBarLayout(this, 0);
            otpDialog.setOnRetrieveClickListener(this);
        }
        otpDialog.show();
    }

    /**
     * "Try again" on the countdown: another OTP is sent.
     */
    @Override
    public void onRetrieve(int address) {
        // Unlike the first send, no progress dialog is shown here; the answer still arrives in
        // onOtpSent or onLoginFailure.
        okLogin.sendOtp(this, loginModel, this);
    }

    @Override
    public void backKeyPressed() {
        // The dialog has closed itself. Dropping the reference lets the next onOtpSent create a
        // new one and keeps closeOtpDialog from dismissing it again.
        otpDialog = null;
    }

    @Override
    public void onLoginSuccess(LoginModel loginModel, String secureToken) {
        Utils.hideProgressDialog();
        // The countdown and its dialog end before the payment fragment replaces the form.
        closeOtpDialog();
        // BonusPointList reads the logged-in profile from "savedData".
        AppPreference.getPrefsHelper(this).savePref("savedData", new Gson().toJson(loginModel));
        AppPreference.getPrefsHelper(this).savePref("isAvailable", true);
        // Not added to the back stack. Back from a payment screen finds an empty back stack and
        // ends the payment instead of returning to the login form.
        if (seltaTraBuilder.isPayWithBonusPoints()) {
            showFragment(BonusPointList.newInstance(seltaTraBuilder, secureToken, seltaTraBuilder.getOkListener()), false);
        } else {
            // The PIN is passed from the field as well as kept in the password preference.
            showFragment(ConfirmationFragment.newInstance(seltaTraBuilder, loginModel, this, secureToken,
                    edtPin.getText().toString().trim(), this), false);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        Utils.hideProgressDialog();
        // A failure of either the send or the check closes the countdown, so the user has to press
        // login again.
        closeOtpDialog();
        Utils.showCustomToastMsg(this, message, false);
    }

    @Override
    public void onSelectedCountry(LocalCountryOperatorModel localCountryOperatorModel) {
        // Changes only the prefix used by the next login; a loginModel that was already built
        // keeps its number.
        countryCode = localCountryOperatorModel.getCountryCode();
        txtCountryCode.setText(countryCode);
        imgCountryFlag.setImageResource(localCountryOperatorModel.getLocalImg());
        // Pops the country list that the click put on the back stack, which returns to the form.
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The payment went through: the result goes to the host app.
     */
    @Override
    public void onPaymentSuccess(OKTransactionSuccessDetails okTransactionSuccessDetails) {
        // finish is called directly, not through onBackPressed, so no failure reaches the listener
        // after this success.
        seltaTraBuilder.getOkListener().onSuccess(okTransactionSuccessDetails);
        finish();
    }

    @Override
    public void onFragmentInteraction() {
        setTitle(R.string.okpay_confirm);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Leaving the payment tells the host app, except when only the country list closes.
     */
    @Override
    public void onBackPressed() {
        // Example: with the country list open the count is 1, so back only pops the list. On the
        // form or a payment fragment the count is 0, so the host gets onFailure("OKVerifyUser")
        // and then the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            seltaTraBuilder.getOkListener().onFailure(getClass().getSimpleName());
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Matches the two registrations in onCreate, which are made on every path, including when
        // the screen finishes at once.
        unregisterReceiver(otpReceiver);
        unregisterReceiver(smsReceiver);
        closeOtpDialog();
        Utils.hideProgressDialog();
        super.onDestroy();
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        // The login form is hidden whenever a fragment is shown; setNavIcon shows it again.
        loginForm.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.ok_pay_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void closeOtpDialog() {
        if (otpDialog != null) {
            // The countdown timer is a static field of the dialog class. It is cancelled here so
            // that it cannot fire after the dialog is gone.
            if (CircularProgressBarLayout.countDownTimer != null) {
                CircularProgressBarLayout.countDownTimer.cancel();
            }
            otpDialog.dismiss();
            otpDialog = null;
        }
    }
}
