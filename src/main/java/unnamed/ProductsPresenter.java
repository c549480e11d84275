/*
 * Receives API callbacks for a products view and reports each failure path through view.showError
 * with the some_thing_went string.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.networking.ApiBroker;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;

public class ProductsPresenter implements ApiCallback {
    public ProductsView view;
    public Context context;

    public ProductsPresenter(ProductsView view) {
        this.context = view.getActivityContext();
        this.view = view;
        // The ApiBroker is not kept in a field; it only receives this presenter as its callback.
        new ApiBroker(this);
    }

    public final void handleResponse(Object o) {
        if (o instanceof ProductsResponse) {
            ProductsResponse response = (ProductsResponse) o;
        }
    }

    @Override
    public void onSuccess(Object o, int code) {
        if (o != null) {
            // Only a non-null result with code 1 is passed on; other codes are dropped with no
            // message, while a null result shows the error.
            if (code == 1) {handleResponse(o);}
        } else view.showError(context.getString(R.string.some_thing_went));
    }

    @Override
    public void onErrorBody(Object o, int code) {
        view.showError(context.getString(R.string.some_thing_went));
    }

    @Override
    public void onFailure(String o) {
        view.showError(context.getString(R.string.some_thing_went));
    }
}
