/*
 * A cancelable dialog that runs a 60-second countdown in a circular progress bar while a number is
 * being verified. onCreate inflates the layout, looks up the bar and label, and starts the timer.
 * Each tick shows the seconds left and keeps the bar disabled. At the end the bar shows a retry
 * title, becomes clickable and sends a broadcast. A retry tap restarts the countdown and passes
 * the stored address to the listener. Pressing back cancels the timer, dismisses the dialog and
 * notifies the listener.
 */
package com.seltatra.paymentgateway.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.customView.CustomTextView;

public class CircularProgressBarLayout extends ProgressDialog {
    /**
     * Static, so it holds the most recently started countdown across all instances, and
     * onBackPressed cancels whatever this field refers to.
     */
    public static CountDownTimer countDownTimer;
    private CircularProgressBar progressBar;
    private CustomTextView tv_progress;
    private OnRetrieveClickListener onRetriveClickListener;
    private Context context;
    private int address;
    /**
     * Broadcasts action com.opt.pgRequest with an empty otp and verify set to false; it runs from
     * onFinish once the countdown has run out.
     */
    private void sendBroadCastSMS(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.opt.pgRequest");
        intent.putExtra("otp", "");
        intent.putExtra("verify", "false");
        context.sendBroadcast(intent);
    }
    public CircularProgressBarLayout(Context context, int address) {
        super(context, R.style.Circular);
        // Back is still handled, through onBackPressed, but touches outside the dialog do not
        // dismiss it.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.context = context;
        this.address = address;
    }

    private void timer(){
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                progressBar.setProgress(100);
                progressBar.setTitleSize(40f);
                progressBar.setTitle(context.getResources().getString(R.string.try_again));
                progressBar.setEnabled(true);
                // A tap restarts the countdown, whose first tick disables the bar again, and then
                // hands the constructor's address to the listener.
                progressBar.setOnClickListener(view -> {
                    timer();
                    progressBar.setSubTitle("");
                    onRetriveClickListener.onRetrieve(address);
                });
                tv_progress.setVisibility(View.INVISIBLE);
                sendBroadCastSMS(context);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so with 45000 ms left the title reads 45 and
                // progress is 60 - 45 = 15.
                progressBar.setProgress(60 - (int)millisUntilFinished / 1000);
                progressBar.setTitle(String.valueOf((int)millisUntilFinished / 1000));
                progressBar.setTitleSize(context.getResources().getDimension(R.dimen._20sdp));
                progressBar.setEnabled(false);
                tv_progress.setVisibility(View.VISIBLE);
            }
        }.start();
    }
    public void setOnRetrieveClickListener(OnRetrieveClickListener onRetriveClickListener){
        // Only the first non-null listener is kept, and later calls leave it unchanged.
        if (this.onRetriveClickListener == null) {
            this.onRetriveClickListener = onRetriveClickListener;
        }
    }
    @Override
    public void onBackPressed() {
        countDownTimer.cancel();
        this.dismiss();
        onRetriveClickListener.backKeyPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_circular_pbar_ok_pay);
        progressBar = (CircularProgressBar) findViewById(R.id.circularprogressbar1);
        tv_progress =  findViewById(R.id.tv_progress);
        tv_progress.setVisibility(View.VISIBLE);
        tv_progress.setText(context.getResources().getString(R.string.verifying_no));
        // The timer is started only after the views are looked up, because its callbacks write to
        // progressBar and tv_progress.
        timer();
        progressBar.setSubTitle("");
        progressBar.setProgress(0);
    }
    public interface OnRetrieveClickListener{
        void onRetrieve(int address);
        void backKeyPressed();
    }
}
