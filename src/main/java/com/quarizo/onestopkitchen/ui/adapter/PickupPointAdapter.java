/*
 * Feeds the pickup points of one address response into RecyclerView rows and turns a tap into a
 * delivery check. Each bind gives the row its item and a new OnListItemClick handler. That
 * handler's onListItemClicked shows the host's loader and passes the item's id to a
 * DeliveryCheckDialog, with the handler itself as listener. The dialog's callbacks hide the loader
 * and either save or reset the pickup preferences. The host is then notified, except after an
 * error.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PickupPointItem;
import com.quarizo.onestopkitchen.networking.response.PickupPointAddressResponse;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import unnamed.DeliveryCheckDialog;
import unnamed.PreferenceService;

/**
 * Lists pickup points from the response. Tapping one runs a delivery check for its id, and the
 * result is written to PreferenceService.
 */
public final class PickupPointAdapter extends RecyclerView.Adapter<PickupPointAdapter.PickupPointHolder> {

    /**
     * Implemented by the host. showLoader runs on each tap, and hideLoader runs on every dialog
     * result. onSelectedPickupPoint runs after a saved or a rejected check, but not after an
     * error.
     */
    public interface SelectedPickupPoint {
        void onSelectedPickupPoint();
        void showLoader();
        void hideLoader();
    }

    private Context mContext;
    private PickupPointAddressResponse pickupList;
    private LayoutInflater inflater;
    private final PickupPointAdapter.SelectedPickupPoint listener;

    public PickupPointAdapter(Context mContext, PickupPointAddressResponse pickupList, PickupPointAdapter.SelectedPickupPoint listener){
        this.mContext = mContext;
        this.pickupList = pickupList;
        this.listener = listener;
        // Made once from the constructor's context, so setMContext changes the context given to
        // later dialogs but not the inflater.
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getItemCount() {
        Integer itemCount;
        List<PickupPointItem> pickupPoints = pickupList.getPickupPoints();
        if (pickupPoints != null) {
            itemCount = pickupPoints.size();
        } else {
            itemCount = null;
        }

        // A missing pickup list throws NullPointerException instead of counting as zero rows. A
        // list of three items gives three rows.
        if (itemCount == null) {
            throw new NullPointerException();
        }

        return itemCount;
    }


    public final SelectedPickupPoint getListener() {
        return this.listener;
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public PickupPointAdapter.PickupPointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        if (inflater == null) {
            throw new NullPointerException();
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_pickup_point_adapter, parent, false);
        PickupPointAdapter.PickupPointHolder holder = new PickupPointAdapter.PickupPointHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(PickupPointAdapter.PickupPointHolder holder, int position) {
        List<PickupPointItem> pickupPointItemList = pickupList.getPickupPoints();
        if(pickupPointItemList != null){
            PickupPointItem data = pickupPointItemList.get(position);
            // A null list or a null item skips binding, so a recycled holder keeps the item and
            // handler from its last bind.
            if(data != null){
                holder.bind(data);
            }
        }
    }

    public final class PickupPointHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public PickupPointHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PickupPointItem data) {
            // Binding variable ids as generated for the layout
            this.binding.setVariable(1, new OnListItemClick());
            this.binding.setVariable(4, data);
            this.binding.executePendingBindings();
        }
    }

    public class OnListItemClick implements DeliveryCheckDialog.DeliveryCheckListener {
        private PickupPointItem pickupPointAddress;

        /**
         * The item is stored before the dialog starts, because savedPickupPoint reads it. The
         * loader stays up until savedPickupPoint or errorPickupPoint hides it.
         */
        public final void onListItemClicked(PickupPointItem data) {
            this.pickupPointAddress = data;
            listener.showLoader();
            // data must be non-null because its id is read here; for example, id 12 is passed as
            // "12". The dialog is not kept, so results arrive only through the two callbacks
            // below.
            DeliveryCheckDialog deliveryCheckDialog = new DeliveryCheckDialog(mContext, String.valueOf(this.pickupPointAddress.getId()), this);
        }

        @Override
        public void savedPickupPoint(boolean value) {
            listener.hideLoader();
            if(value){
                // All three keys come from the item stored at the tap. If that item were null, the
                // id would be stored as the text null.
                PreferenceService.getInstance().putString(PreferenceService.PICKUP_NAME, pickupPointAddress != null ? pickupPointAddress.getName(): null);
                PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, pickupPointAddress != null ? pickupPointAddress.getDescription(): null);
                PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, String.valueOf(pickupPointAddress != null ? pickupPointAddress.getId(): null));
                listener.onSelectedPickupPoint();
            }
            else {
                // A rejected check clears the location and sets the id to 0 but leaves the saved
                // name, and it still notifies the host.
                PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, "");
                PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");
                listener.onSelectedPickupPoint();
            }

        }

        @Override
        public void errorPickupPoint() {
            listener.hideLoader();
            // Same reset as a rejected check, but onSelectedPickupPoint is not called.
            PreferenceService.getInstance().putString(PreferenceService.PICKUP_LOCATION, "");
            PreferenceService.getInstance().putString(PreferenceService.PICKUP_POINT_ID, "0");
        }
    }

}
