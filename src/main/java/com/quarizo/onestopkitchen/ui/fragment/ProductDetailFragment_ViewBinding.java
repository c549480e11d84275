/*
 * Wires the views of the product detail layout onto the fields of a ProductDetailFragment and
 * releases them again. The constructor resolves each field in turn, by resource id, from the given
 * root view using ButterKnife's Utils. Utils throws IllegalStateException when an id is missing or
 * the view has a different type, and fields set before the failing lookup stay set. unbind then
 * nulls every field in the same order, so the fragment keeps no views from a discarded layout.
 * unbind can run only once per binding.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.priceanimation.TickerView;
import com.quarizo.onestopkitchen.ui.customview.RadioGridViewGroup;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ProductDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. It is kept only so unbind can reach those fields,
   * and unbind nulls it to mark the binding as used up.
   */
  public ProductDetailFragment productDetailFragment;

  /**
   * source must be a view whose subtree holds every id below, because all 67 lookups are required
   * and each one searches only within source.
   */
  public ProductDetailFragment_ViewBinding(ProductDetailFragment productDetailFragment,
      View source) {
    this.productDetailFragment = productDetailFragment;
    // The quoted text in each call names the target field and appears only in the exception
    // message when the lookup fails.
    productDetailFragment.lin_show_tical = Utils.findRequiredViewAsType(source, R.id.lin_show_tical, "field 'lin_show_tical'", LinearLayout.class);
    // edt_manualtxt and txt_quantity are the only two CustomEdittext fields. Every other text
    // field here is a CustomTextView, so swapping these types in the layout breaks binding.
    productDetailFragment.edt_manualtxt = Utils.findRequiredViewAsType(source, R.id.edt_manualtxt, "field 'edt_manualtxt'", CustomEdittext.class);
    productDetailFragment.txt_two_x = Utils.findRequiredViewAsType(source, R.id.txt_two_x, "field 'txt_two_x'", CustomTextView.class);
    productDetailFragment.txt_three_x = Utils.findRequiredViewAsType(source, R.id.txt_three_x, "field 'txt_three_x'", CustomTextView.class);
    productDetailFragment.txt_four_x = Utils.findRequiredViewAsType(source, R.id.txt_four_x, "field 'txt_four_x'", CustomTextView.class);
    productDetailFragment.productOldPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_old_price, "field 'productOldPriceTextView'", CustomTextView.class);
    productDetailFragment.lin_add_manual = Utils.findRequiredViewAsType(source, R.id.lin_add_manual, "field 'lin_add_manual'", LinearLayout.class);
    productDetailFragment.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", LinearLayout.class);
    // The field name and id differ here: imgVIew receives the view with id img_cpy. Several later
    // fields also take ids that don't match their names, so search by id rather than field name
    // when editing the layout.
    productDetailFragment.imgVIew = Utils.findRequiredViewAsType(source, R.id.img_cpy, "field 'imgVIew'", ImageView.class);
    productDetailFragment.productNameTextview = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productNameTextview'", CustomTextView.class);
    // The price is bound as the custom TickerView, not a text view. The layout element with this
    // id must therefore be a TickerView or a subclass, or the constructor throws.
    productDetailFragment.productPriceTextview = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPriceTextview'", TickerView.class);
    productDetailFragment.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", CustomTextView.class);
    productDetailFragment.expandCollapseTextView = Utils.findRequiredViewAsType(source, R.id.tv_expand_collaps, "field 'expandCollapseTextView'", CustomTextView.class);
    productDetailFragment.addtoCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_addtoCart, "field 'addtoCartBtn'", Button.class);
    productDetailFragment.addToBuyBtn = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'addToBuyBtn'", Button.class);
    // Bound as the custom RadioGridViewGroup, so the same exact-type rule applies to this id.
    productDetailFragment.groupProducrgridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout_group_product, "field 'groupProducrgridLayout'", RadioGridViewGroup.class);
    productDetailFragment.dynamicAttributeLayout = Utils.findRequiredViewAsType(source, R.id.dynamicAttributeLayout, "field 'dynamicAttributeLayout'", LinearLayout.class);
    productDetailFragment.RelatedProductList = Utils.findRequiredViewAsType(source, R.id.rclv_product_list, "field 'RelatedProductList'", RecyclerView.class);
    // Despite its name, this field is typed LinearLayout. The element at
    // cv_category_product_container must be a LinearLayout or a subclass of it.
    productDetailFragment.relatedProductsCardView = Utils.findRequiredViewAsType(source, R.id.cv_category_product_container, "field 'relatedProductsCardView'", LinearLayout.class);
    productDetailFragment.expandDsc = Utils.findRequiredViewAsType(source, R.id.expand_dsc, "field 'expandDsc'", ImageView.class);
    // This is the only lookup without a type, so expandView stays a plain View and any view class
    // at expand_view is accepted.
    productDetailFragment.expandView = Utils.findRequiredView(source, R.id.expand_view, "field 'expandView'");
    productDetailFragment.specificationTextView = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'specificationTextView'", CustomTextView.class);
    productDetailFragment.quantitiyUp = Utils.findRequiredViewAsType(source, R.id.quantitiyUp, "field 'quantitiyUp'", ImageView.class);
    productDetailFragment.quantityDown = Utils.findRequiredViewAsType(source, R.id.quantityDown, "field 'quantityDown'", ImageView.class);
    productDetailFragment.textviewQuantity = Utils.findRequiredViewAsType(source, R.id.textviewQuantity, "field 'textviewQuantity'", CustomTextView.class);
    productDetailFragment.quantityLayout = Utils.findRequiredViewAsType(source, R.id.quantityLayout, "field 'quantityLayout'", LinearLayout.class);
    productDetailFragment.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_off, "field 'tvOfferAmount'", CustomTextView.class);
    productDetailFragment.relTotal = Utils.findRequiredViewAsType(source, R.id.rel_total, "field 'relTotal'", RelativeLayout.class);
    productDetailFragment.specificelayout = Utils.findRequiredViewAsType(source, R.id.specificelayout, "field 'specificelayout'", LinearLayout.class);
    // The scroll container must be the androidx NestedScrollView, matching the field's declared
    // type.
    productDetailFragment.detailsScrollview = Utils.findRequiredViewAsType(source, R.id.detailsScrollview, "field 'detailsScrollview'", NestedScrollView.class);
    productDetailFragment.imageShowRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'imageShowRecyclerview'", RecyclerView.class);
    productDetailFragment.tv_delivery_date = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tv_delivery_date'", CustomTextView.class);
    productDetailFragment.stockCount = Utils.findRequiredViewAsType(source, R.id.stock_count, "field 'stockCount'", CustomTextView.class);
    productDetailFragment.tv_rating_number = Utils.findRequiredViewAsType(source, R.id.tv_rating_number, "field 'tv_rating_number'", CustomTextView.class);
    productDetailFragment.tv_rating_reviews = Utils.findRequiredViewAsType(source, R.id.tv_rating_reviews, "field 'tv_rating_reviews'", CustomTextView.class);
    productDetailFragment.measurementView = Utils.findRequiredViewAsType(source, R.id.measurement_view, "field 'measurementView'", LinearLayout.class);
    productDetailFragment.sizeMainLayout = Utils.findRequiredViewAsType(source, R.id.size_main_layout, "field 'sizeMainLayout'", RelativeLayout.class);
    productDetailFragment.colorMainLayout = Utils.findRequiredViewAsType(source, R.id.color_main_layout, "field 'colorMainLayout'", RelativeLayout.class);
    productDetailFragment.sizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.size_recyclerview, "field 'sizeRecyclerView'", RecyclerView.class);
    productDetailFragment.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerview, "field 'colorRecyclerView'", RecyclerView.class);
    productDetailFragment.measureView = Utils.findRequiredViewAsType(source, R.id.rv_measure_view, "field 'measureView'", RecyclerView.class);
    productDetailFragment.viewLayout = Utils.findRequiredViewAsType(source, R.id.merge_recyclerview, "field 'viewLayout'", LinearLayout.class);
    productDetailFragment.containerLayout = Utils.findRequiredViewAsType(source, R.id.include_Container_Layout, "field 'containerLayout'", LinearLayout.class);
    productDetailFragment.textSizeHeader = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'textSizeHeader'", CustomTextView.class);
    productDetailFragment.textColorHeader = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'textColorHeader'", CustomTextView.class);
    // The view at button_favorite must be a ToggleButton for this lookup to succeed.
    productDetailFragment.toggleButton = Utils.findRequiredViewAsType(source, R.id.button_favorite, "field 'toggleButton'", ToggleButton.class);
    productDetailFragment.specificationView = Utils.findRequiredViewAsType(source, R.id.rv_spec_view, "field 'specificationView'", RecyclerView.class);
    productDetailFragment.tvShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_short_description, "field 'tvShortDescription'", CustomTextView.class);
    productDetailFragment.linShortDescription = Utils.findRequiredViewAsType(source, R.id.lin_short_description, "field 'linShortDescription'", LinearLayout.class);
    productDetailFragment.descLayout = Utils.findRequiredViewAsType(source, R.id.lin_exp, "field 'descLayout'", LinearLayout.class);
    productDetailFragment.relatedLayout = Utils.findRequiredViewAsType(source, R.id.ll_related_products, "field 'relatedLayout'", LinearLayout.class);
    // quant is bound as a Spinner. It is separate from the quantity text and image fields bound
    // around it.
    productDetailFragment.quant = Utils.findRequiredViewAsType(source, R.id.spinner_quantities, "field 'quant'", Spinner.class);
    productDetailFragment.qtyLayout = Utils.findRequiredViewAsType(source, R.id.layout_allowed_quantities, "field 'qtyLayout'", RelativeLayout.class);
    productDetailFragment.gsmReview = Utils.findRequiredViewAsType(source, R.id.tv_gsmreview, "field 'gsmReview'", CustomTextView.class);
    productDetailFragment.img_sharing = Utils.findRequiredViewAsType(source, R.id.img_sharing, "field 'img_sharing'", ImageView.class);
    // notifyLayout and fixedLayoput are the only CardView fields. The other containers in this
    // list are LinearLayout or RelativeLayout.
    productDetailFragment.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notifyLayout, "field 'notifyLayout'", CardView.class);
    productDetailFragment.notify = Utils.findRequiredViewAsType(source, R.id.btn_nofify, "field 'notify'", Button.class);
    // Field names here must match the fragment's declarations exactly, including unusual spellings
    // such as fixedLayoput. They are assigned directly, so renaming a field in the fragment
    // requires the same change here and in unbind.
    productDetailFragment.fixedLayoput = Utils.findRequiredViewAsType(source, R.id.fixedLayout, "field 'fixedLayoput'", CardView.class);
    productDetailFragment.endDate = Utils.findRequiredViewAsType(source, R.id.tv_endDate, "field 'endDate'", CustomTextView.class);
    productDetailFragment.availableLayout = Utils.findRequiredViewAsType(source, R.id.ll_available, "field 'availableLayout'", LinearLayout.class);
    productDetailFragment.mmk_txxt = Utils.findRequiredViewAsType(source, R.id.mmk_txxt, "field 'mmk_txxt'", CustomTextView.class);
    productDetailFragment.img_minus = Utils.findRequiredViewAsType(source, R.id.img_minus, "field 'img_minus'", ImageView.class);
    productDetailFragment.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    productDetailFragment.txt_quantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txt_quantity'", CustomEdittext.class);
    productDetailFragment.txt_total_qty_amt = Utils.findRequiredViewAsType(source, R.id.txt_total_qty_amt, "field 'txt_total_qty_amt'", CustomTextView.class);
    productDetailFragment.txt_label_total_qty_amt = Utils.findRequiredViewAsType(source, R.id.txt_label_total_qty_amt, "field 'txt_label_total_qty_amt'", CustomTextView.class);
    // This is the last lookup. Once it returns, all 67 fields hold views from source.
    productDetailFragment.lin_qty = Utils.findRequiredViewAsType(source, R.id.lin_qty, "field 'lin_qty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the fragment into a local first lets the method clear this binding's reference and
    // still reach the fragment's fields afterwards.
    ProductDetailFragment target = this.productDetailFragment;
    // Calling unbind a second time throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.productDetailFragment = null;

    // From here, each field set in the constructor is nulled in the same order. Fragment code that
    // reads these fields after unbind gets null. When a lookup is added above, add its reset here
    // too, or the fragment keeps holding that view.
    target.lin_show_tical = null;
    target.edt_manualtxt = null;
    target.txt_two_x = null;
    target.txt_three_x = null;
    target.txt_four_x = null;
    target.productOldPriceTextView = null;
    target.lin_add_manual = null;
    target.slider = null;
    target.imgVIew = null;
    target.productNameTextview = null;
    target.productPriceTextview = null;
    target.tv_description = null;
    target.expandCollapseTextView = null;
    target.addtoCartBtn = null;
    target.addToBuyBtn = null;
    target.groupProducrgridLayout = null;
    target.dynamicAttributeLayout = null;
    target.RelatedProductList = null;
    target.relatedProductsCardView = null;
    target.expandDsc = null;
    target.expandView = null;
    target.specificationTextView = null;
    target.quantitiyUp = null;
    target.quantityDown = null;
    target.textviewQuantity = null;
    target.quantityLayout = null;
    target.tvOfferAmount = null;
    target.relTotal = null;
    target.specificelayout = null;
    target.detailsScrollview = null;
    target.imageShowRecyclerview = null;
    target.tv_delivery_date = null;
    target.stockCount = null;
    target.tv_rating_number = null;
    target.tv_rating_reviews = null;
    target.measurementView = null;
    target.sizeMainLayout = null;
    target.colorMainLayout = null;
    target.sizeRecyclerView = null;
    target.colorRecyclerView = null;
    target.measureView = null;
    target.viewLayout = null;
    target.containerLayout = null;
    target.textSizeHeader = null;
    target.textColorHeader = null;
    target.toggleButton = null;
    target.specificationView = null;
    target.tvShortDescription = null;
    target.linShortDescription = null;
    target.descLayout = null;
    target.relatedLayout = null;
    target.quant = null;
    target.qtyLayout = null;
    target.gsmReview = null;
    target.img_sharing = null;
    target.notifyLayout = null;
    target.notify = null;
    target.fixedLayoput = null;
    target.endDate = null;
    target.availableLayout = null;
    target.mmk_txxt = null;
    target.img_minus = null;
    target.img_add = null;
    target.txt_quantity = null;
    target.txt_total_qty_amt = null;
    target.txt_label_total_qty_amt = null;
    // After this point, none of the fragment's bound fields keep the old view hierarchy reachable,
    // even if the fragment itself stays alive.
    target.lin_qty = null;
  }
}
