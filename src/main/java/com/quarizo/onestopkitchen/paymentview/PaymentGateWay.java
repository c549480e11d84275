/*
 * Runs a payment inside a WebView. onCreate builds a JSON request from intent extras, the stored
 * mobile number and PaymentConfig, encrypts it with AES-CBC, and posts it form-encoded to the
 * payment URL. The page answers through the JavascriptBridge registered as "Android", and
 * finishWithResult parses that answer into a PaymentResult. It returns the result with code 333
 * only when the result's RefNumber matches the one generated here. PaymentWebViewClient keeps
 * navigation inside the WebView and shows or hides the loading dialog around page loads, while a
 * back press also returns 333, tagged with a userback extra.
 */
package com.quarizo.onestopkitchen.paymentview;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarizo.onestopkitchen.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.PaymentConfig;
import unnamed.BaseActivity;
import com.google.gson.JsonObject;
import androidx.appcompat.app.AlertDialog;
import com.google.gson.Gson;
import unnamed.PaymentResult;
import unnamed.PreferenceService;

public class PaymentGateWay extends BaseActivity{

    /**
     * Created in onCreate before any page loads; showLoading and hideLoading assume it is
     * non-null.
     */
    public Dialog loadingDialog;
    public WebView webView;

    public String requestPayload;
    public String refNumber = "";

    /**
     * Called from JavascriptBridge, whose methods WebView invokes on a background thread rather
     * than the UI thread.
     */
    public static void forwardPaymentResult(PaymentGateWay activity, String data){
        activity.finishWithResult(data);
    }

    public static void showLoadingOf(PaymentGateWay activity){
        activity.showLoading();
    }

    public static void hideLoadingOf(PaymentGateWay activity){
        activity.hideLoading();
    }

    /**
     * Not cancelable, so neither back nor an outside tap dismisses it while a page loads.
     */
    public final void createLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_corner);
        // Must come before setContentView, since requesting a window feature after content is set
        // throws.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_dialog_payment);
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        createLoadingDialog();
        webView = (WebView) findViewById(R.id.webview);

        final Intent intent = getIntent();
        // A missing amount extra becomes 0.
        Double amount = intent.getDoubleExtra("amount", 0);
        // The number travels twice: inside the encrypted JSON as Destination and in clear as the
        // last part of the payload.
        String number = intent.getStringExtra("number");
        PaymentConfig.Companion c = PaymentConfig.Companion;
        String key = c.getSecretKey();
        String iv = c.getIvValue();

        JsonObject contactDetails = new JsonObject();
        contactDetails.addProperty("Destination", number);
        contactDetails.addProperty("Amount", amount);
        // Drops the stored number's first character and puts the fixed prefix in front, so a
        // stored 0912 becomes 0095912.
        contactDetails.addProperty("Source", "0095" + PreferenceService.getInstance().getString(PreferenceService.MOBILE_NUMBER).substring(1));
        contactDetails.addProperty("ApiKey", c.getApiKey());
        contactDetails.addProperty("MerchantName", "Example Merchant");
        // Fourteen digits from year down to second in the device locale, kept in refNumber so
        // finishWithResult can match the page's answer against it.
        refNumber = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date(Calendar.getInstance().getTimeInMillis()));
        contactDetails.addProperty("RefNumber", refNumber);
        // The key bytes must have a valid AES length (16, 24 or 32), otherwise encryptAes returns
        // null.
        byte[] encryptData = encryptAes(contactDetails.toString().getBytes(), key.getBytes(),iv.getBytes());

        // Three comma-separated parts: Base64 ciphertext, the IV string as configured, and the
        // destination number. Flag 0 is Base64.DEFAULT, which inserts a line break every 76
        // characters.
        requestPayload = Base64.encodeToString(encryptData,0) + "," + iv + "," + number;

        System.out.println(requestPayload);

        try {
            // URL-encoding keeps the Base64 '+', '/', '=' and line breaks intact in the form body.
            String data = "requestToJson=" + URLEncoder.encode(requestPayload, "UTF-8");
            webView.getSettings().setJavaScriptEnabled(true);
            // Registered before postUrl, so the first page loaded can already call
            // Android.showToast.
            webView.addJavascriptInterface(new JavascriptBridge(), "Android");
            webView.setWebViewClient(new PaymentWebViewClient());
            webView.clearCache(true);
            webView.clearHistory();
            // Sends the body as a POST; postUrl expects it form-urlencoded, which the encoding
            // above provides.
            webView.postUrl(c.getPaymentUrl(), data.getBytes());

        }
        catch (UnsupportedEncodingException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same code 333 as a finished payment; callers tell them apart by the userback
        // extra and the missing payment extra.
        Intent in = new Intent();
        in.putExtra("userback", "yes");
        setResult(333, in);
        super.onBackPressed();
    }

    public class PaymentWebViewClient extends WebViewClient{
        public PaymentWebViewClient(){
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            CookieManager.getInstance().setAcceptCookie(true);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on every page start; showLoading skips it if it is already up, so redirects do
            // not stack dialogs.
            showLoadingOf(PaymentGateWay.this);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideLoadingOf(PaymentGateWay.this);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            // The newer overload forwards to the legacy one so both error paths end in the same
            // handler.
            onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            String status = "" + errorResponse.getStatusCode();
            String reason = "" + errorResponse.getData();
            String syntax = "" + errorResponse.getData();
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentGateWay.this);
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            // The only button calls handler.cancel(), which stops the load.
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handler.cancel();
                }
            });
            builder.create().show();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class JavascriptBridge{
        @JavascriptInterface
        public void showToast(String data){
            // Drops every ';' and then turns '&quot' into '"', so {&quot;a&quot;:1} becomes
            // {"a":1} before parsing.
            forwardPaymentResult(PaymentGateWay.this, data.replace(";", "").replace("&quot", "\""));
        }
    }

    /**
     * Always finishes with code 333. The payment extra is attached only when the data parses to a
     * PaymentResult whose RefNumber equals refNumber, so a malformed answer, a null parse or a
     * mismatched reference all return without it.
     */
    public final void finishWithResult(String data){
        Intent in = new Intent();
        try {
            PaymentResult result = new Gson().fromJson(data, PaymentResult.class);
            if (result != null) {
                if (refNumber.equals(result.getRefNumber()))
                    in.putExtra("payment", result);
            }
            setResult(333, in);
        }
        catch (Exception ex){
            setResult(333, in);
        }
        this.finish();
    }

    public final void showLoading(){
        // The isFinishing check avoids showing or dismissing a dialog on an activity that is going
        // away, which can throw.
        if (!isFinishing() && !loadingDialog.isShowing())
            loadingDialog.show();
    }

    public final void hideLoading(){
        if (!isFinishing() && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * AES-CBC with PKCS5 padding pads the output to the next multiple of 16 bytes, so 40 bytes of
     * JSON give 48. Any failure, such as a bad key length, is printed and returns null.
     */
    public byte[] encryptAes(byte[] data, byte[] key, byte[] iv){
        try{
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // The IV is cut or zero-padded to 16 bytes: a 10-byte iv fills the first 10 and leaves
            // 6 zero bytes, and a 20-byte one keeps only its first 16.
            byte[] realIv = new byte[16];
            System.arraycopy(iv, 0, realIv, 0, iv.length <= 16 ? iv.length : 16);
            IvParameterSpec ivSpec = new IvParameterSpec(realIv);

            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);

            return cipher.doFinal(data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The inverse of encryptAes with the same key and IV rules; it returns null on a wrong key, IV
     * or padding.
     */
    public static byte[] decryptAes(byte[] data, byte[] key, byte[] iv){
        try{
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            byte[] realIv = new byte[16];
            System.arraycopy(iv, 0, realIv, 0, iv.length <= 16 ? iv.length : 16);
            IvParameterSpec ivSpec = new IvParameterSpec(realIv);

            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);

            return cipher.doFinal(data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
