/*
 * Maps four layout resource IDs of this module to their data-binding classes, and lists the
 * mappers of other modules to consult as well. A static SparseIntArray turns each layout ID into a
 * small local case number. getDataBinder then checks the root view's tag against the expected
 * layout tag and builds the matching binding. Layouts it does not know return null.
 */
package com.tortevio.online;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;

import app.binding2.TitleTextBinding;
import app.binding2.WishlistItemBinding;
import app.binding2.ShimmerListBinding;
import app.binding2.WishlistHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWISHLIST = 1;

  private static final int LAYOUT_LISTITEMMYFAVORITEPRODUCTCATEGORYNAME = 2;

  private static final int LAYOUT_LISTITEMWISHLIST = 3;

  private static final int LAYOUT_LISTITEMWISHLISTHEADER = 4;

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_wishlist, LAYOUT_FRAGMENTWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_item_my_favorite_product_category_name, LAYOUT_LISTITEMMYFAVORITEPRODUCTCATEGORYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_item_wishlist, LAYOUT_LISTITEMWISHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_item_wishlist_header, LAYOUT_LISTITEMWISHLISTHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The product mapper (com.tortevio.product) is not in the build: it does not compile.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The list holds seven mappers in this fixed order; the capacity of 8 only sizes the backing
    // array.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.defiwaaoh.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.loyalty.DataBinderMapperImpl());
    result.add(new com.tortevio.product.variant.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId equal to LayoutIds.list_item_wishlist gives 3, while any ID not put in
    // the static block gives 0, and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own exact tag string, with the _0 suffix; a known layout with
      // any other tag throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWISHLIST: {
          if ("layout/fragment_wishlist_0".equals(tag)) {
            return new ShimmerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMYFAVORITEPRODUCTCATEGORYNAME: {
          if ("layout/list_item_my_favorite_product_category_name_0".equals(tag)) {
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_my_favorite_product_category_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWISHLIST: {
          if ("layout/list_item_wishlist_0".equals(tag)) {
            return new WishlistItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wishlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWISHLISTHEADER: {
          if ("layout/list_item_wishlist_header_0".equals(tag)) {
            return new WishlistHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wishlist_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
