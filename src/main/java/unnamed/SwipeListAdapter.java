/*
 * Abstract base for RecyclerView adapters that must report, for each position, the id of the swipe
 * layout inside that row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of list adapters whose rows sit in a swipe layout: each adapter names that layout's id for a
 * row.
 */
public abstract class SwipeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract int getSwipeLayoutResourceId(int position);
}
