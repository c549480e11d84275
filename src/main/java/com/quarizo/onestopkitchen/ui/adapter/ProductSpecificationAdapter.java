/*
 * Lists a product's specifications as rows of a name header and a value description. The list is
 * kept by reference from the constructor, and the row count is its size, so it must not be null.
 * Values are shown with one HTML entity turned into plain text.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ProductSpecification;

import java.util.List;

public class ProductSpecificationAdapter extends RecyclerView.Adapter<ProductSpecificationAdapter.SpecificationHolder> {
    public Context context;
    private List<ProductSpecification> productSpecifications;

    /**
     * Holds the header and description views of one specification row.
     */
    public class SpecificationHolder extends RecyclerView.ViewHolder {
        public TextView descriptionText;
        public TextView headerText;

        public SpecificationHolder(View itemView) {
            super(itemView);
            this.headerText = (TextView) itemView.findViewById(R.id.tv_spec_header);
            this.descriptionText = (TextView) itemView.findViewById(R.id.tv_spec_description);
        }
    }

    public ProductSpecificationAdapter(Context context, List<ProductSpecification> productSpecifications) {
        this.context = context;
        this.productSpecifications = productSpecifications;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; there is one row per specification.
        return this.productSpecifications.size();
    }

    @Override
    public void onBindViewHolder(SpecificationHolder holder, int position) {
        // The name is shown exactly as stored.
        holder.headerText.setText(this.productSpecifications.get(position).getName());
        // Each &quot; entity becomes two single quotes, for example 15&quot; becomes 15''. Other
        // entities are left as they are.
        holder.descriptionText.setText(this.productSpecifications.get(position).getValue().replace("&quot;", "''"));
    }

    @Override
    public SpecificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_product_specification, parent, false);
        return new SpecificationHolder(itemView);
    }
}
