/*
 * Data binding mapper that holds no layouts of its own. Both getDataBinder overloads return null
 * after a tag check, and getLayoutId looks tags up in a name map that starts empty.
 * collectDependencies hands lookup on to the two listed mappers.
 */
package com.global.repository;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Starts empty; a layout id mapped to a value above 0 requires a tagged root view.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);


    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.global.baselib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(@NonNull DataBindingComponent component, @NonNull View view,
                             int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped id, so only ids stored with a positive
        // value are checked.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }


    @Override
    public ViewDataBinding getDataBinder(@NonNull DataBindingComponent component,
                             @NonNull View[] views, int layoutId) {
        // An empty or null array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (tagRequiredIds.get(layoutId) > 0) {
            // Only the first view's tag is checked.
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = IdMapHolder.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    public static class IdMapHolder {
        /**
         * Shared static map from tag name to layout id, created with capacity 0 and no entries.
         */
        public final static HashMap<String, Integer> idsByName =
                    new HashMap<String, Integer>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
