/*
 * Binds views inflated from ten store-mode layouts, covering activities, fragments and list items,
 * to their typed binding classes. It also names the other feature mappers whose layouts this
 * screen set relies on. A lookup converts the R.layout id to a local id through sparseLayoutIds,
 * then rejects views with a missing or unexpected tag, and only then constructs the binding.
 * Unknown layout ids return null so the merged data binding lookup can try another mapper.
 * getLayoutId performs the reverse, tag-to-id lookup through a lazily built map.
 */
package com.tortevio.store.mode;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.store.mode.databinding.ActivityStoreModeBinding;
import com.tortevio.store.mode.databinding.ActivityStoreModeServiceBinding;
import com.tortevio.store.mode.databinding.FragmentStoreDetailModeBinding;
import com.tortevio.store.mode.databinding.FragmentStoreModeServiceBinding;
import com.tortevio.store.mode.databinding.ListItemDailyScheduleBinding;
import com.tortevio.store.mode.databinding.ListItemExceptionalOpeningBinding;
import com.tortevio.store.mode.databinding.ListItemFuelBinding;
import com.tortevio.store.mode.databinding.ListItemFunctionalityInYourStoreBinding;
import com.tortevio.store.mode.databinding.ListItemHomeDeliveryCostBinding;
import com.tortevio.store.mode.databinding.ListItemServiceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids 1 to 10 must be unique and positive. Zero is what SparseIntArray.get returns for
     * an absent key, so a local id of 0 would make its layout look unregistered.
     */
    private static final int LAYOUT_ACTIVITYSTOREMODE = 1;

    private static final int LAYOUT_ACTIVITYSTOREMODESERVICE = 2;

    private static final int LAYOUT_FRAGMENTSTOREDETAILMODE = 3;

    private static final int LAYOUT_FRAGMENTSTOREMODESERVICE = 4;

    private static final int LAYOUT_LISTITEMDAILYSCHEDULE = 5;

    private static final int LAYOUT_LISTITEMEXCEPTIONALOPENING = 6;

    private static final int LAYOUT_LISTITEMFUEL = 7;

    private static final int LAYOUT_LISTITEMFUNCTIONALITYINYOURSTORE = 8;

    private static final int LAYOUT_LISTITEMHOMEDELIVERYCOST = 9;

    private static final int LAYOUT_LISTITEMSERVICE = 10;

    private static final SparseIntArray sparseLayoutIds;

    static {
        // The capacity of 10 matches the ten puts below. Each entry here must have a case in the
        // switch and a tag in TagToLayoutIdMap, or views of that layout get no binding or no
        // reverse lookup.
        sparseLayoutIds = new SparseIntArray(10);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.activity_store_mode, LAYOUT_ACTIVITYSTOREMODE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.activity_store_mode_service, LAYOUT_ACTIVITYSTOREMODESERVICE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.fragment_store_detail_mode, LAYOUT_FRAGMENTSTOREDETAILMODE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.fragment_store_mode_service, LAYOUT_FRAGMENTSTOREMODESERVICE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_daily_schedule, LAYOUT_LISTITEMDAILYSCHEDULE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_exceptional_opening, LAYOUT_LISTITEMEXCEPTIONALOPENING);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_fuel, LAYOUT_LISTITEMFUEL);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_functionality_in_your_store, LAYOUT_LISTITEMFUNCTIONALITYINYOURSTORE);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_home_delivery_cost, LAYOUT_LISTITEMHOMEDELIVERYCOST);
        sparseLayoutIds.put(com.tortevio.store.mode.R.layout.list_item_service, LAYOUT_LISTITEMSERVICE);
    }

    /**
     * Each call builds a new list and new instances of the listed mappers. The framework uses this
     * list to reach layouts owned by the browser tabs, catalog, scan-price, wishlist, store
     * locator and ui mappers. The capacity of 9 is only an initial size; the list holds the seven
     * mappers added below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The loyalty and voucher mappers are not in the build yet. The scanprice mapper appears
        // here directly and again in the wishlist mapper's own list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
        result.add(new com.tortevio.catalog.DataBinderMapperImpl());
            result.add(new com.tortevio.scanprice.DataBinderMapperImpl());
        result.add(new com.tortevio.store.mode.wishlist.DataBinderMapperImpl());
        result.add(new com.tortevio.storelocator.DataBinderMapperImpl());
        result.add(new com.tortevio.ui.DataBinderMapperImpl());
            return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, layoutId equal to R.layout.list_item_fuel gives local id 7. That selects
        // the LAYOUT_LISTITEMFUEL case, and with tag layout/list_item_fuel_0 it returns a
        // ListItemFuelBinding. An id from the catalog mapper gives 0 and returns null instead.
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Once the layout is known to belong here, a view without a tag is an error, not a
            // miss, so it throws rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local id placed in sparseLayoutIds has a case below, and every case either
            // returns or throws. With the present table, a positive local id never falls through
            // to the trailing return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSTOREMODE: {
                    // Each case accepts only the single _0 tag for its layout. A different tag
                    // throws IllegalArgumentException with the received value in the message.
                    if("layout/activity_store_mode_0".equals(tag)) {
                        return new ActivityStoreModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOREMODESERVICE: {
                    if("layout/activity_store_mode_service_0".equals(tag)) {
                        return new ActivityStoreModeServiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_mode_service is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOREDETAILMODE: {
                    if("layout/fragment_store_detail_mode_0".equals(tag)) {
                        return new FragmentStoreDetailModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_detail_mode is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOREMODESERVICE: {
                    if("layout/fragment_store_mode_service_0".equals(tag)) {
                        return new FragmentStoreModeServiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_mode_service is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMDAILYSCHEDULE: {
                    if("layout/list_item_daily_schedule_0".equals(tag)) {
                        return new ListItemDailyScheduleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_daily_schedule is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMEXCEPTIONALOPENING: {
                    if("layout/list_item_exceptional_opening_0".equals(tag)) {
                        return new ListItemExceptionalOpeningBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_exceptional_opening is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMFUEL: {
                    if("layout/list_item_fuel_0".equals(tag)) {
                        return new ListItemFuelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_fuel is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMFUNCTIONALITYINYOURSTORE: {
                    if("layout/list_item_functionality_in_your_store_0".equals(tag)) {
                        return new ListItemFunctionalityInYourStoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_functionality_in_your_store is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMHOMEDELIVERYCOST: {
                    if("layout/list_item_home_delivery_cost_0".equals(tag)) {
                        return new ListItemHomeDeliveryCostBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_home_delivery_cost is invalid. Received: " + tag);
                }
                // The highest local id, 10. A new layout would take 11 here and in the constant
                // list.
                case  LAYOUT_LISTITEMSERVICE: {
                    if("layout/list_item_service_0".equals(tag)) {
                        return new ListItemServiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_service is invalid. Received: " + tag);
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
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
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
        // A tag missing from the map, including null, returns 0, the same no-match value
        // sparseLayoutIds uses.
        Integer tmpVal = TagToLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Kept in a nested class so the ten-entry map is built on the first getLayoutId call, under
     * JVM class initialisation rules.
     */
    private static class TagToLayoutIdMap {

        static final HashMap<String, Integer> layoutIdsByTag;

        static {
            // The keys are the same tag strings that getDataBinder compares against. The two must
            // stay in step when a layout is renamed.
            layoutIdsByTag = new HashMap<String, Integer>(10);
            layoutIdsByTag.put("layout/activity_store_mode_0", com.tortevio.store.mode.R.layout.activity_store_mode);
            layoutIdsByTag.put("layout/activity_store_mode_service_0", com.tortevio.store.mode.R.layout.activity_store_mode_service);
            layoutIdsByTag.put("layout/fragment_store_detail_mode_0", com.tortevio.store.mode.R.layout.fragment_store_detail_mode);
            layoutIdsByTag.put("layout/fragment_store_mode_service_0", com.tortevio.store.mode.R.layout.fragment_store_mode_service);
            layoutIdsByTag.put("layout/list_item_daily_schedule_0", com.tortevio.store.mode.R.layout.list_item_daily_schedule);
            layoutIdsByTag.put("layout/list_item_exceptional_opening_0", com.tortevio.store.mode.R.layout.list_item_exceptional_opening);
            layoutIdsByTag.put("layout/list_item_fuel_0", com.tortevio.store.mode.R.layout.list_item_fuel);
            layoutIdsByTag.put("layout/list_item_functionality_in_your_store_0", com.tortevio.store.mode.R.layout.list_item_functionality_in_your_store);
            layoutIdsByTag.put("layout/list_item_home_delivery_cost_0", com.tortevio.store.mode.R.layout.list_item_home_delivery_cost);
            layoutIdsByTag.put("layout/list_item_service_0", com.tortevio.store.mode.R.layout.list_item_service);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
