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
 * Holds one reference per view with an id in shp_activity_join_tel_terms, plus the layout's variables.
 */
public abstract class ShpActivityJoinTelTermsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager joinTelTermsViewPager;

  @NonNull
  public final android.widget.TextView shpBugreport;

  @NonNull
  public final android.widget.ImageView shpTermsBack;

  @NonNull
  public final android.widget.ImageView shpTermsNext;

  @NonNull
  public final android.widget.ImageView shspJoinTelTermsClose;

  @NonNull
  public final com.selrilia.shared_platform.components.SHSPButton shspJoinTelTermsConfirm;

  @NonNull
  public final android.widget.ImageView shspJoinTelTermsDownload;

  @NonNull
  public final com.google.android.material.tabs.TabLayout shspJoinTelTermsTab;

  @NonNull
  public final com.selrilia.shared_platform.components.SHSPTextView shspTermsTitle;

  @Bindable
  protected com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity mView;

  protected ShpActivityJoinTelTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager joinTelTermsViewPager, android.widget.TextView shpBugreport, android.widget.ImageView shpTermsBack, android.widget.ImageView shpTermsNext, android.widget.ImageView shspJoinTelTermsClose, com.selrilia.shared_platform.components.SHSPButton shspJoinTelTermsConfirm, android.widget.ImageView shspJoinTelTermsDownload, com.google.android.material.tabs.TabLayout shspJoinTelTermsTab, com.selrilia.shared_platform.components.SHSPTextView shspTermsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinTelTermsViewPager = joinTelTermsViewPager;
    this.shpBugreport = shpBugreport;
    this.shpTermsBack = shpTermsBack;
    this.shpTermsNext = shpTermsNext;
    this.shspJoinTelTermsClose = shspJoinTelTermsClose;
    this.shspJoinTelTermsConfirm = shspJoinTelTermsConfirm;
    this.shspJoinTelTermsDownload = shspJoinTelTermsDownload;
    this.shspJoinTelTermsTab = shspJoinTelTermsTab;
    this.shspTermsTitle = shspTermsTitle;
  }

  public abstract void setView(@Nullable com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity view);

  @Nullable
  public com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityJoinTelTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShpActivityJoinTelTermsBinding>inflateInternal(inflater, R.layout.shp_activity_join_tel_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShpActivityJoinTelTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShpActivityJoinTelTermsBinding>inflateInternal(inflater, R.layout.shp_activity_join_tel_terms, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ShpActivityJoinTelTermsBinding bind(@NonNull View view) {
    return (ShpActivityJoinTelTermsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shp_activity_join_tel_terms);
  }
}
