/*
 * Maps layouts for a module that has none of its own. Real lookups go to the two mappers returned
 * by collectDependencies. As created, this class's own getDataBinder methods return null and
 * getLayoutId returns 0.
 */
package com.global.zawa.uilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty as created, so the tag checks below never fire unless entries are added.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> results = new ArrayList<DataBinderMapper>(2);
        results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        results.add(new com.global.baselib.DataBinderMapperImpl());
        return results;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Only a layout listed with a positive value requires a tagged view; the result is null
        // either way.
        if(tagRequiredIds.get(layoutId) > 0) {
            if(view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        // A null or empty array returns before view[0] is read, so it cannot throw an index error.
        if(view == null || view.length == 0  || tagRequiredIds.get(layoutId) <= 0) {
            return null;
        }
        if(view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map starts empty, so any tag yields 0 unless entries are added.
        Integer tmpVal = ViewIdHolder.viewIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding ids of its own, so there is no name to give.
        return null;
    }

    public static class ViewIdHolder{
        public final static HashMap<String,Integer> viewIds = new HashMap<>(0);
    }
}
