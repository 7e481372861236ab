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
import com.selrilia.supersol.presentation.ui.common.holder.NoDataUiState;

/**
 * Binding of item_no_data (named by DataBinderMapperImpl and its view holder): its one variable, the item.
 */
public abstract class ItemNoDataBinding extends ViewDataBinding {
  @Bindable
  protected NoDataUiState mItem;

  protected ItemNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NoDataUiState item);

  @Nullable
  public NoDataUiState getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNoDataBinding>inflateInternal(inflater, R.layout.item_no_data, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemNoDataBinding bind(@NonNull View view) {
    return (ItemNoDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_no_data);
  }
}
