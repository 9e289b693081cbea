/*
 * Maps the call module's data-binding layout resource ids and view tags to their binding classes.
 * A layout id is first turned into a small local index through layoutIds. The root view's tag must
 * then match that layout's expected tag string before the matching binding is built around the
 * view. getLayoutId goes the other way, from a tag string back to a layout resource id.
 * collectDependencies lists the mappers of other modules that are consulted alongside this one.
 */
package com.global.zawa.call;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.call.databinding.CallInBindingImpl;
import app.call.databinding.CallOutBindingImpl;
import app.call.databinding.CallVideoBindingImpl;
import app.call.databinding.CallVideoLayoutBindingImpl;
import app.call.databinding.FragmentOnCallBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * SparseIntArray.get returns 0 for an unknown key, so the local indexes start at 1 and 0 means
	 * the layout is not handled here. The switch in getDataBinder must keep one case for each
	 * index.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(5);

	static {
		layoutIds.put(R.layout.activity_video_call, 1);
		layoutIds.put(R.layout.activity_video_call_in, 2);
		layoutIds.put(R.layout.fragment_call_in, 3);
		layoutIds.put(R.layout.fragment_call_out, 4);
		layoutIds.put(R.layout.fragment_on_call, 5);
	}

	public static class LayoutTagLookup {
		/**
		 * Keys follow the pattern layout/<name>_0, the same strings the switch compares against
		 * the view tag. A new layout needs an entry in both maps and a matching case.
		 */
		public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(5);

		static {
			tagToLayoutId.put("layout/activity_video_call_0", R.layout.activity_video_call);
			tagToLayoutId.put("layout/activity_video_call_in_0", R.layout.activity_video_call_in);
			tagToLayoutId.put("layout/fragment_call_in_0", R.layout.fragment_call_in);
			tagToLayoutId.put("layout/fragment_call_out_0", R.layout.fragment_call_out);
			tagToLayoutId.put("layout/fragment_on_call_0", R.layout.fragment_on_call);
		}
	}

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.global.baselib.DataBinderMapperImpl());
		result.add(new com.global.repository.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// Example: R.layout.fragment_call_out maps to 4, so the view's tag must equal
		// layout/fragment_call_out_0. Any other tag throws an IllegalArgumentException that names
		// the layout and the tag received. Unknown layouts fall through to null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch(localizedLayoutId) {
				// activity_video_call pairs with CallVideoLayoutBindingImpl, and
				// activity_video_call_in (case 2) pairs with CallVideoBindingImpl. The binding
				// names do not follow the layout names, so check this mapping when renaming either
				// one.
				case  1: {
					if ("layout/activity_video_call_0".equals(tag)) {
						return new CallVideoLayoutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
				}
				case  2: {
					if ("layout/activity_video_call_in_0".equals(tag)) {
						return new CallVideoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_video_call_in is invalid. Received: " + tag);
				}
				case  3: {
					if ("layout/fragment_call_in_0".equals(tag)) {
						return new CallInBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_call_in is invalid. Received: " + tag);
				}
				case  4: {
					if ("layout/fragment_call_out_0".equals(tag)) {
						return new CallOutBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_call_out is invalid. Received: " + tag);
				}
				case  5: {
					if ("layout/fragment_on_call_0".equals(tag)) {
						return new FragmentOnCallBinding(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_on_call is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup. Otherwise only views[0] is
		// inspected: a known layout whose first view has no tag throws, and every other case
		// returns null.
		if(views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public String convertBrIdToString(int localId) {
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		// Null or unregistered tags yield 0, the same "not handled" value that layoutIds uses.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}
}
