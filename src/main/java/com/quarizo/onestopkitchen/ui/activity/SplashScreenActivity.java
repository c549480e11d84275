package com.quarizo.onestopkitchen.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.quarizo.onestopkitchen.model.AppStartRequest;
import com.quarizo.onestopkitchen.model.AppThemeResponse;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.update.ApkDownloadWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.PreferenceService;

/**
 * The app start after the township choice: tells the server that the app started (with the push
 * id), starts the download of a newer version if the server has one, then opens MainActivity.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStartRequest request = new AppStartRequest();
        request.setSubscriptionId(PreferenceService.getInstance().getString(PreferenceService.FCM_TOKEN));
        checkForUpdate();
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

    @SuppressLint("CheckResult")
    public final void checkForUpdate() {
        RetroClient.getApi().getAppUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(update -> {
                    if (update.getVersionCode() > Api.VersionCode) {
                        WorkManager.getInstance(getApplicationContext()).enqueue(new OneTimeWorkRequest.Builder(ApkDownloadWorker.class).build());
                    }
                }, error -> {
                });
    }

    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
