/*
 * Gives typed access to the fragment_login_method_select layout: an included header_basic binding,
 * a RecyclerView, and a loginViewModel layout variable held in mLoginViewModel. Static inflate and
 * bind factories turn the layout id into an instance of this type. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to those that take one. The
 * abstract setter leaves it to the subclass how assigning the model affects rebinding.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;

public abstract class FragmentLoginMethodSelectBinding extends ViewDataBinding {
  /**
   * Holds the binding object of the included header_basic layout rather than a bare view, so the
   * header's own bindings run as part of this binding.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final RecyclerView list;

  /**
   * Backing field for the loginViewModel layout variable; the getter returns it as stored, which
   * may be null.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  protected FragmentLoginMethodSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBasicBinding header, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Implemented by the subclass, which decides whether a new model marks anything dirty.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel viewModel);

  @NonNull
  public static FragmentLoginMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates the layout and builds the matching
    // binding subclass for its root.
    return ViewDataBinding.<FragmentLoginMethodSelectBinding>inflateInternal(inflater, R.layout.fragment_login_method_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginMethodSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginMethodSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<FragmentLoginMethodSelectBinding>inflateInternal(inflater, R.layout.fragment_login_method_select, null, false, component);
  }

  public static FragmentLoginMethodSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginMethodSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_login_method_select; the cast fails for a view from
    // another layout.
    return (FragmentLoginMethodSelectBinding)bind(component, view, R.layout.fragment_login_method_select);
  }
}
