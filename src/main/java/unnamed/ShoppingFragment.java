package unnamed;

import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;

/**
 * Where "continue shopping" leads from the cart (CartFragment.openHome): the home page.
 */
public class ShoppingFragment extends HomePageFragment {
}
