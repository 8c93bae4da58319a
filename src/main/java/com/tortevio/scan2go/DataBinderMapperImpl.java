/*
 * Binds two layout ids for this module and lists six mappers from other modules as dependencies.
 * Each layout id is looked up in layoutIds to get a case number, 7 or 8. The root view's tag must
 * then equal that case's expected tag before the matching binding class is built. Unknown ids give
 * null; a known id with no tag throws RuntimeException, and one with the wrong tag throws
 * IllegalArgumentException.
 */
package com.tortevio.scan2go;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.CartItemBindingImpl;
import scan2gobinding.ListItemOnboardingBindingImpl;

/**
 * Binds the layouts in its table (the cart row and the onboarding image; the live screens' bindings
 * inflate their own layouts) and lists the mappers from other modules for any other layout id.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Capacity 8 is only an initial size; the table holds two entries, keyed by AppLayouts ids, with
   * values 7 and 8.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(AppLayouts.barrierLayout, 7);
    layoutIds.put(AppLayouts.imageLayout, 8);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Initial capacity 7 exceeds the six mappers added, so the list holds them without growing.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.barcodescanner.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.product.foundation.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, a layoutId equal to AppLayouts.imageLayout reads 8 from the table and reaches
      // the second case, which needs the tag layout/list_item_onboarding_0.
      switch(localizedLayoutId) {
        case  7: {
          if ("layout/item_product_s2g_0".equals(tag)) {
            return new CartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_s2g is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/list_item_onboarding_0".equals(tag)) {
            return new ListItemOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_onboarding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is checked, and this overload returns null for mapped ids as well.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag is resolved to a layout id; the result is 0 for every input.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
