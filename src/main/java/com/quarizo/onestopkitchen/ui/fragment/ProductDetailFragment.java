/*
 * Shows one product and lets the customer buy it. onViewCreated reads the static selectedProduct,
 * wires every button and requests the product details and the related products. The replies arrive
 * as EventBus events and fill the screen. showAttributes builds the choice rows, and their
 * adapters report each pick back through the listener methods into selectedAttributes. Price
 * replies then update unitPrice, the stock and the measurements, and the shown total is quantity
 * times unitPrice. Add to cart, buy now and the wish list all post cartForm (the quantity plus the
 * chosen attributes) and share one AddtoCartResponse handler, which tells them apart by the buyNow
 * and wishListAdd flags.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AttributeControlType;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.PictureModel;
import com.quarizo.onestopkitchen.model.ProductAttribute;
import com.quarizo.onestopkitchen.model.ProductDetail;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.ReviewModel;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.PriceResponse;
import com.quarizo.onestopkitchen.networking.response.ProductDetailResponse;
import com.quarizo.onestopkitchen.networking.response.RelatedProductResponse;
import com.quarizo.onestopkitchen.model.NotifyModel;
import com.quarizo.onestopkitchen.priceanimation.TickerView;
import com.quarizo.onestopkitchen.ui.activity.FullScreenImageActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.ColorViewAdapter;
import com.quarizo.onestopkitchen.ui.adapter.DynamicViewAdapter;
import com.quarizo.onestopkitchen.ui.adapter.ImagesSlideAdapter;
import com.quarizo.onestopkitchen.ui.adapter.MeasureAdapter;
import com.quarizo.onestopkitchen.ui.adapter.ProductDetailSliderAdapter;
import com.quarizo.onestopkitchen.ui.adapter.ProductSpecificationAdapter;
import com.quarizo.onestopkitchen.ui.adapter.RelatedProductAdapter;
import com.quarizo.onestopkitchen.ui.adapter.SizeViewAdapter;
import com.quarizo.onestopkitchen.ui.customview.RadioGridViewGroup;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext;
import unnamed.BaseFragment;

/**
 * One product: its pictures, price, the attribute choices with the price they come to, quantity,
 * add to cart / buy now / wish list, notify-me when out of stock, specifications, related products
 * and the review summary. The product to show is handed over in {@link #selectedProduct} before
 * the fragment is opened; the attribute adapters reach this screen through {@link #instance}.
 */
public class ProductDetailFragment extends BaseFragment implements SizeViewAdapter.onSelectSizeAdapterListener,
        ColorViewAdapter.onSelectColorAdapterListener, DynamicViewAdapter.onSelectDynamicAdapterListener,
        ImagesSlideAdapter.OnImageSelectListener, ProductDetailSliderAdapter.OnSliderClickListener {

    /**
     * This cart-type id is sent with addProductIntoCart to put the product in the shopping cart
     * rather than the wish list.
     */
    public static final long CART = 1;
    /**
     * This cart-type id is used both to add the product to the wish list and, as a string, to
     * remove it from the list.
     */
    public static final long WISHLIST = 2;

    /**
     * The opener must set this before the view is created. onViewCreated dereferences it without a
     * null check, and every request and the detail-reply filter use its id.
     */
    public static ProductModel selectedProduct;
    /**
     * This is set in onViewCreated and cleared in onDestroyView only while it still points at this
     * fragment, so an older screen being destroyed cannot wipe a newer screen's reference.
     */
    public static ProductDetailFragment instance;

    public LinearLayout lin_show_tical;
    public CustomEdittext edt_manualtxt;
    public CustomTextView txt_two_x;
    public CustomTextView txt_three_x;
    public CustomTextView txt_four_x;
    public CustomTextView productOldPriceTextView;
    public LinearLayout lin_add_manual;
    public LinearLayout slider;
    public ImageView imgVIew;
    public CustomTextView productNameTextview;
    public TickerView productPriceTextview;
    public CustomTextView tv_description;
    public CustomTextView expandCollapseTextView;
    public Button addtoCartBtn;
    public Button addToBuyBtn;
    public RadioGridViewGroup groupProducrgridLayout;
    public LinearLayout dynamicAttributeLayout;
    public RecyclerView RelatedProductList;
    public LinearLayout relatedProductsCardView;
    public ImageView expandDsc;
    public View expandView;
    public CustomTextView specificationTextView;
    public ImageView quantitiyUp;
    public ImageView quantityDown;
    public CustomTextView textviewQuantity;
    public LinearLayout quantityLayout;
    public CustomTextView tvOfferAmount;
    public RelativeLayout relTotal;
    public LinearLayout specificelayout;
    public NestedScrollView detailsScrollview;
    public RecyclerView imageShowRecyclerview;
    public CustomTextView tv_delivery_date;
    public CustomTextView stockCount;
    public CustomTextView tv_rating_number;
    public CustomTextView tv_rating_reviews;
    public LinearLayout measurementView;
    public RelativeLayout sizeMainLayout;
    public RelativeLayout colorMainLayout;
    public RecyclerView sizeRecyclerView;
    public RecyclerView colorRecyclerView;
    public RecyclerView measureView;
    public LinearLayout viewLayout;
    public LinearLayout containerLayout;
    public CustomTextView textSizeHeader;
    public CustomTextView textColorHeader;
    public ToggleButton toggleButton;
    public RecyclerView specificationView;
    public CustomTextView tvShortDescription;
    public LinearLayout linShortDescription;
    public LinearLayout descLayout;
    public LinearLayout relatedLayout;
    public Spinner quant;
    public RelativeLayout qtyLayout;
    public CustomTextView gsmReview;
    public ImageView img_sharing;
    public CardView notifyLayout;
    public Button notify;
    public CardView fixedLayoput;
    public CustomTextView endDate;
    public LinearLayout availableLayout;
    public CustomTextView mmk_txxt;
    public ImageView img_minus;
    public ImageView img_add;
    public CustomEdittext txt_quantity;
    public CustomTextView txt_total_qty_amt;
    public CustomTextView txt_label_total_qty_amt;
    public LinearLayout lin_qty;

    /**
     * This stays null until a matching ProductDetailResponse arrives. showPrice and openFullScreen
     * read it without a null check.
     */
    public ProductDetail productDetail;
    public ViewPager viewPager;
    public ImagesSlideAdapter imagesSlideAdapter;
    public MeasureAdapter measureAdapter;
    /**
     * The chosen attribute values, form key (product_attribute_... or product_measurement_...) to
     * value, sent with the price request and with add to cart.
     */
    public final Map<String, String> selectedAttributes = new LinkedHashMap<>();
    /**
     * Always at least 1, because every change goes through setQuantity, which clamps.
     */
    public int quantity = 1;
    /**
     * The numeric price per item behind the shown total. It is 0 until showPrice or a price reply
     * sets it, so the total reads 0 until then.
     */
    public double unitPrice;
    /**
     * Set by addToCart. It is cleared when a successful reply opens the cart or when an error list
     * comes back.
     */
    public boolean buyNow;
    /**
     * This is set only when the wish-list toggle is checked, and the next AddtoCartResponse reads
     * and clears it.
     */
    public boolean wishListAdd;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        productNameTextview.setText(selectedProduct.getName());
        // The bottom action bar stays hidden until the detail reply shows it. None of the other
        // views hidden here is made visible again in this class, except the full description,
        // which toggleDescription opens.
        fixedLayoput.setVisibility(View.GONE);
        quantityLayout.setVisibility(View.GONE);
        qtyLayout.setVisibility(View.GONE);
        lin_show_tical.setVisibility(View.GONE);
        lin_add_manual.setVisibility(View.GONE);
        groupProducrgridLayout.setVisibility(View.GONE);
        expandCollapseTextView.setVisibility(View.GONE);

        // The adapter is created once here, and each price reply reloads it with new measurements.
        measureAdapter = new MeasureAdapter(getContext());
        measureView.setLayoutManager(new LinearLayoutManager(getContext()));
        measureView.setAdapter(measureAdapter);
        specificationView.setLayoutManager(new LinearLayoutManager(getContext()));
        RelatedProductList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageShowRecyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        addtoCartBtn.setOnClickListener(v -> addToCart(false));
        addToBuyBtn.setOnClickListener(v -> addToCart(true));
        notify.setOnClickListener(v -> RetroClient.getApi().notifyMe(selectedProduct.getId()).enqueue(new CustomCB<>(getView())));
        toggleButton.setOnClickListener(v -> toggleWishList());
        img_add.setOnClickListener(v -> setQuantity(quantity + 1));
        // At quantity 1 this asks for 0, which setQuantity clamps back to 1.
        img_minus.setOnClickListener(v -> setQuantity(quantity - 1));
        descLayout.setOnClickListener(v -> toggleDescription());
        img_sharing.setOnClickListener(v -> shareProduct());
        imgVIew.setOnClickListener(v -> copyProductName());

        // Both requests are keyed by the id of the static selectedProduct, and the replies are
        // handled by the onEvent methods below.
        RetroClient.getApi().getProductDetails(selectedProduct.getId()).enqueue(new CustomCB<>(getView()));
        RetroClient.getApi().getRelatedProducts(selectedProduct.getId()).enqueue(new CustomCB<>());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(ProductDetailResponse response) {
        // Replies that arrive after the view is gone, that carry no data, or that belong to
        // another product are dropped. Because selectedProduct is static, a late reply from an
        // earlier product screen could otherwise overwrite this one.
        if (getView() == null || response.getData() == null || response.getData().getId() != selectedProduct.getId()) {
            return;
        }
        productDetail = response.getData();
        fixedLayoput.setVisibility(View.VISIBLE);
        productNameTextview.setText(productDetail.getName());
        // showPrice must run before setQuantity below, so the first total already uses the new
        // unitPrice.
        showPrice();
        showPictures(productDetail.getPictureModels());
        // showAttributes clears selectedAttributes, so a repeated detail reply starts again with
        // no choices.
        showAttributes(productDetail.getProductAttributes());
        showStock(productDetail.getStockQuantity());
        showReviews(productDetail.getProductReviewOverview());
        toggleButton.setChecked(productDetail.isWishList());
        tv_delivery_date.setText(productDetail.getDeliveryDate());
        endDate.setVisibility(View.GONE);

        tvShortDescription.setText(productDetail.getShortDescription());
        linShortDescription.setVisibility(isEmpty(productDetail.getShortDescription()) ? View.GONE : View.VISIBLE);
        expandCollapseTextView.setText(productDetail.getFullDescription());
        descLayout.setVisibility(isEmpty(productDetail.getFullDescription()) ? View.GONE : View.VISIBLE);

        boolean hasSpecifications = productDetail.getProductSpecifications() != null && !productDetail.getProductSpecifications().isEmpty();
        specificelayout.setVisibility(hasSpecifications ? View.VISIBLE : View.GONE);
        if (hasSpecifications) {
            specificationView.setAdapter(new ProductSpecificationAdapter(getContext(), productDetail.getProductSpecifications()));
        }
        // The starting quantity is the order minimum, but never below 1. A minimum of 3 gives 3, a
        // minimum of 0 gives 1, and missing quantity info gives 1.
        setQuantity(Math.max(1, productDetail.getQuantity() == null ? 1 : productDetail.getQuantity().getOrderMinimumQuantity()));
    }

    @Subscribe
    public void onEvent(RelatedProductResponse response) {
        if (getView() == null) {
            return;
        }
        // A null list counts as empty, which hides the related section while still setting an
        // empty adapter.
        List<ProductModel> related = response.getData() == null ? new ArrayList<>() : response.getData();
        relatedLayout.setVisibility(related.isEmpty() ? View.GONE : View.VISIBLE);
        RelatedProductList.setAdapter(new RelatedProductAdapter(getContext(), related));
    }

    /**
     * The price for the attribute values chosen so far.
     */
    @Subscribe
    public void onEvent(PriceResponse response) {
        if (getView() == null) {
            return;
        }
        if (response.getPrice() != null) {
            productPriceTextview.setText(response.getPrice());
            // The price text is parsed to a number for the total, for example "$1,250.50" gives
            // 1250.5. Text with no digits gives 0.
            unitPrice = parsePrice(response.getPrice());
            showTotal();
        }
        // Stock is only updated when the reply carries a count, so the previous stock line stays
        // otherwise.
        if (response.getStockQuantity() != null) {
            showStock(response.getStockQuantity());
        }
        List<String> measurements = new ArrayList<>();
        if (!isEmpty(response.getMeasurementData())) {
            // The measurements are split at each comma and any whitespace after it, so "10 cm, 20
            // cm,30 cm" gives three rows. Empty or null data gives an empty list, which hides the
            // measurement view.
            measurements.addAll(Arrays.asList(response.getMeasurementData().split(",\\s*")));
        }
        measureAdapter.loadData(measurements);
        measurementView.setVisibility(measurements.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onEvent(AddtoCartResponse response) {
        if (getView() == null) {
            return;
        }
        // The flag is read and reset before branching, so a failed wish-list add cannot make the
        // next cart reply look like a wish-list reply.
        boolean wishList = wishListAdd;
        wishListAdd = false;
        if (response.isSuccess() && wishList) {
            // A wish-list add leaves the cart count alone.
            Toast.makeText(getContext(), getString(R.string.moved_to_wishlist), Toast.LENGTH_SHORT).show();
        } else if (response.isSuccess()) {
            // The cart count comes from the server's reply, not from a local sum.
            AppContext.setCartCount(response.getCount());
            Toast.makeText(getContext(), getString(R.string.my_cart) + ": " + response.getCount(), Toast.LENGTH_SHORT).show();
            // Buy now opens the cart only after the add has succeeded.
            if (buyNow) {
                buyNow = false;
                ((MainActivity) requireActivity()).openFragment(new CartFragment());
            }
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            buyNow = false;
            Toast.makeText(getContext(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
    }

    @Subscribe
    public void onEvent(NotifyModel response) {
        if (getView() == null) {
            return;
        }
        // An error list takes precedence over a success message. A reply with neither shows
        // nothing.
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            Toast.makeText(getContext(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        } else if (response.getSuccessMessage() != null) {
            Toast.makeText(getContext(), response.getSuccessMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public final void showPrice() {
        if (productDetail.getProductPrice() == null) {
            // Without price info, the price views and unitPrice keep their earlier values.
            return;
        }
        // The discounted text is preferred, with the regular price as the fallback.
        String price = productDetail.getProductPrice().getPriceWithDiscount();
        if (isEmpty(price)) {
            price = productDetail.getProductPrice().getPrice();
        }
        productPriceTextview.setText(price);
        // The server's prices carry their currency.
        mmk_txxt.setVisibility(View.GONE);
        // The discounted value is used only when it is above 0. For example, a discounted value of
        // 80 against a price of 100 gives unitPrice 80, while a discounted value of 0 gives 100.
        unitPrice = productDetail.getProductPrice().getPriceWithDiscountValue() > 0
                ? productDetail.getProductPrice().getPriceWithDiscountValue() : productDetail.getProductPrice().getPriceValue();
        String oldPrice = productDetail.getProductPrice().getOldPrice();
        // When the server sends no old price but there is a discounted price, the regular price is
        // shown as the old one. For example, price "100" with discount "80" shows 80 as the
        // current price and 100 as the old price.
        if (isEmpty(oldPrice) && !isEmpty(productDetail.getProductPrice().getPriceWithDiscount())) {
            oldPrice = productDetail.getProductPrice().getPrice();
        }
        productOldPriceTextView.setText(oldPrice);
        productOldPriceTextView.setVisibility(isEmpty(oldPrice) ? View.GONE : View.VISIBLE);
        int discount = productDetail.getProductPrice().getDiscountPercentage();
        tvOfferAmount.setText(discount > 0 ? discount + "%" : "");
        tvOfferAmount.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
    }

    public final void showPictures(List<PictureModel> pictures) {
        // Each call clears the slider and builds a fresh ViewPager, so a repeated reply does not
        // stack pagers.
        slider.removeAllViews();
        if (pictures == null || pictures.isEmpty()) {
            imageShowRecyclerview.setVisibility(View.GONE);
            return;
        }
        viewPager = new ViewPager(requireContext());
        ProductDetailSliderAdapter sliderAdapter = new ProductDetailSliderAdapter(getContext(), pictures);
        sliderAdapter.setOnSliderClickListener(this);
        viewPager.setAdapter(sliderAdapter);
        slider.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The thumbnail strip and the pager get the same list, so a thumbnail position is also the
        // pager position.
        imagesSlideAdapter = new ImagesSlideAdapter(getContext(), pictures, this);
        imageShowRecyclerview.setAdapter(imagesSlideAdapter);
        // The thumbnail strip appears only when there are at least two pictures.
        imageShowRecyclerview.setVisibility(pictures.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A colour attribute goes to the colour row, one named "size" to the size row and every other
     * list-like attribute to a row of its own in dynamicAttributeLayout.
     */
    public final void showAttributes(List<ProductAttribute> attributes) {
        // Earlier rows, choices and sections are cleared first, so a repeated detail reply does
        // not add duplicates.
        dynamicAttributeLayout.removeAllViews();
        selectedAttributes.clear();
        sizeMainLayout.setVisibility(View.GONE);
        colorMainLayout.setVisibility(View.GONE);
        measurementView.setVisibility(View.GONE);
        if (attributes == null) {
            return;
        }
        for (ProductAttribute attribute : attributes) {
            // An attribute with no values gets no row at all.
            if (attribute.getValues() == null || attribute.getValues().isEmpty()) {
                continue;
            }
            // The control type is checked before the name, so a colour attribute named "size"
            // still goes to the colour row. The colour and size rows each hold one adapter, so a
            // later attribute of the same kind replaces an earlier one.
            if (attribute.getAttributeControlType() == AttributeControlType.ColorSquares) {
                ColorViewAdapter colorAdapter = new ColorViewAdapter(getContext(), this);
                colorRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                colorRecyclerView.setAdapter(colorAdapter);
                colorAdapter.loadData(attribute.getValues(), attribute);
                textColorHeader.setText(attribute.getName());
                colorMainLayout.setVisibility(View.VISIBLE);
            } else if ("size".equalsIgnoreCase(attribute.getName())) {
                SizeViewAdapter sizeAdapter = new SizeViewAdapter(getContext(), this);
                sizeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                sizeRecyclerView.setAdapter(sizeAdapter);
                sizeAdapter.loadData(attribute.getValues(), attribute);
                textSizeHeader.setText(attribute.getName());
                sizeMainLayout.setVisibility(View.VISIBLE);
            } else {
                CustomTextView title = new CustomTextView(requireContext(), null);
                title.setText(attribute.getName());
                dynamicAttributeLayout.addView(title);
                RecyclerView values = new RecyclerView(requireContext());
                values.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The adapter gets the whole attribute list as well as this attribute.
                values.setAdapter(new DynamicViewAdapter(attributes, attribute, getContext(), this));
                dynamicAttributeLayout.addView(values);
            }
        }
    }

    public final void showStock(int stock) {
        // Zero or a negative count means out of stock: the notify card is shown and both buy
        // buttons are disabled.
        boolean inStock = stock > 0;
        stockCount.setText(inStock ? getString(R.string.availble_qty) + " " + stock : getString(R.string.out_of_stock));
        notifyLayout.setVisibility(inStock ? View.GONE : View.VISIBLE);
        addtoCartBtn.setEnabled(inStock);
        addToBuyBtn.setEnabled(inStock);
    }

    public final void showReviews(ReviewModel reviews) {
        // An absent or zero review count blanks both fields, which also keeps the division below
        // from ever running with a zero count.
        if (reviews == null || reviews.getTotalReviews() == null || reviews.getTotalReviews() == 0) {
            tv_rating_number.setText("");
            tv_rating_reviews.setText("");
        } else {
            // A null rating sum counts as 0.
            float average = (reviews.getRatingSum() == null ? 0 : reviews.getRatingSum()) / reviews.getTotalReviews();
            tv_rating_number.setText(String.format(java.util.Locale.US, "%.1f", average));
            tv_rating_reviews.setText("(" + reviews.getTotalReviews() + ")");
        }
        // The external rating line is hidden when it is absent or blank.
        String gsmArena = reviews == null ? null : reviews.getRatingFromGSMArena();
        gsmReview.setText(gsmArena);
        gsmReview.setVisibility(isEmpty(gsmArena) ? View.GONE : View.VISIBLE);
    }

    public final void setQuantity(int newQuantity) {
        // Values below 1 become 1. Both quantity fields and the total are refreshed on every call.
        quantity = Math.max(1, newQuantity);
        txt_quantity.setText(String.valueOf(quantity));
        textviewQuantity.setText(String.valueOf(quantity));
        showTotal();
    }

    public final void showTotal() {
        // The total is formatted in the US locale with grouping and no decimals, so a unitPrice of
        // 12500 with quantity 3 shows "37,500".
        txt_total_qty_amt.setText(String.format(java.util.Locale.US, "%,.0f", unitPrice * quantity));
    }

    /**
     * Posts the product with the chosen attribute values and quantity to the cart; buy now then
     * opens the cart.
     */
    public final void addToCart(boolean buyNow) {
        this.buyNow = buyNow;
        // The quantity typed into the field is read first, so the request sends what the user
        // sees.
        readQuantity();
        RetroClient.getApi().addProductIntoCart(selectedProduct.getId(), CART, cartForm()).enqueue(new CustomCB<>(getView()));
    }

    public final void toggleWishList() {
        // The checked state after the tap decides the action: now checked means add to the wish
        // list, now unchecked means remove from it.
        if (toggleButton.isChecked()) {
            wishListAdd = true;
            RetroClient.getApi().addProductIntoCart(selectedProduct.getId(), WISHLIST, cartForm()).enqueue(new CustomCB<>(getView()));
        } else {
            RetroClient.getApi().removeProductFromWishList(String.valueOf(selectedProduct.getId()), String.valueOf(WISHLIST)).enqueue(new CustomCB<>(getView()));
        }
    }

    public final List<KeyValuePair> cartForm() {
        List<KeyValuePair> form = new ArrayList<>();
        KeyValuePair quantityPair = new KeyValuePair();
        // For product 42 the key is "addtocart_42.EnteredQuantity". The quantity comes first, then
        // the attributes in the order they were first chosen, since LinkedHashMap keeps insertion
        // order.
        quantityPair.setKey("addtocart_" + selectedProduct.getId() + ".EnteredQuantity");
        quantityPair.setValue(String.valueOf(quantity));
        form.add(quantityPair);
        form.addAll(attributePairs());
        return form;
    }

    public final List<KeyValuePair> attributePairs() {
        List<KeyValuePair> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : selectedAttributes.entrySet()) {
            KeyValuePair pair = new KeyValuePair();
            pair.setKey(entry.getKey());
            pair.setValue(entry.getValue());
            pairs.add(pair);
        }
        return pairs;
    }

    /**
     * The adapters hand over value-to-key maps; the choice replaces any earlier one for the same
     * key, and all choices so far go with the price request.
     */
    public final List<KeyValuePair> select(Map<String, String> valueToKey) {
        for (Map.Entry<String, String> entry : valueToKey.entrySet()) {
            // The adapters' maps run from value to form key, so each entry is swapped and the
            // value trimmed. For example, {" Red ": "product_attribute_5"} stores
            // product_attribute_5 = "Red". Keying by form key makes a later pick replace an
            // earlier one for the same attribute.
            selectedAttributes.put(entry.getValue(), entry.getKey().trim());
        }
        // The returned pairs are all choices made so far, not only this one.
        return attributePairs();
    }

    public final void readQuantity() {
        // Text that is not a number becomes 1, and " 5 " is trimmed to 5. Typing 0 or a negative
        // number also ends at 1 through the clamp in setQuantity.
        try {
            setQuantity(Integer.parseInt(txt_quantity.getText().toString().trim()));
        } catch (NumberFormatException e) {
            setQuantity(1);
        }
    }

    @Override
    public List<KeyValuePair> getSelectedSizeFromadapter(Map<String, String> selectedSize) {
        return select(selectedSize);
    }

    @Override
    public void expandView() {
        // This only shows the measurement list. Its rows come from the last price reply.
        measurementView.setVisibility(View.VISIBLE);
    }

    @Override
    public List<KeyValuePair> getSelectedColorFromAdapter(Map<String, String> map) {
        return select(map);
    }

    @Override
    public List<KeyValuePair> getSelectedDynamicValue(Map<String, String> attribute) {
        return select(attribute);
    }

    @Override
    public void controlSliderFromColor(int pictureId) {
        // A colour pick moves the thumbnail strip to its picture. Before any pictures have loaded,
        // this does nothing.
        if (imagesSlideAdapter != null) {
            imagesSlideAdapter.changeSlide(pictureId);
        }
    }

    @Override
    public void expandView(boolean isAdd, ProductAttribute productAttribute, int position) {
    }

    @Override
    public void expandViewa(ProductAttribute productAttributea, int postion) {
    }

    @Override
    public void onItemSelect(int position, PictureModel picture) {
        // A thumbnail tap moves the large pager. Before any pictures have loaded, this does
        // nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void OnItemMaxFour(int position, List<PictureModel> picture) {
        // Opens the full-screen viewer at the given position.
        openFullScreen(position);
    }

    @Override
    public void onSliderClick(View view, int i) {
        // Opens the full-screen viewer at the tapped slide.
        openFullScreen(i);
    }

    /**
     * productDetail must already be loaded. The picture list is copied into an ArrayList so it can
     * travel as a Serializable extra.
     */
    public final void openFullScreen(int position) {
        Intent intent = new Intent(getContext(), FullScreenImageActivity.class);
        intent.putExtra("product_name", productDetail.getName());
        intent.putExtra("slider", position);
        intent.putExtra("list", (Serializable) new ArrayList<>(productDetail.getPictureModels()));
        startActivity(intent);
    }

    public final void toggleDescription() {
        // The visibility of the description decides the action. The arrow turns 180 degrees while
        // the text is open and returns to 0 when it closes.
        boolean show = expandCollapseTextView.getVisibility() != View.VISIBLE;
        expandCollapseTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        expandDsc.setRotation(show ? 180 : 0);
    }

    public final void shareProduct() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the product name as shown on screen, not a link.
        intent.putExtra(Intent.EXTRA_TEXT, productNameTextview.getText().toString());
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    public final void copyProductName() {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text copied is the name currently shown, which becomes the server's name once
        // details arrive.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), productNameTextview.getText()));
    }

    public static double parsePrice(String price) {
        try {
            // Everything except digits and dots is removed, so "1,250.50" gives 1250.5. A text
            // with no digits leaves "", and one like "1.2.3" keeps two dots; both throw and return
            // 0. A minus sign is removed too.
            return Double.parseDouble(price.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text == null || text.trim().isEmpty();
    }
}
