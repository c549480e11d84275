/*
 * Lets Android data binding turn three layouts into their binding classes. getDataBinder maps a
 * layout resource id to a local constant through layoutIds, checks the root view's tag and builds
 * the matching binding. getLayoutId goes the other way, from tag to layout resource id.
 * collectDependencies adds the library's base adapters mapper so that its layouts are resolved
 * too.
 */
package com.quarizo.onestopkitchen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.OrderGroupReceiptPageBinding;
import unnamed.OrderPaymentBinding;
import unnamed.PickupPointAdapterBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not ours".
   */
  private static final int LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY = 1;

  private static final int LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE = 2;

  private static final int LAYOUT_LAYOUTPICKUPPOINTADAPTER = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.fragment_payment_done_successfully, LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY);
    layoutIds.put(R.layout.layout_order_group_receipt_page, LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE);
    layoutIds.put(R.layout.layout_pickup_point_adapter, LAYOUT_LAYOUTPICKUPPOINTADAPTER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0 here and leads to the null return, so other mappers can handle
    // it.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag written into the layout's root view confirms which layout variant the view came
      // from before a binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPAYMENTDONESUCCESSFULLY: {
          // fragment_payment_done_successfully is bound by OrderPaymentBinding.
          if("layout/fragment_payment_done_successfully_0".equals(tag)) {
            return new OrderPaymentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_done_successfully is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERGROUPRECEIPTPAGE: {
          if("layout/layout_order_group_receipt_page_0".equals(tag)) {
            return new OrderGroupReceiptPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_group_receipt_page is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKUPPOINTADAPTER: {
          if("layout/layout_pickup_point_adapter_0".equals(tag)) {
            return new PickupPointAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pickup_point_adapter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For the three known layouts this only checks that the first view has a tag and then still
    // returns null, so no binding is built from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_payment_done_successfully_0":
        return R.layout.fragment_payment_done_successfully;
      case "layout/layout_order_group_receipt_page_0":
        return R.layout.layout_order_group_receipt_page;
      case "layout/layout_pickup_point_adapter_0":
        return R.layout.layout_pickup_point_adapter;
      default:
        return 0;
    }
  }

  /**
   * Only the ids that OrderPaymentBinding.setVariable names are known: 2 is the model and 6 the
   * spannable. 0 is the id of every property.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any other id gives null.
    switch (localId) {
      case 0:
        return "_all";
      case 2:
        return "model";
      case 6:
        return "spannable";
      default:
        return null;
    }
  }
}
