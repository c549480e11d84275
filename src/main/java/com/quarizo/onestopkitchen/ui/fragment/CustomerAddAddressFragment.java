/*
 * Collects an address in a form, checks the two required fields, and posts the trimmed values as
 * Address.* key/value pairs, either to add a new address or to edit an existing one. The mode
 * comes from editedAddressId(), which also chooses the screen title. onViewCreated prefills the
 * fields only from the in-memory address object. The server reply comes back through the two
 * onEvent subscribers, which share onSaved to show the outcome and, on success, leave the screen.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AddAddressResponse;
import com.quarizo.onestopkitchen.model.CustomerAddress;
import com.quarizo.onestopkitchen.model.EditAddressResponse;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.networking.BaseResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

/**
 * The address form of the address book: adds an address (customer/address/add) or, when opened
 * with one, edits it (customer/address/edit/{id}).
 */
public class CustomerAddAddressFragment extends BaseFragment {

    public EditText firstNameEditText;
    public EditText lastNameEditText;
    public EditText emailEditText;
    public EditText cityEditText;
    public EditText address1EditText;
    public EditText address2EditText;
    public EditText zipOrPostalCodeEditText;
    public EditText faxNumberEditText;
    public EditText phoneNumberEditText;
    public EditText companyEditText;
    public Button submitButton;
    public AppCompatSpinner countrySpinner;
    public AppCompatSpinner stateSpinner;
    public AppCompatSpinner citySpinner;

    /** The address being edited, or null for a new one. */
    public CustomerAddress address;

    /**
     * Argument key for the edited address's id. The id is kept in the Bundle because the address
     * field does not survive recreation of the fragment, while the arguments do.
     */
    private static final String ARG_ADDRESS_ID = "address_id";

    /**
     * Passing null opens the form in add mode; then no arguments are set, so editedAddressId()
     * returns null.
     */
    public static CustomerAddAddressFragment newInstance(CustomerAddress address) {
        CustomerAddAddressFragment fragment = new CustomerAddAddressFragment();
        fragment.address = address;
        if (address != null) {
            Bundle args = new Bundle();
            args.putString(ARG_ADDRESS_ID, address.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * Returns the id to edit, or null in add mode. The live address object is checked first, then
     * the saved argument. For example, after recreation from an edit of id "7", address is null
     * but the arguments still give "7", so save() still calls editAddress(7).
     */
    private String editedAddressId() {
        if (address != null) {
            return address.getId();
        }
        return getArguments() == null ? null : getArguments().getString(ARG_ADDRESS_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same test as save(), so the title and the request always agree on add versus
        // edit.
        getActivity().setTitle(getString(editedAddressId() == null ? R.string.add_address : R.string.edit_address));
        if (address != null) {
            firstNameEditText.setText(address.getFirstName());
            lastNameEditText.setText(address.getLastName());
            emailEditText.setText(address.getEmail());
            companyEditText.setText(address.getCompany());
            cityEditText.setText(address.getCity());
            address1EditText.setText(address.getAddress1());
            address2EditText.setText(address.getAddress2());
            zipOrPostalCodeEditText.setText(address.getZipPostalCode());
            phoneNumberEditText.setText(address.getPhoneNumber());
            faxNumberEditText.setText(address.getFaxNumber());
        }
        // All validation and the network call happen in save(); the listener only forwards the
        // click.
        submitButton.setOnClickListener(v -> save());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void save() {
        if (firstNameEditText.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), R.string.first_name_is_required, Toast.LENGTH_SHORT).show();
            return;
        }
        if (address1EditText.getText().toString().trim().isEmpty()) {
            Toast.makeText(getActivity(), R.string.please_enter_address_one, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every field is trimmed before sending, so leading and trailing spaces never reach the
        // server. The keys follow the Address.* form-field names.
        List<KeyValuePair> form = new ArrayList<>();
        form.add(new KeyValuePair("Address.FirstName", firstNameEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.LastName", lastNameEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.Email", emailEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.Company", companyEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.City", cityEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.Address1", address1EditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.Address2", address2EditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.ZipPostalCode", zipOrPostalCodeEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.PhoneNumber", phoneNumberEditText.getText().toString().trim()));
        form.add(new KeyValuePair("Address.FaxNumber", faxNumberEditText.getText().toString().trim()));
        // A null id means add; otherwise the same form goes to the edit call for that id.
        String addressId = editedAddressId();
        if (addressId == null) {
            RetroClient.getApi().addAddress(form).enqueue(new CustomCB<>(getView()));
        } else {
            // The id must be a decimal integer string; a non-numeric id makes Integer.parseInt
            // throw NumberFormatException here, before any request is queued.
            RetroClient.getApi().editAddress(Integer.parseInt(addressId), form).enqueue(new CustomCB<>(getView()));
        }
    }

    /**
     * Reply to the add call; it differs from the edit reply only in the success message passed to
     * onSaved.
     */
    @Subscribe
    public void onEvent(AddAddressResponse response) {
        onSaved(response, R.string.add_address_succefully);
    }

    @Subscribe
    public void onEvent(EditAddressResponse response) {
        onSaved(response, R.string.update_address_succefully);
    }

    /**
     * Status 200 shows the given success message and pops this form off the back stack. Any other
     * status shows the server's formatted errors and keeps the form open with its input, so the
     * user can correct it and submit again.
     */
    private void onSaved(BaseResponse response, int message) {
        if (response.getStatusCode() == 200) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            getFragmentManager().popBackStack();
        } else {
            Toast.makeText(getActivity(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
    }
}
