// Stand-in for the shop's REST server: the catalog, townships and settings read from shop-data.json.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The data file as plain objects. Field names are the data file's keys. Nothing here changes
 * while the server runs; the changing state lives in {@link ShopState}.
 */
final class ShopData {

    String currency;
    int pageSize;
    int recentKeywordsLimit;
    Shipping shipping;
    int taxPercent;
    long minOrderTotal;
    int deliveryDays;
    AppUpgrade appUpgrade;
    Theme theme;
    List<Language> languages = new ArrayList<>();
    List<Township> townships = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Manufacturer> manufacturers = new ArrayList<>();
    List<SpecOption> specificationOptions = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<PickupPoint> pickupPoints = new ArrayList<>();
    List<Info.HelpItem> helpAndSupport = new ArrayList<>();
    java.util.Map<String, Info.Topic> topics = new java.util.LinkedHashMap<>();
    List<Maps.Agent> agents = new ArrayList<>();
    Checkout.Data checkout = new Checkout.Data();

    static final class Shipping {
        long fee;
        long freeFrom;
    }

    static final class AppUpgrade {
        int versionCode;
        String versionName;
        int minVersionCode;
        String apkPath;
        String releaseNotes;
    }

    static final class Theme {
        String appLogo;
        String appImage;
        String headerBackgroundColor;
        String headerFontandIconColor;
        String highlightedTextColor;
        String primaryTextColor;
        String secondaryTextColor;
        String backgroundColorofPrimaryButton;
        String textColorofPrimaryButton;
        String backgroundColorofSecondaryButton;
    }

    static final class Language {
        int id;
        String code;
        String name;
    }

    static final class Township {
        int id;
        String name;
        long minOrderValue;
        boolean shipping;
    }

    static final class Category {
        int id;
        String name;
        java.util.Map<String, String> names = new java.util.HashMap<>();
        int parentId;
        int displayOrder;
        boolean featured;
        String picture;
        String description;
    }

    static final class Manufacturer {
        int id;
        String name;
        boolean featured;
        String picture;
    }

    static final class SpecOption {
        int id;
        String attribute;
        String option;
    }

    static final class Product {
        int id;
        String name;
        java.util.Map<String, String> names = new java.util.HashMap<>();
        String sku;
        String barcode;
        List<Integer> categoryIds = new ArrayList<>();
        int manufacturerId;
        long price;
        Long oldPrice;
        int discountPercent;
        String discountName;
        boolean featured;
        int displayOrder;
        String createdOn;
        int stock;
        boolean markAsNew;
        String picture;
        String shortDescription;
        String fullDescription;
        List<Integer> specs = new ArrayList<>();
        List<Attribute> attributes = new ArrayList<>();
        List<Integer> related = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();

        /** The unit price before attributes: the price less its own discount. */
        long finalPrice() {
            return price - price * discountPercent / 100;
        }
    }

    static final class Attribute {
        int id;
        int attributeId;
        String name;
        int controlType;
        boolean required;
        List<AttributeValue> values = new ArrayList<>();
    }

    static final class AttributeValue {
        int id;
        String name;
        long priceAdjustment;
        boolean preSelected;
        String colorRgb;
    }

    static final class Review {
        String customer;
        String title;
        String text;
        int rating;
        String date;
    }

    static final class Banner {
        int id;
        String text;
        String picture;
        Integer productId;
        Integer categoryId;
        int displayOrder;
    }

    static final class Coupon {
        String code;
        int percent;
        long amount;
        long minSubTotal;
    }

    static final class PickupPoint {
        int id;
        String name;
        String description;
        String address;
        long fee;
    }

    static ShopData load() {
        InputStream in = ShopData.class.getResourceAsStream("/shop-data.json");
        if (in == null) {
            throw new IllegalStateException("shop-data.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, ShopData.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Product product(long id) {
        for (Product p : products) {
            if (p.id == id) return p;
        }
        return null;
    }

    Category category(long id) {
        for (Category c : categories) {
            if (c.id == id) return c;
        }
        return null;
    }

    Manufacturer manufacturer(long id) {
        for (Manufacturer m : manufacturers) {
            if (m.id == id) return m;
        }
        return null;
    }

    SpecOption specOption(int id) {
        for (SpecOption s : specificationOptions) {
            if (s.id == id) return s;
        }
        return null;
    }

    Language language(int id) {
        for (Language l : languages) {
            if (l.id == id) return l;
        }
        return null;
    }

    /** The name in the customer's language where the data has it, else the data's name. */
    String name(String name, java.util.Map<String, String> names, int languageId) {
        Language l = language(languageId);
        return l == null ? name : names.getOrDefault(l.code, name);
    }

    List<Category> children(int parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.parentId == parentId) list.add(c);
        }
        list.sort((a, b) -> Integer.compare(a.displayOrder, b.displayOrder));
        return list;
    }

    /** The category and every category under it. */
    List<Integer> subtree(int categoryId) {
        List<Integer> ids = new ArrayList<>();
        ids.add(categoryId);
        for (int i = 0; i < ids.size(); i++) {
            for (Category c : categories) {
                if (c.parentId == ids.get(i)) ids.add(c.id);
            }
        }
        return ids;
    }

    List<Product> productsInCategory(int categoryId) {
        List<Integer> ids = subtree(categoryId);
        List<Product> list = new ArrayList<>();
        for (Product p : products) {
            for (Integer c : p.categoryIds) {
                if (ids.contains(c)) {
                    list.add(p);
                    break;
                }
            }
        }
        return list;
    }
}
