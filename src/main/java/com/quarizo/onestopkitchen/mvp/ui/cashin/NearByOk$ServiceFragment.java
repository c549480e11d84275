/*
 * Loads and shows the cash-in agents near the customer. Once the view exists it checks for
 * location permission, asking for it if needed. With permission it gets the last known device
 * location, remembers it, and sends it to ApiBroker. The answer comes back through onSuccess and
 * fills the adapter. Tapping a row opens the map screen with that agent and, when known, the
 * customer's position. Each callback checks isAdded so late results are dropped once the fragment
 * is gone.
 */
package com.quarizo.onestopkitchen.mvp.ui.cashin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.ContentItem;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.NearbyResponseModel;
import com.quarizo.onestopkitchen.mvp.ui.cashin.map.NearByAgentMapActivity;
import com.quarizo.onestopkitchen.networking.ApiBroker;

import java.util.ArrayList;

import unnamed.ApiCallback;
import unnamed.BaseFragment;

/**
 * Lists the agents near the customer, nearest first as the server sends them. A row's call button
 * dials the agent; tapping the row shows the agent and the route to it on a map.
 */
public class NearByOk$ServiceFragment extends BaseFragment implements ApiCallback, AgentListAdapter.Listener {

    /**
     * The API id is sent with the request and checked in onSuccess. The permission request code is
     * a separate channel, so both can be 1 without clashing.
     */
    private static final int NEAR_BY_API = 1;
    private static final int LOCATION_PERMISSION_REQUEST = 1;

    @BindView(R.id.rv_agents)
    public RecyclerView rvAgents;

    public AgentListAdapter adapter;
    /**
     * Null until a location fix arrives. openMap then sends the agent without a customer position.
     */
    public Location customerLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_by_service, container, false);
        // The unbinder comes from BaseFragment and is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle(getString(R.string.near_by_service));
        // The fragment is the adapter's listener, so the call button reaches this class.
        adapter = new AgentListAdapter(getActivity(), this);
        rvAgents.setAdapter(adapter);
        // The adapter binds no row click, so each row gets one here when it is attached.
        rvAgents.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View row) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position can be NO_POSITION while a row is being removed or laid
                        // out, so the tap is ignored then.
                        int position = rvAgents.getChildAdapterPosition(row);
                        if (position != RecyclerView.NO_POSITION) {
                            // Reads the agent from the adapter's own list at the row's current
                            // position, so the tap matches the data shown.
                            openMap(adapter.items.get(position));
                        }
                    }
                });
            }

            // Nothing to undo here: the click listener is set again each time the row is attached.
            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either fine or coarse permission is enough to ask for a location.
        if (hasLocationPermission()) {
            loadNearByAgents();
        } else {
            // Asked through the fragment so the result comes back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again instead of reading grantResults. If both permissions are
        // refused, nothing loads and the list stays empty with no message.
        if (requestCode == LOCATION_PERMISSION_REQUEST && hasLocationPermission()) {
            loadNearByAgents();
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the agents around the customer's last known location.
     */
    @SuppressWarnings("MissingPermission")
    public void loadNearByAgents() {
        // The last known location is used as it is, with no request for a fresh fix.
        LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The last location can be null when the device has no cached fix; the
                        // load then stops silently. The isAdded check drops fixes that arrive
                        // after the fragment has left.
                        if (location == null || !isAdded()) {
                            return;
                        }
                        customerLocation = location;
                        // Fully qualified because android.location.Location is already imported.
                        // This is the request-body type, not the Android one.
                        com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.Location requestLocation =
                                new com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.Location();
                        requestLocation.setLatitude(location.getLatitude());
                        requestLocation.setLongitude(location.getLongitude());
                        CashInRequestModel requestModel = new CashInRequestModel();
                        requestModel.setLocation(requestLocation);
                        // A new broker is made for each call. Its result comes back to onSuccess
                        // with NEAR_BY_API.
                        new ApiBroker(NearByOk$ServiceFragment.this).nearByCashInList(NEAR_BY_API, requestModel);
                    }
                });
    }

    /**
     * The map draws the route from the customer, so the customer's position travels on the item.
     */
    public void openMap(ContentItem item) {
        // Without a fix the item is sent as it is, with no customer coordinates added.
        if (customerLocation != null) {
            item.setUserLatitude(customerLocation.getLatitude());
            item.setUserLongitude(customerLocation.getLongitude());
        }
        Intent intent = new Intent(getActivity(), NearByAgentMapActivity.class);
        // The agent goes under the extra key "data".
        intent.putExtra("data", item);
        startActivity(intent);
    }

    @Override
    public void onSuccess(Object data, int apiID) {
        // Ignores answers for other API ids and answers that arrive after the fragment is
        // detached.
        if (!isAdded() || apiID != NEAR_BY_API) {
            return;
        }
        NearbyResponseModel response = (NearbyResponseModel) data;
        // Rows are loaded only for status 200 with a non-empty content list. For example, a 200
        // answer with an empty content list goes to the else branch.
        if (response != null && response.getStatusCode() == 200 && response.getContent() != null && !response.getContent().isEmpty()) {
            adapter.loadData(response.getContent());
        } else {
            // Clears any rows from an earlier load, so the list never shows stale agents next to
            // the no-records message.
            adapter.loadData(new ArrayList<ContentItem>());
            showToast(getString(R.string.no_records));
        }
    }

    @Override
    public void onErrorBody(Object data, int apiID) {
        if (!isAdded()) {
            return;
        }
        // Any error body gives the same retry message; its contents are not read.
        showToast(getString(R.string.please_try_again));
    }

    @Override
    public void onFailure(String errorMsg) {
        // Shows the failure text exactly as passed in.
        showToast(errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
