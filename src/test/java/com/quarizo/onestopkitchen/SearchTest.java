/*
 * Robolectric tests that drive the app's search and barcode-scan screens against the ShopServer
 * returned by AppTestSupport.startApp. Each test clicks a toolbar view on MainActivity and takes
 * the fragment now in R.id.container through top(), which calls idle() first. Replies from the
 * server arrive later, so tests poll with waitFor until the fragment's adapter or views have
 * changed, then assert. The scanner tests skip the camera: they pass a decoded Result straight to
 * handleResult and read the camera's state through reflection.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.quarizo.onestopkitchen.ui.fragment.SearchFragment;

import me.dm7.barcodescanner.core.BarcodeScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.ShopServer;
import unnamed.BarcodeScannerFragment;

/**
 * Search from the toolbar's search box, again after a search, with the results' filter, and the
 * barcode scan from its scan icon.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Kept so tests can inspect the requests it received or stop it to make the shop unreachable.
     */
    private ShopServer server;
    private MainActivity main;

    @Before
    public void start() {
        server = AppTestSupport.startApp();
        // A device has an id; the app sends it with every request.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "search-test");
        // setup() brings the activity to resumed and visible() attaches its window; without that,
        // isShown() checks would fail and clicks would reach views that are not laid out.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void twoWordsListTheMatchingProductsOnly() {
        SearchFragment search = openSearch();
        type(search, "green tea");
        // The product list is null until the search reply arrives, and names() would throw on a
        // null list, so both conditions are needed.
        waitFor(() -> search.productAdapter.products != null && !search.productAdapter.products.isEmpty());
        // An exact one-element list, so any other product matching only "green" or only "tea"
        // fails the test.
        assertEquals(Collections.singletonList("Green Tea"), names(search));
        // A filled adapter is not enough; this checks that the RecyclerView actually drew the row.
        assertTrue(visibleTexts(search.getView().findViewById(R.id.rv_product_list)).contains("Green Tea"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheNoResultState() {
        SearchFragment search = openSearch();
        type(search, "purple pineapple");
        // Waiting for the search request first means the visibility checks below cannot pass on
        // the screen's state from before the search was sent.
        waitFor(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("POST") && r.contains("catalog/search")));
        waitFor(() -> search.getView().findViewById(R.id.rel_search_show).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.txt_no_record).getVisibility());
        assertEquals(View.GONE, search.getView().findViewById(R.id.rv_product_list).getVisibility());
    }

    @Test
    public void searchBarAndSuggestionsShowAgainAfterASearch() {
        SearchFragment first = openSearch();
        type(first, "bread");
        waitFor(() -> first.productAdapter.products != null && !first.productAdapter.products.isEmpty());
        // Leaves the first search screen, so the next openSearch shows it again and the earlier
        // query "bread" should appear among the suggestions.
        main.onBackPressed();
        SearchFragment search = openSearch();
        View suggestions = search.getView().findViewById(R.id.lin_add_view);
        waitFor(() -> suggestions.isShown());
        assertTrue(search.getView().findViewById(R.id.edt_search_text).isShown());
        assertTrue(visibleTexts(suggestions).contains("bread"));
    }

    @Test
    public void filterNarrowsTheResults() {
        SearchFragment search = openSearch();
        type(search, "bread");
        // Waits until "White Bread" is listed, so the filter below has a product to remove and
        // only "Whole Wheat Bread" should remain.
        waitFor(() -> search.productAdapter.products != null && names(search).contains("White Bread"));
        search.getView().findViewById(R.id.rl_filter).performClick();
        CatalogTest.applyFilter(main, "Organic", "Yes");
        assertEquals(Collections.singletonList("Whole Wheat Bread"), names(search));
    }

    @Test
    public void aScannedCodeOpensThatProduct() {
        main.findViewById(R.id.iv_scan).performClick();
        BarcodeScannerFragment scanner = (BarcodeScannerFragment) top();
        // The camera is a device: the decoded code reaches the result handler as the library
        // hands it over.
        scanner.handleResult(new Result("8851000000172", null, null, BarcodeFormat.EAN_13));
        // Both conditions are needed: the fragment can be on top before its product reply has
        // filled productDetail.
        waitFor(() -> top() instanceof ProductDetailFragment && ((ProductDetailFragment) top()).productDetail != null);
        ProductDetailFragment detail = (ProductDetailFragment) top();
        assertEquals(17, detail.productDetail.getId());
        assertEquals("Green Tea", detail.productNameTextview.getText().toString());
    }

    @Test
    public void aFailedLookupLetsTheCameraScanAgain() {
        main.findViewById(R.id.iv_scan).performClick();
        BarcodeScannerFragment scanner = (BarcodeScannerFragment) top();
        // The camera must be running before the failed lookup, so the later wait checks that it is
        // running again afterwards.
        waitFor(() -> cameraOn(scanner));
        // the shop cannot be reached
        server.stop();
        scanner.handleResult(new Result("8851000000172", null, null, BarcodeFormat.EAN_13));
        waitFor(() -> cameraOn(scanner));
    }

    /** The scanner view holds its camera while it runs and drops it when stopped. */
    private static boolean cameraOn(BarcodeScannerFragment scanner) {
        try {
            // Reads the library's private field by name; if it is missing, the exception becomes
            // an AssertionError and the test fails.
            Field camera = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
            camera.setAccessible(true);
            return camera.get(scanner.scannerView) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private SearchFragment openSearch() {
        // top() fails with a ClassCastException if the click put any other fragment in the
        // container.
        main.findViewById(R.id.rel_search).performClick();
        return (SearchFragment) top();
    }

    private static List<String> names(SearchFragment search) {
        List<String> names = new ArrayList<>();
        // Callers wait for a non-null product list before calling this, or it throws.
        for (ProductModel product : search.productAdapter.products) {
            names.add(product.getName());
        }
        return names;
    }

    private static void type(SearchFragment search, String text) {
        ((EditText) search.getView().findViewById(R.id.edt_search_text)).setText(text);
        idle();
    }

    private Fragment top() {
        idle();
        // Returns the fragment most recently added to the container, which is the screen in front.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
