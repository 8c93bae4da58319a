/*
 * Maps a layout id and its root view to a binding object for this package, and lists the mappers
 * of the modules it depends on. Nothing is ever put into layoutIds here, so each lookup returns
 * SparseIntArray's default of 0. Both getDataBinder overloads therefore return null before the tag
 * is read, and getLayoutId and convertBrIdToString return fixed empty results.
 */
package com.tortevio.defiwaaoh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies()  {
    // A new list is built on each call, and the mappers appear in the order of the add calls
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.design.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // check if layoutId is a valid value
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // get the view tag
    Object tagObj = view.getTag();
    if (null == tagObj) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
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
    // Every tag maps to 0, the same value an unknown layout gets from layoutIds.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-id names are kept here, so every id maps to null.
    return null;
  }
}
