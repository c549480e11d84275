/*
 * The rating screen's side of a presenter contract. The presenter pulls request bodies from the
 * two build methods and the product id from getProductIdForReview, then pushes each server answer
 * back through the matching on callback, or a message through showError. getRequiredContext hands
 * the caller a Context, and the interface also extends BaseView.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.model.appratingandreview.AppRatingResponseModel;
import com.quarizo.onestopkitchen.model.appratingandreview.AppReviewAndRating;
import com.quarizo.onestopkitchen.model.ratingreview.RatingGettingModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingRequestModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingReviewRequestModel;

/**
 * The rating screen, as its presenter sees it: it builds the requests and shows the answers.
 */
public interface RatingReviewView extends BaseView {

    AppReviewAndRating buildAppReview();

    RatingReviewRequestModel buildRatingRequest();

    void onAppRatingResponse(AppRatingResponseModel model);

    void onRatingSubmitted(RatingRequestModel model);

    void onRatingLoaded(RatingGettingModel model);

    void showError(String msg);

    int getProductIdForReview();

    Context getRequiredContext();

    void handleDeepLink(DeepLinkData deepLinkData);
}
