/*
 * Maps layout ids and view tags to data-binding classes for the one layout this module binds,
 * detection_result_item. A layout id is first turned into a local index through layoutIds, and the
 * view's tag must then match the expected tag string before a binding is built. Unknown layouts
 * return null, and collectDependencies lists the base adapters mapper as a dependency.
 */
package com.solvovio.pelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvovio.pelib.databinding.DetectionResultItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource ids to local indexes starting at 1; SparseIntArray returns 0 for an absent
     * key, which getDataBinder treats as an unknown layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.detection_result_item, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted; a tagged view with any other tag throws
                    // instead of returning null.
                    if("layout/detection_result_item_0".equals(tag)) {
                        return new DetectionResultItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for detection_result_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No layout is registered for binding several root views, so a known id whose first
            // view has a tag still falls through to null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private abstract static class BrIdHolder {
        static final SparseArray brIdNames = new SparseArray(1);

        static {
            // Only id 0 is mapped; convertBrIdToString returns null for any other id.
            brIdNames.put(0, "_all");
        }
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        return (String) BrIdHolder.brIdNames.get(localizedId);
    }

    private abstract static class LayoutIdHolder {
        static final HashMap layoutTagIds = new HashMap(1);

        static {
            layoutTagIds.put("layout/detection_result_item_0", R.layout.detection_result_item);
        }
    }

    /**
     * Returns 0 for a null or unknown tag, which matches the absent-key value of layoutIds.
     */
    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) LayoutIdHolder.layoutTagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }
}
