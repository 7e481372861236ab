/*
 * Typed handle for the activity_alimi_pin_change layout: seven non-null references to views and
 * included bindings, a nullable AlimiPinChangeViewModel slot, and static factories. Callers get an
 * instance from inflate or bind. Those methods return whatever binding the data binding runtime
 * maps to that layout id, cast to this type. The caller then supplies a model through setModel.
 * The references are final and set once in the constructor, so they stay tied to one inflated
 * hierarchy; only the model can change afterwards.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel;

public abstract class ActivityAlimiPinChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeGuideLabelText;

  @NonNull
  public final TextView changeGuideValueText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final HeaderBasicBinding head;

  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final LayoutPinInput6Binding pinInput;

  @NonNull
  public final TextView titleText;

  /**
   * Held here so that getModel can return it. The subclass assigns it in setModel and reads it on
   * every rebind. It stays null until a model is set.
   */
  @Bindable
  protected AlimiPinChangeViewModel mModel;

  protected ActivityAlimiPinChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeGuideLabelText, TextView changeGuideValueText, TextView errorMessage,
      HeaderBasicBinding head, FragmentContainerView keypadContainer,
      LayoutPinInput6Binding pinInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeGuideLabelText = changeGuideLabelText;
    this.changeGuideValueText = changeGuideValueText;
    this.errorMessage = errorMessage;
    this.head = head;
    this.keypadContainer = keypadContainer;
    this.pinInput = pinInput;
    this.titleText = titleText;
  }

  /**
   * Left abstract so the implementation can do more than store the model: it also marks every
   * model-driven expression dirty and schedules a rebind.
   */
  public abstract void setModel(@Nullable AlimiPinChangeViewModel model);

  @Nullable
  public AlimiPinChangeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAlimiPinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates to the four-argument overload, so both paths
    // inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlimiPinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlimiPinChangeBinding>inflateInternal(inflater, R.layout.activity_alimi_pin_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlimiPinChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlimiPinChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityAlimiPinChangeBinding>inflateInternal(inflater, R.layout.activity_alimi_pin_change, null, false, component);
  }

  @NonNull
  public static ActivityAlimiPinChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlimiPinChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view is the root of an
    // activity_alimi_pin_change hierarchy.
    return (ActivityAlimiPinChangeBinding)bind(component, view, R.layout.activity_alimi_pin_change);
  }
}
