package com.quarizo.onestopkitchen.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;

import unnamed.BaseActivity;
import unnamed.CartStore;

/**
 * Card payment of the placed order on the gateway's hosted page, shown in a WebView. The page
 * ends by loading its result address, which carries the decision and the transaction id; an
 * accepted payment ends the screen with RESULT_OK and that id.
 */
public class CyberSourceActivity extends BaseActivity {

    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_TRANSACTION_ID = "transactionId";
    public static final String PAYMENT_PAGE = "checkout/cybersource/";
    public static final String RESULT_PAGE = "checkout/cybersourceresult";

    public WebView cyberSourceWebView;
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cyber_source);
        unbinder = ButterKnife.bind(this);
        cyberSourceWebView.getSettings().setJavaScriptEnabled(true);
        cyberSourceWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains(RESULT_PAGE)) {
                    finishWithResult(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        cyberSourceWebView.loadUrl(CartStore.BASE_URL_new + PAYMENT_PAGE + getIntent().getIntExtra(EXTRA_ORDER_ID, 0));
    }

    public final void finishWithResult(Uri result) {
        if ("ACCEPT".equalsIgnoreCase(result.getQueryParameter("decision"))) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_TRANSACTION_ID, result.getQueryParameter("transaction_id")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
