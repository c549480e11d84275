/*
 * Implemented by a screen. Callers invoke onNavigateBack to make the screen leave.
 */
package unnamed;

/**
 * A screen that can be asked to go back, e.g. by its toolbar's back arrow.
 */
public interface NavigationCallback {

    void onNavigateBack();
}
