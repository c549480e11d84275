/*
 * Hosts a WebView that loads the payment page given as MY2C2P_OPEN_URL and finishes with a
 * My2c2pResponse once the flow ends. onCreate picks the term URL and term regex by productionMode,
 * then loads the page with JsCallbackBridge registered as HTMLOUT and PaymentWebViewClient
 * watching navigation. When a finished page matches the term URL, the client stores it in
 * resultPageUrl and injects script that reads the paymentResponse element and calls
 * my2c2pCallback. The bridge decrypts that value, converts it from XML, checks its hash against
 * the secret key, sets the result and finishes. Cancel, load errors and bad input each set their
 * own result and finish, while the back key is ignored.
 */
package com.garrovo.my2c2psdk.cores;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.CryptoUtil;
import com.garrovo.my2c2psdk.utils.ChannelUtils;
import com.garrovo.my2c2psdk.utils.FontUtils;
import com.garrovo.my2c2psdk.utils.InvalidPrivateKeyException;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.spongycastle.util.encoders.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class OTPActivity extends BaseActivity {

    private WebView webView;
    /**
     * Required: when missing or empty, onCreate ends with the invalid-open-url error before any
     * WebView is made.
     */
    private String openUrl;
    /**
     * Compared against every finished page, with its query string removed, to spot the result
     * page.
     */
    private String termUrl;
    /**
     * Stays null when there are no extras, which skips result-page detection in onPageFinished.
     */
    private String termUrlRegex;
    /**
     * Set only when a finished page is taken as the result page, and cleared at every page start.
     * The bridge ignores callbacks unless the WebView is still on this URL.
     */
    private String resultPageUrl;
    private Button cancelButton;
    private LinearLayout rootLayout;
    /**
     * Tracks whether the progress bar is on, so page start and finish each toggle it only once.
     */
    private boolean isLoading;
    /**
     * Read by most callbacks without a null check; onCreate stops before creating the WebView when
     * it is null.
     */
    private My2c2pSDK sdkRequest;
    private ProgressBar progressBar;

    /**
     *  used for web payment flow
     */
    public boolean isPaywith123Process = false;
    /**
     * These page flags are rewritten by matchPaymentUrls on every finished page, then read by
     * onPageFinished and shouldShowClose.
     */
    public boolean isGenericSlip = false;
    public boolean isPaySlip = false;
    public boolean isResultPage = false;
    public boolean isWebPaymentResult = false;
    public boolean isAlreadyPaid = false;
    public boolean isRedirectToMerchant = false;
    public boolean is123Payment = false;
    public boolean is123PaymentMerchant = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my2c2p_otp);
        FontUtils.init(this);
        FontUtils.overrideFonts(this, findViewById(android.R.id.content));
        termUrl = "";

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        RelativeLayout navigationVIew = (RelativeLayout) findViewById(R.id.rl_nav_root);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        // The listener goes through the static requestCancel because cancelPayment is private.
        cancelButton.setOnClickListener(new CancelClickListener(OTPActivity.this));

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            sdkRequest = extras.getParcelable("My2c2pSDK");

            if (sdkRequest == null) {
                finishWithError(getResources().getString(R.string.my2c2pSDK_invalid_sdk));
                return;
            }

            String acsUrl = sdkRequest.productionMode ? My2c2pConfig.getInstance(this).apiACSUrlProd
                    : My2c2pConfig.getInstance(this).apiACSUrl;
            // The term URL and its regex come from the same production or test set, so the two
            // must stay paired in My2c2pConfig.
            termUrl = sdkRequest.productionMode ? My2c2pConfig.getInstance(this).apiTermUrlProd
                    : My2c2pConfig.getInstance(this).apiTermUrl;
            termUrlRegex = sdkRequest.productionMode ? My2c2pConfig.getInstance(this).apiTermUrlProdRegex
                    : My2c2pConfig.getInstance(this).apiTermUrlRegex;
            openUrl = extras.getString("MY2C2P_OPEN_URL");
        }

        // Also catches the no-extras case, since openUrl then stays null.
        if (openUrl == null || openUrl.isEmpty()) {
            finishWithError(getResources().getString(R.string.my2c2pSDK_invalid_open_url));
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlp.addRule(RelativeLayout.BELOW, 101);

        // The WebView is built in code and added to the root layout only after its first load has
        // been requested.
        webView = new WebView(this);
        webView.setLayoutParams(rlp);
        // JavaScript must be on for the injected script that reads the paymentResponse element.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Caching is off, so every payment page is fetched fresh.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        final JsCallbackBridge bridge = new JsCallbackBridge();
        // The name HTMLOUT must match window.HTMLOUT in the script injected by onPageFinished.
        webView.addJavascriptInterface(bridge, "HTMLOUT");

        webView.loadUrl(openUrl);
        rootLayout.addView(webView);
    }

    /**
     * The empty body swallows the back key, so the flow ends only through cancel, an error or a
     * result.
     */
    @Override
    public void onBackPressed() {
    }

    // Lets the cancel button listener start the cancel flow
    public static void requestCancel(OTPActivity activity) {
        activity.cancelPayment();
    }

    /**
     * cancel payment handling: clears the session and returns an empty response for
     * channels accepted by {@link ChannelUtils#isValidChannel}, otherwise a canceled response.
     */
    private void cancelPayment () {
        // The session is cleared before any response is built.
        SdkUtils.clearSession(this);
        Intent intent = new Intent();
        My2c2pResponse response = new My2c2pResponse();
        if (ChannelUtils.isValidChannel(sdkRequest.paymentChannel)) {
            intent.putExtra("Response", response);
            // For these channels the response has no fields set, and the result code is RESULT_OK.
            setResult(RESULT_OK, intent);
        } else {
            response.setStatus("C");
            response.setRespCode("301");
            response.setFailReason("The transaction is canceled");
            intent.putExtra("Response", response);
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * error handling: returns a failed response with the given reason and finishes.
     * @param failReason the fail reason of the returned My2c2pResponse.
     */
    private void finishWithError(String failReason) {
        Intent intent = new Intent();
        My2c2pResponse response = new My2c2pResponse();
        response.setStatus("F");
        response.setRespCode("501");
        response.setFailReason(failReason);
        intent.putExtra("Response", response);
        // Errors also use RESULT_OK. Only the cancel branch for other channels uses
        // RESULT_CANCELED, so callers must read the response status.
        setResult(RESULT_OK, intent);
        finish();
    }

    public class JsCallbackBridge {
        @JavascriptInterface
        public void my2c2pCallback(final String paymentUrl) {
            // WebView calls interface methods on a background thread, so the work moves to the UI
            // thread, where views and finish() may be used.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String currentUrl = webView != null ? webView.getUrl() : null;
                    // Drops the call unless the WebView still shows the page that onPageFinished
                    // marked. Any later page start has already cleared resultPageUrl.
                    if (resultPageUrl == null || !resultPageUrl.equals(currentUrl)) {
                        return;
                    }
                    try {
                        progressBar.setVisibility(View.INVISIBLE);
                        isLoading = false;
                        // The private key is loaded before decrypting. A bad key raises
                        // InvalidPrivateKeyException, whose message becomes the fail reason.
                        My2c2pConfig.initPK(OTPActivity.this, sdkRequest.privateKey);

                        // paymentUrl holds Base64 of the encrypted result, not a URL. The
                        // decrypted text is XML, which xmlToJson converts with "PaymentResponse"
                        // as its second argument.
                        String jsonSource = CryptoUtil.decrypt(OTPActivity.this, Base64.decode(paymentUrl));
                        if (jsonSource != null) {
                            Intent intent = new Intent();
                            JSONObject jsonObj = SdkUtils.xmlToJson(jsonSource, "PaymentResponse");
                            if (jsonObj != null) {
                                Gson jsonHelper = new GsonBuilder().create();
                                My2c2pResponse response = jsonHelper.fromJson(jsonObj.toString(), My2c2pResponse.class);
                                // Raw keeps the Base64 string exactly as received from the page.
                                response.setRaw(paymentUrl);
                                String hashValue = null;
                                String HashString = "";
                                // Without a secret key, hashValue stays null and no response code
                                // gets a hash check.
                                if (SdkUtils.isNotEmpty(sdkRequest.secretKey)) {
                                    // The fields are joined in this order with no separator, e.g.
                                    // merchant "M1", tranRef "T9" and amount "100.00" give
                                    // "M1T9100.00".
                                    HashString = response.getMerchantID() + response.getTranRef() + response.getAmount();
                                    hashValue = SdkUtils.computeHash(HashString, sdkRequest.secretKey);
                                }

                                // Verify the response hash for response codes 00, 000, 001 and 32
                                if (hashValue != null &&
                                        (response.getRespCode().equals("00")
                                                || response.getRespCode().equals("000")
                                                || response.getRespCode().equals("001")
                                                || response.getRespCode().equals("32")))

                                {
                                    String responseHash = response.getHashValue();
                                    // The comparison ignores case. A mismatch replaces the whole
                                    // parsed response with a failure carrying code 301, and a
                                    // missing response hash throws into the generic catch.
                                    if (!responseHash.equalsIgnoreCase(hashValue)) {
                                        response = new My2c2pResponse();
                                        response.setStatus("F");
                                        response.setFailReason("HashValue does not match");
                                        response.setRespCode("301");
                                    }
                                }

                                intent.putExtra("Response", response);
                            } else {
                                My2c2pResponse response = new My2c2pResponse();
                                response.setStatus("F");
                                response.setFailReason("Exception thrown while convert XML to JSON");
                                response.setRespCode("501");
                                intent.putExtra("Response", response);
                            }
                            // Every outcome after a successful decrypt uses RESULT_OK, and the
                            // status inside the response tells them apart.
                            setResult(RESULT_OK, intent);
                        } else {
                            // finishWithError already calls finish(), so the return skips the
                            // second call below.
                            finishWithError("parsing error");
                            return;
                        }
                        finish();
                    } catch (InvalidPrivateKeyException ex) {
                        ex.printStackTrace();
                        Intent intent = new Intent();
                        My2c2pResponse response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setFailReason(ex.getMessage());
                        response.setRespCode("501");
                        intent.putExtra("Response", response);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Intent intent = new Intent();
                        My2c2pResponse response = new My2c2pResponse();
                        response.setStatus("F");
                        response.setRespCode("501");
                        response.setFailReason("parsing error");
                        intent.putExtra("Response", response);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Drives page events: progress bar and cancel timeout on start, Alipay interception on
     * navigation, and flag refresh plus result-page detection on finish.
     */
    public class PaymentWebViewClient extends WebViewClient {

        /**
         * True from page start to finish, and set back to true on result pages so the pending
         * timeout still fires its action.
         */
        private boolean pageLoading;
        /**
         * Shows the cancel button if pageLoading is still true when it runs, 62 seconds after a
         * page start.
         */
        private Runnable timeoutRunnable = new Runnable() {

            @Override
            public void run() {
                if (pageLoading) {
                    if (OTPActivity.this.cancelButton != null) {
                        OTPActivity.this.cancelButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every navigation clears resultPageUrl, so a stale bridge callback from an earlier
            // page is refused.
            pageLoading = true;
            resultPageUrl = null;
            // Any exception here, such as a null channelCode, is swallowed and the page load
            // continues.
            try {
                if (OTPActivity.this.cancelButton != null) {
                    //postDelayed with 62 Seconds
                    OTPActivity.this.cancelButton.postDelayed(timeoutRunnable, 1000 * 62);
                    // The button is hidden at every page start, except on ONE_TWO_THREE requests
                    // whose channelCode is not WEBPAY; there it keeps its current visibility.
                    if (sdkRequest.paymentChannel.equals(My2c2pSDK.PaymentChannel.ONE_TWO_THREE)) {
                        if(sdkRequest.channelCode.equals("WEBPAY")){
                            //hide payment cancel button
                            OTPActivity.this.cancelButton.setVisibility(View.GONE);
                        }
                    } else {
                        //hide payment cancel button
                        OTPActivity.this.cancelButton.setVisibility(View.GONE);
                    }
                }
                // Turns the bar on only if it is off, looking the view up again if the field is
                // null.
                if (!isLoading) {

                    if (progressBar == null) {
                        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    isLoading = true;
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error ends the activity with code 500. The exception is a host-lookup
            // failure on a unionpay.com URL, which falls through to the default handling.
            if (shouldHandleLoadError(failingUrl, errorCode)) {
                isLoading = false;
                progressBar.setVisibility(View.INVISIBLE);
                Intent intent = new Intent();
                My2c2pResponse response = new My2c2pResponse();
                response.setStatus("F");
                if (description != null && !description.isEmpty()) {
                    // The WebView's description is put in front of the retry text, e.g. "Timeout"
                    // gives "Timeout , Please try again.".
                    response.setFailReason(description + " , Please try again.");
                } else {
                    response.setFailReason("Couldn't connect to server, Please try again.");
                }
                response.setRespCode("500");
                intent.putExtra("Response", response);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // URLs with the alipays scheme are swallowed: the WebView never loads them.
            if (url != null && url.startsWith("alipays")) {
                return true;
            }
            // For the ALIPAY channel, every navigation goes through PayTask when its class is
            // present.
            if (url != null && sdkRequest.paymentChannel.equals(My2c2pSDK.PaymentChannel.ALIPAY)) {
                boolean isAopInstalled = false;
                // Check dependency to avoid crash if SDK isn't added
                try {
                    // The class is probed at runtime, so an app without the Alipay SDK falls to
                    // default handling instead of crashing.
                    Class.forName("com.alipay.sdk.app.PayTask");
                    isAopInstalled = true;
                } catch (NoClassDefFoundError | ClassNotFoundException ignored) {
                    // Alipay SDK is not added as dependency
                }
                if (isAopInstalled) {
                    // When the interceptor returns false the URL is loaded directly. Either way
                    // true is returned, so the WebView does not also load it itself.
                    if (!new PayTask(OTPActivity.this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                // The return URL is reloaded on the UI thread, because WebView
                                // methods must be called there; an empty return URL is ignored.
                                OTPActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(returnUrl);
                                    }
                                });
                            }
                        }
                    })) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // Cleared so the pending timeout does nothing for a normal page.
            pageLoading = false;
            String formatUrl;
            if (url.indexOf("?") != -1) {
                formatUrl = url.substring(0, url.indexOf("?"));
            } else {
                formatUrl = url;
            }

            try {

                // The flags are refreshed first, because the button visibility and label below
                // read them.
                OTPActivity.this.matchPaymentUrls(url);

                if (OTPActivity.this.cancelButton != null && this.timeoutRunnable != null) {
                    // On result pages the timeout stays pending and pageLoading is set back to
                    // true, so the hidden button reappears when the timeout fires.
                    if (isResultPage || isWebPaymentResult) {
                        pageLoading = true;
                        //hide payment cancel button
                        OTPActivity.this.cancelButton.setVisibility(View.GONE);
                    } else {
                        // On other pages the button is shown at once and the pending timeout is
                        // dropped.
                        OTPActivity.this.cancelButton.setVisibility(View.VISIBLE);
                        OTPActivity.this.cancelButton.removeCallbacks(this.timeoutRunnable);
                    }
                }
                // The label is Close for any matched payment page or a WEBPAY channel code,
                // otherwise Cancel.
                if (OTPActivity.this.shouldShowClose()) {
                    OTPActivity.this.cancelButton.setText(getResources().getString(R.string.my2c2pSDK_close));
                } else {
                    OTPActivity.this.cancelButton.setText(getResources().getString(R.string.my2c2pSDK_btn_cancel));
                }

                if (isLoading) {
                    if (progressBar == null) {
                        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    isLoading = false;
                }
                // Result-page detection runs only when both the term URL and its regex are set.
                if (termUrl != null && termUrlRegex != null) {
                    try {
                        Pattern pattern = Pattern.compile(termUrlRegex);
                        String defaultStr = "";

                        Matcher matcher = pattern.matcher(termUrl);
                        if (matcher.find() && matcher.groupCount() > 1) {
                            StringBuilder sb = new StringBuilder(matcher.group(0));
                            sb.replace(matcher.start(1), matcher.end(1), defaultStr);
                            defaultStr = sb.toString();
                        }

                        Matcher formatMatcher = pattern.matcher(formatUrl);
                        String formatUrlStr = "";
                        if (formatMatcher.find() && formatMatcher.groupCount() > 1) {
                            StringBuilder sb = new StringBuilder(formatMatcher.group(0));
                            sb.replace(formatMatcher.start(1), formatMatcher.end(1), formatUrlStr);
                            formatUrlStr = sb.toString();
                        }

                        if (!defaultStr.isEmpty() && !formatUrlStr.isEmpty() && defaultStr.equalsIgnoreCase(formatUrlStr)) {
                            if (OTPActivity.this.cancelButton != null) {
                                OTPActivity.this.cancelButton.setVisibility(View.GONE);
                            }
                            // Set before the script runs, so the bridge accepts the callback the
                            // script triggers.
                            resultPageUrl = url;
                            // The script reads the paymentResponse element's value and hands it to
                            // HTMLOUT.my2c2pCallback.
                            view.loadUrl("javascript:( function () { var resultSrc = document.getElementById(\"paymentResponse\").value; window.HTMLOUT.my2c2pCallback(resultSrc); } ) ()");
                        }

                        if (defaultStr.isEmpty() && formatUrlStr.isEmpty() &&
                                termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(formatUrl.replaceAll("(https:|http:)", ""))) {

                            if (OTPActivity.this.cancelButton != null) {
                                OTPActivity.this.cancelButton.setVisibility(View.GONE);
                            }
                            resultPageUrl = url;
                            view.loadUrl("javascript:( function () { var resultSrc = document.getElementById(\"paymentResponse\").value; window.HTMLOUT.my2c2pCallback(resultSrc); } ) ()");
                        }
                    } catch (Exception e) {
                        // An invalid regex, or any other error above, falls back to the same
                        // scheme-free comparison.
                        if (termUrl.replaceAll("(https:|http:)", "").equalsIgnoreCase(formatUrl.replaceAll("(https:|http:)", ""))) {

                            if (OTPActivity.this.cancelButton != null) {
                                OTPActivity.this.cancelButton.setVisibility(View.GONE);
                            }
                            resultPageUrl = url;
                            view.loadUrl("javascript:( function () { var resultSrc = document.getElementById(\"paymentResponse\").value; window.HTMLOUT.my2c2pCallback(resultSrc); } ) ()");
                        }
                    }
                }
            } catch (Exception exINIT) {
                // Any error in the handler leaves the cancel button visible, so the user can still
                // leave.
                if (OTPActivity.this.cancelButton != null) {
                    OTPActivity.this.cancelButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns false only for a host-lookup error on a URL containing unionpay.com; everything else
     * is handled as fatal.
     */
    private boolean shouldHandleLoadError(String failingUrl, int errorCode) {
        if (failingUrl.contains("unionpay.com") &&
                errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
            return false;
        }

        return true;
    }

    /**
     * Tests the full URL against fixed patterns, one flag each. matches() needs the whole URL,
     * query included, to fit, so any character outside a pattern's allowed set leaves that flag
     * false.
     */
    private void matchPaymentUrls(String url) {
        try {
            Pattern paywith123ProcessPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/payment/paywith123process.aspx([?a-zA-Z0-9=&]*)", Pattern.CASE_INSENSITIVE);
            Matcher paywith123ProcessMatcher = paywith123ProcessPattern.matcher(url);
            isPaywith123Process = paywith123ProcessMatcher.matches();

            Pattern genericPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/PaymentMerchant/PaymentSlip/Generic/([?a-zA-Z0-9=&/]+)", Pattern.CASE_INSENSITIVE);
            Matcher genericMatcher = genericPattern.matcher(url);
            isGenericSlip = genericMatcher.matches();

            Pattern paySlipPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9./]+)/payment/pay/slip", Pattern.CASE_INSENSITIVE);
            Matcher paySlipMatcher = paySlipPattern.matcher(url);
            isPaySlip = paySlipMatcher.matches();

            // Needs a response= parameter made only of letters, digits and ?=& characters.
            Pattern payResultPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/payment/result([?a-zA-Z0-9=&.]*)\\?response=([?a-zA-Z0-9=&]+)", Pattern.CASE_INSENSITIVE);
            Matcher payResultMatcher = payResultPattern.matcher(url);
            isResultPage = payResultMatcher.matches();

            Pattern webPaymentResultPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/PaymentMerchant/webpayment/result/\\?paymentCode=([?a-zA-Z0-9=&]+)", Pattern.CASE_INSENSITIVE);
            Matcher webPaymentResultMatcher = webPaymentResultPattern.matcher(url);
            isWebPaymentResult = webPaymentResultMatcher.matches();

            Pattern paymentSlipAlreadyPaidPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/PaymentMerchant/PaymentSlip/AlreadyPaid/([?a-zA-Z0-9=&/]+)", Pattern.CASE_INSENSITIVE);
            Matcher paymentSlipAlreadyPaidMatcher = paymentSlipAlreadyPaidPattern.matcher(url);
            isAlreadyPaid = paymentSlipAlreadyPaidMatcher.matches();

            Pattern redirectToMechantPattern = Pattern.compile("(?i)^https://([a-zA-Z0-9.]+)/PaymentMerchant/PaymentSlip/RedirectToMerchant/([?a-zA-Z0-9=&/]+)", Pattern.CASE_INSENSITIVE);
            Matcher redirectToMechantMatcher = redirectToMechantPattern.matcher(url);
            isRedirectToMerchant = redirectToMechantMatcher.matches();

            // The two 123 patterns need a host part containing 123. Their unescaped dots match any
            // character.
            Pattern threeTwoThreeMerchantPattern = Pattern.compile("(?i)^https://(.*123.*).payhost.example/PaymentMerchant/(.+?)", Pattern.CASE_INSENSITIVE);
            Matcher threeTwoThreeMerchantPatternMatcher = threeTwoThreeMerchantPattern.matcher(url);
            is123PaymentMerchant = threeTwoThreeMerchantPatternMatcher.matches();

            Pattern threeTwoThreePattern = Pattern.compile("(?i)^https://(.*123.*).payhost.example/payment/(.+?)", Pattern.CASE_INSENSITIVE);
            Matcher threeTwoThreePatternMatcher = threeTwoThreePattern.matcher(url);
            is123Payment = threeTwoThreePatternMatcher.matches();
        } catch (Exception ex) {
        }
    }

    /**
     * True when any page flag is set or the request's channelCode is WEBPAY; channelCode must not
     * be null here.
     */
    private boolean shouldShowClose() {
        return is123PaymentMerchant ||
                isWebPaymentResult ||
                isPaySlip ||
                isPaywith123Process ||
                isGenericSlip||
                isAlreadyPaid ||
                isRedirectToMerchant ||
                is123Payment ||
                isResultPage || sdkRequest.channelCode.equals("WEBPAY");
    }
}
