// Stand-in for the shop's REST server: what changes while it runs (customers, carts, wish lists).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the calls change. {@link ShopServer#reset()} replaces it with a fresh one built from
 * the data file.
 */
final class ShopState {

    /** A guest is keyed "device:" + DeviceId header, a logged-in customer "token:" + Token. */
    final Map<String, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Integer> stock = new HashMap<>();
    final Map<Integer, List<ShopData.Review>> addedReviews = new HashMap<>();
    /** "customer key|product id" for each notify-me request, in order. */
    final List<String> notifyRequests = new ArrayList<>();
    final Account.State accounts = new Account.State();
    final Checkout.Progress checkout = new Checkout.Progress();
    /** Placed orders of every customer, oldest first. */
    final List<Order> orders = new ArrayList<>();
    /** The app review (reviews/ReviewsOfAppAndAddress) of each customer key, latest last. */
    final Map<String, String> appReviews = new LinkedHashMap<>();
    int nextLineId = 1;
    int nextOrderId = 1;
    String lastCustomer;
    /** The newest app version, which appupgrade answers: the data file's, until a newer is released. */
    int versionCode;
    /** Where appupgrade says the APK is: null for the one this server serves. */
    String apkUrl;

    ShopState(ShopData data) {
        versionCode = data.appUpgrade.versionCode;
        for (ShopData.Product p : data.products) {
            stock.put(p.id, p.stock);
        }
    }

    Customer customer(String key) {
        Customer c = customers.get(key);
        if (c == null) {
            c = new Customer(key);
            customers.put(key, c);
        }
        lastCustomer = key;
        return c;
    }

    int stockOf(int productId) {
        Integer s = stock.get(productId);
        return s == null ? 0 : s;
    }

    static final class Customer {
        final String key;
        int languageId = 1;
        String lang;
        String subscriptionId;
        final Map<Integer, Line> cart = new LinkedHashMap<>();
        final Map<Integer, Line> wishlist = new LinkedHashMap<>();
        String coupon;
        Integer pickupPointId;
        final List<String> keywords = new ArrayList<>();
        final List<Integer> viewed = new ArrayList<>();

        Customer(String key) {
            this.key = key;
        }

        Map<Integer, Line> list(boolean wishlist) {
            return wishlist ? this.wishlist : cart;
        }
    }

    /** One cart or wish-list line: a product with its chosen attribute values. */
    static final class Line {
        final int id;
        final int productId;
        int quantity;
        final List<Integer> valueIds;
        long packValue;

        Line(int id, int productId, int quantity, List<Integer> valueIds, long packValue) {
            this.id = id;
            this.productId = productId;
            this.quantity = quantity;
            this.valueIds = valueIds;
            this.packValue = packValue;
        }
    }

    /** A placed order: what was bought, the amounts in MMK, its status and delivery address. */
    static final class Order {
        int id;
        String customer;
        final List<OrderItem> items = new ArrayList<>();
        long subTotal;
        long discount;
        long shipping;
        long tax;
        long total;
        String status = "Pending";
        String shippingStatus = "Not yet shipped";
        String paymentMethod;
        /** "yyyy-MM-dd'T'HH:mm:ss.SSS" */
        String created;
        /** The delivery address in the app's CustomerAddress form (FirstName, Address1, City, ...). */
        com.google.gson.JsonObject address;
        /** The pickup point, or null for door delivery. */
        Integer pickupPointId;
        /** The payment method's system name, its payment's state ("Pending", "Paid") and transaction. */
        String paymentSystemName = "Payments.CashOnDelivery";
        String paymentStatus = "Pending";
        String transactionId;
    }

    static final class OrderItem {
        int productId;
        String name;
        int quantity;
        long unitPrice;
        /** The cart line's attribute value ids, so a reorder puts back the same choice. */
        List<Integer> valueIds = new ArrayList<>();
    }
}
