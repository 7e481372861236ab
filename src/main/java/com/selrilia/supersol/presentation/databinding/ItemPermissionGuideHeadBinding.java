/*
 * Declares the typed binding for the permission guide head item layout, exposing its logo image
 * and title text views plus a bindable PermissionGuideHeadItem. Callers get an instance through
 * one of the static inflate or bind factories, and each of those ends in the library's
 * inflateInternal or bind with R.layout.item_permission_guide_head. The concrete subclass supplies
 * setItem. The two view fields are set once in the constructor and are final.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadItem;

public abstract class ItemPermissionGuideHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialTextView titleText;

  @Bindable
  protected PermissionGuideHeadItem mItem;

  protected ItemPermissionGuideHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView logoImage, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  /**
   * Implemented by the concrete binding, which decides whether a new value marks the binding dirty
   * and schedules a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable PermissionGuideHeadItem item);

  @Nullable
  public PermissionGuideHeadItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPermissionGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated root to root, while
    // false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionGuideHeadBinding>inflateInternal(inflater, R.layout.item_permission_guide_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionGuideHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionGuideHeadBinding>inflateInternal(inflater, R.layout.item_permission_guide_head, null, false, component);
  }

  @NonNull
  public static ItemPermissionGuideHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionGuideHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_permission_guide_head, because the library
    // picks the binding class from that layout id.
    return (ItemPermissionGuideHeadBinding)bind(component, view, R.layout.item_permission_guide_head);
  }
}
