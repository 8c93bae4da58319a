/*
 * Maps the voucher fragment and voucher detail layouts to their binding classes and lists the
 * mappers of other modules to consult. getDataBinder turns a layout resource id into a local code
 * through the lookup table. It then checks the view's tag against the tag expected for that layout
 * before creating FragmentVoucherBindingImpl or FragmentVoucherDetailBindingImpl.
 */
package com.tortevio.voucher;

import com.tortevio.voucher.databinding.FragmentVoucherBindingImpl;
import com.tortevio.voucher.databinding.FragmentVoucherDetailBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the two voucher screen layouts to their binding classes (the voucher rows use view
 * binding). Any other layout id gets null here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because the lookup's missing-key value, 0, has to mean that the layout
   * is not handled here.
   */
  private static final int LAYOUT_FRAGMENTVOUCHER = 1;

  private static final int LAYOUT_FRAGMENTVOUCHERDETAIL = 2;

  private static final int LAYOUT_LISTITEMHEADERVOUCHER = 3;

  private static final int LAYOUT_LISTITEMVOUCHER = 4;

  /**
   * Keys are layout resource ids and values are the local codes; codes 3 and 4, the list items,
   * have no entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.R.layout.fragment_voucher, LAYOUT_FRAGMENTVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.R.layout.fragment_voucher_detail, LAYOUT_FRAGMENTVOUCHERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: the fragment_voucher resource id maps to 1, while a list item layout has no entry,
    // gets 0, and the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag throws a RuntimeException before the switch, for either layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVOUCHER: {
          // The tag must match exactly: a view tagged for the detail layout but passed with the
          // fragment_voucher id throws IllegalArgumentException instead of returning the other
          // binding.
          if ("layout/fragment_voucher_0".equals(tag)) {
            return new FragmentVoucherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOUCHERDETAIL: {
          if ("layout/fragment_voucher_detail_0".equals(tag)) {
            return new FragmentVoucherDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null; for a mapped layout only the first view's tag is checked,
    // and the method returns null unless that tag is missing, in which case it throws.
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
    // Capacity 3 matches the mappers added, which include the com.tortevio.ui mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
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
