/*
 * Immutable: the id is fixed at construction, so every subscriber sees the same order id.
 */
package unnamed;

/**
 * Posted on EventBus when an order row is tapped; carries the order's id.
 */
public class OrderClickEvent {

    private final int orderId;

    public OrderClickEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
