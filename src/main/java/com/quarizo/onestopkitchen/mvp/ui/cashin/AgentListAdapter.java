/*
 * RecyclerView adapter that shows ContentItem records as agent rows. loadData swaps in the whole
 * list and redraws every row. onBindViewHolder then fills each recycled row with a display name, a
 * phone number, a comma-joined address, a rounded rating, an open or closed status and an agent
 * icon, and attaches a dial action to the call image. Rows are inflated from c_item_agent_list and
 * reached through the holder fields that ButterKnife binds. Each of these views is set on both
 * sides of its branch, so a recycled row does not keep the previous item's values.
 */
package com.quarizo.onestopkitchen.mvp.ui.cashin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.ContentItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import unnamed.AppUtils;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> {
    /**
     * Used to read strings, convert dp sizes, start Glide loads and launch the dialer.
     */
    public Context context;
    /**
     * Written during binding and left unchanged when an item has no phone number, so it holds the
     * number of the most recently bound item that had one, not the number of any particular row.
     */
    public String lastPhone = "";

    /**
     * Starts empty, so getItemCount is 0 before the first loadData.
     */
    public List<ContentItem> items = new ArrayList<>(0);

    public AgentListAdapter(Context context, Listener listener) {
        this.context = context;
    }

    @Override
    public AgentListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row's layout params resolve against it.
        return new AgentListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_agent_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AgentListAdapter.ViewHolder holder, int position) {
        final ContentItem item = items.get(position);
        holder.bind(item);

        // Name Text

        StringBuilder nameBuilder = new StringBuilder();

        // A business name takes precedence over a first name; a row with neither shows a run of
        // dashes.
        if (item.getBusinessName() != null && !item.getBusinessName().isEmpty()) {
            nameBuilder.append(item.getBusinessName());
        } else if(item.getFirstName() != null && !item.getFirstName().isEmpty()) {
            nameBuilder.append(item.getFirstName());
        }
        else{
            nameBuilder.append("-------");
        }

        holder.textName.setText(nameBuilder.toString());


        // Phone Text

        StringBuilder phoneBuilder = new StringBuilder();

        if (item.getPhoneNumber() != null && !item.getPhoneNumber().isEmpty()) {
            lastPhone = item.getPhoneNumber();
            // replaceFirst matches the regex "00" at the start here, so "00951234" becomes
            // "+951234"; any other number is shown as received, and a missing or empty number
            // leaves the text empty.
            if(lastPhone.startsWith("0095")){
                lastPhone =lastPhone.replaceFirst("00","+");
            }
            phoneBuilder.append(" ");
            phoneBuilder.append(lastPhone);
        }

        holder.textPhone.setText(phoneBuilder.toString());

        // Address Text

        StringBuilder addressBuilder = new StringBuilder();

        // Each present part is followed by a comma, and the city is skipped when it reads "na" in
        // any case. So Line1 "12 Main", no Line2, city "NA" and country "X" give "12 Main,X".
        if (item.getLine1() != null && !item.getLine1().isEmpty()) {
            addressBuilder.append(item.getLine1());
            addressBuilder.append(",");
        }
        if (item.getLine2() != null && !item.getLine2().isEmpty()) {
            addressBuilder.append(item.getLine2());
            addressBuilder.append(",");
        }
        if (item.getCityName() != null && !item.getCityName().isEmpty() && !item.getCityName().equalsIgnoreCase("na")) {
            addressBuilder.append(item.getCityName());
            addressBuilder.append(",");
        }

        if (item.getCountry() != null && !item.getCountry().isEmpty() ) {
            addressBuilder.append(item.getCountry());
        }

        String address;

        // Three characters or fewer count as no address: a Line1 of "A" alone yields "A," and
        // shows "Address not found", as does an empty builder.
        if(addressBuilder.toString().length() > 3) {
            address = addressBuilder.toString();
        }
        else {
            address = "Address not found";
        }

        holder.textAddress.setText(address);

        //Rating Text

        if(item.getRating() != null) {
            // Rounded to two places, e.g. 4.456 shows as "4.46". A null rating clears the text.
            holder.textRating.setText(String.valueOf(round(item.getRating().doubleValue(),2)));
        }
        else {
            holder.textRating.setText("");
        }

        //Open Close Time

        if(item.isIsOpen())
        {
            // Open
            holder.textOpenClose.setTextColor(Color.parseColor("#c14646"));

            // The closing time is parsed by Joda, moved to the device's default zone and printed
            // as a 12-hour time with AM/PM, such as 07:30 PM, inside the open-until template.
            try {

                DateTime datetime = DateTime.parse(item.getClosingTime())
                        .withZone(DateTimeZone.getDefault());
                DateTimeFormatter fmt = DateTimeFormat.forPattern("hh:mm a");
                holder.textOpenClose.setText(String.format(Locale.ENGLISH, context.getString(R.string.label_open_until), fmt.print(datetime)));
            }
            catch (Exception e) {
                e.printStackTrace();
                // A closing time that fails to parse goes into the same template as the raw
                // string.
                holder.textOpenClose.setText(String.format(Locale.ENGLISH, context.getString(R.string.label_open_until), item.getClosingTime()));
            }
        }
        else if(item.isIsOpenAlways())
        {
            // Always-open rows reuse the open colour with a fixed label. isIsOpen is tested first,
            // so an item flagged both ways shows its closing time.
            holder.textOpenClose.setTextColor(Color.parseColor("#c14646"));

            try {
                holder.textOpenClose.setText(context.getString(R.string.open_always));
            }
            catch (Exception e) {
                e.printStackTrace();
                holder.textOpenClose.setText(context.getString(R.string.open_always));
            }
        }
        else
        {
            // Closed
            holder.textOpenClose.setTextColor(Color.RED);
            // Closed rows get plain red and the closed label.
            holder.textOpenClose.setText(context.getString(R.string.label_closed));
        }


        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a click dials the item captured here.
        holder.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing happens unless both the phone number and the country code are present;
                // the country code is only checked and never used in the number.
                if(item.getPhoneNumber()!=null && item.getCountryCode() != null){

                    String number = item.getPhoneNumber();

                    if(number.startsWith("0095")){
                        // replace swaps every "0095" in the string for "0", so "00951234" becomes
                        // "01234". ACTION_DIAL opens the dialer with the number filled in and
                        // places no call itself.
                        number =number.replace("0095","0");
                    }

                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(dialIntent);
                }
            }
        });

        // Mobile agent image is only shown for agents and users
        if(item.getType() == AgentListAdapter.UserType.AGENT.ordinal() || item.getType() == AgentListAdapter.UserType.USER.ordinal())
        {
            // The type is compared with enum ordinals, so AGENT means 1 and USER means 2;
            // reordering the UserType constants would change which rows get the icon.
            holder.imageMobileAgent.setVisibility(View.VISIBLE);

            // MOBILE is ordinal 0, so a type code of 0 selects the animated 59 dp icon and any
            // other value selects the static 38 dp one.
            if(item.getAgentType() == AgentListAdapter.AgentType.MOBILE.ordinal())
            {
                // start animation
                float sizeInDp = 59f;

                int dimensionInPx = (int) AppUtils.dpToPx(sizeInDp, context);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimensionInPx, dimensionInPx);

                // The size is set in both branches because the holder is recycled and would
                // otherwise keep the size left by its previous item.
                holder.imageMobileAgent.setLayoutParams(layoutParams);

                DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(holder.imageMobileAgent);
                // Glide plays the animated drawable into the image view, and DiskCacheStrategy.ALL
                // keeps both the source and the decoded result on disk.
                Glide.with(context).load(R.drawable.bike_animation).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageViewTarget);
            }
            else{
                float sizeInDp = 38f;

                int dimensionInPx = (int) AppUtils.dpToPx(sizeInDp, context);

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(dimensionInPx, dimensionInPx);

                holder.imageMobileAgent.setLayoutParams(layoutParams1);
                holder.imageMobileAgent.setImageResource(R.drawable.ic_agent_started);
            }
        }
        else{
            // GONE also removes the icon's space from the row.
            holder.imageMobileAgent.setVisibility(View.GONE);
        }
    }

    /**
     * Goes through BigDecimal(double), which takes the exact binary value, and rounds HALF_UP. A
     * negative places throws IllegalArgumentException, and NaN or an infinite value throws
     * NumberFormatException from the BigDecimal constructor.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    @Override
    public int getItemCount() {
        // Guards against null, so loadData(null) shows an empty list instead of failing here.
        return items == null ? 0 : items.size();
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list appear on the
     * next bind; notifyDataSetChanged redraws every row.
     */
    public void loadData(List<ContentItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        public TextView textName;

        @BindView(R.id.text_address)
        public TextView textAddress;

        @BindView(R.id.text_status)
        public TextView textOpenClose;

        @BindView(R.id.layout_info)
        public LinearLayout layoutInfo;

        @BindView(R.id.image_mobile_agent)
        public ImageView imageMobileAgent;

        @BindView(R.id.image_call)
        public ImageView imageCall;

        @BindView(R.id.layout_actions)
        public LinearLayout layoutActions;

        @BindView(R.id.layout_top)
        public LinearLayout layoutTop;

        @BindView(R.id.view)
        public View view;

        @BindView(R.id.text_rating)
        public TextView textRating;

        @BindView(R.id.text_time)
        public TextView textTime;

        @BindView(R.id.text_min_fee)
        public TextView textMinFee;

        @BindView(R.id.layout_footer)
        public LinearLayout layoutFooter;

        @BindView(R.id.text_phone)
        public TextView textPhone;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view, which must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }


        public void bind(ContentItem item) {
        }
    }

    public interface Listener {
    }

    /**
     * Order matters because ContentItem type codes are matched against ordinal(): SUPERADMIN is 0,
     * AGENT 1, USER 2 and so on.
     */
    public enum UserType {

        SUPERADMIN,
        AGENT,
        USER,
        ADMIN,
        AdvMer,
        Dummy,
        Subscriber
    }

    /**
     * Also matched by ordinal: MOBILE is 0 and STATIONARY is 1.
     */
    public enum AgentType {

        MOBILE,
        STATIONARY
    }
}
