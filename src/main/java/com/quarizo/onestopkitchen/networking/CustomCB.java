package com.quarizo.onestopkitchen.networking;

import android.content.Context;
import android.view.View;

import com.quarizo.onestopkitchen.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AppUtils;

/**
 * Delivers a response body on the default EventBus, where the screens receive it in their
 * {@code @Subscribe onEvent(...)} handlers. Built with a view, it shows the loading wheel on that
 * view until the call ends. A failed call, or a response without a body, posts nothing and shows
 * the network error toast.
 */
public class CustomCB<T> implements Callback<T> {

    private final View view;

    public CustomCB() {
        this(null);
    }

    public CustomCB(View view) {
        this.view = view;
        AppUtils.showLoading(view, true);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        AppUtils.showLoading(view, false);
        T body = response.body();
        if (body != null) {
            EventBus.getDefault().post(body);
        } else {
            AppUtils.showNetworkError(context());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        AppUtils.showLoading(view, false);
        AppUtils.showNetworkError(context());
    }

    private Context context() {
        return view != null ? view.getContext() : MyApplication.getAppContext();
    }
}
