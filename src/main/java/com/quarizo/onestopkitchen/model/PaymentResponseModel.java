/*
 * Holds a payment or order reply as Gson builds it from JSON, adding its own fields to those
 * inherited from BaseResponse. Fields from orderNumber to DiscountAmount take their JSON keys from
 * @SerializedName, while the later block from OrderSubtotal on is matched by exact Java field
 * name. Getters return fields as stored and setters assign them directly, with no validation,
 * copying or derived values. Keys missing from the JSON leave field initializers in place:
 * references stay null, primitives stay 0 or false, and orderId stays 0. toString renders most
 * fields as one line of text.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance works only while any non-null CustomerAddress, OrdersModel,
 * CartProduct and list values it holds are serializable too; otherwise writing it throws
 * NotSerializableException.
 */
public class PaymentResponseModel extends BaseResponse implements  Serializable {

    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a number such as 1042 becomes the
     * Double 1042.0, a string stays a String, and a JSON object becomes a map; toString prints it
     * in that form.
     */
    @SerializedName("OrderNumber")
    @Expose
    private Object orderNumber;
    @SerializedName("ReferenceNumber")
    @Expose
    private String referenceNumber;
    @SerializedName("ShippingAddress")
    @Expose
    private String shippingAddress;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Money amounts here are kept as the Strings the server sends, so any sum or comparison must
     * parse them first; a missing key leaves null.
     */
    @SerializedName("ProductAmount")
    @Expose
    private String productAmount;
    @SerializedName("TotalTax")
    @Expose
    private String TotalTax;
    @SerializedName("ShippingCharges")
    @Expose
    private String shippingCharges;
    @SerializedName("TotalPaidAmount")
    @Expose
    private String totalPaidAmount;
    /**
     * The explicit null matches the default; when the key is absent the list stays null, so
     * callers must check for null before iterating.
     */
    @SerializedName("CustomOrderNumbers")
    @Expose
    private List<String> customOrderNumbers = null;
    @SerializedName("Orders")
    @Expose
    private List<OrdersModel> orders = null;
    /**
     * Object for the same reason as orderNumber: its runtime type depends on the JSON value the
     * server sends.
     */
    @SerializedName("SuccessMessage")
    @Expose
    private Object successMessage;
    /**
     * These three keys are lower camel case, unlike the rest; Gson matches keys case-sensitively,
     * so a "TransactionId" key in the JSON would leave this field null.
     */
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("transactionStatus")
    @Expose
    private String transactionStatus;
    /**
     * Starts at 0 when the key is missing, but an explicit JSON null sets it to null, because Gson
     * skips nulls only for primitive fields.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId = 0;

    @Expose
    @SerializedName("DiscountAmount")
    private String DiscountAmount;
    /**
     * From here on no field is annotated, so Gson binds each to the JSON key equal to its Java
     * name, case included: OrderSubtotal reads "OrderSubtotal" and Id reads "Id". A Gson built
     * with excludeFieldsWithoutExposeAnnotation would skip all of them and leave their defaults.
     */
    private String OrderSubtotal;
    /**
     * Primitive, so a missing or null key leaves 0, and the booleans below likewise leave false.
     */
    private int Id;
    private boolean PrintMode;
    private boolean PdfInvoiceDisabled;
    private String CreatedOn;
    private String OrderStatus;
    /**
     * The JSON key keeps the Is prefix, IsReOrderAllowed, while the accessors drop it as
     * isReOrderAllowed and setReOrderAllowed; only the field name matters when parsing.
     */
    private boolean IsReOrderAllowed;
    private boolean IsReturnRequestAllowed;
    private boolean IsShippable;
    private boolean PickUpInStore;
    /**
     * Billing and pickup addresses arrive as structured CustomerAddress objects, whereas
     * shippingAddress above is a single String; each object stays null when its key is absent.
     */
    private CustomerAddress BillingAddress;
    private CustomerAddress PickupAddress;
    private String OrderSubTotalDiscount;
    private String OrderShipping;
    private String PaymentMethodAdditionalFee;
    private String CheckoutAttributeInfo;
    private boolean PricesIncludeTax;
    private boolean DisplayTaxShippingInfo;
    private String Tax;
    private boolean DisplayTax;
    private boolean DisplayTaxRates;
    private String OrderTotalDiscount;
    /**
     * A whole-number point count; its money value arrives separately as the String
     * RedeemedRewardPointsAmount.
     */
    private int RedeemedRewardPoints;
    private String RedeemedRewardPointsAmount;
    private String OrderTotal;
    private String PaymentMethod;
    private String PaymentMethodStatus;
    private String ShippingMethod;
    private String ShippingStatus;
    /**
     * Entries read from the Items key as CartProduct objects; null when that key is absent.
     */
    private List<CartProduct> Items;


    /**
     * Getters return each field exactly as stored, with no copy, so a list or address taken from
     * here is the same instance the model holds and changes to it show through the model.
     */
    public CustomerAddress getBillingAddress() {
        return BillingAddress;
    }

    public String getCheckoutAttributeInfo() {
        return CheckoutAttributeInfo;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public List<String> getCustomOrderNumbers() {
        return customOrderNumbers;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public int getId() {
        return Id;
    }

    public List<CartProduct> getItems() {
        return Items;
    }

    /**
     * May return null, as noted at the field, so unboxing the result straight into an int throws
     * NullPointerException.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderShipping() {
        return OrderShipping;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderSubTotalDiscount() {
        return OrderSubTotalDiscount;
    }

    public String getOrderSubtotal() {
        return OrderSubtotal;
    }

    public String getOrderTotal() {
        return OrderTotal;
    }

    public String getOrderTotalDiscount() {
        return OrderTotalDiscount;
    }

    public List<OrdersModel> getOrders() {
        return orders;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getPaymentMethodAdditionalFee() {
        return PaymentMethodAdditionalFee;
    }

    public String getPaymentMethodStatus() {
        return PaymentMethodStatus;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public CustomerAddress getPickupAddress() {
        return PickupAddress;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public int getRedeemedRewardPoints() {
        return RedeemedRewardPoints;
    }

    public String getRedeemedRewardPointsAmount() {
        return RedeemedRewardPointsAmount;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public String getShippingMethod() {
        return ShippingMethod;
    }

    public String getShippingStatus() {
        return ShippingStatus;
    }

    /**
     * Callers must check the runtime type, such as String, Double or map from Gson, before
     * casting.
     */
    public Object getSuccessMessage() {
        return successMessage;
    }

    public String getTax() {
        return Tax;
    }

    public String getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public String getTotalTax() {
        return TotalTax;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * The boolean getters report false both when the server sent false and when it omitted the
     * key, so the two cases cannot be told apart here.
     */
    public boolean isDisplayTax() {
        return DisplayTax;
    }

    public boolean isDisplayTaxRates() {
        return DisplayTaxRates;
    }

    public boolean isDisplayTaxShippingInfo() {
        return DisplayTaxShippingInfo;
    }

    public boolean isPdfInvoiceDisabled() {
        return PdfInvoiceDisabled;
    }

    public boolean isPickUpInStore() {
        return PickUpInStore;
    }

    public boolean isPricesIncludeTax() {
        return PricesIncludeTax;
    }

    public boolean isPrintMode() {
        return PrintMode;
    }

    public boolean isReOrderAllowed() {
        return IsReOrderAllowed;
    }

    public boolean isReturnRequestAllowed() {
        return IsReturnRequestAllowed;
    }

    public boolean isShippable() {
        return IsShippable;
    }

    /**
     * Setters assign the argument directly without checks or copying, so passing null clears the
     * field and a list passed in stays shared with the caller.
     */
    public void setBillingAddress(CustomerAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public void setCheckoutAttributeInfo(String checkoutAttributeInfo) {
        CheckoutAttributeInfo = checkoutAttributeInfo;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setCustomOrderNumbers(List<String> customOrderNumbers) {
        this.customOrderNumbers = customOrderNumbers;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setDisplayTax(boolean displayTax) {
        DisplayTax = displayTax;
    }

    public void setDisplayTaxRates(boolean displayTaxRates) {
        DisplayTaxRates = displayTaxRates;
    }

    public void setDisplayTaxShippingInfo(boolean displayTaxShippingInfo) {
        DisplayTaxShippingInfo = displayTaxShippingInfo;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setItems(List<CartProduct> items) {
        Items = items;
    }

    /**
     * Accepts null, which then makes getOrderId return null.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderShipping(String orderShipping) {
        OrderShipping = orderShipping;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderSubTotalDiscount(String orderSubTotalDiscount) {
        OrderSubTotalDiscount = orderSubTotalDiscount;
    }

    public void setOrderSubtotal(String orderSubtotal) {
        OrderSubtotal = orderSubtotal;
    }

    public void setOrderTotal(String orderTotal) {
        OrderTotal = orderTotal;
    }

    public void setOrderTotalDiscount(String orderTotalDiscount) {
        OrderTotalDiscount = orderTotalDiscount;
    }

    public void setOrders(List<OrdersModel> orders) {
        this.orders = orders;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setPaymentMethodAdditionalFee(String paymentMethodAdditionalFee) {
        PaymentMethodAdditionalFee = paymentMethodAdditionalFee;
    }

    public void setPaymentMethodStatus(String paymentMethodStatus) {
        PaymentMethodStatus = paymentMethodStatus;
    }

    public void setPdfInvoiceDisabled(boolean pdfInvoiceDisabled) {
        PdfInvoiceDisabled = pdfInvoiceDisabled;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPickUpInStore(boolean pickUpInStore) {
        PickUpInStore = pickUpInStore;
    }

    public void setPickupAddress(CustomerAddress pickupAddress) {
        PickupAddress = pickupAddress;
    }

    public void setPricesIncludeTax(boolean pricesIncludeTax) {
        PricesIncludeTax = pricesIncludeTax;
    }

    public void setPrintMode(boolean printMode) {
        PrintMode = printMode;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Writes the IsReOrderAllowed field, the same one Gson fills from the JSON key of that name.
     */
    public void setReOrderAllowed(boolean reOrderAllowed) {
        IsReOrderAllowed = reOrderAllowed;
    }

    public void setRedeemedRewardPoints(int redeemedRewardPoints) {
        RedeemedRewardPoints = redeemedRewardPoints;
    }

    public void setRedeemedRewardPointsAmount(String redeemedRewardPointsAmount) {
        RedeemedRewardPointsAmount = redeemedRewardPointsAmount;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setReturnRequestAllowed(boolean returnRequestAllowed) {
        IsReturnRequestAllowed = returnRequestAllowed;
    }

    public void setShippable(boolean shippable) {
        IsShippable = shippable;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public void setShippingMethod(String shippingMethod) {
        ShippingMethod = shippingMethod;
    }

    public void setShippingStatus(String shippingStatus) {
        ShippingStatus = shippingStatus;
    }

    public void setSuccessMessage(Object successMessage) {
        this.successMessage = successMessage;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public void setTotalPaidAmount(String totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public void setTotalTax(String totalTax) {
        TotalTax = totalTax;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    /**
     * Builds one line naming the fields, wrapping String values in single quotes so a null String
     * shows as 'null' and an empty one as ''; nested addresses, lists and Object fields use their
     * own toString. DiscountAmount and any state from BaseResponse are not included.
     */
    @Override
    public String toString() {
        return "PaymentResponseModel{" +
                "orderNumber=" + orderNumber +
                ", referenceNumber='" + referenceNumber + '\'' +
                ", shippingAddress='" + shippingAddress + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", productAmount='" + productAmount + '\'' +
                ", TotalTax='" + TotalTax + '\'' +
                ", shippingCharges='" + shippingCharges + '\'' +
                ", totalPaidAmount='" + totalPaidAmount + '\'' +
                ", customOrderNumbers=" + customOrderNumbers +
                ", orders=" + orders +
                ", successMessage=" + successMessage +
                ", transactionId='" + transactionId + '\'' +
                ", transactionStatus='" + transactionStatus + '\'' +
                ", orderId=" + orderId +
                ", Id=" + Id +
                ", PrintMode=" + PrintMode +
                ", PdfInvoiceDisabled=" + PdfInvoiceDisabled +
                ", CreatedOn='" + CreatedOn + '\'' +
                ", OrderStatus='" + OrderStatus + '\'' +
                ", IsReOrderAllowed=" + IsReOrderAllowed +
                ", IsReturnRequestAllowed=" + IsReturnRequestAllowed +
                ", IsShippable=" + IsShippable +
                ", PickUpInStore=" + PickUpInStore +
                ", BillingAddress=" + BillingAddress +
                ", PickupAddress=" + PickupAddress +
                ", OrderSubtotal='" + OrderSubtotal + '\'' +
                ", OrderSubTotalDiscount='" + OrderSubTotalDiscount + '\'' +
                ", OrderShipping='" + OrderShipping + '\'' +
                ", PaymentMethodAdditionalFee='" + PaymentMethodAdditionalFee + '\'' +
                ", CheckoutAttributeInfo='" + CheckoutAttributeInfo + '\'' +
                ", PricesIncludeTax=" + PricesIncludeTax +
                ", DisplayTaxShippingInfo=" + DisplayTaxShippingInfo +
                ", Tax='" + Tax + '\'' +
                ", DisplayTax=" + DisplayTax +
                ", DisplayTaxRates=" + DisplayTaxRates +
                ", OrderTotalDiscount='" + OrderTotalDiscount + '\'' +
                ", RedeemedRewardPoints=" + RedeemedRewardPoints +
                ", RedeemedRewardPointsAmount='" + RedeemedRewardPointsAmount + '\'' +
                ", OrderTotal='" + OrderTotal + '\'' +
                ", PaymentMethod='" + PaymentMethod + '\'' +
                ", PaymentMethodStatus='" + PaymentMethodStatus + '\'' +
                ", ShippingMethod='" + ShippingMethod + '\'' +
                ", ShippingStatus='" + ShippingStatus + '\'' +
                ", Items=" + Items +
                '}';
    }
}
