/*
 * Adds a context getter and an error-message callback to BaseView for the presenter.
 */
package unnamed;

import android.content.Context;

/**
 * The filter screens, as their products presenter sees them.
 */
public interface ProductsView extends BaseView {
    Context getActivityContext();

    void showError(String message);
}
