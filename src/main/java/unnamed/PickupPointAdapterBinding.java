/*
 * Holds the row's three views and two variables, the click handler and the pickup point. Setters
 * mark dirty bits and request a rebind. executeBindings then rewrites the texts when the point
 * changed, and rebuilds the row's click listener when either variable changed.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarizo.onestopkitchen.model.PickupPointItem;
import com.quarizo.onestopkitchen.ui.adapter.PickupPointAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

/**
 * Data binding for layout_pickup_point_adapter: a pickup point's name and description; a tap on
 * the row hands the point to the click handler.
 */
public class PickupPointAdapterBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final CustomTextView tvName;
    public final CustomTextView tvDescription;
    // Bit 0: click handler changed, bit 1: data changed, bit 2: full rebind.
    public long dirtyFlags = -1L;
    public PickupPointAdapter.OnListItemClick clickHandler;
    public PickupPointItem data;

    public PickupPointAdapterBinding(DataBindingComponent bindingComponent, View view) {
        // Three views are mapped, read below as root, name and description.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    public PickupPointAdapterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags used to find the bindings are dropped once the fields hold the views.
        this.rootLayout.setTag(null);
        this.tvName = (CustomTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvDescription = (CustomTextView) bindings[2];
        this.tvDescription.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that races with this pass
            // is picked up by the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both variables are copied into locals, so the click lambda keeps the pair from this pass
        // even if the fields change before the tap.
        final PickupPointAdapter.OnListItemClick handler = clickHandler;
        final PickupPointItem item = data;
        // 6 covers the data and full-rebind bits, so a new click handler alone leaves the texts
        // untouched.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(tvName, item != null ? item.getName() : null);
            TextViewBindingAdapter.setText(tvDescription, item != null ? item.getDescription() : null);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // A null handler removes the listener. Otherwise a tap calls the handler with the
            // bound point, which may be null.
            rootLayout.setOnClickListener(handler == null ? null : v -> handler.onListItemClicked(item));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both masks include, so both the texts and the
            // listener are redone.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 1 is the binding id of the click handler, 4 the one of the pickup point
        switch (variableId) {
            case 1:
                // A value of the wrong type throws ClassCastException here.
                setClickHandler((PickupPointAdapter.OnListItemClick) object);
                return true;
            case 4:
                setData((PickupPointItem) object);
                return true;
            default:
                return false;
        }
    }

    public void setClickHandler(PickupPointAdapter.OnListItemClick clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setData(PickupPointItem data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
