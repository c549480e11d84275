/*
 * Collects, checks and saves a billing address: name, phone, two street lines, a state and
 * township chosen from server lists, optional house, floor and room numbers, and a lift option
 * with a rope colour. The server's address data arrives in the @Subscribe onEvent handlers. The
 * handler for the address response picks a country, loads its states and fills the name and phone.
 * Choosing a state loads that state's townships. Several fields are written by the spinner and
 * phone listeners and read later by submitForm: stateId, stateName, cityId, cityName, location,
 * isPhoneValid and the two phone length limits. submitForm checks them, works out coordinates off
 * the UI thread and posts every field as prefixed key/value pairs.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.snackbar.Snackbar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AvailableCity;
import com.quarizo.onestopkitchen.model.AvailableState;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.postrequest.ValuePost;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressSaveResponse;
import com.quarizo.onestopkitchen.networking.response.CityListResponse;
import com.quarizo.onestopkitchen.networking.response.StateListResponse;
import com.quarizo.onestopkitchen.placepicker.PlacePickerActivity;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ApiRepository;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.AddressTextWatcher;
import unnamed.BaseFragment;
import unnamed.DialogUtils2;
import unnamed.FormValidator;
import unnamed.LocationCallback;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.MobileNumberValidation;
import unnamed.PickedPlace;
import unnamed.PreferenceService;
import unnamed.SchedulerProvider;
import unnamed.ViewTextUtils;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Hosts the add-address form. Its onEvent handlers take the address, save, state and city
 * responses, and a chosen BillingAddress. onLocationChanged is empty, so the device position never
 * changes the form; only the place picker sets location.
 */
public class BaseBillingAddressFragment extends BaseFragment implements LocationCallback {

    @BindView(R.id.et_floor_number)
    public CustomEdittext etFloorNumber;
    @BindView(R.id.et_room_number)
    public CustomEdittext etRoomNumber;
    @BindView(R.id.et_house_number)
    public CustomEdittext etHouseNumber;
    @BindView(R.id.spinner_city)
    public AppCompatSpinner citySpinner;
    @BindView(R.id.spinner_state)
    public AppCompatSpinner stateSpinner;
    @BindView(R.id.radio_yes)
    public RadioButton rbYes;
    @BindView(R.id.radio_no)
    public RadioButton rbNo;
    @BindView(R.id.rg_lift_option)
    public RadioGroup rg_lift_option;
    @BindView(R.id.tvAddressOne)
    public CustomTextView tvAddressOne;
    @BindView(R.id.tvAddressTwo)
    public CustomTextView tvAddressTwo;
    @BindView(R.id.tvFullName)
    public CustomTextView tvFullName;
    @BindView(R.id.tv_PhoneNumber)
    public CustomTextView tv_PhoneNumber;
    @BindView(R.id.btn_continue)
    public CustomTextView btnContinue;
    @BindView(R.id.tv_stateDivision)
    public CustomTextView tv_stateDivision;
    @BindView(R.id.tv_Township)
    public CustomTextView tv_Township;
    @BindView(R.id.lin_ropes)
    public LinearLayout linRopes;
    @BindView(R.id.spinner_rope)
    public AppCompatSpinner spinnerRope;
    /**
     * Filled in onViewCreated with five localised colour names; spinnerRope positions index this
     * list directly, with no placeholder entry.
     */
    public List<String> ropeColors;
    @BindView(R.id.et_firstName)
    public CustomEdittext fullName;
    @BindView(R.id.et_address1)
    public CustomEdittext addressOne;
    @BindView(R.id.et_address2)
    public CustomEdittext addressTwo;
    @BindView(R.id.ll_adddressParentLayout)
    public LinearLayout adddressParentLinearLayout;
    @BindView(R.id.et_phone_number)
    public CustomEdittext phoneNumber;
    @BindView(R.id.txt_country_code)
    public TextView tvCountryCode;
    @BindView(R.id.img_pick)
    public ImageView img_pick;
    /**
     * Cast from getContext() in onViewCreated, so the host activity must be an AddAddressActivity
     * or that cast throws ClassCastException.
     */
    public AddAddressActivity parentActivity;
    /**
     * Set from the place picker result. When non-null, submitForm uses it instead of geocoding,
     * and onPickLocation passes it back so the picker opens there.
     */
    public LatLng location;
    /**
     * Sent as CountryId and passed to getStates; onEvent(BillingAddressResponse) replaces the
     * default with the second available country when the list has at least two.
     */
    public String countryId = "60";
    /**
     * Empty before any pick and "0" when the placeholder row is chosen; submitForm rejects both
     * values.
     */
    public String stateId = "";
    /**
     * Set by initAddressPrefix before any save; every posted key starts with it.
     */
    public String addressPrefix;
    /**
     * Empty means no usable township, and submitForm then refuses to save. It is cleared on the
     * placeholder row, on "Others", on an id of "0" and when no state is chosen.
     */
    public String cityId = "";
    public String cityName = "";
    public String stateName = "";
    /**
     * Zero means a new address. onEvent(BillingAddress) sets it, and after a successful save it
     * decides between the "update" and "add" success messages.
     */
    public long addressId = 0L;
    public String selectedRopeColor = "";
    /**
     * Both limits stay 0 until the phone validator reports them through onSetValidationLimit.
     */
    public int minPhoneLength = 0;
    public int maxPhoneLength = 0;
    public MobileNumberValidation phoneValidator;
    /**
     * Recomputed on every phone text change and in validatePhone; submitForm refuses to save while
     * it is false.
     */
    public boolean isPhoneValid = false;
    /**
     * Kept across view recreation: onCreateView inflates only while this is null and otherwise
     * returns the same view tree.
     */
    public View rootView = null;
    public String TAG = BaseBillingAddressFragment.class.getSimpleName();
    public String language = "";
    /**
     * Static, so one listener is shared by every instance. It gets state and township name lists
     * with the placeholder already at index 0.
     */
    public static BaseBillingAddressFragment.OnNamesLoadedListener listener;

    public BaseBillingAddressFragment() {

    }


    /**
     * Success handler for the RxJava state request. It hides the loader and passes a non-null list
     * straight to onEvent(StateListResponse), the same handler an event post would reach.
     */
    private void onStateResponse(StateListResponse stateResponse) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (stateResponse != null) {
            onEvent(stateResponse);
        } else {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Error handler for loadStates; it hides the loader and leaves the state spinner as it was.
     */
    private void onStateError(Throwable throwable) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());
    }

    /**
     * CustomCB handles the response; onEvent(BillingAddressResponse) is this class's handler for
     * that response type.
     */
    public void loadBillingAddress() {
        RetroClient.getApi().getBillingAddress().enqueue(new CustomCB<>(getView()));
    }

    /**
     * Re-attaches the continue button that submitForm detached, both when the body is null and on
     * network failure. A body that arrives is handled by onEvent(BillingAddressSaveResponse),
     * which re-attaches it if the save was refused.
     */
    public final void saveAddress(List<KeyValuePair> choList) {
        RetroClient.getApi().saveBillingAddress(choList).enqueue(new CustomCB<BillingAddressSaveResponse>(getView()) {
            @Override
            public void onResponse(Call<BillingAddressSaveResponse> call, Response<BillingAddressSaveResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    btnContinue.setOnClickListener(v -> onBtnContinue());
                }
            }

            @Override
            public void onFailure(Call<BillingAddressSaveResponse> call, Throwable t) {
                super.onFailure(call, t);
                btnContinue.setOnClickListener(v -> onBtnContinue());
            }
        });
    }

    /**
     * Posts only the chosen address id as text (42 becomes "42"), so the server copies an existing
     * address into the billing address.
     */
    public final void saveAddressFromAddress() {
        RetroClient.getApi().saveBillingAddressFromAddress(new ValuePost("" + addressId)).enqueue(new CustomCB<>(getView()));
    }

    /**
     * Shows the loader; onStateResponse or onStateError hides it. The subscription is not stored,
     * so nothing cancels it when the view goes away.
     */
    public void loadStates() {
        AppUtils.showLoading(getView(), true);
        ApiRepository.Companion.getInstance().getStates(countryId)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onStateResponse, this::onStateError);
    }

    /**
     * Returns a list one longer than its input, with the township placeholder at index 0, so
     * spinner position p maps to data index p - 1. For cities [A, B], position 2 selects B. An
     * empty input gives just the placeholder.
     */
    public final List<String> cityNames(List<AvailableCity> list) {
        List<String> cityNames = new ArrayList<String>();
        cityNames.add(getString(R.string.select_township));
        for (AvailableCity city : list) {
            cityNames.add(city.getName());
        }
        return cityNames;
    }

    /**
     * Always returns non-null. The first of up to two Geocoder matches gives the position, and no
     * match or any exception gives (0, 0). Geocoder lookups can block, which is why submitForm
     * calls this on a worker thread.
     */
    public final LatLng geocodeAddress(String address) {
        LatLng latLng = null;

        try {
            Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocationName(address, 2);

            if (addressList.size() > 0) {
                Address userAddress = addressList.get(0);
                double lng = userAddress.getLongitude();
                double lat = userAddress.getLatitude();
                latLng = new LatLng(lat, lng);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String s = e.getMessage();
        }

        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }

        return latLng;
    }

    /**
     * Same layout as cityNames: the state placeholder sits at index 0 and data index i sits at
     * position i + 1.
     */
    public final List<String> stateNames(List<AvailableState> list) {
        List<String> stateNames = new ArrayList<String>();
        stateNames.add(getString(R.string.select_state_division));
        for (AvailableState state : list) {
            stateNames.add(state.getName());
        }
        return stateNames;
    }

    @OnClick(R.id.lin_pickLocation)
    public void onPickLocation() {
        // The map shows the user's position, so the location permission is asked for first.
        if (!hasLocationPermission()) {
            // Request code 2 is shared with startActivityForResult below;
            // onRequestPermissionsResult calls this method again once either permission is
            // granted.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 2);
            return;
        }
        Intent inten = new Intent(getActivity(), PlacePickerActivity.class);
        if (location != null) {
            inten.putExtra("ADDRESS_INTENT", location);
        }
        startActivityForResult(inten, 2);
    }

    /**
     * If the user denies both permissions nothing happens and the picker stays closed until the
     * next tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2 && hasLocationPermission()) {
            onPickLocation();
        }
    }

    /**
     * Either fine or coarse location is enough to open the picker.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * ropeColors must already be set, because the adapter reads it here; onViewCreated builds it
     * first. With no placeholder, the first colour is selected until the user changes it.
     */
    public final void setupRopeSpinner() {
        ArrayAdapter<String> ropeSpinner = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.simple_spinner_item_black_color, ropeColors);
        ropeSpinner.setDropDownViewResource(R.layout.simple_spinner_item_black_color_drop);
        spinnerRope.setAdapter(ropeSpinner);
        spinnerRope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Position maps one to one onto ropeColors, since this adapter has no placeholder
                // row.
                selectedRopeColor = ropeColors.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (ropeColors != null) {
                    selectedRopeColor = ropeColors.get(0);
                }
            }

        });
    }

    /**
     * AppUtils.splitPhoneNumber gives the country code at index 0, shown in the label, and the
     * local part at index 1, put in the field. A validator is then built for that code and the
     * cursor moves to the end of the number.
     */
    @SuppressLint("SetTextI18n")
    public void setPhoneNumber(String mobileNumber) {
        String[] splitNumber = AppUtils.splitPhoneNumber(AppUtils.toSafeString(mobileNumber));
        tvCountryCode.setText(splitNumber[0]);
        if (phoneNumber != null) {
            phoneNumber.setText(splitNumber[1]);
        }
        // onDestroyView clears this validator, so the watcher checks for null before using it.
        phoneValidator = MobileNumberValidation.getInstance(getActivity(), splitNumber[0]);
        phoneNumber.setSelection(phoneNumber.getText().toString().length());
        setupPhoneWatcher();

    }

    /**
     * Checks the current text first, then watches each edit. Because setFilters replaces the whole
     * filter array, the closing 11-character cap replaces any filters set so far.
     * applyPhoneFilters replaces it again when the validator reports limits.
     */
    public final void setupPhoneWatcher() {
        validatePhone();
        phoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text that does not start with "09" is reset to AppUtils.getColoredPrefix().
                // That setText runs this watcher again with the new text.
                if (!s.toString().startsWith("09")) {
                    phoneNumber.setText(AppUtils.getColoredPrefix());
                    phoneNumber.setSelection(phoneNumber.length());
                }
                int length = s.toString().length();
                // Only numbers longer than three characters are sent to the validator; shorter
                // ones are marked invalid and keep focus.
                if (length > 3 && phoneValidator != null) {
                    phoneValidator.validateMobileNumber(true, "95", s.toString(), new MobileNumberValidation.MobileValidationListener() {
                        @Override
                        public void onSetValidationLimit(boolean isValid, int phoneLength, int maxLength, String minNumber, String maxNumber) {
                            if (isValid) {
                                minPhoneLength = phoneLength;
                                maxPhoneLength = maxLength;

                                applyPhoneFilters(phoneNumber, maxPhoneLength);
                            } else {
                                isPhoneValid = false;
                                phoneNumber.setText(AppUtils.getColoredPrefix());
                                Toast.makeText(getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onSelectedOtherCountry(boolean isOtherCountry) {

                        }
                    });
                    // If the validator answers synchronously these limits are the new ones,
                    // otherwise they come from an earlier call. With limits 9..9, length 9 is
                    // valid and the keyboard hides. With 9..11, length 10 is valid without hiding
                    // it. With both limits still 0, length 5 fails every branch and is invalid.
                    if (length >= minPhoneLength && length <= maxPhoneLength && maxPhoneLength == minPhoneLength) {
                        phoneNumber.clearFocus();
                        addressOne.clearFocus();
                        addressTwo.clearFocus();
                        isPhoneValid = true;
                        hideKeyboard();
                    } else if (maxPhoneLength != minPhoneLength && length >= minPhoneLength) {
                        isPhoneValid = true;
                    } else {
                        isPhoneValid = false;
                        phoneNumber.requestFocus();
                    }
                } else {
                    addressOne.clearFocus();
                    addressTwo.clearFocus();
                    isPhoneValid = false;
                    phoneNumber.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text starting with "090" or "091" is reset to the coloured prefix as well, even
                // though it passed the "09" check.
                if (s.toString().startsWith("090") || s.toString().startsWith("091")) {
                    phoneNumber.setText(AppUtils.getColoredPrefix());
                    phoneNumber.setSelection(phoneNumber.length());
                }
            }
        });

        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * Runs one check of the current text and does nothing while no validator exists. On a valid
     * length it sets isPhoneValid true, but it never sets it false for a bad length, so an earlier
     * value is kept.
     */
    public final void validatePhone() {
        if (phoneValidator != null) {
            phoneValidator.validateMobileNumber(true, "95", phoneNumber.getText().toString(), new MobileNumberValidation.MobileValidationListener() {
                @Override
                public void onSetValidationLimit(boolean isValid, int phoneLength, int maxLength, String minNumber, String maxNumber) {

                    if (isValid) {
                        minPhoneLength = phoneLength;
                        maxPhoneLength = maxLength;
                        applyPhoneFilters(phoneNumber, maxPhoneLength);
                    } else {
                        isPhoneValid = false;
                        phoneNumber.setText(AppUtils.getColoredPrefix());
                        Toast.makeText(getContext(), getString(R.string.invalid_mobile_number), Toast.LENGTH_SHORT).show();
                    }

                    // Valid only when the text is longer than three characters and within the
                    // reported limits; for example 10 characters with limits 9..11 passes.
                    if (phoneNumber.getText().toString().length() > 3 && phoneNumber.getText().toString().length() >= minPhoneLength && phoneNumber.getText().toString().length() <= maxPhoneLength) {
                        isPhoneValid = true;
                        phoneNumber.clearFocus();
                    }
                }

                @Override
                public void onSelectedOtherCountry(boolean isOtherCountry) {

                }
            });
        }
    }

    /**
     * The parameters have the same names as the fields and are the ones used here. The length cap
     * runs first, then the character filter.
     */
    public final void applyPhoneFilters(CustomEdittext phoneNumber, int maxPhoneLength) {

        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Returning "" drops the whole inserted chunk as soon as one listed character appears,
            // so pasting "12-34" inserts nothing. Returning null accepts the input unchanged.
            for (int i = start; i < end; i++) {
                String checkMe = String.valueOf(source.charAt(i));
                //invalid characters
                if (checkMe.equalsIgnoreCase("/") || checkMe.equalsIgnoreCase("%")
                        || checkMe.equalsIgnoreCase("#") || checkMe.equalsIgnoreCase("&")
                        || checkMe.equalsIgnoreCase("\\") || checkMe.equalsIgnoreCase(";")
                        || checkMe.equalsIgnoreCase("<") || checkMe.equalsIgnoreCase(">")
                        || checkMe.equalsIgnoreCase("?") || checkMe.equalsIgnoreCase("[")
                        || checkMe.equalsIgnoreCase("]") || checkMe.equalsIgnoreCase("\"")
                        || checkMe.equalsIgnoreCase("^") || checkMe.equalsIgnoreCase("_")
                        || checkMe.equalsIgnoreCase("|") || checkMe.equalsIgnoreCase("~")
                        || checkMe.equalsIgnoreCase("@") || checkMe.equalsIgnoreCase("-")) {
                    return "";
                }
            }
            return null;
        };

        phoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxPhoneLength), inputFilter});
    }

    /**
     * Uses rootView's window token, so it only works after onCreateView has set rootView.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder binder = rootView.getWindowToken();
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each call installs a fresh adapter, which replaces the previous list and its selection.
     */
    public final void populateSpinner(Spinner spinner, List<String> list) {
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.simple_spinner_item_black_color, list);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_item_black_color_drop);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    /**
     * requireNonNull throws if the view is already gone.
     */
    public final void showSnackbar(String message) {
        Snackbar.make(Objects.requireNonNull(getView()), message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Gives keys such as "BillingNewAddress.FirstName" for every posted field.
     */
    public final void initAddressPrefix() {
        addressPrefix = "BillingNewAddress.";
    }

    /**
     * With server data, the name and phone come from it; with none, only the phone is filled, from
     * the stored mobile number.
     */
    public final void fillForm(BillingAddress address) {
        if (address != null) {
            ViewTextUtils.setText(R.id.et_firstName, address.getFirstName(), getView());
            setPhoneNumber(address.getPhoneNumber());
        } else {
            String s = "--MB--> " + PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER);
            setPhoneNumber(PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER));
        }

    }

    /**
     * Lift "yes" hides the rope colour row and "no" shows it; submitForm also sends an empty rope
     * colour when "yes" is checked.
     */
    private void onLiftOptionChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_yes:
                linRopes.setVisibility(View.GONE);
                break;
            case R.id.radio_no:
                linRopes.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The keyboard's Done action on the phone field submits, and returning true consumes the
     * action.
     */
    private boolean onPhoneEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitForm();

            return true;
        }

        return false;
    }

    /**
     * goBack runs only after the user dismisses the alert.
     */
    public final void showMessageAndGoBack(String message) {
        DialogUtils2.showAlert(getContext(), message, this::goBack);
    }

    /**
     * Builds ropeColors before setupRopeSpinner, because the adapter reads the list when it is
     * created.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.add_address));
        parentActivity = (AddAddressActivity) getContext();

        ropeColors = Arrays.asList(
                getString(R.string.block),
                getString(R.string.red),
                getString(R.string.blue),
                getString(R.string.green),
                getString(R.string.yellow));
        initAddressPrefix();
        setupRopeSpinner();
        markRequiredFields(Arrays.asList(new TextView[]{tvFullName, tvAddressOne, tv_PhoneNumber, tv_stateDivision, tv_Township}));
        setupPhoneWatcher();
        language = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE);
        // Only "mm" selects the "mm" typeface; any other stored language, including an empty one,
        // selects "my".
        if (language.equalsIgnoreCase("mm")) {
            etHouseNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            etFloorNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            etRoomNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
        } else {
            etHouseNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            etRoomNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            etFloorNumber.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
        }
    }

    /**
     * FormValidator keeps its state in static fields, so both are reset before the required-field
     * checks. The local checks then run in a fixed order, and only the first failure shows a
     * snackbar. For example, a two-character name shows enter_full_name and nothing after it is
     * checked.
     */
    public final void submitForm() {
        FormValidator.rootView = getView();
        FormValidator.isValid = true;
        FormValidator.checkRequired(R.id.et_firstName, getString(R.string.first_name_is_required), getContext());
        FormValidator.checkRequired(R.id.et_phone_number, getString(R.string.phone_number), getContext());
        FormValidator.checkRequired(R.id.et_address1, getString(R.string.address_is_required), getContext());

        // Starts from FormValidator's result; the chain below can only turn it false.
        boolean isValid = FormValidator.isValid;
        if (fullName.getText().toString().trim().length() < 3) {
            isValid = false;
            fullName.requestFocus();
            showSnackbar(getString(R.string.enter_full_name));
        } else if (addressOne.getText().toString().trim().isEmpty()) {
            isValid = false;
            addressOne.requestFocus();
            Snackbar.make(Objects.requireNonNull(getView()), R.string.enter_address, Snackbar.LENGTH_SHORT).show();
        } else if (addressOne.getText().toString().trim().length() > 0 && addressOne.getText().toString().trim().length() <= 3) {
            isValid = false;
            showSnackbar(getString(R.string.enter_full_addressone));
        } else if (stateId.isEmpty() || stateId.equalsIgnoreCase("0")) {
            isValid = false;
            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_state_division, Snackbar.LENGTH_SHORT).show();
        } else if (cityId.isEmpty()) {
            isValid = false;
            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_city, Snackbar.LENGTH_SHORT).show();
        } else if (!isPhoneValid) {
            isValid = false;
            showSnackbar(getString(R.string.please_enter_valid_mobile_number));
        }

        if (isValid) {
            // Detaches the continue button so repeat taps can't post twice. A new
            // ButterKnife.bind in onCreateView or a save that fails or is refused attaches it again.
            // The phone keyboard's Done action still calls submitForm.
            btnContinue.setOnClickListener(null);

            // House, floor and room numbers are optional and are sent as whatever
            // AppUtils.toSafeString returns for the field text.
            String houseNumber = AppUtils
                    .toSafeString(etHouseNumber.getText()
                            .toString());
            String floorNumber = AppUtils
                    .toSafeString(etFloorNumber.getText()
                            .toString());
            String roomNumber = AppUtils
                    .toSafeString(etRoomNumber.getText()
                            .toString());
            String ropeColor = AppUtils
                    .toSafeString(selectedRopeColor);

            List<KeyValuePair> choList = new ArrayList<>();
            choList.add(new KeyValuePair(addressPrefix + "FirstName", AppUtils.toSafeString(fullName.getText().toString())));
            choList.add(new KeyValuePair(addressPrefix + "Address1", AppUtils.toSafeString(addressOne.getText().toString())));
            choList.add(new KeyValuePair(addressPrefix + "Address2", AppUtils.toSafeString(addressTwo.getText().toString())));
            choList.add(new KeyValuePair(addressPrefix + "CountryId", countryId));
            choList.add(new KeyValuePair(addressPrefix + "StateProvinceId", stateId));
            choList.add(new KeyValuePair(addressPrefix + "CityId", cityId));
            choList.add(new KeyValuePair(addressPrefix + "Id", String.valueOf(addressId)));
            choList.add(new KeyValuePair(addressPrefix + "Email", ""));
            choList.add(new KeyValuePair(addressPrefix + "LastName", ","));
            choList.add(new KeyValuePair(addressPrefix + "HouseNo", houseNumber));
            choList.add(new KeyValuePair(addressPrefix + "FloorNo", floorNumber));
            choList.add(new KeyValuePair(addressPrefix + "RoomNo", roomNumber));
            // When the lift option is "yes", the chosen rope colour is ignored and an empty value
            // is sent.
            choList.add(new KeyValuePair(addressPrefix + "RopeColor", rbYes.isChecked() ? "" : ropeColor));
            choList.add(new KeyValuePair(addressPrefix + "IsLiftOption", String.valueOf(rbYes.isChecked())));
            // local "09..." number sent with the "0095" country prefix instead of the leading zero
            choList.add(new KeyValuePair(addressPrefix + "PhoneNumber", "0095" + phoneNumber.getText().toString().substring(1)));
            // Parts are joined with commas, so an empty second line leaves ",," in the text. This
            // string is only used for geocoding.
            String address = addressOne.getText().toString().trim() + "," + addressTwo.getText().toString().trim() + "," + cityName + "," + stateName;
            String currentAdd = "::---------Current Address---------: " + address;
            // A place picked on the map gives its own position; otherwise the Geocoder lookup runs
            // on a background thread and the save is posted back to the UI thread.
            final Activity activity = getActivity();
            // Longitude and latitude are added after every other pair, and saveAddress runs back
            // on the UI thread once they are in place.
            new Thread(() -> {
                LatLng latLng = location != null ? location : geocodeAddress(address);
                // The activity is captured when the form is submitted; if it was already null
                // then, the thread ends and no save happens.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    choList.add(new KeyValuePair(addressPrefix + "Longitude", String.valueOf(latLng.longitude)));
                    choList.add(new KeyValuePair(addressPrefix + "Latitude", String.valueOf(latLng.latitude)));
                    String latLongs = "::----------Lat Lng-------: lat: " + latLng.latitude + ": lng : " + latLng.longitude;
                    saveAddress(choList);
                });
            }).start();
        }

    }

    /**
     * onAddressSaved is only called while the fragment still has a fragment manager.
     */
    public void goBack() {
        if (getFragmentManager() != null) {
            parentActivity.onAddressSaved();
        }
    }

    public static void setListener(OnNamesLoadedListener listener) {
        BaseBillingAddressFragment.listener = listener;
    }

    /**
     * Both callbacks get name lists that begin with the placeholder entry.
     */
    public interface OnNamesLoadedListener {
        void onCityNamesLoaded(List<String> cityNames);

        void onStateNamesLoaded(List<String> stateNames);
    }

    @OnClick(R.id.btn_continue)
    public void onBtnContinue() {
        submitForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_billing_address, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.add_address));
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the place picker. A result replaces both location and whatever the user typed
        // in the first address line.
        if (requestCode == 2 && data != null) {

            PickedPlace address = data.getParcelableExtra("ADDRESS_INTENT");
            if (address != null) {
                location = address.getLatLng();
                addressOne.setText(address.getAddress());
            }

        }

    }

    /**
     * Chooses the country, loads its states and fills name and phone. The rope row is shown
     * whatever the lift option says.
     */
    @Subscribe
    public void onEvent(BillingAddressResponse billingAddressResponse) {
        if (billingAddressResponse != null) {
            // index 1 is read, so at least two entries are needed
            if (billingAddressResponse.getNewAddress() != null && billingAddressResponse.getNewAddress().getAvailableCountries().size() > 1) {
                countryId = billingAddressResponse.getNewAddress().getAvailableCountries().get(1).getValue();
            }
            loadStates();
            fillForm(billingAddressResponse.getNewAddress());
            linRopes.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe
    public void onEvent(BillingAddressSaveResponse billingAddressSaveResponse) {
        // A save counts as successful only when isData() is true and the status code is 200. The
        // stored selected address is then reset to "0" and empty text.
        if (billingAddressSaveResponse.isData() && billingAddressSaveResponse.getStatusCode() == 200) {
            preferences.putBoolean(PreferenceService.HAS_ADDRESS, true);
            preferences.putString(PreferenceService.SELECTED_ADDRESS_ID, "0");
            preferences.putString(PreferenceService.SELECTED_ADDRESS, "");
            if (getFragmentManager() != null) {
                if (addressId != 0) {
                    showMessageAndGoBack(getString(R.string.update_address_succefully));
                } else {
                    showMessageAndGoBack(getString(R.string.add_address_succefully));
                }
            }
        } else {
            // A refused save re-attaches the continue button so the user can try again.
            btnContinue.setOnClickListener(v -> onBtnContinue());
        }
    }

    /**
     * Picking an existing address hides the manual entry layout. Because addressId becomes
     * non-zero, a later success shows the "update" message.
     */
    @Subscribe
    public void onEvent(BillingAddress address) {
        adddressParentLinearLayout.setVisibility(View.GONE);
        addressId = address.getId();
        saveAddressFromAddress();
    }

    /**
     * Listeners and text watchers are attached again on every resume, and any exception while
     * adding the watchers is ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        rg_lift_option.setOnCheckedChangeListener((radioGroup, id) -> onLiftOptionChanged(radioGroup, id)
        );

        phoneNumber.setOnEditorActionListener((textView, actionId, keyEvent) -> onPhoneEditorAction(textView, actionId, keyEvent));
        try {
            fullName.addTextChangedListener(new AddressTextWatcher(fullName));
            addressOne.addTextChangedListener(new AddressTextWatcher(addressOne));
            addressTwo.addTextChangedListener(new AddressTextWatcher(addressTwo));
        } catch (Exception ex) {
        }
    }

    /**
     * Each state selection replaces stateId and stateName and requests that state's townships.
     * Position 3 reads data index 2. The placeholder row sets stateId to "0" and still requests
     * townships for it.
     */
    @Subscribe
    public void onEvent(StateListResponse stateListResponse) {
        populateSpinner(stateSpinner, stateNames(stateListResponse.getData()));
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos != 0) {
                    stateId = String.valueOf(stateListResponse.getData().get(pos - 1).getId());
                    stateName = stateListResponse.getData().get(pos - 1).getName();
                } else {
                    stateId = "0";
                    stateName = "yangon";
                }
                // The loader is hidden again in onCityResponse or onCityError.
                AppUtils.showLoading(getView(), true);
                ApiRepository.Companion.getInstance().getCityList(stateId)
                        .compose(SchedulerProvider.Companion.applySchedulers())
                        .subscribe(this::onCityResponse, this::onCityError);

            }

            private void onCityResponse(CityListResponse cityListResponse) throws Exception {
                AppUtils.showLoading(getView(), false);
                if (cityListResponse != null) {
                    onEvent(cityListResponse);
                } else {
                    Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
                }
            }

            private void onCityError(Throwable throwable) throws Exception {
                AppUtils.showLoading(getView(), false);
                AppUtils.showNetworkError(getContext());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // The listener gets the same placeholder-first state list that the spinner shows.
        if (listener != null) {
            listener.onStateNamesLoaded(stateNames(stateListResponse.getData()));
        }
    }

    /**
     * Builds a new township adapter for each state. A township counts only when a real state is
     * chosen and the row is neither "Others" nor an id of "0"; every other case clears cityId.
     */
    @Subscribe
    public void onEvent(CityListResponse cityListResponse) {
        img_pick.setVisibility(View.VISIBLE);
        populateSpinner(citySpinner, cityNames(cityListResponse.getData()));
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos != 0) {
                    // With the state placeholder still selected, the township choice is refused
                    // and the list is rebuilt, which resets its selection.
                    if (!stateId.equals("0")) {
                        cityId = String.valueOf(cityListResponse.getData().get(pos - 1).getId());
                        cityName = cityListResponse.getData().get(pos - 1).getName();
                        // "Others" is matched by name, ignoring case, and is rejected with its own
                        // message.
                        if (cityName.equalsIgnoreCase("Others")) {
                            Snackbar.make(Objects.requireNonNull(getView()), R.string.not_available_for_this_city, Snackbar.LENGTH_SHORT).show();
                            stateSpinner.requestFocus();

                            cityId = "";
                            citySpinner.setOnItemSelectedListener(this);
                        } else if (cityId.equalsIgnoreCase("0")) {
                            Snackbar.make(Objects.requireNonNull(getView()), R.string.select_another_state_division_first, Snackbar.LENGTH_SHORT).show();
                            stateSpinner.requestFocus();
                            cityId = "";
                            citySpinner.setOnItemSelectedListener(this);
                        }
                    } else {
                        Snackbar.make(Objects.requireNonNull(getView()), R.string.select_state_division_first, Snackbar.LENGTH_SHORT).show();
                        cityId = "";
                        stateSpinner.requestFocus();
                        if (cityListResponse.getData() != null) {
                            populateSpinner(citySpinner, cityNames(cityListResponse.getData()));
                        }
                    }
                } else {
                    // The placeholder row clears cityId, so submitForm asks for a township.
                    cityId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                cityId = "";
            }

        });

        if (listener != null) {
            listener.onCityNamesLoaded(cityNames(cityListResponse.getData()));
        }
    }

    /**
     * Drops the phone validator with the view; setPhoneNumber builds a new one the next time a
     * number is set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (phoneValidator != null) {
            phoneValidator = null;
        }
    }

    @Override
    public void onLocationChanged(Location current, Location previous, double distance) {

    }
}
