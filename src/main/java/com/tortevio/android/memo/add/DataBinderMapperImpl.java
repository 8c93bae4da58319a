/*
 * Maps three dialog layouts to their data binding implementation classes. A static table turns
 * layout resource ids from MemoAddBindingIds into case numbers from 1 to 3. getDataBinder checks
 * the root view's tag against the expected string before building the binding. collectDependencies
 * lists three further mappers for other layouts.
 */
package com.tortevio.android.memo.add;

import memoadd.MemoAddBindingIds;

import app.ui.binding2.ButtonInputBindingImpl;
import app.ui.binding2.MainScreenBindingImpl;
import app.ui.binding2.MemoItemBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are case numbers; missing keys read as 0, which no
   * case uses.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(MemoAddBindingIds.layoutButtonInput, 1);
    layoutIds.put(MemoAddBindingIds.layoutMainScreen, 2);
    layoutIds.put(MemoAddBindingIds.layoutMemoItem, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: MemoAddBindingIds.layoutMemoItem gives 3, and a root tagged
    // "layout/dialog_store_mode_wishlist_item_0" yields a MemoItemBindingImpl; any other tag
    // throws IllegalArgumentException.
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Known layouts must carry a tag; unknown ids skip this check and return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_add_a_list_to_memo_bottom_sheet_0".equals(tag)) {
            return new ButtonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_a_list_to_memo_bottom_sheet is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_store_mode_wishlist_0".equals(tag)) {
            return new MainScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_mode_wishlist is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_store_mode_wishlist_item_0".equals(tag)) {
            return new MemoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_store_mode_wishlist_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for all inputs; it throws only for a known layout whose first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = DataBinderMapperImpl.layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Ignores the tag and always returns 0; convertBrIdToString below always returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
