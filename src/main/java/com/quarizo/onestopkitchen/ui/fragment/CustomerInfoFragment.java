/*
 * Lets a signed-in user view and edit their account profile: name, birth date, email, gender, a
 * masked password, a profile photo and an optional additional mobile number. onViewCreated
 * prepares the views and phone validation, then fetches the profile; onEvent fills the screen from
 * whatever CustomerInfo arrives on the event bus and ends with the save button disabled. Edits
 * re-enable the button, and a save runs validateAndSave, then saveOrUploadImage, then
 * collectCustomerInfo, then sendCustomerInfo. When a new photo was captured, the upload runs first
 * and collectCustomerInfo is reached through onImageUploaded instead. The customerInfo object, the
 * phone fields and the save flags are shared by all of these steps.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.onestopkitchen.model.CustomerInfo;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.DialogUtils2;
import unnamed.ProfileImageUploader;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;
import unnamed.PreferenceService;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bumptech.glide.Glide;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Besides being the screen fragment, it receives layout callbacks to track whether the soft
 * keyboard is open, and upload callbacks (onImageUploaded, onFailure) from ProfileImageUploader.
 */
public class CustomerInfoFragment extends BaseFragment implements ViewTreeObserver.OnGlobalLayoutListener, ProfileImageUploader.UploadListener {

    // --- UI Bindings ---
    @BindView(R.id.btn_save) public Button saveBtn;
    @BindView(R.id.rel_root) public RelativeLayout relRoot;
    @BindView(R.id.customer_name) public TextView customerNameTextView;
    @BindView(R.id.dateOfBirth) public TextView dateOfBirthTextView;
    @BindView(R.id.customer_email) public TextView emailTextView;
    @BindView(R.id.et_customer_email) public EditText emailEditText;
    @BindView(R.id.row_customerEmail) public TableRow row_customerEmail;
    @BindView(R.id.password_show) public TextView password_show;
    @BindView(R.id.et_customer_phone) public CustomEdittext phoneEditText;
    @BindView(R.id.et_Customer_phoneone) public CustomEdittext et_Customer_phoneone;
    @BindView(R.id.txt_country_code) public TextView txt_country_code;
    @BindView(R.id.txt_country_code_anotherNumber) public TextView txt_country_code_anotherNumber;
    @BindView(R.id.showpass) public ImageView show_password;
    @BindView(R.id.additional_customer_phone) public TextView additional_customer_phone;
    @BindView(R.id.img_user) public CircleImageView img_user;
    @BindView(R.id.rb_male) public RadioButton genderMaleRadioButton;
    @BindView(R.id.rb_female) public RadioButton genderFemaleRadioButton;
    @BindView(R.id.genderRadioGroup) public RadioGroup genderRadioGroup;
    @BindView(R.id.lin_enter_phone) public LinearLayout linEnterPhone;
    @BindView(R.id.lin_empty_mobile) public LinearLayout linEmptyMobile;

    // --- Session State ---
    public boolean passwordVisible;
    /**
     * Updated only by onGlobalLayout; editors consult it to decide whether to ask MainActivity to
     * show the keyboard, and save consults it to hide the keyboard first.
     */
    public boolean keyboardOpen;
    /**
     * Written only by enableSaveButton and disableSaveButton; other code that recolours the button
     * leaves it untouched, so the email focus listener restores the last state set through those
     * two methods.
     */
    public boolean saveEnabled = true;
    /**
     * Set true when a save is sent and cleared by fetchCustomerInfo, so onEvent shows the
     * "updated" toast only for responses that follow a save.
     */
    public boolean saveRequested;
    /**
     * Set when a photo result arrives and cleared by onEvent; when true, saving uploads
     * imageBase64 before the profile is sent.
     */
    public boolean imageCaptured = false;

    // --- Temp Data ---
    public String tag = "CustomerInfoFragment";
    /**
     * Holds "0" for male or "1" for female, written when the profile is loaded or collected for
     * saving.
     */
    public String genderCode = "";
    public String firstName = "";
    public String profileImageUrl = "";
    public String imageBase64 = "";
    public String password = "";
    public String phone = "";
    public String otherMobileNumber = "";
    public String countryCode = "";

    /**
     * Length limits reported by the phone validator's callback; both stay 0 until a valid number
     * has been checked.
     */
    public int minLength = 0;
    public int maxLength = 0;
    /**
     * Birth date parts copied from the loaded profile and sent back unchanged on save, since the
     * screen offers no date editor.
     */
    public int dateOfBirthDay = 0;
    public int dateOfBirthMonth = 0;
    public int dateOfBirthYear = 0;

    /**
     * Inflated once and reused by onCreateView, so the same view tree survives when the fragment's
     * view is recreated.
     */
    public View rootView = null;
    public CustomerInfo customerInfo = null;
    public MobileNumberValidation phoneValidator = null;
    /**
     * Upload in progress for a captured photo; releaseResources cancels it when the fragment is
     * destroyed.
     */
    public ProfileImageUploader loadTask = null;

    //  Gender Selection Listener
    private void onGenderChecked(RadioGroup group, int checkedId) {
        // Resolves the checked button to its position in the group and, on a gender change, turns
        // the save button active without touching saveEnabled.
        try {
            View radioButton = genderRadioGroup.findViewById(checkedId);
            int index = genderRadioGroup.indexOfChild(radioButton);

            if (!genderCode.equals(index)) {
                saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(getResources().getColor(R.color.white));
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  Email Focus Change Listener
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        // Ignores focus events that arrive after the fragment has been detached, because
        // getResources would fail then.
        if (!isAdded()) return;

        if (saveBtn != null) {
            // Restores the button to the last state recorded in saveEnabled, so moving focus in or
            // out of the email field cannot leave a stale colour.
            if (saveEnabled) {
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
                saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(getResources().getColor(R.color.white));
            } else {
                disableSaveButton();
            }
        }
    }

    //  Save Button Control
    public final void disableSaveButton() {
        // Disabled state uses grey colours and blocks clicks; saveEnabled is recorded so the email
        // focus listener can restore it later.
        saveBtn.setBackgroundColor(getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(getResources().getColor(R.color.gray_normal));
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
        saveEnabled = false;
    }

    public final void enableSaveButton() {
        saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);
        saveEnabled = true;
    }

    public final void onSaveClicked() {
        // The keyboard is hidden before validation so that any toast raised by validateAndSave is
        // not covered.
        if (keyboardOpen)
            hideKeyboard();
        saveRequested = true;
        validateAndSave();
    }

    //  Save Flow
    public final void sendCustomerInfo() {
        // Posts customerInfo asynchronously; the reply is handled by CustomCB bound to the
        // fragment view, and the screen is refreshed later in onEvent.
        RetroClient.getApi().saveCustomerInfo(customerInfo).enqueue(new CustomCB<>(getView()));

        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);
        saveBtn.setBackgroundColor(getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(getResources().getColor(R.color.gray_normal));

        // Collapses the email editor back to the read-only row; saveRequested makes the next
        // onEvent show the "updated" toast.
        row_customerEmail.setVisibility(View.VISIBLE);
        emailEditText.setVisibility(View.GONE);
        saveRequested = true;
    }

    /**
     * Copies the screen state into customerInfo and sends it. Requires customerInfo to be
     * non-null, which setupViews ensures and releaseResources undoes. Username and phone both take
     * the phone loaded in onEvent, and last name and company are fixed values.
     */
    public final void collectCustomerInfo() {
        customerInfo.setEmail(emailEditText.getText().toString());
        customerInfo.setPhone(phone);
        customerInfo.setUsername(phone);
        customerInfo.setProfilePictureUrl(profileImageUrl);
        customerInfo.setNewsletter(true);
        customerInfo.setLastName(".");
        customerInfo.setCompany("ERP");
        customerInfo.setFirstName(firstName);
        customerInfo.setDateOfBirthDay(dateOfBirthDay);
        customerInfo.setDateOfBirthMonth(dateOfBirthMonth);
        customerInfo.setDateOfBirthYear(dateOfBirthYear);

        // Avatar display is flagged only when a picture URL exists, either loaded from the server
        // or returned by onImageUploaded.
        if (profileImageUrl.isEmpty())
            customerInfo.setDisplayAvatar("false");
        else
            customerInfo.setDisplayAvatar("true");

        // Email is marked for display only when the field is non-empty.
        customerInfo.setIsDisplayEmail(!emailEditText.getText().toString().equals(""));

        // If neither button is checked, the gender already held by customerInfo is sent unchanged.
        if (genderMaleRadioButton.isChecked()) {
            customerInfo.setGender("M");
            genderCode = "0";
        } else if (genderFemaleRadioButton.isChecked()) {
            customerInfo.setGender("F");
            genderCode = "1";
        }

        String otherNumber = phoneEditText.getText().toString();
        // Drops the leading digit and prefixes "0095": "0912345678" becomes "0095912345678". An
        // empty field sends an empty string, which clears the additional number.
        customerInfo.setOtherMobileNumber(otherNumber.isEmpty() ? "" : "0095" + otherNumber.substring(1));
        sendCustomerInfo();

        saveBtn.setBackgroundColor(getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(getResources().getColor(R.color.gray_normal));
    }

    public final void saveOrUploadImage() {
        // With a new photo, a loading dialog is shown and the uploader is started. The profile is
        // then sent from onImageUploaded, or onFailure restores the default avatar.
        if (imageCaptured) {
            showLoading();
            loadTask = new ProfileImageUploader(this, buildPhoneRequestBody());
        } else {
            collectCustomerInfo();
        }
    }

    //  API Fetch
    public final void fetchCustomerInfo() {
        // Requests the profile asynchronously; the result reaches onEvent, which fills the views
        // and then disables the button again.
        RetroClient.getApi().getCustomerInfo().enqueue(new CustomCB<>(relRoot));

        saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);
        // Clearing saveRequested keeps the load result from showing the "profile updated" toast.
        saveRequested = false;
    }

    //  Permission Logic
    public final void requestCameraPermissions() {
        // Requests only the permissions that are still missing, under request code 1, and does
        // nothing when both are already granted.
        FragmentActivity activity = getActivity();
        Objects.requireNonNull(activity);
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<>();

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (!permissions.isEmpty()) {
            String[] params = permissions.toArray(new String[permissions.size()]);
            ActivityCompat.requestPermissions(getActivity(), params, 1);
        }
    }

    /**
     * Switches from the additional-number display row to the editable field and enables saving.
     */
    public final void showPhoneEditor() {
        saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
        saveBtn.setTextColor(getResources().getColor(R.color.white));
        saveBtn.setEnabled(true);
        saveBtn.setClickable(true);

        linEmptyMobile.setVisibility(View.GONE);
        linEnterPhone.setVisibility(View.VISIBLE);

        // Turns the displayed number back into local form for editing: "+959123456" becomes
        // "09123456". The cursor is then placed at the end.
        phoneEditText.setText(additional_customer_phone.getText().toString().trim().replace("+959", "09"));
        phoneEditText.setSelection(phoneEditText.getText().toString().trim().length());
        phoneEditText.requestFocus();

        // keyboardOpen comes from onGlobalLayout; the host must be MainActivity, or the cast
        // fails.
        if (!keyboardOpen)
            ((MainActivity) getActivity()).ensureKeyboardVisible();
    }

    /**
     * One ButterKnife click handler for the listed views; the camera icon and the avatar image
     * both open the capture flow.
     */
    @OnClick({R.id.showpass, R.id.img_user, R.id.btn_save, R.id.editCustomerEmail, R.id.editAdditionalCustomerPhone, R.id.camera_img})
    public void OnClickBtn(View view) {
        switch (view.getId()) {
            case R.id.camera_img:
            case R.id.img_user:
                onCameraClicked();
                break;
            case R.id.editCustomerEmail:
                showEmailEditor();
                break;
            case R.id.editAdditionalCustomerPhone:
                showPhoneEditor();
                break;
            case R.id.showpass:
                togglePasswordVisibility();
                break;
            case R.id.btn_save:
                onSaveClicked();
                break;
        }
    }

    //  Clicks & Visibility
    public final void showEmailEditor() {
        // Swaps the read-only email row for the editable field, with the cursor at the end, and
        // enables saving.
        try {
            row_customerEmail.setVisibility(View.GONE);
            emailEditText.setVisibility(View.VISIBLE);
            emailEditText.setSelection(emailEditText.getText().length());
            emailEditText.requestFocus();

            saveBtn.setEnabled(true);
            saveBtn.setClickable(true);
            saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
            saveBtn.setTextColor(getResources().getColor(R.color.white));

            if (!keyboardOpen)
                ((MainActivity) getActivity()).ensureKeyboardVisible();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  Request Builders
    public final JsonObject buildPhoneRequestBody() {
        // Builds the upload body from the stored mobile number, not from the edited field. When
        // the stored country code starts with "+95", the first two characters are replaced:
        // "09123456" becomes "00959123456".
        String value = PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER);
        if (PreferenceService.getInstance().getString(PreferenceService.COUNTRY_CODE).startsWith("+95")) {
            value = "00959" + value.substring(2);
        }

        JsonObject jsonObject = new JsonObject();
        try {
            // The image is sent as a one-element JSON array under Base64String, next to
            // MobileNumber.
            JsonArray img = new JsonArray();
            img.add(imageBase64);
            jsonObject.addProperty("MobileNumber", value);
            jsonObject.add("Base64String", img);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    //  UI Setup
    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onEvent(CustomerInfo customerInfo) {
        // Any incoming profile clears the pending photo. The primary number is always read-only,
        // and only a status code of 200 counts as a successful load.
        imageCaptured = false;
        et_Customer_phoneone.setEnabled(false);
        et_Customer_phoneone.setClickable(false);
        et_Customer_phoneone.setCursorVisible(false);

        if (customerInfo != null && customerInfo.getStatusCode() == 200) {
            // Normal user data flow...

            customerNameTextView.setText(customerInfo.getFirstName());
            this.firstName = customerInfo.getFirstName();

            // Only a displayAvatar value other than "false" loads the picture; the URL is also
            // kept so that a later save keeps sending it.
            if (!customerInfo.getDisplayAvatar().equals("false")) {
                try {
                    profileImageUrl = customerInfo.getProfilePictureUrl() != null ? customerInfo.getProfilePictureUrl() : "";

                    Glide.with(getActivity())
                            .load(customerInfo.getProfilePictureUrl())
                            .transform(new CircleCrop())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img_user);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // --- Date of Birth Handling ---
            String monthName = "";
            // A day of 0 means no birth date; the text is then cleared and the stored parts keep
            // their previous values.
            if (customerInfo.getDateOfBirthDay() > 0) {
                try {
                    // Converts the month number to its English short name by parsing it as "MM"
                    // and formatting it as "MMM". For example, month 3 becomes "Mar", so the text
                    // reads "5-Mar-1990". A parse failure leaves the name empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.ENGLISH);
                    SimpleDateFormat sdfs = new SimpleDateFormat("MMM", Locale.ENGLISH);
                    monthName = sdfs.format(sdf.parse(String.valueOf(customerInfo.getDateOfBirthMonth())));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                this.dateOfBirthDay = customerInfo.getDateOfBirthDay();
                this.dateOfBirthMonth = customerInfo.getDateOfBirthMonth();
                this.dateOfBirthYear = customerInfo.getDateOfBirthYear();

                String dateString = customerInfo.getDateOfBirthDay() + "-" + monthName + "-" + customerInfo.getDateOfBirthYear();
                dateOfBirthTextView.setText(dateString);

                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, customerInfo.getDateOfBirthYear());
                c.set(Calendar.MONTH, customerInfo.getDateOfBirthMonth() - 1);
                c.set(Calendar.DAY_OF_MONTH, customerInfo.getDateOfBirthDay());

                // The birth date is read-only once it has been set.
                dateOfBirthTextView.setEnabled(false);
                dateOfBirthTextView.setClickable(false);
                dateOfBirthTextView.setCursorVisible(false);
            } else {
                dateOfBirthTextView.setText("");
            }

            // --- Country Code Display ---
            if (!countryCode.equalsIgnoreCase("")) {
                txt_country_code.setText(countryCode);
                txt_country_code_anotherNumber.setText(countryCode);
            } else {
                txt_country_code.setText(R.string.country_code);
                txt_country_code_anotherNumber.setText(R.string.country_code);
            }

            // --- Email and Phone Fields ---
            emailTextView.setText(customerInfo.getEmail());
            emailEditText.setText(customerInfo.getEmail());

            // The real password is kept in memory but shown masked; togglePasswordVisibility swaps
            // the two views, and this load resets the eye icon to hidden.
            this.password = customerInfo.getPassword();
            password_show.setText("••••••");

            et_Customer_phoneone.setText(AppUtils.normalizePhoneNumber(customerInfo.getUsername()));
            this.phone = customerInfo.getPhone();

            show_password.setImageDrawable(getResources().getDrawable(R.drawable.disable));
            passwordVisible = false;

            // Restores the radio selection and genderCode; any value other than M or F leaves both
            // buttons as they were.
            if (customerInfo.getGender().equalsIgnoreCase("M")) {
                genderMaleRadioButton.setChecked(true);
                genderCode = "0";
            } else if (customerInfo.getGender().equalsIgnoreCase("F")) {
                genderFemaleRadioButton.setChecked(true);
                genderCode = "1";
            }

            // Only shown when this profile arrives after a save, which sendCustomerInfo marks by
            // setting saveRequested.
            if (saveRequested) {
                saveBtn.setEnabled(true);
                Toast.makeText(getActivity(), R.string.customer_info_updated, Toast.LENGTH_LONG).show();
            }

            // --- Additional Phone Logic ---
            if (TextUtils.isEmpty(customerInfo.getOtherMobileNumber().trim())) {
                // No additional number: shows the hint row, hides the editor and empties the field
                // so that a save sends an empty number.
                additional_customer_phone.setHint(R.string.additional_mobile_number);
                linEmptyMobile.setVisibility(View.VISIBLE);
                linEnterPhone.setVisibility(View.GONE);
                phoneEditText.setText("");
            } else {
                // Requires more than three characters after the first four, for example
                // "00959123". A stored value that starts with "0095" has that prefix stripped
                // before it is placed in the editor.
                if (customerInfo.getOtherMobileNumber().trim().substring(4).length() > 3) {
                    otherMobileNumber = customerInfo.getOtherMobileNumber();
                    if (customerInfo.getOtherMobileNumber().startsWith("0095")) {
                        phoneEditText.setText(customerInfo.getOtherMobileNumber().substring(4).trim());
                    } else {
                        phoneEditText.setText(customerInfo.getOtherMobileNumber());
                    }
                    linEmptyMobile.setVisibility(View.VISIBLE);
                    linEnterPhone.setVisibility(View.GONE);
                    additional_customer_phone.setText(AppUtils.normalizePhoneNumber(customerInfo.getOtherMobileNumber()));
                } else {
                    // Numbers that are too short are handled as if none were stored.
                    linEmptyMobile.setVisibility(View.VISIBLE);
                    linEnterPhone.setVisibility(View.GONE);
                    phoneEditText.setText("");
                    additional_customer_phone.setText("");
                    additional_customer_phone.setHint(R.string.additional_mobile_number);
                }
            }

        } else if (!saveBtn.isEnabled()) {
            // --- Error Handling ---
            saveBtn.setEnabled(true);
            // Failure branch runs only when the save button was already disabled, which is the
            // state sendCustomerInfo leaves it in. It lists the server's errors, numbered from 1,
            // in a single toast.
            StringBuilder errorMessage = new StringBuilder(getString(R.string.error_saving_data) + "\n");
            Objects.requireNonNull(customerInfo);
            if (customerInfo.getErrorList().length > 0) {
                for (int i = 0; i < customerInfo.getErrorList().length; i++) {
                    errorMessage.append("  ").append(i + 1).append(": ").append(customerInfo.getErrorList()[i]).append(" \n");
                }
                Toast.makeText(getActivity(), errorMessage.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // Every path ends with saving disabled, so the user must make another edit before saving
        // again.
        disableSaveButton();
    }

    @SuppressLint("SetTextI18n")
    public final void setupListeners() {
        try {
            // Attached after setupPhoneField and before fetchCustomerInfo, so the gender change
            // made by onEvent also runs this listener.
            genderRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(group, checkedId));
            emailEditText.setOnFocusChangeListener((view, hasFocus) -> onEmailFocusChanged(view, hasFocus));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        // Creates the validator and the CustomerInfo holder only when missing, and both must exist
        // before setupPhoneField and collectCustomerInfo run. The button starts greyed out until
        // the profile loads or the user edits something.
        if (phoneValidator == null) {
            phoneValidator = MobileNumberValidation.getInstance(getActivity(), "95");
        }

        if (customerInfo == null) {
            customerInfo = new CustomerInfo();
        }

        saveBtn.setBackgroundColor(getResources().getColor(R.color.light_gray));
        saveBtn.setTextColor(getResources().getColor(R.color.gray_normal));
        saveBtn.setEnabled(false);
        saveBtn.setClickable(false);

        countryCode = PreferenceService.getInstance().getString(PreferenceService.COUNTRY_CODE);
        emailEditText.setVisibility(View.GONE);
    }

    //  Password Mask Logic
    @SuppressLint("SetTextI18n")
    public final void setupPasswordMask() {
        // Registers this fragment for layout passes so that keyboardOpen tracks the soft keyboard.
        relRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
        password_show.setText("••••••");
    }

    @SuppressLint("SetTextI18n")
    public final void setupPhoneField(String mobileNumber) {
        // Fills the additional-number field, validates it once and attaches the live-edit watcher.
        // When otherMobileNumber starts with "0095", that prefix is replaced by "09": "0095123456"
        // becomes "09123456".
        mobileNumber = AppUtils.toSafeString(mobileNumber);
        phoneValidator = MobileNumberValidation.getInstance(getActivity(), "95");

        if (otherMobileNumber != null && otherMobileNumber.startsWith("0095")) {
            phoneEditText.setText("09" + mobileNumber.replace("0095", ""));
        } else {
            phoneEditText.setText(mobileNumber);
        }

        phoneEditText.setSelection(phoneEditText.getText().toString().length());

        validatePhoneNumber();

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that breaks the "09" prefix resets the field to the grey "09" prefix
                // with the cursor at the end. Because the text is set inside the watcher, the
                // watcher runs again.
                if (!s.toString().startsWith("09")) {
                    phoneEditText.setText(greyOutPrefix(s));
                    phoneEditText.setSelection(phoneEditText.length());
                }

                // Saving is disabled on every keystroke and re-enabled below only when the length
                // fits the limits from the validator.
                disableSaveButton();
                int len = s.toString().length();

                // After three characters, each keystroke is checked against country "95". A valid
                // result updates the limits and the input filter; an invalid one resets the field
                // to the prefix and shows a toast.
                if (len > 3) {
                    phoneValidator.validateMobileNumber(true, "95", s.toString(), new MobileNumberValidation.MobileValidationListener() {
                        @Override
                        public void onSetValidationLimit(boolean isValid, int minChar, int maxChar, String phoneNumber, String countryCode) {
                            if (isValid) {
                                minLength = minChar;
                                maxLength = maxChar;
                                restrictInput(phoneEditText, maxLength);
                            } else {
                                phoneEditText.setText(greyOutPrefix(s));
                                Toast.makeText(getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSelectedOtherCountry(boolean isOtherSelected) {
                        }
                    });
                }

                // With fixed limits, the length must match exactly: min=max=9 enables at 9. With a
                // range, for example 7 to 9, any length of 7 or more enables. Two characters or
                // fewer, such as the bare "09", also enable, because that means no additional
                // number; three characters stay disabled.
                if (len > 3) {
                    if (len >= minLength && len <= maxLength && minLength == maxLength) {
                        enableSaveButton();
                    } else if (maxLength != minLength && len >= maxLength) {
                        enableSaveButton();
                    } else if (maxLength != minLength && len >= minLength) {
                        enableSaveButton();
                    }
                } else if (len <= 2) {
                    enableSaveButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Numbers typed as "090…" or "091…" are reset to the bare prefix.
                if (s.toString().startsWith("090") || s.toString().startsWith("091")) {
                    phoneEditText.setText(greyOutPrefix(s.toString()));
                    phoneEditText.setSelection(phoneEditText.length());
                }
            }
        });

        // Initial cap of 11 characters; restrictInput replaces it with the validator's maximum
        // once a number has been validated.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(11);
        phoneEditText.setFilters(filterArray);
    }

    //  Phone Validation Logic
    @SuppressLint("ShowToast")
    public final void validatePhoneNumber() {
        // One-time check of the current field text. On success it stores minLength and maxLength
        // and narrows the input filter; on failure the field is replaced with the coloured prefix
        // from AppUtils.
        if (phoneValidator != null) {
            phoneValidator.validateMobileNumber(true, "95", phoneEditText.getText().toString(), new MobileNumberValidation.MobileValidationListener() {
                @Override
                public void onSetValidationLimit(boolean isValid, int minChar, int maxChar, String phoneNumber, String countryCode) {
                    if (isValid) {
                        minLength = minChar;
                        maxLength = maxChar;
                        restrictInput(phoneEditText, maxLength);
                    } else {
                        phoneEditText.setText(AppUtils.getColoredPrefix());
                        Toast.makeText(getActivity(), getString(R.string.invalid_mobile_number), 0);
                    }

                    if (phoneEditText.getText().toString().length() > 3) {
                        if (phoneEditText.getText().toString().length() >= minLength) {
                            phoneEditText.getText().toString().length();
                        }
                    }
                }

                @Override
                public void onSelectedOtherCountry(boolean isOtherSelected) {
                }
            });
        }
    }

    /**
     * Cancels any running photo upload and drops the references held by the fragment. Afterwards
     * collectCustomerInfo and setupPhoneField cannot run until setupViews recreates customerInfo
     * and the validator.
     */
    public final void releaseResources() {
        if (loadTask != null)
            loadTask.cancel();
        if (customerInfo != null)
            customerInfo = null;
        if (phoneValidator != null)
            phoneValidator = null;
        if (imageBase64 != null)
            imageBase64 = null;
        if (profileImageUrl != null)
            profileImageUrl = null;
        if (otherMobileNumber != null)
            otherMobileNumber = null;
        if (rootView != null)
            rootView = null;
        if (genderCode != null)
            genderCode = null;
        if (tag != null)
            tag = null;
    }

    public final void onCameraClicked() {
        // Runtime permission checks apply only from API 23; older versions open the camera
        // directly. If either permission is missing, only a permission request is made, and the
        // user must tap again after granting it.
        if (Build.VERSION.SDK_INT >= 23) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            boolean cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            boolean storagePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            if (storagePermission & cameraPermission) {
                launchFaceTracker();
            } else {
                requestCameraPermissions();
            }
        } else {
            launchFaceTracker();
        }
    }

    /**
     * Decodes the image file named by the "imagePath" extra. A missing extra or an undecodable
     * file changes nothing.
     */
    public final void handleCaptureResult(Intent data) {
        if (data != null && data.hasExtra("imagePath")) {
            String imagePath = data.getStringExtra("imagePath");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            if (bitmap != null) {
                saveBtn.setEnabled(true);
                saveBtn.setClickable(true);
                saveBtn.setBackgroundColor(getResources().getColor(R.color.bt_blue));
                saveBtn.setTextColor(getResources().getColor(R.color.white));
                img_user.setImageBitmap(bitmap);

                // Re-encodes the bitmap as JPEG at quality 100 and stores the Base64 text for
                // buildPhoneRequestBody. The DEFAULT flag inserts line breaks into the encoded
                // text.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                imageBase64 = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                // The path is remembered in preferences, and an absent path is stored through
                // toSafeString.
                preferences.putString(PreferenceService.PROFILE_IMAGE_PATH, AppUtils.toSafeString(data.getStringExtra("imagePath")));
            }
        }
    }

    //  Utility Helpers
    public final void restrictInput(EditText editText, int maxChar) {
        // Rejects the whole inserted chunk when any character in it is on the symbol list, by
        // returning an empty replacement; returning null accepts the input unchanged. The length
        // filter uses the validator's maximum and replaces the earlier 11-character cap.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                String checkMe = String.valueOf(source.charAt(i));
                if (checkMe.equalsIgnoreCase("/") || checkMe.equalsIgnoreCase("%") ||
                        checkMe.equalsIgnoreCase("#") || checkMe.equalsIgnoreCase("&") ||
                        checkMe.equalsIgnoreCase("\\") || checkMe.equalsIgnoreCase(";") ||
                        checkMe.equalsIgnoreCase("<") || checkMe.equalsIgnoreCase(">") ||
                        checkMe.equalsIgnoreCase("?") || checkMe.equalsIgnoreCase("[") ||
                        checkMe.equalsIgnoreCase("]") || checkMe.equalsIgnoreCase("\"") ||
                        checkMe.equalsIgnoreCase("^") || checkMe.equalsIgnoreCase("_") ||
                        checkMe.equalsIgnoreCase("|") || checkMe.equalsIgnoreCase("~") ||
                        checkMe.equalsIgnoreCase("@") || checkMe.equalsIgnoreCase("-")) {
                    return "";
                }
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChar), filter});
    }

    // Always yields a grey "09" prefix; the given text is not used
    public final CharSequence greyOutPrefix(CharSequence text) {
        SpannableString grey = new SpannableString("0");
        grey.setSpan(new ForegroundColorSpan(Color.GRAY), 0, grey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString red = new SpannableString("9");
        red.setSpan(new ForegroundColorSpan(Color.GRAY), 0, red.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(grey, red);
    }

    @SuppressLint("SetTextI18n")
    public final void togglePasswordVisibility() {
        // Swaps between the stored password and the fixed mask, keeping the eye icon in step with
        // passwordVisible.
        if (!passwordVisible) {
            passwordVisible = true;
            password_show.setText(password);
            show_password.setImageDrawable(getResources().getDrawable(R.drawable.enable));
        } else {
            show_password.setImageDrawable(getResources().getDrawable(R.drawable.disable));
            passwordVisible = false;
            password_show.setText("••••••");
        }
    }

    public final void launchFaceTracker() {
        // Locks the host activity to portrait before opening the capture screen under request code
        // 999.
        Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        startActivityForResult(new Intent(getActivity(), NewFaceDetectionActivity.class), 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 999 is treated as a captured photo and marks imageCaptured, so the next
        // save uploads the image.
        if (resultCode == 999) {
            imageCaptured = true;
            handleCaptureResult(data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached view tree when present; ButterKnife is bound again on every call so
        // that the bindings point at it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.customer_basic_info_new, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onFailure(String message) {
        // Upload failure dismisses the progress dialog and puts back the default avatar.
        // imageCaptured stays set, so the next save tries the upload again.
        hideLoading();
        img_user.setImageResource(R.drawable.user_profile_avatar);
    }

    @Override
    public void onGlobalLayout() {
        try {
            // Treats the keyboard as open when more than 15% of the root height is hidden: a root
            // 2000 px high with a visible bottom at 1400 gives a difference of 600, which exceeds
            // 300.
            Rect r = new Rect();
            if (relRoot != null) {
                relRoot.getWindowVisibleDisplayFrame(r);
                int heightDiff = relRoot.getRootView().getHeight() - r.bottom;
                keyboardOpen = heightDiff > 0.15 * relRoot.getRootView().getHeight();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: setupViews creates the validator and CustomerInfo that setupPhoneField
        // and saving need. The fetch comes last so that its result arrives after the listeners and
        // the keyboard tracking are in place.
        super.onViewCreated(view, savedInstanceState);
        initBaseView();
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.my_account));
        setupViews();
        setupPhoneField("");
        setupListeners();
        setupPasswordMask();
        fetchCustomerInfo();
    }

    public final void validateAndSave() {
        // Checks the email only when one was entered. An additional number longer than two
        // characters must exceed seven characters, so "0912" shows a toast. An empty field or the
        // bare "09" saves without an additional number.
        String mobile;
        String email = emailEditText.getText().toString().trim();
        if (email.length() > 0 && !AppUtils.isValidEmail(email)) {
            Toast.makeText(getActivity(), R.string.enter_valid_email, 0).show();
        } else if (!phoneEditText.getText().toString().equalsIgnoreCase("") && phoneEditText.getText().toString().trim().length() > 2) {
            mobile = phoneEditText.getText().toString().trim();
            if (mobile.length() > 7) {
                saveOrUploadImage();
            } else {
                Toast.makeText(getActivity(), R.string.please_enter_valid_additional_mobile_number, 0).show();
            }
        } else {
            saveOrUploadImage();
        }
    }

    public void hideLoading() {
        DialogUtils2.hideProgress();
    }

    @Override
    public void onImageUploaded(String profilePictureUrl) {
        profileImageUrl = profilePictureUrl;
        collectCustomerInfo();
        hideLoading();
    }

    public void showLoading() {
        // Non-cancelable progress dialog with an empty message, shown while the photo uploads.
        DialogUtils2.showProgress(getContext(), false, "");
    }
}
