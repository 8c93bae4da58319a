/*
 * Maps views inflated from four scan-price layouts to their typed binding classes, and names three
 * further mappers for the data binding framework to consult. A layout resource id is turned into a
 * small local id through sparseLayoutIds. The view's tag is checked against the one tag string
 * that layout may carry, and the binding is built only on a match. getLayoutId goes the other way,
 * from a tag string to a resource id, through TagToLayoutIdMap. Both tables are static, filled
 * once, and only read after that.
 */
package com.tortevio.scanprice;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.scanprice.databinding.ActivityScanPriceBinding;
import com.tortevio.scanprice.databinding.DialogInputManuallyEanProductBinding;
import com.tortevio.scanprice.databinding.FragmentScanPriceBinding;
import com.tortevio.scanprice.databinding.ItemProductDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 4 and must stay positive. SparseIntArray.get returns 0 for a key it
     * does not hold, so 0 is kept to mean "not a layout of this mapper".
     */
    private static final int LAYOUT_ACTIVITYSCANPRICE = 1;

    private static final int LAYOUT_DIALOGINPUTMANUALLYEANPRODUCT = 2;

    private static final int LAYOUT_FRAGMENTSCANPRICE = 3;

    private static final int LAYOUT_ITEMPRODUCTDETAIL = 4;

    /**
     * Keyed by R.layout id and valued by the local ids above. Each layout added here needs a
     * matching switch case and a tag entry in TagToLayoutIdMap.
     */
    private static final SparseIntArray sparseLayoutIds;

    static {
        sparseLayoutIds = new SparseIntArray(4);
        sparseLayoutIds.put(com.tortevio.scanprice.R.layout.activity_scan_price, LAYOUT_ACTIVITYSCANPRICE);
        sparseLayoutIds.put(com.tortevio.scanprice.R.layout.dialog_input_manually_ean_product, LAYOUT_DIALOGINPUTMANUALLYEANPRODUCT);
        sparseLayoutIds.put(com.tortevio.scanprice.R.layout.fragment_scan_price, LAYOUT_FRAGMENTSCANPRICE);
        sparseLayoutIds.put(com.tortevio.scanprice.R.layout.item_product_detail, LAYOUT_ITEMPRODUCTDETAIL);
    }

    /**
     * Returns the mappers of modules this one depends on, so a layout id unknown here can be
     * resolved by one of them. Each call builds a new list and new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tortevio.barcodescanner.DataBinderMapperImpl());
        result.add(new com.tortevio.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id owned by the ui mapper is absent here, so get returns 0. The
        // branch is then skipped and null is returned, which lets the merged lookup try the next
        // mapper.
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose view has no tag throws instead of returning null. The failure
            // is reported here rather than passed on to another mapper.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSCANPRICE: {
                    // Only the tag ending in _0 is accepted. A view of this layout that carries
                    // any other tag reaches the throw below, not the null return.
                    if("layout/activity_scan_price_0".equals(tag)) {
                        return new ActivityScanPriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_price is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGINPUTMANUALLYEANPRODUCT: {
                    if("layout/dialog_input_manually_ean_product_0".equals(tag)) {
                        return new DialogInputManuallyEanProductBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_manually_ean_product is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSCANPRICE: {
                    if("layout/fragment_scan_price_0".equals(tag)) {
                        return new FragmentScanPriceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scan_price is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPRODUCTDETAIL: {
                    if("layout/item_product_detail_0".equals(tag)) {
                        return new ItemProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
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
        // Looks up a tag such as layout/fragment_scan_price_0 and returns its R.layout id. An
        // unknown or null tag gives 0.
        Integer tmpVal = TagToLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Because the map lives in a nested class, the JVM builds it only when getLayoutId first reads
     * it.
     */
    private static class TagToLayoutIdMap {

        static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<String, Integer>(4);
            layoutIdsByTag.put("layout/activity_scan_price_0", com.tortevio.scanprice.R.layout.activity_scan_price);
            layoutIdsByTag.put("layout/dialog_input_manually_ean_product_0", com.tortevio.scanprice.R.layout.dialog_input_manually_ean_product);
            layoutIdsByTag.put("layout/fragment_scan_price_0", com.tortevio.scanprice.R.layout.fragment_scan_price);
            layoutIdsByTag.put("layout/item_product_detail_0", com.tortevio.scanprice.R.layout.item_product_detail);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
