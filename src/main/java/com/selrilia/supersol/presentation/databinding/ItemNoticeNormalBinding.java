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
import com.selrilia.supersol.presentation.ui.common.holder.NoticeNormalUiState;

/**
 * Binding of item_notice_normal (named by DataBinderMapperImpl and its view holder): its one variable, the item.
 */
public abstract class ItemNoticeNormalBinding extends ViewDataBinding {
  @Bindable
  protected NoticeNormalUiState mItem;

  protected ItemNoticeNormalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable NoticeNormalUiState item);

  @Nullable
  public NoticeNormalUiState getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNoticeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemNoticeNormalBinding>inflateInternal(inflater, R.layout.item_notice_normal, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ItemNoticeNormalBinding bind(@NonNull View view) {
    return (ItemNoticeNormalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_notice_normal);
  }
}
