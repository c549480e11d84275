/*
 * Collects a new customer's user name, first and last name, e-mail and gender, checks them and
 * sends them with the registration call. register checks the form and sends the request
 * asynchronously. The answer comes back as a RegistrationResponse in onEvent. On status 200,
 * onEvent confirms and leaves the screen by popping the back stack; on any other status it shows
 * the server's errors and keeps the form.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CustomerRegistrationInfo;
import com.quarizo.onestopkitchen.model.RegistrationResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;

import org.greenrobot.eventbus.Subscribe;

import unnamed.AppUtils;
import unnamed.BaseFragment;

/**
 * Registers a customer by user name with customer/register: first and last name, e-mail and
 * gender.
 */
public class RegisterFragment extends BaseFragment {

    public TextView nameTitleTextView;
    public TextView customerNameTextView;
    public TextView dateOfBirthTextView;
    public TextView emailTextView;
    public TextView genderTextView;
    public EditText customerFirstNameEditText;
    public EditText customerLastNameEditText;
    public EditText emailEditText;
    public RadioButton genderMaleRadioButton;
    public RadioButton genderFemaleRadioButton;
    public RadioGroup genderRadioGroup;
    public Button saveBtn;
    public TextView usernameTextView;
    public EditText usernameEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.login));
        // The save button is the only way a registration is sent.
        saveBtn.setOnClickListener(v -> register());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void register() {
        String firstName = customerFirstNameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        // Only the first name is required, and every check runs before any request is made.
        if (firstName.isEmpty()) {
            Toast.makeText(getActivity(), R.string.first_name_is_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty e-mail passes; only a non-empty one must be well formed.
        if (!email.isEmpty() && !AppUtils.isValidEmail(email)) {
            Toast.makeText(getActivity(), R.string.enter_valid_email, Toast.LENGTH_SHORT).show();
            return;
        }
        CustomerRegistrationInfo info = new CustomerRegistrationInfo();
        info.setFirstName(firstName);
        info.setLastName(customerLastNameEditText.getText().toString().trim());
        info.setEmail(email);
        // The user name is sent as typed after trimming, with no check, so it may be empty.
        info.setUsername(usernameEditText.getText().toString().trim());
        // "F" only when the female button is checked; otherwise "M", even when neither button is
        // selected.
        info.setGender(genderFemaleRadioButton.isChecked() ? "F" : "M");
        RetroClient.getApi().preformRegistration(info).enqueue(new CustomCB<>(getView()));
    }

    @Subscribe
    public void onEvent(RegistrationResponse response) {
        // Only status 200 counts as success; anything else shows the response's formatted errors
        // and leaves the form open for another try.
        if (response.getStatusCode() == 200) {
            Toast.makeText(getActivity(), R.string.customer_info_updated, Toast.LENGTH_LONG).show();
            // Leaves the form by going back to the previous screen on the back stack.
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
    }
}
