/*
 * A plain holder filled through setters. The name starts as "", so getProductName returns no null
 * until a null is set; both quantities start at 0 and the flag starts false.
 */
package unnamed;

/**
 * One product of the stock check: its name, the quantity asked for, the quantity in stock and the
 * server's availability flag.
 */
public class StockInfo {

    private String productName = "";
    private int qty;
    private int availableQty;
    /**
     * Stored as given, never computed from qty and availableQty.
     */
    private boolean available;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
