/*
 * Drives the cart and the wish list through MainActivity's own screens and checks both what the
 * screens show and the ShopServer's state. Each test starts a fresh activity in openHomePage and
 * ends it in closeApp. Products are added by addFeaturedProduct, which first goes back to the home
 * page. openCart waits until every cart row is laid out, so rowOf can reach any row's view holder.
 * The server is read through the customer id of its last request, which exists only after the
 * first add.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.CartAdapterNew;
import com.quarizo.onestopkitchen.ui.fragment.CartFragment;
import com.quarizo.onestopkitchen.ui.fragment.CategoryNewFragment;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.quarizo.onestopkitchen.ui.fragment.WishListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import stubserver.ShopServer;
import unnamed.AppContext;

/**
 * The cart and the wish list, from the home page against the shop server stand-in: products go in
 * through their detail screens, the cart is opened from the toolbar and the wish list from the
 * drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Set fresh before each test; the controller is kept so closeApp can take the same activity
     * through the end of its life.
     */
    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openHomePage() {
        server = AppTestSupport.startApp();
        // setup() creates, starts and resumes the activity; visible() attaches its window so its
        // views get laid out.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    /**
     * Closes the screens, so they leave the EventBus, which outlives a test.
     */
    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    @Test
    public void totalsFollowQuantityChangeAndRemoval() {
        // Two different featured products, each added once, so the cart starts with two rows.
        int first = addFeaturedProduct(0, false);
        int second = addFeaturedProduct(1, false);
        String customer = server.getLastCustomer();

        CartFragment cart = openCart();
        assertEquals(2, cart.cartProductRecyclerList.getAdapter().getItemCount());
        // The shown total is compared with the server's order total, not with a sum of rows made
        // here, so it holds whatever prices the server uses.
        assertEquals(money(server.getOrderTotal(customer)), cart.totalAmountTextView.getText().toString());
        long totalBefore = server.getOrderTotal(customer);

        // plus on the first row; the change goes to the server after the 1.5 s pause
        CartAdapterNew.ProductSummaryHolder row = rowOf(cart, first);
        row.qunatityUpImageView.performClick();
        // idleFor moves the looper clock 1.6 s, past the pause, which plain idle() never does;
        // without it the delayed update stays queued and the wait below times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor(() -> Integer.valueOf(2).equals(server.getCart(customer).get(first)));
        // The server map can change before the screen's total text does, so each is awaited on its
        // own.
        waitFor(() -> money(server.getOrderTotal(customer)).equals(cart.totalAmountTextView.getText().toString()));
        assertTrue(server.getOrderTotal(customer) > totalBefore);
        long totalAfterPlus = server.getOrderTotal(customer);

        // remove the second row, confirmed in the dialog
        rowOf(cart, second).removeItem.performClick();
        // Runs the click's handler so the confirmation dialog exists before it is looked up.
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !server.getCart(customer).containsKey(second));
        waitFor(() -> cart.cartProductRecyclerList.getAdapter().getItemCount() == 1);
        // Only the first product is left, still at the quantity 2 set above.
        assertEquals(Collections.singletonMap(first, 2), server.getCart(customer));
        assertEquals(money(server.getOrderTotal(customer)), cart.totalAmountTextView.getText().toString());
        assertTrue(server.getOrderTotal(customer) < totalAfterPlus);
        // The count follows quantities, not rows: one row at quantity 2 gives 2.
        assertEquals(2, AppContext.getCartCount());
    }

    @Test
    public void quantityChangesOnTwoRowsWithinThePauseBothReachTheServer() {
        int first = addFeaturedProduct(0, false);
        int second = addFeaturedProduct(1, false);
        String customer = server.getLastCustomer();
        CartFragment cart = openCart();

        // The two plus taps come with no clock move between them, since idle() runs only due
        // tasks. Both therefore fall inside one 1.5 s pause, and the test requires that the second
        // tap not drop the first row's pending change.
        rowOf(cart, first).qunatityUpImageView.performClick();
        idle();
        rowOf(cart, second).qunatityUpImageView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitFor(() -> Integer.valueOf(2).equals(server.getCart(customer).get(second)));
        waitFor(() -> Integer.valueOf(2).equals(server.getCart(customer).get(first)));
    }

    @Test
    public void badCouponShowsTheServersError() {
        addFeaturedProduct(0, false);
        CartFragment cart = openCart();
        // The coupon section must show before a code can be typed.
        assertEquals(View.VISIBLE, cart.discountLayout.getVisibility());

        cart.couponCodeEditText.setText("NOSUCHCODE");
        cart.applyCouponBtn.performClick();
        // The latest dialog counts only once it holds tv_required_text, the error popup's text
        // view, so another latest dialog does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_required_text) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView text = popup.findViewById(R.id.tv_required_text);
        assertEquals("The coupon code NOSUCHCODE is not valid.", text.getText().toString());
        // A refused code leaves no coupon stored for the customer on the server.
        assertNull(server.getCoupon(server.getLastCustomer()));
    }

    @Test
    public void movesFromTheWishListToTheCart() {
        int product = addFeaturedProduct(0, true);
        String customer = server.getLastCustomer();
        // The wish-list add touches only the wish list, where the product appears once.
        assertEquals(Collections.singletonMap(product, 1), server.getWishlist(customer));

        CategoryNewFragment drawer = (CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_container);
        // Drawer entry 2 is the one that must open WishListFragment, as the wait below checks.
        drawer.onViewClicked(2);
        waitFor(() -> currentScreen() instanceof WishListFragment);
        WishListFragment wishList = (WishListFragment) currentScreen();
        // The adapter is set only after the server answers; one laid-out child means the single
        // product's row exists to be tapped.
        waitFor(() -> wishList.wishRecyclerList.getAdapter() != null && wishList.wishRecyclerList.getChildCount() == 1);

        wishList.wishRecyclerList.getChildAt(0).findViewById(R.id.ivAddToCart).performClick();
        // Moving empties the server's wish list and puts the product in the cart at quantity 1, as
        // the asserts below check.
        waitFor(() -> server.getWishlist(customer).isEmpty());
        waitFor(() -> wishList.wishRecyclerList.getAdapter().getItemCount() == 0);
        assertEquals(Collections.singletonMap(product, 1), server.getCart(customer));
        assertEquals(View.VISIBLE, wishList.noItemLayoput.getVisibility());
        assertEquals(1, AppContext.getCartCount());
    }

    /**
     * Opens the featured product at the position from the home page and adds it to the cart (or,
     * with wishList, to the wish list); answers its id.
     */
    private int addFeaturedProduct(int position, boolean wishList) {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. With a null name every back-stack
        // entry is popped, so the home page is on top again even after an earlier add opened a
        // detail screen.
        main.getSupportFragmentManager().popBackStackImmediate(null, 1);
        idle();
        HomePageFragment shown = (HomePageFragment) currentScreen();
        // homePageProducts stays null until the server's home data arrives.
        waitFor(() -> shown.homePageProducts != null);
        ProductModel product = shown.homePageProducts.getData().get(position);
        int id = product.getId();
        // what a tap on the product's row does
        shown.openProduct(product);
        waitFor(() -> currentScreen() instanceof ProductDetailFragment
                && ((ProductDetailFragment) currentScreen()).productDetail != null);
        ProductDetailFragment detail = (ProductDetailFragment) currentScreen();
        // The toast count before the tap; any new toast after it marks the server's answer.
        int toasts = ShadowToast.shownToastCount();
        if (wishList) {
            detail.toggleButton.performClick();
        } else {
            detail.addtoCartBtn.performClick();
        }
        // the detail screen confirms the server's answer with a toast
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The customer id comes from the server's last request, which the add has just made.
        String customer = server.getLastCustomer();
        assertTrue((wishList ? server.getWishlist(customer) : server.getCart(customer)).containsKey(id));
        return id;
    }

    private CartFragment openCart() {
        // The toolbar's cart item, as a user taps it.
        shadowOf(main).clickMenuItem(R.id.menu_cart);
        waitFor(() -> currentScreen() instanceof CartFragment);
        CartFragment cart = (CartFragment) currentScreen();
        // Waits until every adapter row is laid out as a child, so rowOf finds a view holder at
        // any position.
        waitFor(() -> cart.cartProductRecyclerList.getAdapter() != null
                && cart.cartProductRecyclerList.getChildCount() == cart.cartProductRecyclerList.getAdapter().getItemCount());
        return cart;
    }

    private static CartAdapterNew.ProductSummaryHolder rowOf(CartFragment cart, int productId) {
        RecyclerView list = cart.cartProductRecyclerList;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Relies on cartProducts being in adapter order, so index i is also the row's
            // position.
            CartProduct product = cart.cartProducts.get(i);
            if (product.getProductId() == productId) {
                // Null when that row is not laid out; the assertion below turns this into a
                // failure that names the product.
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                assertNotNull("the row of product " + productId + " shows", holder);
                return (CartAdapterNew.ProductSummaryHolder) holder;
            }
        }
        throw new AssertionError("no row for product " + productId);
    }

    private Fragment currentScreen() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The server's amount as the cart shows it: "12,300 MMK". */
    private static String money(long amount) {
        // Locale.US fixes comma grouping whatever the machine's locale is.
        return String.format(Locale.US, "%,d MMK", amount);
    }
}
