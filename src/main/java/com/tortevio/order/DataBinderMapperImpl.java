/*
 * Maps this module's layout resource ids to the data binding classes that bind views inflated from
 * them. A static table turns a layout id into a local case number from 1 to 9. getDataBinder then
 * checks the root view's tag against the expected "layout/..._0" string before constructing the
 * binding. Layouts not in the table get null, which leaves them to other mappers such as those
 * returned by collectDependencies.
 */
package com.tortevio.order;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import app.order.databinding.AddressListBindingImpl;
import app.order.databinding.CouponDialogBindingImpl;
import app.order.databinding.DetailTextBindingImpl;
import app.order.databinding.ImageViewerBindingImpl;
import app.order.databinding.ItemOrderStateHistoryBinding;
import app.order.databinding.ListItemOrderPackageBinding;
import app.order.databinding.OrderAgainBindingImpl;
import app.order.databinding.PickerDialogBindingImpl;
import app.order.databinding.TimelineItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids are sparse resource values, so this array maps them to small case numbers; an id
   * that is not present reads back as 0, a value no entry uses.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(LayoutIds.dialogCancelOrderDetail, 1);
    layoutIds.put(LayoutIds.dialogOrderFilter, 2);
    layoutIds.put(LayoutIds.dialogOrderStoreFilter, 3);
    layoutIds.put(LayoutIds.fragmentOrderAgain, 4);
    layoutIds.put(LayoutIds.fragmentOrderStoreTicketDetail, 5);
    layoutIds.put(LayoutIds.itemOrderStateHistory, 6);
    layoutIds.put(LayoutIds.listItemOrderPackage, 7);
    layoutIds.put(LayoutIds.listItemOrderProductCategoryName, 8);
    layoutIds.put(LayoutIds.layoutTimelineItem, 9);
  }

  @Override
    public List<DataBinderMapper> collectDependencies() {
    // Each mapper added here covers the layouts of another module or library that this mapper does
    // not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.loyalty.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout missing from the table yields 0 and falls through to the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file the view was inflated from; a view without one cannot be
      // matched to a layout, so it is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the tag with the single expected string for its layout. On a
          // mismatch it throws IllegalArgumentException naming the received tag, so a view from
          // the wrong layout is never bound.
          if ("layout/dialog_cancel_order_detail_0".equals(tag)) {
            return new CouponDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_order_detail is invalid. Received: " + tag);
        }
        case  2: {
          // Example: a view inflated from dialog_order_filter looks up case 2 and must carry the
          // tag "layout/dialog_order_filter_0" to get an AddressListBindingImpl.
          if ("layout/dialog_order_filter_0".equals(tag)) {
            return new AddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_filter is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_order_store_filter_0".equals(tag)) {
            return new PickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_store_filter is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_order_again_0".equals(tag)) {
            return new OrderAgainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_again is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_order_store_ticket_detail_0".equals(tag)) {
            return new ImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_store_ticket_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_order_state_history_0".equals(tag)) {
            return new ItemOrderStateHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_state_history is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/list_item_order_package_0".equals(tag)) {
            return new ListItemOrderPackageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_package is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/list_item_order_product_category_name_0".equals(tag)) {
            return new DetailTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_product_category_name is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/layout_timeline_item_0".equals(tag)) {
            return new TimelineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_timeline_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws for a known layout; every path
      // then returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // This always returns 0, so this mapper resolves no tag string to a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This always returns null, so no binding resource ids are turned into names here.
    return null;
  }
}
