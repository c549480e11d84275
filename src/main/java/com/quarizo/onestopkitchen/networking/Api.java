/*
 * Declares the Retrofit contract the app uses to talk to its shop backend. Each abstract method
 * pairs one HTTP verb annotation and path with typed arguments and a response model, and Retrofit
 * builds the implementation from these annotations at runtime. Methods returning Call are lazy,
 * single-use requests that the caller runs with execute or enqueue. The Observable variants need
 * an RxJava 2 call adapter on the Retrofit builder and send their request when subscribed. Many
 * endpoints are declared twice, once per return style, so a path change must be made in both.
 * Relative paths resolve against the builder's base URL unless an absolute path or an @Url
 * argument overrides it.
 */
package com.quarizo.onestopkitchen.networking;

import com.quarizo.onestopkitchen.loginuser.loginnewmodel.LoginOrRegistrationModel;
import com.quarizo.onestopkitchen.loginuser.loginnewmodel.response.LoginResponseModel;
import com.quarizo.onestopkitchen.loginuser.model.RegisterRequestModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.error.RegisterResponseModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.requestmodel.login.LoginRequestModel;
import com.quarizo.onestopkitchen.loginuser.modelnew.responsemodel.LoginResponseModelNew;
import com.quarizo.onestopkitchen.model.AddAddressResponse;
import com.quarizo.onestopkitchen.model.AppStartRequest;
import com.quarizo.onestopkitchen.model.AppThemeResponse;
import com.quarizo.onestopkitchen.model.AuthorizePayment;
import com.quarizo.onestopkitchen.model.AutoRegisterokDollar;
import com.quarizo.onestopkitchen.model.CategoryFeaturedProductAndSubcategoryResponse;
import com.quarizo.onestopkitchen.model.ChangePasswordModel;
import com.quarizo.onestopkitchen.model.ChangePasswordResponse;
import com.quarizo.onestopkitchen.model.CommonResponseDao;
import com.quarizo.onestopkitchen.model.ConfirmAutorizeDotNetCheckoutResponse;
import com.quarizo.onestopkitchen.model.ConfirmPayPalCheckoutResponse;
import com.quarizo.onestopkitchen.model.CustomerAddressResponse;
import com.quarizo.onestopkitchen.model.CustomerInfo;
import com.quarizo.onestopkitchen.model.CustomerOrdersResponse;
import com.quarizo.onestopkitchen.model.CustomerRegistrationInfo;
import com.quarizo.onestopkitchen.model.EditAddressResponse;
import com.quarizo.onestopkitchen.model.ForgetData;
import com.quarizo.onestopkitchen.model.ForgetResponse;
import com.quarizo.onestopkitchen.model.HelpSupportModel;
import com.quarizo.onestopkitchen.model.IsGuestCheckoutResponse;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.LoginData;
import com.quarizo.onestopkitchen.model.LoginResponse;
import com.quarizo.onestopkitchen.model.NotificationModel;
import com.quarizo.onestopkitchen.model.NotifyModel;
import com.quarizo.onestopkitchen.model.OrderDetailsResponse;
import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.model.RegistrationResponse;
import com.quarizo.onestopkitchen.model.RemoveCustomerAddressResponse;
import com.quarizo.onestopkitchen.model.ResponseModelAutoLogin;
import com.quarizo.onestopkitchen.model.SaveTransactionStatusModel;
import com.quarizo.onestopkitchen.model.Search;
import com.quarizo.onestopkitchen.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.onestopkitchen.model.WishistUpdateResponse;
import com.quarizo.onestopkitchen.model.appratingandreview.AppRatingResponseModel;
import com.quarizo.onestopkitchen.model.appratingandreview.AppReviewAndRating;
import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.CashInRequestModel;
import com.quarizo.onestopkitchen.model.cashin.cashinrequestmodel.filter.FilterRequestModel;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.NearbyResponseModel;
import com.quarizo.onestopkitchen.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.onestopkitchen.model.googleplalce.GooglePlacdeResponseModel;
import com.quarizo.onestopkitchen.model.otpreceived.OtpResponseModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingGettingModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingRequestModel;
import com.quarizo.onestopkitchen.model.ratingreview.RatingReviewRequestModel;
import com.quarizo.onestopkitchen.model.recentview.RecentProductsResponseModel;
import com.quarizo.onestopkitchen.model.searchkey.SearchResponseModel;
import com.quarizo.onestopkitchen.model.townshipslist.TownShipListResponse;
import com.quarizo.onestopkitchen.networking.postrequest.DiscountCouponRequest;
import com.quarizo.onestopkitchen.networking.postrequest.FacebookLogin;
import com.quarizo.onestopkitchen.networking.postrequest.PaypalCheckoutRequest;
import com.quarizo.onestopkitchen.networking.postrequest.ValuePost;
import com.quarizo.onestopkitchen.networking.response.AboutUsResponse;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.AdvanceSearchSpinnerOptionResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressResponse;
import com.quarizo.onestopkitchen.networking.response.BillingAddressSaveResponse;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;
import com.quarizo.onestopkitchen.networking.response.CategoryNewResponse;
import com.quarizo.onestopkitchen.networking.response.CheckoutOrderSummaryResponse;
import com.quarizo.onestopkitchen.networking.response.CityListResponse;
import com.quarizo.onestopkitchen.networking.response.DiscountCouponApplyResponse;
import com.quarizo.onestopkitchen.networking.response.FeaturedCategoryResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageBannerResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageCategoryResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageManufacturerResponse;
import com.quarizo.onestopkitchen.networking.response.OrderTotalResponse;
import com.quarizo.onestopkitchen.networking.response.PaymentMethodRetrievalResponse;
import com.quarizo.onestopkitchen.networking.response.PaymentMethodSaveResponse;
import com.quarizo.onestopkitchen.networking.response.PickupPointAddressResponse;
import com.quarizo.onestopkitchen.networking.response.PriceResponse;
import com.quarizo.onestopkitchen.networking.response.ProductDetailResponse;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.networking.response.ReOrderResponse;
import com.quarizo.onestopkitchen.networking.response.RelatedProductResponse;
import com.quarizo.onestopkitchen.networking.response.ShippingAddressSaveResponse;
import com.quarizo.onestopkitchen.networking.response.ShippingMethodRetrievalResponse;
import com.quarizo.onestopkitchen.networking.response.ShippingMethodSelttingResponse;
import com.quarizo.onestopkitchen.networking.response.ShoppingCartCheckoutAttributeApplyResponse;
import com.quarizo.onestopkitchen.networking.response.StateListResponse;
import com.quarizo.onestopkitchen.networking.response.StoreSaveResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import unnamed.Base64ImageRequest;
import unnamed.ApiResponse;
import com.google.gson.JsonArray;
import unnamed.AddressEntry;
import com.google.gson.JsonObject;
import unnamed.ContactUpdateResponse;
import unnamed.BarcodeProductResponse;
import unnamed.AppUpdateResponse;

/**
 * Fields in an interface are implicitly public static final. The String and primitive ones here
 * are compile-time constants, so they are inlined into callers, and changing a value means
 * recompiling those callers.
 */
public interface Api {
    /**
     * Both sizes are Strings so they can go straight into the String thumbPictureSize query
     * parameters below without conversion.
     */
    String manufactureImageSize="800";
    String imageSize="600";
    int AppCode=1;
    /**
     * VersionCode is an int, the same type as the versioncode path parameter of
     * getHomePageCategoriesWithProduct.
     */
    int VersionCode=19;
    String qs_page_number="pagenumber";
    String qs_spec="specs";
    String qs_price="price";
    String queryString="thumbPictureSize";
    long cartProductId=0;
    /**
     * These values suit the shoppingCartTypeId path segment. For example, addProductIntoCart(42,
     * shoppingCartTypeCart, ...) requests AddProductToCart/42/1. removeProductFromWishList takes
     * that segment as a String, so the caller must pass "2" rather than the int.
     */
    int shoppingCartTypeCart=1;
    int shoppingCartTypeWishlist=2;
    @GET("checkout/savecheckoutpickuppoint")
    Observable<StoreSaveResponse>saveStoreAddress(@Query("pickupPointId")String storeId);
    @GET("checkout/getCheckoutPickupPoints")
    Observable<PickupPointAddressResponse>getPickupPoints();
    @GET("appupgrade/getappupgradedetails")
    Observable<AppUpdateResponse>getAppUpdate();
    /**
     * The long id replaces {id}, so id 42 requests productdetails/42. getProductDetails below hits
     * the same path but returns a Call instead.
     */
    @GET("productdetails/{id}")
    Observable<ProductDetailResponse>getProductDetailsRx(@Path("id") long id);
    @GET("productdetails/{id}")
    Call<ProductDetailResponse>getProductDetails(@Path("id") long id);
    /**
     * Same path as getProductDetails, plus one query parameter per map entry. Retrofit throws
     * IllegalArgumentException when the map holds a null key or value.
     */
    @GET("productdetails/{id}")
    Call<ProductDetailResponse>getCartItemProductDetailResponse(@Path("id") long id, @QueryMap Map<String, String> parameters);
    @GET("v1/categories")
    Call<CategoryNewResponse>getNewCategory();
    @GET("v1/categories")
    Observable<CategoryNewResponse>getCategoryNew();
    /**
     * The subcategory id fills the path, while paging, sorting or filter options travel in the
     * map. The Rx twin below takes identical arguments.
     */
    @GET("Category/{id}")
    Call<ProductsResponse>getProductListFromSubcategory(@Path("id") long subcategoryId, @QueryMap Map<String, String> parameters);
    @GET("Category/{id}")
    Observable<ProductsResponse>getProductListFromSubcategoryRx(@Path("id") long subcategoryId, @QueryMap Map<String, String> parameters);
    /**
     * This path is also declared by getSubcategory and getCategoryFeaturedProductAndSubcategory
     * with a different response type. The method a caller picks decides which model the converter
     * fills from the same JSON.
     */
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Observable<SubCategoryProduct>getSubcategoryNewRx(@Path("id") long subcategoryId);
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<SubCategoryProduct>getSubcategoryNew(@Path("id") long subcategoryId);
    @GET("homepageproducts")
    Observable<FeatureProductResponseModel> getHomeProducts(@Query("thumbPictureSize") String thumbPictureSize);
    /**
     * ratingAndReview is overloaded, and the two versions post to different paths. Java picks one
     * at compile time from the argument's static type: a RatingReviewRequestModel with an id, or
     * an AppReviewAndRating alone.
     */
    @POST("product/productreviewsadd/{productId}")
    Observable<RatingRequestModel>ratingAndReview(@Path("productId")int productId, @Body RatingReviewRequestModel ratingReviewRequestModel);
    @POST("reviews/ReviewsOfAppAndAddress")
    Observable<AppRatingResponseModel>ratingAndReview(@Body AppReviewAndRating appReviewAndRating);
    /**
     * Both nearByList overloads post to the same path; only the body type sent differs.
     */
    @POST("UserService/SearchAgentsForSeltaTra")
    Call<NearbyResponseModel>nearByList(@Body CashInRequestModel cashInRequestModel);
    /**
     * The page number travels in the query string while the search criteria go in the body. The
     * registered converter serializes the HashMap, so its Object values are written according to
     * their runtime types.
     */
    @POST("catalog/search")
    Observable<ProductsResponse>productSearchRx(@Query("pagenumber") String pagenum, @Body HashMap<String, Object> searchValue);
    @POST("UserService/SearchAgentsForSeltaTra")
    Call<NearbyResponseModel>nearByList(@Body FilterRequestModel filterRequestModel);
    /**
     * The edited cart lines travel as key-value pairs in the body, and the long value fills
     * {selectedTicalvalue} in the path.
     */
    @POST("ShoppingCart/UpdateCart/{selectedTicalvalue}")
    Call<CartProductListResponse> updateCartProductList(@Body List<KeyValuePair> cartitems, @Path("selectedTicalvalue") long value);
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<CategoryFeaturedProductAndSubcategoryResponse>getSubcategory(@Path("id")long id);
    @GET("categoryfeaturedproductandsubcategory/{id}")
    Call<CategoryFeaturedProductAndSubcategoryResponse>getCategoryFeaturedProductAndSubcategory(@Path("id")long id);
    @Multipart
    @PUT
    Call<JsonObject>putCSVFile(@Url String url, @Header("Content-Type") String mediaType, @Part MultipartBody.Part csvContent);
    /**
     * Resolved against the base URL, unlike getImageUrlByBase64String further down.
     */
    @POST("AdService.svc/GetMultiImageUrlByBase64String")
    Call<ApiResponse>GetMultiImageUrlByBase64String(@Body Base64ImageRequest base64ImageRequest);
    @POST("login")
    Call<LoginResponseModelNew>loginUser(@Body LoginRequestModel loginRequestModel);
    /**
     * customer/register is also declared by preformRegistration and registerUser with other body
     * and response types. All three send POSTs to the same path.
     */
    @POST("customer/register")
    Call<RegisterResponseModel>loginRegister(@Body LoginRequestModel loginRequestModel);
    @POST("customer/registerorlogin")
    Call<LoginResponseModel>loginOrRegister(@Body LoginOrRegistrationModel loginOrRegistrationModel);
    /**
     * Both this call and retrieveProfile parse the response as a raw JsonObject, so callers read
     * fields by name rather than through a model class.
     */
    @GET("RestService.svc/GetContactsPresignedUrlAwsS3")
    Call<JsonObject>getUrl(@QueryMap Map<String, String> Value);
    @POST("customer/savecontactdetails")
    Call<ContactUpdateResponse>MultiUpdateContacts(@Body JsonObject contactDetailsModel);
    @GET("RestService.svc/RetrieveProfile")
    Call<JsonObject>retrieveProfile(@QueryMap Map<String, String> Value);
    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL host for this
     * request. The int position is sent as a header in its string form.
     */
    @POST("https://www.seltatra.co/RestService.svc/GetMultiImageUrlByBase64String")
    Observable<CommonResponseDao>getImageUrlByBase64String(@Header("position") int position, @Body JsonObject contactDetailsModel);
    @POST("facebookLogin")
    Call<LoginResponse> loginUsingFaceBook(@Body FacebookLogin facebookLogin);
    @POST("AppStart")
    Call<AppThemeResponse> initApp(@Body AppStartRequest appStartRequest);
    @GET("topics/privacy-policy")
    Call<AboutUsResponse> getPrivacyPolicy();
    @GET("topics/about-us")
    Call<AboutUsResponse>getAboutUs();
    /**
     * POST saves the profile on this path, and getCustomerInfo reads it back with GET on the same
     * path.
     */
    @POST("customer/info")
    Call<CustomerInfo> saveCustomerInfo(@Body CustomerInfo customerInfo);
    @GET("categoriesNmanufactures/search")
    Call<AdvanceSearchSpinnerOptionResponse> getAdvanceSearchOptions();
    @GET("Manufacturer/{manufacturerId}")
    Call<ProductsResponse> getProductListByManufacturerNew(@Path("manufacturerId") long id);
    /**
     * Same path as getProductListByManufacturerNew; this variant adds paging or sort options from
     * the map.
     */
    @GET("Manufacturer/{manufacturerId}")
    Call<ProductsResponse> getProductListByManufacturer(@Path("manufacturerId") long id, @QueryMap Map<String, String> qs);
    @POST("catalog/search")
    Call<ProductsResponse> productSearch(@Query("pagenumber") String pagenumber, @Body HashMap<String, Object> parameters);
    /**
     * Same search endpoint as productSearch, but the criteria come from a Search model and no page
     * number is put in the query string.
     */
    @POST("catalog/search")
    Call<ProductsResponse> searchProduct(@Body Search search);
    @GET("homepagebanner")
    Call<HomePageBannerResponse>getHomePageBanner(@Query("thumbPictureSize")String imageSize);
    @GET("homepagebanner")
    Observable<HomePageBannerResponse>getHomeBanner(@Query("thumbPictureSize")String imageSize);
    @GET("homepagecategories")
    Call<HomePageCategoryResponse> getHomePageCategories(@Query("thumbPictureSize")String imageSize);
    @GET("homepageproducts")
    Call<FeatureProductResponseModel> getHomePageProducts(@Query("thumbPictureSize")String imageSize);
    /**
     * Same path as getHomeProducts, with an extra orderBy query parameter for the sort order.
     */
    @GET("homepageproducts")
    Observable<FeatureProductResponseModel> featureProductSort(@Query("thumbPictureSize")String imageSize, @Query("orderBy")String orderBy);
    @GET("homepagemanufacture")
    Call<HomePageManufacturerResponse>getHomePageManufacturer(@Query("thumbPictureSize")String imageSize);
    @GET("homepagemanufacture")
    Observable<HomePageManufacturerResponse>getHomeManufacturer(@Query("thumbPictureSize")String imageSize);
    /**
     * The thumbnail size is fixed at 320 inside the path template, so callers cannot change it.
     * Retrofit does not allow {} replacements in the query part of a path template.
     */
    @GET("relatedproducts/{id}?thumbPictureSize=320")
    Call<RelatedProductResponse>getRelatedProducts(@Path("id")long id);
    @GET("relatedproducts/{id}?thumbPictureSize=320")
    Observable<RelatedProductResponse>getRelatedProductsRx(@Path("id")long id);

    @GET("catalog/homepagecategorieswithproduct")
    Observable<FeaturedCategoryResponse> getHomeCategoriesWithProduct();
    /**
     * The version code becomes a path segment. getHomeCategoriesWithProduct above calls the same
     * base path without one.
     */
    @GET("catalog/homepagecategorieswithproduct/{versioncode}")
    Call<FeaturedCategoryResponse> getHomePageCategoriesWithProduct(@Path("versioncode")int versioncode);

    @GET("Category/{id}")
    Call<ProductsResponse> getProductList(@Path("id")long id, @QueryMap Map<String, String> qs);
    /**
     * Same path as getProductList but with no query parameters, so the server's defaults apply.
     */
    @GET("Category/{id}")
    Call<ProductsResponse> getProductPriceList(@Path("id")long id);

    /**
     * The product id fills the path, and the selected attribute values go in the body as key-value
     * pairs for the price lookup.
     */
    @POST("ProductDetailsPagePrice/{productId}")
    Call<PriceResponse> getUpdatedPrice(@Path(value = "productId") long id, @Body List<KeyValuePair> q);
    @GET("catalog/RecentlySearchedKeyWords")
    Call<SearchResponseModel>searchKeyWord();
    @GET("catalog/RecentlySearchedKeyWords")
    Observable<SearchResponseModel>searchKeyWordRx();
    @POST("customer/register")
    Call<RegistrationResponse> preformRegistration(@Body CustomerRegistrationInfo customerRegistrationInfo);
    @POST("login")
    Call<LoginResponse> performLogin(@Body LoginData data);
    /**
     * The product id is an int here, while the product detail calls take a long.
     */
    @GET("product/getcustomerproductreview/{productId}")
    Observable<RatingGettingModel>getratingAndReview(@Path("productId")int productId);
    @GET("product/SaveNotifyRequest/{id}")
    Call<NotifyModel> notifyMe(@Path("id") long id);
    @GET("shoppingCart/wishlist")
    Call<CartProductListResponse> getWishList();
    @GET("ShoppingCart")
    Call<CartProductListResponse>getShoppingCart();
    @GET("ShoppingCart")
    Observable<CartProductListResponse>getShoppingCartRx();
    /**
     * The wishlist edits go in the body as key-value pairs; the response is parsed into
     * WishistUpdateResponse.
     */
    @POST("ShoppingCart/UpdateWishlist")
    Call<WishistUpdateResponse> updateWishList(@Body List<KeyValuePair>q);
    @GET("ShoppingCart/OrderTotal")
    Call<OrderTotalResponse> getOrderTotal();
    @POST("ShoppingCart/ApplyDiscountCoupon")
    Call<DiscountCouponApplyResponse> applyDiscountCoupon(@Body DiscountCouponRequest discountCouponRequest);
    /**
     * Sends no body or parameters, and the result is parsed into the shared BaseResponse type.
     */
    @GET("ShoppingCart/RemoveDiscountCoupon")
    Call<BaseResponse> removeDiscountCoupon();
    @GET("checkout/checkoutgetshippingmethods")
    Call<ShippingMethodRetrievalResponse> getShippingMethod();
    @GET("checkout/checkoutgetpaymentmethod")
    Call<PaymentMethodRetrievalResponse> getPaymentMethod();
    /**
     * The chosen shipping option travels in a ValuePost body. saveCheckoutPaymentMethod uses the
     * same wrapper for the payment option.
     */
    @POST("checkout/checkoutsetshippingmethod")
    Call<ShippingMethodSelttingResponse> setShippingMethod(@Body ValuePost shippingMethod);
    @GET("checkout/opccheckoutforguest")
    Call<IsGuestCheckoutResponse> getIsGuestCheckout();
    @POST("customer/registerfromokdollar")
    Call<ResponseModelAutoLogin> seltaTraRegistration(@Body AutoRegisterokDollar autoRegisterokDollar);
    @POST("checkout/checkoutsavepaymentmethod")
    Call<PaymentMethodSaveResponse> saveCheckoutPaymentMethod(@Body ValuePost paymentMethod);
    @GET("shoppingcart/checkoutorderinformation")
    Call<CheckoutOrderSummaryResponse> getCheckoutOrderSummary();
    @GET("shoppingcart/checkoutorderinformation")
    Observable<CheckoutOrderSummaryResponse> getCheckoutOrderSummaryRx();
    @POST("checkout/checkpaypalaccount")
    Call<ConfirmPayPalCheckoutResponse> confirmPayPalCheckout(@Body PaypalCheckoutRequest paypalCheckoutRequest);
    /**
     * This checkout call returns an Observable, while the payment status and history calls around
     * it return Call.
     */
    @POST("checkout/checkoutcomplete")
    Observable<PaymentResponseModel> confirmCheckout(@Body SaveTransactionStatusModel saveTransactionStatusModel);
    @POST("checkout/UpdatePaymentStatus")
    Call<PaymentResponseModel> paymentStatusUpdate(@Body PaymentResponseModel paymentResponseModel);
    @POST("checkout/checkauthorizepayment")
     Call<ConfirmAutorizeDotNetCheckoutResponse>checkAuthorizePayment(@Body AuthorizePayment autorizeDotNet);
    @POST("checkout/SavePaymentTransactionHistory")
    Call<SaveTransactionStatusModel>savePaymentTransactionHistory(@Body SaveTransactionStatusModel saveTransactionStatusModel);
    @POST("customer/changepass")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordModel changePasswordModel);

    /**
     * Both recovery methods post to the same path. This one sends its data as query parameters
     * with an empty body, while forgetPassword sends a ForgetData body.
     */
    @POST("customer/passwordrecovery")
    Call<ForgetResponse> forgetPasswordNew(@QueryMap Map<String, String> map);
    @POST("customer/passwordrecovery")
    Call<ForgetResponse> forgetPassword(@Body  ForgetData forgetData);
    @GET("customer/info")
    Call<CustomerInfo> getCustomerInfo();
    @GET("order/customerorders")
    Call<CustomerOrdersResponse> getCustomerOrders();
    /**
     * No path on the annotation: the caller passes the URL, which is resolved against the base URL
     * when relative. The key-value body is posted to it.
     */
    @POST
    Call<CartProductListResponse> addToCart(@Body List<KeyValuePair> q, @Url String url);
    /**
     * This method and addAllItemsToCartFromWishList share the same path and argument type, so they
     * produce identical requests; they differ only in name.
     */
    @POST("ShoppingCart/AddItemsToCartFromWishlist")
    Call<CartProductListResponse> addItemsToCartFromWishList(@Body List<KeyValuePair> q);
    @POST("ShoppingCart/AddItemsToCartFromWishlist")
    Call<CartProductListResponse> addAllItemsToCartFromWishList(@Body List<KeyValuePair> q);
    /**
     * The product id and cart type fill the path, and the chosen options go in the body. The Rx
     * variant below adds a third {selectedticalvalue} segment.
     */
    @POST("AddProductToCart/{productId}/{shoppingCartTypeId}")
    Call<AddtoCartResponse> addProductIntoCart(@Path(value = "productId") long id,@Path("shoppingCartTypeId") long shoppingCartTypeId, @Body List<KeyValuePair> q);
    @POST("AddProductToCart/{productId}/{shoppingCartTypeId}/{selectedticalvalue}")
    Observable<AddtoCartResponse> addProductIntoCartRx(@Path(value = "productId") long id,@Path("shoppingCartTypeId") long shoppingCartTypeId,@Path("selectedticalvalue") long value, @Body List<KeyValuePair> q);
    /**
     * Both path values are Strings, so the caller converts ids and cart types before calling.
     * Retrofit URL-encodes each value into its segment.
     */
    @DELETE("ShoppingCart/RemoveProduct/{productId}/{shoppingCartTypeId}")
    Call<BaseResponse> removeProductFromWishList(@Path("productId") String productId, @Path("shoppingCartTypeId") String shoppingCartId);
    /**
     * The lang header travels with the request; no path or query value changes with the language.
     */
    @GET("township/getallshippingenabledtownship")
    Call<TownShipListResponse> getTownshipList(@Header("lang") String lang);
    /**
     * States come from a country id and cities from a state id. Each lookup has a Call and an
     * Observable twin.
     */
    @GET("country/getshippingallowedcitiesbystateid/{stateId}")
    Observable<CityListResponse> getCityListRx(@Path(value = "stateId") String stateId);
    @GET("country/getshippingallowedcitiesbystateid/{stateId}")
    Call<CityListResponse> getCityList(@Path(value = "stateId") String stateId);
    @GET("country/getstatesbycountryid/{countryId}")
    Call<StateListResponse> getStates(@Path(value = "countryId") String countryId);
    @GET("country/getstatesbycountryid/{countryId}")
    Observable<StateListResponse> getStatesRx(@Path(value = "countryId") String countryId);
    /**
     * The barcode becomes a path segment. Retrofit encodes path values by default, so a value
     * containing / is sent as %2F and stays within the single {id} segment.
     */
    @GET("product/GetProductIdbyBarcode/{id}")
    Call<BarcodeProductResponse> getScannedProductId(@Path(value = "id") String id);
    @GET("checkout/billingform")
    Call<BillingAddressResponse> getBillingAddress();
    @GET("checkout/billingform")
    Observable<BillingAddressResponse> getBillingAddressRx();
    /**
     * The trailing 1 or 2 is the only difference between the billing and shipping save paths. The
     * form variants post key-value fields, while the FromAddress variants post a ValuePost.
     */
    @POST("checkout/checkoutsaveadress/1")
    Call<BillingAddressSaveResponse> saveBillingAddress(@Body List<KeyValuePair>q);
    @POST("checkout/checkoutsaveadressid/1")
    Call<BillingAddressSaveResponse> saveBillingAddressFromAddress(@Body ValuePost id);
    @POST("checkout/checkoutsaveadressid/2")
    Call<ShippingAddressSaveResponse> saveShippingAddressFromAddress(@Body ValuePost id);
    @POST("checkout/checkoutsaveadress/2")
    Call<ShippingAddressSaveResponse> saveShippingAddressByForm(@Body List<KeyValuePair> q);
    @GET("customer/addresses")
    Call<CustomerAddressResponse> getCustomerAddresses();
    /**
     * Removal is requested with a GET, and the int id fills the path.
     */
    @GET("customer/address/remove/{id}")
    Call<RemoveCustomerAddressResponse> removeCustomerAddresses(@Path(value = "id") int id);
    @POST("customer/address/add")
    Call<AddAddressResponse> addAddress(@Body List<KeyValuePair> q );
    /**
     * Same add path as addAddress, but the fields go as a list of AddressEntry objects instead of
     * key-value pairs.
     */
    @POST("customer/address/add")
    Call<AddAddressResponse> addAddressNew(@Body List<AddressEntry> addressEntryList);
    /**
     * The int id picks the address to edit, and the new field values go in the body.
     */
    @POST("customer/address/edit/{id}")
    Call<EditAddressResponse> editAddress(@Path(value = "id") int id, @Body List<KeyValuePair> q);

    @GET("order/details/{id}")
    Call<OrderDetailsResponse>getOrderDetails(@Path(value = "id") int orderId);
    /**
     * Same path as getOrderDetails, returned as an Observable instead of a Call.
     */
    @GET("order/details/{id}")
    Observable<OrderDetailsResponse>getOrderDetailsRating(@Path(value = "id") int orderId);
    /**
     * The int id of a past order fills the path; the response is parsed into ReOrderResponse.
     */
    @GET("order/reorder/{id}")
    Call<ReOrderResponse> getReOrder(@Path(value = "id") int reOrderId);
    @POST("ShoppingCart/applycheckoutattribute")
    Call<ShoppingCartCheckoutAttributeApplyResponse> applyCheckoutAttribute(@Body List<KeyValuePair> p);
    @POST("customer/register")
    Call<JsonObject>registerUser(@Body RegisterRequestModel registerRequestModel);
    @GET
    Call<GooglePlacdeResponseModel>googlePlacesDetails(@Url String url);
    @GET("product/RecentlyViewedProducts")
    Call<RecentProductsResponseModel>recentProducts();
    /**
     * The map is posted as the JSON body by the converter.
     */
    @POST("customer/VerifyMobileNumber")
    Call<OtpResponseModel>getOtpStatus(@Body Map<String, String> map);
    /**
     * Both the URL and the JSON array body come from the caller, and the response is left as a raw
     * JsonArray.
     */
    @POST
    Observable<JsonArray>availbleProducts(@Url String url, @Body JsonArray modl);
    @GET("customer/helpandsupport")
    Call<HelpSupportModel>getHelpSupport();
    /**
     * The full notifications URL comes from the caller, so this request can go to a host other
     * than the base URL.
     */
    @GET
    Observable<NotificationModel>getNotificationsList(@Url String url);
    /**
     * The int language id fills the path, and the reply is parsed into OrderDetailsResponse.
     */
    @POST("SetLanguage/{id}")
    Observable<OrderDetailsResponse>setUserLanguage(@Path("id") int languageId);
}
