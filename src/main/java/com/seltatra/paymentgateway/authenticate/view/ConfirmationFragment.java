/*
 * A confirmation screen whose confirmation view, when tapped, asks a PaymentPresenter to send the
 * payment request. newInstance puts the builder, login, token, password and communicator into
 * static fields, and onCreate reads them back to build the presenter. newInstance must therefore
 * run before the fragment is created, and every instance shares whatever the last call stored. The
 * host context must implement OnFragmentInteractionListener; onAttach enforces this, and onCreate
 * notifies the host.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.seltatra.paymentgateway.SeltaTraBuilder;
import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.OKLogin;
import com.seltatra.paymentgateway.authenticate.interfaces.ICommunicator;
import com.seltatra.paymentgateway.authenticate.model.LoginModel;
import com.seltatra.paymentgateway.customView.CustomTextView;

public class ConfirmationFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so these values belong to the class rather than to one fragment, and each
     * newInstance call replaces them for all instances.
     */
    public static OKLoginView okLoginView;
    public static SeltaTraBuilder builder;
    public static LoginModel loginModel;
    private static String securetoken;
    private static String password;
    private static ICommunicator iCommunicator;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public PaymentPresenter paymentPresenter;
    public OKLogin okLogin;
    private CustomTextView confirmation;
    private OnFragmentInteractionListener mListener;

    public ConfirmationFragment() {
        // Required empty public constructor
    }


    /**
     * The values go into static fields instead of the arguments Bundle. The returned fragment
     * keeps them only while the process keeps the class loaded.
     */
    public static ConfirmationFragment newInstance(SeltaTraBuilder builder, LoginModel login, OKLoginView okLoginView, String securetoken, String password, ICommunicator iCommunicator) {
        ConfirmationFragment fragment = new ConfirmationFragment();

        ConfirmationFragment.builder = builder;
        loginModel = login;
        ConfirmationFragment.okLoginView = okLoginView;
        ConfirmationFragment.securetoken = securetoken;
        ConfirmationFragment.password = password;
        ConfirmationFragment.iCommunicator = iCommunicator;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host cannot receive the interaction callback, so later
        // calls on mListener can assume it was set.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        // mListener is null after onDetach, so presses arriving after detach are ignored.
        if (mListener != null) {
            mListener.onFragmentInteraction();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
        // paymentPresenter stays null when onCreate removed the fragment for lack of a builder, so
        // the tap then does nothing.
        if (paymentPresenter != null) {
            paymentPresenter.callPaymentApi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okLogin = new OKLogin();
        // onAttach has already run and set mListener, so it is non-null here.
        mListener.onFragmentInteraction();
        if (builder == null) {
            // Recreated by the system without newInstance: the static values are gone, so this
            // screen cannot make the payment and is removed.
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        paymentPresenter = new PaymentPresenter(getActivity(), builder, loginModel, password, securetoken, iCommunicator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_confirmation_ok_pay, container, false);
        // The confirmation view is the only view wired to this fragment's onClick.
        confirmation = rootView.findViewById(R.id.confirmation);
        confirmation.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }

}
