/*
 * Turns a layout id and its root view into a binding object for two card layouts, and lists the
 * mappers of the modules it depends on. getDataBinder looks the id up in layoutIds, requires a
 * root tag, and picks a binding class by case number. The tag must equal that layout's exact tag
 * string, or an IllegalArgumentException is thrown. Unmapped ids return null. The array overload
 * never builds a binding, and getLayoutId and convertBrIdToString return fixed empty results.
 */
package com.tortevio.loyalty;

import app.ui.binding3.ActivityRootBindingImpl;
import app.ui.binding3.ScreenRootBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is free
   * to mean not mapped.
   */
  private static final int LAYOUT_ACTIVITYDETAILLOYALTYCARD = 1;

  private static final int LAYOUT_ACTIVITYLOYALTYCREATECARD = 2;

  /**
   * Presized for the two entries that the static block adds.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    // Maps layout resource ids to the case numbers that getDataBinder switches on.
    layoutIds.put(R.layout.activity_detail_loyalty_card, LAYOUT_ACTIVITYDETAILLOYALTYCARD);
    layoutIds.put(com.tortevio.loyalty.R.layout.activity_loyalty_create_card, LAYOUT_ACTIVITYLOYALTYCREATECARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies()  {
    // A new list is built on each call, and its order follows the add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.barcodescanner.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_loyalty_create_card maps to 2 and selects the second case, while
    // any other id maps to 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected before the switch, with a
      // RuntimeException instead of an IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDETAILLOYALTYCARD: {
          // equals is called on the literal, so a tag that is not that exact String fails the
          // match and reaches the throw below.
          if("layout/activity_detail_loyalty_card_0".equals(tag)) {
            return new ActivityRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_loyalty_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOYALTYCREATECARD: {
          if("layout/activity_loyalty_create_card_0".equals(tag)) {
            return new ScreenRootBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_loyalty_create_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped ids, since each switch case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null first, so views[0] is read only when at least one view
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // check if layoutId is a valid value
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // get the view tag
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag maps to 0, the same value layoutIds gives an unmapped layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-id names are kept here, so the result is always null.
    return null;
  }
}
