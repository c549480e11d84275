/*
 * Filter pages call these on their host, which owns the screen title and the fragment swap.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The old filter screen's host: it titles the screen and shows the next filter page.
 */
public interface OnFragmentInteractionListener {
    void setTitle(CharSequence title);

    void showFragment(Fragment fragment);
}
