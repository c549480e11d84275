/*
 * Holds the three views of the receipt page and two variables, the order and its list position.
 * Setters mark dirty bits and request a rebind. executeBindings later clears the bits and writes
 * the order number and formatted total into the text views. Any dirty bit rewrites both texts, so
 * the bits only decide whether a pass runs at all.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.OrdersModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

/**
 * Data binding for layout_order_group_receipt_page: one order of a payment, its number and its
 * total.
 */
public class OrderGroupReceiptPageBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    public final LinearLayout rootLayout;
    public final CustomTextView tvOrderNumber;
    public final CustomTextView tvOrderTotal;
    // Bit 0: data changed, bit 1: position changed, bit 2: full rebind.
    public long dirtyFlags = -1L;
    public OrdersModel data;
    public int position;

    public OrderGroupReceiptPageBinding(DataBindingComponent bindingComponent, View view) {
        // Three views are mapped into three slots, read below as root, number and total.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    public OrderGroupReceiptPageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored, so the tags used to find the
        // bindings do not stay on it.
        this.rootLayout.setTag(null);
        this.tvOrderNumber = (CustomTextView) bindings[1];
        this.tvOrderNumber.setTag(null);
        this.tvOrderTotal = (CustomTextView) bindings[2];
        this.tvOrderTotal.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a setter that runs meanwhile marks a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // "1. 20240101-0001" for the first page; a null order leaves the texts empty.
            String number = data != null ? (position + 1) + ". " + data.getCustomOrderNumber() : null;
            // The _12sdp dimension, in pixels, is passed to the formatter along with the total.
            CharSequence total = data != null ? AppUtils.formatAmountSpannable(
                    tvOrderTotal.getResources().getDimension(R.dimen._12sdp), data.getOrderTotal(), 0) : null;
            TextViewBindingAdapter.setText(tvOrderNumber, number);
            TextViewBindingAdapter.setText(tvOrderTotal, total);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-rebind bit alone, which covers any earlier bits.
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
        // No observable fields are watched, so a field change never needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 3 is the binding id of the order, 5 the one of its position
        switch (variableId) {
            case 3:
                setData((OrdersModel) object);
                return true;
            case 5:
                // The value is unboxed here, so a null position throws NullPointerException.
                setPosition((Integer) object);
                return true;
            default:
                return false;
        }
    }

    public void setData(OrdersModel data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // The rebind is only requested. The texts change on the next frame or on
        // executePendingBindings.
        super.requestRebind();
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
