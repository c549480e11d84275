/*
 * Runs one payment attempt inside a hosting My3DSActivity. onCreate copies the My2c2pSDK request
 * from the fragment arguments. validateRequest or validateTokenization then checks it and fills
 * computedHash. submitPayment, startPaymentRequest or startInquiry build an XML request, encrypt
 * it with CryptoUtil and hand it to a loader callback. Validation writes errorMessage, errorCode
 * and computedHash, and buildPaymentXml reads computedHash, so validation must run before a
 * request is built or the hash element goes out empty. UiHandler, the activity's progress methods
 * and onActivityResult end the flow by dismissing progress, starting an inquiry or finishing the
 * host activity with the result.
 */
package com.garrovo.my2c2psdk.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.CryptoUtil;
import com.garrovo.my2c2psdk.cores.My2c2pConfig;
import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.SubMerchant;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;
import com.garrovo.my2c2psdk.utils.CardBinResolver;
import com.garrovo.my2c2psdk.utils.ChannelUtils;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.InvalidPrivateKeyException;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.loader.app.LoaderManager;

/**
 * The host must be a My3DSActivity: onCreate, the progress helpers, finishWithResponse and
 * dismissActivity all cast getActivity() to it, so any other host throws ClassCastException at the
 * first such call.
 */
public class PaymentFragment extends Fragment {

    /**
     * One handler per fragment instance. It holds the fragment only through a weak reference, so a
     * message still queued after teardown does not keep the fragment alive.
     */
    private final UiHandler uiHandler = new UiHandler(this);
    /**
     * Read from the host in onCreate. In onActivityResult a null value selects the branch that
     * never inspects the response code.
     */
    public MerchantInfo merchantInfo;
    public MerchantPaymentOption paymentOption;
    /**
     * The request this fragment works on. onCreate builds a new instance and assigns each field
     * from the parcelled one, so reference fields such as subMerchantList still point at the same
     * objects. Validation and buildPaymentXml change this copy: desc can be truncated and
     * storeCard forced on. It is set to null in onDestroy.
     */
    public My2c2pSDK sdk;
    /**
     * Only read in onResume, where a non-null value makes a ONE_TWO_THREE payment run startInquiry
     * again on every resume. clearInquiry and onDestroy reset it.
     */
    public JSONObject inquiryResponse;
    /**
     * Filled by validateRequest or validateTokenization and written into the hashValue element by
     * buildPaymentXml. Until a validation has set it, the element is sent empty.
     */
    public String computedHash = "";
    /**
     * Starts as null and is reset to an empty string in onCreate. The validators treat empty as
     * "no error" and guard each later group on it, so the first message stored wins and the later
     * checks are skipped.
     */
    public String errorMessage = null;
    /**
     * Set to an empty string while checks run. It becomes "99" once any validation message is set,
     * and "501" when the validator itself throws.
     */
    public String errorCode = "";
    /**
     * Taken from the "PaymentTypeTitle" argument. It falls back to an empty string so it is never
     * null.
     */
    public String paymentTypeTitle = "";

    /**
     * Static, so one flag is shared by every instance. onCreate resets it to false. While it is
     * true, every message UiHandler handles also asks the activity to show the payment option
     * list.
     */
    public static boolean redirectPending = false;

    /**
     * Static bridge that lets the nested handler reach the private notifyActivityComplete.
     */
    public static void runCompletion(PaymentFragment fragment) {
        fragment.notifyActivityComplete();
    }

    /**
     * Static accessor that exposes the per-instance handler to code holding only a fragment
     * reference. Messages posted to it run handleMessage on that handler's looper.
     */
    public static UiHandler getUiHandler(PaymentFragment fragment) {
        return fragment.uiHandler;
    }

    /**
     * Message what == 0 dismisses the activity's progress. Every message, whatever its code, then
     * checks redirectPending. Any other code therefore only does the redirect step.
     */
    public static class UiHandler extends Handler {

        private final WeakReference<PaymentFragment> fragmentRef;

        public UiHandler(PaymentFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the fragment has been collected, and the message is then
            // dropped without touching any activity.
            PaymentFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            // Completion runs before the redirect check, so for code 0 progress is dismissed first
            // and the option list is shown second.
            if (msg.what == 0) {
                PaymentFragment.runCompletion(fragment);
            }

            // getActivity() is null after detach, and this guard keeps the cast and call from
            // running on a detached fragment.
            if (redirectPending && fragment.getActivity() != null) {
                ((My3DSActivity) fragment.getActivity()).showPaymentOptionListIfMultiple();
            }
        }
    }

    /**
     * Dismisses the host's progress only while the fragment is attached. Any exception, including
     * a failed cast, is swallowed, because onDestroy calls this during teardown and a throw there
     * would crash the host.
     */
    private void notifyActivityComplete() {
        try {
            if (isAdded() && getActivity() != null) {
                ((My3DSActivity) getActivity()).dismissProgress();
            }
        } catch (Exception exp) {
            return;
        }
    }

    /**
     * Sets up the fragment's state before any network step: it reads merchant data from the host,
     * copies the SDK request out of the arguments and clears the error state. If the request is
     * missing, it finishes the host activity with code "201".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set as false first
        redirectPending = false;

        // Both values come straight from the host, so the activity must be a My3DSActivity that
        // already holds its merchant data when the fragment is created.
        merchantInfo = ((My3DSActivity) getActivity()).getMerchantInfo();
        paymentOption = ((My3DSActivity) getActivity()).getPaymentOption();

        // Without arguments sdk stays null, and the check below finishes the activity.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // The request must be stored under the key "My2c2pSDK". A missing entry returns null,
            // and the next line then throws.
            My2c2pSDK parcelable = bundle.getParcelable("My2c2pSDK");
            // The constructor needs the private key. The same key is assigned again as a plain
            // field further down.
            My2c2pSDK copy = new My2c2pSDK(parcelable.privateKey);
            copy.version = parcelable.version;
            copy.merchantID = parcelable.merchantID;
            copy.subMerchantID = parcelable.subMerchantID;
            copy.uniqueTransactionCode = parcelable.uniqueTransactionCode;
            copy.desc = parcelable.desc;
            copy.currencyCode = parcelable.currencyCode;
            copy.pan = parcelable.pan;
            copy.cardExpireMonth = parcelable.cardExpireMonth;
            copy.cardExpireYear = parcelable.cardExpireYear;
            copy.storedCardUniqueID = parcelable.storedCardUniqueID;
            copy.securityCode = parcelable.securityCode;
            copy.panCountry = parcelable.panCountry;
            copy.panBank = parcelable.panBank;
            copy.cardHolderName = parcelable.cardHolderName;
            copy.cardHolderEmail = parcelable.cardHolderEmail;
            copy.payCategoryID = parcelable.payCategoryID;
            copy.userDefined1 = parcelable.userDefined1;
            copy.userDefined2 = parcelable.userDefined2;
            copy.userDefined3 = parcelable.userDefined3;
            copy.userDefined4 = parcelable.userDefined4;
            copy.userDefined5 = parcelable.userDefined5;
            copy.interestType = parcelable.interestType;
            copy.invoicePrefix = parcelable.invoicePrefix;
            copy.chargeNextDate = parcelable.chargeNextDate;
            copy.chargeOnDate = parcelable.chargeOnDate;
            copy.promotion = parcelable.promotion;
            copy.secretKey = parcelable.secretKey;
            copy.privateKey = parcelable.privateKey;
            copy.request3DS = parcelable.request3DS;
            copy.hashValue = parcelable.hashValue;
            copy.installmentPeriod = parcelable.installmentPeriod;
            copy.recurringInterval = parcelable.recurringInterval;
            copy.recurringCount = parcelable.recurringCount;
            copy.amount = parcelable.amount;
            copy.recurringAmount = parcelable.recurringAmount;
            copy.maxAccumulateAmt = parcelable.maxAccumulateAmt;
            copy.paymentUI = parcelable.paymentUI;
            copy.storeCard = parcelable.storeCard;
            copy.enableStoreCard = parcelable.enableStoreCard;
            copy.ippTransaction = parcelable.ippTransaction;
            copy.recurring = parcelable.recurring;
            copy.allowAccumulate = parcelable.allowAccumulate;
            copy.productionMode = parcelable.productionMode;
            copy.paymentChannel = parcelable.paymentChannel;
            copy.paymentOption = parcelable.paymentOption;
            copy.accountType = parcelable.accountType;
            copy.statementDescriptor = parcelable.statementDescriptor;
            copy.agentCode = parcelable.agentCode;
            copy.channelCode = parcelable.channelCode;
            copy.paymentExpiry = parcelable.paymentExpiry;
            copy.mobileNo = parcelable.mobileNo;
            copy.customerNote = parcelable.customerNote;
            copy.tokenizeWithoutAuthorization = parcelable.tokenizeWithoutAuthorization;
            copy.inquiryHashValue = parcelable.inquiryHashValue;
            copy.productCode = parcelable.productCode;
            copy.installmentPeriodFilter = parcelable.installmentPeriodFilter;
            copy.installmentType = parcelable.installmentType;
            copy.cardType = parcelable.cardType;
            copy.useStoredCardOnly = parcelable.useStoredCardOnly;
            copy.samsungPayMerchantName = parcelable.samsungPayMerchantName;
            copy.samsungPayServiceId = parcelable.samsungPayServiceId;
            copy.subMerchantList = parcelable.subMerchantList;
            copy.accountNo = parcelable.accountNo;
            copy.cardPin = parcelable.cardPin;
            // sdk is assigned only here, and only after every field has been copied, so later code
            // never sees a half-filled request.
            sdk = copy;

            // A missing title becomes an empty string, so UI code can use it without a null check.
            paymentTypeTitle = bundle.getString("PaymentTypeTitle") != null ? bundle.getString("PaymentTypeTitle") : "";
        }
        // finishWithResponse does not stop onCreate. Execution continues and errorMessage is still
        // reset on the next line.
        if (sdk == null) {
            ((My3DSActivity) getActivity()).finishWithResponse("201", "My2c2pSDK param is not set", null);
        }
        // An empty string, not null, is the "no error yet" state. The validators' SdkUtils.isEmpty
        // guards treat both the same way.
        errorMessage = "";
    }


    /**
     * Re-runs the status inquiry when the fragment comes back to the front, for example after the
     * user returns from another app. This happens only for ONE_TWO_THREE and only while
     * inquiryResponse is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (inquiryResponse != null) {
            // sdk must be non-null here. A fragment whose arguments were missing has already asked
            // the activity to finish.
            if (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE)) {
                startInquiry();
            }
        }
    }

    /**
     * Drops the request and the hash so none of them outlive the fragment. It then dismisses any
     * progress still shown, so the host is not left with an open spinner.
     */
    @Override
    public void onDestroy() {
        sdk = null;
        inquiryResponse = null;
        computedHash = null;
        errorMessage = null;
        errorCode = null;

        notifyActivityComplete();
        super.onDestroy();
    }

    /**
     * Turns null or empty values into an empty string, so optional fields produce an empty element
     * and never the text "null".
     */
    private String nullToEmpty(String value) {
        return SdkUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Serialises the current request as a PaymentRequest XML string for submitPaymentXml and
     * startPaymentRequest. Element order is fixed by the append sequence. Only desc, panBank,
     * cardholderName and sub-merchant desc go through escapeXml; every other value is inserted as
     * it is. It also reads computedHash, so a validator must run first.
     */
    private String buildPaymentXml() {
        // A recurring payment always sends storeCard as Y. The change is written back to sdk, so
        // later reads of storeCard also see true.
        if (sdk.recurring) {
            sdk.storeCard = true;
        }

        StringBuilder xmlBuilder = new StringBuilder();
        // Credit card payments send an empty paymentChannel element. Every other channel sends its
        // getChannelName() value.
        String paymentChannel = sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) ? "" : sdk.paymentChannel.getChannelName();
        // Twelve digits, two each for day, month, two-digit year, hour, minute and second.
        // Locale.US keeps the digits ASCII whatever the device locale.
        String formattedTimestamp = new SimpleDateFormat("ddMMyyHHmmss", Locale.US)
                .format(new Date());

        xmlBuilder.append("<PaymentRequest>");
        xmlBuilder.append("<version>").append(nullToEmpty(sdk.version)).append("</version>");
        xmlBuilder.append("<timeStamp>").append(nullToEmpty(formattedTimestamp)).append("</timeStamp>");
        xmlBuilder.append("<merchantID>").append(nullToEmpty(sdk.merchantID)).append("</merchantID>");
        xmlBuilder.append("<subMerchantID>").append(nullToEmpty(sdk.subMerchantID)).append("</subMerchantID>");
        xmlBuilder.append("<uniqueTransactionCode>").append(nullToEmpty(sdk.uniqueTransactionCode)).append("</uniqueTransactionCode>");
        xmlBuilder.append("<desc>").append(nullToEmpty(SdkUtils.escapeXml(sdk.desc))).append("</desc>");
        // The amount is formatted by SdkUtils.formatAmount using the currency code, so the decimal
        // form depends on the currency and not on a fixed pattern.
        xmlBuilder.append("<amt>").append(SdkUtils.formatAmount(sdk.currencyCode, sdk.amount)).append("</amt>");
        xmlBuilder.append("<currencyCode>").append(nullToEmpty(sdk.currencyCode)).append("</currencyCode>");
        xmlBuilder.append("<pan>").append(nullToEmpty(sdk.pan)).append("</pan>");
        xmlBuilder.append("<expiry>");
        xmlBuilder.append("<month>").append(nullToEmpty(sdk.cardExpireMonth)).append("</month>");
        xmlBuilder.append("<year>").append(nullToEmpty(sdk.cardExpireYear)).append("</year>");
        xmlBuilder.append("</expiry>");
        xmlBuilder.append("<storeCardUniqueID>").append(nullToEmpty(sdk.storedCardUniqueID)).append("</storeCardUniqueID>");
        xmlBuilder.append("<securityCode>").append(nullToEmpty(sdk.securityCode)).append("</securityCode>");
        // The client IP element is always sent empty from the device.
        xmlBuilder.append("<clientIP></clientIP>");
        xmlBuilder.append("<panCountry>").append(nullToEmpty(sdk.panCountry)).append("</panCountry>");
        xmlBuilder.append("<panBank>").append(nullToEmpty(SdkUtils.escapeXml(sdk.panBank))).append("</panBank>");
        xmlBuilder.append("<cardholderName>").append(nullToEmpty(SdkUtils.escapeXml(sdk.cardHolderName))).append("</cardholderName>");
        xmlBuilder.append("<cardholderEmail>").append(nullToEmpty(sdk.cardHolderEmail)).append("</cardholderEmail>");
        xmlBuilder.append("<payCategoryID>").append(nullToEmpty(sdk.payCategoryID)).append("</payCategoryID>");
        xmlBuilder.append("<userDefined1>").append(nullToEmpty(sdk.userDefined1)).append("</userDefined1>");
        xmlBuilder.append("<userDefined2>").append(nullToEmpty(sdk.userDefined2)).append("</userDefined2>");
        xmlBuilder.append("<userDefined3>").append(nullToEmpty(sdk.userDefined3)).append("</userDefined3>");
        xmlBuilder.append("<userDefined4>").append(nullToEmpty(sdk.userDefined4)).append("</userDefined4>");
        xmlBuilder.append("<userDefined5>").append(nullToEmpty(sdk.userDefined5)).append("</userDefined5>");
        // Every boolean flag in the request is encoded as a single Y or N character.
        xmlBuilder.append("<storeCard>").append(sdk.storeCard ? "Y" : "N").append("</storeCard>");
        xmlBuilder.append("<ippTransaction>").append(sdk.ippTransaction ? "Y" : "N").append("</ippTransaction>");
        // -1 marks an unset integer and becomes an empty element. A period of 6 gives
        // <installmentPeriod>6</installmentPeriod>, and -1 gives
        // <installmentPeriod></installmentPeriod>.
        xmlBuilder.append("<installmentPeriod>").append(sdk.installmentPeriod == -1 ? "" : sdk.installmentPeriod).append("</installmentPeriod>");
        xmlBuilder.append("<interestType>").append(nullToEmpty(sdk.interestType)).append("</interestType>");
        xmlBuilder.append("<recurring>").append(sdk.recurring ? "Y" : "N").append("</recurring>");
        xmlBuilder.append("<invoicePrefix>").append(nullToEmpty(sdk.invoicePrefix)).append("</invoicePrefix>");
        // Recurring and accumulate amounts use the same currency-aware formatting as the main
        // amount.
        xmlBuilder.append("<recurringAmount>").append(SdkUtils.formatAmount(sdk.currencyCode, sdk.recurringAmount)).append("</recurringAmount>");
        xmlBuilder.append("<allowAccumulate>").append(sdk.allowAccumulate ? "Y" : "N").append("</allowAccumulate>");
        xmlBuilder.append("<maxAccumulateAmt>").append(SdkUtils.formatAmount(sdk.currencyCode, sdk.maxAccumulateAmt)).append("</maxAccumulateAmt>");
        // recurringInterval and recurringCount use the same -1 rule as installmentPeriod.
        xmlBuilder.append("<recurringInterval>").append(sdk.recurringInterval == -1 ? "" : sdk.recurringInterval).append("</recurringInterval>");
        xmlBuilder.append("<recurringCount>").append(sdk.recurringCount == -1 ? "" : sdk.recurringCount).append("</recurringCount>");
        xmlBuilder.append("<chargeNextDate>").append(nullToEmpty(sdk.chargeNextDate)).append("</chargeNextDate>");
        xmlBuilder.append("<chargeOnDate>").append(nullToEmpty(sdk.chargeOnDate)).append("</chargeOnDate>");
        xmlBuilder.append("<promotion>").append(nullToEmpty(sdk.promotion)).append("</promotion>");

        // hashValue
        xmlBuilder.append("<hashValue>").append(nullToEmpty(this.computedHash)).append("</hashValue>");
        // request3DS is sent as given. validateRequest only allows Y, N or F, in any case, for
        // credit card requests.
        xmlBuilder.append("<request3DS>").append(nullToEmpty(sdk.request3DS)).append("</request3DS>");
        xmlBuilder.append("<paymentChannel>").append(nullToEmpty(paymentChannel)).append("</paymentChannel>");
        // The accountType value is sent in the hostedCardInfo element.
        xmlBuilder.append("<hostedCardInfo>").append(nullToEmpty(sdk.accountType)).append("</hostedCardInfo>");
        xmlBuilder.append("<statementDescriptor>").append(nullToEmpty(sdk.statementDescriptor)).append("</statementDescriptor>");
        xmlBuilder.append("<agentCode>").append(nullToEmpty(sdk.agentCode)).append("</agentCode>");
        xmlBuilder.append("<channelCode>").append(nullToEmpty(sdk.channelCode)).append("</channelCode>");
        xmlBuilder.append("<paymentExpiry>").append(nullToEmpty(sdk.paymentExpiry)).append("</paymentExpiry>");
        xmlBuilder.append("<mobileNo>").append(nullToEmpty(sdk.mobileNo)).append("</mobileNo>");
        // The device type is always the fixed value A for this Android client.
        xmlBuilder.append("<deviceType>").append(nullToEmpty("A")).append("</deviceType>");

        // SDK version
        xmlBuilder.append("<sdkVersion>").append(nullToEmpty("3.9.0")).append("</sdkVersion>");
        xmlBuilder.append("<paymentUI>").append(sdk.paymentUI ? "Y" : "N").append("</paymentUI>");
        // customerNote is sent in the mobilePaymentData element.
        xmlBuilder.append("<mobilePaymentData>").append(nullToEmpty(sdk.customerNote)).append("</mobilePaymentData>");
        xmlBuilder.append("<tokenizeWithoutAuthorization>").append(sdk.tokenizeWithoutAuthorization ? "Y" : "N").append("</tokenizeWithoutAuthorization>");
        // The integer API level of the running device, not a release name.
        xmlBuilder.append("<osVersion>").append(Build.VERSION.SDK_INT).append("</osVersion>");
        xmlBuilder.append("<productCode>").append(nullToEmpty(sdk.productCode)).append("</productCode>");
        // installmentType is dereferenced without a check, so it must be non-null whenever a
        // request is built.
        xmlBuilder.append("<installmentType>").append(nullToEmpty(sdk.installmentType.getInstallmentTypeName())).append("</installmentType>");
        xmlBuilder.append("<samsungPayServiceId>").append(nullToEmpty(sdk.samsungPayServiceId)).append("</samsungPayServiceId>");

        // The list element is written only when at least one entry exists. Null entries are
        // skipped, so a list holding only nulls yields an empty subMerchantList element.
        if (sdk.subMerchantList != null && sdk.subMerchantList.size() > 0) {
            xmlBuilder.append("<subMerchantList>");
            for (SubMerchant lstMerchant : sdk.subMerchantList) {
                if (lstMerchant != null) {
                    // Each sub-merchant is a self-closing element with four attributes. Only desc
                    // is escaped; merchantID, uniqueTransactionCode and amount are appended as
                    // their getters return them.
                    xmlBuilder.append("<subMerchant")
                            .append(" merchantID=\"").append(lstMerchant.getMerchantID()).append("\"")
                            .append(" uniqueTransactionCode=\"").append(lstMerchant.getUniqueTransactionCode()).append("\"")
                            .append(" amt=\"").append(lstMerchant.getAmount()).append("\"")
                            .append(" desc=\"").append(SdkUtils.escapeXml(lstMerchant.getDesc())).append("\"")
                            .append(" />");
                }
            }
            xmlBuilder.append("</subMerchantList>");
        }

        xmlBuilder.append("<accountNo>").append(nullToEmpty(sdk.accountNo)).append("</accountNo>");
        xmlBuilder.append("<cardPin>").append(nullToEmpty(sdk.cardPin)).append("</cardPin>");
        // The closing tag must come last. accountNo and cardPin are placed after the optional
        // sub-merchant list.
        xmlBuilder.append("</PaymentRequest>");

        return xmlBuilder.toString();
    }



    /**
     * Delegates to the host activity, which owns how the result is returned and the screen closed.
     */
    public void finishWithResponse(final String errorCode, final String errorMessage, JSONObject response) {
        ((My3DSActivity) getActivity()).finishWithResponse(errorCode, errorMessage, response);
    }

    /**
     * Mirrors notifyActivityComplete: it shows the host's progress only while attached and
     * swallows any failure.
     */
    private void showProgress() {
        try {
            if (isAdded() && getActivity() != null) {
                ((My3DSActivity) getActivity()).showProgress();
            }
        } catch (Exception exp) {
            return;
        }
    }

    /**
     * Posts a payment request to the normal base URL through PaymentResponseCallback. With a null
     * argument it builds and encrypts the request itself; otherwise it posts the given string
     * unchanged as payment_xml. All three request methods use loader id 1, so restartLoader
     * replaces whichever of them is still running.
     */
    public void submitPaymentXml(String xml) {
        LoaderManager loaderController = LoaderManager.getInstance(getActivity());

        String content = null;
        // The shared config's key is set up lazily from the request's privateKey the first time it
        // is found empty. CryptoUtil.encrypt below is called with the same activity context.
        if (SdkUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), this.sdk.privateKey);
            } catch (InvalidPrivateKeyException e1) {
                // An invalid key finishes the activity, but the method carries on and still builds
                // and posts the request.
                finishWithResponse("201", "Invalid My2c2pKey", null);
            }
        }
        showProgress();
        String baseUrl;
        Map<String, String> dataMap = new HashMap<>();
        if (xml == null) {
            try {
                content = buildPaymentXml();
                // getBytes() uses the platform default charset. Any build or encryption failure
                // finishes the activity with "501" and leaves payment_xml out of the map.
                dataMap.put("payment_xml", CryptoUtil.encrypt(getActivity(), content.getBytes()));
            } catch (Exception e) {
                finishWithResponse("501", e.getMessage(), null);
            }
        } else {
            dataMap.put("payment_xml", xml);
        }
        // productionMode alone chooses between the production and the test base URL from
        // My2c2pConfig.
        baseUrl = this.sdk.productionMode ? My2c2pConfig.getInstance(getActivity()).baseUrlProd : My2c2pConfig.getInstance(getActivity()).baseUrl;

        // The last argument is false here. startPaymentRequest and startInquiry pass true to their
        // callbacks.
        PaymentResponseCallback callback = new PaymentResponseCallback(this, getActivity(), dataMap, baseUrl, false);
        loaderController.restartLoader(1, null, callback);
    }

    /**
     * Normal entry point: builds the XML from sdk instead of taking a ready-made payload.
     */
    public void submitPayment() {
        submitPaymentXml(null);
    }

    /**
     * Checks the request in ordered groups: basic fields, card details when no stored card is
     * used, installment, recurring, hash and version rules, then channel-specific rules. Each
     * group runs only while errorMessage is still empty. It returns true when no message was set.
     * It changes sdk.desc and computedHash, so a successful run must come before buildPaymentXml.
     */
    public boolean validateRequest() {
        try {
            double version = 0;
            try {
                // A non-numeric version stores the invalid-version message and leaves version at
                // 0. Every later group is then skipped because errorMessage is no longer empty.
                version = Double.parseDouble(this.sdk.version.toString());
            } catch (Exception e) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version);
                errorCode = "";
                e.printStackTrace();
            }

            // Long descriptions are cut, not rejected. A 60-character desc becomes its first 46
            // characters plus "...", 49 in all. This runs before the empty check, so a null desc
            // throws here and is reported through the generic catch with code "501".
            if (sdk.desc.length() > 46) {
                sdk.desc = sdk.desc.substring(0, 46) + "...";
            }

            // Basic fields are checked in the order version, merchantID, uniqueTransactionCode,
            // desc, statementDescriptor, amount, currencyCode and request3DS. The first failure
            // stops the chain.
            if (SdkUtils.isEmpty(errorMessage)) {
                if (SdkUtils.isEmpty(sdk.version)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_version);
                    errorCode = "";
                } else if (SdkUtils.isEmpty(sdk.merchantID)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                    errorCode = "";
                } else if (SdkUtils.isEmpty(sdk.uniqueTransactionCode)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_uniqueTransactionCode);
                    errorCode = "";
                } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE) && !sdk.currencyCode.equalsIgnoreCase("702")
                        && !sdk.currencyCode.equalsIgnoreCase("764")
                        && !sdk.currencyCode.equalsIgnoreCase("458") && sdk.uniqueTransactionCode.length() > 12) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_12);
                    errorCode = "";
                } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) && sdk.uniqueTransactionCode.length() > 20) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_length_20);
                    errorCode = "";
                } else if (SdkUtils.isNotEmpty(sdk.uniqueTransactionCode) && !SdkUtils.hasNoSpecialCharacters(sdk.uniqueTransactionCode)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special);
                    errorCode = "";
                } else if (SdkUtils.isEmpty(sdk.desc)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_description);
                    errorCode = "";
                } else if (SdkUtils.isNotEmpty(sdk.statementDescriptor) && sdk.statementDescriptor.length() > 20) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_statement_descriptor_length);
                    errorCode = "";
                } else if (SdkUtils.isNotEmpty(sdk.statementDescriptor) && !SdkUtils.hasNoSpecialCharacters(sdk.statementDescriptor)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_statement_descriptor_special);
                    errorCode = "";
                } else if (SdkUtils.isEmpty(Double.valueOf(sdk.amount))) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_amount);
                    errorCode = "";
                } else if (sdk.amount <= 0) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_amount);
                    errorCode = "";
                } else if (SdkUtils.isEmpty(sdk.currencyCode)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_empty_currencyCode);
                    errorCode = "";
                } else if (!SdkUtils.isEmpty(sdk.request3DS) && !sdk.request3DS.equalsIgnoreCase("Y") && !sdk.request3DS.equalsIgnoreCase("N") && !sdk.request3DS.equalsIgnoreCase("F") && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
                    errorCode = "";

                } else if (version != My2c2pSDK.API_VERSION_8_3 && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
                    if (SdkUtils.isNotEmpty(sdk.securityCode) && !SdkUtils.isNumeric(sdk.securityCode) && !sdk.paymentUI) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_securityCode);
                        errorCode = "";
                    } else if (SdkUtils.isNotEmpty(sdk.securityCode) && (sdk.securityCode.length() < 3 || sdk.securityCode.length() > 4) && !sdk.paymentUI) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_securityCode);
                        errorCode = "";
                    }
                }
            }

            // Card details are required only when no stored card ID is given. Stored-card requests
            // skip this group.
            if (SdkUtils.isEmpty(errorMessage) && SdkUtils.isEmpty(sdk.storedCardUniqueID)) {
                // Requests that send card details need API version 8.0 or higher.
                if (version < My2c2pSDK.API_VERSION_8_0) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_non_stored_version80);
                    errorCode = "";
                } else if (version != My2c2pSDK.API_VERSION_8_3 && (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) || sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ))) {
                    if (SdkUtils.isEmpty(sdk.pan) && !sdk.paymentUI) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);
                        errorCode = "";
                    } else if (!sdk.paymentUI && (sdk.pan.length() < 14 || sdk.pan.length() > 19)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_pan);
                        errorCode = "";
                    } else if (!sdk.paymentUI && !SdkUtils.isValidCardNumber(sdk.pan) && sdk.cardType.equals(My2c2pSDK.CardType.OPEN_LOOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_pan);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.cardExpireMonth) && !sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) { // expiry is not checked for UPOP cards
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryMonth);
                        errorCode = "";
                    } else if ((!SdkUtils.isNumeric(sdk.cardExpireMonth) || sdk.cardExpireMonth.length() != 2 || Integer.parseInt(sdk.cardExpireMonth) < 0 || Integer.parseInt(sdk.cardExpireMonth) > 12) && !sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryMonth);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.cardExpireYear) && !sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryYear);
                        errorCode = "";
                    } else if ((!SdkUtils.isNumeric(sdk.cardExpireYear) || sdk.cardExpireYear.length() != 4) && !sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                        errorCode = "";
                    } else if (!(SdkUtils.isNumeric(sdk.cardExpireYear) && sdk.cardExpireYear.length() != 4) && !SdkUtils.isValidExpiryYear(sdk.cardExpireYear) && !sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                        errorCode = "";
                    } else if (!SdkUtils.isValidExpiryDate(this.sdk.cardExpireMonth + this.sdk.cardExpireYear) && !this.sdk.paymentUI && !CardBinResolver.getInstance().getCardBinType(sdk.pan).equals(CardBinResolver.CardBinType.UPOP)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryDate);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.cardHolderName)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
                        errorCode = "";
                    } else if (version >= My2c2pSDK.API_VERSION_8_0 && !SdkUtils.isEmpty(sdk.cardHolderEmail) && !SdkUtils.isValidEmail(sdk.cardHolderEmail)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.panCountry)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_panCountry);
                        errorCode = "";
                    }
                }
            }

            // Installment requests need version 8.2, a period other than -1, and an interest type
            // of C or M in any case.
            if (SdkUtils.isEmpty(errorMessage)) {
                if (sdk.ippTransaction) {
                    if (version < My2c2pSDK.API_VERSION_8_2) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version82);
                        errorCode = "";
                    } else if (sdk.installmentPeriod == -1) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_installmentPeriod);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.interestType)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_interestType);
                        errorCode = "";
                    } else if (!sdk.interestType.equalsIgnoreCase("C") && !sdk.interestType.equalsIgnoreCase("M")) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_interestType);
                        errorCode = "";
                    }
                }
            }

            // Recurring requests need version 8.0, an invoice prefix, a positive recurring amount,
            // an interval from 0 to 365 and a count other than -1. A positive cap is also needed
            // when accumulation is allowed.
            if (SdkUtils.isEmpty(errorMessage)) {
                if (sdk.recurring) {
                    if (version < My2c2pSDK.API_VERSION_8_0) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurring_version80);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(sdk.invoicePrefix)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_invoicePrefix);
                        errorCode = "";
                    } else if (SdkUtils.isEmpty(Double.valueOf(sdk.recurringAmount))) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringAmount);
                        errorCode = "";
                    } else if (sdk.recurringAmount <= 0.0) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurringAmount);
                        errorCode = "";
                    } else if (sdk.recurringInterval == -1) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringInterval);
                        errorCode = "";
                    } else if (sdk.recurringInterval > 365) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_recurringInterval);
                        errorCode = "";
                    } else if (sdk.recurringCount == -1) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_recurringCount);
                        errorCode = "";
                    } else if (sdk.allowAccumulate && SdkUtils.isEmpty(Double.valueOf(sdk.maxAccumulateAmt))) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_maxAccumulateAmount);
                        errorCode = "";
                    } else if (sdk.allowAccumulate && sdk.maxAccumulateAmt <= 0.0) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_maxAccumulateAmount);
                        errorCode = "";
                    }
                }
            }

            // From version 8.0 a caller-supplied hashValue is used as is. Otherwise the hash is
            // computed from merchantID, uniqueTransactionCode and the formatted amount joined in
            // that order, keyed with secretKey, so the secret key becomes required.
            if (SdkUtils.isEmpty(errorMessage)) {
                if (version >= My2c2pSDK.API_VERSION_8_0) {
                    if (SdkUtils.isEmpty(sdk.hashValue)) {
                        if (SdkUtils.isEmpty(sdk.secretKey)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                            errorCode = "";
                        } else {
                            String amt = SdkUtils.formatAmount(sdk.currencyCode, sdk.amount);
                            // The amount string must be formatted the same way as the amt element
                            // in buildPaymentXml, or the hash would not match the request sent.
                            computedHash = SdkUtils.computePaymentHash(sdk.merchantID + sdk.uniqueTransactionCode + amt, sdk.secretKey);
                        }

                    } else {
                        computedHash = sdk.hashValue;
                    }
                }

                // Stored-card payments also need version 8.0. This is checked only after the hash
                // step.
                if (SdkUtils.isEmpty(errorMessage) && SdkUtils.isNotEmpty(sdk.storedCardUniqueID) && version < My2c2pSDK.API_VERSION_8_0) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_stored_version80);
                    errorCode = "";
                }

                // Any channel other than CREDIT_CARD needs version 8.4 unless paymentUI is on.
                if (SdkUtils.isEmpty(errorMessage) && !sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) && version < My2c2pSDK.API_VERSION_8_4 && !sdk.paymentUI) {
                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version84);
                    errorCode = "";
                }

                // Only on devices below API level 19: production requests at version 8.3, or at
                // 8.4 and above for the MPU channel, are rejected unless paymentUI is on.
                if (Build.VERSION.SDK_INT < 19) {
                    if (sdk.productionMode && SdkUtils.isEmpty(errorMessage)) {
                        if (version == My2c2pSDK.API_VERSION_8_3 || version >= My2c2pSDK.API_VERSION_8_4) {
                            if (!sdk.paymentUI) {
                                if (version == My2c2pSDK.API_VERSION_8_3) {
                                    errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_prod_mpu_version83);
                                    errorCode = "";
                                } else if (version >= My2c2pSDK.API_VERSION_8_4) {
                                    if (!sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.MPU)) {
                                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_prod_mpu_version83);
                                        errorCode = "";
                                    }
                                }
                            }
                        }
                    }
                }

                // Channel-specific rules. Each one runs only when every earlier group passed.
                if (SdkUtils.isEmpty(errorMessage)) {

                    // ONE_TWO_THREE needs version 9.0, an agent code, a cardholder name and a
                    // valid cardholder email. The email is required here, not optional as in the
                    // card group.
                    if (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE)) {
                        if (version < My2c2pSDK.API_VERSION_9_0) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_123_version90);
                            errorCode = "";
                        } else if (SdkUtils.isEmpty(sdk.agentCode)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_counter_agent_code_empty);
                            errorCode = "";
                        } else if (SdkUtils.isEmpty(sdk.cardHolderName)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
                            errorCode = "";
                        } else if (SdkUtils.isEmpty(sdk.cardHolderEmail)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderEmail);
                            errorCode = "";
                        } else if (!SdkUtils.isEmpty(sdk.cardHolderEmail) && !SdkUtils.isValidEmail(sdk.cardHolderEmail)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
                            errorCode = "";
                        }
                    }

                    // MASTER_PASS needs version 9.0.
                    if (SdkUtils.isEmpty(errorMessage) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.MASTER_PASS) && version < My2c2pSDK.API_VERSION_9_0) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_master_pass_version90);
                        errorCode = "";
                    }

                    // SAMSUNG_PAY needs version 9.1 and a service ID. The merchant name is needed
                    // only when paymentUI is off.
                    if (SdkUtils.isEmpty(errorMessage) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.SAMSUNG_PAY)) {
                        if (version < My2c2pSDK.API_VERSION_9_1) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_samsung_pay_version91);
                            errorCode = "";
                        } else if (SdkUtils.isEmpty(sdk.samsungPayServiceId)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_samsung_pay_service_id);
                            errorCode = "";
                        } else if (SdkUtils.isEmpty(sdk.samsungPayMerchantName) && !sdk.paymentUI) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_samsung_pay_merchant_name);
                            errorCode = "";
                        }
                    }

                    // WAVEPAY and OK_DOLLAR share the same numeric account number rule and
                    // messages.
                    if (SdkUtils.isEmpty(errorMessage) && (sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.WAVEPAY) ||
                            sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.OK_DOLLAR))) {
                        if (SdkUtils.isEmpty(sdk.accountNo)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_wave_pay_account_no);
                            errorCode = "";
                        } else if (!SdkUtils.isNumeric(sdk.accountNo)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_wave_pay_account_no);
                            errorCode = "";
                        }
                    }

                    // KBZ needs a numeric card PIN unless paymentUI is on.
                    if (SdkUtils.isEmpty(errorMessage) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ)) {
                        if (SdkUtils.isEmpty(sdk.cardPin) && !sdk.paymentUI) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_card_pin);
                            errorCode = "";
                        } else if (SdkUtils.isNotEmpty(sdk.cardPin) && !SdkUtils.isNumeric(sdk.cardPin) && !sdk.paymentUI) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_card_pin);
                            errorCode = "";
                        }
                    }

                    // TRUE_MONEY needs a numeric accountNo. Its messages name the value as either
                    // an account or a mobile number.
                    if (SdkUtils.isEmpty(errorMessage) && sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.TRUE_MONEY)) {
                        if (SdkUtils.isEmpty(sdk.accountNo)) {
                            errorMessage = getResources().getString(R.string.my2c2pSDK_empty_account_no_or_mobile_no);
                            this.errorCode = "";
                        } else if (!SdkUtils.isNumeric(sdk.accountNo)) {
                            this.errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_account_no_or_mobile_no);
                            this.errorCode = "";
                        }
                    }
                }
            }

            // Any validation message, from whichever group, ends with code "99", replacing the
            // empty string set beside it.
            if (!SdkUtils.isEmpty(errorMessage)) {
                errorCode = "99";
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            errorMessage = nfe.getMessage();
            errorCode = "501";
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            errorCode = "501";
        }
        // The result comes only from errorMessage, so a message left over from an earlier run also
        // makes this return false.
        boolean isValid = SdkUtils.isEmpty(errorMessage);
        return isValid;
    }

    /**
     * Validates a tokenize-without-authorization request as one if-else chain, so only the first
     * failing check sets a message. It then fills computedHash with the inquiry hash instead of
     * the payment hash. Like validateRequest, it returns true only when errorMessage stays empty.
     */
    public boolean validateTokenization() {
        try {
            double version = 0;
            try {
                version = Double.parseDouble(sdk.version.toString());
            } catch (Exception e) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_version);
                errorCode = "";
                e.printStackTrace();
            }

            // An empty version skips the version rule. A non-numeric version leaves version at 0,
            // and this branch then replaces the parse message with the 9.1 message.
            if (SdkUtils.isNotEmpty(sdk.version) && version < My2c2pSDK.API_VERSION_9_1) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_tokenizeWithoutAuthorization_version91);
                errorCode = "";
            } else if (SdkUtils.isEmpty(sdk.merchantID)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_merchantID);
                errorCode = "03";
            } else if (SdkUtils.isEmpty(sdk.secretKey)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                errorCode = "";
            } else if (SdkUtils.isEmpty(sdk.pan) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_pan);
                errorCode = "";
            } else if (!sdk.paymentUI && (sdk.pan.length() < 14 || sdk.pan.length() > 19)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_length_pan);
                errorCode = "";
            } else if (!sdk.paymentUI && !SdkUtils.isValidCardNumber(sdk.pan)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_pan);
                errorCode = "";
            } else if (SdkUtils.isEmpty(sdk.cardExpireMonth) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryMonth);
                errorCode = "";
            } else if ((!SdkUtils.isNumeric(sdk.cardExpireMonth) || sdk.cardExpireMonth.length() != 2 || Integer.parseInt(sdk.cardExpireMonth) < 0 || Integer.parseInt(sdk.cardExpireMonth) > 12) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryMonth);
                errorCode = "";
            } else if (SdkUtils.isEmpty(sdk.cardExpireYear) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_expiryYear);
                errorCode = "";
            } else if ((!SdkUtils.isNumeric(sdk.cardExpireYear) || sdk.cardExpireYear.length() != 4) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                errorCode = "";
            } else if (!(SdkUtils.isNumeric(sdk.cardExpireYear) && sdk.cardExpireYear.length() != 4) && !SdkUtils.isValidExpiryYear(sdk.cardExpireYear) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryYear);
                errorCode = "";
            } else if (!SdkUtils.isValidExpiryDate(sdk.cardExpireMonth + sdk.cardExpireYear) && !sdk.paymentUI) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_expiryDate);
                errorCode = "";
            } else if (SdkUtils.isEmpty(sdk.cardHolderName)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_empty_cardHolderName);
                errorCode = "";
            } else if (!SdkUtils.isEmpty(sdk.cardHolderEmail) && !SdkUtils.isValidEmail(sdk.cardHolderEmail)) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_cardHolderEmail);
                errorCode = "";
            } else if (!SdkUtils.isEmpty(sdk.request3DS) && !sdk.request3DS.equalsIgnoreCase("Y") && !sdk.request3DS.equalsIgnoreCase("N") && !sdk.request3DS.equalsIgnoreCase("F")) {
                errorMessage = getResources().getString(R.string.my2c2pSDK_invalid_request3DS);
                errorCode = "";
            }

            // Same hash precedence as validateRequest, but it calls computeInquiryHash over
            // merchantID, uniqueTransactionCode and the formatted amount.
            if (SdkUtils.isEmpty(errorMessage) && version >= My2c2pSDK.API_VERSION_8_0) {
                if (SdkUtils.isEmpty(sdk.hashValue)) {
                    if (SdkUtils.isEmpty(sdk.secretKey)) {
                        errorMessage = getResources().getString(R.string.my2c2pSDK_empty_secretKey);
                        errorCode = "";
                    } else {
                        String amt = SdkUtils.formatAmount(sdk.currencyCode, sdk.amount);
                        computedHash = SdkUtils.computeInquiryHash(sdk.merchantID + sdk.uniqueTransactionCode + amt, sdk.secretKey);
                    }

                } else {
                    computedHash = sdk.hashValue;
                }
            }

            if (!SdkUtils.isEmpty(errorMessage)) {
                errorCode = "99";
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            errorMessage = nfe.getMessage();
            errorCode = "501";
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            errorCode = "501";
        }

        boolean isValid = SdkUtils.isEmpty(errorMessage);
        return isValid;

    }

    /**
     * Same flow as submitPayment, always building and encrypting the XML from sdk. It posts to the
     * secure base URL through SecurePayCallback with loader id 1, replacing any other request
     * still running on that id.
     */
    public void startPaymentRequest() {
        LoaderManager loaderController = LoaderManager.getInstance(getActivity());

        if (SdkUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), this.sdk.privateKey);
            } catch (InvalidPrivateKeyException e1) {
                // As in submitPaymentXml, a key failure finishes the activity without returning,
                // and the request is still sent.
                finishWithResponse("201", "Invalid My2c2pKey", null);
            }
        }
        showProgress();

        String secureUrl;
        Map<String, String> dataMap = new HashMap<>();
        try {
            String strFormatRequest = buildPaymentXml();
            dataMap.put("payment_xml", CryptoUtil.encrypt(getActivity(), strFormatRequest.getBytes()));
        } catch (Exception e) {
            // On a build or encryption failure the map is left without payment_xml, yet the loader
            // is still started.
            finishWithResponse("501", e.getMessage(), null);
        }
        secureUrl = this.sdk.productionMode ? My2c2pConfig.getInstance(getActivity()).baseSecureUrlProd : My2c2pConfig.getInstance(getActivity()).baseSecureUrl;
        SecurePayCallback callback = new SecurePayCallback(this, getActivity(), dataMap, secureUrl, true);
        loaderController.restartLoader(1, null, callback);
    }

    /**
     * Wraps one encrypted value and its key as {"encrypted": ..., "key": ...}, the pair shape used
     * for each field of buildSecurePayJson.
     */
    public JSONObject buildEncryptedField(String encrypted, String key) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("encrypted", encrypted);
        obj.put("key", key);
        return obj;
    }

    /**
     * Produces a JSON object with the keys cardnumber, cvv, month, year and pin, each an
     * encrypted/key pair. A null or empty optional field becomes {"encrypted":"","key":""}, so the
     * output always has all five keys. On failure it finishes with "501" and returns an empty
     * string.
     */
    public String buildSecurePayJson(SecureEditText cardNoTextField, SecureEditText cvvTextField,
                                     SecureEditText expiryDateTextField, SecureEditText pinTextField) {
        String json = "";
        try {
            JSONObject cardNumber = buildEncryptedField("", "");
            if (cardNoTextField != null) {
                // With false, each field returns either nothing or a list whose index 0 holds the
                // encrypted text and index 1 its key.
                ArrayList<String> data = cardNoTextField.getSecureText(false);
                if (data.size() > 0) {
                    cardNumber = buildEncryptedField(data.get(0), data.get(1));
                }
            }

            JSONObject cvvNumber = buildEncryptedField("", "");
            if (cvvTextField != null) {
                ArrayList<String> data = cvvTextField.getSecureText(false);
                if (data.size() > 0) {
                    cvvNumber = buildEncryptedField(data.get(0), data.get(1));
                }
            }

            JSONObject pinNumber = buildEncryptedField("", "");
            if (pinTextField != null) {
                ArrayList<String> data = pinTextField.getSecureText(false);
                if (data.size() > 0) {
                    pinNumber = buildEncryptedField(data.get(0), data.get(1));
                }
            }

            // The expiry field is dereferenced without a null check, so callers must pass it. With
            // true it returns four entries: month value and key, then year value and key.
            ArrayList<String> expiryDateData = expiryDateTextField.getSecureText(true);
            JSONObject month = buildEncryptedField("", "");
            JSONObject year = buildEncryptedField("", "");
            if (expiryDateData.size() > 0) {
                month = buildEncryptedField(expiryDateData.get(0), expiryDateData.get(1));
                year = buildEncryptedField(expiryDateData.get(2), expiryDateData.get(3));
            }

            JSONObject rootObj = new JSONObject();
            rootObj.put("cardnumber", cardNumber);
            rootObj.put("cvv", cvvNumber);
            rootObj.put("month", month);
            rootObj.put("year", year);
            rootObj.put("pin", pinNumber);

            json = rootObj.toString();

        } catch (Exception e) {
            finishWithResponse("501", "Invalid securePay json", null);
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Checks six view IDs in fixed order and stops at the first one that is not a SecureEditText.
     * It finishes with "501" and a message naming that ID. A missing view returns null from
     * findViewById and fails instanceof the same way.
     */
    public boolean verifySecureViews(View rootView) {
        boolean isValid = true;
        if (!(rootView.findViewById(R.id.et_cardNo) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cardNo");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(rootView.findViewById(R.id.et_cvv) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(rootView.findViewById(R.id.et_cvv2) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv2");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(rootView.findViewById(R.id.et_expiryDate) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_expiryDate");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(rootView.findViewById(R.id.et_storedCardExpiryDate) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_storedCardExpiryDate");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(rootView.findViewById(R.id.et_pin) instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_pin");
            finishWithResponse("501", msg, null);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Same six checks in the same order, on references the caller already holds. Since null
     * instanceof is false, a null argument is reported with that field's ID.
     */
    public boolean verifySecureEditTexts(SecureEditText cardNoTextField, SecureEditText cvvTextField,
                                         SecureEditText cvv2TextField, SecureEditText expiryDateTextField,
                                         SecureEditText storedCardExpiryDateTextField, SecureEditText pinTextField) {
        boolean isValid = true;
        if (!(cardNoTextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cardNo");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(cvvTextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(cvv2TextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_cvv2");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(expiryDateTextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_expiryDate");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(storedCardExpiryDateTextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_storedCardExpiryDate");
            finishWithResponse("501", msg, null);
            isValid = false;
        } else if (!(pinTextField instanceof SecureEditText)) {
            String msg = getResources().getString(R.string.my2c2pSDK_err_invalid_secure_edit_text, "et_pin");
            finishWithResponse("501", msg, null);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Cancels through the host, which decides how the cancel result is returned.
     */
    public void dismissActivity() {
        ((My3DSActivity) getActivity()).cancelPayment();
    }

    /**
     * Without this, onResume would start another inquiry for a ONE_TWO_THREE payment each time the
     * fragment resumes.
     */
    public void clearInquiry() {
        inquiryResponse = null;
    }

    /**
     * Asks for the status of the current transaction by its uniqueTransactionCode. It sends a
     * PaymentInquiryReq with a fixed version of 7.0, encrypted like the payment XML, to the normal
     * base URL through PaymentResultCallback on loader id 1. secretKey and inquiryHashValue must
     * be non-null.
     */
    private void startInquiry() {
        LoaderManager loaderController = LoaderManager.getInstance(getActivity());
        String unformattedInquiryXML;
        // The inquiry hash covers only merchantID and uniqueTransactionCode, with no amount,
        // unlike the payment hash.
        String hashText = sdk.merchantID + sdk.uniqueTransactionCode;
        String hashValue = SdkUtils.computeInquiryHash(hashText, this.sdk.secretKey);
        String channel = "";
        if (!sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.CREDIT_CARD)) {
            channel = this.sdk.paymentChannel.getChannelName();
        }

        // A caller-supplied inquiryHashValue wins unless it is blank after trimming. Otherwise the
        // hash computed above is sent.
        String inquiryHash = !sdk.inquiryHashValue.trim().isEmpty() ? sdk.inquiryHashValue : hashValue;

        // The five %s slots are filled in order: invoice number, merchant ID, version, hash and
        // channel. The values are not escaped.
        unformattedInquiryXML = "<PaymentInquiryReq>" + "<invoiceNo>%s</invoiceNo>" +
                "<merchantID>%s</merchantID>" + "<version>%s</version>" +
                "<hashValue>%s</hashValue>" + "<paymentChannel>%s</paymentChannel>" + "</PaymentInquiryReq>";

        // Locale.US keeps formatting independent of the device locale, even though only %s
        // placeholders are used.
        String content = String.format(Locale.US,
                unformattedInquiryXML, nullToEmpty(sdk.uniqueTransactionCode),
                nullToEmpty(sdk.merchantID),
                nullToEmpty("7.0"),
                nullToEmpty(inquiryHash),
                nullToEmpty(channel));

        // get my2c2p encryption key
        if (SdkUtils.isEmpty(My2c2pConfig.getInstance(getActivity()).privateKey)) {
            try {
                My2c2pConfig.initPK(getActivity(), this.sdk.privateKey);
            } catch (InvalidPrivateKeyException e1) {
                // As in the payment methods, a key failure finishes the activity but the inquiry
                // is still built and posted.
                finishWithResponse("201", "Invalid My2c2pKey", null);
            }
        }
        showProgress();

        Map<String, String> dataMap = new HashMap<>();
        try {
            dataMap.put("payment_xml", CryptoUtil.encrypt(getActivity(), content.getBytes()));
        } catch (Exception e) {
            finishWithResponse("501", e.getMessage(), null);
        }
        String baseUrl = this.sdk.productionMode ? My2c2pConfig.getInstance(getActivity()).baseUrlProd : My2c2pConfig.getInstance(getActivity()).baseUrl;
        PaymentResultCallback callback = new PaymentResultCallback(this, getActivity(), dataMap, baseUrl, true);
        loaderController.restartLoader(1, null, callback);

    }


    /**
     * Handles only request code 2. With no merchant info, or when the merchant auto-redirects
     * immediately, a returned intent leads to an inquiry for inquiry channels. In every other case
     * the result is passed straight to the host, which then finishes. Otherwise the Response code
     * decides between finishing, inquiring and showing a dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            // Without merchant info there is no redirect setting to consult, so the response code
            // is not inspected.
            if (merchantInfo == null) {
                if (intent != null) {
                    if (ChannelUtils.isInquiryChannel(sdk.paymentChannel)) {
                        startInquiry();
                    } else {
                        // The activity's own result is set to the child's code and intent
                        // unchanged, so the caller of the host receives them as they are.
                        getActivity().setResult(resultCode, intent);
                        getActivity().finish();
                    }
                } else {
                    getActivity().setResult(resultCode, intent);
                    getActivity().finish();
                }
            } else if (merchantInfo.getMerchant().getAutoRedirectImmediate()) {
                if (intent != null) {
                    if (ChannelUtils.isInquiryChannel(sdk.paymentChannel)) {
                        startInquiry();
                    } else {
                        getActivity().setResult(resultCode, intent);
                        getActivity().finish();
                    }
                } else {
                    getActivity().setResult(resultCode, intent);
                    getActivity().finish();
                }
            } else {
                // In this branch the intent must carry a My2c2pResponse under "Response", since
                // its response code is read right away.
                if (intent != null) {
                    My2c2pResponse my2c2pResponse = intent.getParcelableExtra("Response");
                    // Codes "00", "001" and "000" end the flow with the result. Any other code
                    // falls through to the inquiry or retry branches.
                    if (my2c2pResponse.getRespCode().equals("00") ||
                            my2c2pResponse.getRespCode().equals("001") ||
                            my2c2pResponse.getRespCode().equals("000")) {
                        getActivity().setResult(resultCode, intent);
                        getActivity().finish();
                    } else if (ChannelUtils.isInquiryChannel(sdk.paymentChannel)) {
                        startInquiry();
                    } else {
                        // A failed payment with only one payment option finishes the activity.
                        // With several options a dialog shows the fail reason and the screen stays
                        // open so another option can be chosen.
                        if (merchantInfo.getMerchantPaymentOption() != null) {
                            if (merchantInfo.getMerchantPaymentOption().getPaymentOptionList().size() == 1) {
                                getActivity().setResult(resultCode, intent);
                                getActivity().finish();
                            } else {
                                DialogUtils.showDialog(getActivity(), my2c2pResponse.getFailReason());
                            }
                        } else {
                            // Without a payment option list the fail reason is shown and the
                            // activity stays open.
                            DialogUtils.showDialog(getActivity(), my2c2pResponse.getFailReason());
                        }
                    }
                } else {
                    getActivity().setResult(resultCode, intent);
                    getActivity().finish();
                }
            }
        }
    }
}
