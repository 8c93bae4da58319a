package com.tortevio.scan2go;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ActionButtonsBindingImpl;
import app.databinding2.CartItemBindingImpl;
import app.databinding2.EndPaymentBindingImpl;
import scan2gobinding.ListItemOnboardingBindingImpl;
import app.databinding2.PaymentWebBindingImpl;
import app.databinding2.ScanLayoutBinding;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.ToolbarScreenBinding;

/**
 * Binds the eight layouts in its table and lists seven mappers from other modules for any other
 * layout id.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Case numbers 1 to 8 must stay in step with the switch in getDataBinder. An id added here
   * without a matching case falls through and returns null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    layoutIds.put(AppLayouts.activityS2g, 1);
    layoutIds.put(AppLayouts.fragmentCartS2g, 2);
    layoutIds.put(AppLayouts.fragmentCguWebviewS2g, 3);
    layoutIds.put(AppLayouts.fragmentEndPaymentS2g, 4);
    layoutIds.put(AppLayouts.fragmentOnboardingS2g, 5);
    layoutIds.put(AppLayouts.fragmentRecapPaymentS2g, 6);
    layoutIds.put(AppLayouts.itemProductS2g, 7);
    layoutIds.put(AppLayouts.listItemOnboarding, 8);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of mappers added below.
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
      // A null tag is rejected before any case is tried, so every case can assume a tag is
      // present.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Tags have the form "layout/<layout name>_0". A mismatch throws with the received tag
          // rather than returning null.
          if ("layout/activity_s2g_0".equals(tag)) {
            return new ToolbarScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_s2g is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_cart_s2g_0".equals(tag)) {
            return new ScanLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart_s2g is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_cgu_webview_s2g_0".equals(tag)) {
            return new PaymentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cgu_webview_s2g is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_end_payment_s2g_0".equals(tag)) {
            return new EndPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_payment_s2g is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_onboarding_s2g_0".equals(tag)) {
            return new TabPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_s2g is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_recap_payment_s2g_0".equals(tag)) {
            return new ActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recap_payment_s2g is invalid. Received: " + tag);
        }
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
    // Only ids absent from layoutIds return null. A listed id either returns a binding or throws.
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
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
