/*
 * Maps the two defi_beltalix layouts, an activity and a fragment, to their binding classes, and
 * maps their tag strings back to resource ids. getDataBinder goes from resource id to local number
 * to switch case, then checks the view's tag before building the binding. getLayoutId uses the
 * separate tag table in InnerLayoutIdLookup.
 */
package com.tortevio.defi_beltalix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.defi_beltalix.databinding.ActivityDefiBeltalixBinding;
import com.tortevio.defi_beltalix.databinding.FragmentDefiBeltalixBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers 1 and 2. Both must stay above 0, which the lookup returns for an unknown id.
   */
  private static final int LAYOUT_ACTIVITYDEFIWAAOH = 1;

  private static final int LAYOUT_FRAGMENTDEFIWAAOH = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.defi_beltalix.R.layout.activity_defi_beltalix, LAYOUT_ACTIVITYDEFIWAAOH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.defi_beltalix.R.layout.fragment_defi_beltalix, LAYOUT_FRAGMENTDEFIWAAOH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The activity layout's id gives 1 and the fragment's gives 2. Any other id gives 0, and the
    // method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEFIWAAOH: {
          // The tag must match exactly. A fragment_defi_beltalix tag on an activity_defi_beltalix
          // view throws IllegalArgumentException.
          if("layout/activity_defi_beltalix_0".equals(tag)) {
            return new ActivityDefiBeltalixBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_defi_beltalix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFIWAAOH: {
          if("layout/fragment_defi_beltalix_0".equals(tag)) {
            return new FragmentDefiBeltalixBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defi_beltalix is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
  public int getLayoutId(String tag) {
    // Unboxes the stored id, or returns 0 when the tag has no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Unlike the other lists, this one also includes the account module's mapper. It holds four
    // mappers in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.account.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Two entries, keyed by the same tag strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_defi_beltalix_0", com.tortevio.defi_beltalix.R.layout.activity_defi_beltalix);
      sKeys.put("layout/fragment_defi_beltalix_0", com.tortevio.defi_beltalix.R.layout.fragment_defi_beltalix);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id.
    return null;
  }
}
