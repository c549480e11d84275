/*
 * Shows a face-based rating control and a comment box, then sends the result as either an app
 * review or a product review through a RatingReviewPresenter. After the view exists, initialise
 * creates and attaches the presenter, sets a default rating of "4" and, for "UserReview", asks the
 * presenter to load an earlier rating that onRatingLoaded puts back into the view. The presenter
 * pulls request data through buildAppReview or buildRatingRequest and reports results through
 * onAppRatingResponse or onRatingSubmitted. selectedRating and the status label change together
 * only through showRatingStatus, and the presenter is detached in onDestroy.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.quarizo.onestopkitchen.R
import com.quarizo.onestopkitchen.application.MyApplication
import com.quarizo.onestopkitchen.loginuser.DeviceInformation
import com.quarizo.onestopkitchen.model.appratingandreview.AppRatingResponseModel
import com.quarizo.onestopkitchen.model.appratingandreview.AppReviewAndRating
import com.quarizo.onestopkitchen.model.ratingreview.RatingGettingModel
import com.quarizo.onestopkitchen.model.ratingreview.RatingRequestModel
import com.quarizo.onestopkitchen.model.ratingreview.RatingReviewRequestModel
import com.quarizo.onestopkitchen.ratingview.SmileRating
import com.quarizo.onestopkitchen.ui.activity.MainActivity
import com.quarizo.onestopkitchen.utils.CustomTextView
import java.util.Locale

/**
 * The lint suppression allows a constructor with arguments; fromWhere picks the flow, with
 * "UserReview" loading an earlier rating and "paymentdone" sending an app review, and productId is
 * read only in the "UserReview" case.
 */
@SuppressLint("ValidFragment")
class RatingReviewFragment(
    private val fromWhere: String,
    integer: Int?,
    private val productId: Int,
    private var orderNo: String?
) : BaseFragment(), RatingReviewView, SmileRating.OnSmileySelectedListener, View.OnClickListener {

    /**
     * Created in initialise, so any presenter use before onViewCreated throws because the property
     * is lateinit.
     */
    private lateinit var ratingAndReviewPresenter: RatingReviewPresenter
    /**
     * Holds a rating from "0" to "5" as text; the build methods read it, and buildAppReview
     * converts it with toInt.
     */
    private lateinit var selectedRating: String
    private lateinit var mainActivity: MainActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rating_and_review, container, false)
    }

    /**
     * The ?. calls skip any of these items that the current menu does not contain, so the cart,
     * search and invoice share actions are hidden only where they exist.
     */
    override fun onPrepareOptionsMenu(menus: Menu) {
        super.onPrepareOptionsMenu(menus)
        val cartItem = menus.findItem(R.id.menu_cart)
        cartItem?.isVisible = false
        val searchItem = menus.findItem(R.id.menu_search)
        searchItem?.isVisible = false
        val invoiceShareItem = menus.findItem(R.id.menu_invoice_share)
        invoiceShareItem?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialise()
    }

    private fun initialise() {
        // The cast throws if the host activity is not a MainActivity.
        mainActivity = activity as MainActivity
        ratingAndReviewPresenter = RatingReviewPresenter(mainActivity)
        ratingAndReviewPresenter.attachView(this)
        setupRatingView()
        (context?.applicationContext as MyApplication).let {
            it.fromWhere = fromWhere
        }

        if (fromWhere.equals("UserReview", true)) {
            fetchRating()
        }
        if (fromWhere == "UserReview") {
            mainActivity.setTitle(R.string.rate_our_product)
        } else {
            mainActivity.setTitle(R.string.rate_our_service)
        }
    }

    private fun fetchRating() {
        ratingAndReviewPresenter.loadRating()
    }

    override fun onDestroy() {
        ratingAndReviewPresenter.detachView()
        super.onDestroy()
    }

    // -------- Smile Rating --------

    private fun setupRatingView() {
        val smileRating = requireView().findViewById<SmileRating>(R.id.ratingView)!!
        // The listener is attached only after this call, so the starting status is set by hand
        // below to keep the label and the stored rating matching face 3 (rating "4"). This also
        // sets selectedRating before any build method reads it.
        smileRating.setSelectedSmile(3)
        smileRating.setOnSmileySelectionListener(this)

        requireView().findViewById<CustomTextView>(R.id.btnContinue)!!.setOnClickListener(this)
        requireView().findViewById<CustomTextView>(R.id.btnSkip)!!.setOnClickListener(this)

        val label = getString(R.string.smile_rating_good)
        showRatingStatus(label, "4")
    }

    /**
     * Stores the numeric rating and shows the label in one step; validateInputs later checks the
     * label, so an empty label here means no rating was chosen.
     */
    private fun showRatingStatus(label: String, ratingValue: String) {
        selectedRating = ratingValue
        requireView().findViewById<CustomTextView>(R.id.txtReviewStatus)!!.text = label
    }

    /**
     * Face index n becomes rating n+1, so face 0 gives "1" and face 4 gives "5"; -1 means no face
     * is selected and clears the label, so validation then rejects the submit.
     */
    override fun onSmileySelected(smiley: Int, reselected: Boolean) {
        when (smiley) {
            -1 -> {
                showRatingStatus("", "0")
            }
            0 -> {
                showRatingStatus(getString(R.string.smile_rating_terrible), "1")
            }
            1 -> {
                showRatingStatus(getString(R.string.smile_rating_bad), "2")
            }
            2 -> {
                showRatingStatus(getString(R.string.smile_rating_okay), "3")
            }
            3 -> {
                showRatingStatus(getString(R.string.smile_rating_good), "4")
            }
            4 -> {
                showRatingStatus(getString(R.string.smile_rating_great), "5")
            }
        }
    }

    private fun skipReview() {
        goBack()
    }

    /**
     * The comment is checked before the rating, so only one toast appears; a comment of only
     * spaces is not empty and passes.
     */
    private fun validateInputs(): Boolean {
        val review = requireView().findViewById<EditText>(R.id.raEdtComments)!!

        if (review.text.toString().isEmpty()) {
            Toast.makeText(context, getString(R.string.enter_comments), Toast.LENGTH_SHORT).show()
            return false
        }

        val ratingLabel = requireView().findViewById<CustomTextView>(R.id.txtReviewStatus)!!
        if (ratingLabel.text.isNullOrEmpty()) {
            Toast.makeText(context, getString(R.string.select_rating), Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    // -------- Language --------

    private fun setLanguage(forceEnglish: Boolean) {
        // With forceEnglish false, the language comes from the stored preference rather than the
        // current locale.
        val lang =
            if (forceEnglish) "en"
            else preferences.getString(PreferenceService.LANGUAGE)

        applyLocale(lang)
    }

    /**
     * Changes both the process default locale and the configuration of this fragment's resources,
     * so strings read after this call come from that language.
     */
    private fun applyLocale(language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    // -------- API Calls --------

    private fun submitReview() {
        if (validateInputs()) {
            // Only the exact value "paymentdone" sends an app review; every other flow, including
            // "UserReview", sends a product review.
            if (fromWhere == "paymentdone") {
                ratingAndReviewPresenter.submitAppReview()
            } else {
                ratingAndReviewPresenter.submitProductReview()
            }
        }
    }

    /**
     * Called by the presenter when it builds an app review request; the stored language is applied
     * again first, and rating "4", for example, is sent as the number 4 with review type 1.
     */
    override fun buildAppReview(): AppReviewAndRating {
        val app = AppReviewAndRating()
        app.orderNo = AppUtils.toSafeString(orderNo)
        setLanguage(false)
        app.rating = selectedRating.toInt()

        val review = requireView().findViewById<EditText>(R.id.raEdtComments)!!
        app.reviewText = review.text.toString()
        app.reviewType = 1
        return app
    }

    /**
     * Unlike the app review, the rating stays the string held in selectedRating.
     */
    override fun buildRatingRequest(): RatingReviewRequestModel {
        var rating = RatingReviewRequestModel()
        rating.rating = selectedRating
        val reviewContent = requireView().findViewById<EditText>(R.id.raEdtComments)!!
        rating.reviewText = reviewContent.text.toString()
        return rating
    }

    // -------- Listener Callbacks --------

    override fun onAppRatingResponse(model: AppRatingResponseModel?) {
        // A null model shows an error and leaves the screen; a 200 thanks the user and a 404 shows
        // an error, and both leave; any other status, or a null status, does nothing and keeps the
        // screen open.
        if (model != null) {
            if (model.statusCode != null && model.statusCode == 200) {
                Snackbar.make(
                    requireView().findViewById<RelativeLayout>(R.id.rl_rating_and_review)!!,
                    R.string.thanks_for_review,
                    Snackbar.LENGTH_SHORT
                ).show()
                goBack()
            } else if (model.statusCode != null && model.statusCode == 404) {
                mainActivity.showMessage(getString(R.string.some_thing_went))
                goBack()
            }
        } else {
            mainActivity.showMessage(getString(R.string.some_thing_went))
            goBack()
        }
    }

    override fun onRatingSubmitted(model: RatingRequestModel?) {
        // On failure the screen stays open so the user can try again; on success a "UserReview"
        // flow returns through the activity's back handling and other flows through goBack.
        if (model?.statusCode != null && model.statusCode == 200) {
            Snackbar.make(
                requireView().findViewById<RelativeLayout>(R.id.rl_rating_and_review)!!,
                R.string.thanks_for_review,
                Snackbar.LENGTH_SHORT
            ).show()
            if (fromWhere.equals("UserReview", true)) {
                mainActivity.onBackPressed()
            } else {
                goBack()
            }
        } else {
            mainActivity.showMessage(getString(R.string.please_try_again))
        }
    }

    override fun onRatingLoaded(model: RatingGettingModel?) {
        if (model?.statusCode != null && model.statusCode == 200) {
            // Only the first item is used; with no items both values are null, no branch below
            // matches and the default face stays.
            val ratingTitle = model.items?.getOrNull(0)?.title
            val rating = model.items?.getOrNull(0)?.rating

            when {
                rating == "1" -> {
                    // The face index is the rating minus one, the reverse of onSmileySelected, and
                    // the status is set explicitly so selectedRating matches the restored face.
                    requireView().findViewById<SmileRating>(R.id.ratingView)!!.setSelectedSmile(0)
                    showRatingStatus(getString(R.string.smile_rating_terrible), "1")
                }
                rating == "2" -> {
                    requireView().findViewById<SmileRating>(R.id.ratingView)!!.setSelectedSmile(1)
                    showRatingStatus(getString(R.string.smile_rating_bad), "2")
                }
                rating == "3" -> {
                    requireView().findViewById<SmileRating>(R.id.ratingView)!!.setSelectedSmile(2)
                    showRatingStatus(getString(R.string.smile_rating_okay), "3")
                }
                rating == "4" -> {
                    requireView().findViewById<SmileRating>(R.id.ratingView)!!.setSelectedSmile(3)
                    showRatingStatus(getString(R.string.smile_rating_good), "4")
                }
                rating == "5" -> {
                    requireView().findViewById<SmileRating>(R.id.ratingView)!!.setSelectedSmile(4)
                    showRatingStatus(getString(R.string.smile_rating_great), "5")
                }
            }

            val reviewContent = requireView().findViewById<EditText>(R.id.raEdtComments)!!
            // The comment box is filled from the same first item, so an earlier review can be
            // edited and sent again.
            reviewContent.setText(model.items?.getOrNull(0)?.reviewText)
        } else {
            mainActivity.showMessage(getString(R.string.please_try_again))
        }
    }

    override fun showLoading() {
        DialogUtils2.showProgress(activity, false, "")
    }

    override fun hideLoading() {
        DialogUtils2.hideProgress()
    }

    override fun showError(msg: String) {
        // Messages that contain "index" or "invalid", in any case, are not shown to the user.
        if (!msg.lowercase().contains("index") && !msg.lowercase().contains("invalid")) {
            mainActivity.showMessage(msg)
        }
    }

    override fun getProductIdForReview(): Int {
        // In the "UserReview" flow the product comes from the constructor; otherwise it is the
        // first cart product on the application object, and an empty cart throws here.
        return if (fromWhere.equals("UserReview", true)) {
            productId
        } else {
            (context?.applicationContext as MyApplication).cartProducts[0].productId
        }
    }

    /**
     * Throws if the fragment is not attached to a context.
     */
    override fun getRequiredContext(): Context = context!!

    override fun handleDeepLink(deepLinkData: DeepLinkData?) {
        val url = deepLinkData?.message
        if (url != null) {
            // The same words are filtered as in showError, but here the check is case-sensitive,
            // so "Invalid" would still be shown.
            if (!(url.contains("index")) && !(url.contains("invalid"))) {
                mainActivity.showMessage(url)
            }
        }
    }

    // -------- Click Handling --------

    override fun onClick(v: View?) {
        val deviceInfo = DeviceInformation().deviceInfo
        // When deviceInfo.checkInterNet is false, both buttons do nothing and no message is shown.
        if (deviceInfo.checkInterNet) {
            val id = v?.id
            if (id == R.id.btnContinue) {
                submitReview()
            } else if (id == R.id.btnSkip) {
                skipReview()
            }
        }
    }
}
