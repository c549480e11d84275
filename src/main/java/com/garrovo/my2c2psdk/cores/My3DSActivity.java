/*
 * Runs a payment flow from an SDK configuration passed in the launching Intent, in one of two
 * modes. In full payment UI mode it shows merchant, invoice and amount details plus a list of
 * payment options. In the other mode it goes straight to a card or mobile payment fragment.
 * onCreate reads the configuration and sets up the key and layout, onResume checks the parameters
 * and finishes with a failure response if any check fails, and in UI mode a loader fetches
 * merchant details. Fragments and the nested handler reach back into the activity through its
 * public static accessors and shared fields, and every exit goes through setResult and finish.
 */
package com.garrovo.my2c2psdk.cores;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.ui.CardPaymentFragment;
import com.garrovo.my2c2psdk.ui.MobilePaymentFragment;
import com.garrovo.my2c2psdk.ui.PaymentOptionFragment;
import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.model.MerchantDetailRequest;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.ImageLoader;
import com.garrovo.my2c2psdk.utils.InvalidPrivateKeyException;
import com.garrovo.my2c2psdk.utils.MobilePaymentUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.loader.app.LoaderManager;
import androidx.fragment.app.FragmentTransaction;

public class My3DSActivity extends BaseActivity {

    /**
     * Configuration read from the Intent in onCreate; it stays null when the Intent had none, and
     * onResume then finishes with code "201".
     */
    private My2c2pSDK sdk;

    /**
     * Set from outside through setMerchantInfo, and null until the merchant detail request has
     * produced it.
     */
    private MerchantInfo merchantInfo;
    /**
     * Set from outside through setPaymentOption; while null, the option helpers below treat the
     * list as not having exactly one entry.
     */
    private MerchantPaymentOption paymentOption;

    private Button cancelButton;

    private LinearLayout paymentMethodDetailsLayout, invoiceNoDetailsLayout, amountDetailsLayout, processingLayout;
    private RelativeLayout productDetailsLayout;
    /**
     * Shared by onCreate and onResume: a key error recorded in onCreate is still set when onResume
     * runs, so the activity finishes with it.
     */
    private String errorMessage = "";

    private TextView productDetailsView, invoiceNoView, amountView, merchantNameView, addressView, contactEmailView, payingToTitleView;
    private ImageView merchantIconView;
    private PaymentOptionFragment paymentOptionFragment;

    private ProgressDialog progressDialog;

    /**
     * Holds the activity only weakly, so messages still queued after the activity is collected are
     * dropped.
     */
    private final ActivityHandler handler = new ActivityHandler(this);

    /**
     * CLOSED_LOOP is chosen only when the transaction is an installment payment whose installment
     * type is LOAN_CARD; every other combination gets OPEN_LOOP. Only the non-UI path calls this.
     */
    private void configureCardType(){

        // String.valueOf(API_VERSION_9_4) yields "9.4".
        sdk.version = String.valueOf(My2c2pSDK.API_VERSION_9_4);
        if (sdk.ippTransaction && sdk.installmentType.equals(My2c2pSDK.InstallmentType.LOAN_CARD)) {
            sdk.cardType = My2c2pSDK.CardType.CLOSED_LOOP;
        } else {
            sdk.cardType = My2c2pSDK.CardType.OPEN_LOOP;
        }
    }

    public static MerchantPaymentOption setPaymentOption(My3DSActivity activity, MerchantPaymentOption merchantPaymentOption) {
        activity.paymentOption = merchantPaymentOption;
        return activity.paymentOption;
    }

    /**
     * Each call builds a new fragment that carries the configuration and adds it to the back
     * stack, so repeated calls add entries instead of reusing the earlier fragment.
     */
    private void showPaymentOptionFragment() {
        Bundle extras = new Bundle();
        extras.putParcelable("My2c2pSDK", sdk);

        paymentOptionFragment = new PaymentOptionFragment();
        paymentOptionFragment.setArguments(extras);
        showFragmentSlideLeft(paymentOptionFragment);
    }

    /**
     * Must run after setContentView with the payment UI layout, because every lookup here targets
     * that layout; the non-UI path never calls it and leaves these view fields null.
     */
    private void bindViews() {

        paymentMethodDetailsLayout = findViewById(R.id.ll_paymentMethodDetails);
        invoiceNoDetailsLayout = findViewById(R.id.ll_invoiceNoDetails);
        amountDetailsLayout = findViewById(R.id.ll_amountDetails);
        processingLayout = findViewById(R.id.ll_payment_processing);
        productDetailsLayout = findViewById(R.id.rl_productDetails);

        productDetailsView = findViewById(R.id.tv_productDetails);
        invoiceNoView = findViewById(R.id.tv_invoiceNo);
        amountView = findViewById(R.id.tv_amount);
        merchantNameView = findViewById(R.id.tv_merchant_name);
        addressView = findViewById(R.id.tv_address);
        contactEmailView = findViewById(R.id.tv_contact_email);
        payingToTitleView = findViewById(R.id.tv_paying_to_title);
        merchantIconView = findViewById(R.id.iv_merchant_icon);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelPayment();
            }
        });

        // The option fragment and the processing indicator appear before merchant details arrive;
        // the options are filled in later when the handler gets message 0.
        showPaymentOptionFragment();
        paymentMethodDetailsLayout.setVisibility(View.VISIBLE);
        setProcessingVisibility(View.VISIBLE);


        // product details
        productDetailsView.setText(sdk.desc);

        invoiceNoView.setText(sdk.uniqueTransactionCode);

        // Locale.US gives a dot separator and two decimals, e.g. 1234.5 becomes "1234.50", which
        // is shown after the currency returned for the currency code and a space.
        String amountString = String.format(Locale.US, "%.2f", sdk.amount);
        if (amountString.indexOf(",") != -1) {
            amountString = amountString.replace(",", ".");
        }
        amountView.setText(Country.getcurrency(sdk.currencyCode) + " " + amountString);

        // tokenize
        if (sdk.tokenizeWithoutAuthorization) {

            // Tokenize-only requests hide the product, invoice and amount rows and reset amount,
            // transaction code and stored card ID before the request below is built, so it carries
            // 0.0 and empty strings for them.
            payingToTitleView.setText(getResources().getString(R.string.my2c2pSDK_paying_tokenize));

            // change layout
            productDetailsLayout.setVisibility(View.GONE);
            invoiceNoDetailsLayout.setVisibility(View.GONE);
            amountDetailsLayout.setVisibility(View.GONE);

            // clear sdk value
            sdk.amount = 0.00;
            sdk.uniqueTransactionCode = "";
            sdk.storedCardUniqueID = "";
        }

        // merchant info
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        MerchantDetailCallback callback;

        String url = "";
        try {
            // Production mode picks the production merchant option URL from the config; otherwise
            // the other URL is used.
            url = sdk.productionMode ? My2c2pConfig.getInstance(this).apiMerchantPaymentOptionUrlProd : My2c2pConfig.getInstance(this).apiMerchantPaymentOptionUrl;
            showProgress();

            MerchantDetailRequest paymentDetail = new MerchantDetailRequest();

            // Version is fixed at "1.4" and the timestamp left empty; every other field is copied
            // from the configuration, including the values reset above for tokenization.
            paymentDetail.setVersion("1.4");
            paymentDetail.setTimeStamp("");
            paymentDetail.setMerchantID(sdk.merchantID);
            paymentDetail.setAmount(sdk.amount);
            paymentDetail.setUniqueTransactionCode(sdk.uniqueTransactionCode);
            paymentDetail.setCurrencyCode(sdk.currencyCode);
            paymentDetail.setInterestType(sdk.interestType);
            paymentDetail.setPaymentOption(sdk.paymentOption.getOptionName());
            paymentDetail.setRequest3DS(sdk.request3DS);
            paymentDetail.setStoredCardUniqueID(sdk.storedCardUniqueID);
            paymentDetail.setRecurring(sdk.recurring);
            paymentDetail.setInvoicePrefix(sdk.invoicePrefix);
            paymentDetail.setPromotion(sdk.promotion);
            paymentDetail.setTokenizeWithoutAuthorization(sdk.tokenizeWithoutAuthorization);
            paymentDetail.setProductCode(sdk.productCode);
            paymentDetail.setInstallmentPeriodFilter(sdk.installmentPeriodFilter);
            paymentDetail.setUseStoredCardOnly(sdk.useStoredCardOnly);
            paymentDetail.setCardHolderEmail(sdk.cardHolderEmail);
            paymentDetail.setSubMerchantList(sdk.subMerchantList);


            Map<String, String> requestParams = new HashMap<String, String>();
            requestParams.put("api_format", "json");
            // The built merchant payload goes under "merchant_details" next to "api_format" set to
            // "json", and the callback gets these parameters together with the URL.
            requestParams.put("merchant_details", paymentDetail.build());

            callback = new MerchantDetailCallback(My3DSActivity.this, My3DSActivity.this, requestParams, url, false);


        }catch (Exception e){
            e.printStackTrace();
            callback = null;
        }

        // restartLoader with id 4 discards any earlier loader using that id and starts a new one
        // with this callback.
        loaderManager.restartLoader(4, null, callback);
    }

    /**
     * Reuses the dialog made in onCreate and creates one only while the activity is not finishing;
     * show is skipped if the dialog is already visible, and any exception is swallowed.
     */
    public void showProgress(){
        try {
            SdkUtils.prepareForProgress(this);
            if (!isFinishing() && progressDialog == null) {
                progressDialog = DialogUtils.getProgressDialog(this);
            }
            if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
        } catch (Exception e){}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();

        // The configuration is looked up first in a nested bundle under "My2c2pSDKBundle", then in
        // the Intent's own extras.
        Bundle payload = intent.getBundleExtra("My2c2pSDKBundle");

        if (payload == null) {
            payload = getIntent().getExtras();
        }

        if (payload != null) {
            sdk = payload.getParcelable("My2c2pSDK");

            if (sdk != null) {

                errorMessage = "";
                try{
                    // If initPK throws either exception caught below, no content view is set and
                    // only errorMessage is recorded, for onResume to report.
                    My2c2pConfig.initPK(this, sdk.privateKey);
                    My2c2pConfig.getInstance(this).isProductionMode = sdk.productionMode;

                    progressDialog = DialogUtils.getProgressDialog(this);

                    // override for payment UI

                    if (sdk.paymentUI) {
                        // UI mode always uses OPEN_LOOP and skips the installment check in
                        // configureCardType.
                        sdk.version = String.valueOf(My2c2pSDK.API_VERSION_9_4);
                        sdk.cardType = My2c2pSDK.CardType.OPEN_LOOP;

                        setContentView(R.layout.activity_my2c2p_3ds_payment_ui);
                        bindViews();
                    } else {

                        configureCardType();
                        setContentView(R.layout.activity_my2c2p_3ds_payment_non_ui);
                        // Mobile payments get MobilePaymentFragment with the payment channel
                        // passed as a separate argument; all other payments get
                        // CardPaymentFragment.
                        if(MobilePaymentUtils.isMobilePayment(sdk)){
                            Fragment fragment = new MobilePaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("My2c2pSDK", sdk);
                            bundle.putSerializable("PaymentChannel", sdk.paymentChannel);
                            fragment.setArguments(bundle);
                            showFragment(fragment);

                        } else {
                            Fragment fragment = new CardPaymentFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("My2c2pSDK", sdk);
                            fragment.setArguments(bundle);
                            showFragment(fragment);
                        }
                    }
                } catch (InvalidPrivateKeyException e){
                    errorMessage = "Invalid My2c2pKey";
                    e.printStackTrace();
                } catch (StringIndexOutOfBoundsException e){
                    errorMessage = "Invalid My2c2pKey";
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        sdk = null;
        cancelButton = null;
        paymentMethodDetailsLayout = null;
        invoiceNoDetailsLayout = null;
        amountDetailsLayout = null;
        processingLayout = null;
        productDetailsLayout = null;
        errorMessage = null;

        productDetailsView = null;
        invoiceNoView = null;
        amountView = null;

        merchantNameView = null;
        addressView = null;
        contactEmailView = null;
        payingToTitleView = null;

        merchantIconView = null;

        // dismissProgress reads progressDialog, so it has to run before the field is cleared
        // below.
        dismissProgress();

        progressDialog = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if(sdk==null) {
            finishWithResponse("201", "My2c2pSDK param is not set", null);
            return;
        }

        // Stays "501" for the three transaction-code checks that set only a message; e.g. channel
        // ONE_TWO_THREE, a currency code other than the three listed, and a 15-character code give
        // "501" with the length-12 message.
        String respCode = "501";

        if (sdk.paymentUI) {
            // Base parameter validation
            //////////////////////////////////////////////////////////////////////

            if (sdk.tokenizeWithoutAuthorization) {

                // Tokenize-only requests check just merchant ID, secret key and request3DS, which
                // may be empty or Y, N or F in any letter case; description, transaction code and
                // amount are not required.
                respCode = "";

                // check required parameters

                if (SdkUtils.isEmpty(sdk.merchantID)) {
                    respCode = "03";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                } else if (SdkUtils.isEmpty(sdk.secretKey)) {
                    respCode = "99";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                } else if (!SdkUtils.isEmpty(sdk.request3DS) &&
                        !sdk.request3DS.equalsIgnoreCase("Y") &&
                        !sdk.request3DS.equalsIgnoreCase("N") &&
                        !sdk.request3DS.equalsIgnoreCase("F")) {

                    respCode = "99";
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
                }
            } else if (SdkUtils.isEmpty(sdk.merchantID)) {
                respCode = "03";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
            } else if (SdkUtils.isEmpty(sdk.desc)) {
                respCode = "303";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_description);
            } else if (SdkUtils.isEmpty(sdk.uniqueTransactionCode)) {
                respCode = "412";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_uniqueTransactionCode);
            } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) &&
                    sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) &&
                    !sdk.currencyCode.equalsIgnoreCase("702") &&
                    !sdk.currencyCode.equalsIgnoreCase("764") &&
                    !sdk.currencyCode.equalsIgnoreCase("458") && sdk.uniqueTransactionCode.length() > 12) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_12);

            } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) && sdk.uniqueTransactionCode.length() > 20) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_20);

            } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) && !SdkUtils.hasNoSpecialCharacters(sdk.uniqueTransactionCode)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special);
            } else if (SdkUtils.isEmpty(sdk.currencyCode)) {
                respCode = "406";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_currencyCode);
            } else if (sdk.amount <= 0) {
                // Zero and negative amounts both fail with code "13".
                respCode = "13";
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_amount);
            } else if (SdkUtils.isNotEmpty(sdk.storedCardUniqueID) && SdkUtils.isEmpty(sdk.pan) && !sdk.paymentUI) {
                respCode = "03";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);

            } else if (SdkUtils.isEmpty(sdk.secretKey)) {
                respCode = "99";
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
            } else if ((sdk.paymentOption.equals(My2c2pSDK.PaymentOption.ALL) ||
                    sdk.paymentOption.equals(My2c2pSDK.PaymentOption.INSTALLMENT) ||
                    sdk.paymentOption.equals(My2c2pSDK.PaymentOption.CREDIT_CARD_INSTALLMENT))
                    && !SdkUtils.isEmpty(sdk.installmentPeriodFilter) && !sdk.installmentPeriodFilter.matches("\\d+([\\d,]?\\d)*(\\\\d+)?")) {

                // Example: "3,6,12" passes as digits split by single commas, while "3,,6" or "a"
                // fail with code "9084". The filter is only checked for the ALL, INSTALLMENT and
                // CREDIT_CARD_INSTALLMENT options.
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_installment_period_filter);
                respCode = "9084";
            } else {
                respCode = "";
            }
        } else {
            respCode = "";
        }

        // The message may come from the checks above or from the key failure in onCreate; when the
        // checks passed, respCode is empty.
        if (SdkUtils.isNotEmpty(errorMessage)) {
            finishWithResponse(respCode, errorMessage, null);
        }
    }

    /**
     * Stores the merchant details on the activity and returns what was stored.
     */
    public static MerchantInfo setMerchantInfo(My3DSActivity activity, MerchantInfo merchantInfo) {
        activity.merchantInfo = merchantInfo;
        return activity.merchantInfo;
    }

    /**
     * Same as showFragment but animated with the slide_in_left and slide_out_right resources.
     */
    public void showFragmentSlideLeft(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        transaction.replace(R.id.fragment_holder, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Same as showFragment but animated with the slide_in_right and slide_out_left resources.
     */
    public void showFragmentSlideRight(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        transaction.replace(R.id.fragment_holder, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Reports status "C" with code "301" under the "Response" extra and RESULT_CANCELED; this and
     * finishWithResponse are the only exits, since back presses are ignored.
     */
    public void cancelPayment() {
        Intent data = new Intent();
        My2c2pResponse response = new My2c2pResponse();
        response.setStatus("C");
        response.setRespCode("301");
        response.setFailReason("The transaction is canceled");

        data.putExtra("Response", response);
        setResult(RESULT_CANCELED, data);

        finish();
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public MerchantPaymentOption getPaymentOption() {
        return paymentOption;
    }

    /**
     * Needs merchantInfo to be set and the UI views to be bound, so it only works in payment UI
     * mode after the merchant details have been stored.
     */
    public static void populateMerchantDetails(My3DSActivity activity) {
        activity.merchantNameView.setText(activity.merchantInfo.getMerchant().getTradingName());
        activity.addressView.setText(activity.merchantInfo.getMerchant().getAddress());
        activity.contactEmailView.setText(String.format(Locale.US, activity.getString(R.string.my2c2pSDK_contact_email), activity.merchantInfo.getMerchant().getEmail()));

        ImageLoader.getInstance(activity).load(activity.merchantInfo.getMerchant().getLogoUrl(), activity.merchantIconView);
    }

    public static MerchantPaymentOption getPaymentOption(My3DSActivity activity) {
        return activity.paymentOption;
    }

    public static PaymentOptionFragment getPaymentOptionFragment(My3DSActivity activity) {
        return activity.paymentOptionFragment;
    }

    public static MerchantInfo getMerchantInfo(My3DSActivity activity) {
        return activity.merchantInfo;
    }

    public static My2c2pSDK getSdk(My3DSActivity activity) {
        return activity.sdk;
    }

    /**
     * The null check covers the non-UI layout, where bindViews never runs and processingLayout
     * stays null.
     */
    public void setProcessingVisibility(int visibility) {
        if (processingLayout != null) {
            processingLayout.setVisibility(visibility);
        }
    }

    /**
     * Example: with one option the list is skipped; with three options, or none loaded yet, a new
     * option fragment is pushed.
     */
    public void showPaymentOptionListIfMultiple() {
        // show payment option fragment unless there is exactly one option
        if ((getPaymentOption() == null) || (getPaymentOption().getPaymentOptionList().size() != 1)) {
            showPaymentOptionFragment();
        }
    }

    public void dismissProgress(){
        try {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e){}

    }

    /**
     * Replaces the fragment_holder contents with no animation, using the class's simple name as
     * both the tag and the back stack entry name.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_holder, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * With exactly one option there is no list to go back to, so the payment is cancelled;
     * otherwise the option list is shown again.
     */
    public void cancelOrShowPaymentOptions() {
        // go back or cancel payment
        if ((getPaymentOption() != null) && (getPaymentOption().getPaymentOptionList().size() == 1)) {
            cancelPayment();
        } else {
            showPaymentOptionFragment();
        }
    }

    /**
     * Gives outside code the handler that posts messages 0 and 1 to this activity.
     */
    public static ActivityHandler getHandler(My3DSActivity activity) {
        return activity.handler;
    }

    /**
     * Always reports status "F" under RESULT_OK; "resDesc" and "resCode" in the JSON, when
     * present, replace the given reason and code, e.g. a JSON with only "resCode" keeps respDesc
     * as the reason.
     */
    public void finishWithResponse(String respCode, String respDesc, JSONObject jsonObject) {

        try {
            My2c2pResponse response = new My2c2pResponse();
            response.setStatus("F");
            response.setRespCode(respCode);
            response.setFailReason(respDesc);

            if (jsonObject != null) {
                if (jsonObject.has("resDesc")) {
                    response.setFailReason(jsonObject.getString("resDesc"));
                }
                if (jsonObject.has("resCode")) {
                    response.setRespCode(jsonObject.getString("resCode"));
                }
            }

            Intent data = new Intent();
            data.putExtra("Response", response);
            setResult(RESULT_OK, data);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so it holds no implicit reference to the activity; it reaches the activity only
     * through activityRef.
     */
    public static class ActivityHandler extends Handler {

        private final WeakReference<My3DSActivity> activityRef;

        public ActivityHandler(My3DSActivity activity) {
            this.activityRef = new WeakReference<My3DSActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            My3DSActivity activity = activityRef.get();

            if (activity != null) {
                // Message 0 fills the merchant views and gives the stored option list to the
                // option fragment, so setMerchantInfo and setPaymentOption must have run first;
                // message 1 only hides the progress dialog.
                if (message.what == 0) {
                    // merchant info ready
                    populateMerchantDetails(activity);
                    getPaymentOptionFragment(activity).showPaymentOptions(getPaymentOption(activity).getPaymentOptionList(), true);
                } else if(message.what == 1) {
                    activity.dismissProgress();
                }
            }
        }
    }

    /**
     * The empty body keeps back presses from leaving the screen or popping fragments added with
     * addToBackStack.
     */
    @Override
    public void onBackPressed() {
        // do nothing, disable back
    }
}
