/*
 * A dialog that lets the user pick one of two SIM slots. onViewCreated reads "mobile_no" from the
 * arguments and puts element 3 of the LocalNumberParse result into the prompt. It then loads SIM
 * data through SimUtils.getAllSimInfo and labels each slot with its operator name. Tapping a slot
 * passes that slot's SimModels to the host's CommunicateSimSelector and closes the dialog. The
 * host must implement that interface, and arguments must be set because getArguments() is
 * dereferenced directly.
 */
package com.seltatra.paymentgateway.authenticate.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.CommunicateSimSelector;
import com.seltatra.paymentgateway.utils.LocalNumberParse;
import com.quarizo.onestopkitchen.model.simUtils.SimModels;
import com.seltatra.paymentgateway.utils.simUtils.SimUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.DialogFragment;

public class SelectSimSlot extends DialogFragment implements View.OnClickListener {
    /**
     * Starts empty and is replaced in onViewCreated. onClick reads indexes 0 and 1, so the loaded
     * list needs two entries.
     */
    private List<SimModels> simModelsArrayList = new ArrayList<>();
    private CommunicateSimSelector communicateSimSelector;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        communicateSimSelector = (CommunicateSimSelector) context;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.slotOneLayout) {
            // The host receives the model before the dialog is dismissed.
            communicateSimSelector.dialogSelectClickListener(simModelsArrayList.get(0));
            dismiss();
        } else if (id == R.id.slotTwoLayout) {
            communicateSimSelector.dialogSelectClickListener(simModelsArrayList.get(1));
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before the dialog's content is set, which is why it is done
        // here rather than after the view is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.diloag_rounded_corner));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sim_slot_layout_ok_pay, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.slotOneLayout).setOnClickListener(this);
        view.findViewById(R.id.slotTwoLayout).setOnClickListener(this);
        TextView txtSimOne = view.findViewById(R.id.txtSimOne);
        TextView txtSimTwo = view.findViewById(R.id.txtSimTwo);
        TextView txtSim = view.findViewById(R.id.txtSim);
        String[] countryCodeNo = LocalNumberParse.getInstance(getActivity()).getCountryCodeFlagNumber(getArguments().getString("mobile_no", ""));
        txtSim.setText(String.format(getString(R.string.select_sim), countryCodeNo[3]));
        simModelsArrayList = SimUtils.getAllSimInfo(getActivity());
        // A missing entry or operator name leaves that slot's text as the layout defines it.
        if (simModelsArrayList.get(0) != null && simModelsArrayList.get(0).getOperator() != null) {
            txtSimOne.setText(simModelsArrayList.get(0).getOperator());
        }
        if (simModelsArrayList.get(1) != null && simModelsArrayList.get(1).getOperator() != null) {
            txtSimTwo.setText(simModelsArrayList.get(1).getOperator());
        }
    }
}
