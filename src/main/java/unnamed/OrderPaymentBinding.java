/*
 * Binds an order payment summary screen. The constructor maps the layout's views into slots, and
 * each rebind reads a PaymentResponseModel to fill the amounts, status, address, phone, tax rows
 * and order count. The setters and executeBindings share one long bit mask, guarded by the
 * object's lock: setModel ORs in 1 and invalidateAll assigns 4. executeBindings copies and clears
 * that mask, then recomputes and writes only the views tied to the bits that were set.
 */
package unnamed;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.OrdersModel;
import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.List;

public class OrderPaymentBinding extends BaseOrderPaymentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that executeBindings never writes to their slots in the bindings array, slots
     * 14 to 21, so mapBindings can place them.
     */
    public static final SparseIntArray viewsWithIds;
    public final RelativeLayout rootLayout;
    // Bit 0: model changed, bit 2: full rebind; higher bits record evaluated branches.
    public long dirtyFlags = -1L;
    public final CustomTextView addressLabel;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView2, 14);
        viewsWithIds.put(R.id.rv_order_group, 15);
        viewsWithIds.put(R.id.tr_additional_fee, 16);
        viewsWithIds.put(R.id.tv_additional_fee, 17);
        viewsWithIds.put(R.id.textView6, 18);
        viewsWithIds.put(R.id.llBtn, 19);
        viewsWithIds.put(R.id.btnPDF, 20);
        viewsWithIds.put(R.id.btnDone, 21);
    }

    public OrderPaymentBinding(DataBindingComponent bindingComponent, View view) {
        // 22 is the total slot count; the slots not listed in viewsWithIds hold the bound views
        // whose tags the constructor clears below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, includes, viewsWithIds));
    }

    public OrderPaymentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, view, 0
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[20]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[15]
                , (TableRow) bindings[9]
                , (TableRow) bindings[11]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[18]
                , (TableRow) bindings[16]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tags that mapBindings used to find the bound views are cleared, so they do not
        // linger on the views.
        this.rootLayout.setTag(null);
        this.addressLabel = (CustomTextView) bindings[4];
        this.addressLabel.setTag(null);
        this.taxRow.setTag(null);
        this.taxTotalRow.setTag(null);
        this.tvPaymentStatus.setTag(null);
        this.tvShippingAddress.setTag(null);
        this.tvTax.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvProductAmount.setTag(null);
        this.tvReferenceNumber.setTag(null);
        this.tvShippingCharges.setTag(null);
        this.tvTotalTax.setTag(null);
        this.tvTotalPaid.setTag(null);
        this.tvTotalOrders.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(view);
        invalidateAll();
    }

    public void setSpannable(Spannable spannable) {

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed under the lock, so a change that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentResponseModel model = this.model;
        // 5 masks the model bit (1) and the full-rebind bit (4); either one recomputes every
        // model-derived value.
        long modelDirty = dirtyFlags & 5L;
        List<OrdersModel> orders;
        boolean shippingIsFree;
        Spannable productAmountText;
        Spannable taxText;
        String phoneText;
        String statusText;
        int taxVisibility;
        boolean hasOrders;
        String shippingAddress;
        String shippingCharges;
        Spannable totalPaidText;
        Spannable totalTaxText;
        String referenceNumber;
        if (modelDirty != 0L) {
            String orderStatus;
            String phoneNumber;
            String productAmount;
            String totalPaidAmount;
            String totalTax;
            // A null model leaves every model value null, yet the status still shows the success
            // text and both tax rows stay visible.
            if (model != null) {
                referenceNumber = model.getReferenceNumber();
                orderStatus = model.getOrderStatus();
                shippingAddress = model.getShippingAddress();
                shippingCharges = model.getShippingCharges();
                productAmount = model.getProductAmount();
                totalPaidAmount = model.getTotalPaidAmount();
                totalTax = model.getTotalTax();
                phoneNumber = model.getPhoneNumber();
                orders = model.getOrders();
            } else {
                orders = null;
                referenceNumber = null;
                orderStatus = null;
                productAmount = null;
                totalPaidAmount = null;
                shippingCharges = null;
                shippingAddress = null;
                phoneNumber = null;
                totalTax = null;
            }

            // A status equal to "pending" in any letter case picks the pending text; any other
            // value, null included, shows the success text.
            boolean isPending = orderStatus != null && orderStatus.equalsIgnoreCase("Pending");
            if (modelDirty != 0L) {
                // The branch bits added here and below change only the local copy, and of these
                // only 0x40 is read again, to decide whether the order-count label is built.
                dirtyFlags |= isPending ? 16L : 8L;
            }

            // Shipping counts as free when its text starts with "0" and has no other digit than 0:
            // "0.00" shows the free string, "0.50" and "10.00" are shown as given.
            shippingIsFree = shippingCharges != null && shippingCharges.startsWith(String.valueOf(0)) && !shippingCharges.matches(".*[1-9].*");
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= shippingIsFree ? 1024L : 512L;
            }

            // Each amount is formatted by AppUtils.formatAmountSpannable at a size from a
            // dimension resource: _15sdp for the total paid and _12sdp otherwise. The total tax
            // feeds both tax text views.
            productAmountText = AppUtils.formatAmountSpannable(
                    tvProductAmount.getResources().getDimension(R.dimen._12sdp), productAmount, 0);
            totalPaidText = AppUtils.formatAmountSpannable(
                    tvTotalPaid.getResources().getDimension(R.dimen._15sdp), totalPaidAmount, 0);
            taxText = AppUtils.formatAmountSpannable(
                    tvTax.getResources().getDimension(R.dimen._12sdp), totalTax, 0);
            totalTaxText = AppUtils.formatAmountSpannable(
                    tvTotalTax.getResources().getDimension(R.dimen._12sdp), totalTax, 0);
            phoneText = AppUtils.normalizePhoneNumber(phoneNumber);

            // The same zero test on the total tax hides both tax rows.
            boolean noTax = totalTax != null && totalTax.startsWith(String.valueOf(0)) && !totalTax.matches(".*[1-9].*");
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= noTax ? 256L : 128L;
            }

            int itemCount = orders != null ? orders.size() : 0;
            if (isPending) {
                statusText = tvPaymentStatus.getResources().getString(R.string.payment_pending);
            } else {
                statusText = tvPaymentStatus.getResources().getString(R.string.payment_done_successfully);
            }
            // Both tax rows get GONE when the tax is zero, e.g. "0.00"; a null tax or "5.00" keeps
            // them VISIBLE.
            taxVisibility = noTax ? View.GONE : View.VISIBLE;

            // A null or empty order list gives an item count of 0, so tvTotalOrders will show "0"
            // instead of the label.
            hasOrders = itemCount > 0;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= hasOrders ? 0x40L : 0x20L;
            }
        } else {
            // Without bit 1 or 4 none of the views below is written, so these defaults only
            // satisfy definite assignment and are never shown.
            orders = null;
            totalTaxText = null;
            productAmountText = null;
            phoneText = null;
            taxVisibility = 0;
            referenceNumber = null;
            statusText = null;
            totalPaidText = null;
            taxText = null;
            shippingIsFree = false;
            shippingCharges = null;
            hasOrders = false;
            shippingAddress = null;
        }

        // The address label depends only on a stored preference, not on the model, so it is
        // refreshed on a full rebind (bit 4) and not after setModel.
        long fullDirty = dirtyFlags & 4L;
        String textDeliveryAddr;
        if (fullDirty != 0L) {
            // The cart keeps the delivery choice as the pickup point id: "0" or none is door delivery.
            String deliveryType = PreferenceService.getInstance().getString(PreferenceService.PICKUP_POINT_ID);
            // "0" or a missing value picks the delivery-address label; a pickup point id picks the
            // pickup-address label.
            boolean isDelivery = deliveryType == null || deliveryType.isEmpty() || deliveryType.equals(String.valueOf(0));
            if (fullDirty != 0L) {
                dirtyFlags |= isDelivery ? 4096L : 2048L;
            }
            textDeliveryAddr = isDelivery ?
                    addressLabel.getResources().getString(R.string.delivery_address) :
                    addressLabel.getResources().getString(R.string.pickup_address);
        } else {
            textDeliveryAddr = null;
        }

        long bindDirty = dirtyFlags & 5L;
        Spannable spanShippingCharges;
        if (bindDirty != 0L) {
            // A free charge such as "0.00" is replaced by the free string before formatting, and
            // any other charge, null included, is formatted as given.
            String feeText = shippingIsFree ?
                    tvShippingCharges.getResources().getString(R.string.free) : shippingCharges;
            spanShippingCharges = AppUtils.formatAmountSpannable(
                    tvShippingCharges.getResources().getDimension(R.dimen._12sdp), feeText, 0);
        } else {
            spanShippingCharges = null;
        }

        Object totalOrdersLabel;
        // 0x40 is set only when the model pass found at least one order, e.g. 3 orders give the
        // total_order_number string followed by "3".
        if ((dirtyFlags & 0x40L) != 0L) {
            int qty = orders != null ? orders.size() : 0;
            totalOrdersLabel = tvTotalOrders.getResources().getString(R.string.total_order_number) + qty;
        } else {
            totalOrdersLabel = null;
        }
        // With a model bit set, no orders shows "0" and otherwise the built label; with neither
        // bit the value stays null and is not applied.
        Object totalOrdersText = bindDirty != 0L ? (!hasOrders ? String.valueOf(0) : totalOrdersLabel) : null;

        if ((dirtyFlags & 4L) != 0L) TextViewBindingAdapter.setText(addressLabel, textDeliveryAddr);

        // Every model-driven view is written together, and only when bit 1 or 4 was set.
        if (bindDirty != 0L) {
            taxRow.setVisibility(taxVisibility);
            taxTotalRow.setVisibility(taxVisibility);
            TextViewBindingAdapter.setText(tvPaymentStatus, statusText);
            TextViewBindingAdapter.setText(tvShippingAddress, shippingAddress);
            TextViewBindingAdapter.setText(tvTax, taxText);
            TextViewBindingAdapter.setText(tvPhoneNumber, phoneText);
            TextViewBindingAdapter.setText(tvProductAmount, productAmountText);
            TextViewBindingAdapter.setText(tvReferenceNumber, referenceNumber);
            TextViewBindingAdapter.setText(tvShippingCharges, spanShippingCharges);
            TextViewBindingAdapter.setText(tvTotalTax, totalTaxText);
            TextViewBindingAdapter.setText(tvTotalPaid, totalPaidText);
            TextViewBindingAdapter.setText(tvTotalOrders, (CharSequence) totalOrdersText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone already forces both the model values
            // and the address label to recompute.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a bind is still waiting to run.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // 2 is the binding id of the model, 6 the one of the spannable
        switch (variableId) {
            case 2:
                setModel((PaymentResponseModel) object);
                return true;
            case 6:
                setSpannable((Spannable) object);
                return true;
            default:
                // An unknown id returns false, which tells the caller this layout has no such
                // variable.
                return false;
        }
    }

    public void setModel(PaymentResponseModel model) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // value; listeners of binding id 2 are then notified and a rebind is requested.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
