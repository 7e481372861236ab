/*
 * Gives a typed handle for the layout_pc_payment_num_pad layout but exposes no view fields, so it
 * serves for inflation, binding and lifecycle only. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.layout_pc_payment_num_pad, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). ActivityPcPaymentBindingImpl holds one privately as
 * its included number pad.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPcPaymentNumPadBinding extends ViewDataBinding {

  protected LayoutPcPaymentNumPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 local fields because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPcPaymentNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPcPaymentNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree comes back
    // unattached.
    return ViewDataBinding.<LayoutPcPaymentNumPadBinding>inflateInternal(inflater, R.layout.layout_pc_payment_num_pad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPcPaymentNumPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPcPaymentNumPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view must be attached by the caller.
    return ViewDataBinding.<LayoutPcPaymentNumPadBinding>inflateInternal(inflater, R.layout.layout_pc_payment_num_pad, null, false, component);
  }

  public static LayoutPcPaymentNumPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPcPaymentNumPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_pc_payment_num_pad, because the lookup is
    // keyed by that layout id before the cast.
    return (LayoutPcPaymentNumPadBinding)bind(component, view, R.layout.layout_pc_payment_num_pad);
  }
}
