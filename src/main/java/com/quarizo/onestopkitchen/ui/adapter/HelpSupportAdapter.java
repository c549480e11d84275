/*
 * Displays a list of HelpSupportDataItem rows, each inflated from row_help_support and filled by
 * MyHelpSupportViewHolder.bind. bind shows the item's value as the number and uses its title to
 * pick an icon and a button label. Tapping a row's btnCall passes that row's item to the
 * CallToHelpSupport listener set through setListener. With no listener set, taps do nothing. The
 * adapter's Context is handed to every holder so the holders can load the button label strings.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.HelpSupportDataItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HelpSupportAdapter extends RecyclerView.Adapter<HelpSupportAdapter.MyHelpSupportViewHolder> {
    private final Context mContext;
    /**
     * Built once from mContext in the constructor. If it were null, onCreateViewHolder would throw
     * a NullPointerException instead of inflating.
     */
    private LayoutInflater inflater;
    /**
     * Stays null until setListener is called, and the click handler checks for null before using
     * it.
     */
    private CallToHelpSupport mListener;
    /**
     * Backs both getItemCount and onBindViewHolder.
     */
    private List<HelpSupportDataItem> data;

    /**
     * Both arguments go through checkNotNullParameter, which throws on null, so a null list is
     * rejected here rather than later in getItemCount.
     */
    public HelpSupportAdapter(Context mContext, List<HelpSupportDataItem> data) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");
        this.mContext = mContext;
        this.data = data;
        this.inflater = LayoutInflater.from(mContext);
    }

    public int getItemCount() {
        return this.data.size();
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final List<HelpSupportDataItem> getData() {
        return this.data;
    }

    /**
     * Swaps the list reference without notifying RecyclerView. Rows already on screen keep their
     * old content until the adapter is notified.
     */
    public final void setData(List<HelpSupportDataItem> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setListener(CallToHelpSupport listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mListener = listener;
    }

    /**
     * Binds text and icon through the holder, then attaches a new click listener on every bind,
     * replacing the one from the row's earlier use. The listener reads getData() at click time
     * with the position captured here. For example, a row bound at position 2 reports whatever
     * item sits at index 2 of the current list when it is tapped.
     */
    public void onBindViewHolder(MyHelpSupportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.data.get(position));
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ((Button) itemView.findViewById(R.id.btnCall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener field is read at click time, so a listener set after the rows were
                // bound still receives taps.
                CallToHelpSupport mListener = HelpSupportAdapter.this.mListener;
                if (mListener != null) {
                    mListener.callToHelp(HelpSupportAdapter.this.getData().get(position));
                }
            }
        });
    }

    /**
     * Passing false inflates the row without attaching it to parent, because RecyclerView attaches
     * rows itself.
     */
    public MyHelpSupportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = this.inflater;
        if (inflater != null) {
            View view = inflater.inflate(R.layout.row_help_support, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new MyHelpSupportViewHolder(view, this.mContext);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Receives the item of the row whose button was tapped.
     */
    public interface CallToHelpSupport {
        void callToHelp(HelpSupportDataItem data);
    }

    /**
     * Holds one row_help_support row plus the Context used to resolve the button label strings.
     */
    public static final class MyHelpSupportViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;

        public MyHelpSupportViewHolder(View itemView, Context mContext) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            this.mContext = mContext;
        }

        public final Context getMContext() {
            return this.mContext;
        }

        public final void setMContext(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "<set-?>");
            this.mContext = mContext;
        }

        /**
         * A null data sets an empty number and skips the title handling, so the icon, label and
         * button visibility stay as a recycled row left them.
         */
        public final void bind(HelpSupportDataItem data) {
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            TextView tvNumber = (TextView) itemView.findViewById(R.id.tvNumber);
            Intrinsics.checkNotNullExpressionValue(tvNumber, "itemView.tvNumber");
            String text;
            if (data != null) {
                text = data.getValue();
            } else {
                text = null;
            }

            tvNumber.setText(text);
            if (data != null) {
                text = data.getTitle();
            } else {
                text = null;
            }
            View rowView;
            // For any non-null title the button is made visible first. This undoes a hide left by
            // an earlier "Head Office" binding of the same recycled row.
            if (text != null) {
                Button button;
                // Titles match exactly and case-sensitively. A title not listed here, such as
                // "Call Us", leaves the icon and button label exactly as they already are.
                ((Button) this.itemView.findViewById(R.id.btnCall)).setVisibility(View.VISIBLE);
                switch (text) {
                    // Only the icon changes in this case; the button keeps whatever label it
                    // already shows.
                    case "CALL US":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_phone_icon);
                        break;
                    case "WhatsApp":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_whatsapp);
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        button = (Button) rowView.findViewById(R.id.btnCall);
                        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnCall");
                        button.setText(this.mContext.getString(R.string.open));
                        break;
                    case "EMAIL US":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_mail);
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        button = (Button) rowView.findViewById(R.id.btnCall);
                        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnCall");
                        button.setText(this.mContext.getString(R.string.open));
                        break;
                    // "SMS US" is the only title labelled with the send string; WhatsApp, EMAIL US
                    // and VIBER use the open string.
                    case "SMS US":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_sms);
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        button = (Button) rowView.findViewById(R.id.btnCall);
                        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnCall");
                        button.setText(this.mContext.getString(R.string.send));
                        break;
                    case "Head Office":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_zayok_office);
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        button = (Button) rowView.findViewById(R.id.btnCall);
                        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnCall");
                        // 8 is View.GONE, so "Head Office" rows show no button and cannot trigger
                        // the call listener.
                        button.setVisibility(8);
                        break;
                    // This is the last case, so it needs no break.
                    case "VIBER":
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        ((ImageView) rowView.findViewById(R.id.imgIcon)).setImageResource(R.drawable.ic_viber);
                        rowView = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(rowView, "itemView");
                        button = (Button) rowView.findViewById(R.id.btnCall);
                        Intrinsics.checkNotNullExpressionValue(button, "itemView.btnCall");
                        button.setText(this.mContext.getString(R.string.open));
                }
            }

        }
    }
}
