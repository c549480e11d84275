/*
 * Shows an order's notes as rows of note text, each with its creation time reformatted for
 * display. The list comes in through the constructor. Each bind parses the note's timestamp with
 * the input pattern and prints it with the output pattern, falling back to the raw string.
 * releaseObj clears the list, context and both formatters.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.OrderNotes;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class CustomerOrderStatusAdapter extends RecyclerView.Adapter<CustomerOrderStatusAdapter.OrderNotesHolder> {
    private Context context;
    private List<OrderNotes> deliveryResponsesList;
    /**
     * Both patterns use Locale.ENGLISH, so weekday, month and AM/PM text come out in English
     * whatever the device language. The input pattern expects milliseconds and no time zone, so
     * times are read in the device's default zone.
     */
    private SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    private SimpleDateFormat output = new SimpleDateFormat("EEE dd MMM yyyy hh:mm:ss a", Locale.ENGLISH);

    public interface OnItemClickListener {
        void onItemClick(String str);
    }

    public class OrderNotesHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lastview)
        public View lastView;
        @BindView(R.id.tv_order_status)
        public CustomTextView order_status;
        @BindView(R.id.tv_order_status_date)
        public CustomTextView order_status_date;

        public OrderNotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public CustomerOrderStatusAdapter(Context context, List<OrderNotes> orderNotes) {
        this.context = context;
        this.deliveryResponsesList = orderNotes;
    }

    @Override
    public int getItemCount() {
        return this.deliveryResponsesList.size();
    }

    /**
     * getItemCount and onBindViewHolder use the list and formatters without null checks, so they
     * rely on this not having been called yet.
     */
    public void releaseObj() {
        if (this.deliveryResponsesList != null) {
            this.deliveryResponsesList = null;
        }
        if (this.context != null) {
            this.context = null;
        }
        if (this.input != null) {
            this.input = null;
        }
        if (this.output != null) {
            this.output = null;
        }
    }

    @Override
    public void onBindViewHolder(OrderNotesHolder noteholder, int position) {
        noteholder.order_status.setText(((OrderNotes) this.deliveryResponsesList.get(position)).getNote());
        String dateTime = ((OrderNotes) this.deliveryResponsesList.get(position)).getCreatedOn();
        Date date = null;
        try {
            // Parses, then formats and parses the result again with the same pattern; a string
            // that does not match throws ParseException, and date ends up null.
            date = this.input.parse(dateTime);
            date = this.input.parse(this.input.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        // Fall back to the raw value when it could not be parsed
        noteholder.order_status_date.setText(date != null ? this.output.format(date) : dateTime);
        // Only the final position hides lastView; no other position changes its visibility.
        if (position == this.deliveryResponsesList.size() - 1) {
            noteholder.lastView.setVisibility(View.GONE);
        }
    }

    @Override
    public OrderNotesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderNotesHolder(LayoutInflater.from(this.context).inflate(R.layout.item_order_status, parent, false));
    }
}
