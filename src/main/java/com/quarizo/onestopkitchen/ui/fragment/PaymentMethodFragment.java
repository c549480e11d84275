/*
 * Lists the checkout payment methods from the server and saves the one the user picks before
 * opening order confirmation. onViewCreated builds the adapter, requests the methods, wires the
 * continue button and builds the progress dialog. The retrieval result arrives in an EventBus
 * subscriber, and bindPaymentMethods turns it into adapter items and stores gateway settings in
 * PaymentConfig.Companion. A pick comes back through onPaymentSelected to savePaymentMethod. The
 * save subscriber either opens ConfirmOrderFragment or shows the first error and reloads the list.
 * paymentMethodName links the pick, the continue button and the save result.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.PaymentMethod;
import com.quarizo.onestopkitchen.mvp.ui.cashin.NearByOk$ServiceFragment;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.postrequest.ValuePost;
import com.quarizo.onestopkitchen.networking.response.PaymentMethodRetrievalResponse;
import com.quarizo.onestopkitchen.networking.response.PaymentMethodSaveResponse;
import com.quarizo.onestopkitchen.ui.fragment.paymenttypes.PaymentTypesAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import unnamed.PaymentConfig;
import unnamed.PaymentMethodItem;
import org.greenrobot.eventbus.Subscribe;

public class PaymentMethodFragment extends BaseFragment implements View.OnClickListener ,PaymentTypesAdapter.PaymentSelectionListener{
    /**
     * Filled by ButterKnife in onCreateView, so it is null until then.
     */
    @BindView(R.id.rv_payment_types)
    public RecyclerView rv_payment_types;
    public PaymentTypesAdapter adapter;
    /**
     * Rebuilt from scratch on each successful retrieval; null before the first one.
     */
    public List<PaymentMethodItem> paymentMethods;
    @BindView(R.id.txt_nearby_service)
    public CustomTextView txt_nearby_service;
    @BindView(R.id.btn_continue)
    public CustomTextView continueBtn;

    /**
     * Non-cancelable progress dialog kept up while a save request is pending.
     */
    public Dialog dialog;
    /**
     * savePaymentMethod calls dialog.show() without a null check, so this must run first, as
     * onViewCreated does.
     */
    public final void initDialog() {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.alter_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
    }

    /**
     * Works before initDialog has run and when the dialog is already hidden, and any exception
     * from dismiss is dropped.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }catch (Exception e){}
    }
    public final void setupAdapter() {
        // Passing this fragment as the listener routes user picks back into onPaymentSelected.
        adapter = new PaymentTypesAdapter(this,getActivity());
        rv_payment_types.setAdapter(adapter);
    }

    /**
     * Resends the last bound list so the rows are rebuilt after a failed save. It does nothing if
     * no list has been bound or the list is empty.
     */
    public void reloadPaymentTypes()
    {
        if(paymentMethods!=null&&paymentMethods.size()>0) {
            if (adapter != null)
                adapter.loadData(paymentMethods);
        }
    }
    /**
     * Empty until the first pick, then holds the latest pick for onClick and the save subscriber.
     */
    public String paymentMethodName="";
    public void savePaymentMethod(String paymentType,String selectedCardType){
        dialog.show();
        paymentMethodName=paymentType;
        // Selection stays disabled until the request fails offline here; the save subscriber also
        // disables it.
        adapter.setSelectionEnabled(false);
        DeviceInformation deviceInformation = new DeviceInformation();
        // Offline: the dialog closes and selection is re-enabled, and nothing is sent.
        if (deviceInformation.getDeviceInfo().getCheckInterNet()) {
            if (!paymentMethodName.isEmpty()) {
                ValuePost valuePost = new ValuePost();
                valuePost.setVersionCode(19);
                valuePost.setPaymentMethod(paymentMethodName);
                valuePost.setSubPaymetnType(selectedCardType);
                // Stored on ConfirmOrderFragment before the request, so it holds this subtype
                // whatever the save result is.
                ConfirmOrderFragment.selectedCardType = selectedCardType;

                // Asynchronous; the result is handled in onEvent(PaymentMethodSaveResponse).
                RetroClient.getApi().saveCheckoutPaymentMethod(valuePost).enqueue(new CustomCB<>(getView()));
            }
        } else {
            dismissDialog();
            adapter.setSelectionEnabled(true);
        }

    }

    /**
     * Yes closes the prompt and saves. No closes it and redraws every row, leaving
     * paymentMethodName unchanged.
     */
    public void showTwoC2PDialog(String paymentType,String selectedPaymentName){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("2c2p");
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.twoctwop));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                savePaymentMethod(paymentType, selectedPaymentName);
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        builder.show();
    }

    @Override
    public void onPaymentSelected(String paymentType,String selectedPaymentName) {
        // The match ignores case, so "payments.2c2p" also goes through the confirmation prompt.
        if(paymentType.equalsIgnoreCase("Payments.2C2P")){
            showTwoC2PDialog(paymentType,selectedPaymentName);
        }else{
            savePaymentMethod(paymentType,selectedPaymentName);
        }
    }

    @Override
    public void onClick(View v) {
        DeviceInformation deviceInformation = new DeviceInformation();
        if (deviceInformation.getDeviceInfo().getCheckInterNet()) {
            if (!paymentMethodName.isEmpty()) {
                ValuePost valuePost = new ValuePost();
                valuePost.setVersionCode(19);
                valuePost.setPaymentMethod(paymentMethodName);
                valuePost.setSubPaymetnType("");

                RetroClient.getApi().saveCheckoutPaymentMethod(valuePost).enqueue(new CustomCB<>(getView()));
                // Clearing the listener stops repeat taps from sending again until the save
                // subscriber reattaches it.
                continueBtn.setOnClickListener(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shipping_method, container, false);
        // The @BindView fields are null before this bind.
        unbinder = ButterKnife.bind(this, rootView);
        ((FragmentActivity) getActivity()).setTitle(getString(R.string.payment));
        return rootView;
    }

    @Subscribe
    public void onEvent(PaymentMethodRetrievalResponse paymentMethodRetrievalResponse) {
        if (paymentMethodRetrievalResponse != null && paymentMethodRetrievalResponse.getPaymentMethods() != null && paymentMethodRetrievalResponse.getPaymentMethods().size() > 0) {
            bindPaymentMethods(paymentMethodRetrievalResponse.getPaymentMethods());
        } else {
           txt_nearby_service.setVisibility(View.VISIBLE);
           txt_nearby_service.setText(getString(R.string.no_records));
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ((FragmentActivity) getActivity()).setTitle(getString(R.string.payment));
        // Hidden until a retrieval either has an OK Dollar entry or comes back empty.
        txt_nearby_service.setVisibility(View.GONE);

        // The adapter must exist before the retrieval result reaches bindPaymentMethods, which
        // calls adapter.loadData.
        setupAdapter();
        fetchPaymentMethods();
        continueBtn.setOnClickListener(this);
        initDialog();
    }

    /**
     * Maps server names case-insensitively. "2C2P" becomes an item with subtypes and custom
     * properties, "OK Dollar" also turns on the nearby-service link, and "COD" or "Cash On
     * Delivery (COD)" gets the COD label. Any other name is kept as it is. The system name is
     * copied unchanged in all cases.
     */
    public final void bindPaymentMethods(List<PaymentMethod> paymentMethodList) {
        paymentMethods = new ArrayList<>();
        boolean isSeltaTraPresent=false;
        for (PaymentMethod method : paymentMethodList) {
            PaymentMethodItem paymentMethodItem = new PaymentMethodItem();

                if (method.getName().equalsIgnoreCase("2C2P")) {
                    paymentMethodItem.setName(getString(R.string.select_payment_type) );
                    paymentMethodItem.setHasSubTypes(true);
                    paymentMethodItem.setCustomProperties(method.getCustomProperties());
                    paymentMethodItem.setSubPaymentMethodNames(method.getSubPaymentMethodNames());
                } else if (method.getName().equalsIgnoreCase("OK Dollar")) {
                    paymentMethodItem.setName(getString(R.string.select_seltatra_payment));
                    isSeltaTraPresent=true;
                } else if (method.getName().equalsIgnoreCase("Cash On Delivery (COD)") || method.getName().equalsIgnoreCase("COD")) {
                    paymentMethodItem.setName(getString(R.string.payment_cod));
                } else {
                    paymentMethodItem.setName(method.getName());
                }
            // Gateway settings delivered with a payment method; a method without them keeps
            // those of an earlier one
            PaymentConfig.Companion paymentConfig = PaymentConfig.Companion;
            // PaymentConfig.Companion is shared, so for each setting the last method in list order
            // that carries it wins. For example, A with a key followed by B without one leaves A's
            // key.
            if (method.getAPI_KEY() != null) paymentConfig.setApiKey(method.getAPI_KEY());
            if (method.getIV_VALUE() != null) paymentConfig.setIvValue(method.getIV_VALUE());
            if (method.getPAYMENT_URL() != null) paymentConfig.setPaymentUrl(method.getPAYMENT_URL());
            if (method.getSECRET_KEY() != null) paymentConfig.setSecretKey(method.getSECRET_KEY());
                paymentMethodItem.setSystemName( method.getPaymentMethodSystemName());
                paymentMethods.add(paymentMethodItem);

        }
        // Replaces the adapter's contents with the new list on every retrieval.
        adapter.loadData(paymentMethods);
        // The underline is added to the existing paint flags, and the tap opens the nearby-service
        // screen.
        if(isSeltaTraPresent) {
            txt_nearby_service.setVisibility(View.VISIBLE);
            txt_nearby_service.setPaintFlags(txt_nearby_service.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txt_nearby_service.setText(getString(R.string.near_by_service));
            txt_nearby_service.setOnClickListener(view -> openNearByService(view));
        }

    }
    /**
     * Replaces the container content and adds the change to the back stack, so Back returns here.
     * Offline taps do nothing.
     */
    private void openNearByService(View view) {
        DeviceInformation deviceInformation = new DeviceInformation();

        if (deviceInformation.getDeviceInfo().getCheckInterNet()) {
            if(getFragmentManager()!=null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                fragmentTransaction.replace(R.id.container, new NearByOk$ServiceFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        }
    }

    public final void fetchPaymentMethods() {
        // Nothing is shown until the retrieval subscriber runs.
        RetroClient.getApi().getPaymentMethod().enqueue(new CustomCB<>(getView()));
    }

    @Subscribe
    public void onEvent(PaymentMethodSaveResponse paymentMethodSaveResponse) {
        dismissDialog();
        if(adapter!=null)
        adapter.setSelectionEnabled(false);
        // Only status 200 counts as success; every other code goes to the error branch.
        if (paymentMethodSaveResponse.getStatusCode() == 200) {
            continueBtn.setOnClickListener(this);
            // Static field read by ConfirmOrderFragment for the chosen method.
            ConfirmOrderFragment.selectedPaymentMethod=paymentMethodName;
            if(getFragmentManager()!=null) {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
                // Add rather than replace keeps this fragment under the confirmation screen, and
                // the back-stack entry lets Back remove it.
                fragmentTransaction.add(R.id.container, new ConfirmOrderFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            continueBtn.setOnClickListener(this);
            // Only the first message is shown, and only if the error list is non-null and
            // non-empty.
            if (paymentMethodSaveResponse.getErrorList() != null&&paymentMethodSaveResponse.getErrorList().length>0) {
                Toast.makeText(getActivity(), paymentMethodSaveResponse.getErrorList()[0], Toast.LENGTH_SHORT).show();

            }
            // Rebuilds the rows from the last retrieved list so the user can pick again.
            reloadPaymentTypes();
        }
    }
}
