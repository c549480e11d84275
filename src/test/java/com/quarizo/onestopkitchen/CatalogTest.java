/*
 * Walks the catalog screens by tapping their views and checks each list by reading product names
 * from its adapter. Screens are reached through top(), which idles before reading the container.
 * click() finds a view by its text and taps the nearest ancestor that handles clicks. Sort runs
 * through a bottom sheet, and filtering through a separate FilterMainActivityNew. openFilter
 * builds that screen from the intent the list asked to start; apply taps Apply and passes its
 * result back to MainActivity, so the list reloads with the choice.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.products.view.ProductListFragment;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.CategoryNewFragment;
import com.quarizo.onestopkitchen.ui.fragment.FeatureViewAllFragment;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.ShopServer;

/**
 * Browsing from the app's start: the home page, a category from the drawer, its sort and filter,
 * the featured products' and manufacturers' "view all", and a product's detail with add to cart
 * and wish list.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    private ShopServer server;
    private MainActivity main;

    @Before
    public void start() {
        server = AppTestSupport.startApp();
        // A device has an id; the app sends it with every request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "catalog-test");
        // Built fresh for each test with its window attached, so the home page loads from the
        // server that startApp just reset.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void homePageShowsFeaturedProducts() {
        HomePageFragment home = (HomePageFragment) top();
        // featureProductRecyclerView is null until the home data is shown; homePageProducts is
        // read after that without a further wait.
        waitFor(() -> home.featureProductRecyclerView != null);
        List<String> shown = new ArrayList<>();
        for (ProductModel product : home.homePageProducts.getData()) {
            shown.add(product.getName());
        }
        // The same names, in the same order, as the server's featured list.
        assertEquals(server.getFeaturedProductNames(), shown);
        // Only the first name is checked on screen, since later rows may not be laid out.
        assertTrue(visibleTexts(home.featureProductRecyclerView).contains(shown.get(0)));
    }

    @Test
    public void categoryFromDrawerListsItsProducts() {
        ProductListFragment list = openCategory("Bakery");
        // The names come from the adapter, in the server's order for the category.
        assertEquals(Arrays.asList("White Bread", "Whole Wheat Bread", "Butter Croissants"), names(list));
        assertTrue(visibleTexts(list.listProduct).contains("White Bread"));
    }

    @Test
    public void sortAndFilterChangeTheList() {
        ProductListFragment list = openCategory("Bakery");

        // Opens the sort sheet, whose ListView holds the sort labels.
        list.rl_sortby.performClick();
        ListView sorts = list.bottomSheetLayout.getSheetView().findViewById(R.id.lv_sortby);
        // The label is checked before position 2 is clicked, so a reordered sort list fails here
        // rather than in the names.
        assertEquals("Name: Z to A", sorts.getAdapter().getItem(2));
        sorts.performItemClick(null, 2, 2);
        idle();
        // Z to A over the three names: Whole Wheat Bread, White Bread, Butter Croissants.
        assertEquals(Arrays.asList("Whole Wheat Bread", "White Bread", "Butter Croissants"), names(list));

        list.rl_filter.performClick();
        // Of the three, only Whole Wheat Bread is left for the Organic option Yes.
        applyFilter(main, "Organic", "Yes");
        assertEquals(Collections.singletonList("Whole Wheat Bread"), names(list));
    }

    @Test
    public void priceFilterKeepsDiscountedProducts() {
        ProductListFragment list = openCategory("Fruit and Vegetables", "Fresh Fruit");
        List<String> all = names(list);
        assertTrue(all.contains("Mangoes"));
        list.rl_filter.performClick();
        // With no attribute chosen, Apply uses the default price bar, which must keep every
        // product, Mangoes included.
        applyFilter(main);
        assertEquals(all, names(list));
    }

    @Test
    public void featuredViewAllSortsNewestFirst() {
        FeatureViewAllFragment all = featuredNewestFirst();
        // Newest first: the eight featured products in the order of the server's creation times.
        assertEquals(Arrays.asList("Green Cabbage", "Free Range Eggs", "White Bread", "Bananas", "Red Apples",
                "Orange Juice", "Fresh Milk", "Green Tea"), names(all));

        // A filter keeps the chosen order.
        all.rl_filter.performClick();
        applyFilter(main, "Organic", "Yes");
        // The five organic ones, still in newest-first order.
        assertEquals(Arrays.asList("Green Cabbage", "Free Range Eggs", "Red Apples", "Orange Juice", "Green Tea"), names(all));
    }

    @Test
    public void featuredViewAllPriceOnlyFilterAndReset() {
        FeatureViewAllFragment all = featuredNewestFirst();

        // Featured prices run from 900 to 4,500 MMK; half the bar is 900 to 2,700.
        all.rl_filter.performClick();
        // Opens the filter screen; setProgress(0, 50) on its bar keeps the lower end and moves the
        // upper end to the middle.
        FilterMainActivityNew filter = openFilter(main);
        ((RangeSeekBar) filter.findViewById(R.id.range_seek_bar)).setProgress(0, 50);
        apply(main, filter);
        // The four featured products priced within the lower half remain, in the chosen order.
        assertEquals(Arrays.asList("Green Cabbage", "White Bread", "Bananas", "Fresh Milk"), names(all));

        all.rl_filter.performClick();
        filter = openFilter(main);
        // Reset puts the bar and the choices back; idle() lets its handlers finish before Apply.
        filter.findViewById(R.id.btn_reset).performClick();
        idle();
        apply(main, filter);
        // After a reset, Apply brings back all eight, still newest first.
        assertEquals(Arrays.asList("Green Cabbage", "Free Range Eggs", "White Bread", "Bananas", "Red Apples",
                "Orange Juice", "Fresh Milk", "Green Tea"), names(all));
    }

    @Test
    public void manufacturerFromHomePageViewAllListsItsProducts() {
        HomePageFragment home = (HomePageFragment) top();
        // manufacturers stays null until the home data arrives.
        waitFor(() -> home.manufacturers != null);
        // The home page shows exactly these three manufacturer names, in this order.
        assertEquals(Arrays.asList("Green Valley Farm", "Golden Dairy", "Hill Tea Company"), visibleTexts(home.manufacturersRecyclerView));
        home.getView().findViewById(R.id.btn_view_all_manufacturers).performClick();
        // The view-all screen takes the container. The isShown check below is also false if a
        // parent of the sort row is hidden, not only the row.
        FeatureViewAllFragment all = (FeatureViewAllFragment) top();
        // A manufacturers grid has nothing to sort or filter.
        assertFalse(all.rl_sortby.isShown());
        // Tapping a manufacturer opens a ProductListFragment with its products.
        click(all.rvViewAll, "Golden Dairy");
        ProductListFragment list = (ProductListFragment) top();
        waitFor(() -> list.productAdapter != null && list.productAdapter.getItemCount() > 0);
        assertEquals(Arrays.asList("Fresh Milk", "Cheddar Cheese", "Chocolate Milk", "Salted Butter", "Free Range Eggs"), names(list));
    }

    @Test
    public void productDetailShowsAttributesAndAddsToCart() {
        ProductDetailFragment detail = openRedApples();

        assertEquals(View.VISIBLE, detail.sizeMainLayout.getVisibility());
        assertEquals("Size", detail.textSizeHeader.getText().toString());
        // Both sizes are shown, and the first one goes with the price below.
        assertEquals(Arrays.asList("1 kg", "2 kg"), visibleTexts(detail.sizeRecyclerView));
        assertEquals("3,500 MMK", detail.productPriceTextview.getText().toString());

        click(detail.sizeRecyclerView, "2 kg");
        // Choosing 2 kg moves the price to 6,800 MMK; the wait allows the price to update after
        // the tap rather than at once.
        waitFor(() -> detail.productPriceTextview.getText().toString().equals("6,800 MMK"));

        detail.addtoCartBtn.performClick();
        waitFor(() -> !server.getCart(server.getLastCustomer()).isEmpty());
        // The cart holds product id 1 once; the map carries only the id and the quantity, not the
        // size.
        assertEquals(Collections.singletonMap(1, 1), server.getCart(server.getLastCustomer()));
    }

    @Test
    public void wishListAddSaysSoAndNotTheCart() {
        ProductDetailFragment detail = openRedApples();
        detail.toggleButton.performClick();
        // Waits for any toast, then checks that it is the wish-list message.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.moved_to_wishlist), ShadowToast.getTextOfLatestToast());
        // The wish list, not the cart, gets product id 1 at quantity 1.
        assertEquals(Collections.singletonMap(1, 1), server.getWishlist(server.getLastCustomer()));
    }

    /** Taps Red Apples among the home page's featured products and waits for its details. */
    private ProductDetailFragment openRedApples() {
        HomePageFragment home = (HomePageFragment) top();
        waitFor(() -> home.featureProductRecyclerView != null);
        // Found by its text among the featured rows and tapped through click().
        click(home.featureProductRecyclerView, "Red Apples");
        ProductDetailFragment detail = (ProductDetailFragment) top();
        waitFor(() -> detail.productDetail != null);
        return detail;
    }

    /** Opens the home page's featured "View all" and sorts it by "Created on". */
    private FeatureViewAllFragment featuredNewestFirst() {
        HomePageFragment home = (HomePageFragment) top();
        waitFor(() -> home.featureProductRecyclerView != null);
        home.getView().findViewById(R.id.btn_view_all_featured).performClick();
        FeatureViewAllFragment all = (FeatureViewAllFragment) top();
        all.rl_sortby.performClick();
        ListView sorts = all.bottomSheetLayout.getSheetView().findViewById(R.id.lv_sortby);
        // The label at position 5 is checked before it is clicked.
        assertEquals("Created on", sorts.getAdapter().getItem(5));
        sorts.performItemClick(null, 5, 5);
        idle();
        return all;
    }

    /** Takes the filter screen the list started, picks the attribute and option if given, and applies. */
    static void applyFilter(MainActivity main, String... choice) {
        FilterMainActivityNew filter = openFilter(main);
        // choice is either empty or an attribute followed by an option; a single element would
        // make choice[1] throw.
        if (choice.length > 0) {
            // The attribute is tapped first, so its option can then be tapped in rv_cate_list.
            click(filter.findViewById(R.id.rv_cate), choice[0]);
            click(filter.findViewById(R.id.rv_cate_list), choice[1]);
        }
        apply(main, filter);
    }

    /** Starts the filter screen that the list asked for. */
    private static FilterMainActivityNew openFilter(MainActivity main) {
        // peek leaves the request queued, so apply can later take the same one with getNext and
        // hand the result back to it.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(FilterMainActivityNew.class.getName(), started.intent.getComponent().getClassName());
        // Built from the list's own intent, so the filter screen gets the extras the list sent.
        FilterMainActivityNew filter = Robolectric.buildActivity(FilterMainActivityNew.class, started.intent).setup().visible().get();
        idle();
        return filter;
    }

    /** Taps Apply and hands the filter screen's result back to the list. */
    private static void apply(MainActivity main, FilterMainActivityNew filter) {
        // Takes the request that openFilter peeked at, so apply must always follow openFilter.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        filter.findViewById(R.id.btn_apply).performClick();
        idle();
        // 1000 is the result code the filter screen must set; the same code is passed to
        // receiveResult.
        assertEquals(1000, shadowOf(filter).getResultCode());
        // The two activities are built separately, so the filter's result reaches main only
        // through receiveResult, matched by the request's intent.
        shadowOf(main).receiveResult(started.intent, 1000, shadowOf(filter).getResultIntent());
        idle();
    }

    /** Opens the category from the drawer and waits for its products. */
    private ProductListFragment openCategory(String... names) {
        CategoryNewFragment drawer = (CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_container);
        // The drawer's categories come from the server; a click before they arrive would find no
        // row.
        waitFor(() -> drawer.categoryListAdapter != null && drawer.categoryListAdapter.getItemCount() > 0);
        main.drawerLayout.openDrawer(GravityCompat.START);
        idle();
        // The first name is a top-level category in the drawer, and each further name is tapped on
        // the screen that opens, e.g. "Fruit and Vegetables" then "Fresh Fruit".
        click(drawer.expandableRecylerview, names[0]);
        for (int i = 1; i < names.length; i++) {
            click(top().getView(), names[i]);
        }
        ProductListFragment list = (ProductListFragment) top();
        // A list counts as loaded once it has at least one product.
        waitFor(() -> list.productAdapter != null && list.productAdapter.getItemCount() > 0);
        return list;
    }

    private Fragment top() {
        // Runs pending work first, so a fragment transaction from the last click is committed
        // before the container is read.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> names(FeatureViewAllFragment all) {
        List<String> names = new ArrayList<>();
        // Read from the adapter, so rows not laid out on screen are included.
        for (ProductModel product : all.productAdapter.productList) {
            names.add(product.getName());
        }
        return names;
    }

    private static List<String> names(ProductListFragment list) {
        List<String> names = new ArrayList<>();
        for (ProductModel product : list.productAdapter.products) {
            names.add(product.getName());
        }
        return names;
    }

    /** Clicks the text view in the list that shows the text, or the row holding it. */
    static void click(View list, String text) {
        // Matching ignores case and visibility, and the first match in depth-first order wins.
        View found = find(list, text);
        assertNotNull("no row shows " + text + " in " + visibleTexts(list), found);
        // Climbs from the matching text to the first ancestor with a click listener. It stops at
        // list itself, which is clicked if nothing below it has a listener.
        while (!found.hasOnClickListeners() && found != list) {
            found = (View) found.getParent();
        }
        found.performClick();
        // Lets the click's work run before the caller looks at the result.
        idle();
    }

    static View find(View view, String text) {
        // The whole text must match in any case: "bakery" finds "Bakery" but "Bake" does not.
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
