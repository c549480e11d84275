/*
 * Drives a billing-address screen. fetchAddresses shows the loading state and starts one of two
 * ApiBroker requests chosen by requestId, and the broker answers through the ApiCallback methods
 * with that same id. onSuccess hides loading and routes id 1 to handleAddressResponse, which hands
 * a BillingAddressResponse to the view, and id 2 to handleAddAddressResponse. Failures hide
 * loading and show an error message on the view. The context is read from the view once, in the
 * constructor, and is used only to fetch error strings.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.networking.ApiBroker;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;

import java.util.ArrayList;
import java.util.List;

public class BillingAddressPresenter implements ApiCallback {
    public AddressView view;
    public Context context;
    public static final String TAG = "";
    public ApiBroker apiBroker;

    public BillingAddressPresenter(AddressView view) {
        this.view = view;
        // The view must be non-null here because its context is read at once, whereas later
        // methods check view for null before using it.
        context = view.getActivityContext();
        apiBroker = new ApiBroker(this);
    }

    public void fetchAddresses(int requestId) {
        setLoading(true);
        // Id 1 asks for the saved addresses and id 2 sends a new one built from the view's fields;
        // any other id shows loading without starting a request.
        switch (requestId){
            case 1:
                apiBroker.getAvailableAddress(requestId);
                break;
            case 2:
                apiBroker.addAddress(requestId,buildAddressParams());
                break;
        }
    }



    /*
     Hide loading and show the error
    */
    public final void showError(String errorMsg) {
        setLoading(false);
        if (view != null) {
            view.showError(errorMsg);
        }
    }

    public final void handleAddAddressResponse(Object response) {
    }

    public final void handleAddressResponse( Object response){

        try {
            // A response of another type throws ClassCastException, which the catch turns into a
            // logged generic error message.
            BillingAddressResponse billingAddressResponse = (BillingAddressResponse) response;

            if(view!=null){
               // A null response, or one whose getNewAddress is null, counts as a failure; if the
               // view is already null nothing is shown at all.
               if(billingAddressResponse != null && billingAddressResponse.getNewAddress() != null){
                   view.onAddressesLoaded(billingAddressResponse);
               }else {
                   showError(context.getString(R.string.some_thing_went));
               }
            }
        }catch (Exception ex){
            logError(TAG,ex.getMessage());
            showError(context.getString(R.string.some_thing_went));
        }
    }

    public final List<AddressEntry> buildAddressParams() {
        // Fields go out in a fixed order: state and city come from the view's selected indexes,
        // name and address lines from its text, last name, email and company are blank, and zip,
        // phone and fax are the constant "1".
        List<AddressEntry> params = new ArrayList<>();
        params.add(new AddressEntry("value", 1));
        params.add(new AddressEntry("Address.StateProvinceId", view.getStateIndex()));
        params.add(new AddressEntry("Address.FirstName", view.getUsername() ));
        params.add(new AddressEntry("Address.LastName", "" ));
        params.add(new AddressEntry("Address.Email", "" ));
        params.add(new AddressEntry("Address.Company", "" ));
        params.add(new AddressEntry("Address.City", view.getCityIndex()));
        params.add(new AddressEntry("Address.Address1", view.getAddressOne()  ));
        params.add(new AddressEntry("Address.Address2", view.getAddressTwo() ));
        params.add(new AddressEntry("Address.ZipPostalCode", "1" ));
        params.add(new AddressEntry("Address.PhoneNumber", "1" ));
        params.add(new AddressEntry("Address.FaxNumber", "1" ));
        return params;
    }

    /*
 Logging error
 */
    public final void logError(String tag, String message) {
        AppUtils.ensureNonNull(tag, message);
    }

    /*
       set loading state
     */
    public final void setLoading(boolean isLoading) {
        if (view != null) {
            if (isLoading) {
                view.showLoading();
            } else {
                view.hideLoading();
            }
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void onSuccess(Object response, int requestId) {
        setLoading(false);
        switch (requestId) {
            case 1:
                try{
                    handleAddressResponse(response);
                } catch (Exception ex) {
                    logError(TAG, ex.getMessage());
                    showError(context.getString(R.string.some_thing_went));
                }
                break;
            case 2:
                try{
                    handleAddAddressResponse(response);
                } catch (Exception ex) {
                    logError(TAG, ex.getMessage());
                    showError(context.getString(R.string.some_thing_went));
                }
                break;
        }
    }

    @Override
    public void onErrorBody(Object errorBody, int requestId) {

    }
}
