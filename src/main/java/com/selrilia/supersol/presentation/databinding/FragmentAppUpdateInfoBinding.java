/*
 * Declares the three views of the app update info layout as final fields and provides static
 * inflate and bind methods that produce its concrete binding. The inflate overloads without a
 * component pass the default DataBindingComponent. All of them end in inflateInternal with the
 * fragment_app_update_info layout.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAppUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button updateButton;

  /**
   * Stores the views the subclass found; the subclass in this document passes 0 for
   * _localFieldCount because nothing is observed.
   */
  protected FragmentAppUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView titleText, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleText = titleText;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentAppUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUpdateInfoBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_app_update_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAppUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUpdateInfoBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_app_update_info, null, false, component);
  }

  /**
   * Casts the binding for an existing view, so the view must come from fragment_app_update_info.
   */
  public static FragmentAppUpdateInfoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUpdateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppUpdateInfoBinding)bind(component, view, com.selrilia.supersol.presentation.R.layout.fragment_app_update_info);
  }
}
