/*
 * Acts as the data-binding mapper for this package and registers no layouts itself. The empty
 * viewTags map makes every lookup return 0, so the single-view and multi-view getDataBinder both
 * end by returning null. collectDependencies hands the binding library four other mappers that
 * hold the actual layout entries.
 */
package com.tortevio.storemode;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only reads happen in this class. An absent key reads as 0, which keeps the tag checks below
     * from running.
     */
    private static final android.util.SparseIntArray viewTags = new android.util.SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.tortevio.browsertabs.DataBinderMapperImpl());
        result.add(new com.tortevio.design.DataBinderMapperImpl());
        result.add(new com.tortevio.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        final int localizedLayoutId = viewTags.get(layoutId);
        // A positive value would require the root view to carry a tag. Views without one would
        // then fail with a RuntimeException.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or zero-length array before indexing the first view.
        if(view == null || view.length == 0) {
            return null;
        }
        if(viewTags.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The constant 0 means no layout id is found for any tag string.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper names no binding variables.
        return null;
    }
}
