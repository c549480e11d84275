/*
 * Shows the pickup points fetched from the server in a list that it builds in code. onCreateView
 * creates the list, and onViewCreated starts the request behind a progress dialog. Whichever of
 * the success or error handlers runs hides that dialog. On success the list gets an adapter that
 * reports a choice back here, and a choice pops this fragment.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.PickupPointAddressResponse;
import com.quarizo.onestopkitchen.ui.adapter.PickupPointAdapter;

/**
 * Where choosing a pickup point leads from the cart (CartFragment.openHome): the shop's pickup
 * points; a checked choice returns to the cart.
 */
public class ShoppingFragment extends BaseFragment implements PickupPointAdapter.SelectedPickupPoint {

    public RecyclerView pickupPointList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is made here, before onViewCreated, so the success handler always finds it.
        pickupPointList = new RecyclerView(inflater.getContext());
        pickupPointList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return pickupPointList;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.select_pickup_point));
        showLoader();
        // compose runs the request off the main thread and delivers its result on it, which both
        // handlers need because they touch views.
        RetroClient.getApi().getPickupPoints()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onPickupPoints, this::onPickupPointsError);
    }

    private void onPickupPointsError(Throwable error) {
        hideLoader();
        AppUtils.showNetworkError(getContext());
    }

    private void onPickupPoints(PickupPointAddressResponse response) {
        hideLoader();
        pickupPointList.setAdapter(new PickupPointAdapter(getActivity(), response, this));
    }

    @Override
    public void onSelectedPickupPoint() {
        goBack();
    }

    @Override
    public void showLoader() {
        DialogUtils2.showProgress(getContext(), false, "");
    }

    @Override
    public void hideLoader() {
        DialogUtils2.hideProgress();
    }
}
