/*
 * Drives a drawer side menu: it shows a category list and an account menu, switches the display
 * language, and handles logout and navigation into the main container. On view creation it builds
 * the adapters. loadInitialData then sends the stored language index to the server, and on success
 * applyLanguage sets the locale, requests categories and resets the screen to a fresh home page.
 * Category data arrives through the subscribed onEvent handler, which fills the adapters and sets
 * categoriesLoaded so later refreshes and user-state callbacks skip the request. The dialog,
 * loadInitialData and changeLanguageByIndex share the tag/index pairs "en" 1, "my" 2 and "mm" 3,
 * stored under PreferenceService.LANGUAGE.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.NetworkUtil;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.CategoryNewResponse;
import com.quarizo.onestopkitchen.ui.activity.InboxActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.MyaccountActivity;
import com.quarizo.onestopkitchen.ui.adapter.CategoryListAdapter;
import com.quarizo.onestopkitchen.ui.adapter.SliderMenuAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ApiRepository;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ConfirmDialogListener;
import unnamed.DialogUtils2;
import androidx.fragment.app.FragmentTransaction;
import unnamed.HelpFragment;
import androidx.fragment.app.FragmentActivity;
import unnamed.InboxFragment;
import com.google.gson.Gson;
import unnamed.PreferenceService;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserStateListener;

/**
 * Acts as the click target for both adapters, and loadInitialData registers it with MainActivity
 * as the data callback and drawer listener.
 */
public class CategoryNewFragment extends BaseFragment implements CategoryListAdapter.OnItemClickUserDetails, SliderMenuAdapter.OnMenuClick, SwipeRefreshLayout.OnRefreshListener, UserStateListener, MainActivity.DrawerOpenListener {

    @BindView(R.id.expandList)
    public RecyclerView expandableRecylerview;
    /**
     * Shows the menu entries built by buildSliderMenuItems through sliderMenuAdapter.
     */
    @BindView(R.id.customer_info)
    public RecyclerView customerInfo;
    @BindView(R.id.txt_user_name)
    public CustomTextView txtUserName;
    @BindView(R.id.imgLogo)
    public ImageView imgLogo;
    @BindView(R.id.tvHome)
    public CustomTextView tvHome;
    @BindView(R.id.tvAppVersion)
    public TextView tvAppVersionName;

    @BindView(R.id.lin_change_lang)
    public LinearLayout lin_change_lang;

    /**
     * Shown only for certain first-category titles; see updateCategoryHeader.
     */
    @BindView(R.id.view_id)
    public View view_id;

    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout refreshLayout;

    @BindView(R.id.txt_choose_bur)
    public CustomTextView txt_choose_bur;

    @BindView(R.id.txt_choose_lang)
    public CustomTextView txt_choose_lang;

    /**
     * Passed to each CustomCB created for the category request.
     */
    @BindView(R.id.ll_rootLayout)
    public RelativeLayout RootViewLinearLayout;

    /**
     * Application instance set in onViewCreated; its selectedMenu string carries the chosen menu
     * entry into navigateToFragment.
     */
    public MyApplication myApplication;
    public CategoryListAdapter categoryListAdapter;
    public SliderMenuAdapter sliderMenuAdapter;
    /**
     * Cached across view recreation: onCreateView inflates only while this is null, so the same
     * view tree is rebound when the view is created again.
     */
    public View rootView = null;
    /**
     * Set only by refreshCategoryViews when a non-empty list arrives. While it is true, onRefresh
     * only stops the spinner and onUserStateRefresh skips reloading.
     */
    public boolean categoriesLoaded = false;
    /**
     * Current category list, replaced wholesale by each CategoryNewResponse event and set to null
     * by releaseAdapters.
     */
    public List<Category> categories = null;

    /**
     * Success path of switchLanguage: stores the tag and restarts the hosting MainActivity; the
     * response object is not read.
     */
    private void saveLanguageAndRestart(String tag, Object response) throws Exception {
        PreferenceService.getInstance().putString(PreferenceService.LANGUAGE, tag);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).restartActivity(getActivity(), true);
        }
    }

    /**
     * Error path of switchLanguage: the toast text depends on whether a network is available, so
     * an offline failure reads differently from a failure while online.
     */
    private void showNetworkError(Throwable err) throws Exception {
        if (!AppUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Delayed drawer close used by navigateToHome; unlike closeMainMenu it does not check for a
     * null activity before the cast.
     */
    private void closeMainMenuDelayed() {
        ((MainActivity) Objects.requireNonNull(getActivity())).closeDrawer();
    }

    /**
     * Success path of loadCategoriesForLanguage: turns the index back into a tag, 2 to "my", 3 to
     * "mm" and anything else, including 1, to "en".
     */
    private void changeLanguageByIndex(int index, Object res) throws Exception {
        if (index == 2) {
            applyLanguage("my");
        } else if (index == 3) {
            applyLanguage("mm");
        } else {
            applyLanguage("en");
        }
    }

    private void onLogoClick(View v) {
        navigateToHome(false);
    }

    private void onHomeClick(View v) {
        navigateToHome(false);
    }

    private void onChangeLanguageClick(View v) {
        showLanguageDialog();
    }

    /**
     * All three radio handlers follow one pattern: act only when a button becomes checked, close
     * the dialog, uncheck the other two, then send the choice. Unchecking the others fires their
     * own listeners with isChecked false, and those return without doing anything.
     */
    private void onEnglishChecked(Dialog dialog, RadioButton unicode, RadioButton zawgyi, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.dismiss();
            unicode.setChecked(false);
            zawgyi.setChecked(false);
            switchLanguage("en", 1);
        }
    }

    /**
     * Maps the Myanmar button to tag "my" and index 2.
     */
    private void onZawgyiChecked(Dialog dialog, RadioButton eng, RadioButton unicode, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.dismiss();
            eng.setChecked(false);
            unicode.setChecked(false);
            switchLanguage("my", 2);
        }
    }

    /**
     * Maps the Unicode button to tag "mm" and index 3.
     */
    private void onUnicodeChecked(Dialog dialog, RadioButton eng, RadioButton zawgyi, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dialog.dismiss();
            eng.setChecked(false);
            zawgyi.setChecked(false);
            switchLanguage("mm", 3);
        }
    }

    /**
     * Sends the index to the server on a new thread and handles the result on the main thread. The
     * tag is stored and the activity restarted only after success, so a failed call leaves the
     * stored language as it was.
     */
    @SuppressLint("CheckResult")
    public final void switchLanguage(String tag, int index) {
        ApiRepository.Companion.getInstance().setUserLanguage(index)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> saveLanguageAndRestart(tag, res),
                        err -> showNetworkError(err));
    }

    /**
     * Asks for confirmation before logging out; the secondary button does nothing.
     */
    public final void confirmLogout() {
        DialogUtils2.showConfirmDialog(getActivity(), getResources().getString(R.string.are_you_logout), "", "", false, new ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Resends the stored tag with index 2 before logging out; if that call succeeds,
                // saveLanguageAndRestart restarts the activity.
                changeLanguage(CategoryNewFragment.this, PreferenceService.getInstance().getString(PreferenceService.LANGUAGE), 2);
                performLogout();
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
            }
        });
    }

    /**
     * Clears every stored preference except KEEP_ON_LOGOUT, which is read first and written back
     * after clearAll. It also resets the token, cart count and both login flags. When the
     * container is not already showing HomePageFragment, the screen moves home first; both
     * branches then clear the same state.
     */
    public final void performLogout() {
        MyApplication.isSessionActive = false;
        String keptValue = PreferenceService.getInstance().getString(PreferenceService.KEEP_ON_LOGOUT);
        if (getFragmentManager() != null && !(getFragmentManager().findFragmentById(R.id.container) instanceof HomePageFragment)) {
            navigateToHome(false);
            PreferenceService.getInstance().clearAll(getActivity());
            NetworkUtil.setToken("");
            AppContext.setCartCount(0);
        } else {
            PreferenceService.getInstance().clearAll(getActivity());
            NetworkUtil.setToken("");
            AppContext.setCartCount(0);
        }
        PreferenceService.getInstance().putString(PreferenceService.KEEP_ON_LOGOUT, keptValue);
        txtUserName.setText(getResources().getString(R.string.kitchen_app_name));
        ((MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext()).isLoggedIn = false;
    }

    /**
     * Lets the host rerun onResume, which refreshes the user name and the click listeners.
     */
    @Override
    public void resumeFragment() {
        onResume();
    }

    /**
     * Every route first closes the drawer and pops the back stack, so a menu target sits directly
     * above the base screen. Help, wish list and cart replace the container with fade animations
     * and add a back-stack entry; inbox opens InboxActivity instead.
     */
    public final void navigateToFragment(Fragment fragment) {
        closeMainMenu();
        if (fragment instanceof HelpFragment) {
            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
            closeMainMenu();

        } else if (fragment instanceof InboxFragment) {

            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
            startActivity(new Intent(getActivity(), InboxActivity.class));

        } else if (fragment instanceof WishListFragment) {

            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
            closeMainMenu();

        } else if (fragment instanceof CartFragment) {

            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            transaction.replace(R.id.container, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
            closeMainMenu();

        } else {
            // Any other fragment may be swapped out. If selectedMenu is "CustomerOrdersFragment"
            // and a customer session exists, the orders screen is shown even without a login;
            // otherwise a logged-out user gets LoginFragment. Example: menu 0 passes
            // CustomerInfoFragment; when logged out it becomes LoginFragment and replaces the
            // container, and when logged in MyaccountActivity starts.
            if (myApplication.selectedMenu.equalsIgnoreCase("CustomerOrdersFragment") && preferences.getBoolean(PreferenceService.HAS_CUSTOMER_SESSION)) {
                fragment = new CustomerOrdersFragment();
            } else if (!preferences.getBoolean(PreferenceService.IS_LOGGED_IN)) {
                fragment = new LoginFragment();
            }

            ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
            // CustomerInfoFragment is never placed in the container; it only selects
            // MyaccountActivity.
            if (fragment instanceof CustomerInfoFragment) {
                startActivity(new Intent(getActivity(), MyaccountActivity.class));
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }

        }
    }

    @Override
    public void onUserStateRefresh() {
        // Updates the header name from the stored login JSON, falling back to the app name when
        // the model or its user name is null. Nothing changes when the user is not logged in.
        if (preferences.getBoolean(PreferenceService.IS_LOGGED_IN)) {
            LoginResponseModel loginModel = new Gson().fromJson(preferences.getString(PreferenceService.LOGIN_RESPONSE), LoginResponseModel.class);
            if (loginModel != null && loginModel.getData().getUserName() != null) {
                txtUserName.setText(loginModel.getData().getFirstName());
                if (loginModel.getData().getFirstName() != null && !loginModel.getData().getFirstName().isEmpty())
                    PreferenceService.getInstance().putString(PreferenceService.FIRST_NAME, loginModel.getData().getFirstName());
            } else {
                txtUserName.setText(getResources().getString(R.string.kitchen_app_name));
            }
        }

        // Stops once categories are loaded or the fragment is detached, so repeated user-state
        // callbacks do not run the reset below again.
        if (getActivity() == null || categoriesLoaded) {
            return;
        }
        if (!new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            return;
        }

        // Same reset as applyLanguage, but using the tag already stored: it requests categories,
        // reapplies the locale, clears both adapters and replaces the container with a new home
        // page.
        String language = preferences.getString(PreferenceService.LANGUAGE);
        RetroClient.getApi().getNewCategory().enqueue(new CustomCB<>(RootViewLinearLayout));
        preferences.putString(PreferenceService.LANGUAGE, language);
        Locale locale = new Locale(language);
        Resources resources = getActivity().getBaseContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        // Updating the base context configuration makes later resource string lookups use the new
        // locale.
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);


        // Emptying the adapters removes text in the old language until the category event refills
        // them.
        sliderMenuAdapter.loadData(null);
        categoryListAdapter.loadData(null);
        ((MainActivity) getActivity()).onLanguageChanged();
        navigateToHome(true);
        // The home label and version stay hidden until refreshCategoryViews or
        // updateCategoryHeader shows them again.
        tvHome.setVisibility(View.GONE);
        tvAppVersionName.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.category, container, false);
        }
        // Binding runs on every call, so the fields point at the cached tree again after each
        // recreation.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are dropped with the view; setupRecyclerViews recreates them because it checks
        // for null.
        releaseAdapters();
    }

    /**
     * Category item clicks are accepted but ignored.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    public void onEvent(CategoryNewResponse res) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        categories.clear();
        categories = res.getData();
        refreshCategoryViews();

        preferences.putBoolean(PreferenceService.DISPLAY_TAX_IN_ORDER_SUMMARY, res.isDisplayTaxInOrderSummary());
        preferences.putBoolean(PreferenceService.SHOW_DISCOUNT_BOX, res.isShowDiscountBox());
    }

    @SuppressLint("SetTextI18n")
    public final void refreshCategoryViews() {
        categoryListAdapter.loadData(categories);
        if (categories != null && categories.size() > 0) {
            updateCategoryHeader(categories.get(0).getName());
        }
        expandableRecylerview.setAdapter(categoryListAdapter);
        if (categories == null || categories.size() <= 0) {
            return;
        }
        categoriesLoaded = true;
        refreshLayout.setEnabled(false);
        sliderMenuAdapter.loadData(buildSliderMenuItems());
        customerInfo.setAdapter(sliderMenuAdapter);
        sliderMenuAdapter.notifyDataSetChanged();
        tvAppVersionName.setVisibility(View.VISIBLE);
        try {
            // Header text is set after 120 ms; updateHeaderText rechecks that the fragment is
            // still attached and visible, since that can change during the delay.
            new Handler().postDelayed(() -> {
                updateHeaderText();
            }, 120);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateHeaderText() {
        String selectedLang = preferences.getString(PreferenceService.LANGUAGE);
        if (getActivity() == null || getActivity().isFinishing() || !isAdded() || !isVisible()) {
            return;
        }
        if (selectedLang.equals("en")) {
            Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fonts/zawgyione.ttf");
        } else {
            if (getActivity() != null) {
                Typeface.createFromAsset(getActivity().getAssets(), "fonts/zawgyione.ttf");
            }
        }
        if (getActivity() != null) {
            // Only "mm" gets its own typeface; every other stored tag uses the "my" one.
            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
                tvHome.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            } else {
                tvHome.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            }
            tvHome.setText(getActivity().getResources().getString(R.string.home));
            tvHome.setVisibility(View.VISIBLE);

            tvAppVersionName.setText(getActivity().getResources().getString(R.string.app_version_name) + " 1.0.12 (19)");
        }
    }

    /**
     * Releases both adapters and clears the list reference; setupRecyclerViews must run again
     * before either adapter is used.
     */
    public final void releaseAdapters() {
        if (sliderMenuAdapter != null) {
            sliderMenuAdapter.onReleaseObj();
            sliderMenuAdapter = null;
        }
        if (categoryListAdapter != null) {
            categoryListAdapter.releaseObj();
            categoryListAdapter = null;
        }
        if (categories != null) {
            categories = null;
        }
    }

    /**
     * Pull-to-refresh starts enabled; refreshCategoryViews and onRefresh disable it.
     */
    public final void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setEnabled(true);
    }

    /**
     * Adapters are created only when absent, so repeated calls keep existing data. Nested
     * scrolling is off, so the lists scroll with their enclosing layout.
     */
    public final void setupRecyclerViews() {
        if (sliderMenuAdapter == null) {
            sliderMenuAdapter = new SliderMenuAdapter(this);
        }
        if (categoryListAdapter == null) {
            categoryListAdapter = new CategoryListAdapter(this, getActivity(), this);
        }
        customerInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerInfo.setNestedScrollingEnabled(false);
        expandableRecylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        expandableRecylerview.setNestedScrollingEnabled(false);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner first. Only while categories have not loaded does it re-enable the
        // gesture, show the spinner when a network is present, and rerun loadInitialData with
        // cleared adapters.
        refreshLayout.setEnabled(false);
        refreshLayout.setRefreshing(false);
        if (!categoriesLoaded) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(new DeviceInformation().getDeviceInfo().getCheckInterNet());
            loadInitialData();

            sliderMenuAdapter.loadData(null);
            categoryListAdapter.loadData(null);
        }
    }

    /**
     * Closes the side menu drawer.
     */
    public final void closeMainMenu() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).closeDrawer();
        }
    }

    /**
     * Maps the stored tag to an index ("en" 1, "my" 2, anything else 3) and, when online, starts
     * the call that leads to applyLanguage. Registration with MainActivity happens even offline.
     */
    public final void loadInitialData() {
        DeviceInformation deviceInformation = new DeviceInformation();
        if (deviceInformation.getDeviceInfo().getCheckInterNet()) {

            if (preferences.getString(PreferenceService.LANGUAGE).equalsIgnoreCase("en")) {
                loadCategoriesForLanguage(1);
            } else if (preferences.getString(PreferenceService.LANGUAGE).equalsIgnoreCase("my")) {
                loadCategoriesForLanguage(2);
            } else {
                loadCategoriesForLanguage(3);
            }
        }
        ((MainActivity) Objects.requireNonNull(getActivity())).setDataCallback(this);
        ((MainActivity) Objects.requireNonNull(getActivity())).setDrawerListener(this);
    }

    @SuppressLint("CheckResult")
    public final void loadCategoriesForLanguage(int langIndex) {
        // Same pattern as switchLanguage, but success goes to changeLanguageByIndex and failure
        // also stops the refresh spinner.
        ApiRepository.Companion.getInstance().setUserLanguage(langIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> changeLanguageByIndex(langIndex, res),
                        err -> showLanguageLoadError(err));
    }

    private void showLanguageLoadError(Throwable err) throws Exception {
        // Any exception while stopping the spinner or showing the toast is swallowed.
        try {
            refreshLayout.setRefreshing(false);
            if (!AppUtils.isNetworkAvailable(getContext())) {
                Toast.makeText(getContext(), getResources().getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.please_try_again), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        // Refreshes the header name the same way as onUserStateRefresh, then reattaches the logo
        // and home handlers; both go home without clearing the back stack.
        if (preferences.getBoolean(PreferenceService.IS_LOGGED_IN)) {
            LoginResponseModel loginModel = new Gson().fromJson(preferences.getString(PreferenceService.LOGIN_RESPONSE), LoginResponseModel.class);
            if (loginModel != null && loginModel.getData().getUserName() != null) {
                txtUserName.setText(loginModel.getData().getFirstName());
                if (loginModel.getData().getFirstName() != null && !loginModel.getData().getFirstName().isEmpty())
                    PreferenceService.getInstance().putString(PreferenceService.FIRST_NAME, loginModel.getData().getFirstName());
            } else {
                txtUserName.setText(getResources().getString(R.string.kitchen_app_name));
            }
        }

        super.onResume();
        imgLogo.setOnClickListener(this::onLogoClick);
        tvHome.setOnClickListener(this::onHomeClick);
    }


    @Override
    public void onViewClicked(int index) {
        // Menu clicks do nothing without a network. Positions follow buildSliderMenuItems: 0
        // account, 1 cart, 2 wish list, 3 orders, 4 help, 5 logout. For 1 to 4, tapping the screen
        // already shown only closes the drawer.
        Fragment currentFrag = ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().findFragmentById(R.id.container);
        System.out.println("clickfSubMenu" + currentFrag);
        DeviceInformation deviceInformation = new DeviceInformation();
        if (deviceInformation.getDeviceInfo().getCheckInterNet()) {

            switch (index) {
                case 0:

                    // The selectedMenu values set in these cases are what navigateToFragment
                    // compares against.
                    myApplication.selectedMenu = "myaccount";
                    navigateToFragment(new CustomerInfoFragment());
                    break;
                case 1:
                    if (currentFrag instanceof CartFragment) {
                        closeMainMenu();
                    } else {
                        myApplication.selectedMenu = "";
                        navigateToFragment(new CartFragment());
                    }
                    break;
                case 2:
                    if (currentFrag instanceof WishListFragment) {
                        closeMainMenu();
                    } else {
                        myApplication.selectedMenu = "WishListFragment";
                        navigateToFragment(new WishListFragment());
                    }

                    break;

                case 3:
                    if (currentFrag instanceof CustomerOrdersFragment) {
                        closeMainMenu();
                    } else {
                        myApplication.selectedMenu = "CustomerOrdersFragment";
                        navigateToFragment(new CustomerOrdersFragment());
                    }
                    break;

                case 4:
                    if (currentFrag instanceof HelpFragment) {
                        closeMainMenu();
                    } else {
                        myApplication.selectedMenu = "";
                        navigateToFragment(new HelpFragment());
                    }
                    break;

                case 5:
                    closeMainMenu();
                    // The confirmation dialog appears 180 ms after the drawer starts closing.
                    new Handler().postDelayed(this::confirmLogout, 180);
                    break;
            }

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myApplication = (MyApplication) Objects.requireNonNull(getContext()).getApplicationContext();
        AppContext.init(getActivity());

        // Order matters: both adapters must exist before loadInitialData, because its success path
        // clears them in applyLanguage.
        setupRecyclerViews();
        setupRefreshLayout();
        loadInitialData();

        tvAppVersionName.setVisibility(View.GONE);
        lin_change_lang.setOnClickListener(this::onChangeLanguageClick);
    }

    @SuppressLint("SetTextI18n")
    public final void applyLanguage(String tag) {
        // Returns when detached. Otherwise it stores the tag, sets the locale and resets the
        // screen, then rebuilds the two language menu labels from resources in the new locale.
        if (getActivity() == null) {
            return;
        }
        RetroClient.getApi().getNewCategory().enqueue(new CustomCB<>(RootViewLinearLayout));
        preferences.putString(PreferenceService.LANGUAGE, tag);
        Locale locale = new Locale(tag);
        Resources resources = getActivity().getBaseContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);

        sliderMenuAdapter.loadData(null);
        categoryListAdapter.loadData(null);
        ((MainActivity) getActivity()).onLanguageChanged();
        // Clearing the back stack leaves a new home page as the only screen under the new locale.
        navigateToHome(true);
        tvHome.setVisibility(View.GONE);
        tvAppVersionName.setVisibility(View.GONE);

        // The Burmese label uses the "mm" typeface only when that tag is stored, otherwise the
        // "my" one.
        if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
            txt_choose_bur.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
        } else {
            txt_choose_bur.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
        }

        txt_choose_lang.setTypeface(AppUtils.getLanguageTypeface(getContext(), ""));
        txt_choose_bur.setText(getResources().getString(R.string.change_language_menu_burmese) + " (" + getResources().getString(R.string.myanmer_txt) + ")");
        txt_choose_lang.setText(getResources().getString(R.string.change_language_menu_new) + " (" + getResources().getString(R.string.english_txt) + ")");
    }

    /**
     * With clearBackStack true, it pops, replaces the container with a new HomePageFragment and
     * returns without closing the drawer. With false, it swaps only when the container holds
     * something else, then closes the drawer after 200 ms. Example: tapping the logo while on the
     * home page only closes the drawer.
     */
    public final void navigateToHome(boolean clearBackStack) {
        if (getFragmentManager() != null) {
            if (clearBackStack) {
                ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new HomePageFragment());
                transaction.commit();
                return;

            } else if (!(getFragmentManager().findFragmentById(R.id.container) instanceof HomePageFragment)) {

                ((FragmentActivity) Objects.requireNonNull(getActivity())).getSupportFragmentManager().popBackStack(null, 1);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new HomePageFragment());
                transaction.commit();

            }
        }

        new Handler().postDelayed(this::closeMainMenuDelayed, 200);
    }

    public final void updateCategoryHeader(String categoryTitle) {
        // Shows the version label and shows view_id only when the lower-cased title contains one
        // of three fixed phrases, then sets the home label. Any exception, including one from a
        // null title, is swallowed.
        try {
            tvAppVersionName.setVisibility(View.VISIBLE);
            if (!categoryTitle.toLowerCase().contains("food order delivery") && !categoryTitle.toLowerCase().contains("\u1021\u101e\u1004\u1037\u1039\u1019\u103d\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u108f\u102d\u102f\u1004\u1039\u1031\u101e\u102c")
                    && !categoryTitle.toLowerCase().contains("\u1021\u101e\u1004\u1037\u103a\u1019\u103e\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c")) {
                view_id.setVisibility(View.GONE);
            } else {
                view_id.setVisibility(View.VISIBLE);
            }
            if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
                tvHome.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            } else {
                tvHome.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            }
            tvHome.setText(getActivity().getResources().getString(R.string.home));
            tvHome.setVisibility(View.VISIBLE);
            tvAppVersionName.setText(getActivity().getResources().getString(R.string.app_version_name) + " 1.0.12 (19)");
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a dialog to let the user choose their preferred language.
     */
    public final void showLanguageDialog() {
        // The drawer closes after 200 ms while the dialog is built and shown straight away.
        new Handler().postDelayed(this::closeMainMenu, 200);
        Dialog dialog = new Dialog(Objects.requireNonNull(getContext()), android.R.style.Theme_Dialog);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.choose_lang_dialog);
        dialog.setCancelable(true);

        /* Initialize each dialog view's objects */
        CustomTextView title = (CustomTextView) dialog.findViewById(R.id.txt_title);
        RadioButton rd_my_eng = (RadioButton) dialog.findViewById(R.id.rd_my_eng);
        RadioButton rd_my_zaw = (RadioButton) dialog.findViewById(R.id.rd_my_zaw);
        RadioButton rb_uni = (RadioButton) dialog.findViewById(R.id.rb_uni);


        /* Get the previous selected language */
        String selectedLang = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE);

        /* Set default values and event listeners to dialog's objects */
        if (selectedLang.equalsIgnoreCase("en")) {
            title.setText("Choose Language");
            rd_my_eng.setText("English (\u1021\u1002\u1064\u101c\u102d\u1015\u1039\u1018\u102c\u101e\u102c)");
            rb_uni.setText("Unicode (\u101a\u1030\u1014\u102e\u1000\u102f\u1012\u1039)");
            rd_my_zaw.setText("Myanmar (\u103b\u1019\u1014\u1039\u1019\u102c\u1018\u102c\u101e\u102c)");
            rd_my_eng.setChecked(true);
            rb_uni.setChecked(false);
            rd_my_zaw.setChecked(false);
            title.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rd_my_eng.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rd_my_zaw.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rb_uni.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));


        } else if (selectedLang.equalsIgnoreCase("mm")) {
            title.setText("\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038 \u101b\u103d\u1031\u1038\u1015\u102b");
            rd_my_eng.setText("English (\u1021\u1004\u103a\u1039\u1002\u101c\u102d\u1015\u103a\u1018\u102c\u101e\u102c)");
            rb_uni.setText("Unicode (\u101a\u1030\u1014\u102e\u1000\u102f\u1012\u103a)");
            rd_my_zaw.setText("Myanmar (\u1019\u103c\u1014\u103a\u1019\u102c\u1018\u102c\u101e\u102c)");
            rb_uni.setChecked(true);
            rd_my_eng.setChecked(false);
            rd_my_zaw.setChecked(false);
            title.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            rd_my_eng.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            rd_my_zaw.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            rb_uni.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));

        } else {
            title.setText("\u1018\u102c\u101e\u102c\u1005\u1000\u102c\u1038 \u1031\u101b\u103c\u1038\u1015\u102b");
            rd_my_eng.setText("English (\u1021\u1002\u1064\u101c\u102d\u1015\u1039\u1018\u102c\u101e\u102c)");
            rb_uni.setText("Unicode (\u101a\u1030\u1014\u102e\u1000\u102f\u1012\u1039)");
            rd_my_zaw.setText("Myanmar (\u103b\u1019\u1014\u1039\u1019\u102c\u1018\u102c\u101e\u102c");
            title.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rd_my_eng.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rd_my_zaw.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            rb_uni.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));

            rd_my_zaw.setChecked(true);
            rd_my_eng.setChecked(false);
            rb_uni.setChecked(false);

        }

        // Checked states are set before the listeners are attached, so the preselection sends no
        // language change. Tapping the button that is already checked only dismisses the dialog,
        // because its state does not change and no change listener fires.
        rd_my_eng.setOnClickListener(view -> {
            if (((CompoundButton) view).isChecked()) {
                dialog.dismiss();

            }
        });
        rd_my_eng.setOnCheckedChangeListener((buttonView, isChecked) -> onEnglishChecked(dialog, rb_uni, rd_my_zaw, buttonView, isChecked));
        rd_my_zaw.setOnClickListener(view -> {
            if (((CompoundButton) view).isChecked()) {
                dialog.dismiss();

            }
        });
        rd_my_zaw.setOnCheckedChangeListener((buttonView, isChecked) -> onZawgyiChecked(dialog, rd_my_eng, rb_uni, buttonView, isChecked));
        rb_uni.setOnClickListener(view -> {
            if (((CompoundButton) view).isChecked()) {
                dialog.dismiss();

            }
        });
        rb_uni.setOnCheckedChangeListener((buttonView, isChecked) -> onUnicodeChecked(dialog, rd_my_eng, rd_my_zaw, buttonView, isChecked));
        dialog.show();
    }

    /**
     * Five entries are always present. A sixth, logout, is added when a customer session or login
     * is stored, and the application's isLoggedIn is then set to true. The order must match the
     * cases in onViewClicked.
     */
    public final List<String> buildSliderMenuItems() {
        List<String> menuItems = new ArrayList<>();
        menuItems.add(getResources().getString(R.string.menu_item_customer_Info));
        menuItems.add(getResources().getString(R.string.my_cart));
        menuItems.add(getResources().getString(R.string.my_wish_list));
        menuItems.add(getResources().getString(R.string.my_order));
        menuItems.add(getResources().getString(R.string.help));
        if (PreferenceService.getInstance().getBoolean(PreferenceService.HAS_CUSTOMER_SESSION) || PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN)) {
            menuItems.add(getResources().getString(R.string.log_out));
            ((MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext()).isLoggedIn = true;
        }
        return menuItems;
    }

    /**
     * Static forwarder to switchLanguage; confirmLogout calls it from its anonymous listener.
     */
    public static void changeLanguage(CategoryNewFragment cat, String tag, int index) {
        cat.switchLanguage(tag, index);
    }

    /**
     * Static forwarder to performLogout.
     */
    public static void performLogoutStatic(CategoryNewFragment cat) {
        cat.performLogout();
    }

    @Subscribe
    public void onEvent(String str) {
        // String events "-1" and "1" redraw the current categories; other values are ignored.
        if (str.equals("-1") || str.equals("1")) {
            refreshCategoryViews();
        }
    }

}
