/*
 * Abstract base that holds the bound views of the payment result layout. A concrete subclass
 * passes every view to the constructor and implements setModel to write a PaymentResponseModel
 * into them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

/**
 * The views and the variable of fragment_payment_done_successfully, as OrderPaymentBinding fills
 * them.
 */
public abstract class BaseOrderPaymentBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so the binding always refers to
     * the views of its one inflated root.
     */
    public final CustomTextView btnDone;
    public final CustomTextView btnPDF;
    public final ImageView imageView2;
    public final LinearLayout llBtn;
    public final RecyclerView rvOrderGroup;
    /**
     * These are whole table rows, so the tax and additional fee lines can be hidden as units
     * through their visibility.
     */
    public final TableRow taxRow;
    public final TableRow taxTotalRow;
    public final CustomTextView tvPaymentStatus;
    public final CustomTextView textView6;
    public final TableRow trAdditionalFee;
    public final CustomTextView tvAdditionalFee;
    public final CustomTextView tvShippingAddress;
    public final CustomTextView tvTotalTax;
    public final CustomTextView tvPhoneNumber;
    public final CustomTextView tvProductAmount;
    public final CustomTextView tvTotalOrders;
    public final CustomTextView tvShippingCharges;
    public final CustomTextView tvTax;
    public final CustomTextView tvTotalPaid;
    public final CustomTextView tvReferenceNumber;

    /**
     * Null until setModel stores a model; the base class never reads it.
     */
    protected PaymentResponseModel model;

    protected BaseOrderPaymentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      CustomTextView btnDone, CustomTextView btnPDF, ImageView imageView2,
                                      LinearLayout llBtn, RecyclerView rvOrderGroup, TableRow taxRow,
                                      TableRow taxTotalRow, CustomTextView tvPaymentStatus, CustomTextView textView6,
                                      TableRow trAdditionalFee, CustomTextView tvAdditionalFee,
                                      CustomTextView tvShippingAddress, CustomTextView tvTotalTax,
                                      CustomTextView tvPhoneNumber, CustomTextView tvProductAmount,
                                      CustomTextView tvTotalOrders, CustomTextView tvShippingCharges,
                                      CustomTextView tvTax, CustomTextView tvTotalPaid,
                                      CustomTextView tvReferenceNumber) {
        // localFieldCount is the number of observable fields the binding tracks, and
        // ViewDataBinding sizes its listener array from it.
        super(bindingComponent, root, localFieldCount);
        // The arguments are assigned strictly by position, and many of them share a type, so two
        // views passed in swapped order still compile and bind to the wrong fields.
        this.btnDone = btnDone;
        this.btnPDF = btnPDF;
        this.imageView2 = imageView2;
        this.llBtn = llBtn;
        this.rvOrderGroup = rvOrderGroup;
        this.taxRow = taxRow;
        this.taxTotalRow = taxTotalRow;
        this.tvPaymentStatus = tvPaymentStatus;
        this.textView6 = textView6;
        this.trAdditionalFee = trAdditionalFee;
        this.tvAdditionalFee = tvAdditionalFee;
        this.tvShippingAddress = tvShippingAddress;
        this.tvTotalTax = tvTotalTax;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvProductAmount = tvProductAmount;
        this.tvTotalOrders = tvTotalOrders;
        this.tvShippingCharges = tvShippingCharges;
        this.tvTax = tvTax;
        this.tvTotalPaid = tvTotalPaid;
        this.tvReferenceNumber = tvReferenceNumber;
    }

    /**
     * The base class does no checking, so each subclass decides how a null model is shown.
     */
    public abstract void setModel(PaymentResponseModel model);
}
