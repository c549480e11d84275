/*
 * Drives the last checkout screen through a chain of server calls. The shipping methods are
 * fetched and the first one is set, then the order summary fills the product list, totals and
 * address and enables the confirm button. Confirming places the order, zeroes the cart count and
 * branches on the static selectedPaymentMethod to one of the gateways in startPayment; their
 * answers return through onActivityResult or the OKListener callbacks. Every outcome, whether
 * paid, failed or needing no payment, ends in showPaymentDone, which clears the back stack and
 * opens OrderPaymentFragment, waiting for onResume if the screen is stopped.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.model.SaveTransactionStatusModel;
import com.quarizo.onestopkitchen.model.ShippingOption;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.postrequest.ValuePost;
import com.quarizo.onestopkitchen.networking.response.CheckoutOrderSummaryResponse;
import com.quarizo.onestopkitchen.networking.response.OrderTotalResponse;
import com.quarizo.onestopkitchen.networking.response.ShippingMethodRetrievalResponse;
import com.quarizo.onestopkitchen.networking.response.ShippingMethodSelttingResponse;
import com.quarizo.onestopkitchen.paymentview.PaymentGateWay;
import com.quarizo.onestopkitchen.ui.activity.AuthorizeDotNetPaymentMethodActivity;
import com.quarizo.onestopkitchen.ui.activity.CyberSourceActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.CheckoutOrderProductAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;
import com.seltatra.paymentgateway.OKListener;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.SeltaTraBuilder;

import org.greenrobot.eventbus.Subscribe;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiRepository;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.PaymentConfig;
import unnamed.PaymentResult;
import unnamed.PreferenceService;
import unnamed.SchedulerProvider;
import unnamed.ViewTextUtils;

/**
 * Last checkout step: shows the order (products, totals, address), places it with
 * checkout/checkoutcomplete and then takes the payment for the method chosen on the payment
 * screen. A payment's outcome goes to checkout/UpdatePaymentStatus and the transaction history
 * before the payment done screen shows.
 */
public class ConfirmOrderFragment extends BaseFragment implements OKListener {

    /**
     * Set by PaymentMethodFragment: the chosen method's system name and, for 2C2P, its sub-type.
     */
    public static String selectedPaymentMethod = "";
    public static String selectedCardType = "";

    /**
     * Matched against selectedPaymentMethod in startPayment. PAYMENT_COD has no case there and
     * falls to the default, which goes straight to the done screen.
     */
    public static final String PAYMENT_COD = "Payments.CashOnDelivery";
    public static final String PAYMENT_2C2P = "Payments.2C2P";
    public static final String PAYMENT_OK_DOLLAR = "Payments.OKDollar";
    public static final String PAYMENT_WEB = "Payments.WebPayment";
    public static final String PAYMENT_AUTHORIZE_NET = "Payments.AuthorizeNet";
    public static final String PAYMENT_CYBER_SOURCE = "Payments.CyberSource";

    /**
     * PaymentGateWay answers with result code 333, under this request code as well.
     */
    public static final int WEB_PAYMENT_REQUEST = 333;
    /**
     * The request codes tell onActivityResult which screen answered. The PAYMENT_OK_DOLLAR path
     * uses listener callbacks instead of a request code.
     */
    public static final int CARD_PAYMENT_REQUEST = 334;
    public static final int CYBER_SOURCE_REQUEST = 335;
    public static final int MY2C2P_REQUEST = 336;
    /**
     * ISO 4217 number of the kyat, the shop's currency.
     */
    public static final String CURRENCY_MMK = "104";

    @BindView(R.id.tv_subtotal)
    public CustomTextView subTotalTextView;
    @BindView(R.id.tv_shipping)
    public CustomTextView shippingTextView;
    @BindView(R.id.tv_tax)
    public CustomTextView taxTextView;
    @BindView(R.id.taxRow)
    public LinearLayout taxRow;
    @BindView(R.id.tv_Total)
    public CustomTextView totalAmountTextView;
    @BindView(R.id.tv_discount)
    public CustomTextView discountTextView;
    @BindView(R.id.btn_continue)
    public CustomTextView confirmButton;
    @BindView(R.id.tr_discount)
    public LinearLayout discountTableRow;
    @BindView(R.id.rclv_chekoutProductList)
    public RecyclerView checkoutProductList;
    @BindView(R.id.ll_billing_address)
    public LinearLayout billingAddressLinearLayout;
    @BindView(R.id.ll_shipping_address)
    public LinearLayout ll_shipping_address;
    @BindView(R.id.ll_store_address)
    public LinearLayout ll_store_address;
    @BindView(R.id.shippingLayout)
    public LinearLayout shippingLayout;
    @BindView(R.id.storeLayouts)
    public LinearLayout storeLayouts;
    @BindView(R.id.taxKey)
    public CustomTextView taxKey;
    @BindView(R.id.tv_addresss)
    public CustomTextView tv_addresss;
    @BindView(R.id.tv_citys)
    public CustomTextView tv_citys;
    @BindView(R.id.tv_countrys)
    public CustomTextView tv_countrys;
    @BindView(R.id.label_deliveryAddress)
    public CustomTextView label_deliveryAddress;
    @BindView(R.id.tv_additional_fee)
    public CustomTextView tv_additional_fee;
    @BindView(R.id.tr_additional_fee)
    public LinearLayout tr_additional_fee;
    @BindView(R.id.progress)
    public ProgressBar progressBar;

    /**
     * Null until onSummary runs. confirmOrder ignores taps while it is null, and orderTotal and
     * startPayment read it afterwards.
     */
    public CheckoutOrderSummaryResponse summary;
    /**
     * The order checkout/checkoutcomplete placed; its payment is still open until a status update.
     */
    public PaymentResponseModel placedOrder;
    /**
     * A finished order waiting for this screen to be resumed before the done screen opens.
     */
    public PaymentResponseModel doneOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_order, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // requireNonNull fails at once if the fragment is not attached when its view is created.
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.label_confirm));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress bar shows and confirm stays disabled until onSummary has a summary to
        // confirm.
        progressBar.setVisibility(View.VISIBLE);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> confirmOrder());
        // The summary is loaded from onEvent rather than here, so the shipping method is set on
        // the server before the totals are read.
        RetroClient.getApi().getShippingMethod().enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays a done screen that showPaymentDone had to hold back because the payment answered
        // while this screen was not resumed.
        if (doneOrder != null) {
            showPaymentDone(doneOrder);
        }
    }

    /**
     * The first shipping method offered is the one used; the summary is loaded once it is set.
     */
    @Subscribe
    public void onEvent(ShippingMethodRetrievalResponse response) {
        // With no methods offered, nothing is set and the summary loads as it is.
        if (response.getShippingMethods() == null || response.getShippingMethods().isEmpty()) {
            loadSummary();
            return;
        }
        ShippingOption option = response.getShippingMethods().get(0);
        // The server receives the name and the system name joined by three underscores. Example:
        // name Standard and system name Shipping.FixedRate give Standard___Shipping.FixedRate.
        ValuePost shippingMethod = new ValuePost(option.getName() + "___" + option.getShippingRateComputationMethodSystemName());
        RetroClient.getApi().setShippingMethod(shippingMethod).enqueue(new Callback<ShippingMethodSelttingResponse>() {
            @Override
            public void onResponse(Call<ShippingMethodSelttingResponse> call, Response<ShippingMethodSelttingResponse> r) {
                // The setting answer is not inspected. Any response moves on to the summary, and
                // only a call failure reports an error.
                loadSummary();
            }

            @Override
            public void onFailure(Call<ShippingMethodSelttingResponse> call, Throwable t) {
                onSummaryError(t);
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadSummary() {
        ApiRepository.Companion.getInstance().getCheckoutOrderSummary()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onSummary, this::onSummaryError);
    }

    private void onSummary(CheckoutOrderSummaryResponse response) {
        // The answer can arrive after the view is gone, when the bound views may already be
        // released, so nothing is shown.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        summary = response;
        // A new adapter on every summary replaces any earlier list.
        checkoutProductList.setAdapter(new CheckoutOrderProductAdapter(getContext(), response.getItems(), this, preferences));

        OrderTotalResponse totals = response.getOrderTotalResponseModel();
        if (totals != null) {
            subTotalTextView.setText(AppUtils.formatAmountSpannable(subTotalTextView.getTextSize(), totals.getSubTotal(), 0));
            shippingTextView.setText(AppUtils.formatAmountSpannable(shippingTextView.getTextSize(), totals.getShipping(), 0));
            taxTextView.setText(AppUtils.formatAmountSpannable(taxTextView.getTextSize(), totals.getTax(), 0));
            totalAmountTextView.setText(AppUtils.formatAmountSpannable(totalAmountTextView.getTextSize(), totals.getOrderTotal(), 1));
            // A null or empty discount string hides the row, which is hidden rather than cleared.
            boolean hasDiscount = totals.getOrderTotalDiscount() != null && !totals.getOrderTotalDiscount().isEmpty();
            discountTableRow.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
            if (hasDiscount) {
                discountTextView.setText(AppUtils.formatAmountSpannable(discountTextView.getTextSize(), totals.getOrderTotalDiscount(), 0));
            }
        }
        // The additional fee row is always hidden here.
        tr_additional_fee.setVisibility(View.GONE);
        bindAddress(response.getBillingAddress());
        // Enabled only after the summary is stored, because confirmOrder and orderTotal read it.
        confirmButton.setEnabled(true);
    }

    /**
     * Also used when setting the shipping method fails, so either failure stops the spinner and
     * shows the network error.
     */
    private void onSummaryError(Throwable error) {
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
        }
        AppUtils.showNetworkError(getContext());
    }

    /**
     * A chosen pickup point replaces the delivery address; "0" or empty means door delivery.
     */
    public final void bindAddress(BillingAddress address) {
        String pickupPointId = preferences.getString(PreferenceService.PICKUP_POINT_ID);
        // Example: a stored id of 12 shows the pickup point's saved name and location. An id of 0
        // or an empty id shows the summary's address in the shipping block instead.
        boolean pickup = !pickupPointId.isEmpty() && !pickupPointId.equals("0");
        storeLayouts.setVisibility(pickup ? View.VISIBLE : View.GONE);
        // The billing block is always hidden. A door delivery address goes into the shipping
        // block, and with no address neither block shows.
        billingAddressLinearLayout.setVisibility(View.GONE);
        shippingLayout.setVisibility(pickup || address == null ? View.GONE : View.VISIBLE);
        if (pickup) {
            label_deliveryAddress.setText(getString(R.string.pickup_address));
            tv_addresss.setText(preferences.getString(PreferenceService.PICKUP_NAME));
            tv_citys.setText(preferences.getString(PreferenceService.PICKUP_LOCATION));
            tv_countrys.setVisibility(View.GONE);
        } else if (address != null) {
            label_deliveryAddress.setText(getString(R.string.delivery_address));
            ViewTextUtils.setText(R.id.tv_name, address.getFirstName(), ll_shipping_address);
            ViewTextUtils.setText(R.id.tv_phone_number, AppUtils.normalizePhoneNumber(address.getPhoneNumber()), ll_shipping_address);
            // The email row always receives null.
            ViewTextUtils.setOptionalText(R.id.tv_email, null, ll_shipping_address);
            ViewTextUtils.setText(R.id.tv_street_address, address.getAddress1(), ll_shipping_address);
            ViewTextUtils.setOptionalText(R.id.tv_address2, address.getAddress2(), ll_shipping_address);
            // City and region are joined with a comma: city North and region Hill give "North,
            // Hill".
            ViewTextUtils.setText(R.id.tv_city, address.getCity() + ", " + address.getStateProvinceName(), ll_shipping_address);
            ViewTextUtils.setOptionalText(R.id.tv_country, address.getCountryName(), ll_shipping_address);
        }
    }

    /**
     * Places the order, then takes its payment.
     */
    @SuppressLint("CheckResult")
    public final void confirmOrder() {
        // Taps made before the summary arrives do nothing.
        if (summary == null) {
            return;
        }
        // Disabled before the call so a second tap cannot place the order twice; only a refusal or
        // a call failure enables it again.
        confirmButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The amount is the whole-number order total as a double. The transaction id and status
        // are null because nothing has been paid yet.
        SaveTransactionStatusModel order = new SaveTransactionStatusModel((double) orderTotal(), selectedPaymentMethod,
                selectedCardType, null, null, null);
        RetroClient.getApi().confirmCheckout(order)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onOrderPlaced, this::onOrderError);
    }

    private void onOrderPlaced(PaymentResponseModel order) {
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
        }
        // A successful call can still carry a refusal. Any status code other than 200 shows the
        // first server error and lets the user try again.
        if (order.getStatusCode() != 200) {
            showErrors(order.getErrorList());
            confirmButton.setEnabled(true);
            return;
        }
        placedOrder = order;
        // The cart count drops to zero as soon as the order is placed; a failed payment later does
        // not restore it.
        AppContext.setCartCount(0);
        // Payment starts only after placedOrder is set, because every path in startPayment reads
        // its reference number, id or the order itself.
        startPayment();
    }

    private void onOrderError(Throwable error) {
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
            confirmButton.setEnabled(true);
        }
        AppUtils.showNetworkError(getContext());
    }

    /**
     * Starts the payment of the placed order with the chosen method; cash on delivery has none.
     */
    public final void startPayment() {
        // Each case takes the amount from summary and the identifiers from placedOrder. Method
        // names with no case fall to the default, like cash on delivery.
        switch (selectedPaymentMethod) {
            case PAYMENT_WEB:
                Intent web = new Intent(getContext(), PaymentGateWay.class);
                // The amount goes as a double and the summary's payment number as "number". The
                // answer is read in onActivityResult under WEB_PAYMENT_REQUEST.
                web.putExtra("amount", (double) orderTotal());
                web.putExtra("number", summary.getPaymentNumber());
                startActivityForResult(web, WEB_PAYMENT_REQUEST);
                break;
            case PAYMENT_OK_DOLLAR:
                // The listener is this fragment, so the result arrives in onSuccess or onFailure
                // rather than in onActivityResult.
                new SeltaTraBuilder()
                        .setMobileNumber(summary.getPaymentNumber())
                        .setAmount(orderTotal())
                        .setComments(getString(R.string.order) + " " + placedOrder.getReferenceNumber())
                        .setFromRequest(getString(R.string.app_name))
                        .start(getActivity(), this);
                break;
            case PAYMENT_2C2P:
                // The keys come from PaymentConfig, and the order's reference number becomes the
                // unique transaction code.
                My2c2pSDK sdk = new My2c2pSDK(PaymentConfig.Companion.getApiKey());
                sdk.secretKey = PaymentConfig.Companion.getSecretKey();
                sdk.paymentUI = true;
                sdk.merchantID = summary.getPaymentNumber();
                sdk.uniqueTransactionCode = placedOrder.getReferenceNumber();
                sdk.desc = getString(R.string.order) + " " + placedOrder.getReferenceNumber() + " " + selectedCardType;
                sdk.amount = orderTotal();
                sdk.currencyCode = CURRENCY_MMK;
                // Started from this fragment with MY2C2P_REQUEST, so its answer reaches
                // onActivityResult here.
                sdk.proceed(this, MY2C2P_REQUEST);
                break;
            case PAYMENT_AUTHORIZE_NET:
                startActivityForResult(new Intent(getContext(), AuthorizeDotNetPaymentMethodActivity.class), CARD_PAYMENT_REQUEST);
                break;
            case PAYMENT_CYBER_SOURCE:
                Intent cyberSource = new Intent(getContext(), CyberSourceActivity.class);
                // The order id is narrowed to int for the extra.
                cyberSource.putExtra(CyberSourceActivity.EXTRA_ORDER_ID, (int) placedOrder.getOrderId());
                startActivityForResult(cyberSource, CYBER_SOURCE_REQUEST);
                break;
            default:
                // Cash on delivery and unknown methods take no payment and go straight to the done
                // screen with the placed order.
                showPaymentDone(placedOrder);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives with no placed order has no payment to report and is dropped.
        if (placedOrder == null) {
            return;
        }
        switch (requestCode) {
            case WEB_PAYMENT_REQUEST:
                // Only a result for this payment's reference number comes back as "payment".
                PaymentResult result = data != null ? (PaymentResult) data.getSerializableExtra("payment") : null;
                if (result != null && "Success".equalsIgnoreCase(result.getStatus())) {
                    updatePaymentStatus(result.getTransactionId(), result.getStatus());
                } else {
                    paymentFailed(result != null ? result.getMessage() : null);
                }
                break;
            case MY2C2P_REQUEST:
                My2c2pResponse response = data != null ? data.getParcelableExtra(My2c2pResponse.RESPONSE) : null;
                // Only the response code "00" counts as paid. The gateway's transaction reference
                // becomes the transaction id, and the status is fixed to Success.
                if (response != null && "00".equals(response.getRespCode())) {
                    updatePaymentStatus(response.getTranRef(), "Success");
                } else {
                    paymentFailed(response != null ? response.getFailReason() : null);
                }
                break;
            case CARD_PAYMENT_REQUEST:
                // A cancelled or failed card screen carries no message, so paymentFailed shows the
                // generic retry text.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    updatePaymentStatus(data.getStringExtra(AuthorizeDotNetPaymentMethodActivity.EXTRA_TRANSACTION_ID), "Success");
                } else {
                    paymentFailed(null);
                }
                break;
            case CYBER_SOURCE_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    updatePaymentStatus(data.getStringExtra(CyberSourceActivity.EXTRA_TRANSACTION_ID), "Success");
                } else {
                    paymentFailed(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(OKTransactionSuccessDetails details) {
        // The transaction id comes from getTransatId, and the status is fixed to Success, as on
        // the card paths.
        updatePaymentStatus(details.getTransatId(), "Success");
    }

    @Override
    public void onFailure(String failure) {
        // The gateway's failure text is shown if it is not empty.
        paymentFailed(failure);
    }

    /**
     * Reports the payment of the placed order, keeps it in the transaction history and shows the
     * done screen with the order as the server now has it.
     */
    public final void updatePaymentStatus(String transactionId, String status) {
        // The placed order itself is changed and sent, so if paymentFailed runs later, the done
        // screen shows it with this transaction id and status set.
        placedOrder.setTransactionId(transactionId);
        placedOrder.setTransactionStatus(status);
        RetroClient.getApi().paymentStatusUpdate(placedOrder).enqueue(new Callback<PaymentResponseModel>() {
            @Override
            public void onResponse(Call<PaymentResponseModel> call, Response<PaymentResponseModel> response) {
                PaymentResponseModel updated = response.body();
                // An empty body or any status other than 200 counts as a failed payment, even
                // though the gateway reported success.
                if (updated == null || updated.getStatusCode() != 200) {
                    paymentFailed(null);
                    return;
                }
                // The history entry repeats the amount and method with the transaction id and
                // status. Its answer is not awaited, and the done screen opens at once with the
                // order as returned by the server.
                SaveTransactionStatusModel history = new SaveTransactionStatusModel((double) orderTotal(), selectedPaymentMethod,
                        selectedCardType, transactionId, status, null);
                RetroClient.getApi().savePaymentTransactionHistory(history).enqueue(new CustomCB<>());
                showPaymentDone(updated);
            }

            @Override
            public void onFailure(Call<PaymentResponseModel> call, Throwable t) {
                paymentFailed(null);
            }
        });
    }

    /**
     * The order stays placed with its payment pending; the done screen says so.
     */
    public final void paymentFailed(String message) {
        // Example: a null or empty message shows the please_try_again text instead.
        Toast.makeText(AppContext.getContext(), message != null && !message.isEmpty() ? message
                : getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
        // The placed order as kept here, not a copy refreshed from the server, goes to the done
        // screen.
        showPaymentDone(placedOrder);
    }

    /**
     * Leaves the checkout screens for the payment done screen; waits for onResume when the
     * payment returned while this screen was stopped.
     */
    public final void showPaymentDone(PaymentResponseModel order) {
        // A payment answer can arrive while this screen is stopped. The order is then parked in
        // doneOrder, and onResume calls back here.
        if (!isResumed()) {
            doneOrder = order;
            return;
        }
        // Cleared first, so a later onResume does not open the done screen a second time.
        doneOrder = null;
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so pressing back
        // on the done screen cannot return to the checkout steps.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        activity.openFragment(OrderPaymentFragment.newInstance(order));
    }

    public final long orderTotal() {
        OrderTotalResponse totals = summary.getOrderTotalResponseModel();
        // Uses the whole-number total, and gives 0 when there are no totals. summary must be set
        // before this is called.
        return totals != null ? totals.getOrderTotalInt() : 0;
    }

    public final void showErrors(String[] errors) {
        // Only the first server error is shown. A null or empty list falls back to the generic
        // message.
        String message = errors != null && errors.length > 0 ? errors[0] : getString(R.string.some_thing_went);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
