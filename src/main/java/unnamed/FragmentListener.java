/*
 * Single callback through which children ask for the next fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The sub-menu screen, which opens the next level its child fragments ask for.
 */
public interface FragmentListener {
    void showFragment(Fragment fragment);
}
