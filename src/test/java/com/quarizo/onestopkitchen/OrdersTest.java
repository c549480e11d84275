/*
 * Before each test it places one order for a signed-in customer, and each test checks a screen
 * built from that order. placeOrder opens the first featured product and adds it to the cart as a
 * guest, signs in through the login screen, then has the server place the order for that customer.
 * The product, the order id and the formatted total are kept in fields. Each test reaches the
 * order through openOrderDetails, which empties the back stack and goes through the drawer's
 * orders list. The tests then check the details, the shared invoice PDF or a submitted review
 * against the server's records.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.print;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.quarizo.onestopkitchen.ratingview.SmileRating;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.CategoryNewFragment;
import com.quarizo.onestopkitchen.ui.fragment.CustomerOrderDetailsFragment;
import com.quarizo.onestopkitchen.ui.fragment.CustomerOrdersFragment;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;
import com.quarizo.onestopkitchen.ui.fragment.LoginFragment;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import stubserver.ShopServer;
import unnamed.PreferenceService;
import unnamed.RatingReviewFragment;

/**
 * My orders, from MainActivity against the shop server stand-in: a signed-in customer buys a
 * featured product, the order is placed from the cart as checkout does, and the orders screens,
 * the invoice PDF and the product review follow from it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private ShopServer server;
    private MainActivity main;
    /**
     * Id and name of the featured product bought in placeOrder; the review and invoice checks look
     * for these.
     */
    private int productId;
    private String productName;
    /**
     * The id returned by ShopServer.placeOrder, used to ask the server for the order number and to
     * change the order's status.
     */
    private int orderId;
    /**
     * The customer's cart total formatted by money() before the order was placed, compared against
     * the screen and invoice text.
     */
    private String total;

    @Before
    public void placeOrder() throws Exception {
        server = AppTestSupport.startApp();
        // Granted so that screens asking for these permissions during setup find them already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        ProductDetailFragment detail = openFeaturedProduct();
        // productDetail is non-null here, because openFeaturedProduct waits for it.
        productId = detail.productDetail.getId();
        productName = detail.productDetail.getName();
        detail.addtoCartBtn.performClick();
        // Polls the guest's server cart until the add has arrived; getLastCustomer still names the
        // guest at this point.
        waitFor(() -> server.getCart(server.getLastCustomer()).containsKey(productId));
        signIn();
        // the guest's cart moved to the account at sign-in
        String customer = server.getLastCustomer();
        assertTrue(server.getCart(customer).containsKey(productId));
        // Read before the order is placed, while the items are still in the cart.
        total = money(server.getOrderTotal(customer));
        // The order is placed on the server directly with this name and address, not through the
        // checkout screens.
        orderId = server.placeOrder(customer, "Aung Aung", "12 Bogyoke Road");
    }

    @Test
    public void placedOrderShowsInTheListWithDetailsAndInvoice() throws Exception {
        // the invoice's device id is the Android id, which needs no phone permission
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        CustomerOrderDetailsFragment details = openOrderDetails();
        String number = server.getOrderNumber(orderId);
        assertEquals(number, details.tv_product_order_number.getText().toString());
        assertEquals(total, details.totalAmountTextView.getText().toString());
        assertTrue(visibleTexts(details.orderProductList).contains(productName));

        // share from the toolbar: the chooser gets the invoice through the FileProvider
        main.toolbar.getMenu().performIdentifierAction(R.id.menu_invoice_share, 0);
        idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT, and its EXTRA_STREAM holds the
        // invoice URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The same FileProvider authority that the update install test expects.
        assertEquals("com.quarizo.onestopkitchen.share", pdf.getAuthority());
        // read, not closed: closing a provider's stream under Robolectric on JDK 17 needs
        // --add-opens java.base/java.io
        PdfReader reader = new PdfReader(main.getContentResolver().openInputStream(pdf).readAllBytes());
        // Page 1 must hold the order number, the product name and the total line checked below.
        String text = PdfTextExtractor.getTextFromPage(reader, 1);
        reader.close();
        System.out.println("== Invoice ==\n" + text);
        assertTrue(text.contains(number));
        assertTrue(text.contains(productName));
        // The total line reuses money()'s text, for example "TOTAL PRICE: 12,500 MMK".
        assertTrue(text.contains("TOTAL PRICE: " + total));
    }

    @Test
    public void aReviewShowsOnTheProduct() throws Exception {
        // once delivered, the order's product can be reviewed from the order details
        server.setOrderStatus(orderId, "Complete", "Delivered");
        CustomerOrderDetailsFragment details = openOrderDetails();
        // The write-review link on the first row, which is the order's only product.
        details.orderProductList.getChildAt(0).findViewById(R.id.lin_write_review).performClick();
        waitFor(() -> current() instanceof RatingReviewFragment && current().getView() != null);
        View form = current().getView();
        print("Rate our product", form);
        form.<EditText>findViewById(R.id.raEdtComments).setText("Crisp and fresh");
        // Smile 4 is selected as shown; only the comment text is checked on the server.
        form.<SmileRating>findViewById(R.id.ratingView).setSelectedSmile(4);
        form.findViewById(R.id.btnContinue).performClick();
        // Coming back to the details screen marks the submit as done.
        waitFor(() -> current() instanceof CustomerOrderDetailsFragment);
        assertTrue(server.getReviewTexts(productId).contains("Crisp and fresh"));
        // Counted after the submit, so the number includes this review and any the server already
        // held.
        int reviews = server.getReviewTexts(productId).size();

        // the product's review count, as the order's product row shows it
        details = openOrderDetails();
        TextView count = details.orderProductList.getChildAt(0).findViewById(R.id.tv_rating_reviews);
        assertEquals(reviews + " Reviews", count.getText().toString());
    }

    /** Registers a new customer through the login screen, as AccountTest does. */
    private void signIn() {
        // For a guest, drawer row 0 opens LoginFragment.
        drawer().onViewClicked(0);
        waitFor(() -> current() instanceof LoginFragment && ((LoginFragment) current()).btnVerify != null);
        LoginFragment login = (LoginFragment) current();
        login.edtMobileNumber.setText("09420055555");
        // The same button sends the number, then checks the OTP, then submits the registration
        // form; each press waits for the next part to become visible.
        login.btnVerify.performClick();
        waitFor(() -> login.llOtp.getVisibility() == View.VISIBLE);
        // The OTP is read back from the server under the longer form of the number that the test
        // expects the app to send.
        login.etOtp.setText(server.getAccount().getLastOtp("00959420055555"));
        login.btnVerify.performClick();
        waitFor(() -> login.linRegisterForm.getVisibility() == View.VISIBLE);
        login.username.setText("Aung Aung");
        login.edtDob.setText("05-Mar-1990");
        login.btnVerify.performClick();
        // Done only once the logged-in flag is stored and the login fragment has been removed.
        waitFor(() -> PreferenceService.getInstance().getBoolean(PreferenceService.IS_LOGGED_IN) && !login.isAdded());
    }

    /** The first featured product of the home page, opened. */
    private ProductDetailFragment openFeaturedProduct() {
        HomePageFragment home = (HomePageFragment) current();
        waitFor(() -> home.featureProductRecyclerView != null && home.featureProductRecyclerView.getChildCount() > 0);
        // Position 0's view holder exists because the wait above saw at least one laid-out child.
        home.featureProductRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> current() instanceof ProductDetailFragment && ((ProductDetailFragment) current()).productDetail != null);
        return (ProductDetailFragment) current();
    }

    /** My orders from the drawer, then the only order's row. */
    private CustomerOrderDetailsFragment openOrderDetails() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE; with a null name every entry is
        // popped, so the drawer row is always reached from the root screen.
        main.getSupportFragmentManager().popBackStackImmediate(null, 1);
        idle();
        // Drawer row 3 opens CustomerOrdersFragment.
        drawer().onViewClicked(3);
        waitFor(() -> current() instanceof CustomerOrdersFragment
                && ((CustomerOrdersFragment) current()).mRecyclerView.getChildCount() == 1);
        CustomerOrdersFragment orders = (CustomerOrdersFragment) current();
        print("My orders", orders.getView());
        assertTrue(visibleTexts(orders.mRecyclerView).contains("Order number: " + server.getOrderNumber(orderId)));
        orders.mRecyclerView.getChildAt(0).findViewById(R.id.row).performClick();
        // Waits for the details to load and for the order's single product row to be laid out.
        waitFor(() -> current() instanceof CustomerOrderDetailsFragment
                && ((CustomerOrderDetailsFragment) current()).orderDetails != null
                && ((CustomerOrderDetailsFragment) current()).orderProductList.getChildCount() == 1);
        CustomerOrderDetailsFragment details = (CustomerOrderDetailsFragment) current();
        print("Order details", details.getView());
        return details;
    }

    private CategoryNewFragment drawer() {
        return (CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_container);
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String money(long amount) {
        // Locale.US with %,d groups digits with commas, so 12500 becomes "12,500 MMK".
        return String.format(Locale.US, "%,d MMK", amount);
    }
}
