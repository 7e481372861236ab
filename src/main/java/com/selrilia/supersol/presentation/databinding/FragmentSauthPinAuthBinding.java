/*
 * Declares the binding for the PIN authentication layout. It exposes public final references to
 * the layout's views and included bindings, plus two bindable variables: a SAuthPinAuthViewModel
 * and a head title string. Subclasses supply the setters. The static inflate and bind factories
 * all go through ViewDataBinding with R.layout.fragment_sauth_pin_auth, so the object they return
 * is the concrete binding that the data binding library associates with that layout.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel;

public abstract class FragmentSauthPinAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final HeaderBasicBinding header;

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
  public final Space topSpace;

  /**
   * Backing value for getHeadTitleText, written by the subclass's setHeadTitleText.
   */
  @Bindable
  protected String mHeadTitleText;

  @Bindable
  protected SAuthPinAuthViewModel mModel;

  /**
   * Only stores views that the subclass has already resolved; _localFieldCount is the number of
   * observable fields the subclass tracks by local id.
   */
  protected FragmentSauthPinAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commonMessage, HeaderBasicBinding header, FragmentContainerView keypadContainer,
      Button pinForgot, LayoutPinInput6Binding pinInput, TextView titleText,
      ConstraintLayout topContentsArea, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.header = header;
    this.keypadContainer = keypadContainer;
    this.pinForgot = pinForgot;
    this.pinInput = pinInput;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.topSpace = topSpace;
  }

  public abstract void setModel(@Nullable SAuthPinAuthViewModel model);

  @Nullable
  public SAuthPinAuthViewModel getModel() {
    return mModel;
  }

  public abstract void setHeadTitleText(@Nullable String headTitleText);

  @Nullable
  public String getHeadTitleText() {
    return mHeadTitleText;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentSauthPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_auth, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentSauthPinAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_auth, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_sauth_pin_auth instead of inflating a new
   * one, using the default component.
   */
  public static FragmentSauthPinAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthPinAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSauthPinAuthBinding)bind(component, view, R.layout.fragment_sauth_pin_auth);
  }
}
