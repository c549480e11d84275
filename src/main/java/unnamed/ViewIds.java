package unnamed;

import com.quarizo.onestopkitchen.R;

/**
 * View ids that screens look up by name: the wish-list row, the place picker and the rating form.
 */
public final class ViewIds {

    // Wish-list row (item_wish_list)
    public static final int ivProductImage = R.id.ivProductImage;
    public static final int tvProductName = R.id.tvProductName;
    public static final int tvProductPrice = R.id.tvProductPrice;
    public static final int tvOldprice = R.id.tvOldprice;
    public static final int tvOriginalPrice = R.id.tvOriginalPrice;
    public static final int tvProductOffer = R.id.tvProductOffer;
    public static final int ivTrash = R.id.ivTrash;
    public static final int ivAddToCart = R.id.ivAddToCart;

    // Place picker
    public static final int markerImageView = R.id.markerImageView;
    public static final int markerShadowImageView = R.id.markerShadowImageView;
    public static final int myLocationButton = R.id.myLocationButton;
    public static final int progressBarPlace = R.id.progressBarPlace;
    public static final int textViewPlaceAddress = R.id.textViewPlaceAddress;
    public static final int textViewPlaceName = R.id.textViewPlaceName;

    // Rating form
    public static final int btnContinue = R.id.btnContinue;
    public static final int raEdtComments = R.id.raEdtComments;
    public static final int ratingView = R.id.ratingView;
    public static final int rl_rating_and_review = R.id.rl_rating_and_review;
    public static final int txtReviewStatus = R.id.txtReviewStatus;

    private ViewIds() {
    }
}
