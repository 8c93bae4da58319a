/*
 * Maps this module's three data-binding layouts to their binding classes. A static SparseIntArray
 * turns each LayoutIds value into a local index from 1 to 3. getDataBinder looks the layout up,
 * requires the root view's tag to equal the expected layout tag, and builds the matching binding.
 * Layouts not in the table return null, and collectDependencies lists the other modules' mappers,
 * which handle their own layouts.
 */
package com.tortevio.product;

import bindings.ItemLinkTechnicalProductBindingImpl;
import bindings.LayoutIndexReparabilityAndEnergyClassBindingImpl;
import bindings.ListItemProductCategoryNameBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.plp.ids.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookups
   * treat as unknown.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutIds.firstLayoutId, 1);

    layoutIds.put(LayoutIds.secondLayoutId, 2);

    layoutIds.put(LayoutIds.thirdLayoutId, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.product.variant.DataBinderMapperImpl());
    result.add(new com.tortevio.sort.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, an id not in the table yields 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagless view of a known layout is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string, including the _0 suffix; any other tag throws
          // IllegalArgumentException naming the layout.
          if("layout/item_link_technical_product_0".equals(tag)) {
            return new ItemLinkTechnicalProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_link_technical_product is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/layout_index_reparability_and_energy_class_0".equals(tag)) {
            return new LayoutIndexReparabilityAndEnergyClassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_index_reparability_and_energy_class is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/list_item_product_category_name_0".equals(tag)) {
            return new ListItemProductCategoryNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_category_name is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The multi-view form only checks that the first view has a tag; for every layout it then
    // returns null.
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
    // Reports 0 for every tag, so lookups by tag find no layout here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
