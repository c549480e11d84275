/*
 * Sends a password recovery request for an e-mail address and shows the outcome. send checks the
 * address, then enqueues forgetPassword with a CustomCB tied to this view. onEvent, subscribed
 * through EventBus, handles the resulting ForgetResponse.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ForgetData;
import com.quarizo.onestopkitchen.model.ForgetResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AppUtils;
import unnamed.BaseFragment;

/**
 * Asks customer/passwordrecovery to send the recovery mail to the given e-mail address.
 */
public class ForgotPasswordFragment extends BaseFragment {

    public Button forgetSend;
    public EditText etForgetEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click listener is set here, after ButterKnife has bound forgetSend in onCreateView.
        forgetSend.setOnClickListener(v -> send());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void send() {
        // The address is trimmed, so spaces typed around it neither fail the check nor reach the
        // server.
        String email = etForgetEmail.getText().toString().trim();
        // An invalid address only shows a toast, and no request is made.
        if (!AppUtils.isValidEmail(email)) {
            Toast.makeText(getActivity(), R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
            return;
        }
        RetroClient.getApi().forgetPassword(new ForgetData(email)).enqueue(new CustomCB<>(getView()));
    }

    @Subscribe
    public void onEvent(ForgetResponse response) {
        // On status 200 the user is told the mail was sent and the screen is popped. Any other
        // status shows the server's errors and keeps the screen open for another try.
        if (response.getStatusCode() == 200) {
            Toast.makeText(getActivity(), R.string.password_recovery_sent, Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
    }
}
