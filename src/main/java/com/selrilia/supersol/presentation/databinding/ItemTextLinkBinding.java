/*
 * Declares the typed binding for the text link item layout, holding a bindable TextLinkUiState but
 * exposing no view fields. The static inflate and bind overloads all end in the library's
 * inflateInternal or bind with R.layout.item_text_link. They pass the default component unless one
 * is given, and the concrete subclass implements setItem.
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
import com.selrilia.supersol.presentation.ui.common.holder.TextLinkUiState;

public abstract class ItemTextLinkBinding extends ViewDataBinding {
  @Bindable
  protected TextLinkUiState mItem;

  protected ItemTextLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TextLinkUiState item);

  @Nullable
  public TextLinkUiState getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root or whether root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextLinkBinding>inflateInternal(inflater, R.layout.item_text_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextLinkBinding>inflateInternal(inflater, R.layout.item_text_link, null, false, component);
  }

  @NonNull
  public static ItemTextLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_text_link for the cast to hold.
    return (ItemTextLinkBinding)bind(component, view, R.layout.item_text_link);
  }
}
