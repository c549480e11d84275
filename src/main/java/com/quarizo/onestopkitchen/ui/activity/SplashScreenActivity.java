/*
 * Runs two server calls at once from onCreate, the app start and the update check, and counts
 * their answers in pendingAnswers. openMainActivity moves on only when the count reaches zero and
 * no download is running. A newer version code turns the screen into a progress bar fed by
 * DownloadProgressReporter events while WorkManager runs ApkDownloadWorker. A download that ends
 * without success gives the count back, so the app still opens.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.quarizo.onestopkitchen.model.AppStartRequest;
import com.quarizo.onestopkitchen.model.AppThemeResponse;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.update.ApkDownloadWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BaseActivity;
import unnamed.DownloadProgressReporter;
import unnamed.PreferenceService;

/**
 * The app start after the township choice: tells the server that the app started (with the push
 * id) and opens MainActivity, or shows the download of a newer version if the server has one.
 */
public class SplashScreenActivity extends BaseActivity {

    /**
     * Shows the update's download progress while the download runs.
     */
    public ProgressBar progressBar;

    /**
     * The answers the splash waits for before it goes on: the app start's and the update check's.
     */
    private int pendingAnswers = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStartRequest request = new AppStartRequest();
        // The stored push token goes to the server as the subscription id.
        request.setSubscriptionId(PreferenceService.getInstance().getString(PreferenceService.FCM_TOKEN));
        // The update check starts first, but the two answers may arrive in either order; the
        // counter does not depend on which comes first.
        checkForUpdate();
        RetroClient.getApi().initApp(request).enqueue(new Callback<AppThemeResponse>() {
            @Override
            public void onResponse(Call<AppThemeResponse> call, Response<AppThemeResponse> response) {
                // The response body is not read. Success and failure each count as one answer.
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
                    // Example: a server version code of 42 against a local 41 starts the download;
                    // 41 or lower skips the update path.
                    if (update.getVersionCode() > Api.VersionCode) {
                        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
                        setContentView(progressBar);
                        // Registered only on the download path, which is why onDestroy checks
                        // isRegistered before unregistering.
                        EventBus.getDefault().register(this);
                        OneTimeWorkRequest download = new OneTimeWorkRequest.Builder(ApkDownloadWorker.class)
                                .setInputData(new Data.Builder().putString(ApkDownloadWorker.APK_URL, update.getApkUrl()).build()).build();
                        WorkManager.getInstance(getApplicationContext()).enqueue(download);
                        // Observed with this activity as the lifecycle owner, so the callback
                        // stops once the activity is destroyed.
                        WorkManager.getInstance(getApplicationContext()).getWorkInfoByIdLiveData(download.getId()).observe(this, info -> {
                            // A download that ends without success goes on as if there were no update.
                            if (info != null && info.getState().isFinished() && info.getState() != WorkInfo.State.SUCCEEDED) {
                                progressBar = null;
                                // Raising the count first means the following decrement cancels it
                                // out. If the app start has already answered, 0 goes to 1 and back
                                // to 0 and MainActivity opens; if it has not, the count stays at
                                // 1, waiting for that answer.
                                pendingAnswers++;
                                openMainActivity();
                            }
                        });
                    }
                    // Reached with or without an update, because the update answer counts either
                    // way. On the update path progressBar is already set, so the count can reach
                    // zero here without opening MainActivity.
                    openMainActivity();
                }, error -> openMainActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadProgressReporter reporter) {
        progressBar.setProgress(reporter.getProgress());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Goes on once both answers came, unless a newer version's download runs: the splash then
     * stays with its progress until the install. A failed download counts as one more answer.
     */
    public final void openMainActivity() {
        // Example: the count starts at 2. The app start answer makes it 1. An update check with no
        // newer version makes it 0, and with progressBar still null, MainActivity opens and the
        // splash finishes.
        if (--pendingAnswers == 0 && progressBar == null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
