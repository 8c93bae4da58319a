/*
 * Maps eight store-mode wishlist layouts to their data binding classes. A static table turns a
 * layout resource id into a local case number from 1 to 8. getDataBinder then requires the root
 * view's tag to equal that layout's expected tag string and constructs the matching binding,
 * throwing on a missing or different tag. Layouts not in the table yield null here.
 * collectDependencies names four other mappers, including the memo.add one, which cover further
 * layouts.
 */
package com.tortevio.android.memo;

import app.res.LayoutIds;

import app.binding.ActivityStoreModeWishlistBinding;
import app.binding.ActivityStoreModeWishlistDetailBinding;
import app.binding.CheckLabelBinding;
import app.binding.DualButtonBinding;
import app.binding.FabPairBinding;
import app.binding.FragmentStoreModeWishlistBinding;
import app.binding.LabelBinding;
import app.binding.ShimmerListBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 8 matches the eight entries put below. An id put twice would keep only the later case
   * number.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // Each layout gets a distinct number from 1. 0 is what SparseIntArray.get returns for a
    // missing key, so it must never serve as a case.
    layoutIds.put(LayoutIds.layoutActivityStoreModeWishlist, 1);
    layoutIds.put(LayoutIds.layoutActivityStoreModeWishlistDetail, 2);
    layoutIds.put(LayoutIds.layoutFragmentStoreModeWishlist, 3);
    layoutIds.put(LayoutIds.layoutFragmentStoreModeWishlistDetail, 4);
    layoutIds.put(LayoutIds.layoutListItemStoreModeWishlist, 5);
    layoutIds.put(LayoutIds.layoutListItemStoreModeWishlistDetail, 6);
    layoutIds.put(LayoutIds.layoutListItemStoreModeWishlistDetailShoppingDoneHeader, 7);
    layoutIds.put(LayoutIds.layoutListItemStoreModeWishlistDetailShoppingDoneItem, 8);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call, so a caller changing it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.android.memo.add.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.layoutFragmentStoreModeWishlist gives 3, and a root tagged
    // "layout/fragment_store_mode_wishlist_0" gets a FragmentStoreModeWishlistBinding. An unlisted
    // id gives 0 and goes straight to return null.
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout from the table whose root has no tag cannot be matched, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_store_mode_wishlist_0".equals(tag)) {
            return new ActivityStoreModeWishlistBinding(component, view);
          }
          // Reached only when the tag is non-null and differs; the message names the layout and
          // the tag received.
          throw new IllegalArgumentException("The tag for activity_store_mode_wishlist is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_store_mode_wishlist_detail_0".equals(tag)) {
            return new ActivityStoreModeWishlistDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_mode_wishlist_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_store_mode_wishlist_0".equals(tag)) {
            return new FragmentStoreModeWishlistBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_mode_wishlist is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_store_mode_wishlist_detail_0".equals(tag)) {
            return new ShimmerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_mode_wishlist_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/list_item_store_mode_wishlist_0".equals(tag)) {
            return new FabPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/list_item_store_mode_wishlist_detail_0".equals(tag)) {
            return new DualButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/list_item_store_mode_wishlist_detail_shopping_done_header_0".equals(tag)) {
            return new LabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail_shopping_done_header is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/list_item_store_mode_wishlist_detail_shopping_done_item_0".equals(tag)) {
            return new CheckLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail_shopping_done_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every number from 1 to 8 has a case
    // that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, even a known layout; only a known layout whose first view
    // lacks a tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * getLayoutId ignores the tag and always returns 0, and convertBrIdToString always returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
