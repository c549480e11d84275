/*
 * Runs one form-encoded POST on a loader thread and returns the parsed JSON reply, while
 * JsonLoaderCallback creates the loader and routes its outcome. onCreateLoader can show a progress
 * dialog, and it builds an ApiConnection from the callback's params and url. The loader caches
 * what it delivers, so a restart re-sends that value without a second request. A subclass passes
 * the result to handleResult, which closes the dialog and then calls either onResponse or onError.
 */
package com.garrovo.my2c2psdk.connections;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.garrovo.my2c2psdk.utils.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loader that POSTs form parameters to a payment server address and yields its JSON reply, or
 * null when the call fails.
 */
public class ApiConnection extends AsyncTaskLoader<Object> {

    private final Map<String, String> params;
    private final String url;
    /**
     * The last delivered value, kept so that onStartLoading can send it again.
     */
    private Object result;
    private boolean delivered;

    public ApiConnection(Context context, Map<String, String> params, String url) {
        super(context);
        this.params = params;
        this.url = url;
    }

    @Override
    protected void onStartLoading() {
        // After a result has gone out, a restart sends the cached value again instead of posting
        // again. A cached null is re-sent too, because the check is on delivered, not on result.
        if (delivered) {
            deliverResult(result);
        } else {
            forceLoad();
        }
    }

    @Override
    public void deliverResult(Object data) {
        // The value is recorded before it is passed on, so the cache always matches what the
        // callbacks received.
        result = data;
        delivered = true;
        super.deliverResult(data);
    }

    @Override
    public Object loadInBackground() {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            // Builds key=value pairs joined by '&', with both sides URL-encoded. A null value
            // becomes an empty string, so {a=1, b=null} gives a=1&b=. Pairs follow the map's
            // iteration order.
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() != null ? param.getValue() : "", "UTF-8"));
            }

            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // Integer division keeps only the status class. 200 and 204 give 2 and go on, while
            // 302 and 500 give 3 and 5 and return null, the same value as any failure.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                reply.write(buffer, 0, count);
            }
            in.close();
            // A reply that is not a JSON object throws here, and the catch turns that into null as
            // well.
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // This runs on every path, including the early null return, and is skipped only if the
            // exception came before a connection was opened.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Loader callbacks of one server call. Subclasses hand the loaded result to handleResult from
     * onLoadFinished; it calls onResponse with the reply, or onError when the call failed.
     */
    public abstract static class JsonLoaderCallback implements LoaderManager.LoaderCallbacks<Object> {

        private final Context context;
        private final Map<String, String> params;
        private final String url;
        private final boolean showProgress;
        private ProgressDialog progressDialog;

        public JsonLoaderCallback(Context context, Map<String, String> params, String url, boolean showProgress) {
            this.context = context;
            this.params = params;
            this.url = url;
            this.showProgress = showProgress;
        }

        @Override
        public Loader<Object> onCreateLoader(int id, Bundle args) {
            // The dialog is shown only for an Activity that is not finishing; otherwise
            // progressDialog stays null and handleResult has nothing to dismiss.
            if (showProgress && context instanceof Activity && !((Activity) context).isFinishing()) {
                progressDialog = DialogUtils.getProgressDialog((Activity) context);
                progressDialog.show();
            }
            return new ApiConnection(context, params, url);
        }

        /**
         * The loader is cast to ApiConnection, so it must be the one built by onCreateLoader. A
         * null json, which is how the loader reports every failure, goes to onError with null as
         * the reply.
         */
        public void handleResult(Loader loader, JSONObject json) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (json == null) {
                onError((ApiConnection) loader, null);
            } else {
                onResponse((ApiConnection) loader, json);
            }
        }

        @Override
        public void onLoaderReset(Loader<Object> loader) {
        }

        public abstract void onResponse(ApiConnection connection, JSONObject json);

        public abstract void onError(ApiConnection connection, JSONObject json);
    }
}
