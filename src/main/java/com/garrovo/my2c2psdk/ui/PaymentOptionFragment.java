/*
 * Lists the payment options that My3DSActivity loaded and opens the form of the chosen one on top
 * of the activity. One list, paymentTypes, backs both the ListView adapter and the tap handler, so
 * it is only ever changed in place. Options can arrive before the view exists, in onCreate or
 * through updatePaymentTypes, and the adapter picks them up once onCreateView builds it. Opening
 * an option builds a Bundle from the activity's sdk and the option title, picks a fragment by
 * option kind, and asks the activity to slide it in.
 */
package com.garrovo.my2c2psdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.MerchantPaymentOption;
import com.garrovo.my2c2psdk.model.PaymentTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of payment options of My3DSActivity; a tap opens the form of that option.
 */
public class PaymentOptionFragment extends Fragment {

    /**
     * This list is owned here and wrapped directly by the adapter. It is cleared and refilled
     * rather than replaced, so the adapter and the tap positions always see the same entries.
     */
    private final ArrayList<PaymentTypeInfo> paymentTypes = new ArrayList<>();
    /**
     * Null before onCreateView and after onDestroyView, so every use checks it first.
     */
    private ArrayAdapter<PaymentTypeInfo> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a fragment shown again takes the options already loaded
        MerchantPaymentOption paymentOption = ((My3DSActivity) getActivity()).getPaymentOption();
        // With no option loaded yet, the list stays empty until showPaymentOptions fills it.
        if (paymentOption != null) {
            paymentTypes.addAll(paymentOption.getPaymentOptionList());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my2c2p_payment_option, container, false);
        ListView listView = (ListView) rootView.findViewById(R.id.list_payment_option);
        // ArrayAdapter with simple_list_item_1 shows each PaymentTypeInfo's toString() as the row
        // text.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, paymentTypes);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes paymentTypes, the same list the adapter shows, so a row and its
                // option always match.
                openPaymentType(paymentTypes.get(position));
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops the adapter tied to the destroyed view; updatePaymentTypes then updates only the
        // list until a new view is built.
        adapter = null;
        super.onDestroyView();
    }

    /**
     * Shows the options once the merchant details are loaded.
     */
    public void showPaymentOptions(List<PaymentTypeInfo> paymentOptionList, boolean openIfSingle) {
        // getActivity() is null while the fragment is detached. The options are still stored, but
        // the progress indicator is left alone.
        if (getActivity() != null) {
            ((My3DSActivity) getActivity()).setProcessingVisibility(View.GONE);
        }
        // The copy matters when the caller passes paymentTypes itself: clear() would empty it
        // before addAll, leaving no options.
        updatePaymentTypes(new ArrayList<>(paymentOptionList), openIfSingle);
    }

    /**
     * Replaces the listed options; with openIfSingle, a single option is opened at once.
     */
    public void updatePaymentTypes(ArrayList<PaymentTypeInfo> types, boolean openIfSingle) {
        paymentTypes.clear();
        paymentTypes.addAll(types);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A single option skips the list. For example, a list holding only BANK opens
        // BankPaymentFragment at once.
        if (openIfSingle && paymentTypes.size() == 1) {
            openPaymentType(paymentTypes.get(0));
        }
    }

    private void openPaymentType(PaymentTypeInfo paymentType) {
        My3DSActivity activity = (My3DSActivity) getActivity();
        // A detached fragment has no activity to show the form in, so the tap is ignored.
        if (activity == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // the activity's request carries what the merchant details added (Samsung Pay service ID,
        // promotion)
        bundle.putParcelable("My2c2pSDK", My3DSActivity.getSdk(activity));
        bundle.putString("PaymentTypeTitle", paymentType.getTitle());

        Fragment fragment;
        // Any option not named below, including new kinds, opens the card form.
        switch (paymentType.getOption()) {
            case OVER_THE_COUNTER:
                fragment = new CounterFragment();
                break;
            case BANK:
                fragment = new BankPaymentFragment();
                break;
            case SAMSUNG_PAY:
                fragment = new MobilePaymentFragment();
                // This puts the channel in the arguments, so MobilePaymentFragment sets
                // SAMSUNG_PAY on its sdk.
                bundle.putSerializable("PaymentChannel", My2c2pSDK.PaymentChannel.SAMSUNG_PAY);
                break;
            default:
                fragment = new CardPaymentFragment();
                break;
        }
        fragment.setArguments(bundle);
        activity.showFragmentSlideRight(fragment);
    }
}
