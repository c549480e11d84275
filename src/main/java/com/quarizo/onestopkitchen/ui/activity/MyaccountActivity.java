/*
 * Shows and edits the signed-in customer's profile: name, date of birth, gender, email, login
 * phone, an optional second mobile number and the avatar photo. onCreate binds views, sets up
 * state and the phone field, then fetchCustomerInfo requests the profile; replies arrive in
 * onEvent, the EventBus subscriber for CustomerInfo, which fills the screen and greys the save
 * button. Edits re-enable save, and onSaveClicked validates the input. A newly captured photo is
 * uploaded first, and its URL reaches onImageUploaded, which then builds the CustomerInfo in
 * fillCustomerInfo and posts it in sendCustomerInfo. The fields below carry state between these
 * callbacks, and isSaveRequested marks whether the next reply follows a save.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.onestopkitchen.model.CustomerInfo;
import com.quarizo.onestopkitchen.ui.fragment.CustomerAddressesFragment;
import com.quarizo.onestopkitchen.ui.fragment.PasswordChangeFragment;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import unnamed.AppUtils;
import com.google.gson.JsonArray;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.google.gson.JsonObject;
import unnamed.DialogUtils2;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.MessageDisplay;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;
import unnamed.PreferenceService;
import unnamed.ProfileImageUploader;
import org.greenrobot.eventbus.Subscribe;

/**
 * Besides being the screen, the activity is its own global-layout listener, which it uses to track
 * the soft keyboard, and its own upload listener, which receives the photo upload result.
 */
public class MyaccountActivity extends MessageDisplay implements ViewTreeObserver.OnGlobalLayoutListener, ProfileImageUploader.UploadListener {

    @BindView(R.id.row_customerEmail)
    public TableRow row_customerEmail;
    @BindView(R.id.txt_country_code)
    public TextView txt_country_code;
    @BindView(R.id.et_Customer_phoneone)
    public CustomEdittext et_Customer_phoneone;
    @BindView(R.id.btn_save)
    public Button saveBtn;
    @BindView(R.id.customer_email)
    public TextView emailTextView;
    @BindView(R.id.et_customer_email)
    public EditText emailEditText;
    @BindView(R.id.genderRadioGroup)
    public RadioGroup genderRadioGroup;
    @BindView(R.id.rb_female)
    public RadioButton genderFemaleRadioButton;
    @BindView(R.id.rb_male)
    public RadioButton genderMaleRadioButton;
    @BindView(R.id.rel_root)
    public RelativeLayout relRoot;
    @BindView(R.id.dateOfBirth)
    public TextView dateOfBirthTextView;
    @BindView(R.id.customer_name)
    public TextView customerNameTextView;
    @BindView(R.id.img_user)
    public CircleImageView img_user;
    @BindView(R.id.app_toolbar)
    public Toolbar app_toolbar;
    /**
     * Blocking dialog shown around the profile REST calls; it is separate from the DialogUtils2
     * progress used for the photo upload.
     */
    public Dialog loadingDialog;
    @BindView(R.id.showpass)
    public ImageView show_password;
    @BindView(R.id.password_show)
    public TextView password_show;
    @BindView(R.id.txt_country_code_anotherNumber)
    public TextView txt_country_code_anotherNumber;
    @BindView(R.id.additional_customer_phone)
    public TextView additional_customer_phone;
    @BindView(R.id.lin_empty_mobile)
    public LinearLayout linEmptyMobile;
    @BindView(R.id.lin_enter_phone)
    public LinearLayout linEnterPhone;
    /**
     * True while the real password text is shown instead of the six bullets;
     * togglePasswordVisibility flips it and onEvent resets it to false.
     */
    public boolean isPasswordVisible;
    public String fragmentTag = "CustomerInfoFragment";
    public String genderCode = "";
    /**
     * Set by onGlobalLayout on every layout pass, so the edit handlers can avoid opening the
     * keyboard when it is already up.
     */
    public boolean isKeyboardShown;
    public String firstName = "";
    public String profilePictureUrl = "";
    public String imageBase64 = "";
    /**
     * Password as returned by the last successful profile reply; it is only displayed, never sent
     * back from this screen.
     */
    public String password = "";
    /**
     * Login phone from the profile reply, reused as both phone and username when saving.
     */
    public String phone = "";
    public String otherMobileNumber = "";
    public String countryCode = "";
    @BindView(R.id.et_customer_phone)
    public CustomEdittext phoneEditText;
    /**
     * Length bounds reported by the mobile validator; both stay 0 until it reports a valid prefix,
     * so the length checks in the phone watcher depend on that callback having run.
     */
    public int minPhoneLength = 0;
    public int maxPhoneLength = 0;
    /**
     * Set when a photo result comes back; continueSave uses it to decide whether an upload must
     * happen before the profile is saved, and onEvent clears it.
     */
    public boolean hasCapturedImage = false;
    /**
     * Mirrors the last enable/disable call on the save button so the email focus listener can
     * reapply the same state.
     */
    public boolean isSaveButtonActive = true;
    /**
     * Birth date parts kept from the last reply and sent back unchanged; 0 means no date was
     * received.
     */
    public int dateOfBirthDay = 0;
    public int dateOfBirthMonth = 0;
    public int dateOfBirthYear = 0;
    public View pendingFocusView = null;
    public CustomerInfo customerInfo = null;
    public MobileNumberValidation phoneValidator = null;
    public ProfileImageUploader uploadTask = null;
    /**
     * Distinguishes a reply to a save from the initial load: only when true does onEvent show the
     * "updated" toast and re-enable the button.
     */
    public boolean isSaveRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any helper below touches a view, and
        // createLoadingDialog must run before fetchCustomerInfo calls showDialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_basic_info_new);
        ButterKnife.bind(this);
        this.setTitle(getString(R.string.my_account));
        createLoadingDialog();

        initState();
        // An empty start value leaves the additional-phone field blank; the text watcher is
        // attached only after that first setText, so it does not fire here.
        setupPhoneField("");
        setupListeners();
        registerLayoutListener();

        fetchCustomerInfo();

        app_toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        app_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        app_toolbar.setTitle(getString(R.string.my_account));

    }


    /**
     * Failure callback: closes the upload progress opened by showLoading and falls back to the
     * default avatar image.
     */
    @Override
    public void onFailure(String response) {
        hideLoading();
        img_user.setImageResource(R.drawable.user_profile_avatar);
    }

    /**
     * Called from onDestroy: cancels a running photo upload and drops the held references, so a
     * late upload callback finds no pending photo data.
     */
    public final void clearState() {
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        if (customerInfo != null) {
            customerInfo = null;
        }
        if (phoneValidator != null) {
            phoneValidator = null;
        }
        if (imageBase64 != null) {
            imageBase64 = null;
        }
        if (profilePictureUrl != null) {
            profilePictureUrl = null;
        }
        if (otherMobileNumber != null) {
            otherMobileNumber = null;
        }
        if (pendingFocusView != null) {
            pendingFocusView = null;
        }
        if (genderCode != null) {
            genderCode = null;
        }
        if (fragmentTag != null) {
            fragmentTag = null;
        }
    }

    @OnClick({R.id.img_user, R.id.camera_img, R.id.editCustomerEmail, R.id.editAdditionalCustomerPhone, R.id.btn_save, R.id.showpass, R.id.txt_addresses, R.id.txt_change_password})
    public void OnClickBtn(View mView) {
        // The profile image and the camera icon both start the capture flow; address and password
        // links leave this screen for MainActivity.
        switch (mView.getId()) {
            case R.id.img_user:
            case R.id.camera_img:
                openCameraWithPermission();
                break;
            case R.id.editCustomerEmail:
                showEmailEditor();
                break;
            case R.id.editAdditionalCustomerPhone:
                showAdditionalPhoneEditor();
                break;
            case R.id.btn_save:
                onSaveClicked();
                break;
            case R.id.showpass:
                togglePasswordVisibility();
                break;
            case R.id.txt_addresses:
                openInMain(CustomerAddressesFragment.class);
                break;
            case R.id.txt_change_password:
                openInMain(PasswordChangeFragment.class);
                break;
        }
    }

    /**
     * The address book and the password change are MainActivity's screens: MainActivity, under
     * this one, comes back to the top and opens the named fragment.
     */
    public final void openInMain(Class<?> fragment) {
        startActivity(new Intent(this, MainActivity.class).putExtra(MainActivity.EXTRA_FRAGMENT, fragment.getName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Closing this activity after the hand-off means Back from the opened fragment does not
        // return here.
        finish();
    }

    @SuppressLint("SetTextI18n")
    public final void togglePasswordVisibility() {
        if (!isPasswordVisible) {
            isPasswordVisible = true;
            password_show.setText(password);
            Drawable drawable = getResources().getDrawable(R.drawable.enable);
            show_password.setImageDrawable(drawable);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.disable);
            show_password.setImageDrawable(drawable);
            isPasswordVisible = false;
            // Masks with a fixed six bullets regardless of the real password length, matching the
            // "••••••" set by registerLayoutListener and onEvent.
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                dots.append("\u2022");
            }
            password_show.setText(dots.toString());
        }
    }

    /**
     * From API 23 on, both camera and external-storage permission must already be granted to open
     * the capture screen; otherwise only the missing ones are requested and the user has to tap
     * again.
     */
    public final void openCameraWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED & ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                openFaceTracker();
            } else {
                requestCameraPermissions();
            }
        } else {
            openFaceTracker();
        }
    }


    public final void openFaceTracker() {
        Intent intent = new Intent(getApplicationContext(), NewFaceDetectionActivity.class);
        // Request code 999; the capture screen is expected to return the file location in the
        // "imagePath" extra, which handleImageResult reads.
        startActivityForResult(intent, 999);
    }

    public final void requestCameraPermissions() {
        Context context = getApplicationContext();
        int cameraRequestCode = 1;
        int cameraPermission = ContextCompat.checkSelfPermission(Objects.requireNonNull(context),
                "android.permission.CAMERA");

        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE");

        // Only permissions that are still missing go into the request, so an empty list sends no
        // request at all.
        List<String> permissionsList = new ArrayList<String>();
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add("android.permission.CAMERA");
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(
                    new String[permissionsList.size()]), cameraRequestCode);
        }
    }

    public final void createLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.alter_dialog);
        // Not cancelable, so the user cannot dismiss it while a profile call is running;
        // dismissDialog in onEvent closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public final void initState() {
        if (phoneValidator == null) {
            // Validator for the "95" dialing code; setupPhoneField fetches the same instance
            // again.
            phoneValidator = MobileNumberValidation.getInstance(this, "95");
        }
        if (customerInfo == null) {
            customerInfo = new CustomerInfo();
        }
        // Save starts disabled and grey until a reply or an edit enables it.
        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(this.getResources().getColor(R.color.gray_normal));
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
        // Country code from preferences, shown by onEvent beside both phone numbers; an empty
        // value falls back to the string resource.
        countryCode = PreferenceService.getInstance().getString(PreferenceService.COUNTRY_CODE);
        emailEditText.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        clearState();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the capture screen must answer with 999 for the
        // photo to be taken up.
        if (resultCode == 999) {
            hasCapturedImage = true;
            handleImageResult(data);
        }
    }

    /**
     * Decodes the file at "imagePath"; a missing extra or a file that does not decode leaves the
     * screen and save button unchanged.
     */
    public final void handleImageResult(Intent data) {
        if (data != null && data.hasExtra("imagePath")) {
            Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("imagePath"));
            if (bitmap != null) {
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
                saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(getResources().getColor(R.color.white));


                img_user.setImageBitmap(bitmap);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The photo is re-encoded as JPEG at quality 80 and kept as Base64 text for
                // buildUploadRequest; Base64.DEFAULT inserts line breaks into the output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                imageBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                // Remembers the captured file path in preferences, with null turned into a safe
                // string by AppUtils.
                preferences.putString(PreferenceService.PROFILE_IMAGE_PATH, AppUtils.toSafeString(data.getStringExtra("imagePath")));

            }
        }
    }

    public final void applyInputFilters(EditText editText, int maxLength) {
        // Rejects the whole inserted chunk if any character in it is one of the listed symbols:
        // returning "" drops the input, and returning null keeps it as typed. For example, pasting
        // "0912-345" is refused entirely.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                String symbol = String.valueOf(source.charAt(i));
                if (symbol.equalsIgnoreCase("/") || symbol.equalsIgnoreCase("%")
                        || symbol.equalsIgnoreCase("#") || symbol.equalsIgnoreCase("&")
                        || symbol.equalsIgnoreCase("\\") || symbol.equalsIgnoreCase(";")
                        || symbol.equalsIgnoreCase("<") || symbol.equalsIgnoreCase(">")
                        || symbol.equalsIgnoreCase("?") || symbol.equalsIgnoreCase("[")
                        || symbol.equalsIgnoreCase("]") || symbol.equalsIgnoreCase("\"")
                        || symbol.equalsIgnoreCase("^") || symbol.equalsIgnoreCase("_")
                        || symbol.equalsIgnoreCase("|") || symbol.equalsIgnoreCase("~")
                        || symbol.equalsIgnoreCase("@") || symbol.equalsIgnoreCase("-"))
                    return "";
            }
            return null;
        };
        // setFilters replaces all filters, including the fixed 11-character limit set in
        // setupPhoneField, with the validator's maximum length plus the symbol filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), filter});
    }

    public final void setupListeners() {
        try {
            // Lambdas forward to private handlers; the try only guards binding failures.
            genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChanged(group, checkedId));
            emailEditText.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void onGenderChanged(RadioGroup group, int checkedId) {
        try {
            // The index is the checked button's position inside the group.
            RadioButton rb = genderRadioGroup.findViewById(checkedId);
            int index = genderRadioGroup.indexOfChild(rb);
            // genderCode is a String and index is an int, so this comparison never matches and any
            // checked change turns save on.
            if (!genderCode.equals(index)) {
                saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(this.getResources().getColor(R.color.white));
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Focus changes in either direction reapply the last save-button state recorded in
     * isSaveButtonActive.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        if (saveBtn != null) {
            if (isSaveButtonActive) {
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
                saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(this.getResources().getColor(R.color.white));
            } else {
                disableSaveButton();
            }
        }
    }

    /**
     * Returns the grey "09" prefix; the argument is not used.
     */
    public final CharSequence buildPrefixSpan(CharSequence prefix) {
        // Two separately spanned one-character strings are concatenated so the whole "09" prefix
        // renders grey.
        SpannableString phoneNumberFirstWord = new SpannableString("0");
        phoneNumberFirstWord.setSpan(new ForegroundColorSpan(Color.GRAY), 0, phoneNumberFirstWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString phoneNumberSecondWord = new SpannableString("9");
        phoneNumberSecondWord.setSpan(new ForegroundColorSpan(Color.GRAY), 0, phoneNumberSecondWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(phoneNumberFirstWord, phoneNumberSecondWord);
    }

    public final void showDialog() {
        // show and dismiss swallow exceptions, so calling them when the dialog window is gone does
        // nothing.
        try {
            loadingDialog.show();
        } catch (Exception e) {

        }
    }

    public final void dismissDialog() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * With a new photo, the profile save waits for the upload: ProfileImageUploader reports the
     * URL to onImageUploaded, which then calls fillCustomerInfo. Without a photo, the profile is
     * saved at once with the current avatar URL.
     */
    public final void continueSave() {
        if (hasCapturedImage) {
            showLoading();
            uploadTask = new ProfileImageUploader(this, buildUploadRequest());
        } else {
            fillCustomerInfo();
        }
    }

    public final void fillCustomerInfo() {
        // Every field is copied from the screen or the last reply, so the whole profile is sent on
        // each save, not just the changed parts.
        customerInfo.setEmail(emailEditText.getText().toString());
        customerInfo.setPhone(phone);
        customerInfo.setUsername(phone);
        customerInfo.setProfilePictureUrl(profilePictureUrl);
        customerInfo.setNewsletter(true);
        customerInfo.setLastName(".");
        customerInfo.setCompany("ERP");
        customerInfo.setFirstName(firstName);
        customerInfo.setDateOfBirthDay(dateOfBirthDay);
        customerInfo.setDateOfBirthMonth(dateOfBirthMonth);
        customerInfo.setDateOfBirthYear(dateOfBirthYear);

        // The avatar flag is the string "true" or "false" and depends only on whether a picture
        // URL is known; onEvent reads the same flag back.
        if (profilePictureUrl.isEmpty()) {
            customerInfo.setDisplayAvatar("false");
        } else {
            customerInfo.setDisplayAvatar("true");
        }

        if (!emailEditText.getText().toString().equals("")) {
            customerInfo.setIsDisplayEmail(true);
        } else {
            customerInfo.setIsDisplayEmail(false);
        }

        // If neither radio button is checked, the gender from the previous request object is kept.
        if (genderMaleRadioButton.isChecked()) {
            customerInfo.setGender("M");
            genderCode = "0";
        } else if (genderFemaleRadioButton.isChecked()) {
            customerInfo.setGender("F");
            genderCode = "1";
        }

        String otherPhone = phoneEditText.getText().toString();
        // A local number loses its leading digit and gets "0095" in front, so "0912345678" becomes
        // "0095912345678"; an empty field sends "".
        customerInfo.setOtherMobileNumber(otherPhone.isEmpty() ? "" : "0095" + otherPhone.substring(1));

        sendCustomerInfo();
        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(this.getResources().getColor(R.color.gray_normal));
        saveBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the upload body: MobileNumber plus a one-element Base64String array holding the
     * encoded photo.
     */
    public final JsonObject buildUploadRequest() {
        JsonObject uploadRequest = new JsonObject();
        String mobileNumber = PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER);
        String countryCode = PreferenceService.getInstance().getString(PreferenceService.COUNTRY_CODE);

        // For a "+95" country code, the stored number loses its first two characters and gets
        // "00959" in front. For example, "0912345678" becomes "00959" + "12345678". Any other code
        // sends the stored number as is.
        if (countryCode.startsWith("+95")) {
            mobileNumber = "00959" + mobileNumber.substring(2);
        }

        try {
            JsonArray base64String = new JsonArray();
            base64String.add(imageBase64);
            uploadRequest.addProperty("MobileNumber", mobileNumber);
            uploadRequest.add("Base64String", base64String);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return uploadRequest;
    }

    /**
     * Posts the profile and greys the save button until onEvent handles the reply; the email row
     * goes back to display mode right away.
     */
    public final void sendCustomerInfo() {
        showDialog();
        Call<CustomerInfo> call = RetroClient.getApi().saveCustomerInfo(customerInfo);
        call.enqueue(new CustomCB<>());
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(this.getResources().getColor(R.color.gray_normal));

        row_customerEmail.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.GONE);

        // Set so the reply is treated as a save result: a success toast on 200, and the error list
        // otherwise.
        isSaveRequested = true;
    }

    /**
     * Handles every CustomerInfo delivered on the default EventBus while the activity is started,
     * both the initial load and save replies.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onEvent(CustomerInfo info) {

        dismissDialog();
        hasCapturedImage = false;
        info.getProfilePictureUrl();
        // The login phone is always read-only, whatever the reply status.
        et_Customer_phoneone.setEnabled(false);
        et_Customer_phoneone.setClickable(false);
        et_Customer_phoneone.setCursorVisible(false);

        // Only a 200 status refreshes the screen; anything else goes to the error branch below.
        if (info != null && info.getStatusCode() == 200) {
            customerNameTextView.setText(info.getFirstName());
            firstName = info.getFirstName();
            if (!info.getDisplayAvatar().equals("false")) {
                try {
                    profilePictureUrl = (info.getProfilePictureUrl() == null) ? "" : info.getProfilePictureUrl();
                    Glide.with(MyaccountActivity.this).load(info.getProfilePictureUrl()).transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img_user);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (info.getDateOfBirthDay() > 0) {
                String monthName = "";
                try {
                    // The numeric month is parsed with "MM" and reformatted with "MMM", so month 3
                    // gives "Mar" and the text reads "5-Mar-1990". If parsing fails, the month
                    // part stays empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.ENGLISH);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    Date date = sdf.parse(String.valueOf(info.getDateOfBirthMonth()));
                    monthName = sdf1.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dateOfBirthDay = info.getDateOfBirthDay();
                dateOfBirthMonth = info.getDateOfBirthMonth();
                dateOfBirthYear = info.getDateOfBirthYear();

                String birthday = info.getDateOfBirthDay() + "-" + monthName + "-" + info.getDateOfBirthYear();
                dateOfBirthTextView.setText(birthday);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, info.getDateOfBirthYear());
                calendar.set(Calendar.MONTH, info.getDateOfBirthMonth() - 1);
                calendar.set(Calendar.DAY_OF_MONTH, info.getDateOfBirthDay());

                // Once a birth date exists, the field is locked against editing.
                dateOfBirthTextView.setEnabled(false);
                dateOfBirthTextView.setClickable(false);
                dateOfBirthTextView.setCursorVisible(false);
            } else {
                dateOfBirthTextView.setText("");
            }

            if (!countryCode.equalsIgnoreCase("")) {
                txt_country_code.setText(countryCode);
                txt_country_code_anotherNumber.setText(countryCode);
            } else {
                txt_country_code.setText(R.string.country_code);
                txt_country_code_anotherNumber.setText(R.string.country_code);
            }

            emailTextView.setText(info.getEmail());
            emailEditText.setText(info.getEmail());
            password = info.getPassword();
            password_show.setText("••••••");
            et_Customer_phoneone.setText(AppUtils.normalizePhoneNumber(info.getUsername()));
            phone = info.getPhone();
            show_password.setImageDrawable(getResources().getDrawable(R.drawable.disable));
            isPasswordVisible = false;

            if (info.getGender().equalsIgnoreCase("M")) {
                genderMaleRadioButton.setChecked(true);
                genderCode = "0";
            } else if (info.getGender().equalsIgnoreCase("F")) {
                genderFemaleRadioButton.setChecked(true);
                genderCode = "1";
            }

            // Only after a save does the button come back on here with a toast; the final
            // disableSaveButton call below greys it again in both cases.
            if (isSaveRequested) {
                saveBtn.setEnabled(true);
                Toast.makeText(getApplicationContext(), R.string.customer_info_updated, Toast.LENGTH_LONG).show();
            }

            // The stored second number is expected as "0095" plus digits. Anything with more than
            // 3 digits after the first four characters is shown; shorter values are treated as
            // empty.
            if (TextUtils.isEmpty(info.getOtherMobileNumber().trim())) {
                additional_customer_phone.setHint(R.string.additional_mobile_number);
                linEmptyMobile.setVisibility(View.VISIBLE);
                linEnterPhone.setVisibility(View.GONE);
                phoneEditText.setText("");
            } else if (info.getOtherMobileNumber().trim().substring(4).length() > 3) {
                otherMobileNumber = info.getOtherMobileNumber();
                if (info.getOtherMobileNumber().startsWith("0095")) {
                    // Reverses the save format: "0095912345678" becomes "0912345678" in the edit
                    // field.
                    phoneEditText.setText("0" + info.getOtherMobileNumber().substring(4).trim());
                } else {
                    phoneEditText.setText(info.getOtherMobileNumber());
                }
                phoneEditText.clearFocus();
                // Hides the keyboard a second after filling the field, in case setting the text
                // brought it up.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyaccountActivity.this.hideKeyboard();
                    }
                }, 1000);
                // Even when a number exists, the display row is shown and the edit row stays
                // hidden until the edit icon is tapped.
                linEmptyMobile.setVisibility(View.VISIBLE);
                linEnterPhone.setVisibility(View.GONE);
                additional_customer_phone.setText(AppUtils.normalizePhoneNumber(info.getOtherMobileNumber()));
            } else {
                linEmptyMobile.setVisibility(View.VISIBLE);
                linEnterPhone.setVisibility(View.GONE);
                phoneEditText.setText("");
                additional_customer_phone.setText("");
                additional_customer_phone.setHint(R.string.additional_mobile_number);
            }

        } else {
            // The error toast is shown only while the button is disabled, as sendCustomerInfo
            // leaves it, and only if the reply carries a non-empty error list. Entries are
            // numbered from 1, for example "  1: message".
            if (!saveBtn.isEnabled()) {
                saveBtn.setEnabled(true);
                StringBuilder errorsSb = new StringBuilder(getString(R.string.error_saving_data) + "\n");
                if (Objects.requireNonNull(info).getErrorList() != null && info.getErrorList().length > 0) {
                    for (int i = 0; i < info.getErrorList().length; i++) {
                        errorsSb.append("  ").append(i + 1).append(": ").append(info.getErrorList()[i]).append(" \n");
                    }
                    Toast.makeText(getApplicationContext(), errorsSb.toString(), Toast.LENGTH_LONG).show();

                }
            }
        }

        // Every reply ends with save greyed out, so the user must edit something before saving
        // again.
        disableSaveButton();
    }

    public final void registerLayoutListener() {
        // Adds this activity as the layout listener so onGlobalLayout runs on every layout pass,
        // including keyboard show and hide.
        relRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        password_show.setText("••••••");

    }

    @Override
    public void onGlobalLayout() {
        try {
            Rect r = new Rect();

            if (relRoot != null) {
                relRoot.getWindowVisibleDisplayFrame(r);

                int screenHeight = relRoot.getRootView().getHeight();

                // The height of the window hidden below the visible frame is taken as the
                // keyboard's height. For example, a 2000 px root whose visible frame ends at 1200
                // gives 800, which is above 300, so the keyboard counts as shown.
                int keypadHeight = screenHeight - r.bottom;

                // The keyboard counts as shown when it covers more than 15% of the screen.
                if (keypadHeight > screenHeight * 0.15) {
                    isKeyboardShown = true;
                } else {

                    isKeyboardShown = false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        // Uses the focused view's window token; with no focused view, nothing is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The disable and enable helpers are the only places that update isSaveButtonActive; the other
     * places that recolor the button leave it unchanged.
     */
    public final void disableSaveButton() {
        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(this.getResources().getColor(R.color.gray_normal));
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
        isSaveButtonActive = false;
    }

    public final void enableSaveButton() {
        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(this.getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);
        isSaveButtonActive = true;
    }

    /**
     * The button is made active while the load is running; onEvent greys it again once the reply
     * arrives.
     */
    public final void fetchCustomerInfo() {
        showDialog();
        Call<CustomerInfo> call = RetroClient.getApi().getCustomerInfo();
        // Unlike the save call, the callback receives the root layout.
        call.enqueue(new CustomCB<>(relRoot));

        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(this.getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);
        isSaveRequested = false;
    }

    public void showLoading() {
        DialogUtils2.showProgress(getApplicationContext(), false, "");
    }

    public void hideLoading() {
        DialogUtils2.hideProgress();
    }

    @SuppressLint("SetTextI18n")
    public final void setupPhoneField(String initialValue) {
        String prevPhone = AppUtils.toSafeString(initialValue);
        phoneValidator = MobileNumberValidation.getInstance(this, "95");

        if (otherMobileNumber != null && otherMobileNumber.startsWith("0095")) {
            phoneEditText.setText("09" + prevPhone.replace("0095", ""));
        } else {
            phoneEditText.setText(prevPhone);
        }
        phoneEditText.setSelection(phoneEditText.getText().toString().length());

        validatePhoneNumber();

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text not starting with "09" is replaced by the grey "09" prefix. This
                // setText re-enters the watcher with the new text.
                if (!s.toString().startsWith("09")) {
                    phoneEditText.setText(buildPrefixSpan(s));
                    phoneEditText.setSelection(phoneEditText.length());
                }
                // Each keystroke first greys save; the length checks below decide whether it comes
                // back.
                disableSaveButton();

                int length = s.toString().length();
                // The validator is asked only after more than three characters, because the bounds
                // depend on the prefix. On success it sets min and max length and tightens the
                // field's filters.
                if (length > 3) {
                    phoneValidator.validateMobileNumber(true, "95", s.toString(), new MobileNumberValidation.MobileValidationListener() {
                        @Override
                        public void onSetValidationLimit(boolean valid, int min, int max, String phonenumberWithCountryCode, String formattedNum) {
                            if (valid) {
                                minPhoneLength = min;
                                maxPhoneLength = max;
                                applyInputFilters(phoneEditText, maxPhoneLength);
                            } else {
                                phoneEditText.setText(buildPrefixSpan(s));
                                Toast.makeText(getApplicationContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSelectedOtherCountry(boolean selected) {
                        }
                    });

                }

                // Save is enabled at an exact length when min equals max. When they differ, any
                // length from min upward enables it, since the max test is covered by the min
                // test. For example, with min 9 and max 11, lengths 9 to 11 enable save. A length
                // of 3 leaves it off, and 2 or fewer counts as no second number.
                if (length > 3) {
                    if (length >= minPhoneLength && length <= maxPhoneLength && maxPhoneLength == minPhoneLength) {
                        enableSaveButton();
                    } else {
                        if (maxPhoneLength != minPhoneLength ? length >= maxPhoneLength : false) {
                            enableSaveButton();
                        }
                        if (maxPhoneLength != minPhoneLength ? length >= minPhoneLength : false) {
                            enableSaveButton();
                        }
                    }
                } else if (length <= 2) {
                    enableSaveButton();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prefixes "090" and "091" are reset to "09", so the third digit cannot be 0 or 1.
                if (s.toString().startsWith("090") || s.toString().startsWith("091")) {
                    phoneEditText.setText(buildPrefixSpan(s.toString()));
                    phoneEditText.setSelection(phoneEditText.length());
                }
            }
        });
        // This initial 11-character limit holds until the validator reports bounds and
        // applyInputFilters replaces it.
        phoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

    }

    @SuppressLint("ShowToast")
    public final void validatePhoneNumber() {

        // Checks the text already in the field at startup; a valid result sets the length bounds
        // before the user types.
        if (phoneValidator != null) {
            phoneValidator.validateMobileNumber(true, "95", phoneEditText.getText().toString(), new MobileNumberValidation.MobileValidationListener() {
                @Override
                public void onSetValidationLimit(boolean valid, int min, int max, String phonenumberWithCountryCode, String formattedNum) {
                    if (valid) {
                        minPhoneLength = min;
                        maxPhoneLength = max;
                        applyInputFilters(phoneEditText, maxPhoneLength);
                    } else {
                        // An invalid start value is replaced by AppUtils' colored prefix.
                        phoneEditText.setText(AppUtils.getColoredPrefix());
                        Toast.makeText(getApplicationContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT);
                    }
                    if (phoneEditText.getText().toString().length() > 3) {
                        if (phoneEditText.getText().toString().length() >= minPhoneLength) {
                            int length = phoneEditText.getText().toString().length();
                        }
                    }
                }

                @Override
                public void onSelectedOtherCountry(boolean selected) {

                }
            });

        }
    }

    /**
     * Edit btn click event listener
     */
    public final void showEmailEditor() {
        // Swaps the read-only email row for the edit box and puts the cursor at the end of the
        // text.
        try {
            row_customerEmail.setVisibility(View.GONE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.setSelection(emailEditText.getText().length());
            emailEditText.requestFocus();
            saveBtn.setEnabled(true);
            saveBtn.setClickable(true);
            saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
            saveBtn.setTextColor(this.getResources().getColor(R.color.white));
            // The keyboard is opened only if onGlobalLayout has not already seen it on screen.
            if (!isKeyboardShown)
                showKeyboard();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void showAdditionalPhoneEditor() {

        saveBtn.setBackgroundColor(this.getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(this.getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);

        linEmptyMobile.setVisibility(View.GONE);
        linEnterPhone.setVisibility(View.VISIBLE);

        // Copies the shown number into the edit field in local form, so "+959123456789" becomes
        // "09123456789"; this setText runs the phone watcher.
        phoneEditText.setText(additional_customer_phone.getText().toString().trim().replace("+959", "09"));
        phoneEditText.setSelection(phoneEditText.getText().toString().trim().length());

        phoneEditText.requestFocus();
        if (!isKeyboardShown)
            showKeyboard();

    }

    /**
     * A non-empty email must pass AppUtils.isValidEmail. The second number may be empty or up to
     * two characters, which counts as just the prefix, or longer than seven characters. Lengths 3
     * to 7 are refused with a toast.
     */
    public final void validateAndSave() {
        if (emailEditText.getText().toString().trim().length() > 0 && !AppUtils.isValidEmail(emailEditText.getText().toString().trim())) {

            Toast.makeText(MyaccountActivity.this, R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
        } else if (phoneEditText.getText().toString().equalsIgnoreCase("") || phoneEditText.getText().toString().trim().length() <= 2) {
            continueSave();
        } else if (phoneEditText.getText().toString().trim().length() > 7) {
            continueSave();
        } else {
            Toast.makeText(this, R.string.please_enter_valid_additional_mobile_number, Toast.LENGTH_SHORT).show();
        }
    }

    public final void onSaveClicked() {
        hideKeyboard();
        hideKeyboard();
        // Marked before validation, so even a refused attempt leaves the next reply treated as a
        // save.
        isSaveRequested = true;
        validateAndSave();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs again after every onStop; replies that
        // arrive while stopped are not delivered to onEvent.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * The upload's result string becomes the avatar URL, and the profile is then saved with it
     * through fillCustomerInfo.
     */
    @Override
    public void onImageUploaded(String s) {
        profilePictureUrl = s;
        fillCustomerInfo();
        hideLoading();
    }
}
