/*
 * Declares the typed binding for the vertical space item layout, with a bindable VerticalSpaceItem
 * and no view fields. Every static inflate and bind overload ends in the library call with
 * R.layout.item_vertical_space. The overloads without a component parameter pass DataBindingUtil's
 * default component, and the subclass supplies setItem.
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
import com.selrilia.supersol.presentation.ui.common.holder.VerticalSpaceItem;

public abstract class ItemVerticalSpaceBinding extends ViewDataBinding {
  @Bindable
  protected VerticalSpaceItem mItem;

  protected ItemVerticalSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable VerticalSpaceItem item);

  @Nullable
  public VerticalSpaceItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.item_vertical_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the result is not attached anywhere.
    return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(inflater, R.layout.item_vertical_space, null, false, component);
  }

  @NonNull
  public static ItemVerticalSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerticalSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_vertical_space for the cast to hold.
    return (ItemVerticalSpaceBinding)bind(component, view, R.layout.item_vertical_space);
  }
}
