/*
 * Lists saved addresses in a RecyclerView where the final list entry is not a real address but an
 * add-address tile, drawn centred and bold with the name and phone hidden. Rows are styled in
 * onBindViewHolder, and each holder remembers its layout's original look so a recycled holder can
 * be switched back from the tile style. Taps go through onAddressClicked, which posts either a new
 * edit fragment or the chosen address on the default EventBus. When delivery to the chosen address
 * is allowed, it first saves that address id as the selected one in preferences.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BillingAddressEditFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.PreferenceService;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    /**
     * The caller's list, kept by reference. Its last element stands for the add-address tile, so
     * real addresses occupy indices 0 to size-2.
     */
    private List<BillingAddress> existingAddressList;
    private Context mContext;
    private LayoutInflater inflater;

    public AddressAdapter(Context context, List<BillingAddress> _existingAddressList) {
        this.mContext = context;
        this.existingAddressList = _existingAddressList;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * For a three-entry list, pos 2 is the tile and posts a fresh BillingAddressEditFragment. Pos
     * 0 or 1 posts that BillingAddress whether or not delivery is allowed, but only an allowed
     * address updates SELECTED_ADDRESS_ID first.
     */
    private void onAddressClicked(int pos, View view) {
        if (this.existingAddressList != null) {
            if (existingAddressList.size() - 1 == pos) {
                EventBus.getDefault().post(new BillingAddressEditFragment());
            } else {
                if (this.existingAddressList.get(pos).isDeliveryAllowed()) {
                    PreferenceService.getInstance().putString(PreferenceService.SELECTED_ADDRESS_ID, String.valueOf(existingAddressList.get(pos).getId()));
                }
                EventBus.getDefault().post(this.existingAddressList.get(pos));
            }
        }
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Converts dp to pixels, rounding to the nearest whole pixel: with density 2.5, left
            // 10 gives 10*2.5+0.5 = 25.5, which is cast to 25. Views whose params carry no margins
            // are left untouched.
            final float scale = mContext.getResources().getDisplayMetrics().density;
            p.setMargins((int) (left * scale + 0.5f), (int) (top * scale + 0.5f), (int) (right * scale + 0.5f), (int) (bottom * scale + 0.5f));
            view.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        return existingAddressList.size() > 0 ? existingAddressList.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int pos) {
        int position = pos;

        if (existingAddressList != null && existingAddressList.size() > 0) {
            BillingAddress i = existingAddressList.get(position);

            // The last entry is the "add address" item
            if (this.existingAddressList.size() - 1 == position) {
                holder.ll_address_item.setBackground(mContext.getDrawable(R.drawable.add_btn_gray_border));
                holder.tvAddress.setText(this.existingAddressList.get(position).getAddress1());
                holder.tvAddress.setTypeface(AppUtils.getLanguageTypeface(mContext, ""), Typeface.BOLD);
                holder.tvUsername.setVisibility(View.GONE);
                holder.tvMobile.setVisibility(View.GONE);
                holder.tvAddress.setGravity(Gravity.CENTER);

                holder.tvAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setTextSize(mContext.getResources().getDimension(R.dimen._6sdp));
            } else {
                // Restores the values captured in MyViewHolder's constructor. Without this, a
                // holder last used for the tile would keep its gray border, bold centred text and
                // hidden name and phone.
                holder.ll_address_item.setBackground(holder.defaultBackground);
                holder.tvAddress.setTypeface(holder.defaultAddressTypeface);
                holder.tvAddress.setGravity(holder.defaultAddressGravity);
                // getTextSize reported pixels, so the size is put back in pixel units.
                holder.tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultAddressTextSize);
                holder.tvUsername.setVisibility(View.VISIBLE);
                holder.tvMobile.setVisibility(View.VISIBLE);

                if (i != null) {

                    // Each optional part is its label, its value and a trailing comma, or empty
                    // when the value is empty after toSafeString.
                    String houseNo = AppUtils.toSafeString(i.getHouseNo()).isEmpty() ? "" : mContext.getString(R.string.house_no) + i.getHouseNo() + ",";
                    String roomNo = AppUtils.toSafeString(i.getRoomNo()).isEmpty() ? "" : mContext .getString(R.string.room_no) + i.getRoomNo() + ",";
                    String floorNo = AppUtils.toSafeString(i.getFloorNo()).isEmpty() ? "" : mContext.getString(R.string.floor_no) + i.getFloorNo() + ",";

                    // The rope colour part appears only when the colour is non-empty and the
                    // address has no lift option.
                    String ShowRopeColor = false ? "" : mContext.getString(R.string.rope_color) + ":" + i.getRopeColor() + ",";
                    ShowRopeColor = AppUtils.toSafeString(i.getRopeColor()).isEmpty() ? "" : ShowRopeColor;
                    ShowRopeColor = i.getIsLiftOption() ? "" : ShowRopeColor;

                    holder.tvUsername.setText(this.existingAddressList.get(position).getFirstName());
                    String address1 = AppUtils.toSafeString(i.getAddress1().trim()).isEmpty() ? "" : i.getAddress1() + "\n";

                    // For address1 "12 Main St", house 5, no room, floor 3, rope colour red and no
                    // lift, this yields "12 Main St" and a newline. Then come the house label with
                    // "5,", the floor label with "3,", the rope label with ":red,", and finally
                    // address2, city and state.
                    holder.tvAddress.setText(address1 +
                            houseNo +
                            roomNo +
                            floorNo +
                            ShowRopeColor +
                            " " + i.getAddress2() + " "
                            + i.getCity() + ", " + i.getStateProvinceName());

                    holder.tvMobile.setText(AppUtils.normalizePhoneNumber(this.existingAddressList.get(position).getPhoneNumber()));

                }

            }

            // The listener captures the position this row was bound for. It is set for the tile as
            // well as for real addresses.
            holder.ll_address_item.setOnClickListener(v -> onAddressClicked(position, v));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.address_adapter, parent, false);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_username)
        public CustomTextView tvUsername;


        @BindView(R.id.tv_address)
        public CustomTextView tvAddress;


        @BindView(R.id.tv_mobile_number)
        public CustomTextView tvMobile;


        @BindView(R.id.ll_address_item)
        public LinearLayout ll_address_item;

        /**
         * Read from the freshly inflated layout before any binding changes them, so they hold the
         * layout's own defaults.
         */
        private final Drawable defaultBackground;
        private final float defaultAddressTextSize;
        private final int defaultAddressGravity;
        private final Typeface defaultAddressTypeface;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBackground = ll_address_item.getBackground();
            defaultAddressTextSize = tvAddress.getTextSize();
            defaultAddressGravity = tvAddress.getGravity();
            defaultAddressTypeface = tvAddress.getTypeface();
        }
    }

}
