/*
 * Maps the fifteen home-screen layouts, covering dialogs, a fragment and many list items, to their
 * binding classes. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a local number from 1 to 15.
 * getDataBinder switches on that number and builds a binding only when the root view's tag is the
 * exact expected string. InnerLayoutIdLookup holds the reverse table from tag string to resource
 * id, and only getLayoutId reads it. Adding a layout means updating the constants, both tables and
 * the switch together.
 */
package com.tortevio.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.home.databinding.DialogReserveSlotBinding;
import com.tortevio.home.databinding.FragmentHomeBinding;
import com.tortevio.home.databinding.InsertBannerItemBinding;
import com.tortevio.home.databinding.LayoutDailyScheduleBinding;
import com.tortevio.home.databinding.ListItemAccountShowCardBinding;
import com.tortevio.home.databinding.ListItemBannerBinding;
import com.tortevio.home.databinding.ListItemCgvBinding;
import com.tortevio.home.databinding.ListItemConsentBinding;
import com.tortevio.home.databinding.ListItemNoActiveContextsBinding;
import com.tortevio.home.databinding.ListItemNotConnectedStoreBinding;
import com.tortevio.home.databinding.ListItemOpeningsBinding;
import com.tortevio.home.databinding.ListItemOrderReadyToPickupBinding;
import com.tortevio.home.databinding.ListItemPromoProductPurchaseBinding;
import com.tortevio.home.databinding.ListItemSelectedStoreBinding;
import com.tortevio.home.databinding.ListItemStoreModeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Constants run from 1 to 15 with no gaps or repeats. 0 is reserved, because SparseIntArray.get
   * returns it when a resource id is absent.
   */
  private static final int LAYOUT_DIALOGRESERVESLOT = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_INSERTBANNERITEM = 3;

  private static final int LAYOUT_LAYOUTDAILYSCHEDULE = 4;

  private static final int LAYOUT_LISTITEMACCOUNTSHOWCARD = 5;

  private static final int LAYOUT_LISTITEMBANNER = 6;

  private static final int LAYOUT_LISTITEMCGV = 7;

  private static final int LAYOUT_LISTITEMCONSENT = 8;

  private static final int LAYOUT_LISTITEMNOACTIVECONTEXTS = 9;

  private static final int LAYOUT_LISTITEMNOTCONNECTEDSTORE = 10;

  private static final int LAYOUT_LISTITEMOPENINGS = 11;

  private static final int LAYOUT_LISTITEMORDERREADYTOPICKUP = 12;

  private static final int LAYOUT_LISTITEMPROMOPRODUCTPURCHASE = 13;

  private static final int LAYOUT_LISTITEMSELECTEDSTORE = 14;

  private static final int LAYOUT_LISTITEMSTOREMODE = 15;

  /**
   * Capacity 15 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // The order of these puts has no effect on lookups. What matters is that every constant
    // appears exactly once and that each resource id here has a matching case and sKeys entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.dialog_reserve_slot, LAYOUT_DIALOGRESERVESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.insert_banner_item, LAYOUT_INSERTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.layout_daily_schedule, LAYOUT_LAYOUTDAILYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_account_show_card, LAYOUT_LISTITEMACCOUNTSHOWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_banner, LAYOUT_LISTITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_cgv, LAYOUT_LISTITEMCGV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_consent, LAYOUT_LISTITEMCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_no_active_contexts, LAYOUT_LISTITEMNOACTIVECONTEXTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_not_connected_store, LAYOUT_LISTITEMNOTCONNECTEDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_openings, LAYOUT_LISTITEMOPENINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_order_ready_to_pickup, LAYOUT_LISTITEMORDERREADYTOPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_promo_product_purchase, LAYOUT_LISTITEMPROMOPRODUCTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_selected_store, LAYOUT_LISTITEMSELECTEDSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tortevio.home.R.layout.list_item_store_mode, LAYOUT_LISTITEMSTOREMODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: list_item_banner's resource id gives 6 and selects the LAYOUT_LISTITEMBANNER case.
    // An id this module never registered gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked once for all fifteen layouts, so a view with no tag fails here before the
      // layout-specific comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Each of the fifteen values the table can return has its own
      // case, and every case either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRESERVESLOT: {
          // The literal is the receiver of equals, so a non-String tag compares unequal and goes
          // to the exception instead of failing on a cast.
          if("layout/dialog_reserve_slot_0".equals(tag)) {
            return new DialogReserveSlotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reserve_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTBANNERITEM: {
          if("layout/insert_banner_item_0".equals(tag)) {
            return new InsertBannerItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for insert_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYSCHEDULE: {
          if("layout/layout_daily_schedule_0".equals(tag)) {
            return new LayoutDailyScheduleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACCOUNTSHOWCARD: {
          // A list_item_account_show_card view whose tag names another layout, say
          // "layout/list_item_banner_0", throws here even though that other layout is valid for
          // this module.
          if("layout/list_item_account_show_card_0".equals(tag)) {
            return new ListItemAccountShowCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_account_show_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBANNER: {
          if("layout/list_item_banner_0".equals(tag)) {
            return new ListItemBannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCGV: {
          if("layout/list_item_cgv_0".equals(tag)) {
            return new ListItemCgvBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_cgv is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCONSENT: {
          if("layout/list_item_consent_0".equals(tag)) {
            return new ListItemConsentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOACTIVECONTEXTS: {
          if("layout/list_item_no_active_contexts_0".equals(tag)) {
            return new ListItemNoActiveContextsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_no_active_contexts is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTCONNECTEDSTORE: {
          if("layout/list_item_not_connected_store_0".equals(tag)) {
            return new ListItemNotConnectedStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_not_connected_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMOPENINGS: {
          if("layout/list_item_openings_0".equals(tag)) {
            return new ListItemOpeningsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_openings is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORDERREADYTOPICKUP: {
          if("layout/list_item_order_ready_to_pickup_0".equals(tag)) {
            // Same pattern: the binding is built only for the exact tag string, and any other
            // value is quoted in the exception message.
            return new ListItemOrderReadyToPickupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_order_ready_to_pickup is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROMOPRODUCTPURCHASE: {
          if("layout/list_item_promo_product_purchase_0".equals(tag)) {
            return new ListItemPromoProductPurchaseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_promo_product_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTEDSTORE: {
          if("layout/list_item_selected_store_0".equals(tag)) {
            return new ListItemSelectedStoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selected_store is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTOREMODE: {
          if("layout/list_item_store_mode_0".equals(tag)) {
            // The last case, LAYOUT_LISTITEMSTOREMODE with value 15, is the highest number the
            // table holds.
            return new ListItemStoreModeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store_mode is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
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
    // The lookup does not use INTERNAL_LAYOUT_ID_LOOKUP. A tag missing from sKeys, or null, gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The loyalty, product and product.zendevan mappers are not in the build yet.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The returned list holds three mappers, with the base adapters mapper first and then
    // browsertabs and ui.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
    result.add(new com.tortevio.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Filled on the JVM's first use of this nested class, which happens in getLayoutId, not when
     * the outer mapper is loaded.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Keys must stay identical to the strings tested in the getDataBinder cases. A typo on
      // either side would make getLayoutId return an id whose binding then fails the tag check.
      sKeys.put("layout/dialog_reserve_slot_0", com.tortevio.home.R.layout.dialog_reserve_slot);
      sKeys.put("layout/fragment_home_0", com.tortevio.home.R.layout.fragment_home);
      sKeys.put("layout/insert_banner_item_0", com.tortevio.home.R.layout.insert_banner_item);
      sKeys.put("layout/layout_daily_schedule_0", com.tortevio.home.R.layout.layout_daily_schedule);
      sKeys.put("layout/list_item_account_show_card_0", com.tortevio.home.R.layout.list_item_account_show_card);
      sKeys.put("layout/list_item_banner_0", com.tortevio.home.R.layout.list_item_banner);
      sKeys.put("layout/list_item_cgv_0", com.tortevio.home.R.layout.list_item_cgv);
      sKeys.put("layout/list_item_consent_0", com.tortevio.home.R.layout.list_item_consent);
      sKeys.put("layout/list_item_no_active_contexts_0", com.tortevio.home.R.layout.list_item_no_active_contexts);
      sKeys.put("layout/list_item_not_connected_store_0", com.tortevio.home.R.layout.list_item_not_connected_store);
      sKeys.put("layout/list_item_openings_0", com.tortevio.home.R.layout.list_item_openings);
      sKeys.put("layout/list_item_order_ready_to_pickup_0", com.tortevio.home.R.layout.list_item_order_ready_to_pickup);
      sKeys.put("layout/list_item_promo_product_purchase_0", com.tortevio.home.R.layout.list_item_promo_product_purchase);
      sKeys.put("layout/list_item_selected_store_0", com.tortevio.home.R.layout.list_item_selected_store);
      sKeys.put("layout/list_item_store_mode_0", com.tortevio.home.R.layout.list_item_store_mode);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
