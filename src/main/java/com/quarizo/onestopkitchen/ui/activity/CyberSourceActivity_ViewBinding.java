/*
 * On construction, binds the required WebView to the activity's cyberSourceWebView field; unbind
 * sets that field to null and can be called only once.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class CyberSourceActivity_ViewBinding implements Unbinder {
    public CyberSourceActivity activity;

    public CyberSourceActivity_ViewBinding(CyberSourceActivity activity, View view) {
        this.activity = activity;
        activity.cyberSourceWebView = Utils.findRequiredViewAsType(view, R.id.wv_cyber_source, "field 'cyberSourceWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        CyberSourceActivity activity = this.activity;
        // A second unbind throws, because the first call cleared the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.cyberSourceWebView = null;
    }
}
