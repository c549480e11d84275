/*
 * Runs the over-the-counter payment screen, where the payer picks an agent and enters name, email
 * and mobile number before a payment slip is generated. The screen opens with the 123 channel and
 * its API version already set on the shared sdk object. The agent comes from a dialog list or,
 * when exactly one agent exists, is chosen without showing the dialog. On generate, the fields are
 * checked in order, copied into sdk, checked again by validateRequest and then submitted. Cancel
 * clears the inquiry and hands control back to the activity's payment option list.
 */
package com.garrovo.my2c2psdk.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapters.AgentAdapter;
import com.garrovo.my2c2psdk.callbacks.SelectionCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.Agent;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.ArrayList;

import unnamed.TextHelper;

public class CounterFragment extends PaymentFragment implements View.OnClickListener {

    private LinearLayout rootLayout;
    private TextView titleView;
    private EditText agentInput;
    private EditText usernameInput;
    private EditText emailInput;
    private EditText mobileInput;
    private Button cancelButton;
    private Button generateButton;
    /**
     * Stays null until a list item is clicked, so a null value at generate time means no agent has
     * been chosen yet.
     */
    private Agent selectedAgent;

    /**
     * Static accessor that lets CounterAgentCallback reach the private agent field.
     */
    public static EditText getAgentInput(CounterFragment fragment) {
        return fragment.agentInput;
    }

    @Override
    public void onClick(View view) {
        // Moves focus to the root layout before any branch runs, so focus leaves whichever input
        // had it.
        rootLayout.requestFocus();
        if (view == cancelButton) {
            clearInquiry();
            ((My3DSActivity) getActivity()).showPaymentOptionListIfMultiple();
        } else if (view == agentInput) {
            showAgentPicker(false, null);
        } else if (view == generateButton) {
            String errMsg = null;
            boolean valid = false;

            // Only the first failing check sets the message and focus, for example an empty
            // username is reported before a bad email is looked at. The mobile number is never
            // checked here.
            if (selectedAgent == null) {
                errMsg = getResources().getString(R.string.my2c2pSDK_counter_empty_agent);
                agentInput.requestFocus();
            } else if (usernameInput.getText().toString().isEmpty()) {
                errMsg = getResources().getString(R.string.my2c2pSDK_counter_username_empty);
                usernameInput.requestFocus();
            } else if (SdkUtils.hasInvalidNameCharacters(usernameInput.getText().toString())) {
                errMsg = getResources().getString(R.string.my2c2pSDK_err_invalid_name);
                usernameInput.requestFocus();
            } else if (emailInput.getText().toString().isEmpty()) {
                errMsg = getResources().getString(R.string.my2c2pSDK_counter_email_empty);
                emailInput.requestFocus();
            } else if (!SdkUtils.isValidEmail(emailInput.getText().toString())) {
                errMsg = getResources().getString(R.string.my2c2pSDK_counter_email_invalid);
                emailInput.requestFocus();
            }

            if (errMsg != null) {
                DialogUtils.showToast(getActivity(), errMsg);
            } else {
                valid = true;
            }

            if (valid) {
                // The sdk fields are filled before validateRequest runs. If it fails, the
                // inherited errorMessage is shown as a toast and nothing is submitted.
                sdk.agentCode = selectedAgent.getCode();
                sdk.cardHolderName = TextHelper.getText(usernameInput);
                sdk.cardHolderEmail = TextHelper.getText(emailInput);
                sdk.mobileNo = TextHelper.getText(mobileInput);

                if (validateRequest())
                    submitPayment();
                else
                    DialogUtils.showToast(getActivity(), errorMessage);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists, so every later step sees the 123 channel and
        // this version.
        sdk.version = String.valueOf(My2c2pSDK.API_VERSION_9_4);
        sdk.paymentChannel = My2c2pSDK.PaymentChannel.ONE_TWO_THREE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my2c2p_payment_counter, container, false);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);

        titleView = (TextView) rootView.findViewById(R.id.tv_fragment_title);
        titleView.setText(getResources().getString(R.string.my2c2pSDK_payment_type_counter));

        agentInput = (EditText) rootView.findViewById(R.id.et_agent);
        usernameInput = (EditText) rootView.findViewById(R.id.et_username);
        emailInput = (EditText) rootView.findViewById(R.id.et_email);
        mobileInput = (EditText) rootView.findViewById(R.id.et_mobile_no);

        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        generateButton = (Button) rootView.findViewById(R.id.btn_generate_slip);
        cancelButton.setOnClickListener(this);
        generateButton.setOnClickListener(this);
        agentInput.setOnClickListener(this);

        // A single agent is selected automatically
        ArrayList<Agent> agents = this.merchantInfo.getOptions().getAgentList();
        // Exactly one agent triggers automatic selection, and the callback then disables the
        // field. A null list, an empty list or several agents leave the field enabled so the payer
        // opens the picker by tapping it.
        if (agents != null && agents.size() == 1) {
            showAgentPicker(true, new CounterAgentCallback(this));
        } else {
            agentInput.setEnabled(true);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops every view and the chosen agent, so these fields can be null if the fragment is
        // touched after destruction.
        rootLayout = null;
        cancelButton = null;
        generateButton = null;
        titleView = null;
        agentInput = null;
        usernameInput = null;
        emailInput = null;
        mobileInput = null;
        selectedAgent = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears leftover text in the agent field whenever no agent is held, so the field never
        // shows a name that selectedAgent does not match.
        if (agentInput != null && selectedAgent == null) agentInput.setText("");
    }

    private void showAgentPicker(boolean autoSelect, final SelectionCallback cb) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // Builds the picker from the installment option drop-list layout, with an adapter over the
        // merchant's agent list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);
        final ListView listView = (ListView) view.findViewById(R.id.list_installment_option);
        AgentAdapter adapter = new AgentAdapter(getActivity(), merchantInfo.getOptions().getAgentList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the merchant agent list directly, so the adapter
                // must keep that list's order.
                selectedAgent = merchantInfo.getOptions().getAgentList().get(position);
                agentInput.setText(selectedAgent.getName());

                dialog.dismiss();

                // cb is non-null only on the automatic path, which is the one that locks the
                // field.
                if (cb != null) cb.disableConfirm();
            }
        });
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dialog.setView(view);

        if (autoSelect) {
            try {
                // Clicks position 0 in code with a view built by the adapter, which runs the item
                // listener without ever showing the dialog. Any exception is swallowed, and in
                // that case no agent is set.
                listView.performItemClick(listView.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception e) {
            }
        } else {
            dialog.show();
        }
    }
}
