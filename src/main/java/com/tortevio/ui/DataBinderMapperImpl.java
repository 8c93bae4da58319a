package com.tortevio.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding5.ButtonsBindingImpl;
import app.ui.binding5.SingleViewBindingImpl;
import app.ui.binding5.TextClickBindingImpl;
import app.ui.binding5.LinearLayoutBindingImpl;

/**
 * Maps this module's four load-state layouts to their binding classes. Any other layout id gets
 * null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTERRORTEMPLATE = 1;

  private static final int LAYOUT_LAYOUTITEMEMPTY = 2;

  private static final int LAYOUT_LAYOUTITEMRETRY = 3;

  private static final int LAYOUT_LAYOUTLOADING = 4;

  /**
   * Keys are layout resource ids and values are the local codes 1 to 4. The capacity of 4 matches
   * the entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(layouts.LoadStateLayouts.layoutErrorTemplate, LAYOUT_LAYOUTERRORTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layouts.LoadStateLayouts.layoutItemEmpty, LAYOUT_LAYOUTITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layouts.LoadStateLayouts.layoutItemRetry, LAYOUT_LAYOUTITEMRETRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(layouts.LoadStateLayouts.layoutLoading, LAYOUT_LAYOUTLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray returns 0 for an unknown id. That is why the local codes start at 1 and the
    // test is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from. A known id with a different
      // tag throws instead of binding the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTERRORTEMPLATE: {
          if ("layout/layout_error_template_0".equals(tag)) {
            return new ButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_error_template is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMEMPTY: {
          if ("layout/layout_item_empty_0".equals(tag)) {
            return new SingleViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMRETRY: {
          if ("layout/layout_item_retry_0".equals(tag)) {
            return new TextClickBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_retry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LinearLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout here is bound from several root views. A known id with a tagged first view still
    // returns null; only an untagged first view throws.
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
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    return result;
  }
}
