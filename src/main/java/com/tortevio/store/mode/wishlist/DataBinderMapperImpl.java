/*
 * Binds views inflated from eleven store-mode wishlist layouts to typed binding objects. It also
 * names the mappers for base adapters, scan-price and ui. getDataBinder turns an R.layout id into
 * a local id through sparseLayoutIds, requires the view's tag to equal that layout's single _0
 * tag, and then builds the binding. Seven layouts get a class from this package's databinding
 * imports. The four list-item layouts get classes from the app.binding package instead.
 * getLayoutId maps a tag string back to a resource id through TagToLayoutIdMap, whose table is
 * filled on first use.
 */
package com.tortevio.store.mode.wishlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.store.mode.wishlist.databinding.ActivityStoreModeWishlistBinding;
import com.tortevio.store.mode.wishlist.databinding.ActivityStoreModeWishlistDetailBinding;
import com.tortevio.store.mode.wishlist.databinding.DialogAddAListAtStoreModeWishlistBottomSheetBinding;
import com.tortevio.store.mode.wishlist.databinding.DialogStoreModeWishlistBinding;
import com.tortevio.store.mode.wishlist.databinding.DialogStoreModeWishlistItemBinding;
import com.tortevio.store.mode.wishlist.databinding.FragmentStoreModeWishlistBinding;
import com.tortevio.store.mode.wishlist.databinding.FragmentStoreModeWishlistDetailBinding;
import com.tortevio.store.mode.wishlist.databinding.ListItemStoreModeWishlistBinding;
import com.tortevio.store.mode.wishlist.databinding.ListItemStoreModeWishlistDetailBinding;
import com.tortevio.store.mode.wishlist.databinding.ListItemStoreModeWishlistDetailShoppingDoneHeaderBinding;
import com.tortevio.store.mode.wishlist.databinding.ListItemStoreModeWishlistDetailShoppingDoneItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids 1 to 11, kept positive because SparseIntArray.get returns 0 for an absent key, and
     * 0 signals that another mapper owns the layout.
     */
    private static final int LAYOUT_ACTIVITYSTOREMODEWISHLIST = 1;

    private static final int LAYOUT_ACTIVITYSTOREMODEWISHLISTDETAIL = 2;

    private static final int LAYOUT_DIALOGADDALISTATSTOREMODEWISHLISTBOTTOMSHEET = 3;

    private static final int LAYOUT_DIALOGSTOREMODEWISHLIST = 4;

    private static final int LAYOUT_DIALOGSTOREMODEWISHLISTITEM = 5;

    private static final int LAYOUT_FRAGMENTSTOREMODEWISHLIST = 6;

    private static final int LAYOUT_FRAGMENTSTOREMODEWISHLISTDETAIL = 7;

    private static final int LAYOUT_LISTITEMSTOREMODEWISHLIST = 8;

    private static final int LAYOUT_LISTITEMSTOREMODEWISHLISTDETAIL = 9;

    private static final int LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEHEADER = 10;

    private static final int LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEITEM = 11;

    private static final SparseIntArray sparseLayoutIds;

    static {
        // All eleven ids are read from the parent package's R class, not this package's. Adding an
        // entry here also requires a switch case and a tag in TagToLayoutIdMap.
        sparseLayoutIds = new SparseIntArray(11);
        sparseLayoutIds.put(com.tortevio.R.layout.activity_store_mode_wishlist, LAYOUT_ACTIVITYSTOREMODEWISHLIST);
        sparseLayoutIds.put(com.tortevio.R.layout.activity_store_mode_wishlist_detail, LAYOUT_ACTIVITYSTOREMODEWISHLISTDETAIL);
        sparseLayoutIds.put(com.tortevio.R.layout.dialog_add_a_list_at_store_mode_wishlist_bottom_sheet, LAYOUT_DIALOGADDALISTATSTOREMODEWISHLISTBOTTOMSHEET);
        sparseLayoutIds.put(com.tortevio.R.layout.dialog_store_mode_wishlist, LAYOUT_DIALOGSTOREMODEWISHLIST);
        sparseLayoutIds.put(com.tortevio.R.layout.dialog_store_mode_wishlist_item, LAYOUT_DIALOGSTOREMODEWISHLISTITEM);
        sparseLayoutIds.put(com.tortevio.R.layout.fragment_store_mode_wishlist, LAYOUT_FRAGMENTSTOREMODEWISHLIST);
        sparseLayoutIds.put(com.tortevio.R.layout.fragment_store_mode_wishlist_detail, LAYOUT_FRAGMENTSTOREMODEWISHLISTDETAIL);
        sparseLayoutIds.put(com.tortevio.R.layout.list_item_store_mode_wishlist, LAYOUT_LISTITEMSTOREMODEWISHLIST);
        sparseLayoutIds.put(com.tortevio.R.layout.list_item_store_mode_wishlist_detail, LAYOUT_LISTITEMSTOREMODEWISHLISTDETAIL);
        sparseLayoutIds.put(com.tortevio.R.layout.list_item_store_mode_wishlist_detail_shopping_done_header, LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEHEADER);
        sparseLayoutIds.put(com.tortevio.R.layout.list_item_store_mode_wishlist_detail_shopping_done_item, LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEITEM);
    }

    /**
     * Returns the base adapters, scan-price and ui mappers, each newly built on every call. Layout
     * ids those modules own are resolved there, not in this class.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tortevio.scanprice.DataBinderMapperImpl());
        result.add(new com.tortevio.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.dialog_store_mode_wishlist gives local id 4. With tag
        // layout/dialog_store_mode_wishlist_0 that yields a DialogStoreModeWishlistBinding. An
        // unregistered id gives 0 and returns null.
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // For a layout that belongs here, a missing tag throws rather than returning null,
                // so the lookup does not move on to another mapper.
                throw new RuntimeException("view must have a tag");
            }
            // The cases cover all eleven local ids in the table, and each one returns or throws.
            // With the current entries, a positive id never falls through to the return at the
            // end.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSTOREMODEWISHLIST: {
                    if("layout/activity_store_mode_wishlist_0".equals(tag)) {
                        return new ActivityStoreModeWishlistBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_mode_wishlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOREMODEWISHLISTDETAIL: {
                    if("layout/activity_store_mode_wishlist_detail_0".equals(tag)) {
                        return new ActivityStoreModeWishlistDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store_mode_wishlist_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADDALISTATSTOREMODEWISHLISTBOTTOMSHEET: {
                    if("layout/dialog_add_a_list_at_store_mode_wishlist_bottom_sheet_0".equals(tag)) {
                        return new DialogAddAListAtStoreModeWishlistBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_a_list_at_store_mode_wishlist_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTOREMODEWISHLIST: {
                    if("layout/dialog_store_mode_wishlist_0".equals(tag)) {
                        return new DialogStoreModeWishlistBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_store_mode_wishlist is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGSTOREMODEWISHLISTITEM: {
                    if("layout/dialog_store_mode_wishlist_item_0".equals(tag)) {
                        return new DialogStoreModeWishlistItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_store_mode_wishlist_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOREMODEWISHLIST: {
                    if("layout/fragment_store_mode_wishlist_0".equals(tag)) {
                        return new FragmentStoreModeWishlistBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_mode_wishlist is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTOREMODEWISHLISTDETAIL: {
                    if("layout/fragment_store_mode_wishlist_detail_0".equals(tag)) {
                        return new FragmentStoreModeWishlistDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_store_mode_wishlist_detail is invalid. Received: " + tag);
                }
                // For this layout the returned binding is an app.binding.FabPairBinding. Callers
                // that cast the result must expect that class.
                case  LAYOUT_LISTITEMSTOREMODEWISHLIST: {
                    if("layout/list_item_store_mode_wishlist_0".equals(tag)) {
                        return new app.binding.FabPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist is invalid. Received: " + tag);
                }
                // The returned binding here is app.binding.DualButtonBinding.
                case  LAYOUT_LISTITEMSTOREMODEWISHLISTDETAIL: {
                    if("layout/list_item_store_mode_wishlist_detail_0".equals(tag)) {
                        return new app.binding.DualButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail is invalid. Received: " + tag);
                }
                // The returned binding here is app.binding.LabelBinding.
                case  LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEHEADER: {
                    if("layout/list_item_store_mode_wishlist_detail_shopping_done_header_0".equals(tag)) {
                        return new app.binding.LabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail_shopping_done_header is invalid. Received: " + tag);
                }
                // The highest local id, 11. Its returned binding is app.binding.CheckLabelBinding.
                case  LAYOUT_LISTITEMSTOREMODEWISHLISTDETAILSHOPPINGDONEITEM: {
                    if("layout/list_item_store_mode_wishlist_detail_shopping_done_item_0".equals(tag)) {
                        return new app.binding.CheckLabelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_store_mode_wishlist_detail_shopping_done_item is invalid. Received: " + tag);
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
        // Looks up a tag such as layout/list_item_store_mode_wishlist_0 and returns its R.layout
        // id. An unknown or null tag returns 0.
        Integer tmpVal = TagToLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested holder, this class builds its table only when getLayoutId first reads it, not
     * when the outer mapper loads.
     */
    private static class TagToLayoutIdMap {

        static final HashMap<String, Integer> layoutIdsByTag;

        static {
            // Keys must match the tag strings compared in getDataBinder exactly. A renamed layout
            // needs both places changed together.
            layoutIdsByTag = new HashMap<String, Integer>(11);
            layoutIdsByTag.put("layout/activity_store_mode_wishlist_0", com.tortevio.R.layout.activity_store_mode_wishlist);
            layoutIdsByTag.put("layout/activity_store_mode_wishlist_detail_0", com.tortevio.R.layout.activity_store_mode_wishlist_detail);
            layoutIdsByTag.put("layout/dialog_add_a_list_at_store_mode_wishlist_bottom_sheet_0", com.tortevio.R.layout.dialog_add_a_list_at_store_mode_wishlist_bottom_sheet);
            layoutIdsByTag.put("layout/dialog_store_mode_wishlist_0", com.tortevio.R.layout.dialog_store_mode_wishlist);
            layoutIdsByTag.put("layout/dialog_store_mode_wishlist_item_0", com.tortevio.R.layout.dialog_store_mode_wishlist_item);
            layoutIdsByTag.put("layout/fragment_store_mode_wishlist_0", com.tortevio.R.layout.fragment_store_mode_wishlist);
            layoutIdsByTag.put("layout/fragment_store_mode_wishlist_detail_0", com.tortevio.R.layout.fragment_store_mode_wishlist_detail);
            layoutIdsByTag.put("layout/list_item_store_mode_wishlist_0", com.tortevio.R.layout.list_item_store_mode_wishlist);
            layoutIdsByTag.put("layout/list_item_store_mode_wishlist_detail_0", com.tortevio.R.layout.list_item_store_mode_wishlist_detail);
            layoutIdsByTag.put("layout/list_item_store_mode_wishlist_detail_shopping_done_header_0", com.tortevio.R.layout.list_item_store_mode_wishlist_detail_shopping_done_header);
            layoutIdsByTag.put("layout/list_item_store_mode_wishlist_detail_shopping_done_item_0", com.tortevio.R.layout.list_item_store_mode_wishlist_detail_shopping_done_item);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
