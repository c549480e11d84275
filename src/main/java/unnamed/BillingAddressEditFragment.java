/*
 * Fills the billing-address form for editing when a "billing_address" argument is passed, and
 * otherwise asks the base class to load an address. In edit mode it registers itself as the base
 * class's names listener. Once state names arrive, it selects the address's state and requests
 * that state's cities. The city response then goes to the base class onEvent, and city names
 * select the saved city. The billingAddress field ties these callbacks together and is cleared on
 * view destruction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.networking.response.CityListResponse;
import com.quarizo.onestopkitchen.ui.fragment.BaseBillingAddressFragment;

import java.util.List;
import java.util.Objects;

public class BillingAddressEditFragment extends BaseBillingAddressFragment implements BaseBillingAddressFragment.OnNamesLoadedListener {
    /**
     * The address being edited. It is null without the argument or after onDestroyView, and both
     * name callbacks then return early.
     */
    public BillingAddress billingAddress = null;

    /**
     * Hides the loading indicator first so it goes away on either branch. A non-null response goes
     * to the base onEvent, and a null one shows the server-side-issue toast.
     */
    private void onCityListLoaded(CityListResponse cityListResponse) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (cityListResponse != null) {
            onEvent(cityListResponse);
        } else {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Error branch of the city request: hides loading and shows the generic network error.
     */
    private void onCityListError(Throwable th) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());
    }

    /**
     * Selects the saved city by finding its position in the loaded names list.
     */
    @Override // com.quarizo.onestopkitchen.ui.fragment.BaseBillingAddressFragment.OnNamesLoadedListener
    public void onCityNamesLoaded(List<String> list) {
        if (list == null || this.billingAddress == null) {
            return;
        }
        if (this.citySpinner != null) {
            this.citySpinner.setSelection(list.indexOf(this.billingAddress.getCity()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // com.quarizo.onestopkitchen.ui.fragment.BaseBillingAddressFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(inflater, viewGroup, bundle);
    }

    /**
     * Clearing the address here makes any name callback that arrives after the view is gone do
     * nothing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.billingAddress != null) {
            this.billingAddress = null;
        }
    }

    /**
     * Selects the saved state by its position in the names list. It then requests cities for the
     * address's state id, with the shared schedulers applied. Results go to onCityListLoaded or
     * onCityListError. Nothing is requested when stateSpinner is null.
     */
    @Override // com.quarizo.onestopkitchen.ui.fragment.BaseBillingAddressFragment.OnNamesLoadedListener
    public void onStateNamesLoaded(List<String> list) {
        if (list == null || this.billingAddress == null) {
            return;
        }
        if (this.stateSpinner != null) {
            this.stateSpinner.setSelection(list.indexOf(this.billingAddress.getStateProvinceName()));
            this.fullName.setText(this.billingAddress.getFirstName());
            ApiRepository.Companion.getInstance().getCityList(this.billingAddress.getStateProvinceId()).compose(SchedulerProvider.Companion.applySchedulers())
                    .subscribe(response -> onCityListLoaded(response), throwable -> onCityListError(throwable));
        }
    }

    /**
     * The title defaults to add-address and switches to edit-address only when the argument holds
     * an address.
     */
    @Override // com.quarizo.onestopkitchen.ui.fragment.BaseBillingAddressFragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((FragmentActivity) Objects.requireNonNull(getActivity())).setTitle(getString(R.string.add_address));
        if (getArguments() != null && getArguments().getSerializable("billing_address") != null) {
            getActivity().setTitle(getActivity().getString(R.string.edit_address));
            getArguments().getBoolean("IS_COME_FROM_CART", false);
            // The listener is set only in edit mode, before billingAddress is assigned from the
            // same argument.
            BaseBillingAddressFragment.setListener(this);
            this.billingAddress = (BillingAddress) getArguments().getSerializable("billing_address");
            if (this.billingAddress != null) {
                this.addressId = this.billingAddress.getId();
                this.fullName.setText(toTextOrEmpty(this.billingAddress.getFirstName()));
                this.addressOne.setText(toTextOrEmpty(this.billingAddress.getAddress1()));
                setPhoneNumber(toTextOrEmpty(this.billingAddress.getPhoneNumber()));
                // An absent or empty country id on the address falls back to "60".
                String numberId = !toTextOrEmpty(this.billingAddress.getCountryId()).isEmpty() ? this.billingAddress.getCountryId() : "60";
                this.countryId = numberId;
                this.addressTwo.setText(toTextOrEmpty(this.billingAddress.getAddress2()));
                this.etHouseNumber.setText(toTextOrEmpty(this.billingAddress.getHouseNo()));
                this.etRoomNumber.setText(AppUtils.toSafeString(this.billingAddress.getRoomNo()));
                this.etFloorNumber.setText(AppUtils.toSafeString(this.billingAddress.getFloorNo()));
                // A true lift option hides the rope section. False shows the rope spinner and
                // selects the saved rope colour by its index in ropeColors.
                if (this.billingAddress.getIsLiftOption().booleanValue()) {
                    this.rbYes.setChecked(true);
                    this.linRopes.setVisibility(View.GONE);
                } else {
                    this.rbNo.setChecked(true);
                    this.linRopes.setVisibility(View.VISIBLE);
                    this.spinnerRope.setVisibility(View.VISIBLE);
                    this.spinnerRope.setSelection(this.ropeColors.indexOf(this.billingAddress.getRopeColor()));
                }
            }
        } else {
            // Without an address argument, the base class loads one instead of prefilling.
            loadBillingAddress();
        }
        // Runs in both modes after billingAddress is set, so onStateNamesLoaded can read it when
        // the states arrive.
        loadStates();
    }

    /**
     * Delegates to AppUtils.toSafeString so that every form field gets a string from a possibly
     * null value.
     */
    public final String toTextOrEmpty(Object obj) {
        return AppUtils.toSafeString(obj);
    }
}
