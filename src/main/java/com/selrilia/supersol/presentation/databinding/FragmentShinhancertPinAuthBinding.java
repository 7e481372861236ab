/*
 * Declares the typed view fields and two bindable variables for the PIN authentication layout, and
 * offers static helpers that either inflate that layout or attach to an existing view. The setters
 * are abstract, so a concrete subclass decides how a new header title or view model marks views
 * for rebinding. The include bindings head and pinInput are exposed for direct access.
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
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel;

/**
 * A subclass receives the views already resolved from the layout through the constructor.
 */
public abstract class FragmentShinhancertPinAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final HeaderPopupBinding head;

  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final LayoutPinInput6Binding pinInput;

  @NonNull
  public final TextView titleText;

  /**
   * Title text for the included popup header. getHeadTitleText returns whatever value was last
   * stored.
   */
  @Bindable
  protected String mHeadTitleText;

  /**
   * View model for this screen; it may be null before setModel is called.
   */
  @Bindable
  protected ShinhanCertPinAuthViewModel mModel;

  /**
   * The local field count is passed through to ViewDataBinding, which uses it to size its
   * observed-field slots.
   */
  protected FragmentShinhancertPinAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, HeaderPopupBinding head, FragmentContainerView keypadContainer,
      LayoutPinInput6Binding pinInput, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.head = head;
    this.keypadContainer = keypadContainer;
    this.pinInput = pinInput;
    this.titleText = titleText;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the implementing class.
   */
  public abstract void setHeadTitleText(@Nullable String headTitleText);

  @Nullable
  public String getHeadTitleText() {
    return mHeadTitleText;
  }

  public abstract void setModel(@Nullable ShinhanCertPinAuthViewModel model);

  @Nullable
  public ShinhanCertPinAuthViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static FragmentShinhancertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShinhancertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentShinhancertPinAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhancert_pin_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShinhancertPinAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShinhancertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<FragmentShinhancertPinAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhancert_pin_auth, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentShinhancertPinAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShinhancertPinAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the PIN auth layout.
    return (FragmentShinhancertPinAuthBinding)bind(component, view, R.layout.fragment_shinhancert_pin_auth);
  }
}
