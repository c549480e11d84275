/*
 * Makes the running Application reachable through static accessors and holds screen state that
 * lives as long as the process. The state covers login and session flags, the menu choice, cached
 * products and cart lines, filter and price-range choices, and cart totals. Screens read and write
 * the public fields directly, so any of them may change a value another screen relies on. The
 * instance is also the WorkManager configuration provider.
 */
package com.quarizo.onestopkitchen.application;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.RetroClient;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterOption;
import unnamed.FilterResult;
import unnamed.FilterState;

/**
 * The application object. Besides the static accessors it holds the screen state that several
 * screens share for the life of the process: login and session flags, the drawer menu choice, the
 * filter and price-range choices of the product lists, and the cart totals.
 */
public class MyApplication extends Application implements Configuration.Provider {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    private static MyApplication instance;

    /**
     * These two flags are static, so they can be read without the instance.
     */
    public static boolean isSessionActive = false;
    public static boolean loginSkipped = false;

    public boolean isLoggedIn = false;
    public String selectedMenu = "";
    public String checkoutData = "";
    public String fromWhere = "";
    public boolean detailOpen = false;

    /**
     * Both lists start empty (capacity 0) and are never null unless a screen sets them so.
     */
    public ArrayList<ProductModel> productsCache = new ArrayList<>(0);
    public List<CartProduct> cartProducts = new ArrayList<>(0);

    public FilterState filterState = new FilterState();
    /**
     * filterOptions and filterResult stay null until some screen assigns them.
     */
    public ArrayList<FilterOption> filterOptions;
    public FilterResult filterResult;
    public Object filterSelection;
    public Object selectedFilter;
    public Object categoryFilter;
    /**
     * The price text fields start as "0-0" and the numeric bounds as 0, before any range has been
     * chosen.
     */
    public String filterPrice = "0-0";
    public int filterMinProgress = 0;
    public int filterMaxProgress = 0;
    public int filterMinValue = 0;
    public int filterMaxValue = 0;

    public String priceRange = "0-0";
    public String priceRangeFilter = "0-0";
    public int priceFrom = 0;
    public int priceTo = 0;
    public int minPrice = 0;
    public int maxPrice = 0;

    public ArrayList<String> categoryTitles = new ArrayList<>(0);
    public ArrayList<String> titleHistory = new ArrayList<>(0);

    /**
     * These cart totals start as "" and change only through the setters below.
     */
    private String subTotal = "";
    private String shipping = "";
    private String orderTotal = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so every accessor returns this object from then on.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, as a Context.
     */
    public static Context getAppContext() {
        return instance;
    }

    /**
     * A new Api on each call, built by RetroClient against the configured base URL.
     */
    public static Api getApi() {
        return RetroClient.getApi();
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    /**
     * WorkManager starts on demand with this configuration (the self-update download).
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The default WorkManager settings, with nothing customised.
        return new Configuration.Builder().build();
    }
}
