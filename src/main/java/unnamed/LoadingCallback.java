/*
 * DeliveryCheckDialog calls only showLoading, hideLoading and showError.
 */
package unnamed;

import android.content.Context;

/**
 * A screen that shows the loading state of a check run for it (see DeliveryCheckDialog), and
 * reloads its cart data on request.
 */
public interface LoadingCallback {

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    Context getActivityContext();

    void refreshCart();
}
