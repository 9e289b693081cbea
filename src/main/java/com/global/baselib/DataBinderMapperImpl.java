/*
 * Maps layout resource ids and layout tag strings to the generated data binding classes for three
 * dialog layouts. getDataBinder first turns a layout id into a local number from 1 to 3 through
 * layoutIds. It then checks the root view's tag against the expected "layout/<name>_0" string
 * before it builds the matching binding class. TagLayoutMap holds the reverse lookup from tag
 * string to layout id, which getLayoutId uses. collectDependencies returns one further mapper,
 * from the androidx base adapters library.
 */
package com.global.baselib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.core.databinding.CommonDialogLayoutBinding;
import app.base.core.databinding.DialogLoadingBinding;
import app.base.core.databinding.InputDialogLayoutBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Turns resource layout ids into local case numbers 1 to 3. SparseIntArray.get returns 0 for
     * an id that is not registered, which is why callers test for a value above zero.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);
    static {
        layoutIds.put(R.layout.common_dialog_layout, 1);
        layoutIds.put(R.layout.dialog_loading, 2);
        layoutIds.put(R.layout.input_dialog_layout, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not registered here gives 0, so the switch is skipped and the method
        // returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view with no tag cannot be matched against the expected tag string, so it fails
            // with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.dialog_loading maps to 2, and the view's tag must then equal
            // "layout/dialog_loading_0"; any other tag throws IllegalArgumentException naming the
            // tag it received.
            switch(localizedLayoutId) {
                case  1: {
                    if("layout/common_dialog_layout_0".equals(tag)) {
                        return new CommonDialogLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/input_dialog_layout_0".equals(tag)) {
                        return new InputDialogLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for input_dialog_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag of the first view in the array is checked.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 without touching the HashMap. An unknown tag gets a null Integer
        // and also returns 0, which avoids a NullPointerException when unboxing.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    public static class TagLayoutMap {
        /**
         * Keys are the same tag strings that getDataBinder compares against, so this table and the
         * switch there must be edited together.
         */
        public static final HashMap<String, Integer> tagToLayoutId;
        static {
            tagToLayoutId = new HashMap<String, Integer>(3);
            tagToLayoutId.put("layout/common_dialog_layout_0", R.layout.common_dialog_layout);
            tagToLayoutId.put("layout/dialog_loading_0", R.layout.dialog_loading);
            tagToLayoutId.put("layout/input_dialog_layout_0", R.layout.input_dialog_layout);
        }
    }
}
