/*
 * Shows one customer order. onViewCreated hides the content, registers on the default EventBus and
 * requests the order by orderId; onEvent then renders any OrderDetailsResponse posted to the bus,
 * filling totals, payment, addresses, products and status notes, and reveals the content. onEvent
 * also creates an invoice PDF under the app's external files directory when no file exists for the
 * order's custom number and creation time, and the share menu item sends that file through a
 * chooser. Product rows call back into OnRatingClickListener to stack a rating screen. clearData
 * drops the response and status adapter on view and fragment destruction, and shareInvoice relies
 * on fields that onEvent sets first.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.CustomerAddress;
import com.quarizo.onestopkitchen.model.OrderDetailsResponse;
import com.quarizo.onestopkitchen.model.OrderNotes;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.adapter.CustomerOrderStatusAdapter;
import com.quarizo.onestopkitchen.ui.adapter.OrderDetailsProductAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.FragmentTransaction;
import unnamed.AppUtils;
import unnamed.InvoicePdfGenerator2;
import unnamed.PreferenceService;
import unnamed.RatingReviewFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextConverter;
import unnamed.ViewTextUtils;

/**
 * Implements OnRatingClick so the product adapter created in setupProductList can hand rating taps
 * back to this fragment.
 */
public class CustomerOrderDetailsFragment extends BaseFragment implements OrderDetailsProductAdapter.OnRatingClick {

    @BindView(R.id.rclv_orderProductList)
    public RecyclerView orderProductList;
    @BindView(R.id.ll_billing_address)
    public LinearLayout billingAddressLinearLayout;
    @BindView(R.id.ll_shipping_address)
    public LinearLayout ShippingAddressLinearLayout;
    @BindView(R.id.tv_subtotal)
    public CustomTextView subTotalTextView;
    @BindView(R.id.tv_shipping)
    public CustomTextView shippingTextView;
    @BindView(R.id.tv_discount)
    public CustomTextView discountTextView;
    @BindView(R.id.tv_Total)
    public CustomTextView totalAmountTextView;
    @BindView(R.id.tv_payment_details)
    public CustomTextView paymentDetailsTextView;
    @BindView(R.id.tv_shipping_details)
    public CustomTextView shippingDetailsTextView;
    @BindView(R.id.tv_checkout_attr_info)
    public CustomTextView checkoutAttrInfoTextView;

    @BindView(R.id.deliverypoint)
    public CustomTextView deliverypoint;
    @BindView(R.id.customerName)
    public CustomTextView customerName;
    @BindView(R.id.shippingLayout)
    public LinearLayout shippingLayout;
    @BindView(R.id.storeLayouts)
    public LinearLayout storeLayouts;

    @BindView(R.id.nes_screll)
    public NestedScrollView nesScrell;
    @BindView(R.id.ordered_and_approved)
    public CustomTextView orderSummeryTextView;
    @BindView(R.id.tv_order_title)
    public TextView orderTitleTextView;
    @BindView(R.id.tv_name)
    public CustomTextView tv_name ;
    @BindView(R.id.tv_phone_number)
    public CustomTextView tv_phone_number ;
    @BindView(R.id.tv_total_amount)
    public CustomTextView tv_total_amount  ;
    @BindView(R.id.tv_product_amount)
    public CustomTextView tv_product_amount ;
    @BindView(R.id.tv_product_order_number)
    public CustomTextView tv_product_order_number   ;
    @BindView(R.id.tv_product_refrence_number)
    public CustomTextView tv_product_refrence_number ;
    @BindView(R.id.tv_payment_mode)
    public CustomTextView tv_payment_mode  ;
    @BindView(R.id.tv_falatNumber)
    public CustomTextView tv_falatNumber;
    @BindView(R.id.tv_full_address)
    public CustomTextView tv_full_address;
    @BindView(R.id.tv_full_address2)
    public CustomTextView tv_full_address2;
    @BindView(R.id.tvPaymentStatus)
    public CustomTextView tvPaymentStatus;

    @BindView(R.id.tax_row)
    public LinearLayout taxrow;  // tax = 0 no show
    @BindView(R.id.tax_row_dis)
    public LinearLayout tax_row_dis; // discount=0 no show
    @BindView(R.id.row_additional_fee)
    public LinearLayout row_additional_fee; // no additional fee no show
    @BindView(R.id.tv_discounts)
    public CustomTextView tvDiscount;

    @BindView(R.id.taxKey)
    public CustomTextView taxKey ;
    @BindView(R.id.tv_tax)
    public CustomTextView taxTextView;
    @BindView(R.id.rclv_orderstatus)
    public RecyclerView orderstatusList;
    @BindView(R.id.ll_store_address)
    public LinearLayout ll_store_address;

    @BindView(R.id.tv_additional_fee)
    public CustomTextView tv_additional_fee;
    /**
     * Last response received, kept even when its status code is not 200; shareInvoice passes it to
     * the PDF generator when the invoice file is missing.
     */
    public OrderDetailsResponse orderDetails = null;
    /**
     * Read from the "orderId" argument in onViewCreated; stays 0 when the fragment has no
     * arguments.
     */
    public int orderId;
    /**
     * Kept across view recreation so onCreateView inflates the layout only once per fragment
     * instance.
     */
    public View rootView = null;
    /**
     * Set together with createdOn in onEvent and joined as "number-createdOn.pdf" to name the
     * invoice file; before a response arrives both are null, and string concatenation renders them
     * as "null".
     */
    public String customOrderNumber;
    public String createdOn;
    /**
     * Held so clearData can release it; replaced each time setupOrderStatus runs.
     */
    public CustomerOrderStatusAdapter orderStatusAdapter = null;


    //To Share Menu Item
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Hides the cart and search items and shows invoice sharing; each findItem call expects
        // that id in the inflated menu.
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_cart).setVisible(false);
        menu.findItem(R.id.menu_search).setVisible(false);
        menu.findItem(R.id.menu_invoice_share).setVisible(true).setOnMenuItemClickListener(this::onShareMenuItemClicked);

    }

    /**
     * Returning false leaves the click unconsumed, so the menu's normal item handling still runs
     * after the share starts.
     */
    private boolean onShareMenuItemClicked(MenuItem item) {
        shareInvoice();
        return false;

    }

    /**
     * Fills a reusable address block found by child ids, used for billing and for shipping
     * addresses; the name line is bold dark grey, the phone is normalized first, and street,
     * second line, city and country go through setOptionalText while name, phone and email always
     * get text.
     */
    @SuppressLint("RtlHardcoded")
    public final void fillAddressLayout(CustomerAddress billingAddress, LinearLayout linearLayout) {

        ((CustomTextView) linearLayout.findViewById(R.id.tv_name)).setTypeface(null, Typeface.BOLD);
        ((CustomTextView) linearLayout.findViewById(R.id.tv_name)).setTextColor(Color.parseColor("#444444"));
        ViewTextUtils.setText(R.id.tv_name, TextConverter.convert(billingAddress.getFirstName()) + " " + TextConverter.convert(billingAddress.getLastName()), linearLayout);
        ViewTextUtils.setText(R.id.tv_phone_number, TextConverter.convert(AppUtils.normalizePhoneNumber(billingAddress.getPhoneNumber())), linearLayout);
        ViewTextUtils.setText(R.id.tv_email, TextConverter.convert(billingAddress.getEmail()), linearLayout);
        ViewTextUtils.setOptionalText(R.id.tv_street_address, TextConverter.convert(billingAddress.getAddress1()), linearLayout);
        ViewTextUtils.setOptionalText(R.id.tv_address2, TextConverter.convert(billingAddress.getAddress2()), linearLayout);
        // City and state are joined with a comma and a trailing space, for example
        // "Springfield,Ohio ".
        ViewTextUtils.setOptionalText(R.id.tv_city, TextConverter.convert(billingAddress.getCity()) + "," + TextConverter.convert(billingAddress.getStateProvinceName()) + " ", linearLayout);
        ViewTextUtils.setOptionalText(R.id.tv_country, TextConverter.convert(billingAddress.getCountryName()), linearLayout);

        // Right-aligns every line of the block when the stored language preference is "ar",
        // compared ignoring case.
        if (preferences.getString(PreferenceService.LANGUAGE).equalsIgnoreCase("ar")) {

            ((CustomTextView) linearLayout.findViewById(R.id.tv_name)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_phone_number)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_email)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_street_address)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_address2)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_city)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_country)).setGravity(Gravity.RIGHT);
        }
    }

    /**
     * Builds a fresh adapter on each call, passing the shipping status so rows can depend on it,
     * and registers this fragment as the rating listener.
     */
    public final void setupProductList(ArrayList<CartProduct> productLis, String shippingStatus) {
        OrderDetailsProductAdapter cartProductAdapter = new OrderDetailsProductAdapter(getActivity(), productLis, shippingStatus);
        cartProductAdapter.setOnRatingListener(this);
        orderProductList.setAdapter(cartProductAdapter);
    }

    public final void showProducts(ArrayList<CartProduct> productLis, String shippingStatus) {
        // A null or empty list leaves the product RecyclerView with whatever adapter it already
        // had.
        if (productLis != null && productLis.size() > 0)
            setupProductList(productLis, shippingStatus);
    }

    /**
     * The adapter is created and stored even if the RecyclerView is not bound, so clearData can
     * still release it.
     */
    public final void setupOrderStatus(ArrayList<OrderNotes> orderNotes) {
        orderStatusAdapter = new CustomerOrderStatusAdapter(getActivity(), orderNotes);

        if (orderstatusList != null) {
            orderstatusList.setLayoutManager(new LinearLayoutManager(getActivity()));
            orderstatusList.setAdapter(orderStatusAdapter);
            orderStatusAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Safe to call more than once: the second call finds both references already null and does
     * nothing; onDestroyView and onDestroy both call it.
     */
    public final void clearData() {
        if (orderDetails != null) {
            orderDetails = null;
        }

        if (orderStatusAdapter != null) {
            orderStatusAdapter.releaseObj();
            orderStatusAdapter = null;
        }
    }

    /**
     * Declares that item changes do not resize either RecyclerView; called in onViewCreated before
     * the order is loaded, and needs both lists already bound.
     */
    public final void setFixedSizeLists() {
        orderProductList.setHasFixedSize(true);
        orderstatusList.setHasFixedSize(true);
    }

    /**
     * Fills the store block with street, then city joined to postal code before conversion, for
     * example "Springfield" and "12345" giving "Springfield, 12345", then country; right-aligned
     * for "ar".
     */
    @SuppressLint("RtlHardcoded")
    public final void fillStoreAddress(CustomerAddress billingAddress, LinearLayout linearLayout) {

        ViewTextUtils.setText(R.id.tv_addresss, "" + TextConverter.convert(billingAddress.getAddress1()), linearLayout);
        ViewTextUtils.setText(R.id.tv_citys, "" + TextConverter.convert(billingAddress.getCity() + ", " + billingAddress.getZipPostalCode()), linearLayout);
        ViewTextUtils.setText(R.id.tv_countrys, "" + TextConverter.convert(billingAddress.getCountryName()), linearLayout);

        if (preferences.getString(PreferenceService.LANGUAGE).equalsIgnoreCase("ar")) {

            ((CustomTextView) linearLayout.findViewById(R.id.tv_addresss)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_citys)).setGravity(Gravity.RIGHT);
            ((CustomTextView) linearLayout.findViewById(R.id.tv_countrys)).setGravity(Gravity.RIGHT);

        }
    }

    @Override
    public void OnRatingClickListener(int productID) {
        // Without an attached activity there is no fragment manager to use, so the tap is ignored.
        if(getActivity()==null) return;
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add rather than replace keeps this fragment under the rating screen, and the back stack
        // entry lets Back pop straight back to the order.
        fragmentTransaction.add(R.id.container, new RatingReviewFragment("UserReview", 0,productID,""));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the inflated view when the fragment comes back from the back stack, avoiding a
        // second inflate.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_customer_order_details, container, false);
        }
        // Binding runs on every call so unbinder refers to the current binding even when rootView
        // is reused.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases data before the base class tears down the fragment.
        clearData();
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class, which may unbind views; clearData touches only data fields
        // and the adapter.
        clearData();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Handles an order response from the EventBus; a null response only shows a toast and keeps
     * the content hidden, and a non-200 response reveals the still-empty content without filling
     * any field.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat", "RtlHardcoded"})
    @Subscribe
    public void onEvent(OrderDetailsResponse response) { //SUCCESS EVENT
        if (null == response) {
            Toast.makeText(getContext(), getString(R.string.some_thing_went), Toast.LENGTH_SHORT).show();
            return;
        }
        nesScrell.setVisibility(View.VISIBLE);
        orderDetails = response;
        if (response.getStatusCode() != 200)
            return;

        /**
         * Show discount row only when have discount
         */
        double orderTotalDiscount =0;
        try {
             // Strips minus signs, "mmk" and thousands commas before parsing, so "-MMK 1,500"
             // becomes "1500" and gives 1500.0; the row then shows the original text, while zero,
             // null or non-numeric values hide it.
             orderTotalDiscount = Double.parseDouble(response.getOrderTotalDiscount().toLowerCase().trim()
                    .replace("-", "")
                    .replace("mmk", "")
                    .replace(",", "")
                    .trim());
            if (orderTotalDiscount > 0) {
                tax_row_dis.setVisibility(View.VISIBLE);
                tvDiscount.setText(response.getOrderTotalDiscount());

            } else {
                tax_row_dis.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            e.printStackTrace();
            tax_row_dis.setVisibility(View.GONE);


        }
        /**
         * Show additional fee row only when there is an additional fee
         */
        try {
            // Shows the fee row only for a non-empty fee string; an exception here is swallowed
            // and leaves the row's visibility unchanged.
            if(response.getPaymentMethodAdditionalFee() != null && !response.getPaymentMethodAdditionalFee().equalsIgnoreCase("")) {
            row_additional_fee.setVisibility(View.VISIBLE);
            tv_additional_fee.setText(response.getPaymentMethodAdditionalFee());
        }else{
            row_additional_fee.setVisibility(View.GONE);

        }
        }
        catch (Exception e){
        }
        customOrderNumber = response.getCustomOrderNumber();
        createdOn = response.getCreatedOn();
        // Builds the same path as shareInvoice, and the two must stay identical so sharing finds
        // the generated file; generation is skipped when the file already exists or the order has
        // no item list.
        String path = getActivity().getExternalFilesDir(null) + File.separator + getActivity().getResources().getString(R.string.kitchen_app_name_for_pdf) + File.separator + "/" + customOrderNumber + "-" + createdOn + ".pdf";
        File folder = new File(path);
        if (!folder.exists()) {
            if (getActivity() != null && response.getItems() != null) {
                InvoicePdfGenerator2.generateInvoice(response, getActivity());
            }
        }

        String shipstatus = String.valueOf(response.getShippingStatus());

        // Title is the localized order label followed directly by the numeric id, not the custom
        // order number.
        orderTitleTextView.setText(getString(R.string.order) + response.getId());

        String dateFormated = "";
        // Parses the server timestamp in English using the device's default time zone;
        // parse(String) ignores text after the seconds, such as fractional seconds or a zone
        // suffix.
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = curFormater.parse(TextConverter.convert(response.getCreatedOn()));

            // get Device Date Format
            DateFormat deviceDateFormat = android.text.format.DateFormat.getDateFormat(getContext());
            DateFormat deviceTimeFormat = android.text.format.DateFormat.getTimeFormat(getContext());

            // Joins the device's localized date and time patterns with a space, so the order time
            // follows the user's system date and clock settings; this relies on both formats being
            // SimpleDateFormat instances.
            String dateFormatTime = ((SimpleDateFormat) deviceDateFormat).toLocalizedPattern() + " " + ((SimpleDateFormat) deviceTimeFormat).toLocalizedPattern();
            SimpleDateFormat postFormater = new SimpleDateFormat(dateFormatTime, Locale.getDefault());

            dateFormated = postFormater.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, dateFormated is still empty and the summary line is cleared.
        orderSummeryTextView.setText(dateFormated);
        tv_total_amount .setText(AppUtils.formatAmountSpannable(tv_total_amount.getTextSize(),response.getOrderTotal(),0));


        tv_product_amount.setText(response.getOrderSubtotal());
        tv_product_order_number .setText(response.getCustomOrderNumber());
        tv_product_refrence_number.setText(response.getReferenceNumber());
        // The tax string is compared literally, ignoring case, with the zero resource, so only
        // that exact text hides the row; the same check runs again below, where the converted
        // value replaces this text.
        if (response.getTax().equalsIgnoreCase(getString(R.string.zero))) {
            taxrow.setVisibility(View.GONE);
        } else {
            taxTextView.setText(response.getTax());
        }
        if (response.getPaymentMethodSubType() != null && !response.getPaymentMethodSubType().equalsIgnoreCase("")) {
            // With a sub type the line reads "label: Method/SubType", otherwise "label: Method".
            tv_payment_mode.setText(getString(R.string.payment_mode) + ": " + response.getPaymentMethod() + "/" + response.getPaymentMethodSubType());
        } else {
            tv_payment_mode.setText(getString(R.string.payment_mode) + ": " + response.getPaymentMethod());
        }
        if (response.getPaymentMethodStatus() != null) {
            tvPaymentStatus.setText(response.getPaymentMethodStatus());
            // Red for "Pending" or the second literal status spelling, green for "Paid", neutral
            // for any other status, all compared ignoring case.
            if (response.getPaymentMethodStatus().equalsIgnoreCase("Pending") ||
                    response.getPaymentMethodStatus().equalsIgnoreCase("ဆိုင်းငံ့ထားသည်")) {
                tvPaymentStatus.setTextColor(getResources().getColor(R.color.lightred));
            } else if (response.getPaymentMethodStatus().equalsIgnoreCase("Paid")) {
                tvPaymentStatus.setTextColor(getResources().getColor(R.color.light_green));
            } else {
                tvPaymentStatus.setTextColor(getResources().getColor(R.color.lightblack));
            }
        }

        // The header always shows the billing first name and normalized phone, whatever the
        // delivery mode.
        tv_name .setText(response.getBillingAddress().getFirstName());
        tv_phone_number .setText(AppUtils.normalizePhoneNumber(response.getBillingAddress().getPhoneNumber()));

        fillAddressLayout(response.getBillingAddress(), billingAddressLinearLayout);



        //fill shipping address
        /**
         * For Pickup In Store address
         */
        if (response.isPickUpInStore()) {
            deliverypoint.setText(TextConverter.convert(getString(R.string.pickup_point_address)));


            // Pickup orders fill the header address fields from the pickup address.
            customerName  .setText(TextConverter.convert(response.getPickupAddress().getFirstName()));

            String housenumber = "";

            // Each optional part carries its label and a trailing comma, so they can be
            // concatenated directly.
            if (response.getPickupAddress().getHouseNo() != null && !response.getPickupAddress().getHouseNo().isEmpty()) {
                housenumber = getString(R.string.house_no) + response.getPickupAddress().getHouseNo()
                        + ",";

            }


            String roomNo = "";

            if (response.getPickupAddress().getRoomNo() != null && !response.getPickupAddress().getRoomNo().isEmpty()) {
                roomNo = getString(R.string.room_no) + response.getPickupAddress().getRoomNo()
                        + ",";

            }

            String floorNo = "";
            if (response.getPickupAddress().getFloorNo() != null && !response.getPickupAddress().getFloorNo().isEmpty()) {
                floorNo = getString(R.string.floor_no) + response.getPickupAddress().getFloorNo()
                        + ",";
            }
            String ropeColorValue = "";
            // In both branches the rope colour and lift option come from the shipping address; a
            // colour appears only when the lift option is off and the colour is non-empty.
            if (!response.getShippingAddress().isLiftOption() && !AppUtils.toSafeString(response.getShippingAddress().getRopeColor()).isEmpty()) {
                ropeColorValue = getString(R.string.rope_color) + ":" + response.getShippingAddress().getRopeColor()
                        + ",";
            }
            // The flat line is hidden only when house, room, floor and rope colour are all empty.
            if (ropeColorValue.equalsIgnoreCase("") && housenumber.equalsIgnoreCase("") && roomNo.equalsIgnoreCase("") && floorNo.equalsIgnoreCase(""))
                tv_falatNumber.setVisibility(View.GONE);
            // Order is house, floor, room, rope colour, for example house "12" and floor "3"
            // giving "<house label>12,<floor label>3,".
            tv_falatNumber.setText(TextConverter.convert(housenumber) + TextConverter.convert(floorNo) + TextConverter.convert(roomNo) + TextConverter.convert(ropeColorValue));

            if (response.getPickupAddress().getAddress1() != null) {
                tv_full_address.setText(TextConverter.convert(response.getPickupAddress().getAddress1()));
            } else {
                tv_full_address.setText("");
            }

            String address2 = "";
            if (response.getPickupAddress().getAddress2() != null) {
                // A non-null second line is always followed by ", ", even when it is empty.
                address2 = response.getPickupAddress().getAddress2() + ", ";
            }

            tv_full_address2.setText(address2+ TextConverter.convert(response.getPickupAddress().getStateProvinceName()) +" , "+ TextConverter.convert(response.getPickupAddress().getCountryName()));
            // Pickup shows the store block and hides the shipping block, then fills the store
            // block from the pickup address.
            storeLayouts.setVisibility(View.VISIBLE);
            shippingLayout.setVisibility(View.GONE);
            fillStoreAddress(response.getPickupAddress(), ll_store_address);


        } else {
            String housenumber = "";
            // Same assembly as the pickup branch, but house, room and floor come from the shipping
            // address.
            if (response.getShippingAddress().getHouseNo() != null && !response.getShippingAddress().getHouseNo().isEmpty())
                housenumber = getString(R.string.house_no) + response.getShippingAddress().getHouseNo()
                        + ",";


            String roomNo = "";
            if (response.getShippingAddress().getRoomNo() != null && !response.getShippingAddress().getRoomNo().isEmpty()) {
                roomNo = getString(R.string.room_no) + response.getShippingAddress().getRoomNo()
                        + ",";
            }
            String floorNo = "";
            if (response.getShippingAddress().getFloorNo() != null && !response.getShippingAddress().getFloorNo().isEmpty()) {
                floorNo = getString(R.string.floor_no) + response.getShippingAddress().getFloorNo()
                        + ",";
            }
            String ropeColorValue = "";
            if (!response.getShippingAddress().isLiftOption() && !AppUtils.toSafeString(response.getShippingAddress().getRopeColor()).isEmpty()) {
                ropeColorValue = getString(R.string.rope_color) + ":" + response.getShippingAddress().getRopeColor()
                        + ",";
            }
            if (ropeColorValue.equalsIgnoreCase("") && housenumber.equalsIgnoreCase("") && roomNo.equalsIgnoreCase("") && floorNo.equalsIgnoreCase(""))
                tv_falatNumber.setVisibility(View.GONE);


            tv_falatNumber.setText(TextConverter.convert(housenumber) + TextConverter.convert(floorNo) + TextConverter.convert(roomNo) + TextConverter.convert(ropeColorValue));

            deliverypoint.setText(TextConverter.convert(getString(R.string.delivery_address)));

            customerName .setText(TextConverter.convert(response.getShippingAddress().getFirstName()));

            // Address1 is shown only when its converted form is non-empty, otherwise the field is
            // cleared.
            if(!TextConverter.convert(response.getShippingAddress().getAddress1()).equalsIgnoreCase("")) {
                tv_full_address.setText(response.getShippingAddress().getAddress1());
            }else {
                tv_full_address.setText("");
            }

            String checkAddress = "--response.getShippingAddress().getAddress2()-->"+response.getShippingAddress().getAddress2();
            String address2 = "";


            // The second line and its " , " separator are added only when it is non-empty; city,
            // state and country follow, separated by " , ".
            if (response.getShippingAddress().getAddress2() != null && !response.getShippingAddress().getAddress2().isEmpty()) {
                address2 = response.getShippingAddress().getAddress2() + " , ";
            }
            tv_full_address2.setText(address2+
                       TextConverter.convert(response.getShippingAddress().getCity()) + " , " +response.getShippingAddress().getStateProvinceName() +
                            " , " + response.getShippingAddress().getCountryName());
                    // Delivery orders hide the store block, show the shipping block and fill it
                    // from the shipping address.
                    storeLayouts.setVisibility(View.GONE);

            shippingLayout.setVisibility(View.VISIBLE);

            fillAddressLayout(response.getShippingAddress(), ShippingAddressLinearLayout);



        }



        subTotalTextView.setText(TextConverter.convert(response.getOrderSubtotal()));

        // A shipping cost equal to the zero resource is shown as the "free" label instead of an
        // amount.
        if(response.getOrderShipping().equalsIgnoreCase(getString(R.string.zero))){
            shippingTextView.setText(R.string.free);
        }else {
            shippingTextView.setText(TextConverter.convert(response.getOrderShipping()));
        }
        // Show tax row only when have tax
        if(response.getTax().equalsIgnoreCase(getString(R.string.zero))) {
           taxrow.setVisibility(View.GONE);
        } else {
            taxTextView.setText(TextConverter.convert(response.getTax()));
        }

        // Discount text is always written here, independent of whether the discount row was hidden
        // above.
        discountTextView.setText(TextConverter.convert(response.getOrderTotalDiscount()));
        totalAmountTextView.setText(TextConverter.convert(response.getOrderTotal()));

        String paymentDetailsTemp = "";
        // Payment method and status go on two lines in one text view.
        paymentDetailsTemp += getString(R.string.payment_method) + " " + response.getPaymentMethod() + "\n";
        paymentDetailsTemp += getString(R.string.payment_status) + " " + response.getPaymentMethodStatus();
        paymentDetailsTextView.setText(paymentDetailsTemp);


        String shippingDetailsTemp = "";
        // Shipping method and status go on two lines in the same way.
        shippingDetailsTemp += getString(R.string.shipping_method) + " " + response.getShippingMethod() + "\n";
        shippingDetailsTemp += getString(R.string.shipping_status) + " " + response.getShippingStatus();
        shippingDetailsTextView.setText(shippingDetailsTemp);


        if (preferences.getString(PreferenceService.LANGUAGE).equalsIgnoreCase("ar")) {
            // align texts for right-to-left language
            shippingDetailsTextView.setGravity(Gravity.RIGHT);
            paymentDetailsTextView.setGravity(Gravity.RIGHT);

            // In right-to-left layouts the amount columns are forced left and the tax label right,
            // so labels and values stay on opposite sides.
            subTotalTextView.setGravity(Gravity.LEFT);
            shippingTextView.setGravity(Gravity.LEFT);
            taxTextView.setGravity(Gravity.LEFT);
            discountTextView.setGravity(Gravity.LEFT);
            totalAmountTextView.setGravity(Gravity.LEFT);
            taxKey.setGravity(Gravity.RIGHT);

        }


        // The checkout attributes view is made visible only when there is text; otherwise it keeps
        // its layout visibility.
        if (response.getCheckoutAttributeInfo() != null && !response.getCheckoutAttributeInfo().isEmpty()) {
            checkoutAttrInfoTextView.setVisibility(View.VISIBLE);
            checkoutAttrInfoTextView.setText(response.getCheckoutAttributeInfo());
        }

        // Products are passed the shipping status, which their adapter receives per row.
        showProducts(response.getItems(), response.getShippingStatus());

        // Status notes are shown only when the list is non-empty; otherwise the previous adapter,
        // if any, stays.
        if (response.getOrderNotes() != null && response.getOrderNotes().size() > 0) {
            setupOrderStatus(response.getOrderNotes());
        }
    }

    @Override
    public void onResume() {
        // Sets the title again on every resume, for example after the rating screen is popped off
        // the back stack.
        super.onResume();
        ((BaseActivity) getActivity()).setTitle(getString(R.string.order_details));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of steps matters: hide the content, subscribe to the bus, read the id, then
        // request, so that a response never arrives before the fragment is subscribed.
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).setTitle(getString(R.string.order_details));
        // onPrepareOptionsMenu (the share item) is only called for a fragment with a menu.
        setHasOptionsMenu(true);
        nesScrell.setVisibility(View.GONE);
        // The guard matters because a retained instance can reach this point again on view
        // recreation, and the default EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            orderId = getArguments().getInt("orderId");
        }
        setFixedSizeLists();
        loadOrderDetails();
    }

    /**
     * Shares the invoice PDF named from customOrderNumber and createdOn; when the file is missing
     * it generates the invoice from orderDetails instead of sharing, so a second tap is needed to
     * send it.
     */
    public final void shareInvoice() {
        /*Share Invoice*/
        try {
            String path = getActivity().getExternalFilesDir(null) + File.separator + getActivity().getResources().getString(R.string.kitchen_app_name_for_pdf) + File.separator + "/" + customOrderNumber + "-" + createdOn + ".pdf";
            File folder = new File(path);
            if (folder.exists()) {
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(getActivity(), "com.quarizo.onestopkitchen.share", folder);
                } else {
                    uri = Uri.fromFile(folder);
                }
                // ACTION_SEND with a PDF type and the stream extra lets any app that accepts PDFs
                // receive the file through the chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Example Store Invoice");
                intent.putExtra(Intent.EXTRA_TEXT, "This is an Example Store Invoice to share with you");
                startActivity(Intent.createChooser(intent, "Example Store Invoice"));
            } else {
                InvoicePdfGenerator2.generateInvoice(orderDetails, (BaseActivity) getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the order asynchronously using orderId; nothing is rendered here, since onEvent
     * renders an OrderDetailsResponse when one is posted to the EventBus.
     */
    public final void loadOrderDetails() {
        RetroClient.getApi().getOrderDetails(orderId).enqueue(new CustomCB<>(getView()));
    }
}
