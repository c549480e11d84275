/*
 * Shows loyalty entries in a RecyclerView, one row per LoyaltyListModel with merchant name and
 * points, and hands the tapped row's model to the listener given at construction. loadData swaps
 * in the list that getItemCount and onBindViewHolder read, then redraws all rows.
 */
package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.customView.CustomTextView;
import com.seltatra.paymentgateway.utils.Utils;

import java.util.ArrayList;

public class BonusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the list can be drawn before loadData; loadData replaces this reference with
     * the caller's list rather than copying it.
     */
    public ArrayList<LoyaltyListModel> modelList = new ArrayList<>();
    public OnClickListener onClickListener;

    /**
     * The BonusPointList argument is stored as the adapter's OnClickListener, so that class must
     * implement the interface declared below.
     */
    public BonusAdapter(BonusPointList onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_row_layout_ok_pay, parent, false);
        return new BonusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BonusViewHolder myViewHolder = (BonusViewHolder) holder;
        myViewHolder.merchantName.setText(modelList.get(position).getMerchantName());
        myViewHolder.merchantPoint.setText(Utils.convertNumberStringThousand((modelList.get(position).getPoints())));
        // The click handler reads modelList when the row is tapped, using the position captured at
        // bind time.
        myViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(modelList.get(position));
            }
        });
    }

    /**
     * Drops the first two characters and prefixes a plus sign, so "00123" becomes "+123"; strings
     * of two characters or fewer come back unchanged.
     */
    private String getMerchantNumber(String merchantNo) {
        if (merchantNo.length() > 2) {
            return ("+" + merchantNo.substring(2));
        }
        return merchantNo;
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Expects a non-null list, since getItemCount calls size() on it directly.
     */
    public void loadData(ArrayList<LoyaltyListModel> loyaltyListModelArrayList) {
        this.modelList = loyaltyListModelArrayList;
        notifyDataSetChanged();
    }


    public class BonusViewHolder extends RecyclerView.ViewHolder {

        public CustomTextView merchantName, merchantPoint;
        public RelativeLayout rootLayout;

        public BonusViewHolder(View itemView) {

            super(itemView);

            merchantName = (CustomTextView) itemView.findViewById(R.id.bonus_row_merchant_name);
            merchantPoint = (CustomTextView) itemView.findViewById(R.id.bonus_row_merchant_point);
            CustomTextView merchantNo = (CustomTextView) itemView.findViewById(R.id.bonus_row_merchant_number);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.bonus_root);
        }
    }

    public interface OnClickListener {
        void onClick(LoyaltyListModel tsaLiveModel);

    }


}
