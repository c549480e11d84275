/*
 * Handles the secure pay reply: the loader is destroyed first, then the reply's raw string is
 * handed to the fragment's submitPaymentXml. A reply without raw finishes the activity with code
 * 501, as do connection errors and any other exception.
 */
package com.garrovo.my2c2psdk.ui;

import android.content.Context;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.connections.ApiConnection;
import com.garrovo.my2c2psdk.cores.My3DSActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

public class SecurePayCallback
        extends ApiConnection.JsonLoaderCallback
{
    public final PaymentFragment fragment;

    public SecurePayCallback(PaymentFragment fragment, Context context, Map params, String url, boolean showProgress)
    {
        super(context, params, url, showProgress);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiConnection connection, JSONObject json)
    {
        // Destroying the loader before the work keeps it from redelivering this reply;
        // PaymentResponseCallback does this in onLoadFinished instead.
        LoaderManager loaderManager = LoaderManager.getInstance(fragment.getActivity());
        int id = connection.getId();
        loaderManager.destroyLoader(id);
        try
        {
            String raw = json.getString("raw");
            fragment.submitPaymentXml(raw);
            return;
        }
        catch (JSONException jsonException)
        {
            ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", "Invalid securePay json", null);
            jsonException.printStackTrace();
            return;
        }
        catch (Exception e)
        {
            ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", e.getMessage(), null);
        }
    }

    @Override
    public void onError(ApiConnection connection, JSONObject json)
    {
        String message = fragment.getResources().getString(R.string.my2c2pSDK_err_connection);
        ((My3DSActivity)fragment.getActivity()).finishWithResponse("501", message, json);
    }

    /**
     * Only delegates to the base class, since on the response path the loader was already
     * destroyed in onResponse.
     */
    public void onLoadFinished(Loader loader, Object result)
    {
        super.handleResult(loader, (JSONObject)result);
    }
}
