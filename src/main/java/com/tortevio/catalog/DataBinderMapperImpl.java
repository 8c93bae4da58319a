/*
 * Maps layout resource ids to data-binding classes for this module. getDataBinder looks the layout
 * id up in a static table, checks the root view's tag and builds the matching binding. A layout
 * missing from the table yields null. collectDependencies lists three further mappers to be
 * consulted alongside this one: one from the data-binding base adapters and two from other app
 * modules.
 */
package com.tortevio.catalog;

import android.util.SparseIntArray;
import android.view.View;

import app.catalog.binding.CatalogBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  private static final int LAYOUT_ACTIVITYCATALOGPHOTO = 1;

  private static final int LAYOUT_FRAGMENTCATALOGLIST = 2;

  private static final int LAYOUT_FRAGMENTCATALOGPRODUCTDETAIL = 3;

  private static final int LAYOUT_ITEMPRODUCTDETAILHEADING = 4;

  /**
   * Keyed by layout resource id, with the local constants above as values. Only the photo activity
   * and collapsible item layouts are put in, so lookups return no other constant.
   */
  private static final SparseIntArray layoutIdByViewId
          = new SparseIntArray(4);

  static {
    layoutIdByViewId.put(R.layout.activity_catalog_photo, LAYOUT_ACTIVITYCATALOGPHOTO);
    layoutIdByViewId.put(R.layout.collapsible_item, LAYOUT_ITEMPRODUCTDETAILHEADING);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, and every local constant is positive. The check
    // below therefore sends unregistered layouts straight to return null.
    int localizedLayoutId = layoutIdByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
        Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Tags must match exactly. For example, a collapsible_item view tagged
        // "layout/collapsible_item_0" gets a CollapsibleItemBindingImpl, while any other non-null
        // tag throws IllegalArgumentException.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYCATALOGPHOTO: {
              if("layout/activity_catalog_photo_0".equals(tag)) {
                return new CatalogBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_catalog_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMPRODUCTDETAILHEADING: {
              if("layout/collapsible_item_0".equals(tag)) {
                return new app.catalog.binding.CollapsibleItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for collapsible_item is invalid. Received: " + tag);
            }
        }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This array form only requires that the first view has a tag. It returns null on every path,
    // registered layouts included.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIdByViewId.get(layoutId);
    if(localizedLayoutId > 0) {
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so this mapper never resolves a tag string to a layout id.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id; this mapper names no binding ids.
    return null;
  }
}
