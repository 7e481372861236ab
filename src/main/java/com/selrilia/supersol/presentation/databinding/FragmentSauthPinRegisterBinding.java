/*
 * Wraps the views of the fragment_sauth_pin_register layout together with two bindable variables,
 * a SAuthPinRegisterViewModel and a header title string. Callers get an instance from one of the
 * inflate or bind factories. These pass the layout id to ViewDataBinding and return the subclass
 * instance it builds. The view fields are fixed once in the constructor. The variable setters are
 * abstract, so the subclass decides how a new value is stored and when views refresh, while the
 * getters here only return the protected fields it writes.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel;

public abstract class FragmentSauthPinRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonMessage;

  /**
   * Binding of an included header layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final FragmentContainerView keypadContainer;

  /**
   * Binding of the included PIN input layout; it has its own setters, which the subclass uses to
   * push values into it.
   */
  @NonNull
  public final LayoutPinInput6Binding pinInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentsArea;

  @NonNull
  public final Space topSpace;

  /**
   * Written by the subclass setter; getModel returns null until a model has been set.
   */
  @Bindable
  protected SAuthPinRegisterViewModel mModel;

  @Bindable
  protected String mHeadTitleText;

  /**
   * Views arrive by position, and commonMessage and titleText are both TextViews, so swapped
   * arguments in the subclass call would compile and wire the wrong view.
   */
  protected FragmentSauthPinRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonMessage, HeaderBasicBinding header, FragmentContainerView keypadContainer,
      LayoutPinInput6Binding pinInput, TextView titleText, ConstraintLayout topContentsArea,
      Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.header = header;
    this.keypadContainer = keypadContainer;
    this.pinInput = pinInput;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.topSpace = topSpace;
  }

  public abstract void setModel(@Nullable SAuthPinRegisterViewModel model);

  @Nullable
  public SAuthPinRegisterViewModel getModel() {
    return mModel;
  }

  public abstract void setHeadTitleText(@Nullable String headTitleText);

  @Nullable
  public String getHeadTitleText() {
    return mHeadTitleText;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only lends layout
   * parameters and the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the view is left unattached.
   */
  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_register, null, false, component);
  }

  /**
   * The cast assumes the view is the root of an inflated fragment_sauth_pin_register layout.
   */
  public static FragmentSauthPinRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthPinRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSauthPinRegisterBinding)bind(component, view, R.layout.fragment_sauth_pin_register);
  }
}
