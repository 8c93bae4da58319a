/*
 * Turns an inflated view from one of this module's seven layouts into its binding object, and
 * turns a layout tag string back into a layout resource id. getDataBinder translates the resource
 * id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, and that number picks a switch
 * case. The case then checks the root view's tag against one exact string before building the
 * binding. getLayoutId goes the other way through InnerLayoutIdLookup.sKeys. Both tables are
 * filled once during static initialization and are only read after that.
 */
package com.tortevio.account;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.account.databinding.FragmentUserBinding;
import com.tortevio.account.databinding.ItemCreateNewCardBinding;
import com.tortevio.account.databinding.ItemOneyVisaCardBinding;
import com.tortevio.account.databinding.ItemOneyVisaPremierCardBinding;
import com.tortevio.account.databinding.ItemOneyBeltalixCardBinding;
import com.tortevio.account.databinding.ItemBeltalixCardBinding;
import com.tortevio.account.databinding.ListItemUserBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers run from 1 to 7 and must stay nonzero and distinct. SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTUSER = 1;

  private static final int LAYOUT_ITEMCREATENEWCARD = 2;

  private static final int LAYOUT_ITEMONEYVISACARD = 3;

  private static final int LAYOUT_ITEMONEYVISAPREMIERCARD = 4;

  private static final int LAYOUT_ITEMONEYWAAOHCARD = 5;

  private static final int LAYOUT_ITEMWAAOHCARD = 6;

  private static final int LAYOUT_LISTITEMUSER = 7;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. A layout added here also
   * needs a switch case in getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.item_create_new_card, LAYOUT_ITEMCREATENEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.item_oney_visa_card, LAYOUT_ITEMONEYVISACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.item_oney_visa_premier_card, LAYOUT_ITEMONEYVISAPREMIERCARD);
    // LAYOUT_ITEMONEYWAAOHCARD is paired with item_oney_beltalix_card here. Case 5 below checks
    // the item_oney_beltalix_card tag, so the two ends agree even though the names differ.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.item_oney_beltalix_card, LAYOUT_ITEMONEYWAAOHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.item_beltalix_card, LAYOUT_ITEMWAAOHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.account.R.layout.list_item_user, LAYOUT_LISTITEMUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, fragment_user's id gives 1 and reaches the first case. An id that was never put
    // into the table gives 0, so the method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // This test runs before the switch. A known layout whose root view has no tag therefore
      // fails with a RuntimeException, not with the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTUSER: {
          // equals is called on the literal, so a tag that is a different string, or not a String
          // at all, falls through to the exception.
          if("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATENEWCARD: {
          if("layout/item_create_new_card_0".equals(tag)) {
            return new ItemCreateNewCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_create_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYVISACARD: {
          if("layout/item_oney_visa_card_0".equals(tag)) {
            return new ItemOneyVisaCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oney_visa_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYVISAPREMIERCARD: {
          if("layout/item_oney_visa_premier_card_0".equals(tag)) {
            return new ItemOneyVisaPremierCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oney_visa_premier_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONEYWAAOHCARD: {
          if("layout/item_oney_beltalix_card_0".equals(tag)) {
            return new ItemOneyBeltalixCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_oney_beltalix_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAAOHCARD: {
          if("layout/item_beltalix_card_0".equals(tag)) {
            return new ItemBeltalixCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_beltalix_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSER: {
          if("layout/list_item_user_0".equals(tag)) {
            return new ListItemUserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user is invalid. Received: " + tag);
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
    // An unknown tag, including null, finds no entry and gives 0. For example,
    // "layout/fragment_user_0" gives R.layout.fragment_user.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of three mappers, with the androidx base adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * sKeys is built only when getLayoutId first reads it, because the JVM initializes a nested
   * class on its first use rather than together with the outer class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each key must equal the tag string checked in the matching getDataBinder case, or the two
      // directions would disagree about the same layout.
      sKeys.put("layout/fragment_user_0", com.tortevio.account.R.layout.fragment_user);
      sKeys.put("layout/item_create_new_card_0", com.tortevio.account.R.layout.item_create_new_card);
      sKeys.put("layout/item_oney_visa_card_0", com.tortevio.account.R.layout.item_oney_visa_card);
      sKeys.put("layout/item_oney_visa_premier_card_0", com.tortevio.account.R.layout.item_oney_visa_premier_card);
      sKeys.put("layout/item_oney_beltalix_card_0", com.tortevio.account.R.layout.item_oney_beltalix_card);
      sKeys.put("layout/item_beltalix_card_0", com.tortevio.account.R.layout.item_beltalix_card);
      sKeys.put("layout/list_item_user_0", com.tortevio.account.R.layout.list_item_user);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null whatever the id.
    return null;
  }
}
