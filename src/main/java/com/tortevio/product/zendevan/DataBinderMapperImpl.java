/*
 * Maps the single layout id ZendevanIds.resId to RatingDialogFragmentBindingImpl and names three
 * modules' mappers as dependencies. getDataBinder turns the layout id into a local case through
 * layoutIds and requires the view to carry a tag. It builds the binding only when the tag equals
 * the expected layout tag string; a wrong tag throws IllegalArgumentException. Unknown ids and the
 * multi-view overload return null unless they throw on a missing tag.
 */
package com.tortevio.product.zendevan;

import app.zendevan.ZendevanIds;

import rating.databinding.RatingDialogFragmentBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // Case number 1 is what the switch below selects on; 0 stays reserved for an id that is not
    // found.
    layoutIds.put(ZendevanIds.resId, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped id with an untagged view throws, whereas an unmapped id never reads the tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/layout_add_product_zendevan_bottom_sheet_dialog_0".equals(tag)) {
            return new RatingDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_product_zendevan_bottom_sheet_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
