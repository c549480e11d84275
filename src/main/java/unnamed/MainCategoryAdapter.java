/*
 * Binds a list of sub-menu categories to item_category rows that show each name. A tap passes the
 * category's items, or an empty list when it has none, together with the category to the Listener.
 * The list is held by reference, so changes to it show only after the owner notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.addsubmenu.CategeryItemsItem;
import com.quarizo.onestopkitchen.model.addsubmenu.MainItemsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The main categories of a sub-menu; a tap hands the category and its items to the listener.
 */
public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {

    public interface Listener {
        void onMainCategoryClick(List<CategeryItemsItem> subItems, MainItemsItem mainItem);
    }

    public Listener listener;
    public Context context;
    public List<MainItemsItem> items;

    public MainCategoryAdapter(Listener listener, Context context, List<MainItemsItem> items) {
        this.listener = listener;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainItemsItem item = items.get(position);
        holder.title.setText(item.getCategeryName());
        // The listener field and the category's items are read when the row is tapped, not at bind
        // time, so the listener must be set by then.
        holder.itemView.setOnClickListener(v -> listener.onMainCategoryClick(
                item.getCategeryItems() == null ? new ArrayList<>() : item.getCategeryItems(), item));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
