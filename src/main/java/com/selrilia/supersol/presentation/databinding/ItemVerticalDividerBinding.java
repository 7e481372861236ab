/*
 * Declares the typed binding for the vertical divider item layout, holding a bindable
 * VerticalDividerUiState and no view fields. All static inflate and bind overloads resolve to the
 * library with R.layout.item_vertical_divider. The overloads without a component argument use
 * DataBindingUtil's default component, while the deprecated ones pass the given component through.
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

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.common.holder.VerticalDividerUiState;

public abstract class ItemVerticalDividerBinding extends ViewDataBinding {
  @Bindable
  protected VerticalDividerUiState mItem;

  protected ItemVerticalDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VerticalDividerUiState item);

  @Nullable
  public VerticalDividerUiState getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalDividerBinding>inflateInternal(inflater, R.layout.item_vertical_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemVerticalDividerBinding>inflateInternal(inflater, R.layout.item_vertical_divider, null, false, component);
  }

  @NonNull
  public static ItemVerticalDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_vertical_divider.
    return (ItemVerticalDividerBinding)bind(component, view, R.layout.item_vertical_divider);
  }
}
