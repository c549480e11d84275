// Stand-in for the shop's REST server: carts, wish lists, coupons, totals, pickup points and the stock check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ShopData.AttributeValue;
import stubserver.ShopData.Product;
import stubserver.ShopState.Customer;
import stubserver.ShopState.Line;
import stubserver.Wire.Reply;

/** Answers for the cart and wish-list endpoints, from each customer's lines and the stock. */
final class Cart {

    static final int CART = 1;
    static final int WISHLIST = 2;

    private final ShopServer server;
    private final ShopData data;

    Cart(ShopServer server) {
        this.server = server;
        this.data = server.data;
    }

    private ShopState state() {
        return server.state;
    }

    /** A body of [{"Key":..,"Value":..}] as an ordered list of key/value pairs. */
    static List<String[]> pairList(JsonElement body) {
        List<String[]> list = new ArrayList<>();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                String k = Wire.text(e.getAsJsonObject(), "Key");
                String v = Wire.text(e.getAsJsonObject(), "Value");
                if (k != null) list.add(new String[]{k, v == null ? "" : v});
            }
        }
        return list;
    }

    static Map<String, String> pairs(JsonElement body) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String[] p : pairList(body)) map.put(p[0], p[1]);
        return map;
    }

    int cartCount(Customer c) {
        int n = 0;
        for (Line l : c.cart.values()) n += l.quantity;
        return n;
    }

    boolean inWishlist(Customer c, int productId) {
        for (Line l : c.wishlist.values()) {
            if (l.productId == productId) return true;
        }
        return false;
    }

    private List<AttributeValue> values(Product p, Line l) {
        List<AttributeValue> list = new ArrayList<>();
        for (ShopData.Attribute at : p.attributes) {
            for (AttributeValue v : at.values) {
                if (l.valueIds.contains(v.id)) list.add(v);
            }
        }
        return list;
    }

    long unitPrice(Line l) {
        Product p = data.product(l.productId);
        long price = p.finalPrice();
        for (AttributeValue v : values(p, l)) price += v.priceAdjustment;
        return price;
    }

    private String attributeInfo(Product p, Line l) {
        List<String> parts = new ArrayList<>();
        for (ShopData.Attribute at : p.attributes) {
            for (AttributeValue v : at.values) {
                if (l.valueIds.contains(v.id)) parts.add(at.name + ": " + v.name);
            }
        }
        return String.join(", ", parts);
    }

    /** A stock warning for a cart line, or null when the stock covers it. */
    private String shortage(Line l) {
        Product p = data.product(l.productId);
        int stock = state().stockOf(p.id);
        if (stock <= 0) return p.name + " is out of stock.";
        if (l.quantity > stock) return "Only " + stock + " of " + p.name + " left in stock.";
        return null;
    }

    // ---- lists ------------------------------------------------------------------------------

    /** The CartProductListResponse body; Count is always the cart's item count, for the toolbar badge. */
    JsonObject listBody(Customer c, boolean wishlist, List<String> errors) {
        JsonObject o = Wire.base();
        JsonArray items = new JsonArray();
        List<String> all = new ArrayList<>(errors);
        boolean canContinue = !wishlist && !c.cart.isEmpty();
        for (Line l : c.list(wishlist).values()) {
            String warning = wishlist ? null : shortage(l);
            if (warning != null) {
                all.add(warning);
                canContinue = false;
            }
            items.add(lineJson(l, warning));
        }
        o.add("ErrorList", Wire.strings(all));
        o.add("Items", items);
        o.addProperty("Count", cartCount(c));
        o.addProperty("CanContinue", canContinue);
        if (!wishlist) o.add("OrderTotalResponseModel", totals(c));
        return o;
    }

    private JsonObject lineJson(Line l, String warning) {
        Product p = data.product(l.productId);
        long unit = unitPrice(l);
        long listUnit = unit + p.price - p.finalPrice();
        int stock = state().stockOf(p.id);
        JsonObject o = new JsonObject();
        o.addProperty("Id", l.id);
        o.addProperty("ProductId", p.id);
        o.addProperty("ProductName", p.name);
        o.addProperty("ProductSeName", p.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonObject pic = new JsonObject();
        pic.addProperty("Id", p.id);
        pic.addProperty("ImageUrl", server.picture(p.picture, null));
        pic.addProperty("FullSizeImageUrl", server.picture(p.picture, null));
        o.add("Picture", pic);
        o.addProperty("Sku", p.sku);
        o.addProperty("CGMItemID", p.sku);
        o.add("AllowedQuantities", new JsonArray());
        o.addProperty("AllowItemEditing", true);
        o.addProperty("Quantity", l.quantity);
        o.addProperty("UnitPrice", Wire.money(unit));
        o.addProperty("Price", Wire.money(unit));
        o.addProperty("ActualPrice", Wire.money(listUnit));
        if (p.oldPrice != null) o.addProperty("OldPrice", Wire.money(p.oldPrice));
        o.addProperty("DiscountPercentage", String.valueOf(p.discountPercent));
        o.addProperty("DiscountOfferName", p.discountName == null ? "" : p.discountName);
        o.addProperty("Discount", Wire.money((listUnit - unit) * l.quantity));
        o.addProperty("DiscountAmount", Wire.money((listUnit - unit) * l.quantity));
        o.addProperty("DiscountPrice", Wire.money(unit));
        o.addProperty("PriceAfterDiscount", Wire.money(unit));
        o.addProperty("SubTotal", Wire.money(unit * l.quantity));
        o.addProperty("AttributeInfo", attributeInfo(p, l));
        o.addProperty("DeliveryDays", String.valueOf(data.deliveryDays));
        o.addProperty("AvailableQuantity", stock);
        o.addProperty("MaxItemQuantity", Math.max(stock, 0));
        o.add("Warnings", warning == null ? new JsonArray() : Wire.strings(warning));
        JsonObject r = server.catalog.reviewOverview(p);
        o.addProperty("Rating", String.valueOf(r.get("RatingSum").getAsInt()));
        o.addProperty("RatingCount", String.valueOf(r.get("TotalReviews").getAsInt()));
        JsonObject rating = new JsonObject();
        rating.addProperty("RatingSum", String.valueOf(r.get("RatingSum").getAsInt()));
        rating.addProperty("TotalReviews", String.valueOf(r.get("TotalReviews").getAsInt()));
        o.add("ProductReviewOverview", rating);
        return o;
    }

    /** GET ShoppingCart / shoppingCart/wishlist */
    Reply list(Customer c, boolean wishlist) {
        return Wire.ok(listBody(c, wishlist, new ArrayList<String>()));
    }

    // ---- totals -----------------------------------------------------------------------------

    long subTotal(Customer c) {
        long sum = 0;
        for (Line l : c.cart.values()) sum += unitPrice(l) * l.quantity;
        return sum;
    }

    private ShopData.Coupon coupon(String code) {
        if (code == null) return null;
        for (ShopData.Coupon k : data.coupons) {
            if (k.code.equalsIgnoreCase(code.trim())) return k;
        }
        return null;
    }

    /** The coupon's discount on the subtotal; 0 when no coupon applies. */
    long discount(Customer c, long subTotal) {
        ShopData.Coupon k = coupon(c.coupon);
        if (k == null || subTotal < k.minSubTotal) return 0;
        long d = k.percent > 0 ? subTotal * k.percent / 100 : k.amount;
        return Math.min(d, subTotal);
    }

    long shipping(Customer c, long afterDiscount) {
        if (c.cart.isEmpty()) return 0;
        if (c.pickupPointId != null) {
            for (ShopData.PickupPoint pp : data.pickupPoints) {
                if (pp.id == c.pickupPointId) return pp.fee;
            }
        }
        return afterDiscount >= data.shipping.freeFrom ? 0 : data.shipping.fee;
    }

    /** OrderTotalResponse: subtotal, coupon discount, shipping, tax and total. */
    JsonObject totals(Customer c) {
        long sub = subTotal(c);
        long discount = discount(c, sub);
        long shipping = shipping(c, sub - discount);
        long tax = (sub - discount) * data.taxPercent / 100;
        long total = sub - discount + shipping + tax;
        JsonObject o = Wire.base();
        o.addProperty("SubTotal", Wire.money(sub));
        o.addProperty("Shipping", Wire.money(shipping));
        o.addProperty("Tax", Wire.money(tax));
        if (discount > 0) {
            o.addProperty("OrderTotalDiscount", Wire.money(discount));
        } else {
            o.add("OrderTotalDiscount", JsonNull.INSTANCE);
        }
        o.addProperty("OrderTotal", Wire.money(total));
        o.addProperty("OrderTotalInt", total);
        o.addProperty("MinOrderTotalAmount", data.minOrderTotal);
        return o;
    }

    /** GET ShoppingCart/OrderTotal */
    Reply orderTotal(Customer c) {
        return Wire.ok(totals(c));
    }

    /** POST ShoppingCart/ApplyDiscountCoupon {"Value": code} */
    Reply applyCoupon(Req req, Customer c) {
        String code = req.body().isJsonObject() ? Wire.text(req.body().getAsJsonObject(), "Value") : null;
        ShopData.Coupon k = coupon(code);
        long sub = subTotal(c);
        String error = null;
        if (code == null || code.trim().isEmpty()) {
            error = "Please enter a coupon code.";
        } else if (k == null) {
            error = "The coupon code " + code.trim() + " is not valid.";
        } else if (c.cart.isEmpty()) {
            error = "Your cart is empty.";
        } else if (sub < k.minSubTotal) {
            error = "The coupon " + k.code + " needs a subtotal of at least " + Wire.money(k.minSubTotal) + ".";
        }
        JsonObject o;
        if (error != null) {
            o = Wire.failed(error);
            o.addProperty("Data", false);
        } else {
            c.coupon = k.code;
            o = Wire.base();
            o.addProperty("Data", true);
        }
        o.add("OrderTotalResponseModel", totals(c));
        return Wire.ok(o);
    }

    /** GET ShoppingCart/RemoveDiscountCoupon */
    Reply removeCoupon(Customer c) {
        if (c.coupon == null) return Wire.ok(Wire.failed("No coupon is applied."));
        c.coupon = null;
        return Wire.ok(Wire.base());
    }

    // ---- changes ----------------------------------------------------------------------------

    /**
     * AddProductToCart/{productId}/{shoppingCartTypeId}[/{selectedticalvalue}]: adds the product
     * with the quantity of addtocart_{id}.EnteredQuantity (default 1) and the chosen attributes to
     * the cart (1) or the wish list (2); a line with the same choice grows.
     */
    Reply addProduct(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(1), -1));
        long type = Wire.parse(req.seg(2), -1);
        long pack = req.segs.size() > 3 ? Wire.parse(req.seg(3), 1) : 1;
        if (p == null) {
            return new Reply(404, addFailed(c, "No product " + req.seg(1) + "."));
        }
        if (type != CART && type != WISHLIST) {
            return Wire.ok(addFailed(c, "Unknown shopping cart type " + req.seg(2) + "."));
        }
        Map<String, String> pairs = pairs(req.body());
        long qty = 1;
        for (Map.Entry<String, String> e : pairs.entrySet()) {
            if (e.getKey().equalsIgnoreCase("addtocart_" + p.id + ".EnteredQuantity")) qty = Wire.parse(e.getValue(), 0);
        }
        if (qty <= 0) {
            return Wire.ok(addFailed(c, "The quantity must be at least 1."));
        }
        List<Integer> valueIds = new ArrayList<>();
        for (AttributeValue v : Catalog.chosenValues(p, pairs)) valueIds.add(v.id);
        Map<Integer, Line> list = c.list(type == WISHLIST);
        Line same = null;
        for (Line l : list.values()) {
            if (l.productId == p.id && l.valueIds.equals(valueIds)) same = l;
        }
        long newQty = qty + (same == null ? 0 : same.quantity);
        if (type == CART) {
            int stock = state().stockOf(p.id);
            if (stock <= 0) return Wire.ok(addFailed(c, p.name + " is out of stock."));
            if (newQty > stock) return Wire.ok(addFailed(c, "Only " + stock + " of " + p.name + " left in stock."));
        }
        if (same == null) {
            Line l = new Line(state().nextLineId++, p.id, (int) newQty, valueIds, pack);
            list.put(l.id, l);
        } else {
            same.quantity = (int) newQty;
            same.packValue = pack;
        }
        JsonObject o = Wire.base();
        o.addProperty("Success", true);
        o.addProperty("ForceRedirect", false);
        o.addProperty("Count", cartCount(c));
        return Wire.ok(o);
    }

    private JsonObject addFailed(Customer c, String error) {
        JsonObject o = Wire.failed(error);
        o.addProperty("Success", false);
        o.addProperty("ForceRedirect", false);
        o.addProperty("Count", cartCount(c));
        return o;
    }

    /**
     * Applies itemquantity{lineId} = quantity (0 removes) and removefromcart = lineId[,lineId]
     * to the cart or wish list; a cart quantity above the stock is refused.
     */
    private List<String> update(Customer c, boolean wishlist, List<String[]> pairs, long pack) {
        List<String> errors = new ArrayList<>();
        Map<Integer, Line> list = c.list(wishlist);
        for (String[] kv : pairs) {
            String key = kv[0].toLowerCase(Locale.ROOT);
            if (key.equals("removefromcart")) {
                for (String id : kv[1].split(",")) {
                    if (id.trim().isEmpty()) continue;
                    if (list.remove((int) Wire.parse(id, -1)) == null) errors.add("No item " + id.trim() + " to remove.");
                }
            } else if (key.startsWith("itemquantity")) {
                long id = Wire.parse(key.substring("itemquantity".length()), -1);
                long qty = Wire.parse(kv[1], -1);
                Line l = list.get((int) id);
                if (l == null) {
                    errors.add("No item " + key.substring("itemquantity".length()) + " to change.");
                } else if (qty < 0) {
                    errors.add("The quantity " + kv[1] + " is not valid.");
                } else if (qty == 0) {
                    list.remove(l.id);
                } else {
                    int stock = state().stockOf(l.productId);
                    if (!wishlist && qty > stock) {
                        errors.add("Only " + stock + " of " + data.product(l.productId).name + " left in stock.");
                    } else {
                        l.quantity = (int) qty;
                        l.packValue = pack;
                    }
                }
            }
        }
        return errors;
    }

    /** POST ShoppingCart/UpdateCart/{selectedTicalvalue}: answers the whole cart. */
    Reply updateCart(Req req, Customer c) {
        long pack = req.segs.size() > 2 ? Wire.parse(req.seg(2), 1) : 1;
        List<String> errors = update(c, false, pairList(req.body()), pack);
        return Wire.ok(listBody(c, false, errors));
    }

    /** POST ShoppingCart/UpdateWishlist: answers the whole wish list. */
    Reply updateWishlist(Req req, Customer c) {
        List<String> errors = update(c, true, pairList(req.body()), 1);
        return Wire.ok(listBody(c, true, errors));
    }

    /** DELETE ShoppingCart/RemoveProduct/{productId}/{shoppingCartTypeId}: drops every line of the product. */
    Reply removeProduct(Req req, Customer c) {
        long productId = Wire.parse(req.seg(2), -1);
        long type = Wire.parse(req.seg(3), -1);
        if (type != CART && type != WISHLIST) {
            return Wire.ok(Wire.failed("Unknown shopping cart type " + req.seg(3) + "."));
        }
        boolean removed = false;
        Iterator<Line> it = c.list(type == WISHLIST).values().iterator();
        while (it.hasNext()) {
            if (it.next().productId == productId) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            return Wire.ok(Wire.failed("Product " + req.seg(2) + " is not in the " + (type == CART ? "cart." : "wish list.")));
        }
        return Wire.ok(Wire.base());
    }

    /**
     * POST ShoppingCart/AddItemsToCartFromWishlist with addtocart = wish-list line id (one pair
     * per line): moves those lines into the cart when the stock allows; answers the wish list
     * that is left, with the cart's count.
     */
    Reply moveFromWishlist(Req req, Customer c) {
        List<String> errors = new ArrayList<>();
        int moved = 0;
        for (String[] kv : pairList(req.body())) {
            if (!kv[0].equalsIgnoreCase("addtocart")) continue;
            for (String id : kv[1].split(",")) {
                if (id.trim().isEmpty()) continue;
                Line w = c.wishlist.get((int) Wire.parse(id, -1));
                if (w == null) {
                    errors.add("No wish list item " + id.trim() + ".");
                    continue;
                }
                Line same = null;
                for (Line l : c.cart.values()) {
                    if (l.productId == w.productId && l.valueIds.equals(w.valueIds)) same = l;
                }
                int stock = state().stockOf(w.productId);
                int newQty = w.quantity + (same == null ? 0 : same.quantity);
                Product p = data.product(w.productId);
                if (stock <= 0) {
                    errors.add(p.name + " is out of stock.");
                } else if (newQty > stock) {
                    errors.add("Only " + stock + " of " + p.name + " left in stock.");
                } else {
                    if (same == null) {
                        Line l = new Line(state().nextLineId++, w.productId, w.quantity, w.valueIds, w.packValue);
                        c.cart.put(l.id, l);
                    } else {
                        same.quantity = newQty;
                    }
                    c.wishlist.remove(w.id);
                    moved++;
                }
            }
        }
        if (moved == 0 && errors.isEmpty()) errors.add("No wish list item was chosen.");
        return Wire.ok(listBody(c, true, errors));
    }

    /**
     * The stock check (POST ShoppingCart/AvailableProducts): the body is a JSON array of product
     * ids or of {"ProductId", "Qty"}; an empty array checks the whole cart. Answers one row per
     * product with ProductName, Qty, AvailableQty and IsAvailabe, as CartFragment reads them.
     */
    Reply availableProducts(Req req, Customer c) {
        Map<Integer, Integer> wanted = new LinkedHashMap<>();
        JsonElement b = req.body();
        if (b.isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray()) {
                if (e.isJsonObject()) {
                    int id = (int) Wire.number(Wire.member(e.getAsJsonObject(), "ProductId"), -1);
                    long qty = Wire.number(Wire.member(e.getAsJsonObject(), "Qty"), -1);
                    if (id > 0) wanted.put(id, qty >= 0 ? (int) qty : cartQuantity(c, id));
                } else {
                    int id = (int) Wire.number(e, -1);
                    if (id > 0) wanted.put(id, cartQuantity(c, id));
                }
            }
        }
        if (wanted.isEmpty()) {
            for (Line l : c.cart.values()) wanted.merge(l.productId, l.quantity, Integer::sum);
        }
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, Integer> e : wanted.entrySet()) {
            Product p = data.product(e.getKey());
            if (p == null) continue;
            int stock = state().stockOf(p.id);
            JsonObject o = new JsonObject();
            o.addProperty("ProductId", p.id);
            o.addProperty("ProductName", p.name);
            o.addProperty("Qty", e.getValue());
            o.addProperty("AvailableQty", stock);
            o.addProperty("IsAvailabe", stock > 0 && stock >= e.getValue());
            a.add(o);
        }
        return Wire.ok(a);
    }

    private int cartQuantity(Customer c, int productId) {
        int n = 0;
        for (Line l : c.cart.values()) {
            if (l.productId == productId) n += l.quantity;
        }
        return n;
    }

    // ---- pickup points ----------------------------------------------------------------------

    /** checkout/getCheckoutPickupPoints */
    Reply pickupPoints(Customer c) {
        JsonObject o = Wire.base();
        o.addProperty("AllowPickUpInStore", !data.pickupPoints.isEmpty());
        o.add("SuccessMessage", JsonNull.INSTANCE);
        o.add("Warnings", new JsonArray());
        JsonArray a = new JsonArray();
        for (ShopData.PickupPoint pp : data.pickupPoints) {
            JsonObject e = new JsonObject();
            e.addProperty("Id", pp.id);
            e.addProperty("Name", pp.name);
            e.addProperty("Description", pp.description);
            e.addProperty("Address", pp.address);
            e.addProperty("PickupFee", Wire.money(pp.fee));
            e.addProperty("Selected", c.pickupPointId != null && c.pickupPointId == pp.id);
            a.add(e);
        }
        o.add("PickupPoints", a);
        return Wire.ok(o);
    }

    /** checkout/savecheckoutpickuppoint?pickupPointId=: chooses a pickup point; without one (or "0", the app's "none"), door delivery again. */
    Reply savePickupPoint(Req req, Customer c) {
        String id = req.q("pickupPointId");
        if (id == null || id.trim().isEmpty() || id.trim().equals("0")) {
            c.pickupPointId = null;
            JsonObject o = Wire.base();
            o.addProperty("Data", false);
            return Wire.ok(o);
        }
        for (ShopData.PickupPoint pp : data.pickupPoints) {
            if (String.valueOf(pp.id).equals(id.trim())) {
                c.pickupPointId = pp.id;
                JsonObject o = Wire.base();
                o.addProperty("Data", true);
                return Wire.ok(o);
            }
        }
        JsonObject o = Wire.failed("No pickup point " + id + ".");
        o.addProperty("Data", false);
        return Wire.ok(o);
    }
}
