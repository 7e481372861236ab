/*
 * Gives typed access to the payment input layout. inflate creates its views, optionally under a
 * parent, and bind attaches to views that already exist. The overloads without a component forward
 * to the @Deprecated ones with DataBindingUtil's default component. The single field is set once
 * in the constructor and does not change.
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
 * Binding for com.selrilia.shared_platform.R.layout.layout_pc_payment_input. The only view it exposes as a field is
 * llInputContainer, the root LinearLayout.
 */
public abstract class LayoutPcPaymentInputBinding extends ViewDataBinding {

    public final LinearLayout llInputContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the container is the only view this type
     * keeps.
     */
    protected LayoutPcPaymentInputBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llInputContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llInputContainer = llInputContainer;
    }
    /**
     * When attachToRoot is true, the new hierarchy joins root; when it is false, root only
     * supplies layout parameters.
     */
    public static LayoutPcPaymentInputBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPcPaymentInputBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutPcPaymentInputBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.layout_pc_payment_input, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view has no LayoutParams until a caller adds it
     * somewhere.
     */
    public static LayoutPcPaymentInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPcPaymentInputBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutPcPaymentInputBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.layout_pc_payment_input, null, false, component);
    }
    public static LayoutPcPaymentInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when view is the root of layout_pc_payment_input.
     */
    @Deprecated
    public static LayoutPcPaymentInputBinding bind(View view, Object component) {
        return (LayoutPcPaymentInputBinding)bind(component, view, com.selrilia.shared_platform.R.layout.layout_pc_payment_input);
    }
}
