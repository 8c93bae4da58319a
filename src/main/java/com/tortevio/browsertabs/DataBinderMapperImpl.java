/*
 * Data binding mapper with no layouts of its own. Every lookup returns null or 0, and
 * collectDependencies points the framework at the base adapters mapper only.
 */
package com.tortevio.browsertabs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  // Layouts whose root view must carry a binding tag; this module has none.
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // There is a single dependency, so the list is sized 1.
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // An empty SparseIntArray returns 0 for any key, for example layoutId 7, so the tag check is
    // skipped and no binding is made.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if ((localizedLayoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Guards the views[0] read below; null or empty input returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if ((localizedLayoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No tag maps to a layout in this module, so every tag yields 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR ids are known in this module, so every id converts to null.
    return null;
  }
}
