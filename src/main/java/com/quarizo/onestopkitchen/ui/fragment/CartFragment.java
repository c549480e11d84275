/*
 * Runs the cart screen. It loads the cart and billing addresses, shows the items with their order
 * totals, applies a coupon, lets the user pick door delivery or a pickup point, and leads into
 * checkout. initViews sends two repository requests. Their callbacks pass the results to the
 * @Subscribe onEvent overloads, which also handle the other server responses. Several fields carry
 * state between these handlers: addresses, cartProducts, orderTotal, deliveryAllowed,
 * pickupSelected and three static ids. Checkout runs as a chain: onClick, then validateCheckout,
 * then a DeliveryCheckDialog, then the stock check in onEvent(JsonArray), which opens the payment
 * screen or lists shortages.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.loginuser.logindetails.UserLoginRegisterListenerCart;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.postrequest.DiscountCouponRequest;
import com.quarizo.onestopkitchen.networking.postrequest.ValuePost;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressSaveResponse;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;
import com.quarizo.onestopkitchen.networking.response.DiscountCouponApplyResponse;
import com.quarizo.onestopkitchen.networking.response.OrderTotalResponse;
import com.quarizo.onestopkitchen.networking.response.ProductDetailResponse;
import com.quarizo.onestopkitchen.networking.response.ShoppingCartCheckoutAttributeApplyResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.CartAdapter;
import com.quarizo.onestopkitchen.ui.adapter.CartAdapterNew;
import com.quarizo.onestopkitchen.ui.customview.CustomLinearLayoutManager;
import com.quarizo.onestopkitchen.utils.AddressBottomSheet;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.ApiRepository;
import unnamed.AppUtils;
import com.google.gson.JsonArray;
import unnamed.BaseFragment;
import unnamed.BillingAddressEditFragment;
import unnamed.CartStore;
import unnamed.DeliveryCheckDialog;
import unnamed.DialogUtils2;
import unnamed.LoadingCallback;
import unnamed.PreferenceService;
import unnamed.SchedulerProvider;
import unnamed.ShoppingFragment;
import unnamed.StockInfo;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentTransaction;

/**
 * Handles clicks for the coupon and checkout buttons itself, and takes item callbacks from the
 * cart adapter, login results, delivery-check results and loading requests through the interfaces
 * it implements.
 */
public class CartFragment extends BaseFragment implements View.OnClickListener,
        CartAdapter.OnSaveItemClickListener, UserLoginRegisterListenerCart,
        DeliveryCheckDialog.DeliveryCheckListener, LoadingCallback {

    @BindView(R.id.rclv_cartList)
    public RecyclerView cartProductRecyclerList;
    @BindView(R.id.btn_apply_coupon)
    public Button applyCouponBtn;
    @BindView(R.id.btn_continue_shopping)
    public Button btn_continue_shopping;
    @BindView(R.id.et_coupon_code)
    public EditText couponCodeEditText;
    @BindView(R.id.tv_subtotal)
    public CustomTextView subTotalTextView;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.tv_shipping)
    public CustomTextView shippingTextView;
    @BindView(R.id.tv_tax)
    public CustomTextView taxTextView;
    @BindView(R.id.taxKey)
    public CustomTextView taxKey;
    @BindView(R.id.taxRow)
    public LinearLayout taxRow;
    @BindView(R.id.tr_discount)
    public LinearLayout discountTableRow;
    @BindView(R.id.tv_discount)
    public CustomTextView discountTextView;
    @BindView(R.id.tv_Total)
    public CustomTextView totalAmountTextView;
    @BindView(R.id.discountlayout)
    public CardView discountLayout;
    @BindView(R.id.cv_product_attribute)
    public CardView productAttributeCardView;
    @BindView(R.id.dynamicAttributeLayout)
    public LinearLayout dynamicAttributeLayout;
    @BindView(R.id.ll_noCartItemLayout)
    public LinearLayout NoItemCartLinearLayout;
    @BindView(R.id.ll_cartInfoLayout)
    public LinearLayout CartInfoLinearLayout;
    /**
     * A text view used as the checkout button. onCreateView disables it, the cart response enables
     * it, updateCheckoutButton can disable it again, and the quantity buttons dim it.
     */
    @BindView(R.id.btn_proceed_to_Checkout)
    public CustomTextView checkoutBtn;
    @BindView(R.id.btn_edit)
    public ImageView btn_edit;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    /**
     * Kept across onCreateView calls, so the layout is inflated only once per fragment instance;
     * later calls rebind the same view tree.
     */
    public View rootView = null;
    /**
     * Created in onViewCreated and closed by dismissDialog once the delayed stock check finishes.
     */
    public Dialog dialog;
    /**
     * Set true only when a cart response with at least one item is bound; while it stays false,
     * onResume runs initViews again and restarts the shimmer.
     */
    public boolean cartLoaded = false;
    @BindView(R.id.tv_address)
    public CustomTextView tvAddress;
    @BindView(R.id.tv_username)
    public CustomTextView tvUsername;
    @BindView(R.id.tv_phone_number)
    public CustomTextView tvPhoneNumber;
    /**
     * Set by bindSelectedAddress only for an address with a non-empty first name; openEditAddress
     * does nothing while it is null.
     */
    public BillingAddress selectedAddress = null;
    /**
     * Id of the address the user picked in the sheet; saveSelectedAddress sends it to the server
     * as a string.
     */
    public long addressId = 0;
    @BindView(R.id.tv_pickup_name)
    public CustomTextView tvPickupName;
    @BindView(R.id.tv_pickup_location)
    public CustomTextView tvPickupLocation;
    @BindView(R.id.btnPickupPointLocation)
    public CustomTextView btnPickupPointLocation;
    @BindView(R.id.img_edit_address)
    public ImageView img_edit_address;
    @BindView(R.id.table_orderTotal)
    public LinearLayout table_orderTotal;
    @BindView(R.id.rb_door_address)
    public RadioButton rb_door_address;
    @BindView(R.id.rb_pickup_point)
    public RadioButton rb_pickup_point;
    @BindView(R.id.ll_pickup_address)
    public LinearLayout ll_pickup_address;
    @BindView(R.id.rg_delivery_option)
    public RadioGroup rg_delivery_option;
    @BindView(R.id.ll_existing_address)
    public LinearLayout ll_existing_address;
    @BindView(R.id.ll_pickupaddress_layout)
    public LinearLayout pickupAddressLayout;
    /**
     * The list last passed to bindCartProducts; the stock check matches server entries to these
     * products by name to find each pack size.
     */
    public List<CartProduct> cartProducts;
    /**
     * Copied from the first existing address when addresses are bound, or from the address the
     * user picks; validateCheckout uses it to decide whether door delivery may go on.
     */
    public boolean deliveryAllowed = false;
    /**
     * True only after the user switches the radio group to pickup; resetDeliveryToDoor and the
     * door branch clear it.
     */
    public boolean pickupSelected = false;
    /**
     * Last vertical scroll offset, recorded by saveScrollPosition; choosing pickup scrolls 300
     * pixels past it.
     */
    public int scrollY = 0;

    /**
     * Totals from the last non-empty cart response; onClick compares its total with the minimum
     * order amount before checkout.
     */
    public OrderTotalResponse orderTotal;
    /**
     * Reset to false in initViews and set true by loginSuccessFromServer; while it is true and the
     * user is logged in, bindBillingResponse either records HAS_ADDRESS or opens the add-address
     * screen.
     */
    public boolean seltaTraLoggedIn;

    /**
     * Rebuilt from addresses on every bindBillingResponse call that has a list; stays null until
     * addresses are bound, which makes the edit button do nothing.
     */
    public AddressBottomSheet addressSheet;

    /**
     * Static so the static moveProductToWishList can set it; onEvent(ProductDetailResponse) and
     * onEvent(AddtoCartResponse) later read these three values, so they always refer to the last
     * product moved.
     */
    public static int productId;
    public static int productQuantity;
    public static int cartItemId;

    /**
     * An empty Bundle is set so getArguments returns a bundle rather than null.
     */
    public CartFragment() {
        // Required empty public constructor
        setArguments(new Bundle());
    }

    /**
     * Show Loading
     */
    @Override
    public void showLoading() {
        DialogUtils2.showProgress(getContext(), false, "");
    }

    /**
     * The message is dropped; nothing is shown for errors reported through this callback.
     */
    @Override
    public void showError(String errorMessage) {

    }

    /**
     * hide Loading
     */
    @Override
    public void hideLoading() {
        DialogUtils2.hideProgress();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Called from onViewCreated and again from onResume while cartLoaded is false; each call
     * reattaches the listeners and sends both the cart and the address requests again.
     */
    @SuppressLint("RtlHardcoded")
    public final void initViews() {
        getActivity().setTitle(getString(R.string.my_cart));
        initBaseView();
        setupRecyclerLayout();

        // Tie up Coupon Code EditText and Apply Button Click Event
        setupCouponAndCheckout();
        // Both requests finish asynchronously, so the steps after this line never rely on their
        // results.
        loadCartAndTotals();

        // The coupon card appears only when the SHOW_DISCOUNT_BOX preference is true.
        if (PreferenceService.getInstance().getBoolean(PreferenceService.SHOW_DISCOUNT_BOX)) {
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }
        // For the "ar" language the totals table is aligned right, and the list is mirrored by
        // rotating it 180 degrees around the Y axis.
        if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("ar")) {
            // only rtl for parent layout
            table_orderTotal.setGravity(Gravity.RIGHT);
            cartProductRecyclerList.setRotationY(180);
        }
        cartProductRecyclerList.setHasFixedSize(true);
        seltaTraLoggedIn = false;

        // Restores door or pickup from the stored pickup location before the user sees the radio
        // group.
        setupDeliveryOptions();
        setupContinueButton();

        setupEditAddressClick();
    }

    public final void setupContinueButton() {
        btn_continue_shopping.setOnClickListener(this::onContinueShoppingClick);
    }

    /**
     * goBack runs only while the fragment is attached to a fragment manager; otherwise the click
     * is ignored.
     */
    private void onContinueShoppingClick(View view) {
        if (getFragmentManager() != null) {
            goBack();
        }
    }

    public final void setupEditAddressClick() {
        img_edit_address.setOnClickListener(view -> openEditAddress(view));
    }

    /**
     * Moves the cart item to the wish list.
     *
     * @param cartProduct product
     */
    public static void moveProductToWishList(CartProduct cartProduct, Fragment fragment) {
        productId = cartProduct.getProductId();
        cartItemId = cartProduct.getId();
        productQuantity = cartProduct.getQuantity();
        List<KeyValuePair> attributeList = new ArrayList<>();
        KeyValuePair attribute = new KeyValuePair();
        attribute.setKey("addtocart_" + cartProduct.getProductId() + ".EnteredQuantity");
        attribute.setValue(String.valueOf(cartProduct.getQuantity()));
        attributeList.add(attribute);
        RetroClient.getApi()
                .addProductIntoCart(cartProduct.getProductId(),
                        Api.shoppingCartTypeWishlist, attributeList)
                .enqueue(new CustomCB<>(fragment.getView()));
    }

    /**
     * Called from onItemClick. The matching onEvent(ProductDetailResponse) does not read the
     * fetched details; it posts a quantity update built from the static productId and
     * productQuantity.
     */
    public final void fetchProductDetails(CartProduct cartProduct) {
        RetroClient.getApi()
                .getProductDetails(cartProduct.getProductId())
                .enqueue(new CustomCB<>(getView()));
    }

    /**
     * Its response is handled by onEvent(BillingAddressSaveResponse), which warns when the address
     * cannot be delivered to and then reloads the cart.
     */
    public final void saveSelectedAddress() {
        RetroClient.getApi()
                .saveBillingAddressFromAddress(new ValuePost(String.valueOf(addressId)))
                .enqueue(new CustomCB<>(getView()));
    }

    // Load Cart Data and Set Total
    @SuppressLint("CheckResult")
    public final void loadCartAndTotals() {
        AppUtils.showLoading(getView(), true);
        ApiRepository.Companion.getInstance().getShoppingCart()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onCartListLoaded, this::onCartListError);

        ApiRepository.Companion.getInstance().getBillingAddress()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onAddressLoaded, this::onAddressError);
    }

    /**
     * Sends a non-null result into the same handler that event-bus cart responses use; a null
     * result only shows a server-side-issue toast.
     */
    private void onCartListLoaded(CartProductListResponse response) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (response != null) {
            onEvent(response);
        } else
            Toast.makeText(AppContext.getContext(),
                    AppContext.getContext().getResources().getString(R.string.server_side_issue),
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Any failure of the cart stream hides the indicator and shows the generic network error.
     */
    private void onCartListError(Throwable error) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());
    }

    /**
     * Same routing as the cart callback but without touching the loading indicator, which the cart
     * callbacks control.
     */
    private void onAddressLoaded(BillingAddressResponse response) throws Exception {
        if (response != null) {
            onEvent(response);
        } else {
            Toast.makeText(AppContext.getContext(),
                    AppContext.getContext().getResources().getString(R.string.server_side_issue),
                    Toast.LENGTH_SHORT).show();
        }

    }

    private void onAddressError(Throwable error) throws Exception {
        AppUtils.showNetworkError(getContext());
    }

    /**
     * The dialog cannot be cancelled by back or outside taps, so it stays up until dismissDialog
     * closes it.
     */
    public final void createDialog() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.alter_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
    }

    /**
     * Exceptions from dismiss are swallowed, so closing after the window is gone does not crash
     * the delayed stock check.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Picks the screen that follows the cart, depending on login state and saved addresses.
     */
    public final Fragment resolveNextFragment() {
        if (MyApplication.loginSkipped) {
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getFirstName() != null) {
                return new PaymentMethodFragment();
            }
            return new BillingAddressEditFragment();
        }
        if (!PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN)) {
            return new LoginFragment();
        }
        if (!PreferenceService.getInstance().getBoolean(PreferenceService.HAS_ADDRESS)) {
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getFirstName() != null) {
                return new PaymentMethodFragment();
            }
            return new BillingAddressEditFragment();
        }
        if (addresses != null && addresses.size() > 0) {
            return new PaymentMethodFragment();
        }
        return new BillingAddressEditFragment();
    }

    /**
     * Handles three cases. With no bound addresses it opens the next screen from
     * resolveNextFragment. When the first address has no first name it opens the add-address
     * screen. Otherwise it starts the delivery check for the chosen option. Each path returns
     * false, so onClick does not navigate by itself; the next screen comes from these side effects
     * and from the stock check.
     */
    public final boolean validateCheckout() {

        // addresses stays null until a billing response with at least one existing address has
        // been bound.
        if (addresses == null) {
            if (resolveNextFragment() instanceof BillingAddressEditFragment) {
                // Request code 1005 makes onActivityResult reload the addresses when the
                // add-address screen returns data.
                startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
            } else {
                if (resolveNextFragment() instanceof LoginFragment) {
                    LoginFragment login = new LoginFragment();
                    login.setAddressListener(this);
                    if (getFragmentManager() != null) {
                        FragmentTransaction ft = getFragmentManager().beginTransaction();
                        ft.add(R.id.container, login);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } else if (resolveNextFragment() instanceof LoginFragment) {
                    LoginFragment login = new LoginFragment();
                    login.setAddressListener(this);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                            R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                    ft.add(R.id.container, login);
                    ft.addToBackStack(null);
                    ft.commit();
                } else
                    openFragment(resolveNextFragment());

            }

            return false;
        } else if (addresses.size() > 0 && addresses.get(0).getFirstName() == null && getFragmentManager() != null) {
            startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
            return false;
        } else {
            // An empty stored pickup id is treated as "0", which the rest of the code uses to mean
            // that no pickup point has been chosen.
            String pickupPoint;
            if (!PreferenceService.getInstance().getString(PreferenceService.PICKUP_POINT_ID).isEmpty())
                pickupPoint = PreferenceService.getInstance().getString(PreferenceService.PICKUP_POINT_ID);
            else
                pickupPoint = "0";

            // When door delivery is not allowed, only a pickup with a chosen point goes on to the
            // delivery check. Any other case shows an alert whose OK clears the pickup and opens
            // the shopping screen.
            if (!deliveryAllowed) {

                if (pickupSelected && !pickupPoint.equalsIgnoreCase("0")) {
                    // The dialog is not kept in a field; its outcome comes back through the
                    // listener passed as this.
                    DeliveryCheckDialog deliveryCheckDialog = new DeliveryCheckDialog(Objects.requireNonNull(getActivity()), pickupPoint, this);
                } else {
                    showAlert(getString(R.string.delivery_not_available));
                    return false;
                }
            } else {
                // When delivery is allowed, pickup still needs a chosen point (any id other than
                // "0"), while door delivery goes straight to the delivery check.
                if (pickupSelected) {
                    if (pickupPoint.equalsIgnoreCase("0")) {
                        showAlert(getString(R.string.select_pickup_point));
                        return false;
                    } else {
                        DeliveryCheckDialog deliveryCheckDialog = new DeliveryCheckDialog(Objects.requireNonNull(getActivity()), pickupPoint, this);
                        return false;
                    }
                } else {
                    DeliveryCheckDialog deliveryCheckDialog = new DeliveryCheckDialog(Objects.requireNonNull(getActivity()), pickupPoint, this);
                    return false;
                }
            }
        }
        // The delivery check ends in the stock check, whose answer (onEvent(JsonArray)) opens the
        // payment screen or lists the shortages.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_coupon:
                applyCoupon();
                break;
            case R.id.btn_proceed_to_Checkout:

                // Does nothing when DeviceInformation reports no internet; otherwise it clears the
                // checkoutData string held by the application object before the checks.
                if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                    ((MyApplication) getContext().getApplicationContext()).checkoutData = "";
                    // Blocks checkout below the minimum order amount. For example, a total of 8000
                    // with a minimum of 10000 shows the low-amount alert with 10000 formatted, and
                    // nothing else happens. When orderTotal is null this check is skipped.
                    if (orderTotal != null && orderTotal.getOrderTotalInt() < orderTotal.getMinOrderTotalAmount()) {
                        DialogUtils2.showAlert(getActivity(), getString(R.string.low_product_amount) + " " + AppUtils.formatAmountSpannable(subTotalTextView.getTextSize(), String.valueOf(orderTotal.getMinOrderTotalAmount()), 0), () -> {
                        });
                    } else {
                        if (validateCheckout()) {
                            if (AppUtils.isNetworkAvailable(getContext())) {
                                if (getFragmentManager() != null) {
                                    if (resolveNextFragment() instanceof BillingAddressEditFragment) {
                                        startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
                                    } else {
                                        if (resolveNextFragment() instanceof LoginFragment) {
                                            LoginFragment login = new LoginFragment();
                                            login.setAddressListener(this);
                                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                                            ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                                                    R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                                            ft.add(R.id.container, login);
                                            ft.addToBackStack(null);
                                            ft.commit();
                                        } else {
                                            if (resolveNextFragment() instanceof PaymentMethodFragment) {
                                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                                ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                                                        R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                                                ft.add(R.id.container, new PaymentMethodFragment());
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            } else {
                                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                                ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                                                        R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                                                ft.add(R.id.container, resolveNextFragment());
                                                ft.addToBackStack(null);
                                                ft.commit();
                                            }
                                        }
                                    }
                                }
                            } else if (getActivity() != null) {
                                ((MainActivity) getActivity()).showMessage(getString(R.string.no_internet));
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uses the same request code 1005 as the other address launches, so a result with data reloads
     * the addresses.
     */
    @Override
    public void openAddAddress() {
        startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
    }

    @Override
    public void errorPickupPoint() {
    }

    /**
     * The code is trimmed before sending, so an empty field is still sent as an empty value; the
     * reply arrives in onEvent(DiscountCouponApplyResponse).
     */
    public final void applyCoupon() {
        DiscountCouponRequest discountCouponRequestModel = new DiscountCouponRequest();
        discountCouponRequestModel.setValue(couponCodeEditText.getText().toString().trim());

        RetroClient.getApi()
                .applyDiscountCoupon(discountCouponRequestModel)
                .enqueue(new CustomCB<>(getView()));
    }

    /**
     * Fills the totals table from one response; a null response changes nothing. A shipping value
     * that is null or equals "0 MMK" shows the free label. The discount row appears only when a
     * discount is present. The tax row is hidden when tax is null or equals "0 MMK". Every amount
     * is formatted at the text size of its own view.
     */
    @SuppressLint("RtlHardcoded")
    public final void bindOrderTotal(OrderTotalResponse orderTotalResponseModel) {

        if (orderTotalResponseModel != null) {
            subTotalTextView.setText(AppUtils.formatAmountSpannable(subTotalTextView.getTextSize(),
                    orderTotalResponseModel.getSubTotal(), 0));

            if (orderTotalResponseModel.getShipping() != null) {
                shippingTextView.setText(AppUtils.formatAmountSpannable(shippingTextView.getTextSize(),
                        orderTotalResponseModel.getShipping().equalsIgnoreCase("0 MMK") ?
                                getString(R.string.free) : orderTotalResponseModel.getShipping(), 0));
            } else {
                shippingTextView.setText(AppUtils.formatAmountSpannable(shippingTextView.getTextSize(), getString(R.string.free), 0));

            }

            totalAmountTextView.setText(AppUtils.formatAmountSpannable(totalAmountTextView.getTextSize(),
                    orderTotalResponseModel.getOrderTotal(), 0));
            if (orderTotalResponseModel.getOrderTotalDiscount() != null) {
                discountTableRow.setVisibility(View.VISIBLE);
                discountTextView.setText(AppUtils.formatAmountSpannable(discountTextView.getTextSize(),
                        orderTotalResponseModel.getOrderTotalDiscount(), 0));
            } else {
                discountTableRow.setVisibility(View.GONE);
            }
            // This runs after the total text has been set, so a null total replaces it with the
            // calculated-during-checkout message in red.
            if (orderTotalResponseModel.getOrderTotal() == null) {
                totalAmountTextView.setText(R.string.calculated_during_checkout);
                totalAmountTextView.setTextColor(Color.RED);
            }

            if (orderTotalResponseModel.getTax() != null && !orderTotalResponseModel.getTax().equalsIgnoreCase("0 MMK")) {
                taxRow.setVisibility(View.VISIBLE);
                taxTextView.setVisibility(View.VISIBLE);
                taxTextView.setText(AppUtils.formatAmountSpannable(taxTextView.getTextSize(),
                        orderTotalResponseModel.getTax(), 0));
            } else {
                taxRow.setVisibility(View.GONE);
                taxTextView.setVisibility(View.GONE);
            }

            ((MyApplication) getActivity().getApplication()).setSubTotal(orderTotalResponseModel.getSubTotal());

            ((MyApplication) getActivity().getApplication()).setShipping(orderTotalResponseModel.getShipping());

            ((MyApplication) getActivity().getApplication()).setOrderTotal(orderTotalResponseModel.getOrderTotal());
        }
    }

    /**
     * @param cartProduct Accept cartProduct
     */
    @Override
    public void onItemClick(CartProduct cartProduct) {
        fetchProductDetails(cartProduct);
    }

    /**
     * Reacts only to request code 1005 with returned data; a cancelled screen that returns no data
     * leaves the addresses as they are. Results from openEditAddress go to the activity, because
     * it launches from there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && data != null) {
            refreshCart();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife is bound on every call, even when the cached rootView is reused. The checkout
     * button starts disabled and is enabled only when a cart response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);

        checkoutBtn.setEnabled(false);
        checkoutBtn.setClickable(false);

        AppUtils.applyLanguageTheme(getActivity());

        return rootView;
    }

    /**
     * Posts a quantity update keyed by the static productId. For example, productId 42 and
     * productQuantity 3 send the key "itemquantity42" with the value "3", and 1L is passed as the
     * second argument.
     */
    @Subscribe
    public void onEvent(ProductDetailResponse productDetailResponse) {
        List<KeyValuePair> attributeList = new ArrayList<>();
        KeyValuePair attribute = new KeyValuePair();
        attribute.setKey("itemquantity" + productId);
        attribute.setValue(String.valueOf(productQuantity));
        attributeList.add(attribute);
        RetroClient.getApi().updateCartProductList(attributeList, 1L)
                .enqueue(new CustomCB<>(getView()));
    }

    /**
     * Api-call
     *
     * @param cartProductListResponse respone
     */
    @Subscribe
    public void onEvent(final CartProductListResponse cartProductListResponse) {
        checkoutBtn.setVisibility(View.VISIBLE);

        checkoutBtn.setEnabled(true);
        checkoutBtn.setAlpha(1f);

        if (shimmer_view_container != null)
            shimmer_view_container.setVisibility(View.GONE);

        CartStore.instance.setmCartProduct(cartProductListResponse);
        if (cartProductListResponse != null && cartProductListResponse.getItems() != null) {
            if (cartProductListResponse.getItems().size() > 0) {

                orderTotal = cartProductListResponse.getOrderTotalResponseModel();
                updateCheckoutButton(cartProductListResponse.isCanContinue());
                AppContext.setCartCount(cartProductListResponse.getCount());
                toggleCartVisibility(true);
                cartLoaded = true;
                bindCartProducts(cartProductListResponse.getItems());
                bindOrderTotal(cartProductListResponse.getOrderTotalResponseModel());

                // The error popup appears only when the list has a first entry that is not empty,
                // because showErrorPopup shows only that first entry.
                if (cartProductListResponse.getErrorList() != null) {
                    if (cartProductListResponse.getErrorList().length > 0) {
                        if (!cartProductListResponse.getErrorList()[0].isEmpty())
                            showErrorPopup(cartProductListResponse.getErrorList());
                    }
                }

            } else {
                AppContext.setCartCount(0);
                toggleCartVisibility(false);
            }
        }
    }

    /**
     * Totals are bound only for status 200; any other status leaves the table as it was.
     */
    @Subscribe
    public void onEvent(OrderTotalResponse orderTotalResponseModel) {

        if (orderTotalResponseModel.getStatusCode() == 200) {
            bindOrderTotal(orderTotalResponseModel);
        }
    }

    /**
     * Checks the stock of each cart product; after a short delay either opens the
     * payment screen or lists the products that are not available.
     *
     * @param availableProductsModel respone
     */
    @Subscribe
    public void onEvent(JsonArray availableProductsModel) {

        final ArrayList<StockItem> stockList = new ArrayList<>();

        if (availableProductsModel != null) {
            try {
                JSONArray jarray = new JSONArray(availableProductsModel.toString());

                List<StockInfo> dataList = new ArrayList<>();

                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject jObj = jarray.getJSONObject(i);
                    StockInfo info = new StockInfo();

                    // Each cart product with the same name overwrites the quantities, so when
                    // names repeat the last match wins; with no match, the quantities keep the
                    // StockInfo defaults.
                    for (CartProduct product : cartProducts) {
                        if (product.getProductName().equals(jObj.getString("ProductName"))) {
                            // quantities are divided by the pack size found in the attribute info
                            String qty = product.getAttributeInfo().replaceAll("[^0-9]", "");
                            // With no attribute text or no digits, the divisor falls back to 1, so
                            // the raw server quantities are used and Integer.parseInt never sees
                            // an empty string.
                            if (product.getAttributeInfo().isEmpty() || qty.equalsIgnoreCase("")) {
                                qty = "1";
                            }
                            info.setAvailableQty(jObj.getInt("AvailableQty") / Integer.parseInt(qty));
                            info.setQty(jObj.getInt("Qty") / Integer.parseInt(qty));
                        }
                    }

                    info.setProductName(jObj.getString("ProductName"));
                    info.setAvailable(jObj.getBoolean("IsAvailabe"));
                    dataList.add(info);
                }

                // Marks an item available when the requested packs do not exceed the available
                // packs. Every other case marks it unavailable. In all cases the available pack
                // count is recorded for the warning message.
                for (int i = 0; i < dataList.size(); i++) {
                    final StockItem stock = new StockItem();
                    // StockItem.setSummary stores nothing, so this value is not kept.
                    stock.setSummary("" + dataList.get(i).isAvailable());
                    stock.setName(dataList.get(i).getProductName());

                    if (dataList.get(i).getQty() <= dataList.get(i).getAvailableQty()) {
                        stock.setAvailable(true);
                        stock.setQuantity(dataList.get(i).getAvailableQty());
                    } else {

                        if (dataList.get(i).getAvailableQty() == 0) {
                            stock.setAvailable(false);
                            stock.setQuantity(dataList.get(i).getAvailableQty());
                        } else {
                            if (dataList.get(i).getQty() > dataList.get(i).getAvailableQty()) {
                                stock.setAvailable(false);
                                stock.setQuantity(dataList.get(i).getAvailableQty());
                            } else {
                                stock.setAvailable(false);
                                stock.setQuantity(dataList.get(i).getAvailableQty());
                            }
                        }
                    }
                    stockList.add(stock);
                }

                // Built without arguments, the Handler posts to the looper of the thread running
                // this handler. After 3000 ms the runnable collects one warning for each
                // unavailable item, but only while the fragment is attached. It then closes the
                // progress dialog and opens payment when there are no warnings, or shows the
                // shortage popup. Finally it records STOCK_CHECK_TIME as the current milliseconds
                // in text.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ArrayList<StockWarning> list = new ArrayList<>(0);
                        if (getFragmentManager() != null) {
                            for (StockItem stock : stockList) {
                                if (!stock.isAvailable()) {
                                    StockWarning warning = new StockWarning();
                                    warning.setProductName(stock.getName());
                                    // A zero or negative pack count reads as out of stock.
                                    // Otherwise the message gives the count, for example the
                                    // available-quantity label followed by "3".
                                    if (stock.getQuantity() == 0 || stock.getQuantity() < 0)
                                        warning.setMessage(getString(R.string.out_of_stock));
                                    else
                                        warning.setMessage(getString(R.string.availble_qty) + " " + stock.getQuantity());
                                    list.add(warning);
                                }
                            }
                        }

                        dismissDialogOf(CartFragment.this);
                        // When the fragment is detached no warnings are collected, and the payment
                        // branch then finds no fragment manager, so nothing opens.
                        if (list.size() == 0) {
                            if (CartFragment.this.getFragmentManager() != null) {
                                FragmentTransaction transaction = CartFragment.this.getFragmentManager().beginTransaction();
                                transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                                        R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                                transaction.add(R.id.container, new PaymentMethodFragment());
                                transaction.addToBackStack(null);
                                transaction.commit();
                            }
                        } else {
                            showRequiredPopupOf(CartFragment.this, list);
                        }

                        preferences.putString(PreferenceService.STOCK_CHECK_TIME, "" + System.currentTimeMillis());
                    }
                }, 3000L);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used for the delivery and pickup alerts. Confirming clears the stored pickup point and
     * replaces this screen with the shopping screen.
     */
    public final void showAlert(String message) {
        DialogUtils2.showAlert(getActivity(), message, () -> {
            resetPickupAndOpenHome();
        });
    }

    /**
     * Api=call
     *
     * @param discountCouponApplyResponse apply coupon response
     */
    @Subscribe
    public void onEvent(DiscountCouponApplyResponse discountCouponApplyResponse) {

        // The success message and new totals follow only a 200 status; otherwise the server's
        // first error is shown.
        if (discountCouponApplyResponse.getStatusCode() == 200) {
            showToast(getString(R.string.discount_success_msg));
            bindOrderTotal(discountCouponApplyResponse.getOrderTotalResponseModel());
        } else if (discountCouponApplyResponse.getErrorList() != null && discountCouponApplyResponse.getErrorList().length > 0) {
            showErrorPopup(discountCouponApplyResponse.getErrorList());
        }
    }

    @Subscribe
    public void onEvent(AddtoCartResponse addtoCartResponse) {

        if (addtoCartResponse.isSuccess()) {
            if (addtoCartResponse.getStatusCode() == 200) {

                List<KeyValuePair> attributeList = new ArrayList<>();
                KeyValuePair attribute = new KeyValuePair();
                attribute.setKey("removefromcart");
                attribute.setValue(String.valueOf(cartItemId));

                attributeList.add(attribute);
                RetroClient.getApi().updateCartProductList(attributeList, 1L)
                        .enqueue(new CustomCB<>(getView()));
            }
        }
    }

    /**
     * Stops the placeholder animation while the screen is hidden; onResume restarts it only if the
     * cart has not loaded.
     */
    @Override
    public void onPause() {
        shimmer_view_container.stopShimmer();

        super.onPause();
    }

    /**
     * Set Cart Title and Restart Shimmer if non-loaded cart
     */
    @Override
    public void onResume() {
        super.onResume();

        (getActivity()).setTitle(getString(R.string.my_cart));

        if (!cartLoaded) {
            shimmer_view_container.startShimmer();
            initViews();
        }

        if (nestedScrollView != null)
            nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> saveScrollPosition());
    }

    /**
     * Called when the Fragment is visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();

        ((MainActivity) getActivity()).updateToolbarState(true);
    }

    @SuppressLint("RtlHardcoded")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        PreferenceService.getInstance().putString(PreferenceService.CART_STATE, "5");
        initViews();

        createDialog();
    }

    /**
     * Static helper that the delayed stock-check runnable calls with CartFragment.this.
     */
    public static void dismissDialogOf(CartFragment cartFragment) {
        cartFragment.dismissDialog();
    }

    /**
     * Static helper that the delayed stock-check runnable uses to show the shortage list on this
     * fragment.
     */
    public static void showRequiredPopupOf(CartFragment cartFragment, ArrayList<StockWarning> stockWarningArrayList) {
        cartFragment.showRequiredPopup(stockWarningArrayList);
    }

    /**
     * Function to bind cart product information to cart recycler view
     */
    public final void bindCartProducts(List<CartProduct> cartProductList) {

        cartProducts = cartProductList;

        CartAdapterNew cartAdapter = new CartAdapterNew(getActivity(), cartProductList, this, preferences);

        cartProductRecyclerList.setNestedScrollingEnabled(false);

        cartAdapter.setListener(new CartAdapterNew.OnFocus() {
            @Override
            public void onMinusClick(CartProduct cartProduct, int position) {
                // Without internet a toast is shown, but the quantity still changes locally.
                if (!AppUtils.isInternetConnected())
                    showToast(getString(R.string.no_internet));

                cartProduct.setWhichViewClick(false);
                cartProduct.setSelectedCount(true);
                if (cartProduct.getQuantity() == 0) {
                    checkoutBtn.setEnabled(false);
                    checkoutBtn.setAlpha(0.5f);
                    cartProduct.setQuantity(cartProduct.getQuantity() - 1);
                } else {
                    // A quantity above 1 drops by one, so 3 becomes 2, while 1 stays 1 and leaves
                    // the checkout button as it was.
                    if (cartProduct.getQuantity() > 1) {
                        checkoutBtn.setEnabled(false);
                        checkoutBtn.setAlpha(0.5f);
                        cartProduct.setQuantity(cartProduct.getQuantity() - 1);
                    }
                }
                cartAdapter.notifyItemChanged(position, cartProduct);

            }

            @Override
            public void onPlusClick(CartProduct cartProduct, int position) {
                if (!AppUtils.isInternetConnected())
                    showToast(getString(R.string.no_internet));
                cartProduct.setSelectedCount(true);
                cartProduct.setWhichViewClick(true);
                if (cartProduct.getQuantity() == 0) {
                    checkoutBtn.setEnabled(false);
                    checkoutBtn.setAlpha(0.5f);
                    cartProduct.setQuantity(cartProduct.getQuantity() + 1);
                } else {
                    // The quantity rises only below the product's maximum: with a maximum of 10, 9
                    // becomes 10, and 10 stays unchanged without dimming checkout.
                    if (cartProduct.getQuantity() < cartProduct.getMaxItemQuantity()) {
                        checkoutBtn.setEnabled(false);
                        checkoutBtn.setAlpha(0.5f);
                        cartProduct.setQuantity(cartProduct.getQuantity() + 1);
                    }
                }
                cartAdapter.notifyItemChanged(position, cartProduct);
            }
        });

        cartProductRecyclerList.setAdapter(cartAdapter);
    }

    /**
     * respond for get biiling address
     */
    public BillingAddressResponse billingResponse;
    /**
     * Existing addresses from the server with one extra "add address" entry appended at the end,
     * so its size is one more than the real count. It is replaced on each bind that has addresses.
     */
    public List<BillingAddress> addresses;

    /**
     * Stores the response before binding it, for both repository and event-bus deliveries.
     */
    @Subscribe
    public void onEvent(BillingAddressResponse p) {
        billingResponse = p;
        bindBillingResponse(p);
    }

    @Subscribe
    public void onEvent(BillingAddress address) {
        addressId = address.getId();
        deliveryAllowed = address.isDeliveryAllowed();
        saveSelectedAddress();
        bindSelectedAddress(address);
        if (addressSheet.isVisible()) {
            addressSheet.dismiss();
        }
        resetDeliveryToDoor();
    }

    /**
     * Stores the pickup id "0" and an empty location, the same values validateCheckout and
     * setupDeliveryOptions read as "no pickup point".
     */
    public final void resetDeliveryToDoor() {
        rb_door_address.setChecked(true);
        btnPickupPointLocation.setVisibility(View.GONE);
        ll_pickup_address.setVisibility(View.GONE);
        pickupSelected = false;
        PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");
        PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, "");
    }

    /**
     * Rebinds only when the response has at least one existing address: it shows the address
     * layouts, replaces the list, appends the add entry, shows the first address and copies its
     * delivery flag. The sheet is then rebuilt from whatever list is held, even an earlier one.
     * After a login in this screen, a user with no addresses is sent to add one.
     */
    public final void bindBillingResponse(BillingAddressResponse p) {
        if (p != null) {
            if (p.getExistingAddresses().size() > 0) {
                if (pickupAddressLayout != null)
                    pickupAddressLayout.setVisibility(View.VISIBLE);
                if (ll_existing_address != null)
                    ll_existing_address.setVisibility(View.VISIBLE);

                if (addresses != null) {
                    // The previous list is emptied before the field takes the new one.
                    addresses.clear();
                }
                addresses = p.getExistingAddresses();
                //Add <New Address> item at the end of the list (Always)
                addresses.add(new BillingAddress(getString(R.string.add_address)));

                bindSelectedAddress(addresses.get(0));

                deliveryAllowed = addresses.get(0).isDeliveryAllowed();
            }
        }

        if (addresses != null) {
            addressSheet = AddressBottomSheet.newInstance(addresses);
        }

        // Runs only right after a login handled here. For example, a response with two existing
        // addresses sets HAS_ADDRESS to true, while an empty one opens the add-address screen with
        // code 1005.
        if (seltaTraLoggedIn && PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN)) {
            if (p != null && p.getExistingAddresses().size() > 0) {
                PreferenceService.getInstance().putBoolean(PreferenceService.HAS_ADDRESS, Boolean.TRUE);
            } else
                startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
        }
    }

    /**
     * Both buttons share this fragment's onClick, which tells them apart by view id.
     */
    public final void setupCouponAndCheckout() {
        applyCouponBtn.setOnClickListener(this);
        checkoutBtn.setOnClickListener(this);
    }

    @OnClick(R.id.btn_edit)
    public void selectOrAddAddress() {
        if (addressSheet != null) {
            if (addressSheet.isVisible()) {
                addressSheet.dismiss();
            } else {
                addressSheet.show(getActivity().getSupportFragmentManager(), addressSheet.getTag());
            }
        }
    }

    @Subscribe
    public void onEvent(Fragment pickupPoint) {
        if (addresses.size() > 5) {
            DialogUtils2.showAlert(getActivity(), getString(R.string.no_more_address), () -> {
            });
        } else {
            if (addressSheet != null) {
                addressSheet.dismiss();
                startActivityForResult(new Intent(getContext(), AddAddressActivity.class), 1005);
            }
        }
    }

    /**
     * billing address save response
     *
     * @param billingAddressSaveResponse response
     */
    @Subscribe
    public void onEvent(BillingAddressSaveResponse billingAddressSaveResponse) {

        if (billingAddressSaveResponse.isData() && billingAddressSaveResponse.getStatusCode() == 200) {
            if (!billingAddressSaveResponse.isDeliveryAllowed()) {
                showAlert(getString(R.string.delivery_not_available));
            }
        }

        RetroClient.getApi().getShoppingCart()
                .enqueue(new CustomCB<>(getView()));
    }

    /**
     * The checkout-attribute response is received but not used.
     */
    @Subscribe
    public void onEvent(ShoppingCartCheckoutAttributeApplyResponse shoppingCartCheckoutAttributeApplyResponse) {
    }

    @Override
    public void savedPickupPoint(boolean saved) {
    }

    /**
     * Replaces this screen with a new login screen and keeps the cart on the back stack.
     */
    @Override
    public void loginFailedFromServer(String message) {
        if (getFragmentManager() != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                    R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            ft.replace(R.id.container, new LoginFragment());
            ft.addToBackStack(null);
            ft.commit();
        }
    }

    @Override
    public void loginSuccessFromServer(LoginResponseModel loginResponseModel) {
        PreferenceService.getInstance().putBoolean(PreferenceService.IS_LOGGED_IN, Boolean.TRUE);
        seltaTraLoggedIn = true;
        showToast(getString(R.string.login_success_from_ok_dollar));
        // The billing address is fetched again so bindBillingResponse runs with seltaTraLoggedIn
        // set.
        RetroClient.getApi().getBillingAddress().enqueue(new CustomCB<>(getView()));
    }

    /**
     * Builds one address line: house number, then room number followed by a line break, floor,
     * rope color, first address line, second line, city and state. Parts that are missing are left
     * out, and "!" is removed from the house, room and floor values. The rope color appears only
     * when the address has no lift option. For example, house "12", room "3" and no floor, rope or
     * second line give the house label "12,", then the room label "3", a line break, then "A1, C,
     * S". An address without a first name hides the address layout, and any exception is printed.
     */
    @SuppressLint("SetTextI18n")
    public final void bindSelectedAddress(BillingAddress address) {
        try {
            if (address != null) {
                if (address.getFirstName() != null && !address.getFirstName().isEmpty()) {
                    selectedAddress = address;
                    String stNo = "", roomNo = "", floorNo = "", address2 = "", rope = "";
                    if (address.getHouseNo() != null && !address.getHouseNo().isEmpty()) {
                        stNo = getString(R.string.house_no) + address.getHouseNo().replace("!", "") + ",";
                    }
                    if (!(address.getRoomNo() == null || address.getRoomNo().isEmpty())) {
                        roomNo = getString(R.string.room_no) + address.getRoomNo().replace("!", "") + "\n";
                    }
                    if (!(address.getFloorNo() == null || address.getFloorNo().isEmpty())) {
                        floorNo = getString(R.string.floor_no) + address.getFloorNo().replace("!", "") + ",";
                    }

                    if (!(address.getAddress2() == null || address.getAddress2().isEmpty())) {
                        address2 = address.getAddress2() + ", ";
                    } else address2 = "";

                    if (!address.getIsLiftOption() && !AppUtils.toSafeString(address.getRopeColor()).isEmpty()) {
                        rope = getString(R.string.rope_color) + ":" + address.getRopeColor() + ",";
                    } else {
                        rope = "";
                    }

                    tvUsername.setText(address.getFirstName());
                    tvAddress.setText(stNo + roomNo + floorNo + rope + address.getAddress1() + ", " + address2 + address.getCity() + ", " + address.getStateProvinceName());

                    tvPhoneNumber.setText(AppUtils.normalizePhoneNumber(address.getPhoneNumber()));
                } else {
                    ll_existing_address.setVisibility(View.GONE);

                }
            } else {
                ll_existing_address.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a stored pickup location, the pickup option is checked and the stored name and location
     * are shown; otherwise door delivery is set. The change listener is attached only after the
     * first setChecked, so restoring a pickup choice does not run the pickup branch that would
     * reset the stored pickup id.
     */
    public final void setupDeliveryOptions() {
        if (!PreferenceService.getInstance().getString(PreferenceService.PICKUP_LOCATION).isEmpty())
            rb_pickup_point.setChecked(true);
        else {
            rb_door_address.setChecked(true);
        }
        rg_delivery_option.setOnCheckedChangeListener((group, checkedId) -> onDeliveryOptionChanged(group, checkedId));
        if (!PreferenceService.getInstance().getString(PreferenceService.PICKUP_LOCATION).isEmpty()) {
            ll_pickup_address.setVisibility(View.VISIBLE);
            btnPickupPointLocation.setVisibility(View.GONE);
            tvPickupName.setText(PreferenceService.getInstance().getString(PreferenceService.PICKUP_NAME));
            tvPickupLocation.setText(PreferenceService.getInstance().getString(PreferenceService.PICKUP_LOCATION));
        } else {
            rb_door_address.setChecked(true);

            btnPickupPointLocation.setVisibility(View.GONE);
            ll_pickup_address.setVisibility(View.GONE);
            pickupSelected = false;
        }

        btnPickupPointLocation.setOnClickListener(view -> onPickupPointClick(view));
        btn_edit.setOnClickListener(view -> selectOrAddAddress());
    }

    /**
     * Door delivery scrolls to the top, hides the pickup views and clears the stored pickup.
     * Pickup scrolls 300 pixels past the last offset (for example 450 becomes 750), resets the
     * pickup id to "0" and sets pickupSelected. It then shows the choose button when no location
     * is stored, or the pickup card when one is.
     */
    private void onDeliveryOptionChanged(RadioGroup group, int checkedId) {
        if (group.getCheckedRadioButtonId() == R.id.rb_door_address) {
            if (nestedScrollView != null)
                nestedScrollView.scrollTo(0, 0);
            btnPickupPointLocation.setVisibility(View.GONE);
            ll_pickup_address.setVisibility(View.GONE);
            pickupSelected = false;
            PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");
            PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, "");
        } else {
            if (nestedScrollView != null) {
                nestedScrollView.smoothScrollTo(0, scrollY + 300);
            }
            PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");

            pickupSelected = true;
            if (PreferenceService.getInstance().getString(PreferenceService.PICKUP_LOCATION).isEmpty()) {
                btnPickupPointLocation.setVisibility(View.VISIBLE);

            } else {
                ll_pickup_address.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fed by the scroll listener added in onResume.
     */
    private void saveScrollPosition() {
        if (nestedScrollView != null)
            scrollY = nestedScrollView.getScrollY();
    }

    private void onPickupPointClick(View view) {
        // Choosing a pickup point leads to the shopping screen.
        openHome();
    }

    /**
     * Replaces the cart with the shopping screen and keeps the cart on the back stack, so back
     * returns here.
     */
    public final void openHome() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                    R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            transaction.replace(R.id.container, new ShoppingFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Clears both the pickup location and id before leaving, so the cart opens with door delivery
     * next time.
     */
    private void resetPickupAndOpenHome() {
        PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, "");
        PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");

        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog,
                    R.anim.fade_in_dialog, R.anim.fade_out_dialog);
            transaction.replace(R.id.container, new ShoppingFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Passes the shown address under "billing_address" with the IS_COME_FROM_CART flag. It does
     * nothing until an address with a first name has been bound.
     */
    private void openEditAddress(View v) {
        if (selectedAddress != null) {
            Bundle arg = new Bundle();
            arg.putSerializable("billing_address", selectedAddress);
            arg.putBoolean("IS_COME_FROM_CART", true);
            Intent addaddressIntnet = new Intent(getContext(), AddAddressActivity.class);
            addaddressIntnet.putExtras(arg);
            getActivity().startActivityForResult(addaddressIntnet, 1005);
        }
    }

    /**
     * Vertical, non-reversed layout; fixed size is set because item changes do not change the
     * list's own size.
     */
    public final void setupRecyclerLayout() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        cartProductRecyclerList.setHasFixedSize(true);
        cartProductRecyclerList.setLayoutManager(layoutManager);
    }

    /**
     * Sets CART_STATE to "5" and reloads only the billing address; the cart items are not fetched
     * here.
     */
    @Override
    public void refreshCart() {

        AppUtils.showLoading(getView(), true);
        PreferenceService.getInstance().putString(PreferenceService.CART_STATE, "5");

        ApiRepository.Companion.getInstance().getBillingAddress()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onAddressReloaded, this::onAddressReloadError);
    }

    /**
     * Turns the indicator off, then binds a non-null result through
     * onEvent(BillingAddressResponse); a null result only shows a toast.
     */
    private void onAddressReloaded(BillingAddressResponse p) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (p != null) {
            onEvent(p);
        } else
            Toast.makeText(AppContext.getContext(),
                    AppContext.getContext().getResources().getString(R.string.server_side_issue),
                    Toast.LENGTH_SHORT).show();
    }

    private void onAddressReloadError(Throwable error) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());
    }

    /**
     * One line of the shortage popup, with the product name and either the out-of-stock text or
     * the available count.
     */
    public class StockWarning {
        public String productName = "";
        public String message = "";

        public String getMessage() {
            return message;
        }

        public String getProductName() {
            return productName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /*Required popup START*/
    public final void showRequiredPopup(final ArrayList<StockWarning> warnings) {
        final Context context = getContext();
        final Dialog d = new Dialog(context, R.style.CustomDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.required_popup);
        d.setCancelable(false);
        d.show();

        final TextView tvClose = d.findViewById(R.id.tv_close);

        final TextView tvItemName = d.findViewById(R.id.tv_required_text);

        StringBuilder sb = new StringBuilder();
        Iterator it = warnings.iterator();
        while (it.hasNext()) {
            StockWarning next = (StockWarning) it.next();
            sb.append(next.getProductName());
            sb.append(" : ");
            sb.append(next.getMessage());
            sb.append("\n");
        }

        tvItemName.setText(sb.toString());

        tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!d.isShowing()) {
            d.show();
        }
    }

    /**
     * The enabled state uses the gradient background, and the disabled state uses a flat light
     * gray. Both change enabled and clickable together. Nothing happens when the button is unbound
     * or the fragment has no activity.
     */
    public final void updateCheckoutButton(boolean bEnabled) {

        if (checkoutBtn != null) {
            if (getActivity() != null) {
                if (bEnabled) {
                    checkoutBtn.setBackground(getActivity().getResources().getDrawable(R.drawable.gradient_bg));
                    checkoutBtn.setTextColor(this.getResources().getColor(R.color.white));
                    checkoutBtn.setEnabled(true);
                    checkoutBtn.setClickable(true);
                } else {
                    checkoutBtn.setBackgroundColor(getActivity().getResources().getColor(R.color.bt_light_gray));
                    checkoutBtn.setTextColor(this.getResources().getColor(R.color.white));
                    checkoutBtn.setEnabled(false);
                    checkoutBtn.setClickable(false);
                }
            }
        }
    }

    /**
     * Switches between the cart content with the checkout button and the empty-cart layout; the
     * null checks cover views that were not bound.
     */
    public final void toggleCartVisibility(boolean bViewVisible) {

        if (bViewVisible) {
            if (checkoutBtn != null)
                checkoutBtn.setVisibility(View.VISIBLE);
            NoItemCartLinearLayout.setVisibility(View.GONE);
            if (CartInfoLinearLayout != null)
                CartInfoLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (checkoutBtn != null)
                checkoutBtn.setVisibility(View.GONE);
            NoItemCartLinearLayout.setVisibility(View.VISIBLE);
            if (CartInfoLinearLayout != null)
                CartInfoLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the first error in the array, so the array must not be empty; both callers check
     * this before calling.
     */
    public final void showErrorPopup(String[] errorList) {
        final Context context = getContext();
        final Dialog d = new Dialog(context, R.style.CustomDialog);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.required_popup);
        d.setCancelable(false);

        final TextView tvClose = d.findViewById(R.id.tv_close);

        final TextView tvItemName = d.findViewById(R.id.tv_required_text);
        tvItemName.setText(errorList[0]);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!d.isShowing()) {
            d.show();
        }
    }
    /*Required popup END*/

    public class StockItem {
        public String name = "";
        public boolean available = false;
        public int quantity = 0;

        public StockItem() {
        }

        public int getQuantity() {
            return quantity;
        }

        public String getName() {
            return name;
        }

        public boolean isAvailable() {
            return available;
        }

        public void setAvailable(boolean isAvailability) {
            available = isAvailability;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setName(String name) {
            this.name = name;
        }

        // The summary is not stored.
        public void setSummary(String summary) {
        }
    }

}
