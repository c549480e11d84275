// Stand-in for the shop's REST server: start, home page, categories, product lists, details and search.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.ShopData.Attribute;
import stubserver.ShopData.AttributeValue;
import stubserver.ShopData.Category;
import stubserver.ShopData.Product;
import stubserver.ShopState.Customer;
import stubserver.Wire.Reply;

/** Answers for the catalog endpoints; each one is computed from the request, the data and the state. */
final class Catalog {

    /** Sort options in the order the app's sort sheets number them: position, name up/down, price up/down, newest. */
    static final String[][] SORTS = {
            {"0", "Position"}, {"5", "Name: A to Z"}, {"6", "Name: Z to A"},
            {"10", "Price: Low to High"}, {"11", "Price: High to Low"}, {"15", "Created on"}};

    private final ShopServer server;
    private final ShopData data;

    Catalog(ShopServer server) {
        this.server = server;
        this.data = server.data;
    }

    private ShopState state() {
        return server.state;
    }

    // ---- start ------------------------------------------------------------------------------

    /** township/getallshippingenabledtownship: the townships that take deliveries, by name, "Others" last. */
    Reply townships(Req req, Customer c) {
        if (req.lang != null && !req.lang.isEmpty()) c.lang = req.lang;
        List<ShopData.Township> list = new ArrayList<>();
        for (ShopData.Township t : data.townships) {
            if (t.shipping) list.add(t);
        }
        list.sort(Comparator.comparing((ShopData.Township t) -> t.name.equalsIgnoreCase("Others"))
                .thenComparing(t -> t.name.toLowerCase(Locale.ROOT)));
        JsonObject o = Wire.base();
        o.add("SuccessMessage", JsonNull.INSTANCE);
        JsonArray a = new JsonArray();
        for (ShopData.Township t : list) {
            JsonObject e = new JsonObject();
            e.addProperty("ID", String.valueOf(t.id));
            e.addProperty("CityName", t.name);
            e.addProperty("MinOrderValue", String.valueOf(t.minOrderValue));
            a.add(e);
        }
        o.add("TownShipDetails", a);
        return Wire.ok(o);
    }

    /** SetLanguage/{id}: stores the customer's language when the id is one the shop has. */
    Reply setLanguage(Req req, Customer c) {
        ShopData.Language l = data.language((int) Wire.parse(req.seg(1), -1));
        if (l == null) {
            return Wire.ok(Wire.failed("Unknown language " + req.seg(1)));
        }
        c.languageId = l.id;
        JsonObject o = Wire.base();
        o.addProperty("SuccessMessage", "Language set to " + l.name);
        return Wire.ok(o);
    }

    /** AppStart: keeps the push subscription id and answers the theme with the banners. */
    Reply appStart(Req req, Customer c) {
        JsonElement b = req.body();
        if (b.isJsonObject()) {
            String sub = Wire.text(b.getAsJsonObject(), "SubscriptionId");
            if (sub != null && !sub.isEmpty()) c.subscriptionId = sub;
        }
        ShopData.Theme t = data.theme;
        JsonObject d = new JsonObject();
        d.addProperty("AppImgUrl", server.picture(t.appImage, null));
        d.addProperty("AppLogoUrl", server.picture(t.appLogo, null));
        d.addProperty("HeaderBackgroundColor", t.headerBackgroundColor);
        d.addProperty("HeaderFontandIconColor", t.headerFontandIconColor);
        d.addProperty("HighlightedTextColor", t.highlightedTextColor);
        d.addProperty("PrimaryTextColor", t.primaryTextColor);
        d.addProperty("SecondaryTextColor", t.secondaryTextColor);
        d.addProperty("BackgroundColorofPrimaryButton", t.backgroundColorofPrimaryButton);
        d.addProperty("TextColorofPrimaryButton", t.textColorofPrimaryButton);
        d.addProperty("BackgroundColorofSecondaryButton", t.backgroundColorofSecondaryButton);
        d.addProperty("ActivatePushNotification", c.subscriptionId != null);
        d.add("BannerModel", banners(null));
        JsonObject o = Wire.base();
        o.add("Data", d);
        return Wire.ok(o);
    }

    /** appupgrade/getappupgradedetails: the newest version and where its APK is served. */
    Reply appUpgrade() {
        ShopData.AppUpgrade u = data.appUpgrade;
        JsonObject o = Wire.base();
        o.addProperty("VersionCode", server.state.versionCode);
        o.addProperty("VersionName", u.versionName);
        o.addProperty("MinVersionCode", u.minVersionCode);
        o.addProperty("ApkUrl", server.state.apkUrl != null ? server.state.apkUrl : server.baseUrl + u.apkPath);
        o.addProperty("ReleaseNotes", u.releaseNotes);
        return Wire.ok(o);
    }

    // ---- categories and home page -----------------------------------------------------------

    /** v1/categories: the category tree with product counts, the cart count and the language. */
    Reply categories(Customer c) {
        JsonObject o = Wire.base();
        JsonArray a = new JsonArray();
        for (Category cat : data.children(0)) {
            a.add(category(cat, true, null));
        }
        o.add("Data", a);
        o.addProperty("Count", server.cart.cartCount(c));
        o.addProperty("ShowDiscountBox", !data.coupons.isEmpty());
        o.addProperty("DisplayTaxInOrderSummary", data.taxPercent > 0);
        ShopData.Language l = data.language(c.languageId);
        JsonObject lang = new JsonObject();
        lang.addProperty("Id", l.id);
        lang.addProperty("Name", l.name);
        lang.addProperty("LanguageCulture", l.code);
        o.add("Language", lang);
        return Wire.ok(o);
    }

    JsonObject category(Category cat, boolean withChildren, String size) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", cat.id);
        o.addProperty("Name", cat.name);
        o.addProperty("ProductCount", data.productsInCategory(cat.id).size());
        o.addProperty("Description", cat.description == null ? "" : cat.description);
        o.addProperty("IconPath", server.picture(cat.picture, size));
        o.addProperty("ParentCategoryId", cat.parentId);
        o.addProperty("DisplayOrder", cat.displayOrder);
        JsonObject pic = new JsonObject();
        pic.addProperty("ImageUrl", server.picture(cat.picture, size));
        pic.addProperty("FullSizeImageUrl", server.picture(cat.picture, null));
        o.add("PictureModel", pic);
        JsonArray children = new JsonArray();
        if (withChildren) {
            for (Category child : data.children(cat.id)) {
                children.add(category(child, true, size));
            }
        }
        o.add("Children", children);
        return o;
    }

    JsonArray banners(String size) {
        List<ShopData.Banner> list = new ArrayList<>(data.banners);
        list.sort(Comparator.comparingInt(b -> b.displayOrder));
        JsonArray a = new JsonArray();
        for (ShopData.Banner b : list) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", b.id);
            o.addProperty("ImageUrl", server.picture(b.picture, size));
            o.addProperty("Text", b.text);
            o.addProperty("IsProduct", b.productId != null);
            o.addProperty("ProdOrCatId", b.productId != null ? b.productId : b.categoryId == null ? 0 : b.categoryId);
            a.add(o);
        }
        return a;
    }

    /** homepagebanner */
    Reply homeBanners(Req req) {
        JsonObject o = Wire.base();
        o.add("Data", banners(req.q("thumbPictureSize")));
        return Wire.ok(o);
    }

    /** homepagecategories: the featured categories, in display order. */
    Reply homeCategories(Req req) {
        JsonObject o = Wire.base();
        JsonArray a = new JsonArray();
        for (Category cat : sortedCategories()) {
            if (cat.featured) a.add(category(cat, false, req.q("thumbPictureSize")));
        }
        o.add("Data", a);
        return Wire.ok(o);
    }

    /** homepagemanufacture: the featured manufacturers. */
    Reply homeManufacturers(Req req) {
        JsonObject o = Wire.base();
        JsonArray a = new JsonArray();
        for (ShopData.Manufacturer m : data.manufacturers) {
            if (!m.featured) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Id", m.id);
            e.addProperty("Name", m.name);
            e.addProperty("ProductCount", productsOf(m.id).size());
            e.addProperty("IconPath", server.picture(m.picture, req.q("thumbPictureSize")));
            a.add(e);
        }
        o.add("Data", a);
        return Wire.ok(o);
    }

    /** homepageproducts: the featured products, sorted by orderBy when given. */
    Reply homeProducts(Req req, Customer c) {
        List<Product> list = new ArrayList<>();
        for (Product p : data.products) {
            if (p.featured) list.add(p);
        }
        String orderBy = req.q("orderBy");
        sort(list, orderBy);
        JsonObject o = Wire.base();
        o.add("SuccessMessage", JsonNull.INSTANCE);
        o.add("Data", products(list, c, req.q("thumbPictureSize")));
        o.add("AvailableSortOptions", sortOptions(orderBy));
        o.add("NotFilteredItems", specItems(list, null));
        o.add("PriceRange", priceRange(list));
        o.addProperty("IsDeliveryAllowed", true);
        return Wire.ok(o);
    }

    /** catalog/homepagecategorieswithproduct[/{versioncode}]: featured categories, each with its featured products. */
    Reply homeCategoriesWithProducts(Req req, Customer c) {
        JsonObject o = Wire.base();
        JsonArray a = new JsonArray();
        for (Category cat : sortedCategories()) {
            if (!cat.featured) continue;
            List<Product> list = new ArrayList<>();
            for (Product p : data.productsInCategory(cat.id)) {
                if (p.featured) list.add(p);
            }
            sort(list, "0");
            JsonObject e = Wire.base();
            e.addProperty("id", cat.id);
            e.addProperty("Name", data.name(cat.name, cat.names, c.languageId));
            e.add("FeaturedProducts", products(list, c, null));
            JsonArray subs = new JsonArray();
            for (Category child : data.children(cat.id)) {
                subs.add(category(child, false, null));
            }
            e.add("SubCategories", subs);
            a.add(e);
        }
        o.add("Data", a);
        return Wire.ok(o);
    }

    /** product/RecentlyViewedProducts: what this customer opened last, newest first. */
    Reply recentlyViewed(Customer c) {
        List<Product> list = new ArrayList<>();
        for (int i = c.viewed.size() - 1; i >= 0; i--) {
            list.add(data.product(c.viewed.get(i)));
        }
        JsonObject o = Wire.base();
        o.add("SuccessMessage", JsonNull.INSTANCE);
        o.add("Data", products(list, c, null));
        o.addProperty("VersionCode", data.appUpgrade.versionCode);
        o.addProperty("IsDeliveryAllowed", true);
        return Wire.ok(o);
    }

    private List<Category> sortedCategories() {
        List<Category> list = new ArrayList<>();
        for (Category top : data.children(0)) {
            list.add(top);
            list.addAll(data.children(top.id));
        }
        return list;
    }

    // ---- product lists ----------------------------------------------------------------------

    /** Category/{id}: the category's products (sub-categories included), filtered, sorted and paged. */
    Reply categoryProducts(Req req, Customer c) {
        Category cat = data.category(Wire.parse(req.seg(1), -1));
        if (cat == null) {
            return new Reply(404, Wire.failed("No category " + req.seg(1)));
        }
        JsonObject o = productList(req, c, data.productsInCategory(cat.id), cat.name);
        JsonArray subs = new JsonArray();
        for (Category child : data.children(cat.id)) {
            subs.add(category(child, false, req.q("thumbPictureSize")));
        }
        o.add("SubCategories", subs);
        return Wire.ok(o);
    }

    /** Manufacturer/{id}: the manufacturer's products, filtered, sorted and paged. */
    Reply manufacturerProducts(Req req, Customer c) {
        ShopData.Manufacturer m = data.manufacturer(Wire.parse(req.seg(1), -1));
        if (m == null) {
            return new Reply(404, Wire.failed("No manufacturer " + req.seg(1)));
        }
        JsonObject o = productList(req, c, productsOf(m.id), m.name);
        o.add("SubCategories", new JsonArray());
        return Wire.ok(o);
    }

    private List<Product> productsOf(int manufacturerId) {
        List<Product> list = new ArrayList<>();
        for (Product p : data.products) {
            if (p.manufacturerId == manufacturerId) list.add(p);
        }
        return list;
    }

    /**
     * The ProductsResponse body for a set of products. Query: specs (spec option ids, comma
     * separated; OR within one attribute, AND across), price ("min-max" of the list price, as in
     * PriceRange; either side may be empty), orderBy (a sort option value), pagenumber (from 1),
     * pagesize.
     */
    JsonObject productList(Req req, Customer c, List<Product> all, String name) {
        List<Integer> specs = new ArrayList<>();
        String specText = req.q("specs");
        if (specText != null) {
            for (String s : specText.split(",")) {
                long id = Wire.parse(s, -1);
                if (id > 0) specs.add((int) id);
            }
        }
        List<Product> bySpec = new ArrayList<>();
        for (Product p : all) {
            if (matchesSpecs(p, specs)) bySpec.add(p);
        }
        List<Product> filtered = new ArrayList<>();
        long[] range = priceFilter(req.q("price"));
        for (Product p : bySpec) {
            long price = p.price;
            if (price >= range[0] && price <= range[1]) filtered.add(p);
        }
        String orderBy = req.q("orderBy");
        sort(filtered, orderBy);
        int pageSize = (int) Math.max(1, Wire.parse(req.q("pagesize"), data.pageSize));
        int page = (int) Math.max(1, Wire.parse(req.q("pagenumber"), 1));
        int totalPages = (filtered.size() + pageSize - 1) / pageSize;
        List<Product> pageItems = filtered.subList(Math.min(filtered.size(), (page - 1) * pageSize),
                Math.min(filtered.size(), page * pageSize));

        JsonObject o = Wire.base();
        o.addProperty("Name", name);
        o.add("Data", products(pageItems, c, req.q("thumbPictureSize")));
        o.addProperty("PageNumber", page);
        o.addProperty("TotalPages", totalPages);
        o.addProperty("TotalItems", filtered.size());
        o.add("PriceRange", priceRange(bySpec));
        o.add("AvailableSortOptions", sortOptions(orderBy));
        o.add("NotFilteredItems", specItems(bySpec, null));
        o.add("FilterItems", specItems(bySpec, specs));
        return o;
    }

    private boolean matchesSpecs(Product p, List<Integer> specs) {
        Map<String, List<Integer>> byAttribute = new LinkedHashMap<>();
        for (Integer id : specs) {
            ShopData.SpecOption s = data.specOption(id);
            if (s == null) continue;
            byAttribute.computeIfAbsent(s.attribute, k -> new ArrayList<>()).add(id);
        }
        for (List<Integer> options : byAttribute.values()) {
            boolean any = false;
            for (Integer id : options) {
                if (p.specs.contains(id)) any = true;
            }
            if (!any) return false;
        }
        return true;
    }

    /** "min-max" to inclusive bounds; a missing or unreadable side is open. */
    static long[] priceFilter(String price) {
        long[] r = {Long.MIN_VALUE, Long.MAX_VALUE};
        if (price == null || price.trim().isEmpty()) return r;
        String[] parts = price.split("-", -1);
        r[0] = Math.round(parseDouble(parts[0], Long.MIN_VALUE));
        if (parts.length > 1) r[1] = Math.round(parseDouble(parts[1], Long.MAX_VALUE));
        return r;
    }

    private static double parseDouble(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void sort(List<Product> list, String orderBy) {
        Comparator<Product> cmp;
        switch (orderBy == null ? "0" : orderBy.trim()) {
            case "5":
                cmp = Comparator.comparing(p -> p.name.toLowerCase(Locale.ROOT));
                break;
            case "6":
                cmp = Comparator.comparing((Product p) -> p.name.toLowerCase(Locale.ROOT)).reversed();
                break;
            case "10":
                cmp = Comparator.comparingLong(Product::finalPrice);
                break;
            case "11":
                cmp = Comparator.comparingLong(Product::finalPrice).reversed();
                break;
            case "15":
                cmp = Comparator.comparing((Product p) -> p.createdOn).reversed();
                break;
            default:
                cmp = Comparator.comparingInt(p -> p.displayOrder);
                cmp = cmp.thenComparingInt(p -> p.id);
                break;
        }
        list.sort(cmp);
    }

    JsonArray sortOptions(String orderBy) {
        String chosen = orderBy == null ? "0" : orderBy.trim();
        JsonArray a = new JsonArray();
        for (String[] s : SORTS) {
            JsonObject o = new JsonObject();
            o.add("Group", JsonNull.INSTANCE);
            o.addProperty("Text", s[1]);
            o.addProperty("Value", s[0]);
            o.addProperty("Selected", s[0].equals(chosen));
            o.addProperty("Disabled", false);
            a.add(o);
        }
        return a;
    }

    /**
     * The lowest and highest list price (PriceValue, the value the app's price filter compares)
     * among the products; 0-0 when there are none.
     */
    JsonObject priceRange(List<Product> list) {
        long from = Long.MAX_VALUE;
        long to = 0;
        for (Product p : list) {
            from = Math.min(from, p.price);
            to = Math.max(to, p.price);
        }
        JsonObject o = new JsonObject();
        o.addProperty("From", list.isEmpty() ? 0 : from);
        o.addProperty("To", to);
        return o;
    }

    /** One row per product and spec option, limited to the chosen option ids when only is given. */
    JsonArray specItems(List<Product> list, List<Integer> only) {
        JsonArray a = new JsonArray();
        for (Product p : list) {
            for (Integer id : p.specs) {
                if (only != null && !only.contains(id)) continue;
                ShopData.SpecOption s = data.specOption(id);
                if (s == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("FilterId", s.id);
                o.addProperty("ProductId", p.id);
                o.addProperty("SpecificationAttributeName", s.attribute);
                o.addProperty("SpecificationAttributeOptionName", s.option);
                a.add(o);
            }
        }
        return a;
    }

    JsonArray products(List<Product> list, Customer c, String size) {
        JsonArray a = new JsonArray();
        int order = 0;
        for (Product p : list) {
            JsonObject o = product(p, c, size);
            o.addProperty("DisplayOrder", order++);
            a.add(o);
        }
        return a;
    }

    /** A product as ProductModel and the home page's DataItem read it. */
    JsonObject product(Product p, Customer c, String size) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.id);
        o.addProperty("Name", data.name(p.name, p.names, c.languageId));
        o.addProperty("ShortDescription", p.shortDescription);
        o.addProperty("Sku", p.sku);
        o.addProperty("CreatedOn", p.createdOn + "T00:00:00.000");
        o.addProperty("DisplayOrder", p.displayOrder);
        o.addProperty("MarkAsNew", p.markAsNew);
        o.addProperty("IsWishList", server.cart.inWishlist(c, p.id));
        o.addProperty("DeliveryDate", deliveryDate());
        o.add("DefaultPictureModel", picture(p, size));
        o.add("ProductPrice", price(p, 0));
        JsonObject reviews = reviewOverview(p);
        o.add("ProductReviewOverview", reviews);
        o.add("ReviewOverviewModel", reviews);
        return o;
    }

    String deliveryDate() {
        return LocalDate.now().plusDays(data.deliveryDays).toString();
    }

    JsonObject picture(Product p, String size) {
        JsonObject o = new JsonObject();
        o.addProperty("ImageUrl", server.picture(p.picture, size));
        o.addProperty("FullSizeImageUrl", server.picture(p.picture, null));
        o.addProperty("Title", p.name);
        o.addProperty("AlternateText", p.name);
        return o;
    }

    /** ProductPrice for the product plus the given attribute price adjustment. */
    JsonObject price(Product p, long adjustment) {
        long base = p.price + adjustment;
        long discounted = p.finalPrice() + adjustment;
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", p.id);
        o.addProperty("CurrencyCode", data.currency);
        o.addProperty("Price", Wire.money(base));
        o.addProperty("PriceValue", base);
        if (p.oldPrice != null) {
            o.addProperty("OldPrice", Wire.money(p.oldPrice + adjustment));
        }
        if (p.discountPercent > 0) {
            o.addProperty("PriceWithDiscount", Wire.money(discounted));
            o.addProperty("DiscountPercentage", p.discountPercent);
            o.addProperty("DiscountOfferName", p.discountName);
        } else {
            o.addProperty("DiscountPercentage", 0);
        }
        o.addProperty("PriceWithDiscountValue", discounted);
        o.addProperty("CallForPrice", false);
        o.addProperty("CustomerEntersPrice", false);
        o.addProperty("HidePrices", false);
        o.addProperty("IsRental", false);
        o.addProperty("DisplayTaxShippingInfo", false);
        return o;
    }

    List<ShopData.Review> reviews(Product p) {
        List<ShopData.Review> list = new ArrayList<>(p.reviews);
        List<ShopData.Review> added = state().addedReviews.get(p.id);
        if (added != null) list.addAll(added);
        return list;
    }

    JsonObject reviewOverview(Product p) {
        int sum = 0;
        List<ShopData.Review> list = reviews(p);
        for (ShopData.Review r : list) sum += r.rating;
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", p.id);
        o.addProperty("RatingSum", sum);
        o.addProperty("TotalReviews", list.size());
        o.addProperty("AllowCustomerReviews", true);
        return o;
    }

    // ---- product detail ---------------------------------------------------------------------

    /** productdetails/{id}: the product with pictures, attributes, specifications and stock; remembered as viewed. */
    Reply productDetails(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(1), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(1)));
        }
        c.viewed.remove(Integer.valueOf(p.id));
        c.viewed.add(p.id);
        int stock = state().stockOf(p.id);
        JsonObject d = product(p, c, req.q("thumbPictureSize"));
        d.remove("DisplayOrder");
        d.addProperty("FullDescription", p.fullDescription);
        JsonArray pictures = new JsonArray();
        JsonObject pic = picture(p, null);
        pic.addProperty("Id", p.id);
        pictures.add(pic);
        d.add("PictureModels", pictures);
        JsonArray attributes = new JsonArray();
        for (Attribute at : p.attributes) {
            JsonObject a = new JsonObject();
            a.addProperty("Id", at.id);
            a.addProperty("ProductId", p.id);
            a.addProperty("ProductAttributeId", at.attributeId);
            a.addProperty("Name", at.name);
            a.addProperty("AttributeControlType", at.controlType);
            a.addProperty("IsRequired", at.required);
            JsonArray values = new JsonArray();
            for (AttributeValue v : at.values) {
                JsonObject e = new JsonObject();
                e.addProperty("Id", v.id);
                e.addProperty("Name", v.name);
                e.addProperty("IsPreSelected", v.preSelected);
                e.addProperty("PriceAdjustment", v.priceAdjustment == 0 ? "" : "+" + Wire.money(v.priceAdjustment));
                if (v.colorRgb != null) e.addProperty("ColorSquaresRgb", v.colorRgb);
                JsonObject vp = new JsonObject();
                vp.addProperty("Id", p.id);
                vp.addProperty("ImageUrl", server.picture(p.picture, null));
                e.add("PictureModel", vp);
                values.add(e);
            }
            a.add("Values", values);
            attributes.add(a);
        }
        d.add("ProductAttributes", attributes);
        JsonArray specs = new JsonArray();
        for (Integer id : p.specs) {
            ShopData.SpecOption s = data.specOption(id);
            if (s == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Name", s.attribute);
            e.addProperty("Value", s.option);
            specs.add(e);
        }
        d.add("ProductSpecifications", specs);
        d.addProperty("StockQuantity", stock);
        d.addProperty("StockAvailability", stock > 0 ? "In stock" : "Out of stock");
        JsonObject quantity = new JsonObject();
        quantity.addProperty("OrderMinimumQuantity", 1);
        quantity.addProperty("OrderMaximumQuantity", Math.max(stock, 0));
        quantity.addProperty("StockQuantity", stock);
        d.add("Quantity", quantity);
        JsonObject o = Wire.base();
        o.add("Data", d);
        return Wire.ok(o);
    }

    /** relatedproducts/{id}: the product's related products. */
    Reply related(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(1), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(1)));
        }
        List<Product> list = new ArrayList<>();
        for (Integer id : p.related) {
            Product r = data.product(id);
            if (r != null) list.add(r);
        }
        JsonObject o = Wire.base();
        o.add("Data", products(list, c, req.q("thumbPictureSize")));
        return Wire.ok(o);
    }

    /**
     * ProductDetailsPagePrice/{productId}: the unit price for the chosen attribute values (keys
     * product_attribute_{productId}_{attributeId}_{id} = value id), the stock, and the chosen
     * value names.
     */
    Reply detailPrice(Req req) {
        Product p = data.product(Wire.parse(req.seg(1), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(1)));
        }
        List<AttributeValue> chosen = chosenValues(p, Cart.pairs(req.body()));
        long adjustment = 0;
        List<String> names = new ArrayList<>();
        for (AttributeValue v : chosen) {
            adjustment += v.priceAdjustment;
            names.add(v.name);
        }
        JsonObject o = Wire.base();
        o.addProperty("Price", Wire.money(p.finalPrice() + adjustment));
        o.addProperty("StockQuantity", state().stockOf(p.id));
        o.addProperty("MeasurementData", String.join(", ", names));
        return Wire.ok(o);
    }

    /** The values chosen by product_attribute_* keys; a required attribute left out takes its preselected value. */
    static List<AttributeValue> chosenValues(Product p, Map<String, String> pairs) {
        List<AttributeValue> chosen = new ArrayList<>();
        for (Attribute at : p.attributes) {
            AttributeValue pick = null;
            for (Map.Entry<String, String> e : pairs.entrySet()) {
                String[] k = e.getKey().split("_");
                if (k.length == 5 && k[0].equalsIgnoreCase("product") && k[1].equalsIgnoreCase("attribute")
                        && Wire.parse(k[2], -1) == p.id && Wire.parse(k[4], -1) == at.id) {
                    for (AttributeValue v : at.values) {
                        if (String.valueOf(v.id).equals(e.getValue().trim())) pick = v;
                    }
                }
            }
            if (pick == null && at.required) {
                for (AttributeValue v : at.values) {
                    if (v.preSelected) pick = v;
                }
            }
            if (pick != null) chosen.add(pick);
        }
        return chosen;
    }

    /** product/SaveNotifyRequest/{id}: records that the customer wants word when the product is back. */
    Reply notifyMe(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(2), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(2)));
        }
        String entry = c.key + "|" + p.id;
        JsonObject o = Wire.base();
        if (state().notifyRequests.contains(entry)) {
            o.addProperty("SuccessMessage", "You are already on the list for " + p.name + ".");
        } else {
            state().notifyRequests.add(entry);
            o.addProperty("SuccessMessage", "We will tell you when " + p.name + " is back in stock.");
        }
        return Wire.ok(o);
    }

    /** product/getcustomerproductreview/{productId}: this customer's reviews of the product, newest last. */
    Reply reviewsOf(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(2), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(2)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("ProductId", String.valueOf(p.id));
        o.addProperty("ProductName", p.name);
        o.addProperty("ProductSeName", p.name.toLowerCase(Locale.ROOT).replace(' ', '-'));
        JsonArray items = new JsonArray();
        for (ShopData.Review r : reviews(p)) {
            if (!c.key.equals(r.customer)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("Rating", String.valueOf(r.rating));
            e.addProperty("ReviewText", r.text);
            e.addProperty("Title", r.title);
            items.add(e);
        }
        o.add("Items", items);
        return Wire.ok(o);
    }

    /** product/productreviewsadd/{productId}: adds a review with a rating of 1 to 5 and some text. */
    Reply addReview(Req req, Customer c) {
        Product p = data.product(Wire.parse(req.seg(2), -1));
        if (p == null) {
            return new Reply(404, Wire.failed("No product " + req.seg(2)));
        }
        JsonObject b = req.body().isJsonObject() ? req.body().getAsJsonObject() : new JsonObject();
        long rating = Wire.number(Wire.member(b, "Rating"), 0);
        String text = Wire.text(b, "ReviewText");
        String title = Wire.text(b, "Title");
        List<String> errors = new ArrayList<>();
        if (rating < 1 || rating > 5) errors.add("The rating must be from 1 to 5.");
        if (text == null || text.trim().isEmpty()) errors.add("Please write a review.");
        if (!errors.isEmpty()) {
            JsonObject o = Wire.failed(errors.toArray(new String[0]));
            o.addProperty("Data", false);
            return Wire.ok(o);
        }
        ShopData.Review r = new ShopData.Review();
        r.customer = c.key;
        r.rating = (int) rating;
        r.text = text.trim();
        r.title = title == null || title.trim().isEmpty() ? p.name : title.trim();
        r.date = LocalDate.now().toString();
        state().addedReviews.computeIfAbsent(p.id, k -> new ArrayList<>()).add(r);
        JsonObject o = Wire.base();
        o.addProperty("Data", true);
        o.addProperty("SuccessMessage", "Thank you for reviewing " + p.name + ".");
        return Wire.ok(o);
    }

    // ---- search -----------------------------------------------------------------------------

    /** categoriesNmanufactures/search: the categories (with their path) and manufacturers to search in. */
    Reply searchOptions() {
        JsonObject o = Wire.base();
        JsonArray cats = new JsonArray();
        for (Category cat : sortedCategories()) {
            JsonObject e = new JsonObject();
            e.addProperty("Id", cat.id);
            Category parent = data.category(cat.parentId);
            e.addProperty("Name", parent == null ? cat.name : parent.name + " >> " + cat.name);
            cats.add(e);
        }
        o.add("Categories", cats);
        JsonArray mans = new JsonArray();
        for (ShopData.Manufacturer m : data.manufacturers) {
            JsonObject e = new JsonObject();
            e.addProperty("Id", m.id);
            e.addProperty("Name", m.name);
            mans.add(e);
        }
        o.add("Manufacturers", mans);
        return Wire.ok(o);
    }

    /**
     * catalog/search: the body is the app's map or its Search object, read by key ignoring case:
     * q (every word must appear in the name, short description or SKU), cid and mid (category and
     * manufacturer, 0 for all), price, orderBy and pagesize. The page comes from ?pagenumber or
     * the body. A non-empty q is added to the customer's recent keywords.
     */
    Reply search(Req req, Customer c) {
        JsonObject b = req.body().isJsonObject() ? req.body().getAsJsonObject() : new JsonObject();
        String q = Wire.text(b, "q");
        if (q == null) q = "";
        q = q.trim();
        long cid = Wire.number(Wire.member(b, "cid"), 0);
        long mid = Wire.number(Wire.member(b, "mid"), 0);
        List<Product> found = new ArrayList<>();
        if (!q.isEmpty()) {
            String[] words = q.toLowerCase(Locale.ROOT).split("\\s+");
            List<Product> scope = cid > 0 ? data.productsInCategory((int) cid) : data.products;
            for (Product p : scope) {
                if (mid > 0 && p.manufacturerId != mid) continue;
                String hay = (p.name + " " + p.shortDescription + " " + p.sku).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) {
                    if (!hay.contains(w)) all = false;
                }
                if (all) found.add(p);
            }
            remember(c, q);
        }
        for (String key : new String[]{"price", "orderBy", "pagesize", "pagenumber", "specs"}) {
            String v = Wire.text(b, key);
            if (v != null && !req.query.containsKey(key)) req.query.put(key, v);
        }
        return Wire.ok(productList(req, c, found, q));
    }

    private void remember(Customer c, String q) {
        for (int i = 0; i < c.keywords.size(); i++) {
            if (c.keywords.get(i).equalsIgnoreCase(q)) {
                c.keywords.remove(i);
                break;
            }
        }
        c.keywords.add(0, q);
        while (c.keywords.size() > data.recentKeywordsLimit) {
            c.keywords.remove(c.keywords.size() - 1);
        }
    }

    /** catalog/RecentlySearchedKeyWords: this customer's searches, newest first. */
    Reply recentKeywords(Customer c) {
        JsonObject o = Wire.base();
        o.add("Data", Wire.strings(c.keywords));
        o.add("SuccessMessage", JsonNull.INSTANCE);
        return Wire.ok(o);
    }

    /** product/GetProductIdbyBarcode/{code}: the id of the product with that barcode, or 404 with id 0. */
    Reply barcode(Req req) {
        String code = req.seg(2).trim();
        for (Product p : data.products) {
            if (code.equals(p.barcode)) {
                JsonObject o = Wire.base();
                o.addProperty("ProductId", p.id);
                return Wire.ok(o);
            }
        }
        JsonObject o = Wire.failed("No product has the barcode " + code + ".");
        o.addProperty("StatusCode", 404);
        o.addProperty("ProductId", 0);
        return new Reply(404, o);
    }
}
