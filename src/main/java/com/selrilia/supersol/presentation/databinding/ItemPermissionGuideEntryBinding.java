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
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryItem;

/**
 * Binding of item_permission_guide_entry (named by DataBinderMapperImpl and its view holder): its one variable, the item.
 */
public abstract class ItemPermissionGuideEntryBinding extends ViewDataBinding {
  @Bindable
  protected PermissionGuideEntryItem mItem;

  protected ItemPermissionGuideEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable PermissionGuideEntryItem item);

  @Nullable
  public PermissionGuideEntryItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPermissionGuideEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemPermissionGuideEntryBinding>inflateInternal(inflater, R.layout.item_permission_guide_entry, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemPermissionGuideEntryBinding bind(@NonNull View view) {
    return (ItemPermissionGuideEntryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_permission_guide_entry);
  }
}
