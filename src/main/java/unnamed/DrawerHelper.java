/*
 * Holds the DrawerLayout and, in attach, prepares a fragment for the drawer.
 */
package unnamed;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

/**
 * Wires a product list's filter drawer (the END side) to the list fragment.
 */
public class DrawerHelper {

    private final DrawerLayout drawerLayout;

    public DrawerHelper(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * Gives the fragment its options menu, whose filter item opens and closes the drawer, and
     * lets the drawer be swiped open.
     */
    public void attach(Fragment fragment) {
        // This only tells the fragment it has a menu. The menu itself comes from the fragment's
        // own options-menu code.
        fragment.setHasOptionsMenu(true);
        // Only the END drawer is unlocked; the other side keeps its lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
    }
}
