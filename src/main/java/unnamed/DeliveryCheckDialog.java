/*
 * Runs a chain of asynchronous server calls that starts in the constructor. For a pickup id the
 * chain runs checkPickupPoint, then onPickupPoints, saveChoice, onChoiceSaved, checkStock and
 * onStock; door delivery starts at saveChoice. Each step goes through SchedulerProvider's
 * schedulers, and any failure ends in onError. Loading is shown once at the start and hidden once
 * at whichever step ends the chain.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.JsonArray;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PickupPointItem;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.PickupPointAddressResponse;
import com.quarizo.onestopkitchen.networking.response.StoreSaveResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Checks a delivery choice, starting as soon as it is made. A pickup point must be one the server
 * still offers; "0" stands for door delivery. The choice is saved on the server and the listener
 * told, then the cart's stock is checked and the answer posted on the EventBus as a JsonArray
 * (CartFragment shows it). A listener that is also a LoadingCallback shows the loading state
 * meanwhile.
 */
public class DeliveryCheckDialog {

    /**
     * Compared with pickupId by equals, so only the exact string "0" skips the lookup of offered
     * points.
     */
    public static final String DOOR_DELIVERY = "0";
    /**
     * The stock check; an empty body checks the whole cart.
     */
    public static final String AVAILABLE_PRODUCTS_PATH = "ShoppingCart/AvailableProducts";

    public interface DeliveryCheckListener {
        /**
         * The server's answer to saving the choice: true when a pickup point is now set.
         */
        void savedPickupPoint(boolean saved);

        /**
         * The pickup point is not offered, or the check failed.
         */
        void errorPickupPoint();

        /**
         * No-op by default; nothing in this class calls it.
         */
        default void openAddAddress() {
        }
    }

    private final Context context;
    private final String pickupId;
    private final DeliveryCheckListener listener;
    private final LoadingCallback loading;

    public DeliveryCheckDialog(Context context, String pickupId, DeliveryCheckListener listener) {
        this.context = context;
        this.pickupId = pickupId;
        this.listener = listener;
        // loading is null when the listener is not a LoadingCallback, and every use of it below is
        // guarded for that.
        this.loading = listener instanceof LoadingCallback ? (LoadingCallback) listener : null;
        if (loading != null) {
            loading.showLoading();
        }
        // Door delivery goes straight to saving. Any other id must first be found among the
        // offered points.
        if (DOOR_DELIVERY.equals(pickupId)) {
            saveChoice();
        } else {
            checkPickupPoint();
        }
    }

    @SuppressLint("CheckResult")
    private void checkPickupPoint() {
        RetroClient.getApi().getPickupPoints()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onPickupPoints, this::onError);
    }

    private void onPickupPoints(PickupPointAddressResponse response) {
        if (response.getPickupPoints() != null) {
            for (PickupPointItem point : response.getPickupPoints()) {
                // Ids are compared as strings: pickupId "12" matches a point whose id prints as
                // 12, but "012" or " 12" does not.
                if (String.valueOf(point.getId()).equals(pickupId)) {
                    saveChoice();
                    return;
                }
            }
        }
        // Reached when the list is null or has no match. Nothing is saved and the chain stops
        // here.
        finishLoading();
        listener.errorPickupPoint();
    }

    @SuppressLint("CheckResult")
    private void saveChoice() {
        RetroClient.getApi().saveStoreAddress(pickupId)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onChoiceSaved, this::onError);
    }

    private void onChoiceSaved(StoreSaveResponse response) {
        listener.savedPickupPoint(response.isData());
        // A pickup point the server refused ends the check; door delivery goes on to the stock.
        if (response.isData() || DOOR_DELIVERY.equals(pickupId)) {
            checkStock();
        } else {
            finishLoading();
        }
    }

    @SuppressLint("CheckResult")
    private void checkStock() {
        // The path is appended without a separator, so CartStore.BASE_URL_new has to end in "/"
        // for the URL to be valid.
        RetroClient.getApi().availbleProducts(CartStore.BASE_URL_new + AVAILABLE_PRODUCTS_PATH, new JsonArray())
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onStock, this::onError);
    }

    private void onStock(JsonArray stock) {
        // Loading ends before the post. The answer goes to subscribers for JsonArray on the
        // default bus, not to the listener.
        finishLoading();
        EventBus.getDefault().post(stock);
    }

    private void onError(Throwable error) {
        // Failures from the lookup, the save and the stock check all land here. A stock failure
        // after a successful save therefore gives the listener savedPickupPoint(true) followed by
        // errorPickupPoint.
        finishLoading();
        if (loading != null) {
            loading.showError(context.getString(R.string.server_side_issue));
        }
        listener.errorPickupPoint();
    }

    private void finishLoading() {
        if (loading != null) {
            loading.hideLoading();
        }
    }
}
