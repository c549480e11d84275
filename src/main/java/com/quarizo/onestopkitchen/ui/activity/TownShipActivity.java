/*
 * Lets a first-time user choose a display language and a township, stores the township, then hands
 * off to SplashScreenActivity. If a township is already stored, onCreate forwards at once.
 * Otherwise it binds the views and settles a language, either the stored one or one detected from
 * the system locale. When DeviceInformation reports a connection, applyLanguage builds the list
 * adapter and starts a chain: ApiRepository.setUserLanguage, then on success the Retrofit township
 * request, whose items fill the adapter. Tapping an item reveals the Done button, and Done opens a
 * minimum-order dialog whose OK button saves the choice and restarts the splash flow; the shared
 * loading dialog is shown before the chain and hidden by whichever call ends it.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.townshipslist.TownShipDetailsItem;
import com.quarizo.onestopkitchen.model.townshipslist.TownShipListResponse;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.utils.CustomButtonView;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiRepository;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import com.google.gson.Gson;
import unnamed.LocaleInfo;
import unnamed.LocaleUtils;
import unnamed.PreferenceService;

public class TownShipActivity extends BaseActivity {
    @BindView(R.id.myanmar)
    public CustomTextView myanmar;
    @BindView(R.id.myanmarLang)
    public LinearLayout myanmarLang;
    @BindView(R.id.myanmarUni)
    public CustomTextView myanmarUni;
    @BindView(R.id.myanmarUniLang)
    public LinearLayout myanmarUniLang;
    @BindView(R.id.english)
    public CustomTextView english;
    @BindView(R.id.englishLang)
    public LinearLayout englishLang;
    @BindView(R.id.lang_layout)
    public RelativeLayout langLayout;
    @BindView(R.id.img_icon_state)
    public ImageView imgIconState;
    @BindView(R.id.dropdown)
    public ImageView dropdown;
    @BindView(R.id.state_list)
    public RecyclerView stateList;
    @BindView(R.id.img_icon_city)
    public ImageView imgIconCity;
    @BindView(R.id.dropdowns)
    public ImageView dropdowns;
    @BindView(R.id.city_list)
    public RecyclerView cityList;
    @BindView(R.id.btn_addtoCart)
    public CustomButtonView btnAddtoCart;
    @BindView(R.id.rel_town)
    public RelativeLayout relTown;
    @BindView(R.id.lin_town_ship)
    public LinearLayout linTownShip;
    @BindView(R.id.txt_township)
    public CustomTextView txt_township;
    @BindView(R.id.txt_select)
    public CustomTextView txt_select;
    @BindView(R.id.txt_select_yangon)
    public CustomTextView txt_select_yangon;
    /**
     * Code last written to preferences by applyLanguage; initLanguage runs it from onCreate, so
     * the click handler and order dialog read a value it has set.
     */
    public String language;
    /**
     * Created only in setupCityAdapter, which runs only when a connection is reported;
     * fetchTownShips reaches it through getTownShipAdapter.
     */
    public TownShipAdapter townShipAdapter;
    /**
     * Written by onTownShipSelected. showOrderDialog dereferences it, and Done only becomes
     * visible after a selection (onTownShipSelected, or toggleTownShipList with townSelected
     * true).
     */
    public TownShipDetailsItem selectedTownShip;
    /**
     * Built in setupLoadingDialog before initLanguage runs, because applyLanguage can call
     * showLoadingDialog, which calls show() on it.
     */
    public Dialog loadingDialog;
    /**
     * Lets toggleTownShipList bring Done back on closing the list only after some township has
     * been chosen.
     */
    public boolean townSelected = false;

    /**
     * Error consumer of the setUserLanguage stream: dismisses the loader, then picks the
     * no-internet or retry message from AppUtils.isInternetConnected; an exception while showing
     * the toast is swallowed.
     */
    private void showErrorToast(Throwable throwable) throws Exception {
        hideLoadingDialog();
        try {
            if (!AppUtils.isInternetConnected()) {
                Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();

            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Adapter callback: records the item, shows its city name, collapses the list, reveals Done,
     * and resets the arrow to the 0 degree closed rotation used by toggleTownShipList.
     */
    private void onTownShipSelected(TownShipDetailsItem townShipDetailsItem) {
        townSelected = true;
        selectedTownShip = townShipDetailsItem;
        txt_township.setText(townShipDetailsItem.getCityName());
        linTownShip.setVisibility(View.GONE);
        btnAddtoCart.setVisibility(View.VISIBLE);
        dropdowns.setRotation(0f);

    }

    /**
     * The set-language response itself is unused. Its success only triggers the township request.
     */
    private void loadTownShips(Object response) throws Exception {
        // The loader stays visible here; fetchTownShips' callbacks dismiss it.
        fetchTownShips();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.initNstToken();
        // A non-empty stored township means the choice was made earlier, so the activity forwards
        // and finishes without inflating a layout; ButterKnife binds only in the other branch, so
        // no view field may be touched on this path.
        if (!PreferenceService.getInstance().getString(PreferenceService.SELECTED_TOWNSHIP_KEY).isEmpty()) {
            startActivity(new Intent(this, SplashScreenActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_town_ship);
            ButterKnife.bind(this);
            // Must precede initLanguage, which can reach loadingDialog.show() through
            // applyLanguage.
            setupLoadingDialog();
            initLanguage();
            // Done stays hidden until onTownShipSelected or toggleTownShipList reveals it.
            btnAddtoCart.setVisibility(View.GONE);
        }
    }

    /**
     * With no stored language, the system locale decides. Otherwise the stored code is normalised
     * case-insensitively: "en" and "mm" are kept and any other value becomes "my". For example, a
     * stored "EN" leads to applyLanguage("en"), which rewrites it as lowercase "en".
     */
    public final void initLanguage() {
        if (AppUtils.toSafeString(PreferenceService.getInstance().getString(PreferenceService.LANGUAGE)).isEmpty()) {
            detectLanguage();
        } else {

            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("en")) {

                applyLanguage("en");

            } else if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {

                applyLanguage("mm");

            } else {
                applyLanguage("my");


            }

        }

    }

    /**
     * Persists the code, reads it back into language and relocalises the texts, then highlights
     * one of the three language buttons in blue. The switch is case-sensitive, but its callers
     * only pass lowercase "en", "mm" or "my".
     */
    public final void applyLanguage(final String lang) {
        PreferenceService.getInstance().putString(PreferenceService.LANGUAGE, lang);
        language = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE);
        updateLocaleTexts();
        switch (language) {
            case "en":
                myanmarLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                myanmarUniLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                englishLang.setBackgroundResource(R.drawable.oval_blue_button_with_shadow);
                break;
            case "mm":
                myanmarLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                myanmarUniLang.setBackgroundResource(R.drawable.oval_blue_button_with_shadow);
                englishLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                break;
            case "my":
                myanmarLang.setBackgroundResource(R.drawable.oval_blue_button_with_shadow);
                myanmarUniLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                englishLang.setBackgroundResource(R.drawable.oval_grey_button_with_shadow);
                break;
        }

        // Without a reported connection no adapter is built and no loader is shown, so the
        // township list stays empty.
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            setupCityAdapter();
            showLoadingDialog();

        }

    }

    // Picks "mm" when the system locale mentions mm, otherwise falls back to "my"
    public final void detectLanguage() {
        String lang = "my";
        try {
            LocaleInfo localeInfo = LocaleUtils.fromConfiguration(Resources.getSystem().getConfiguration());
            // Requires a non-empty region name longer than two characters and a positive region
            // id; otherwise, or if anything throws, "my" is kept. Any region name containing "mm"
            // in any case gives "mm", whether or not it also contains "zg".
            if (!AppUtils.toSafeString(localeInfo).isEmpty() && !AppUtils.toSafeString(localeInfo.getRegionName()).isEmpty() && localeInfo.getRegionName().length() > 2 && localeInfo.getRegionId() > 0) {
                if (localeInfo.getRegionName().toLowerCase().contains("zg") && localeInfo.getRegionName().toLowerCase().contains("mm")) {
                    lang = "mm";
                } else if (localeInfo.getRegionName().toLowerCase().contains("mm")) {
                    lang = "mm";
                }
            }
        } catch (Exception ignored) {
        }
        applyLanguage(lang);
    }

    /**
     * Applies the selected language's locale and refreshes the screen texts
     */
    public final void updateLocaleTexts() {
        AppUtils.applyLanguageTheme(this);
        Locale myLocale = new Locale(language);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Changes the shared Resources configuration in place, so the getString calls below
        // resolve in the new language without recreating the activity; only the five texts set
        // afterwards are refreshed.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        txt_select.setText(getString(R.string.please_select_town_ship));
        txt_select_yangon.setText(getString(R.string.select_city));
        btnAddtoCart.setText(getString(R.string.done));
        myanmar.setText(getString(R.string.myanmar1));
        myanmarUni.setText(getString(R.string.unicode));

    }

    /**
     * Called by the language buttons: saves the code, switches the resource locale, then finishes
     * and restarts this activity with its own intent. onCreate then runs again, initLanguage
     * reapplies the stored code, and the list reloads in the new language.
     */
    public final void changeLang(String lang) {

        PreferenceService.getInstance().putString(PreferenceService.LANGUAGE, lang);
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        finish();
        startActivity(getIntent());
    }

    public final void onDivisionClicked() {
    }

    /**
     * Opening the list hides Done and turns the arrow 180 degrees; closing sets it back to 0 and
     * shows Done only when townSelected is true.
     */
    public final void toggleTownShipList() {
        if (linTownShip.getVisibility() == View.GONE) {
            btnAddtoCart.setVisibility(View.GONE);
            linTownShip.setVisibility(View.VISIBLE);
            dropdowns.setRotation(180f);
        } else {
            if (townSelected) {
                btnAddtoCart.setVisibility(View.VISIBLE);
            }
            linTownShip.setVisibility(View.GONE);
            dropdowns.setRotation(0f);
        }
    }

    public final void showOrderDialog() {
        final Dialog dialog = new Dialog(TownShipActivity.this, R.style.WideDialogLocation);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_custom_dailog_new);
        dialog.setCancelable(true);
        ImageView mLogo = dialog.findViewById(R.id.img_logo);
        CustomTextView mTitle = dialog.findViewById(R.id.txt_title);
        TextView mContent = dialog.findViewById(R.id.txt_content);
        Button btnCacel = dialog.findViewById(R.id.btn_cancel);
        final Button btnOk = dialog.findViewById(R.id.btn_ok);
        // OK starts hidden. The runnable shows it after 2000 ms, but only if the dialog is still
        // showing, because a cancelable dialog may already have been dismissed.
        btnOk.setVisibility(View.GONE);
        // Delay the execution for 2 seconds (2000 milliseconds)
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runnable code to be executed after the delay
                if (dialog != null && dialog.isShowing()) {
                    btnOk.setVisibility(View.VISIBLE);
                }
            }
        }, 2000); // Delay time in milliseconds
        btnCacel.setVisibility(View.GONE);
        // Three city names get the generic R.string.we_are text; "Others" is compared untrimmed,
        // the two escaped names after trim. Otherwise "my" and "mm" use inline texts around the
        // formatted minimum order value, and any other code (in practice "en") uses
        // R.string.congtats.
        if (selectedTownShip.getCityName().equalsIgnoreCase("Others") || selectedTownShip.getCityName().trim().equalsIgnoreCase("\u1021\u103b\u1001\u102c\u1038") || selectedTownShip.getCityName().trim().equalsIgnoreCase("\u1021\u1001\u103c\u102c\u1038")) {
            mContent.setText(getString(R.string.we_are));
        } else if (this.language.equalsIgnoreCase("my")) {
            mContent.setText("\u1002\u102f\u100f\u1039\u101a\u1030\u1015\u102b\u1010\u101a\u1039! \u1031\u1004\u103c\u1015\u1019\u102c\u100f \u1021\u1014\u100a\u1039\u1038\u1006\u1036\u102f\u1038"
                    + AppUtils.formatAmount(selectedTownShip.getMinOrderValue()) + "MMK \u103b\u1016\u1004\u1039\u1037 \u101d\u101a\u1039\u101c\u103d\u103a\u1004\u1039 \u101e\u1004\u1039\u1031\u1014\u1011\u102d\u102f\u1004\u1039\u1031\u101e\u102c \u107f\u1019\u102d\u1033\u1095\u1014\u101a\u1039\u101e\u100a\u1039 Free Delivery \u1005\u102c\u101b\u1004\u1039\u1038\u1010\u103c\u1004\u1039 \u1015\u102b\u101d\u1004\u1039\u1015\u102b\u101e\u100a\u1039\u104b");

        } else if (this.language.equalsIgnoreCase("mm")) {
            mContent.setText("\u1002\u102f\u100f\u103a\u101a\u1030\u1015\u102b\u1010\u101a\u103a! \u1004\u103d\u1031\u1015\u1019\u102c\u100f \u1021\u1014\u100a\u103a\u1038\u1006\u102f\u1036\u1038 "
                    + AppUtils.formatAmount(selectedTownShip.getMinOrderValue()) + " MMK \u1016\u103c\u1004\u1037\u103a \u101d\u101a\u103a\u101c\u103b\u103e\u1004\u103a \u101e\u1004\u103a\u1014\u1031\u1011\u102d\u102f\u1004\u103a\u101e\u1031\u102c \u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a\u101e\u100a\u103a Free Delivery \u1005\u102c\u101b\u1004\u103a\u1038\u1010\u103d\u1004\u103a \u1015\u102b\u101d\u1004\u103a\u1015\u102b\u101e\u100a\u103a\u104b");

        } else {
            mContent.setText(getString(R.string.congtats) + " " + AppUtils.formatAmount(selectedTownShip.getMinOrderValue()) + " MMK ");

        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Saves the selection as Gson JSON under SELECTED_TOWNSHIP_KEY. That non-empty
                // value makes onCreate skip this screen on later launches.
                PreferenceService.getInstance().putString(PreferenceService.SELECTED_TOWNSHIP_KEY, new Gson().toJson(getSelectedTownShip(TownShipActivity.this)));
                startActivity(new Intent(TownShipActivity.this, SplashScreenActivity.class));
                finish();
            }
        });
        dialog.show();
    }

    /**
     * A language button triggers changeLang only when the language differs, which avoids
     * restarting the activity for the current one.
     */
    @OnClick({R.id.rel_town, R.id.btn_addtoCart, R.id.myanmarLang, R.id.myanmarUniLang, R.id.englishLang, R.id.rel_dividion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_town:
                toggleTownShipList();
                break;
            case R.id.btn_addtoCart:
                showOrderDialog();
                break;
            case R.id.myanmarLang:
                if (!language.equalsIgnoreCase("my")) {
                    changeLang("my");
                }
                break;
            case R.id.myanmarUniLang:
                if (!language.equalsIgnoreCase("mm")) {
                    changeLang("mm");
                }
                break;
            case R.id.englishLang:
                if (!language.equalsIgnoreCase("en")) {
                    changeLang("en");
                }
                break;
            case R.id.rel_dividion:
                onDivisionClicked();
                break;
        }
    }

    // Shows the loader and requests data with the language code: 1 = en, 2 = my, 3 = other
    public final void showLoadingDialog() {
        // The loader stays up until the township request completes or the language call fails.
        // Only "en" and "my" map to 1 and 2, so "mm" is sent as 3.
        loadingDialog.show();
        if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("en")) {
            loadCityData(1);
        } else if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("my")) {
            loadCityData(2);
        } else {
            loadCityData(3);
        }
    }

    public final void fetchTownShips() {
        // Unlike loadCityData's number, the list request sends the stored language string.
        Call<TownShipListResponse> result = RetroClient.getApi().getTownshipList(PreferenceService.getInstance().getString(PreferenceService.LANGUAGE));

        // Retrofit runs both callbacks on the Android main thread, and both dismiss the loader
        // before showing anything.
        result.enqueue(new Callback<TownShipListResponse>() {
            @Override
            public void onFailure(Call<TownShipListResponse> call, Throwable t) {

                dismissLoadingDialog(TownShipActivity.this);

                if (!AppUtils.isInternetConnected()) {
                    Toast.makeText(TownShipActivity.this, getString(R.string.no_internet), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(TownShipActivity.this, getString(R.string.please_try_again), Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onResponse(Call<TownShipListResponse> call, Response<TownShipListResponse> response) {
                dismissLoadingDialog(TownShipActivity.this);

                if (response.isSuccessful()) {

                    TownShipListResponse response1 = response.body();

                    // Data is loaded only for an HTTP success with a non-null body, statusCode 200
                    // and a non-empty list; every other case, an empty list included, shows
                    // server_side_issue.
                    if (response1 != null && response1.getStatusCode() == 200) {

                        if (response1.getTownShipDetails() != null && response1.getTownShipDetails().size() > 0) {

                            // The adapter is non-null here because this request is reached only
                            // through the chain that applyLanguage starts after setupCityAdapter.
                            getTownShipAdapter(TownShipActivity.this).loadData(response1.getTownShipDetails());

                        } else {

                            Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();


                    }


                } else {
                    Toast.makeText(TownShipActivity.this, getString(R.string.server_side_issue), Toast.LENGTH_LONG).show();


                }

            }
        });

    }

    /**
     * Not cancelable, so back or outside touches cannot hide the loader; the transparent window
     * background leaves only the alter_dialog layout visible.
     */
    public final void setupLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.setContentView(R.layout.alter_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Does nothing when the loader was never built or is already hidden, and swallows exceptions
     * from dismiss.
     */
    public final void hideLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("CheckResult")
    public final void loadCityData(int isEn) {

        ApiRepository.Companion.getInstance().setUserLanguage(isEn).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadTownShips, this::showErrorToast);
    }

    /**
     * Each connected applyLanguage creates a fresh adapter, replacing the one on cityList, and
     * routes item taps to onTownShipSelected.
     */
    public final void setupCityAdapter() {
        townShipAdapter = new TownShipAdapter(this::onTownShipSelected);
        cityList.setAdapter(townShipAdapter);
    }

    /**
     * Used by the fetchTownShips callback to reach the current adapter; it is null if
     * setupCityAdapter never ran.
     */
    public static TownShipAdapter getTownShipAdapter(TownShipActivity mContext) {
        return mContext.townShipAdapter;
    }

    /**
     * Read by the OK handler in showOrderDialog; returns the item onTownShipSelected stored last.
     */
    public static TownShipDetailsItem getSelectedTownShip(TownShipActivity mContext) {
        return mContext.selectedTownShip;
    }

    /**
     * Lets the fetchTownShips callbacks hide the loader through hideLoadingDialog.
     */
    public static void dismissLoadingDialog(TownShipActivity mContext) {
        mContext.hideLoadingDialog();
    }

}
