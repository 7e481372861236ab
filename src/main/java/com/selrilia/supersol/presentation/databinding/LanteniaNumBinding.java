/*
 * Holds typed references to the views of the lantenia_num layout: four LinearLayouts and the root.
 * inflate creates a new hierarchy and bind wraps one that already exists. The overloads without a
 * component forward to the @Deprecated ones with DataBindingUtil's default component. Each field
 * is assigned once in the constructor.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

/**
 * Binding for R.layout.lantenia_num. It exposes four LinearLayouts llLanteniaBts0..3 and the root
 * llLanteniaNumView.
 */
public abstract class LanteniaNumBinding extends ViewDataBinding {

    public final LinearLayout llLanteniaBts0;
    public final LinearLayout llLanteniaBts1;
    public final LinearLayout llLanteniaBts2;
    public final LinearLayout llLanteniaBts3;
    public final LinearLayout llLanteniaNumView;

    /**
     * Views arrive by position in field order, so swapping two LinearLayout arguments compiles but
     * binds the wrong view.
     */
    protected LanteniaNumBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llLanteniaBts0, LinearLayout llLanteniaBts1,
        LinearLayout llLanteniaBts2, LinearLayout llLanteniaBts3, LinearLayout llLanteniaNumView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLanteniaBts0 = llLanteniaBts0;
        this.llLanteniaBts1 = llLanteniaBts1;
        this.llLanteniaBts2 = llLanteniaBts2;
        this.llLanteniaBts3 = llLanteniaBts3;
        this.llLanteniaNumView = llLanteniaNumView;
    }
    /**
     * When attachToRoot is true, the hierarchy is added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static LanteniaNumBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanteniaNumBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<LanteniaNumBinding>inflateInternal(inflater, R.layout.lantenia_num, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the root view gets no LayoutParams from the inflater.
     */
    public static LanteniaNumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanteniaNumBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LanteniaNumBinding>inflateInternal(inflater, R.layout.lantenia_num, null, false, component);
    }
    /**
     * Wraps a view that is already inflated rather than creating new views.
     */
    public static LanteniaNumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LanteniaNumBinding bind(View view, Object component) {
        // The view must be the root of lantenia_num for the cast to hold.
        return (LanteniaNumBinding)bind(component, view, R.layout.lantenia_num);
    }
}
