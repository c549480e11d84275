/*
 * Receives the title that the filter fragment wants shown.
 */
package unnamed;

/**
 * The filter screen's host, which shows the fragment's title in its toolbar.
 */
public interface FilterFragmentListener {
    void setTitle(CharSequence title);
}
