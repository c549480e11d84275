/*
 * Contract between the new-address screen and BillingAddressPresenter. The presenter reads the
 * form through the getters, which give the state and city as index strings, and reports back
 * through the loading, error and loaded callbacks.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;

/**
 * The new-address form as BillingAddressPresenter drives it: the entered values, the loaded form
 * and the loading and error states.
 */
public interface AddressView {

    Context getActivityContext();

    void onAddressesLoaded(BillingAddressResponse response);

    String getStateIndex();

    String getCityIndex();

    String getAddressOne();

    String getAddressTwo();

    String getUsername();

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);
}
