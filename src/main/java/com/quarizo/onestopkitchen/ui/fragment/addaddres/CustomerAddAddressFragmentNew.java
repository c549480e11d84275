/*
 * Shows an add-address form whose country and state spinners are filled from a billing-address
 * presenter, then validates the form and asks the presenter to submit it. Once the view exists,
 * the fragment creates the presenter, requests the first load with fetchAddresses(1) and registers
 * itself as a global-layout listener on the root view's observer. The presenter calls back through
 * the AddressView methods: onAddressesLoaded fills the spinners, and the getters hand over the
 * form values as strings. The layout listener hides the submit button while the on-screen keyboard
 * takes up more than 15% of the root view's height, and shows it again 100 ms after the keyboard
 * closes.
 */
package com.quarizo.onestopkitchen.ui.fragment.addaddres;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.quarizo.onestopkitchen.model.AvailableCountry;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import java.util.ArrayList;

import unnamed.AddressView;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BillingAddressPresenter;
import unnamed.DialogUtils2;

public class CustomerAddAddressFragmentNew extends BaseFragment
        implements ViewTreeObserver.OnGlobalLayoutListener, AddressView {

    /**
     * Created anew on each initialize call; fetchAddresses is called with 1 when the form opens
     * and with 2 only after validation passes.
     */
    public BillingAddressPresenter presenter;
    public ViewTreeObserver viewTreeObserver;

    @BindView(R.id.rel_root)
    public RelativeLayout relRoot;
    @BindView(R.id.username)
    public EditText username;
    @BindView(R.id.spinner_country)
    public MaterialSpinner spinnerCountry;
    @BindView(R.id.spinner_state)
    public MaterialSpinner spinnerState;
    @BindView(R.id.spinner_city)
    public MaterialSpinner spinnerCity;
    @BindView(R.id.lin_enter_city)
    public LinearLayout linEnterCity;
    @BindView(R.id.edt_address_one)
    public EditText edtAddressOne;
    @BindView(R.id.edt_address_two)
    public EditText edtAddressTwo;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Both this and context are set in initialize, so the click handler, the validation and the
     * AddressView methods depend on onViewCreated having run.
     */
    public MainActivity activity;

    public Context context;

    /**
     * The edit-field text goes through AppUtils.toSafeString here before the emptiness checks and
     * the getters use it.
     */
    public static String safeString(Object value) {
        return AppUtils.toSafeString(value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_customer_add_address_new,
                container, false);
        // This must happen before onViewCreated, because initialize reads relRoot to reach its
        // observer.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer captured in initialize may no longer be alive by now, and the view is
        // already off the window, so removal goes through the window's observer, where the listener
        // ends up; a failed removal is only logged and teardown continues.
        try {
            if (activity != null) {
                activity.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.hideKeyboard();
    }

    @Override
    public void onGlobalLayout() {
        try {
            Rect r = new Rect();
            relRoot.getWindowVisibleDisplayFrame(r);
            // The height of the topmost view in the hierarchy is used as the full screen height.
            int screenHeight = relRoot.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;

            // With a root height of 2000 px the threshold is 300 px; a visible frame ending at
            // 1200 gives keypadHeight 800, so the button is hidden, while one ending at 1900 gives
            // 100, which is treated as system bars, so the button returns.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                btnSubmit.setVisibility(View.GONE);
            } else {
                // The show is posted 100 ms later on this thread's Handler instead of being
                // applied at once, and each layout pass without the keyboard posts another one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                }, 100L);
            }
        } catch (Exception e) {
            // An exception here, such as a NullPointerException from a view field already nulled
            // by unbind, is printed and the layout pass goes on.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the submit button is bound to this handler, so the id check matches each click that
        // reaches it.
        if (view.getId() == R.id.btn_submit) {
            submitAddress();
        }
    }

    /**
     * Must run after ButterKnife.bind, because relRoot has to be bound before its observer is
     * taken.
     */
    public final void initialize() {
        activity = (MainActivity) getActivity();
        context = getContext();
        presenter = new BillingAddressPresenter(this);
        presenter.fetchAddresses(1);
        viewTreeObserver = relRoot.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    /**
     * Builds plain text lists from the response's new-address section and skips entries whose text
     * is null or empty, so spinner positions can differ from positions in the response. For
     * example, states "", "A", "B" give the items "A", "B", and index 0 then means "A", not the
     * first response entry. The city spinner is not filled here.
     */
    public final void populateSpinners(BillingAddressResponse response) {
        ArrayList<String> spStates = new ArrayList<>(0);
        for (AvailableCountry availableCountry : response.getNewAddress().getAvailableStates()) {
            if (availableCountry.getText() != null && !availableCountry.getText().isEmpty()) {
                spStates.add(availableCountry.getText());
            }
        }
        spinnerState.setItems(spStates);

        ArrayList<String> spCountries = new ArrayList<>(0);
        for (AvailableCountry availableCountry : response.getNewAddress().getAvailableCountries()) {
            if (availableCountry.getText() != null && !availableCountry.getText().isEmpty()) {
                spCountries.add(availableCountry.getText());
            }
        }
        spinnerCountry.setItems(spCountries);
    }

    /**
     * fetchAddresses(2) is sent only when validateInputs returns true, and a failed check has
     * already shown its own message.
     */
    public final void submitAddress() {
        if (validateInputs()) {
            presenter.fetchAddresses(2);
        }
    }

    /**
     * Checks stop at the first failure, so only one message shows at a time. An empty country or
     * state list counts as no selection.
     */
    public final boolean validateInputs() {
        if (safeString(username.getText().toString()).isEmpty()) {
            activity.showMessage(getString(R.string.please_enter_name));
            return false;
        } else if (spinnerCountry.getItems() == null || spinnerCountry.getItems().isEmpty()) {
            activity.showMessage(getString(R.string.please_select_country));
            return false;
        } else if (spinnerState.getItems() == null || spinnerState.getItems().isEmpty()) {
            activity.showMessage(getString(R.string.please_select_state));
            return false;
        } else if (spinnerCity.getSelectedIndex() == 0) {
            activity.showMessage(getString(R.string.please_select_city));
            return false;
        } else if (safeString(edtAddressOne.getText().toString()).isEmpty()) {
            activity.showMessage(getString(R.string.please_enter_address_one));
            return false;
        }

        return true;
    }

    @Override
    public void onAddressesLoaded(BillingAddressResponse response) {
        populateSpinners(response);
    }

    @Override
    public String getStateIndex() {
        // The index is a position in the filtered list built by populateSpinners, sent as a
        // decimal string, so the third state shown gives "2".
        return String.valueOf(spinnerState.getSelectedIndex());
    }

    @Override
    public String getCityIndex() {
        return String.valueOf(spinnerCity.getSelectedIndex());
    }

    @Override
    public String getAddressOne() {
        return safeString(edtAddressOne.getText().toString());
    }

    @Override
    public String getAddressTwo() {
        return safeString(edtAddressTwo.getText().toString());
    }

    @Override
    public String getUsername() {
        return safeString(username.getText().toString());
    }

    @Override
    public void showLoading() {
        // Shows the progress dialog with an empty message, using the context saved in initialize.
        DialogUtils2.showProgress(context, true, "");
    }

    @Override
    public void hideLoading() {
        DialogUtils2.hideProgress();
    }

    @Override
    public void showError(String errorMessage) {
    }

    @Override
    public Context getActivityContext() {
        return context;
    }
}
