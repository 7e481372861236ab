/*
 * Gives typed access to the layout_pc_payment_input layout, whose only exposed view is a
 * LinearLayout input container. Every inflate and bind overload routes to ViewDataBinding with
 * R.layout.layout_pc_payment_input, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ActivityPcPaymentBindingImpl holds an instance of this as
 * its included pcPaymentInput.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;

@SuppressWarnings("unchecked")
public abstract class LayoutPcPaymentInputBinding extends ViewDataBinding {
  /**
   * In the concrete subclass this container is slot 0, the root of the layout.
   */
  @NonNull
  public final LinearLayout llInputContainer;

  protected LayoutPcPaymentInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llInputContainer) {
    // The subclass passes 0 here because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llInputContainer = llInputContainer;
  }

  @NonNull
  public static LayoutPcPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPcPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree comes
    // back unattached.
    return ViewDataBinding.<LayoutPcPaymentInputBinding>inflateInternal(inflater, R.layout.layout_pc_payment_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPcPaymentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPcPaymentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<LayoutPcPaymentInputBinding>inflateInternal(inflater, R.layout.layout_pc_payment_input, null, false, component);
  }

  public static LayoutPcPaymentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPcPaymentInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_pc_payment_input, since the lookup is keyed
    // by that layout id before the cast.
    return (LayoutPcPaymentInputBinding)bind(component, view, R.layout.layout_pc_payment_input);
  }
}
