/*
 * Fetches the logged-in user's loyalty point balances, merges them into one row per merchant, and
 * lets the user transfer points from a chosen merchant inside a payment flow. The fields set by
 * newInstance (builder, secure token, listener) must be present before the view is created,
 * because init immediately reads the stored profile and calls getBonusPoints. That request goes
 * out as a semicolon-delimited URL built by bindBundleToUrl, and its reply flows through
 * bonusPointResponse and createSeperateModelList into the adapter. A row tap opens showAlert,
 * whose OK button posts a JSON transfer request; parseTransferResponse then reports success to the
 * listener or shows a message. Static helpers at the end format amounts for display.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.OKListener;
import com.seltatra.paymentgateway.OKTransactionSuccessDetails;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.GenericPaymentDto;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.model.bonus_point.ViewBonusPointsDto;
import com.seltatra.paymentgateway.authenticate.view.adapter.BonusAdapter;
import com.seltatra.paymentgateway.client.RetroClient;
import com.seltatra.paymentgateway.client.RetroInterface;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.seltatra.paymentgateway.customView.CustomTextView;
import com.seltatra.paymentgateway.utils.AmountValidation;
import com.seltatra.paymentgateway.utils.AppPreference;
import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

public class BonusPointList extends Fragment implements BonusAdapter.OnClickListener {

    private Context context;
    /**
     * Deserialized from the "savedData" preference in init; both bonusPointParams and the transfer
     * request read its mobile number, so it must be loaded before either runs.
     */
    private LoginModel profile;
    /**
     * Set only through newInstance and sent both in the LOYALTYVIEW URL and in the transfer body.
     */
    private String secureToken;
    public RecyclerView recyclerView;
    private BonusAdapter adapter;
    public ArrayList<LoyaltyListModel> modelList = new ArrayList<>();
    /**
     * One aggregated row per merchant, replaced wholesale by createSeperateModelList and handed to
     * the adapter.
     */
    private ArrayList<LoyaltyListModel> selectedModelList = new ArrayList<>();
    /**
     * Raw rows grouped by merchant id in sorted order; rebuilt from scratch on every grouping
     * pass.
     */
    public ArrayList<ArrayList<LoyaltyListModel>> mainModelList;
    public TextView noRecords;
    private View view;
    /**
     * Taken from the host in onAttach; stays null when the attaching context is not an Activity.
     */
    private ICommunicator iCommunicator;
    private SeltaTraBuilder seltaTraBuilder;
    private OKListener okListener;
    /**
     * Reassigned each time a dialog is shown, so it always refers to the most recent dialog's
     * title.
     */
    private CustomTextView header;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            this.iCommunicator = (ICommunicator) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bonus_point_list_ok_pay, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured here, after attach, for the toasts and the IP lookup used later.
        context = getContext();
        init();
    }

    /**
     * The order matters: the adapter must be attached before getBonusPoints so the reply can load
     * into it, and profile must be read first because bonusPointParams dereferences it.
     * setScreenSize updates the static font scale that getMMKString uses.
     */
    private void init() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noRecords = (TextView) view.findViewById(R.id.no_records);
        setScreenSize(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));

        adapter = new BonusAdapter(this);
        recyclerView.setAdapter(adapter);

        // Get profile
        Gson gson = new Gson();
        profile = gson.fromJson(AppPreference.getPrefsHelper(getActivity()).getPref("savedData", ""), LoginModel.class);

        getBonusPoints();
    }

    /**
     * The values are stored in plain fields rather than in an arguments Bundle, so they exist only
     * on instances built through this factory.
     */
    public static BonusPointList newInstance(SeltaTraBuilder seltaTraBuilder, String secureToken, OKListener okListener) {
        BonusPointList fragment = new BonusPointList();
        fragment.seltaTraBuilder = seltaTraBuilder;
        fragment.secureToken = secureToken;
        fragment.okListener = okListener;
        return fragment;
    }

    @Override
    public void onClick(LoyaltyListModel loyaltyListModel) {
        showAlert(loyaltyListModel);

    }

    /**
     * The agent code sent to the server is the profile's mobile number.
     */
    private Bundle bonusPointParams() {
        Bundle param = new Bundle();
        param.putString("agentcode", profile.getMobileNumber());
        param.putString("securetoken", secureToken);
        return param;
    }

    //  Bonus point first API call
    private void getBonusPoints() {

        Utils.showProgressDialog(getActivity(), "", false);
        // Query parameters are appended as ";key=value" segments, not as a standard query string.
        String url = Constant.BASE_URL + ";requesttype=LOYALTYVIEW";
        url = bindBundleToUrl(url, bonusPointParams());

        RetroClient.getXMLHttpClient().
                create(RetroInterface.class).getBonusPoints(url).
                enqueue(new Callback<ViewBonusPointsDto>() {
                    @Override
                    public void onResponse(Call<ViewBonusPointsDto> call, Response<ViewBonusPointsDto> response) {
                        // Only HTTP 200 is parsed; any other status and any transport error both
                        // go through callFailure, which ends the host activity.
                        if (response.code() == 200) {
                            bonusPointResponse(response.body());
                        } else {
                            hideProgressDialog();
                            callFailure();


                        }
                    }

                    @Override
                    public void onFailure(Call<ViewBonusPointsDto> call, Throwable t) {
                        hideProgressDialog();
                        callFailure();
                    }
                });
    }

    private void callFailure() {

        // Reports this class's simple name as the failure source and then closes the whole host
        // activity, not just this screen.
        okListener.onFailure(getClass().getSimpleName());
        getActivity().finish();
    }

    /**
     * The server returns four parallel pipe-separated strings, and entry i of each forms one row.
     * Example: ids "12|7|12", names "A|B|A", points "5|3|2.5" give three rows, which sort to ids
     * 12, 12, 7 and merge to A with 7.5 and B with 3.0.
     */
    private void bonusPointResponse(ViewBonusPointsDto viewBonusPointsDto) {

        ArrayList<LoyaltyListModel> tempModelList;

        // Result code "0" is the success path; every other code shows a message and never fills
        // the list.
        if (viewBonusPointsDto.response.resultcode.equals("0")) {

            // A missing or empty merchant id is treated as having no balances and shows the
            // empty-state view.
            if (viewBonusPointsDto.response.getMerchantid() == null || viewBonusPointsDto.response.getMerchantid().equals("")) {
                recyclerView.setVisibility(View.GONE);
                this.noRecords.setVisibility(View.VISIBLE);
                hideProgressDialog();
            } else {
                String merchantId = viewBonusPointsDto.response.getMerchantid();
                String MerchantName = viewBonusPointsDto.response.getMerchant();
                String points = viewBonusPointsDto.response.getLoyaltypoints();
                String expDate = viewBonusPointsDto.response.getExpirydate();

                // The pipe is escaped because split takes a regex, where a bare | means
                // alternation.
                String tempMerchantId[] = merchantId.split("\\|");
                String tempMerchantName[] = MerchantName.split("\\|");
                String tempPoints[] = points.split("\\|");
                String tempExpDate[] = expDate.split("\\|");

                // The name count drives the loop, so the id, points and expiry strings must hold
                // at least as many entries or indexing throws.
                int tempLength = tempMerchantName.length;

                tempModelList = new ArrayList<>();

                if (tempLength != 0) {
                    // When the first name is empty, the unsplit raw strings become a single row.
                    if (tempMerchantName[0].equals("")
                            || tempMerchantName[0] == null) {
                        tempModelList.add(new LoyaltyListModel(MerchantName, merchantId, points, expDate));
                    } else {
                        for (int i = 0; i < tempLength; i++) {
                            // temp add in modellist
                            tempModelList.add(new LoyaltyListModel(tempMerchantName[i],
                                    tempMerchantId[i], tempPoints[i],
                                    tempExpDate[i]));
                        }
                    }

                    // Ids are compared as strings, so "12" sorts before "7"; what matters is that
                    // equal ids become adjacent, which the grouping pass depends on.
                    Collections.sort(tempModelList, new Comparator<LoyaltyListModel>() {
                        @Override
                        public int compare(LoyaltyListModel lhs, LoyaltyListModel rhs) {
                            return lhs.getMerchantId().compareTo(rhs.getMerchantId());
                        }
                    });

                    // After this call, selectedModelList holds exactly one row per merchant.
                    createSeperateModelList(tempModelList);

                    adapter.loadData(selectedModelList);
                    recyclerView.setVisibility(View.VISIBLE);
                    this.noRecords.setVisibility(View.GONE);

                    hideProgressDialog();
                }
            }

        } else if (viewBonusPointsDto.response.resultcode
                .equals("929")) {
            // Codes 929 and 930 take the same path: the server's own description is shown and the
            // list views are left unchanged.
            hideProgressDialog();
            Utils.showCustomToastMsg(context, viewBonusPointsDto.response.resultdescription, true);
        } else if (viewBonusPointsDto.response.resultcode
                .equals("930")) {
            hideProgressDialog();
            Utils.showCustomToastMsg(context, viewBonusPointsDto.response.resultdescription, true);
        } else {
            // Any other result code shows a generic message and switches to the empty state.
            Utils.showCustomToastMsg(context, context.getString(R.string.oops_something_went_wrong), true);
            hideProgressDialog();
            recyclerView.setVisibility(View.GONE);
            this.noRecords.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Two passes over the sorted list: first split it into runs of equal merchant id, then
     * collapse each run into one row with summed points.
     */
    private void createSeperateModelList(ArrayList<LoyaltyListModel> tempModelList) {

        String tempmerchantId = "";
        int k = 0;

        mainModelList = new ArrayList<>();
        // group the sorted list by merchant id, k points at the next unprocessed item
        for (int i = 0; i < tempModelList.size(); i = k) {

            ArrayList<LoyaltyListModel> newModdel = new ArrayList<>();

            // An empty tempmerchantId marks the start of a new group. Tracing ids 12, 12, 7: rows
            // 0 and 1 join the first group, and row 2 differs, so the id is reset and the loop
            // breaks without advancing k. The outer loop then restarts at row 2.
            while (true) {
                if (tempmerchantId.equals("")
                        || tempModelList.get(k).getMerchantId()
                        .equals(tempmerchantId)) {

                    newModdel.add(tempModelList.get(k));
                    tempmerchantId = tempModelList.get(k).getMerchantId();
                } else {
                    tempmerchantId = "";
                    break;
                }

                k++;

                // Reaching the end of the list ends this group, and the outer loop's i = k then
                // ends the pass.
                if (!(k < tempModelList.size())) {
                    break;
                }

            }

            mainModelList.add(newModdel);
        }

        ArrayList<LoyaltyListModel> newModdel = new ArrayList<>();

        // Points are summed as float. Name, id and expiry come from the group's last row. A
        // non-numeric points value throws NumberFormatException out of the response callback.
        for (int i = 0; i < mainModelList.size(); i++) {

            ArrayList<LoyaltyListModel> tempModel = mainModelList
                    .get(i);
            float adLoyalityPoints = 0;

            String merchantName = "";
            String merchantId = "";
            String exdate = "";

            for (int k1 = 0; k1 < tempModel.size(); k1++) {

                LoyaltyListModel caModel = tempModel.get(k1);

                exdate = caModel.getExDate();
                merchantName = caModel.getMerchantName();
                merchantId = caModel.getMerchantId();

                adLoyalityPoints = adLoyalityPoints
                        + Float.parseFloat(caModel.getPoints());
            }

            // String.valueOf(float) yields text such as "7.5" or "3.0", which the OK handler later
            // parses with Double.valueOf.
            newModdel.add(new LoyaltyListModel(merchantName, merchantId,
                    String.valueOf(adLoyalityPoints), exdate));

        }

        // The per-merchant list replaces the previous one rather than being appended to it.
        selectedModelList = (ArrayList<LoyaltyListModel>) newModdel.clone();
    }

    @SuppressLint("SetTextI18n")
    public void showAlert(final LoyaltyListModel loyaltyListModel) {

        String amount = String.valueOf(seltaTraBuilder.getAmount());

        final Dialog dialog = new Dialog(getContext(), R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.show_bonus_point_popup_ok_pay);
        // This resource background replaces the transparent one set just after construction.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.diloag_rounded_corner);

        header = (CustomTextView) dialog.findViewById(R.id.tv_title);
        final CustomTextView amount_details = (CustomTextView) dialog.findViewById(R.id.tv_amount);
        CustomTextView ok = (CustomTextView) dialog.findViewById(R.id.tv_ok);
        header.setText(loyaltyListModel.getMerchantName());

        final CustomEdittext bonus = (CustomEdittext) dialog.findViewById(R.id.bonus_points);
        bonus.setText(amount);
        // Places the cursor after the pre-filled amount so typing appends to it.
        bonus.setSelection(bonus.getText().length());
        bonus.setCursorVisible(true);

        header.setText(loyaltyListModel.getMerchantName());
        amount_details.setText("(" + amount + " " + getString(R.string.bonus_points) + " = " + amount + " " + "MMK)");

        numberValidation(bonus);

        bonus.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                // Empty input disables OK and restores the label to the pre-filled amount instead
                // of leaving it blank.
                if (cs != null && cs.toString().length() > 0) {
                    amount_details.setText("(" + bonus.getText().toString() + " " + getString(R.string.bonus_points) + " = " + bonus.getText().toString() + " " + "MMK)");

                    // OK is disabled for input that does not parse or parses as zero, e.g. "."
                    // or "0.00". Commas are stripped first, so "1,000" reads as 1000.
                    if (!checkDouple(bonus)
                            || Double.valueOf(bonus.getText().toString().replaceAll(",", "")) == 0) {
                        ok.setEnabled(false);
                        ok.setAlpha((float) 0.5);
                    } else {
                        ok.setEnabled(true);
                        ok.setAlpha((float) 1);
                    }
                } else {
                    ok.setEnabled(false);
                    ok.setAlpha((float) 0.5);

                    amount_details.setText("(" + amount + " " + getString(R.string.bonus_points) + " = " + amount + " " + "MMK)");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Back dismisses the dialog, but touches outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entered amount, with commas removed, may equal but not exceed the merchant's
                // summed points. With points "7.5", input "7.5" is transferred, while "8" shows
                // the not-enough message and hides the keyboard one second later.
                if (Double.valueOf(bonus.getText().toString().replaceAll(",", "")) <= Double.valueOf(loyaltyListModel.getPoints())) {
                    appServerBonusPointTransfer(loyaltyListModel, Double.valueOf(bonus.getText().toString().replaceAll(",", "")));
                } else  {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideKeyboard();
                        }
                    }, 1000);

                    Utils.showCustomToastMsg(getActivity(), getString(R.string.you_dont_have), false);
                }
                // The dialog closes in both branches, so after the over-limit message the user
                // must tap the row again.
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Builds a two-part JSON body: EpTransferDto describes the transfer from the profile's agent
     * code to the builder's mobile number for the chosen merchant, and LoginInfo carries device
     * identifiers. The PIN is read from the stored "password" preference.
     */
    private void appServerBonusPointTransfer(LoyaltyListModel loyaltyListModel, Double points) {

        JsonObject transferJson = new JsonObject();

        transferJson.addProperty("Agentcode", profile.getMobileNumber());
        transferJson.addProperty("Clientip", Utils.getIpAddress(context));
        transferJson.addProperty("Clientos", "Android");
        transferJson.addProperty("Clienttype", "SELFCARE");
        transferJson.addProperty("Destination", seltaTraBuilder.getMobileNumber());
        transferJson.addProperty("Pin", AppPreference.getPrefsHelper(getContext()).getPref("password", ""));
        transferJson.addProperty("Points", points);
        transferJson.addProperty("Requesttype", "LOYALTYPOINTTRF");
        transferJson.addProperty("Securetoken", secureToken);
        transferJson.addProperty("Shopname", loyaltyListModel.getMerchantName());
        transferJson.addProperty("Vendorcode", "IPAY");
        transferJson.addProperty("IsPaymentGateway", seltaTraBuilder.getPaymentGatewayType());
        transferJson.addProperty("MerchantNumber", loyaltyListModel.getMerchantId());

        JsonObject loginInfo = new JsonObject();

        loginInfo.addProperty("AppId", profile.getAppId());
        // Limit, Offset and Ostype are fixed at 0 and Otp is empty for this request.
        loginInfo.addProperty("Limit", 0);
        loginInfo.addProperty("MobileNumber", profile.getMobileNumber());
        loginInfo.addProperty("Msid", profile.getMsid());
        loginInfo.addProperty("Offset", 0);
        loginInfo.addProperty("Ostype", 0);
        loginInfo.addProperty("Otp", "");
        loginInfo.addProperty("Simid", profile.getSimId());

        JsonObject requestBody = new JsonObject();

        requestBody.add("EpTransferDto", transferJson);
        requestBody.add("LoginInfo", loginInfo);

        // Shown here and hidden either in parseTransferResponse or in the failure callback.
        Utils.showProgressDialog(context, "", true);

        RetroInterface api = RetroClient.
                getClientApp(Constant.BASE_APP_URL).
                create(RetroInterface.class);

        api.appServerLoyaltyTransfer(requestBody).
                enqueue(new Callback<GenericPaymentDto>() {
                    @Override
                    public void onResponse(Call<GenericPaymentDto> call, Response<GenericPaymentDto> response) {
                        // The keyboard is hidden two seconds after the reply, through the
                        // fragment's root view.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        }, 2000);
                        parseTransferResponse(response);
                    }

                    @Override
                    public void onFailure(Call<GenericPaymentDto> call, Throwable t) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        }, 2000);
                        hideProgressDialog();
                        callFailure();
                    }
                });
    }

    /**
     * Checks three layers in order: HTTP status, the body's code, then the result code inside the
     * results. Only result code "0" reports success and finishes the activity; every other outcome
     * shows a toast and keeps the screen open. A null body throws inside the try block and is
     * routed to callFailure.
     */
    private void parseTransferResponse(Response<GenericPaymentDto> response) {
        try {
            hideProgressDialog();

            if (response.code() == 200) {
                if (response.body().getCode().equals("200")) {

                    OKTransactionSuccessDetails okTransactionSuccessDetails = new OKTransactionSuccessDetails(response.body().getResults());

                    if (okTransactionSuccessDetails.getResultcode().equals("0")) {
                        okListener.onSuccess(okTransactionSuccessDetails);
                        getActivity().finish();
                    } else if (okTransactionSuccessDetails.getResultcode().equals("303")) {
                        Utils.showCustomToastMsg(getActivity(), okTransactionSuccessDetails.getDescripton(), false);
                    } else if (okTransactionSuccessDetails.getResultcode().equals("400")) {
                        Utils.showCustomToastMsg(getActivity(), getString(R.string.some_thing_went_wrong), false);
                    } else {
                        Utils.showCustomToastMsg(getActivity(), okTransactionSuccessDetails.getDescripton(), false);
                    }
                } else if (response.body().getCode().equals("300")) {
                    Utils.showCustomToastMsg(getActivity(), getString(R.string.not_allow), false);
                } else {
                    // Messages containing this phrase are replaced with a localized text, while
                    // others are shown verbatim.
                    if (response.body().getMessage().contains("Please contact administrator")) {
                        Utils.showCustomToastMsg(getActivity(), getString(R.string.sorry_we_r), false);
                    } else {
                        Utils.showCustomToastMsg(getActivity(), response.body().getMessage(), false);
                    }

                }
            } else {
                callFailure();
            }
        } catch (Exception e) {
            callFailure();
            e.printStackTrace();
        }
    }

    /**
     * Exceptions thrown while constructing the validator are printed and ignored, so the dialog
     * still opens without it.
     */
    private void numberValidation(CustomEdittext bonus) {
        try {
            new AmountValidation(null, bonus, getActivity(), null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends each bundle entry to the URL as ";key=value", URL-encoded as UTF-8. clienttype and
     * vendorcode are always added, and clientip and clientos are added unless the URL contains
     * MERCHANTSTATUS. The caller's bundle is mutated. Any exception, such as a null value reaching
     * encode, makes the method return "" instead of a partial URL.
     */
    public String bindBundleToUrl(String url, Bundle data) {
        try {

            if (!url.contains("MERCHANTSTATUS")) {
                data.putString("clientip", "");
                data.putString("clientos", "Android=" + Build.DEVICE);
            }
            data.putString("clienttype", "GPRS");
            data.putString("vendorcode", "IPAY");
            boolean isFirst = false;
            for (String key : data.keySet()) {
                key = key.trim();
                if (data.containsKey(key)) {
                    if (data.containsKey(key)) {
                        if (!isFirst) {
                            url += ";" + key + "=" + URLEncoder.encode(data.getString(key), "UTF-8");
                            isFirst = true;
                        } else {
                            url += ";" + key + "=" + URLEncoder.encode(data.getString(key), "UTF-8");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return url;
    }

    /**
     * Uses the fragment root's window token, so the delayed calls still work after the dialog is
     * gone.
     */
    public void hideKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void hideProgressDialog() {
        // Skips hiding when Utils reports the activity is no longer running.
        if (Utils.isRunning(getActivity())) {
            Utils.hideProgressDialog();
        }
    }

    public void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null) {
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * True when the text, with commas removed, parses as a double. For example, "1,000.5" passes,
     * while "." or an empty string fails.
     */
    private boolean checkDouple(CustomEdittext amt) {
        try {
            Double.parseDouble(amt.getText().toString().replaceAll(",", ""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @SuppressLint("SetTextI18n")
    private void checkAmount(CharSequence cs, TextInputEditText bonus) {
        if (!cs.toString().equals("")) {

            Utils.formatAmount(cs.toString(), getActivity());

        }
    }

    /**
     * Uses the US locale so the separator is always '.', with exactly two decimals and no
     * grouping. For example, 7.5 gives "7.50" and 1234.567 gives "1234.57".
     */
    public static String conversion(Double amount) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#0.00");

        return formatter.format(amount);
    }

    /**
     * Strips letters, parentheses and commas, and returns the text unstyled unless what remains is
     * an integer. For example, "1,500 MMK" becomes "1500", is regrouped to "1,500", and gets "
     * MMK" appended. The size and style spans cover "MMK" but not its leading space, while "12.50"
     * is returned as is.
     */
    public static Spannable getMMKString(float screenSize, String text, int locale) {
        if (text == null) return new SpannableStringBuilder();

        Spannable currencyText = new SpannableStringBuilder(text);
        String strMaskedText = text.replaceAll("[a-zA-Z(),]", "");

        try {
            Integer.parseInt(strMaskedText.trim());
        } catch (Exception e) {
            return currencyText;
        }

        String tempMaskedText = convertNumberStringThousand(strMaskedText.trim());
        strMaskedText = " MMK";

        currencyText = new SpannableStringBuilder(tempMaskedText + strMaskedText);
        // The span size is screenSize divided by the density scale and halved, with a floor of 8.
        // For example, 40 with a scale of 2 gives 10, and 10 with a scale of 2 gives 2, which is
        // raised to 8.
        int size = (int) (screenSize / screenFontSize / 2);
        if (size < 8) {
            size = 8;
        }
        currencyText.setSpan(new AbsoluteSizeSpan(size, true), tempMaskedText.length() + 1, tempMaskedText.length() + strMaskedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan fss = new StyleSpan(Typeface.NORMAL);
        currencyText.setSpan(fss, tempMaskedText.length() + 1, tempMaskedText.length() + strMaskedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannable = new SpannableStringBuilder(currencyText);
        if (locale != 0)
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 0, tempMaskedText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return currencyText;
    }

    /**
     * Static, so every instance and the static formatter share it. It defaults to 5 until
     * setScreenSize stores the display's scaledDensity.
     */
    private static float screenFontSize = 5;

    /**
     * Any failure is swallowed, and the previous scale stays in effect.
     */
    public static void setScreenSize(Activity ac) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
            screenFontSize = dm.scaledDensity;
        } catch (Exception e) {
        }
    }

    /**
     * Groups an integer string by thousands after stripping existing commas, so "1500000" gives
     * "1,500,000". Empty input is returned unchanged, and non-integer input throws
     * NumberFormatException to the caller; getMMKString calls it only after its own integer check
     * passes.
     */
    public static String convertNumberStringThousand(String s1) {
        if (!s1.equals("")) {
            String masked = "";
            if (s1.contains(",")) {
                s1 = (s1.replaceAll(",", ""));
            }

            int s2 = Integer.parseInt(s1);
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###,###,###");

            if (s1.contains(".")) {
                masked = formatter.format(s2) + s1.substring(s1.lastIndexOf("."), s1.length());
            } else {
                masked = formatter.format(s2);
            }

            return masked;
        }

        return s1;
    }
}
