/*
 * Gives typed access to the views of the fragment_alimi_pin_login layout, including two nested
 * binding objects for its header and PIN input. It also holds the two view models that the
 * layout's expressions read. The setters for those models are abstract, so a concrete subclass
 * decides how a new model is stored and what rebind follows. Static factories either inflate the
 * layout or wrap an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads that call
 * ViewDataBinding with this layout's resource id.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel;

public abstract class FragmentAlimiPinLoginBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView failOverGuideText;

  @NonNull
  public final TextView failOverGuideTitle;

  @NonNull
  public final Button failOverJoinButton;

  @NonNull
  public final TextView failOverTitleText;

  @NonNull
  public final Button forgotButton;

  /**
   * A binding object of its own rather than a view, so the header's views are reached through it,
   * for example header's fields, not through this class.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ConstraintLayout loginFailOverPanel;

  @NonNull
  public final ConstraintLayout loginPanel;

  @NonNull
  public final ConstraintLayout panel;

  /**
   * Also a nested binding, covering the PIN input, and reached the same way as header.
   */
  @NonNull
  public final LayoutPinInput6Binding pinInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  @Bindable
  protected AlimiPinLoginViewModel mViewModel;

  /**
   * The second model the layout reads. It is held apart from mViewModel and is likewise null until
   * a subclass assigns it.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Reachable only from a subclass, which must resolve all eighteen views and nested bindings
   * first and pass them in exactly this alphabetical order. Every reference is final and marked
   * non-null.
   */
  protected FragmentAlimiPinLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, TextView descriptionText, View divider,
      TextView errorMessage, TextView failOverGuideText, TextView failOverGuideTitle,
      Button failOverJoinButton, TextView failOverTitleText, Button forgotButton,
      HeaderBasicBinding header, FragmentContainerView keypadContainer, ImageView lockImage,
      ConstraintLayout loginFailOverPanel, ConstraintLayout loginPanel, ConstraintLayout panel,
      LayoutPinInput6Binding pinInput, TextView titleText, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.errorMessage = errorMessage;
    this.failOverGuideText = failOverGuideText;
    this.failOverGuideTitle = failOverGuideTitle;
    this.failOverJoinButton = failOverJoinButton;
    this.failOverTitleText = failOverTitleText;
    this.forgotButton = forgotButton;
    this.header = header;
    this.keypadContainer = keypadContainer;
    this.lockImage = lockImage;
    this.loginFailOverPanel = loginFailOverPanel;
    this.loginPanel = loginPanel;
    this.panel = panel;
    this.pinInput = pinInput;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  /**
   * Abstract, so a concrete subclass decides how a new model is stored and what it does to trigger
   * a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable AlimiPinLoginViewModel viewModel);

  @Nullable
  public AlimiPinLoginViewModel getViewModel() {
    // Returns the field as it stands, so the result is null unless a subclass has set it.
    return mViewModel;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentAlimiPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAlimiPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_alimi_pin_login into root and adds it there only if attachToRoot is true.
    // The type argument fixes the returned type.
    return ViewDataBinding.<FragmentAlimiPinLoginBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAlimiPinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAlimiPinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the detached root view to a hierarchy.
    return ViewDataBinding.<FragmentAlimiPinLoginBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login, null, false, component);
  }

  @NonNull
  public static FragmentAlimiPinLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAlimiPinLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout. The cast relies on bind producing this binding type for
    // that layout id.
    return (FragmentAlimiPinLoginBinding)bind(component, view, R.layout.fragment_alimi_pin_login);
  }
}
