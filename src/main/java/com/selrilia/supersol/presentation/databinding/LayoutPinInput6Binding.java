/*
 * Gives typed access to the six-pin input layout: six ImageViews, a ConstraintLayout Flow, and one
 * bindable int, the input length. setInputLength is abstract; the concrete subclass stores the
 * value and triggers a rebind. getInputLength reads the protected field directly. inflate and bind
 * create or wrap the hierarchy, and the overloads without a component forward with
 * DataBindingUtil's default component.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class LayoutPinInput6Binding extends ViewDataBinding {

    public final ImageView pin1;
    public final ImageView pin2;
    public final ImageView pin3;
    public final ImageView pin4;
    public final ImageView pin5;
    public final ImageView pin6;
    public final Flow pinFlow;
    @Bindable
    protected int mInputLength;

    /**
     * Views arrive by position in field order, so swapping two ImageView arguments compiles but
     * binds the wrong pin.
     */
    protected LayoutPinInput6Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pin1, ImageView pin2, ImageView pin3,
        ImageView pin4, ImageView pin5, ImageView pin6, Flow pinFlow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pin1 = pin1;
        this.pin2 = pin2;
        this.pin3 = pin3;
        this.pin4 = pin4;
        this.pin5 = pin5;
        this.pin6 = pin6;
        this.pinFlow = pinFlow;
    }

    /**
     * Assigning mInputLength directly would skip the dirty flag and the rebind, so the pins would
     * not update.
     */
    public abstract void setInputLength(int inputLength);


    /**
     * Returns the last value passed to setInputLength, or 0 before any call.
     */
    public int getInputLength() {
        return mInputLength;
    }

    public static LayoutPinInput6Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPinInput6Binding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutPinInput6Binding>inflateInternal(inflater, R.layout.layout_pin_input_6, root, attachToRoot, component);
    }
    public static LayoutPinInput6Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPinInput6Binding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<LayoutPinInput6Binding>inflateInternal(inflater, R.layout.layout_pin_input_6, null, false, component);
    }
    public static LayoutPinInput6Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPinInput6Binding bind(View view, Object component) {
        return (LayoutPinInput6Binding)bind(component, view, R.layout.layout_pin_input_6);
    }
}
