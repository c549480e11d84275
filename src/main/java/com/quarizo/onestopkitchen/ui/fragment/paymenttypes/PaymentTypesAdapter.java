/*
 * Shows payment methods as a list of rows, each with a name and a radio button, and reports the
 * chosen method to a PaymentSelectionListener. Data arrives through loadData, which replaces the
 * list and rebinds every row. Checking a row unchecks the row recorded in the shared checkedButton
 * field, so across rows one stays chosen. A method with sub-methods instead shows a panel holding
 * a generated RadioGroup. The buttons in that group report through this adapter's own
 * onCheckedChanged, while a method without sub-methods reports as soon as its row is checked.
 */
package com.quarizo.onestopkitchen.ui.fragment.paymenttypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PaymentMethod;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PaymentMethodItem;

public class PaymentTypesAdapter extends RecyclerView.Adapter<PaymentTypesAdapter.ViewHolder>
        implements CompoundButton.OnCheckedChangeListener {



    public PaymentSelectionListener listener;
    public List<PaymentMethodItem> paymentMethods;

    public Context context;
    public RadioButton[] radioButtons;
    /**
     * The row button checked last; checking another row unchecks it, so one method stays chosen.
     */
    public RadioButton checkedButton;
    public interface PaymentSelectionListener {
        void onPaymentSelected(String type, String detail);
    }

    public void setSelectionEnabled(boolean enabled) {

    }

    /**
     * Starts with an empty list, so getItemCount is 0 until loadData supplies data.
     */
    public PaymentTypesAdapter(PaymentSelectionListener listener,Context context) {
        this.listener = listener;
        this.paymentMethods = new ArrayList<>();
        this.context = context;
    }

    @Override
    public PaymentTypesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment_type,
                        parent,
                        false);

        PaymentTypesAdapter.ViewHolder viewHolder = new PaymentTypesAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentMethodItem item = paymentMethods.get(position);
        if (item.hasSubMethods()) {
            holder.linPaymentMethod.setVisibility(View.VISIBLE);
        }

                // This runs while a recycled holder still carries the listener from its previous
                // bind, but that listener ignores unchecking, so nothing is reported.
                holder.radioBtn.setChecked(false);
                RelativeLayout relRoot = holder.relRoot;
                holder.subName.setText(item.getName());
                // A tap anywhere on the row checks its radio button, which fires the
                // checked-change listener set just below.
                holder.relRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.radioBtn.setChecked(true);
                    }
                });
                // The sub-option panel starts hidden on every bind and only becomes visible when
                // this row is checked and its item has sub-methods.
                holder.subLayout2c2p.setVisibility(View.GONE);
                holder.radioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking does nothing. Checking unchecks the row checked before. For a
                        // method with sub-methods the choice is reported later, by
                        // onCheckedChanged, when a sub-option is picked. Otherwise it is reported
                        // now with an empty detail.
                        if (isChecked) {
                            if (checkedButton != null && checkedButton != buttonView) {
                                checkedButton.setChecked(false);
                            }
                            checkedButton = holder.radioBtn;
                            if (item.hasSubMethods()) {
                                holder.subLayout2c2p.setVisibility(View.VISIBLE);
                            } else {
                                holder.subLayout2c2p.setVisibility(View.GONE);
                                listener.onPaymentSelected(item.getSystemName(), "");
                            }
                        }
                    }
                });

            // Builds a fresh RadioGroup so that only one sub-option can be checked at a time. For
            // example, three sub-methods give buttons with ids 0, 1 and 2, labelled with each
            // sub-method's name. Each list element is cast to PaymentMethod.subPaymentMethodNames,
            // so any other element type throws ClassCastException.
            if (item.getSubMethods() != null && item.getSubMethods().size()>0 && item.hasSubMethods()) {
                // Clearing the container first stops a recycled row from stacking a second group
                // under the old one.
                holder.dynamicRadioLayout.removeAllViews();
                // Replaced on each such bind, so it holds only the buttons of the row bound last.
                radioButtons = new RadioButton[item.getSubMethods().size()];
                RadioGroup rg = new RadioGroup(context); //create the RadioGroup
                rg.setOrientation(RadioGroup.VERTICAL);
                for (int i = 0; i < item.getSubMethods().size(); i++) {
                    radioButtons[i] = new RadioButton(context);
                    radioButtons[i].setText(((PaymentMethod.subPaymentMethodNames) item.getSubMethods().get(i)).getName());
                    radioButtons[i].setTextSize(19);
                    radioButtons[i].setId(i);
                    radioButtons[i].setOnCheckedChangeListener(this);
                    radioButtons[i].setChecked(false);
                    LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    radioButtons[i].setLayoutParams(rprms);
                    rg.addView(radioButtons[i]);
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // The margins are in pixels: 50 on the left and 10 on the other sides.
                lp.setMargins(50, 10, 10, 10);
                holder.dynamicRadioLayout.addView(rg, lp);
            }
    }


    @Override
    public int getItemCount() {
        // loadData stores whatever list it is given, so a null list is counted as empty here
        // instead of throwing.
        if (paymentMethods == null) {
            return 0;
        }
        return paymentMethods.size();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show only after the
     * next notify call.
     */
    public void loadData(List<PaymentMethodItem> pTypeModelList) {
        this.paymentMethods = pTypeModelList;
        notifyDataSetChanged();
    }

    /**
     * Receives events only from the sub-option buttons built in onBindViewHolder. The type is
     * always "Payments.2C2P" and the detail is the button's label. When the RadioGroup unchecks
     * the previous sub-option it sends false, which is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            listener.onPaymentSelected("Payments.2C2P",buttonView.getText().toString());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_types)
        public CustomTextView subName;

        @BindView(R.id.radio_btn)
        public RadioButton radioBtn;

        @BindView(R.id.lin_payment_method)
        public LinearLayout linPaymentMethod;

        @BindView(R.id.rel_root)
        public RelativeLayout relRoot;

        @BindView(R.id.subLayout2c2p)
        public RelativeLayout subLayout2c2p;
        @BindView(R.id.dynamicRadioLayout)
        public LinearLayout dynamicRadioLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
