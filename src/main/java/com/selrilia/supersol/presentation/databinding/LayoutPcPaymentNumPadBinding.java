/*
 * Typed handle for the payment number pad layout. inflate creates the hierarchy, optionally under
 * a parent, and bind wraps a root that already exists. The overloads without a component forward
 * with DataBindingUtil's default component. With no view fields, the class adds no state beyond
 * what ViewDataBinding holds.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

/**
 * Binding for com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad. It exposes no child views as fields, so reach
 * them through getRoot().
 */
public abstract class LayoutPcPaymentNumPadBinding extends ViewDataBinding {

    /**
     * Takes only the component, the root and the local field count, and passes all three to
     * ViewDataBinding.
     */
    protected LayoutPcPaymentNumPadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * When attachToRoot is true, the new views are added to root; when it is false, root only
     * supplies layout parameters.
     */
    public static LayoutPcPaymentNumPadBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPcPaymentNumPadBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutPcPaymentNumPadBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad, root, attachToRoot, component);
    }
    /**
     * A null parent means the inflater gives the root view no LayoutParams.
     */
    public static LayoutPcPaymentNumPadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPcPaymentNumPadBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutPcPaymentNumPadBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad, null, false, component);
    }
    public static LayoutPcPaymentNumPadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of layout_pc_payment_num_pad.
     */
    @Deprecated
    public static LayoutPcPaymentNumPadBinding bind(View view, Object component) {
        return (LayoutPcPaymentNumPadBinding)bind(component, view, com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad);
    }
}
