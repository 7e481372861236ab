package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;

/**
 * Holds one reference per view with an id in shp_activity_hybrid_multi, plus the layout's variables.
 */
public abstract class ShpActivityHybridMultiBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView shpBugreport;

  @NonNull
  public final android.widget.FrameLayout shpHybridContainer1;

  @NonNull
  public final android.widget.FrameLayout shpHybridContainer2;

  @Bindable
  protected com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity mView;

  @Bindable
  protected com.selrilia.shared_platform.presentation.hybrid.viewModel.SHPHybridMultiViewActivityViewModel mViewModel;

  protected ShpActivityHybridMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView shpBugreport, android.widget.FrameLayout shpHybridContainer1, android.widget.FrameLayout shpHybridContainer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shpBugreport = shpBugreport;
    this.shpHybridContainer1 = shpHybridContainer1;
    this.shpHybridContainer2 = shpHybridContainer2;
  }

  public abstract void setView(@Nullable com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity view);

  @Nullable
  public com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable com.selrilia.shared_platform.presentation.hybrid.viewModel.SHPHybridMultiViewActivityViewModel viewModel);

  @Nullable
  public com.selrilia.shared_platform.presentation.hybrid.viewModel.SHPHybridMultiViewActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShpActivityHybridMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShpActivityHybridMultiBinding>inflateInternal(inflater, R.layout.shp_activity_hybrid_multi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShpActivityHybridMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShpActivityHybridMultiBinding>inflateInternal(inflater, R.layout.shp_activity_hybrid_multi, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShpActivityHybridMultiBinding bind(@NonNull View view) {
    return (ShpActivityHybridMultiBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shp_activity_hybrid_multi);
  }
}
