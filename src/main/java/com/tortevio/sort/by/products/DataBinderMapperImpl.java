/*
 * Gives the two sort-by layouts their typed bindings, using the same flow as the other mappers:
 * resource id to local id, tag check, then construction. getLayoutId answers the reverse question
 * from a tag. Unlike the scan-price mapper, this one reads its layout ids from the parent
 * package's R class.
 */
package com.tortevio.sort.by.products;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortevio.sort.by.products.databinding.DialogSortByBinding;
import com.tortevio.sort.by.products.databinding.ListItemSortByBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1, because SparseIntArray.get answers 0 for any key it does not hold.
     */
    private static final int LAYOUT_DIALOGSORTBY = 1;

    private static final int LAYOUT_LISTITEMSORTBY = 2;

    private static final SparseIntArray sparseLayoutIds;

    static {
        sparseLayoutIds = new SparseIntArray(2);
        // These ids come from com's parent R class, not this package's own R. A layout moved
        // between the two would stop matching here.
        sparseLayoutIds.put(com.tortevio.R.layout.dialog_sort_by, LAYOUT_DIALOGSORTBY);
        sparseLayoutIds.put(com.tortevio.R.layout.list_item_sort_by, LAYOUT_LISTITEMSORTBY);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tortevio.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id not registered above yields 0 and falls through to return null, so another
        // mapper can claim it.
        int localizedLayoutId = sparseLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGSORTBY: {
                    // Any tag other than this exact string throws, even though the layout id
                    // matched.
                    if("layout/dialog_sort_by_0".equals(tag)) {
                        return new DialogSortByBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sort_by is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMSORTBY: {
                    if("layout/list_item_sort_by_0".equals(tag)) {
                        return new ListItemSortByBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_sort_by is invalid. Received: " + tag);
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
        // An unknown tag returns 0, matching the no-match value of sparseLayoutIds.
        Integer tmpVal = TagToLayoutIdMap.layoutIdsByTag.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag map is filled on first use by getLayoutId, not when the outer class loads.
     */
    private static class TagToLayoutIdMap {

        static final HashMap<String, Integer> layoutIdsByTag;

        static {
            layoutIdsByTag = new HashMap<String, Integer>(2);
            layoutIdsByTag.put("layout/dialog_sort_by_0", com.tortevio.R.layout.dialog_sort_by);
            layoutIdsByTag.put("layout/list_item_sort_by_0", com.tortevio.R.layout.list_item_sort_by);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
