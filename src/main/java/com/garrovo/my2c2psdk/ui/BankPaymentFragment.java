/*
 * Collects a bank agent, one of its channels, a name, an email and a mobile number, copies them
 * into the shared sdk request and submits it through the inherited validateRequest and
 * submitPayment. Every pick goes through showBankDialog or showChannelDialog, which list the
 * choices in an AlertDialog or, when told to auto-select, click the first row without showing
 * anything. Choosing a bank clears the chosen channel and then calls autoSelectChannel, so a bank
 * with a single channel fills and locks the payment method field. The static accessors let the
 * locker callbacks and the anonymous listeners reach the private fields.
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
import android.widget.Toast;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.adapters.AgentBankAdapter;
import com.garrovo.my2c2psdk.adapters.ChannelAdapter;
import com.garrovo.my2c2psdk.interfaces.SelectionCallback;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.model.Bank;
import com.garrovo.my2c2psdk.model.Channels;
import com.garrovo.my2c2psdk.utils.DialogUtils;
import com.garrovo.my2c2psdk.utils.SdkUtils;

import java.util.ArrayList;

import unnamed.TextHelper;

public class BankPaymentFragment extends PaymentFragment implements View.OnClickListener {
    private Button cancelButton;
    private Button generateSlipButton;
    private EditText paymentMethodField;
    private EditText bankField;
    private EditText usernameField;
    private EditText emailField;
    private EditText mobileNoField;

    private TextView titleView;
    private LinearLayout rootLayout;
    /**
     * Selected bank agent; null means none is chosen, which onStart, the slip checks and
     * showChannelDialog all rely on.
     */
    private Bank bank;
    /**
     * Selected channel of the chosen bank; it is reset to null whenever a bank is picked, so a
     * channel of a different bank never stays chosen.
     */
    private Channels channels;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Set on create, before any view exists, so the request carries this version and channel
        // whatever the form later holds.
        this.sdk.version = String.valueOf(My2c2pSDK.API_VERSION_9_4);
        this.sdk.paymentChannel = My2c2pSDK.PaymentChannel.ONE_TWO_THREE;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LayoutInflater localInflater = inflater;
        ViewGroup localRoot = (ViewGroup) localInflater.inflate(R.layout.fragment_my2c2p_payment_bank, container, false);
        this.rootLayout = (LinearLayout) localRoot.findViewById(R.id.ll_root);

        this.cancelButton = (Button) localRoot.findViewById(R.id.btn_cancel);
        this.generateSlipButton = (Button) localRoot.findViewById(R.id.btn_generate_slip);
        this.bankField = (EditText) localRoot.findViewById(R.id.et_bank);
        this.paymentMethodField = (EditText) localRoot.findViewById(R.id.et_payment_method);
        this.usernameField = (EditText) localRoot.findViewById(R.id.et_username);
        this.emailField = (EditText) localRoot.findViewById(R.id.et_email);
        this.mobileNoField = (EditText) localRoot.findViewById(R.id.et_mobile_no);

        this.titleView = (TextView) localRoot.findViewById(R.id.tv_fragment_title);
        this.titleView.setText(getResources().getString(R.string.my2c2pSDK_payment_type_bank));

        this.cancelButton.setOnClickListener(this);
        this.generateSlipButton.setOnClickListener(this);
        this.bankField.setOnClickListener(this);
        this.paymentMethodField.setOnClickListener(this);

        // A single bank is picked automatically and its field locked
        ArrayList<Bank> bankList = this.merchantInfo.getOptions().getAgentBankList();
        // Example: a list with one bank runs showBankDialog(true, ...), which clicks row 0, sets
        // the bank, auto-selects its channel if it has only one, and finally lets BankFieldLocker
        // disable the bank field; any other size, including null or empty, leaves the field
        // enabled for the dialog.
        if (bankList != null && bankList.size() == 1) {
            showBankDialog(true, new BankFieldLocker(this));
        }
        else {
            this.bankField.setEnabled(true);
        }
        return localRoot;
    }

    public void onDestroy()
    {
        // Views are dropped here so the fragment holds no view references after destroy; the bank
        // and channel selections are discarded too.
        this.rootLayout = null;
        this.cancelButton = null;
        this.generateSlipButton = null;
        this.titleView = null;
        this.paymentMethodField = null;
        this.bankField = null;
        this.usernameField = null;
        this.emailField = null;
        this.mobileNoField = null;
        this.bank = null;
        this.channels = null;
        super.onDestroy();
    }

    public void onStart() {
        super.onStart();
        // Keeps field text in step with the selection: a field with no backing model is emptied
        // when the fragment starts again.
        if ((this.bankField != null) && (this.bank == null)) {
            this.bankField.setText("");
        }
        if ((this.paymentMethodField != null) && (this.channels == null)) {
            this.paymentMethodField.setText("");
        }
    }

    public void onClick(View v)
    {
        // Moves focus to the root layout, taking it off whichever text field had it.
        this.rootLayout.requestFocus();

        if (v == this.cancelButton) {
            // Cancel drops any pending inquiry before returning to the payment option list.
            clearInquiry();
            ((My3DSActivity) getActivity()).showPaymentOptionListIfMultiple();
        }
        else if (v == this.bankField) {
            showBankDialog(false, null);
        }
        else if (v == this.paymentMethodField) {
            showChannelDialog(false, null);
        }
        else if (v == this.generateSlipButton) {
            String errMsg = null;
            boolean validate = true;

            // Checks run in this order and only the first failure is reported; for example, a
            // missing bank is reported even if the email is also empty. The mobile number is not
            // checked here.
            if (this.bank == null) {
                errMsg = getResources().getString(R.string.my2c2pSDK_bank_empty_bank_agent);
            }
            else if (this.channels == null) {
                errMsg = getResources().getString(R.string.my2c2pSDK_bank_empty_payment_method);
            }
            else if (this.usernameField.getText().toString().isEmpty()) {
                errMsg = getResources().getString(R.string.my2c2pSDK_bank_username_empty);
                // Focus goes to the failing field so the user lands where the toast points.
                this.usernameField.requestFocus();
            }
            else if (SdkUtils.hasInvalidNameCharacters(this.usernameField.getText().toString())) {
                errMsg = getResources().getString(R.string.my2c2pSDK_err_invalid_name);
                this.usernameField.requestFocus();
            }
            else if (this.emailField.getText().toString().isEmpty()) {
                errMsg = getResources().getString(R.string.my2c2pSDK_bank_email_empty);
                this.emailField.requestFocus();
            }
            else if (!SdkUtils.isValidEmail(this.emailField.getText().toString())) {
                errMsg = getResources().getString(R.string.my2c2pSDK_bank_email_invalid);
                this.emailField.requestFocus();
            }

            if (errMsg != null) {
                DialogUtils.showToast(getActivity(), errMsg);
                validate = false;
            }

            if (validate)
            {
                // Reached only when bank and channels are both non-null, so the code lookups never
                // meet a missing selection.
                this.sdk.agentCode = this.bank.getCode();
                this.sdk.channelCode = this.channels.getCode();
                this.sdk.cardHolderName = TextHelper.getText(this.usernameField);
                this.sdk.cardHolderEmail = TextHelper.getText(this.emailField);
                this.sdk.mobileNo = TextHelper.getText(this.mobileNoField);

                // validateRequest checks the filled request and leaves its message in
                // errorMessage, which is toasted on failure.
                if (validateRequest()) {
                    submitPayment();
                } else {
                    DialogUtils.showToast(getActivity(), this.errorMessage);
                }
            }
        }
    }

    /**
     * Builds a fresh AlertDialog on each call, listing merchantInfo's agent banks. With autoSelect
     * the dialog is never shown; row 0 is clicked directly, which the callers only request when
     * the list has exactly one entry, and any exception from that click is swallowed. The callback
     * runs after the pick and the dismissal.
     */
    private void showBankDialog(boolean autoSelect, final SelectionCallback callback)
    {
        final AlertDialog optionDialog = new AlertDialog.Builder(getActivity()).create();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

        ListView optionListView = (ListView) view.findViewById(R.id.list_installment_option);
        
        optionListView.setAdapter(new AgentBankAdapter(getActivity(), this.merchantInfo.getOptions().getAgentBankList()));
        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Row index i is used directly on getAgentBankList, so the adapter must show that
                // list in the same order.
                BankPaymentFragment.setBank(BankPaymentFragment.this, BankPaymentFragment.this.merchantInfo.getOptions().getAgentBankList().get(i));
                BankPaymentFragment.getBankField(BankPaymentFragment.this).setText(BankPaymentFragment.getBank(BankPaymentFragment.this).getName());
                BankPaymentFragment.getPaymentMethodField(BankPaymentFragment.this).setText("");
                // Channels is cleared before autoSelectChannel runs; clearing it afterwards would
                // wipe the channel that call may have just chosen.
                BankPaymentFragment.setChannels(BankPaymentFragment.this, null);

                BankPaymentFragment.autoSelectChannel(BankPaymentFragment.this);

                // Dismissing also runs in auto mode, where the dialog was never shown.
                optionDialog.dismiss();

                if (callback != null) {
                    callback.onSelected();
                }
            }
        });
        optionListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        optionDialog.setView(view);

        if (autoSelect) {
            try {
                // getView is called with no parent only to get a row view for performItemClick,
                // which fires the listener above with position 0.
                optionListView.performItemClick(optionListView.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception e) {
            }
        } else {
            optionDialog.show();
        }
    }

    // A bank with a single channel gets it picked automatically and the field locked
    public static void autoSelectChannel(BankPaymentFragment fragment)
    {
        // Needs a chosen bank whose channel list has exactly one entry; otherwise the payment
        // method field is re-enabled, undoing a lock left by an earlier single-channel bank.
        if ((fragment.bank != null) && (fragment.bank.getChannels() != null) && (fragment.bank.getChannels().size() == 1)) {
            fragment.showChannelDialog(true, new PaymentMethodFieldLocker(fragment));
        } else {
            fragment.paymentMethodField.setEnabled(true);
        }
    }

    /**
     * Static accessors used by BankFieldLocker, PaymentMethodFieldLocker and the dialog listeners.
     */
    public static EditText getBankField(BankPaymentFragment fragment) { return fragment.bankField; }

    public static EditText getPaymentMethodField(BankPaymentFragment fragment) { return fragment.paymentMethodField; }

    public static Channels getChannels(BankPaymentFragment fragment) { return fragment.channels; }

    /**
     * Returns the value it stored, so the call can be used as an expression.
     */
    public static Channels setChannels(BankPaymentFragment fragment, Channels channel) {
        fragment.channels = channel;
        return channel;
    }

    public static Bank getBank(BankPaymentFragment fragment) { return fragment.bank; }

    public static Bank setBank(BankPaymentFragment fragment, Bank bank) {
        fragment.bank = bank;
        return bank;
    }

    /**
     * Mirrors showBankDialog for the chosen bank's channels, but first refuses with a toast when
     * no bank is chosen, so tapping the payment method field before a bank does nothing else.
     */
    private void showChannelDialog(boolean autoSelect, final SelectionCallback callback)
    {
        if (this.bank == null) {
            Toast.makeText(getActivity(), getResources().getString(R.string.my2c2pSDK_bank_empty_bank_agent), Toast.LENGTH_LONG).show();
            return;
        }

        final AlertDialog optionDialog = new AlertDialog.Builder(getActivity()).create();

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_my2c2p_payment_installment_option_droplist, null, false);

        ListView optionListView = (ListView) view.findViewById(R.id.list_installment_option);

        optionListView.setAdapter(new ChannelAdapter(getActivity(), this.bank.getChannels()));
        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

                // Index i is applied to the bank's own channel list, the same list given to
                // ChannelAdapter.
                BankPaymentFragment.setChannels(BankPaymentFragment.this, BankPaymentFragment.getBank(BankPaymentFragment.this).getChannels().get(i));
                BankPaymentFragment.getPaymentMethodField(BankPaymentFragment.this).setText(BankPaymentFragment.getChannels(BankPaymentFragment.this).getName());

                optionDialog.dismiss();

                if (callback != null) {
                    callback.onSelected();
                }
            }
        });
        optionListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        optionDialog.setView(view);

        if (autoSelect) {
            try {
                // Auto mode clicks row 0 without showing the dialog; autoSelectChannel only asks
                // for it when the bank has exactly one channel.
                optionListView.performItemClick(optionListView.getAdapter().getView(0, null, null), 0, 0);
            } catch (Exception e) {
            }
        } else {
            optionDialog.show();
        }
    }

}
