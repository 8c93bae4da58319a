/*
 * Maps layout ids to data-binding classes for one layout and lists the other mappers to consult.
 * getDataBinder turns the layout id into a local code through a lookup table, and only the error
 * template has an entry. Its view must carry the tag "layout/layout_error_template_0" to get a
 * ButtonsBindingImpl. collectDependencies names the base adapters mapper and the browsertabs
 * mapper.
 */
package com.tortevio.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding5.ButtonsBindingImpl;

/**
 * Maps this module's load-state error template to its binding class (the empty, retry and loading
 * layouts have no resource). Any other layout id gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTERRORTEMPLATE = 1;

  private static final int LAYOUT_LAYOUTITEMEMPTY = 2;

  private static final int LAYOUT_LAYOUTITEMRETRY = 3;

  private static final int LAYOUT_LAYOUTLOADING = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(loadstate.LoadStateLayouts.layoutErrorTemplate, LAYOUT_LAYOUTERRORTEMPLATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the local codes start at 1, so 0 means
    // the layout is not handled here and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTERRORTEMPLATE: {
          // A missing tag throws a RuntimeException and a wrong tag throws an
          // IllegalArgumentException; null is returned only for layout ids without an entry.
          if ("layout/layout_error_template_0".equals(tag)) {
            return new ButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_template is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form returns null for a null or empty array; for a mapped layout it only checks
    // that the first view has a tag, then returns null as well.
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
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    return result;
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
