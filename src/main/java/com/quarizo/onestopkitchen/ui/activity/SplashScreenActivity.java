package com.quarizo.onestopkitchen.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quarizo.onestopkitchen.model.AppStartRequest;
import com.quarizo.onestopkitchen.model.AppThemeResponse;
import com.quarizo.onestopkitchen.networking.RetroClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.PreferenceService;

/**
 * The app start after the township choice: tells the server that the app started (with the push
 * id), then opens MainActivity.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Read by DeviceId for the device id.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        AppStartRequest request = new AppStartRequest();
        request.setSubscriptionId(PreferenceService.getInstance().getString(PreferenceService.FCM_TOKEN));
        RetroClient.getApi().initApp(request).enqueue(new Callback<AppThemeResponse>() {
            @Override
            public void onResponse(Call<AppThemeResponse> call, Response<AppThemeResponse> response) {
                openMainActivity();
            }

            @Override
            public void onFailure(Call<AppThemeResponse> call, Throwable t) {
                openMainActivity();
            }
        });
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
