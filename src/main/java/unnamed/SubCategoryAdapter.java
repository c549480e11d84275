/*
 * Shows each Item's name in an item_category row and, on a tap, passes that Item's id and name to
 * the SubCategoryClickListener. The list given to the constructor is stored as is and read on
 * every count and bind, so a changed list shows only after the usual RecyclerView notify call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;

import java.util.List;

/**
 * The sub-categories of a category as a list of names; a tap hands the sub-category's id and name
 * to the listener.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    /**
     * What a row shows and reports.
     */
    public interface Item {
        int getId();

        String getName();
    }

    public interface SubCategoryClickListener {
        void onCategoryChanged(int categoryId, String categoryName);
    }

    public Context context;
    public List<? extends Item> items;
    public SubCategoryClickListener listener;

    public SubCategoryAdapter(Context context, List<? extends Item> items, SubCategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives, and
        // onBindViewHolder is then never called.
        return items == null ? 0 : items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.getName());
        // The lambda captures the item bound now, so a recycled row reports the item of its latest
        // bind.
        holder.itemView.setOnClickListener(v -> listener.onCategoryChanged(item.getId(), item.getName()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, not on every bind.
            title = itemView.findViewById(R.id.title);
        }
    }
}
