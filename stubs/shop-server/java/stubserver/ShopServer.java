// Stand-in for the shop's REST server, which cannot be had: a small HTTP server on this machine.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import stubserver.ShopState.Customer;
import stubserver.ShopState.Line;
import stubserver.Wire.Reply;

/**
 * Serves the app's Api endpoints for start, home page, catalog, search, cart and wish list from
 * shop-data.json, keeping customers' carts, wish lists, keywords and choices in memory. The URL
 * comes from the system property "shop.base.url" (default http://127.0.0.1:8383/): its port is
 * listened on and its path is the base path of every endpoint.
 */
public final class ShopServer {

    public static final String BASE_URL_PROPERTY = "shop.base.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8383/";

    private static ShopServer running;

    final ShopData data;
    final String baseUrl;
    final String basePath;
    final Catalog catalog;
    final Cart cart;
    final Info info;
    final Account account;
    final Orders orders;
    final Maps maps;
    final Checkout checkout;
    volatile ShopState state;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private ShopServer(String url) throws IOException {
        URI uri = URI.create(url.endsWith("/") ? url : url + "/");
        baseUrl = uri.toString();
        basePath = uri.getPath().isEmpty() ? "/" : uri.getPath();
        data = ShopData.load();
        state = new ShopState(data);
        catalog = new Catalog(this);
        cart = new Cart(this);
        info = new Info(this);
        account = new Account(this);
        orders = new Orders(this);
        maps = new Maps(this);
        checkout = new Checkout(this);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 80 : uri.getPort()), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(basePath, this::handle);
    }

    /**
     * Starts the server at the URL of the "shop.base.url" property; when one is already running in
     * this JVM, resets it and returns it.
     */
    public static synchronized ShopServer start() {
        if (running != null) {
            running.reset();
            return running;
        }
        try {
            ShopServer s = new ShopServer(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
            s.http.start();
            running = s;
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("The shop server cannot listen: " + e, e);
        }
    }

    public void stop() {
        synchronized (ShopServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) running = null;
        }
    }

    /** Back to the data file: no customers, carts, wish lists, reviews or notify requests. */
    public synchronized void reset() {
        state = new ShopState(data);
        requests.clear();
    }

    /** Starts the server and waits, for running it by hand. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start();
        System.out.println("Shop server stand-in serving " + s.baseUrl);
        Thread.currentThread().join();
    }

    // ---- getters for tests ------------------------------------------------------------------

    /** The customers' accounts: the codes sent, passwords, recoveries. */
    public Account getAccount() {
        return account;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The names of the featured products, in the order homepageproducts answers by default. */
    public List<String> getFeaturedProductNames() {
        List<ShopData.Product> list = new ArrayList<>();
        for (ShopData.Product p : data.products) {
            if (p.featured) list.add(p);
        }
        Catalog.sort(list, null);
        List<String> names = new ArrayList<>();
        for (ShopData.Product p : list) names.add(p.name);
        return names;
    }

    /** The values of the help and support rows, in the data file's order. */
    public List<String> getHelpValues() {
        List<String> values = new ArrayList<>();
        for (Info.HelpItem h : data.helpAndSupport) values.add(h.value);
        return values;
    }

    /** The HTML body of a topics/{name} page, or null. */
    public String getTopicBody(String name) {
        Info.Topic t = data.topics.get(name);
        return t == null ? null : t.body;
    }

    /** The bytes of the APK file the server serves for the app update. */
    public byte[] getApkFile() {
        return info.apk();
    }

    /** Makes appupgrade answer a newer app version, whose APK is the one getApkFile gives. */
    public void releaseVersion(int versionCode) {
        releaseVersion(versionCode, null);
    }

    /** Makes appupgrade answer a newer app version whose APK is at the given address. */
    public synchronized void releaseVersion(int versionCode, String apkUrl) {
        state.versionCode = versionCode;
        state.apkUrl = apkUrl;
    }

    /** Each request as "METHOD path?query", oldest first. */
    public List<String> getRequests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The key of the customer of the latest request: "device:" + DeviceId, or "token:" + Token. */
    public synchronized String getLastCustomer() {
        return state.lastCustomer;
    }

    /** Product id to quantity in the customer's cart (lines of one product added up). */
    public synchronized Map<Integer, Integer> getCart(String customer) {
        return quantities(customer, false);
    }

    /** Product id to quantity in the customer's wish list. */
    public synchronized Map<Integer, Integer> getWishlist(String customer) {
        return quantities(customer, true);
    }

    /** The cart's order total in MMK, with coupon, shipping and tax. */
    public synchronized long getOrderTotal(String customer) {
        Customer c = state.customers.get(customer);
        return c == null ? 0 : cart.totals(c).get("OrderTotalInt").getAsLong();
    }

    /** The coupon code the customer applied, or null. */
    public synchronized String getCoupon(String customer) {
        Customer c = state.customers.get(customer);
        return c == null ? null : c.coupon;
    }

    /** The customer's recent search keywords, newest first. */
    public synchronized List<String> getRecentKeywords(String customer) {
        Customer c = state.customers.get(customer);
        return c == null ? new ArrayList<String>() : new ArrayList<>(c.keywords);
    }

    /** The language id the customer set (1 when never set). */
    public synchronized int getLanguageId(String customer) {
        Customer c = state.customers.get(customer);
        return c == null ? 1 : c.languageId;
    }

    /** The pickup point the customer chose, or null for door delivery. */
    public synchronized Integer getPickupPoint(String customer) {
        Customer c = state.customers.get(customer);
        return c == null ? null : c.pickupPointId;
    }

    /** The customer's checkout address as "Address1|Latitude|Longitude", or null. */
    public synchronized String getCheckoutAddress(String customer) {
        JsonObject a = state.checkout.address.get(customer);
        return a == null ? null : Wire.text(a, "Address1") + "|" + Wire.text(a, "Latitude") + "|" + Wire.text(a, "Longitude");
    }

    /** "customer|productId" for each notify-me request. */
    public synchronized List<String> getNotifyRequests() {
        return new ArrayList<>(state.notifyRequests);
    }

    /**
     * Places an order of the customer's cart as checkout does (cart emptied, stock taken), with a
     * delivery address of the given name and street in Yangon; returns the order id.
     */
    public synchronized int placeOrder(String customer, String name, String street) {
        JsonObject address = new JsonObject();
        address.addProperty("FirstName", name);
        address.addProperty("Address1", street);
        address.addProperty("City", "Yangon");
        address.addProperty("StateProvinceName", "Yangon Region");
        address.addProperty("CountryName", "Myanmar");
        return orders.place(state.customer(customer), address, null).id;
    }

    /** Sets an order's status and shipping status, as the shop does when it delivers. */
    public synchronized void setOrderStatus(int orderId, String status, String shippingStatus) {
        for (ShopState.Order o : state.orders) {
            if (o.id == orderId) {
                o.status = status;
                o.shippingStatus = shippingStatus;
            }
        }
    }

    /** The order number the app shows for an order id, e.g. "OSK-000001". */
    public synchronized String getOrderNumber(int orderId) {
        for (ShopState.Order o : state.orders) {
            if (o.id == orderId) return Orders.number(o);
        }
        return null;
    }

    /** The customer's orders, oldest first, as "id|payment method name|total|payment status". */
    public synchronized List<String> getCheckoutOrders(String customer) {
        return checkout.ordersOf(customer);
    }

    /** The transaction history the app saved, as "customer|paymentMethod|transactionId". */
    public synchronized List<String> getTransactionHistory() {
        List<String> list = new ArrayList<>();
        for (JsonObject h : state.checkout.history) {
            list.add(Wire.text(h, "customer") + "|" + Wire.text(h, "paymentMethod") + "|" + Wire.text(h, "transactionId"));
        }
        return list;
    }

    /** A customer's app review as "rating|text", or null. */
    public synchronized String getAppReview(String customer) {
        return state.appReviews.get(customer);
    }

    /** The texts of a product's reviews, those of the data file and those posted. */
    public synchronized List<String> getReviewTexts(int productId) {
        List<String> texts = new ArrayList<>();
        ShopData.Product p = data.product(productId);
        if (p != null) {
            for (ShopData.Review r : catalog.reviews(p)) texts.add(r.text);
        }
        return texts;
    }

    private Map<Integer, Integer> quantities(String customer, boolean wishlist) {
        Map<Integer, Integer> map = new LinkedHashMap<>();
        Customer c = state.customers.get(customer);
        if (c != null) {
            for (Line l : c.list(wishlist).values()) map.merge(l.productId, l.quantity, Integer::sum);
        }
        return map;
    }

    // ---- serving ----------------------------------------------------------------------------

    /** The URL of a picture path from the data file, with the size the app asked for. */
    String picture(String path, String size) {
        if (path == null) return "";
        return baseUrl + path + (size == null || size.isEmpty() ? "" : "?size=" + size);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex, basePath);
            String raw = ex.getRequestURI().getRawQuery();
            requests.add(req.method + " " + String.join("/", req.segs) + (raw == null ? "" : "?" + raw));
            if (req.method.equals("GET") && !req.segs.isEmpty() && req.seg(0).equalsIgnoreCase("images")) {
                // an uploaded photo is served as kept; the data file's pictures are drawn
                String path = String.join("/", req.segs);
                byte[] kept;
                synchronized (this) {
                    kept = state.accounts.images.get(path);
                }
                send(ex, 200, kept != null ? "image/jpeg" : "image/png", kept != null ? kept : png(path));
                return;
            }
            if (checkout.isPage(req)) {
                byte[] page;
                synchronized (this) {
                    page = checkout.page(req);
                }
                send(ex, 200, "text/html; charset=utf-8", page);
                return;
            }
            if (info.isApk(req)) {
                send(ex, 200, "application/vnd.android.package-archive", info.apk());
                return;
            }
            Reply reply;
            synchronized (this) {
                reply = route(req);
            }
            send(ex, reply.http, "application/json; charset=utf-8", gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject o = Wire.failed(e.toString());
            o.addProperty("StatusCode", 500);
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply route(Req r) {
        Customer c = state.customer(r.customerKey());
        // start
        if (r.is("GET", "township/getallshippingenabledtownship")) return catalog.townships(r, c);
        if (r.is("POST", "SetLanguage/*")) return catalog.setLanguage(r, c);
        if (r.is("POST", "AppStart")) return catalog.appStart(r, c);
        if (r.is("GET", "appupgrade/getappupgradedetails")) return catalog.appUpgrade();
        // home page and categories
        if (r.is("GET", "v1/categories")) return catalog.categories(c);
        if (r.is("GET", "homepagebanner")) return catalog.homeBanners(r);
        if (r.is("GET", "homepagecategories")) return catalog.homeCategories(r);
        if (r.is("GET", "homepageproducts")) return catalog.homeProducts(r, c);
        if (r.is("GET", "homepagemanufacture")) return catalog.homeManufacturers(r);
        if (r.is("GET", "catalog/homepagecategorieswithproduct")
                || r.is("GET", "catalog/homepagecategorieswithproduct/*")) return catalog.homeCategoriesWithProducts(r, c);
        if (r.is("GET", "product/RecentlyViewedProducts")) return catalog.recentlyViewed(c);
        // catalog
        if (r.is("GET", "Category/*")) return catalog.categoryProducts(r, c);
        if (r.is("GET", "categoryfeaturedproductandsubcategory/*")) return featuredAndSubcategories(r, c);
        if (r.is("GET", "Manufacturer/*")) return catalog.manufacturerProducts(r, c);
        if (r.is("GET", "productdetails/*")) return catalog.productDetails(r, c);
        if (r.is("GET", "relatedproducts/*")) return catalog.related(r, c);
        if (r.is("POST", "ProductDetailsPagePrice/*")) return catalog.detailPrice(r);
        if (r.is("GET", "product/SaveNotifyRequest/*")) return catalog.notifyMe(r, c);
        if (r.is("GET", "categoriesNmanufactures/search")) return catalog.searchOptions();
        if (r.is("GET", "product/getcustomerproductreview/*")) return catalog.reviewsOf(r, c);
        if (r.is("POST", "product/productreviewsadd/*")) return catalog.addReview(r, c);
        // search
        if (r.is("POST", "catalog/search")) return catalog.search(r, c);
        if (r.is("GET", "catalog/RecentlySearchedKeyWords")) return catalog.recentKeywords(c);
        if (r.is("GET", "product/GetProductIdbyBarcode/*")) return catalog.barcode(r);
        // cart and wish list
        if (r.is("GET", "ShoppingCart")) return cart.list(c, false);
        if (r.is("GET", "ShoppingCart/wishlist")) return cart.list(c, true);
        if (r.is("POST", "ShoppingCart/UpdateCart/*") || r.is("POST", "ShoppingCart/UpdateCart")) return cart.updateCart(r, c);
        if (r.is("POST", "ShoppingCart/UpdateWishlist")) return cart.updateWishlist(r, c);
        if (r.is("GET", "ShoppingCart/OrderTotal")) return cart.orderTotal(c);
        if (r.is("POST", "ShoppingCart/ApplyDiscountCoupon")) return cart.applyCoupon(r, c);
        if (r.is("GET", "ShoppingCart/RemoveDiscountCoupon")) return cart.removeCoupon(c);
        if (r.is("POST", "ShoppingCart/AddItemsToCartFromWishlist")) return cart.moveFromWishlist(r, c);
        if (r.is("POST", "AddProductToCart/*/*") || r.is("POST", "AddProductToCart/*/*/*")) return cart.addProduct(r, c);
        if (r.is("DELETE", "ShoppingCart/RemoveProduct/*/*")) return cart.removeProduct(r, c);
        if (r.is("POST", "ShoppingCart/AvailableProducts")) return cart.availableProducts(r, c);
        if (r.is("GET", "checkout/getCheckoutPickupPoints")) return cart.pickupPoints(c);
        if (r.is("GET", "checkout/savecheckoutpickuppoint")) return cart.savePickupPoint(r, c);
        // account
        if (r.is("POST", "customer/VerifyMobileNumber")) return account.verifyMobileNumber(r);
        if (r.is("POST", "customer/registerorlogin")) return account.registerOrLogin(r, c);
        if (r.is("POST", "customer/register") || r.is("POST", "customer/registerfromokdollar")) return account.register(r);
        if (r.is("POST", "login")) return account.login(r, c);
        if (r.is("POST", "customer/passwordrecovery")) return account.passwordRecovery(r);
        if (r.is("POST", "customer/changepass")) return account.changePassword(r);
        if (r.is("GET", "customer/info")) return account.info(r);
        if (r.is("POST", "customer/info")) return account.saveInfo(r);
        if (r.is("GET", "customer/addresses")) return account.addresses(r);
        if (r.is("POST", "customer/address/add")) return account.addAddress(r);
        if (r.is("POST", "customer/address/edit/*")) return account.editAddress(r);
        if (r.is("GET", "customer/address/remove/*")) return account.removeAddress(r);
        if (r.is("POST", "AdService.svc/GetMultiImageUrlByBase64String")) return account.uploadImages(r);
        if (r.is("GET", "checkout/billingform")) return checkout.billingForm(r, c);
        // checkout
        if (r.is("GET", "country/getstatesbycountryid/*")) return checkout.states(r);
        if (r.is("GET", "country/getshippingallowedcitiesbystateid/*")) return checkout.cities(r);
        if (r.is("POST", "checkout/checkoutsaveadress/*")) return checkout.saveAddress(r, c);
        if (r.is("POST", "checkout/checkoutsaveadressid/*")) return checkout.saveAddressId(r, c);
        if (r.is("GET", "checkout/checkoutgetshippingmethods")) return checkout.shippingMethods(c);
        if (r.is("POST", "checkout/checkoutsetshippingmethod")) return checkout.setShippingMethod(r, c);
        if (r.is("GET", "checkout/checkoutgetpaymentmethod")) return checkout.paymentMethods();
        if (r.is("POST", "checkout/checkoutsavepaymentmethod")) return checkout.savePaymentMethod(r, c);
        if (r.is("GET", "checkout/opccheckoutforguest")) return checkout.guestCheckout();
        if (r.is("GET", "shoppingcart/checkoutorderinformation")) return checkout.summary(c);
        if (r.is("POST", "checkout/checkoutcomplete")) return checkout.complete(r, c);
        if (r.is("POST", "checkout/UpdatePaymentStatus")) return checkout.updatePaymentStatus(r, c);
        if (r.is("POST", "checkout/checkauthorizepayment")) return checkout.authorizePayment(r, c);
        if (r.is("POST", "checkout/SavePaymentTransactionHistory")) return checkout.saveTransactionHistory(r, c);
        // near-by agents, directions, place search and geocoding
        if (r.is("POST", "UserService/SearchAgentsForSeltaTra")) return maps.searchAgents(r);
        if (r.is("GET", "maps/api/directions/json")) return maps.directions(r);
        if (r.is("GET", "maps/api/place/nearbysearch/json")) return maps.nearbyPlaces(r);
        if (r.is("GET", "maps/api/geocode/json")) return maps.geocode(r);
        // orders and the app review
        if (r.is("GET", "order/customerorders")) return orders.list(c);
        if (r.is("GET", "order/details/*")) return orders.details(r, c);
        if (r.is("GET", "order/reorder/*")) return orders.reorder(r, c);
        if (r.is("POST", "reviews/ReviewsOfAppAndAddress")) return orders.appReview(r, c);
        // help pages
        if (r.is("GET", "customer/helpandsupport")) return info.helpAndSupport();
        if (r.is("GET", "topics/*")) return info.topic(r);
        JsonObject o = Wire.failed("No endpoint " + r.method + " " + String.join("/", r.segs));
        o.addProperty("StatusCode", 404);
        return new Reply(404, o);
    }

    /**
     * categoryfeaturedproductandsubcategory/{id}: the sub-categories and featured products of a
     * category, in the shape both SubCategoryProduct and
     * CategoryFeaturedProductAndSubcategoryResponse read.
     */
    private Reply featuredAndSubcategories(Req r, Customer c) {
        ShopData.Category cat = data.category(Wire.parse(r.seg(1), -1));
        if (cat == null) {
            return new Reply(404, Wire.failed("No category " + r.seg(1)));
        }
        List<ShopData.Product> featured = new ArrayList<>();
        for (ShopData.Product p : data.productsInCategory(cat.id)) {
            if (p.featured) featured.add(p);
        }
        Catalog.sort(featured, "0");
        JsonObject o = Wire.base();
        o.add("SuccessMessage", com.google.gson.JsonNull.INSTANCE);
        o.addProperty("id", cat.id);
        o.addProperty("Name", cat.name);
        com.google.gson.JsonArray subs = new com.google.gson.JsonArray();
        for (ShopData.Category child : data.children(cat.id)) {
            subs.add(catalog.category(child, true, null));
        }
        o.add("SubCategories", subs);
        o.add("FeaturedProducts", catalog.products(featured, c, null));
        return Wire.ok(o);
    }

    /** A small PNG whose colour follows the path, so each picture differs. */
    private static byte[] png(String path) throws IOException {
        int rgb = 0xFF000000 | (path.hashCode() & 0x00FFFFFF);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
