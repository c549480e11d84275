/*
 * Runs a product search from a search field in the action bar and shows the results in the
 * inherited product list. Submitting a query clears the current results, sets productList to null
 * and enqueues a search request. Responses arrive in onEvent, which either builds a new adapter or
 * appends to the current one. Which of the two it does depends only on whether productList is
 * still null.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.Search;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.ProductAdapter;
import com.quarizo.onestopkitchen.ui.fragment.ProductsListFragment;

import org.greenrobot.eventbus.Subscribe;

public class SearchProductsFragment extends ProductsListFragment {

    @Override
    public void hideLoading() {
        hideProgressIndicators();
    }

    @Override
    public void hideProgressIndicators() {
        listProduct.hideProgress();
        listProduct.hideMoreProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView();
        // Empties any list kept from an earlier display; clearProductList does nothing while
        // productList is null.
        clearProductList();
        hideProgressIndicators();
        // 1 keeps the drawer locked closed
        drawerLayout.setDrawerLockMode(1);
    }

    /**
     * Clears both the backing list and the adapter's products. The null check covers the state
     * before the first response, when productList is null.
     */
    public final void clearProductList() {
        if (productList != null) {
            productList.clear();
            productAdapter.products.clear();
            productAdapter.notifyDataSetChanged();
        }
    }

    public void searchProducts(String query) {
        // With productList null, the next onEvent builds a fresh adapter instead of appending to
        // the previous query's results.
        productList = null;
        RetroClient.getApi().searchProduct(new Search(query)).enqueue(new CustomCB<>(rootViewRelativeLayout));
    }

    @Override
    @Subscribe
    public void onEvent(ProductsResponse productsResponse) {
        hideProgressIndicators();
        totalPages = productsResponse.getTotalPages();
        listTitle = productsResponse.getName();
        getActivity().setTitle(listTitle);
        // Only a non-null empty list shows the message; a null product list skips it.
        if (productsResponse.getProducts() != null && productsResponse.getProducts().size() == 0) {
            showMessage(getString(R.string.no_product_found));
        }
        // A non-null productList means results are already shown, so the new products are
        // appended. The old item count marks where they start: with 20 shown and 10 received,
        // notifyItemRangeInserted(20, 10) is called.
        if (productList != null) {
            int curSize = productAdapter.getItemCount();
            productAdapter.products.addAll(productsResponse.getProducts());
            System.out.print("Size" + productList.size());
            productAdapter.notifyItemRangeInserted(curSize, productsResponse.getProducts().size());
            productAdapter.notifyDataSetChanged();
        } else {
            // The first response after a search replaces the adapter, and the response's list
            // becomes productList.
            productList = productsResponse.getProducts();
            productAdapter = new ProductAdapter(getActivity(), productList);
            listProduct.setAdapter(productAdapter);
        }
        onProductsLoaded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_product_search_fragment, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        final SearchView searchView = new SearchView(((MainActivity) getActivity()).getSupportActionBar().getThemedContext());
        MenuItemCompat.setShowAsAction(item, 10);
        MenuItemCompat.setActionView(item, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                System.out.println("search query submit");
                // Clears the old results before the new request goes out, so they are not mixed
                // with the new ones.
                resetSearch(SearchProductsFragment.this);
                searchProducts(query);
                getActivity().setTitle(query);
                searchView.clearFocus();
                // Returning false leaves the SearchView free to run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                System.out.println("tap");
                return false;
            }
        });
        // Opens the search field already expanded, so the user can type at once.
        searchView.setIconified(false);
        item.expandActionView();
    }

    public static void resetSearch(SearchProductsFragment searchProductsFragment) {
        searchProductsFragment.clearProductList();
    }
}
