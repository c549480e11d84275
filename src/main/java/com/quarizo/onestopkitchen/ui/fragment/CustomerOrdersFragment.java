/*
 * Shows the customer's orders in a list, shows a not-found panel when there are none, and opens
 * the details screen for an order that is clicked. onViewCreated sets the title and toolbar,
 * creates the adapter and calls loadOrders, which sends the request asynchronously. A
 * CustomerOrdersResponse event then fills the adapter or switches to the empty panel. An
 * OrderClickEvent pushes a CustomerOrderDetailsFragment that carries the order id. The adapter and
 * root view are shared between these steps and are released when the view or fragment is
 * destroyed.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CustomerOrdersResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.CustomerOrderAdapter;

import java.util.Objects;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import unnamed.OrderClickEvent;
import org.greenrobot.eventbus.Subscribe;

public class CustomerOrdersFragment extends BaseFragment {

    @BindView(R.id.recycler_view_orders)
    public RecyclerView mRecyclerView;
    @BindView(R.id.order_not_fount)
    public LinearLayout order_not_fount;
    @BindView(R.id.btn_continue_shopping)
    public Button continueShopping;

    /**
     * Created in onViewCreated; the response handler uses it without a null check.
     */
    public CustomerOrderAdapter adapter = null;
    /**
     * Keeps the inflated layout; releaseResources nulls it so the next onCreateView inflates a
     * fresh one.
     */
    public View rootView = null;
    public String tag = CustomerOrdersFragment.class.getSimpleName();

    /**
     * Pops the top back-stack entry, and does nothing while the fragment has no manager.
     */
    private void popBack(View view) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /*Cleanup*/
    public final void releaseResources() {
        // The null check lets releaseResources run twice, from onDestroyView and then onDestroy,
        // with releaseObj called only once.
        if (adapter != null) {
            adapter.releaseObj();
            adapter = null;
        }
        if (rootView != null)
            rootView = null;
        if (tag != null)
            tag = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view is reused and rebound instead of being inflated again.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_customer_orders, container, false);
        // The binder returned here is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // By this point onDestroyView has normally released everything, so this second call finds
        // the fields already null.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Sets the title again on each resume so it is right again after a fragment pushed on top
        // is popped.
        super.onResume();
        ((FragmentActivity) Objects.requireNonNull(getActivity()))
                .setTitle(getString(R.string.my_order));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be both a FragmentActivity and a MainActivity. Any other host fails with
        // ClassCastException in the casts below.
        initBaseView();
        ((FragmentActivity) Objects.requireNonNull(getActivity()))
                .setTitle(getString(R.string.my_order));
        ((MainActivity) getActivity()).updateToolbar(true);
        // The adapter must exist before loadOrders, because the response handler fills it.
        mRecyclerView.setHasFixedSize(true);
        adapter = new CustomerOrderAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list scrolls with whatever container wraps it.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The button and the back key do the same thing: pop this screen off the stack.
        continueShopping.setOnClickListener(this::popBack);
        loadOrders();
    }

    public final void loadOrders() {
        // enqueue runs the request off the main thread and returns at once, leaving the list
        // unchanged until a response comes back.
        RetroClient.getApi().getCustomerOrders().enqueue(new CustomCB<CustomerOrdersResponse>(getView()));
    }

    @Subscribe
    public void onEvent(CustomerOrdersResponse response) {
        // Only status 200 is handled; any other code leaves the screen as it was.
        switch (response.getStatusCode()) {
            case 200:
                // A null list and an empty list both show the not-found panel and hide the list.
                if (response.getOrders() != null) {
                    if (response.getOrders().size() > 0) {
                        order_not_fount.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        adapter.loadData(response.getOrders());
                        // Clearing the pool stops held views from the earlier data being reused
                        // before the full refresh below.
                        mRecyclerView.getRecycledViewPool().clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        order_not_fount.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    order_not_fount.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(OrderClickEvent event) {
        // The order id travels in the arguments under the key "orderId", so the details fragment
        // must read that key.
        Fragment fragment = new CustomerOrderDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", event.getOrderId());
        fragment.setArguments(bundle);
        // Without a fragment manager, as when detached, the click is dropped.
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // The details screen is added on top of this one rather than replacing it, and the
            // back stack entry lets back return to the list.
            fragmentTransaction.add(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            // Commits even after state has been saved, at the cost of losing the transaction if
            // the activity is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
