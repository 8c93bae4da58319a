/*
 * Maps the six category layouts to their binding classes in both directions. A layout resource id
 * goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number, the number selects a case, and the
 * case builds a binding only if the root view's tag is the expected string. getLayoutId reverses
 * this, turning that tag string into the resource id through the lazily built InnerLayoutIdLookup
 * table.
 */
package com.tortevio.categories;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.categories.databinding.FragmentCategoriesBinding;
import com.tortevio.categories.databinding.FragmentCategoriesCoordinatorBinding;
import com.tortevio.categories.databinding.FragmentSubCategoriesBinding;
import com.tortevio.categories.databinding.ItemCategoryBinding;
import com.tortevio.categories.databinding.ItemCategoryListBinding;
import com.tortevio.categories.databinding.ItemSubCategoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The six constants take the values 1 to 6. Zero is left unused because the lookup returns 0 for
   * any id it does not hold.
   */
  private static final int LAYOUT_FRAGMENTCATEGORIES = 1;

  private static final int LAYOUT_FRAGMENTCATEGORIESCOORDINATOR = 2;

  private static final int LAYOUT_FRAGMENTSUBCATEGORIES = 3;

  private static final int LAYOUT_ITEMCATEGORY = 4;

  private static final int LAYOUT_ITEMCATEGORYLIST = 5;

  private static final int LAYOUT_ITEMSUBCATEGORY = 6;

  /**
   * Capacity 6, one entry for each constant above. Keys are resource ids and values are the local
   * numbers.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.fragment_categories_coordinator, LAYOUT_FRAGMENTCATEGORIESCOORDINATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.fragment_sub_categories, LAYOUT_FRAGMENTSUBCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.categories.R.layout.item_sub_category, LAYOUT_ITEMSUBCATEGORY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: the resource id of item_category gives 4 and reaches the LAYOUT_ITEMCATEGORY case.
    // A resource id from another module gives 0 and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag stops here with a RuntimeException, before any per-layout check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCATEGORIES: {
          // A fragment_categories view tagged "layout/item_category_0" passes the null check but
          // fails here. It throws an IllegalArgumentException that names fragment_categories and
          // quotes the received tag.
          if("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORIESCOORDINATOR: {
          if("layout/fragment_categories_coordinator_0".equals(tag)) {
            return new FragmentCategoriesCoordinatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories_coordinator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCATEGORIES: {
          if("layout/fragment_sub_categories_0".equals(tag)) {
            return new FragmentSubCategoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYLIST: {
          if("layout/item_category_list_0".equals(tag)) {
            return new ItemCategoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBCATEGORY: {
          if("layout/item_sub_category_0".equals(tag)) {
            return new ItemSubCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_category is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, since the switch has a case for each of
    // the six values the table can return.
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
    // Returns 0 for a tag with no entry. "layout/item_sub_category_0" returns
    // R.layout.item_sub_category.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call. It holds the base adapters, browsertabs and ui mappers, in
    // that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Read only by getLayoutId. Holding it in a nested class defers building the map until that
     * first read.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_categories_0", com.tortevio.categories.R.layout.fragment_categories);
      sKeys.put("layout/fragment_categories_coordinator_0", com.tortevio.categories.R.layout.fragment_categories_coordinator);
      sKeys.put("layout/fragment_sub_categories_0", com.tortevio.categories.R.layout.fragment_sub_categories);
      sKeys.put("layout/item_category_0", com.tortevio.categories.R.layout.item_category);
      sKeys.put("layout/item_category_list_0", com.tortevio.categories.R.layout.item_category_list);
      sKeys.put("layout/item_sub_category_0", com.tortevio.categories.R.layout.item_sub_category);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id.
    return null;
  }
}
