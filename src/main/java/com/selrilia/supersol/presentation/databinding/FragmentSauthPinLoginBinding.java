/*
 * Declares the typed binding for the fragment_sauth_pin_login layout. It holds public final
 * references to the layout's views and to two included bindings, header and pinInput, plus the
 * bindable model variable. The constructor only stores the views it is handed. The static inflate
 * and bind methods all pass the layout to ViewDataBinding, which returns the concrete binding for
 * it. Callers inflate or bind and then call setModel, whose body lives in the concrete subclass
 * that also drives the view updates.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel;

public abstract class FragmentSauthPinLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSwitch autoLoginCheck;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final Barrier contentsBarrier;

  /**
   * This is the binding of an included layout, not a plain view. Its own views are reached through
   * it, and the subclass rebinds it on each of its own passes.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final FrameLayout invalidContentsArea;

  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final Button pinForgot;

  @NonNull
  public final LayoutPinInput6Binding pinInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentsArea;

  @NonNull
  public final ConstraintLayout validContentsArea;

  @NonNull
  public final Space validContentsAreaCenterSpace;

  @NonNull
  public final Space validContentsAreaTopSpace;

  /**
   * The subclass writes this field in setModel and reads it on every rebind, so it stays null
   * until the first setModel call.
   */
  @Bindable
  protected SAuthPinLoginViewModel mModel;

  /**
   * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps. The subclass
   * passes 8, one slot for each observed model flow or included binding.
   */
  protected FragmentSauthPinLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialSwitch autoLoginCheck, Barrier barrier2, Button changeLoginMethodButton,
      TextView commonMessage, Barrier contentsBarrier, HeaderBasicBinding header,
      FrameLayout invalidContentsArea, FragmentContainerView keypadContainer, Button pinForgot,
      LayoutPinInput6Binding pinInput, TextView titleText, ConstraintLayout topContentsArea,
      ConstraintLayout validContentsArea, Space validContentsAreaCenterSpace,
      Space validContentsAreaTopSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginCheck = autoLoginCheck;
    this.barrier2 = barrier2;
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.commonMessage = commonMessage;
    this.contentsBarrier = contentsBarrier;
    this.header = header;
    this.invalidContentsArea = invalidContentsArea;
    this.keypadContainer = keypadContainer;
    this.pinForgot = pinForgot;
    this.pinInput = pinInput;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.validContentsArea = validContentsArea;
    this.validContentsAreaCenterSpace = validContentsAreaCenterSpace;
    this.validContentsAreaTopSpace = validContentsAreaTopSpace;
  }

  /**
   * Null is accepted. With a null model the subclass binds default values: false for visibility
   * and checked state, 0 for the input length, and a null title.
   */
  public abstract void setModel(@Nullable SAuthPinLoginViewModel model);

  @Nullable
  public SAuthPinLoginViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSauthPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
    // layout parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentSauthPinLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_login, null, false, component);
  }

  @NonNull
  public static FragmentSauthPinLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout. The cast holds because
    // the layout id passed is this class's own layout.
    return (FragmentSauthPinLoginBinding)bind(component, view, R.layout.fragment_sauth_pin_login);
  }
}
