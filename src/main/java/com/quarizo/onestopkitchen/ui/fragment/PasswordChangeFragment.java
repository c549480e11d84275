/*
 * Lets the logged-in customer change their password. ButterKnife binds the views in onCreateView,
 * and onViewCreated wires Save and the forgot-password link. changePassword checks the two
 * new-password entries locally before posting the request, and the server's answer comes back as a
 * ChangePasswordResponse handled by the EventBus subscriber onEvent. The bound views can only be
 * used between onCreateView and onDestroyView, where they are unbound.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ChangePasswordModel;
import com.quarizo.onestopkitchen.model.ChangePasswordResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;

import org.greenrobot.eventbus.Subscribe;

import unnamed.BaseFragment;

/**
 * Changes the logged-in customer's password with customer/changepass.
 */
public class PasswordChangeFragment extends BaseFragment {

    public EditText currentPasswordEditText;
    public EditText passwordEditText;
    public EditText confirmPasswordEditText;
    public Button saveButton;
    public TextView forgotPasswordTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password_change, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.my_account));
        saveButton.setOnClickListener(v -> changePassword());
        forgotPasswordTextView.setOnClickListener(v -> openFragment(new ForgotPasswordFragment()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the ButterKnife view references, so no field view may be
        // touched after this.
        unbinder.unbind();
    }

    public final void changePassword() {
        String newPassword = passwordEditText.getText().toString();
        // Only the new password is checked here: it must not be empty and must equal the
        // confirmation. For example, "abc" against "abd" shows the mismatch toast and sends
        // nothing. A whitespace-only password passes, because isEmpty does not trim. The current
        // password is not checked locally and may be sent empty.
        if (newPassword.isEmpty() || !newPassword.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(getActivity(), R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }
        ChangePasswordModel model = new ChangePasswordModel();
        model.setOldPassword(currentPasswordEditText.getText().toString());
        model.setNewPassword(newPassword);
        // The confirmation is read again from its field, and the check above guarantees it equals
        // newPassword.
        model.setConfirmNewPassword(confirmPasswordEditText.getText().toString());
        RetroClient.getApi().changePassword(model).enqueue(new CustomCB<>(getView()));
    }

    @Subscribe
    public void onEvent(ChangePasswordResponse response) {
        // Only status 200 counts as success, and it pops the back stack to return to the previous
        // screen. Any other code shows the server's error list as one formatted string and keeps
        // the form open for another try.
        if (response.getStatusCode() == 200) {
            Toast.makeText(getActivity(), R.string.password_changed, Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
    }
}
