// Stand-in for the shop's REST server: the customer's orders (list, details, reorder) and the app review.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.ShopData.Product;
import stubserver.ShopState.Customer;
import stubserver.ShopState.Line;
import stubserver.ShopState.Order;
import stubserver.ShopState.OrderItem;
import stubserver.Wire.Reply;

/**
 * Orders are made from a cart by {@link #place}; the list, the details and the reorder read them
 * back for the customer who placed them.
 */
final class Orders {

    static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);

    private final ShopServer server;
    private final ShopData data;

    Orders(ShopServer server) {
        this.server = server;
        this.data = server.data;
    }

    private ShopState state() {
        return server.state;
    }

    /**
     * Makes an order of the customer's cart with the cart's totals, takes the items from the stock
     * and empties the cart (and its coupon). address is the delivery address in the app's
     * CustomerAddress form; null when unknown.
     */
    Order place(Customer c, JsonObject address, String paymentMethod) {
        JsonObject totals = server.cart.totals(c);
        Order o = new Order();
        o.id = state().nextOrderId++;
        o.customer = c.key;
        for (Line l : c.cart.values()) {
            OrderItem i = new OrderItem();
            i.productId = l.productId;
            i.name = data.product(l.productId).name;
            i.quantity = l.quantity;
            i.unitPrice = server.cart.unitPrice(l);
            i.valueIds = new ArrayList<>(l.valueIds);
            o.items.add(i);
            state().stock.put(l.productId, state().stockOf(l.productId) - l.quantity);
        }
        o.subTotal = server.cart.subTotal(c);
        o.discount = server.cart.discount(c, o.subTotal);
        o.shipping = server.cart.shipping(c, o.subTotal - o.discount);
        o.tax = (o.subTotal - o.discount) * data.taxPercent / 100;
        o.total = totals.get("OrderTotalInt").getAsLong();
        o.paymentMethod = paymentMethod == null ? "Cash on delivery" : paymentMethod;
        o.created = LocalDateTime.now().format(CREATED);
        o.address = address == null ? new JsonObject() : address.deepCopy();
        o.pickupPointId = c.pickupPointId;
        state().orders.add(o);
        c.cart.clear();
        c.coupon = null;
        return o;
    }

    static String number(Order o) {
        return String.format(Locale.ROOT, "OSK-%06d", o.id);
    }

    private Order find(Customer c, String id) {
        for (Order o : state().orders) {
            if (String.valueOf(o.id).equals(id) && o.customer.equals(c.key)) return o;
        }
        return null;
    }

    /** An order line in the app's CartProduct form, at the price it was bought for. */
    private JsonObject item(Order order, OrderItem i) {
        Product p = data.product(i.productId);
        JsonObject o = new JsonObject();
        o.addProperty("Id", order.id * 1000 + order.items.indexOf(i));
        o.addProperty("ProductId", i.productId);
        o.addProperty("ProductName", i.name);
        o.addProperty("ProductSeName", i.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonObject pic = new JsonObject();
        pic.addProperty("Id", i.productId);
        pic.addProperty("ImageUrl", server.picture(p.picture, null));
        pic.addProperty("FullSizeImageUrl", server.picture(p.picture, null));
        o.add("Picture", pic);
        o.addProperty("Sku", p.sku);
        o.addProperty("Quantity", i.quantity);
        o.addProperty("UnitPrice", Wire.money(i.unitPrice));
        o.addProperty("Price", Wire.money(i.unitPrice));
        o.addProperty("ActualPrice", Wire.money(i.unitPrice + p.price - p.finalPrice()));
        o.addProperty("OldPrice", Wire.money(p.oldPrice == null ? 0 : p.oldPrice));
        o.addProperty("DiscountPercentage", String.valueOf(p.discountPercent));
        o.addProperty("SubTotal", Wire.money(i.unitPrice * i.quantity));
        o.addProperty("AttributeInfo", attributeInfo(p, i));
        JsonObject r = server.catalog.reviewOverview(p);
        JsonObject rating = new JsonObject();
        rating.addProperty("RatingSum", String.valueOf(r.get("RatingSum").getAsInt()));
        rating.addProperty("TotalReviews", String.valueOf(r.get("TotalReviews").getAsInt()));
        o.add("ProductReviewOverview", rating);
        return o;
    }

    private static String attributeInfo(Product p, OrderItem i) {
        List<String> parts = new ArrayList<>();
        for (ShopData.Attribute at : p.attributes) {
            for (ShopData.AttributeValue v : at.values) {
                if (i.valueIds.contains(v.id)) parts.add(at.name + ": " + v.name);
            }
        }
        return String.join(", ", parts);
    }

    private JsonArray items(Order o) {
        JsonArray a = new JsonArray();
        for (OrderItem i : o.items) a.add(item(o, i));
        return a;
    }

    /** GET order/customerorders: the caller's orders, newest first. */
    Reply list(Customer c) {
        JsonArray list = new JsonArray();
        for (int k = state().orders.size() - 1; k >= 0; k--) {
            Order o = state().orders.get(k);
            if (!o.customer.equals(c.key)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Id", o.id);
            e.addProperty("CustomOrderNumber", number(o));
            e.addProperty("OrderStatus", o.status);
            e.addProperty("ExpectedDeliveryDate",
                    LocalDateTime.parse(o.created, CREATED).toLocalDate().plusDays(data.deliveryDays).toString());
            e.addProperty("OrderTotal", Wire.money(o.total));
            e.addProperty("CreatedOn", o.created);
            e.add("Items", items(o));
            list.add(e);
        }
        JsonObject o = Wire.base();
        o.add("Orders", list);
        return Wire.ok(o);
    }

    /** GET order/details/{id}: one of the caller's orders with its addresses, amounts, items and notes. */
    Reply details(Req r, Customer c) {
        Order o = find(c, r.seg(2));
        if (o == null) return new Reply(404, Wire.failed("No order " + r.seg(2)));
        JsonObject d = Wire.base();
        d.addProperty("Id", o.id);
        d.addProperty("CustomOrderNumber", number(o));
        d.addProperty("ReferenceNumber", String.format(Locale.ROOT, "REF%08d", o.id));
        d.addProperty("CreatedOn", o.created);
        d.addProperty("OrderStatus", o.status);
        d.addProperty("PickUpInStore", o.pickupPointId != null);
        d.add("BillingAddress", o.address);
        d.add("ShippingAddress", o.address);
        d.add("PickupAddress", pickupAddress(o));
        d.addProperty("OrderSubtotal", Wire.money(o.subTotal));
        d.addProperty("OrderShipping", Wire.money(o.shipping));
        d.addProperty("Tax", Wire.money(o.tax));
        d.addProperty("OrderTotalDiscount", (o.discount > 0 ? "-" : "") + Wire.money(o.discount));
        d.add("PaymentMethodAdditionalFee", JsonNull.INSTANCE);
        d.addProperty("OrderTotal", Wire.money(o.total));
        d.addProperty("PaymentMethod", o.paymentMethod);
        d.add("PaymentMethodSubType", JsonNull.INSTANCE);
        d.addProperty("PaymentMethodStatus", o.paymentStatus);
        d.addProperty("ShippingMethod", o.pickupPointId != null ? "Pickup" : "Delivery");
        d.addProperty("ShippingStatus", o.shippingStatus);
        d.addProperty("CheckoutAttributeInfo", "");
        d.add("Items", items(o));
        JsonArray notes = new JsonArray();
        JsonObject n = new JsonObject();
        n.addProperty("Id", String.valueOf(o.id));
        n.addProperty("Note", "Order placed");
        n.addProperty("CreatedOn", o.created);
        notes.add(n);
        d.add("OrderNotes", notes);
        return Wire.ok(d);
    }

    private JsonElement pickupAddress(Order o) {
        if (o.pickupPointId == null) return JsonNull.INSTANCE;
        for (ShopData.PickupPoint pp : data.pickupPoints) {
            if (pp.id == o.pickupPointId) {
                JsonObject a = new JsonObject();
                a.addProperty("FirstName", pp.name);
                a.addProperty("Address1", pp.address);
                a.addProperty("Address2", pp.description);
                return a;
            }
        }
        return JsonNull.INSTANCE;
    }

    /** GET order/reorder/{id}: puts the order's items back in the caller's cart, as far as the stock goes. */
    Reply reorder(Req r, Customer c) {
        Order o = find(c, r.seg(2));
        if (o == null) {
            JsonObject f = Wire.failed("No order " + r.seg(2));
            f.addProperty("Data", false);
            return Wire.ok(f);
        }
        List<String> errors = new ArrayList<>();
        for (OrderItem i : o.items) {
            int inCart = 0;
            Line same = null;
            for (Line l : c.cart.values()) {
                if (l.productId == i.productId && l.valueIds.equals(i.valueIds)) same = l;
                if (l.productId == i.productId) inCart += l.quantity;
            }
            int stock = state().stockOf(i.productId);
            int qty = Math.min(i.quantity, stock - inCart);
            if (qty <= 0) {
                errors.add(i.name + " is out of stock.");
                continue;
            }
            if (qty < i.quantity) errors.add("Only " + qty + " of " + i.name + " added.");
            if (same != null) {
                same.quantity += qty;
            } else {
                Line l = new Line(state().nextLineId++, i.productId, qty, new ArrayList<>(i.valueIds), 0);
                c.cart.put(l.id, l);
            }
        }
        JsonObject f = Wire.base();
        f.add("ErrorList", Wire.strings(errors));
        f.addProperty("Data", errors.size() < o.items.size());
        f.addProperty("SuccessMessage", "The items of order " + number(o) + " are in your cart.");
        return Wire.ok(f);
    }

    /** POST reviews/ReviewsOfAppAndAddress {"Rating":1..5,"ReviewText":..,"OrderNo":..,"ReviewType":1} */
    Reply appReview(Req r, Customer c) {
        JsonObject b = r.body().isJsonObject() ? r.body().getAsJsonObject() : new JsonObject();
        long rating = Wire.number(Wire.member(b, "Rating"), 0);
        String text = Wire.text(b, "ReviewText");
        if (rating < 1 || rating > 5) return Wire.ok(Wire.failed("The rating must be from 1 to 5."));
        if (text == null || text.trim().isEmpty()) return Wire.ok(Wire.failed("Please write a review."));
        state().appReviews.put(c.key, rating + "|" + text.trim());
        JsonObject o = Wire.base();
        o.addProperty("SuccessMessage", "Thank you for your review.");
        return Wire.ok(o);
    }
}
