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
 * Holds one reference per view with an id in shp_activity_join_terms, plus the layout's variables.
 */
public abstract class ShpActivityJoinTermsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager joinTermsViewPager;

  @NonNull
  public final android.widget.TextView shpBugreport;

  @NonNull
  public final android.widget.ImageView shpTermsBack;

  @NonNull
  public final android.widget.ImageView shpTermsNext;

  @NonNull
  public final android.widget.ImageView shspJoinTermsClose;

  @NonNull
  public final com.selrilia.shared_platform.components.SHSPButton shspJoinTermsConfirm;

  @NonNull
  public final android.widget.ImageView shspJoinTermsDownload;

  @NonNull
  public final com.selrilia.shared_platform.components.SHSPTextView shspTermsTitle;

  @Bindable
  protected com.selrilia.shared_platform.presentation.view.join.SHPJoinTermsActivity mView;

  protected ShpActivityJoinTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager joinTermsViewPager, android.widget.TextView shpBugreport, android.widget.ImageView shpTermsBack, android.widget.ImageView shpTermsNext, android.widget.ImageView shspJoinTermsClose, com.selrilia.shared_platform.components.SHSPButton shspJoinTermsConfirm, android.widget.ImageView shspJoinTermsDownload, com.selrilia.shared_platform.components.SHSPTextView shspTermsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinTermsViewPager = joinTermsViewPager;
    this.shpBugreport = shpBugreport;
    this.shpTermsBack = shpTermsBack;
    this.shpTermsNext = shpTermsNext;
    this.shspJoinTermsClose = shspJoinTermsClose;
    this.shspJoinTermsConfirm = shspJoinTermsConfirm;
    this.shspJoinTermsDownload = shspJoinTermsDownload;
    this.shspTermsTitle = shspTermsTitle;
  }

  public abstract void setView(@Nullable com.selrilia.shared_platform.presentation.view.join.SHPJoinTermsActivity view);

  @Nullable
  public com.selrilia.shared_platform.presentation.view.join.SHPJoinTermsActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityJoinTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShpActivityJoinTermsBinding>inflateInternal(inflater, R.layout.shp_activity_join_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShpActivityJoinTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShpActivityJoinTermsBinding>inflateInternal(inflater, R.layout.shp_activity_join_terms, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShpActivityJoinTermsBinding bind(@NonNull View view) {
    return (ShpActivityJoinTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shp_activity_join_terms);
  }
}
