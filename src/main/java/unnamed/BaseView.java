/*
 * Two calls a presenter makes around its work; the view decides how loading looks.
 */
package unnamed;

/**
 * A screen that shows a loading state while its presenter works.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
