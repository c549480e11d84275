/*
 * Each public action takes its input from the attached view, runs an ApiRepository request through
 * the shared schedulers, and hands the answer back to the view between showLoading and
 * hideLoading. attachView must come before any action, because each action reads the view at once.
 * All subscriptions are kept in one CompositeDisposable.
 */
package unnamed;

import android.content.Context;

import com.quarizo.onestopkitchen.R;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Loads a product's reviews and posts a product review or the app review for the rating screen.
 */
public class RatingReviewPresenter {

    private final Context context;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RatingReviewView view;

    public RatingReviewPresenter(Context context) {
        this.context = context;
    }

    public void attachView(RatingReviewView view) {
        this.view = view;
    }

    /**
     * Drops the view and the requests in flight, so no answer reaches a closed screen.
     */
    public void detachView() {
        // clear, unlike dispose, leaves the container usable, so the presenter can be attached and
        // used again.
        disposables.clear();
        view = null;
    }

    public void loadRating() {
        call(ApiRepository.Companion.getInstance().getRatingAndReview(view.getProductIdForReview()),
                model -> view.onRatingLoaded(model));
    }

    public void submitProductReview() {
        call(ApiRepository.Companion.getInstance().postRatingReview(view.getProductIdForReview(), view.buildRatingRequest()),
                model -> view.onRatingSubmitted(model));
    }

    public void submitAppReview() {
        call(ApiRepository.Companion.getInstance().postAppRating(view.buildAppReview()),
                model -> view.onAppRatingResponse(model));
    }

    private <T> void call(Observable<T> request, Consumer<T> onAnswer) {
        // Loading is shown before subscribing. Both the success and error paths hide it, so it
        // does not stay up after an answer.
        view.showLoading();
        disposables.add(request.compose(SchedulerProvider.Companion.<T>applySchedulers())
                .subscribe(model -> {
                    view.hideLoading();
                    onAnswer.accept(model);
                }, error -> {
                    view.hideLoading();
                    // The generic some_thing_went text is shown when the error carries no message.
                    view.showError(error.getMessage() != null ? error.getMessage() : context.getString(R.string.some_thing_went));
                }));
    }
}
