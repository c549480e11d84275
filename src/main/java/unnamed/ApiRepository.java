/*
 * Wraps each Api call the app needs behind one repository object and returns the Observable the
 * Api builds without subscribing to it, so callers decide scheduling and subscription. Every
 * method reads the static api field and throws NullPointerException if it is null. It then
 * forwards its arguments unchanged and checks that the returned Observable is non-null. A shared
 * instance comes from Companion.getInstance, which creates one lazily and stores it in the static
 * instance field through setInstance.
 */
package unnamed;

import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.OrderDetailsResponse;
import com.quarizo.onestopkitchen.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.onestopkitchen.model.appratingandreview.AppRatingResponseModel;
import com.quarizo.onestopkitchen.model.appratingandreview.AppReviewAndRating;
import com.quarizo.onestopkitchen.model.ratingreview.RatingGettingModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingRequestModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingReviewRequestModel;
import com.quarizo.onestopkitchen.model.searchkey.SearchResponseModel;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;
import com.quarizo.onestopkitchen.networking.response.CheckoutOrderSummaryResponse;
import com.quarizo.onestopkitchen.networking.response.CityListResponse;
import com.quarizo.onestopkitchen.networking.response.ProductDetailResponse;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.networking.response.RelatedProductResponse;
import com.quarizo.onestopkitchen.networking.response.StateListResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiRepository {

  /**
   * Holder for the lazy-singleton accessor; the marker-taking constructor used here only delegates
   * to the no-argument one.
   */
  public static final Companion Companion = new Companion(null);
  /**
   * Stays null until Companion.getInstance or setInstance assigns it; the static getInstance below
   * returns it as is, so that getter can return null.
   */
  public static ApiRepository instance = null;
  /**
   * Read once from MyApplication.getApi() when the class is initialized; if that gives null, every
   * method below throws NullPointerException unless this public field is written later.
   */
  public static Api api = MyApplication.getApi();

  public static final ApiRepository getInstance() {
    return ApiRepository.instance;
  }

  /**
   * Overwrites any existing instance without a check; Companion.getInstance calls it right after
   * constructing a new repository.
   */
  public static final void setInstance(ApiRepository repository) {
    ApiRepository.instance = repository;
  }

  /**
   * Sends the product id, the selected attribute id, its value and the extra key-value pairs in
   * one add-to-cart call. The list must be non-null but may be empty. The cast to
   * List<KeyValuePair> is unchecked but holds, because every element is a KeyValuePair.
   */
  public final Observable<AddtoCartResponse> addProductToCart(long id, long selectedAttrId,
      long selectedticalvalue,
      List<? extends KeyValuePair> list) {
    Intrinsics.checkParameterIsNotNull(list, "list");
    Api api;
    Observable<AddtoCartResponse> addProductIntoCartRx;
    api = ApiRepository.api;
    // The static field is copied to a local first, so the null test and the call use the same
    // reference even if the public field is reassigned in between.
    if (api == null) {
      // throwNpe always throws, so the throw null after it is never reached; it only tells the
      // compiler that this branch ends.
      Intrinsics.throwNpe();
      throw null;
    } else {
      addProductIntoCartRx = api.addProductIntoCartRx(id, selectedAttrId, selectedticalvalue,
          (List<KeyValuePair>) list);
      // Throws IllegalStateException if the Api implementation returned null instead of an
      // Observable, so callers never receive a null stream.
      Intrinsics.checkExpressionValueIsNotNull(addProductIntoCartRx, "serviceFactory!!.addProd\u2026 selectedticalvalue,list)");
      return addProductIntoCartRx;
    }
  }

  public final Observable<BillingAddressResponse> getBillingAddress() {
    Api api;
    Observable<BillingAddressResponse> billingAddressRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      billingAddressRx = api.getBillingAddressRx();
      Intrinsics.checkExpressionValueIsNotNull(billingAddressRx, "serviceFactory!!.getBillingAddressRx()");
      return billingAddressRx;
    }
  }

  /**
   * str must be non-null; it is forwarded to getCityListRx exactly as given.
   */
  public final Observable<CityListResponse> getCityList(String str) {
    Intrinsics.checkParameterIsNotNull(str, "str");
    Api api;
    Observable<CityListResponse> cityListRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      cityListRx = api.getCityListRx(str);
      Intrinsics.checkExpressionValueIsNotNull(cityListRx, "serviceFactory!!.getCityListRx(str)");
      return cityListRx;
    }
  }

  public final Observable<CheckoutOrderSummaryResponse> getCheckoutOrderSummary() {
    Api api;
    Observable<CheckoutOrderSummaryResponse> checkoutOrderSummaryRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      checkoutOrderSummaryRx = api.getCheckoutOrderSummaryRx();
      Intrinsics.checkExpressionValueIsNotNull(checkoutOrderSummaryRx,
          "serviceFactory!!.getCheckoutOrderSummaryRx()");
      return checkoutOrderSummaryRx;
    }
  }

  /**
   * The id is forwarded without a range check, so zero or negative ids reach the Api unchanged.
   */
  public final Observable<ProductDetailResponse> getProductDetails(long id) {
    Api api;
    Observable<ProductDetailResponse> productDetailsRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      productDetailsRx = api.getProductDetailsRx(id);
      Intrinsics.checkExpressionValueIsNotNull(productDetailsRx, "serviceFactory!!.getProductDetailsRx(id)");
      return productDetailsRx;
    }
  }

  /**
   * option must be non-null; an empty map is passed on as is, together with catId.
   */
  public final Observable<ProductsResponse> getProductListFromSubcategory(long catId,
      Map<String, String> option) {
    Intrinsics.checkParameterIsNotNull(option, "option");
    Api api;
    Observable<ProductsResponse> productListFromSubcategoryRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      productListFromSubcategoryRx = api.getProductListFromSubcategoryRx(catId, option);
      Intrinsics.checkExpressionValueIsNotNull(productListFromSubcategoryRx,
          "serviceFactory!!.getProd\u2026SubcategoryRx(id, option)");
      return productListFromSubcategoryRx;
    }
  }

  /**
   * Unlike the methods that take objects or strings above, reviewAndRating gets no null check
   * before being forwarded.
   */
  public final Observable<AppRatingResponseModel> postAppRating(
      AppReviewAndRating reviewAndRating) {
    Api api;
    Observable<AppRatingResponseModel> ratingAndReview;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      ratingAndReview = api.ratingAndReview(reviewAndRating);
      Intrinsics.checkExpressionValueIsNotNull(ratingAndReview, "serviceFactory!!.ratingAndReview(review)");
      return ratingAndReview;
    }
  }

  /**
   * productId is sent as given; no range check is made here.
   */
  public final Observable<RatingGettingModel> getRatingAndReview(int productId) {
    Api api;
    Observable<RatingGettingModel> getratingAndReview;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      getratingAndReview = api.getratingAndReview(productId);
      Intrinsics.checkExpressionValueIsNotNull(getratingAndReview, "serviceFactory!!.getratingAndReview(request)");
      return getratingAndReview;
    }
  }

  /**
   * Same api method name as postAppRating, but the overload that also takes productId.
   */
  public final Observable<RatingRequestModel> postRatingReview(int productId,
      RatingReviewRequestModel requestModel) {
    Api api;
    Observable<RatingRequestModel> ratingAndReview;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      // Resolves to the two-argument ratingAndReview overload, which is why the result type
      // differs from postAppRating's.
      ratingAndReview = api.ratingAndReview(productId, requestModel);
      Intrinsics.checkExpressionValueIsNotNull(ratingAndReview, "serviceFactory!!.ratingAndReview(request, review)");
      return ratingAndReview;
    }
  }

  public final Observable<RelatedProductResponse> getRelatedProducts(long relatedProdId) {
    Api api;
    Observable<RelatedProductResponse> relatedProductsRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      relatedProductsRx = api.getRelatedProductsRx(relatedProdId);
      Intrinsics.checkExpressionValueIsNotNull(relatedProductsRx, "serviceFactory!!.getRelatedProductsRx(id)");
      return relatedProductsRx;
    }
  }

  /**
   * The repository keeps no cached result, so each call goes back to the Api for a new Observable.
   */
  public final Observable<CartProductListResponse> getShoppingCart() {
    Api api;
    Observable<CartProductListResponse> shoppingCartRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      shoppingCartRx = api.getShoppingCartRx();
      Intrinsics.checkExpressionValueIsNotNull(shoppingCartRx, "serviceFactory!!.getShoppingCartRx()");
      return shoppingCartRx;
    }
  }

  /**
   * Same contract as getCityList: str must be non-null and is forwarded unchanged.
   */
  public final Observable<StateListResponse> getStates(String str) {
    Intrinsics.checkParameterIsNotNull(str, "str");
    Api api;
    Observable<StateListResponse> statesRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      statesRx = api.getStatesRx(str);
      Intrinsics.checkExpressionValueIsNotNull(statesRx, "serviceFactory!!.getStatesRx(str)");
      return statesRx;
    }
  }

  /**
   * Uses getSubcategoryNewRx and yields a SubCategoryProduct stream, not the ProductsResponse that
   * getProductListFromSubcategory returns for a category id.
   */
  public final Observable<SubCategoryProduct> getSubcategory(long categoryId) {
    Api api;
    Observable<SubCategoryProduct> subcategoryNewRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      subcategoryNewRx = api.getSubcategoryNewRx(categoryId);
      Intrinsics.checkExpressionValueIsNotNull(subcategoryNewRx, "serviceFactory!!.getSubcategoryNewRx(long)");
      return subcategoryNewRx;
    }
  }

  public final Observable<SearchResponseModel> searchKeyWords() {
    Api api;
    Observable<SearchResponseModel> searchKeyWordRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      searchKeyWordRx = api.searchKeyWordRx();
      Intrinsics.checkExpressionValueIsNotNull(searchKeyWordRx, "serviceFactory!!.searchKeyWordRx()");
      return searchKeyWordRx;
    }
  }

  /**
   * Both str and map must be non-null; map values are typed Object, so values of any type are
   * forwarded without conversion.
   */
  public final Observable<ProductsResponse> searchProducts(String str,
      HashMap<String, Object> map) {
    Intrinsics.checkParameterIsNotNull(str, "str");
    Intrinsics.checkParameterIsNotNull(map, "map");
    Api api;
    Observable<ProductsResponse> productSearchRx;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      productSearchRx = api.productSearchRx(str, map);
      Intrinsics.checkExpressionValueIsNotNull(productSearchRx, "serviceFactory!!.productSearchRx(str, map)");
      return productSearchRx;
    }
  }

  /**
   * Although it sets the language, the result type is OrderDetailsResponse, as declared by the Api
   * method it forwards to; languageId is not range-checked.
   */
  public final Observable<OrderDetailsResponse> setUserLanguage(int languageId) {
    Api api;
    Observable<OrderDetailsResponse> userLanguage;
    api = ApiRepository.api;
    if (api == null) {
      Intrinsics.throwNpe();
      throw null;
    } else {
      userLanguage = api.setUserLanguage(languageId);
      Intrinsics.checkExpressionValueIsNotNull(userLanguage, "serviceFactory!!.setUserLanguage(request)");
      return userLanguage;
    }
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns the stored repository when one exists. Otherwise it builds one inside a block
     * synchronized on this Companion object and stores it through setInstance, so later calls to
     * either getInstance see it.
     */
    public final ApiRepository getInstance() {
      ApiRepository repository = ApiRepository.getInstance();
      if (repository == null) {
        synchronized (this) {
          repository = new ApiRepository();
          ApiRepository.setInstance(repository);
        }
      }
      return repository;
    }
  }
}
