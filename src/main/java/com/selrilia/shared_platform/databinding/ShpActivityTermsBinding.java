/*
 * Holds typed references to the thirteen widgets of the terms screen layout, among them a tab
 * strip, a ViewPager and back, next, close and confirm controls, plus one bindable variable of
 * type SHSPTermsActivity. The static inflate methods inflate R.layout.shp_activity_terms, and the
 * bind methods wrap a view tree that is already inflated. Both routes pass the tree to the data
 * binding library, which returns an instance of a concrete subclass that fills these fields.
 * Callers then reach widgets through the public fields and may attach the activity with setView.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPButton;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.view.SHSPTermsActivity;

public abstract class ShpActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout calculatorLayout;

  @NonNull
  public final FrameLayout dictionaryLayout;

  @NonNull
  public final FrameLayout phoneConsultationLayout;

  @NonNull
  public final TextView shpBugreport;

  @NonNull
  public final ImageView shspJoinTelTermsDownload;

  @NonNull
  public final LinearLayout shspTabContainer;

  @NonNull
  public final ImageView shspTermsBack;

  @NonNull
  public final ImageView shspTermsClose;

  @NonNull
  public final SHSPButton shspTermsConfirm;

  @NonNull
  public final ImageView shspTermsNext;

  @NonNull
  public final TabLayout shspTermsTab;

  @NonNull
  public final SHSPTextView shspTermsTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass's setView stores the variable here and getView returns it. It is null until a
   * caller sets it.
   */
  @Bindable
  protected SHSPTermsActivity mView;

  /**
   * Each view argument is assigned once to a final field, so the references stay fixed for the
   * life of the binding. _localFieldCount goes to the library, which uses it to track observable
   * fields.
   */
  protected ShpActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout calculatorLayout, FrameLayout dictionaryLayout,
      FrameLayout phoneConsultationLayout, TextView shpBugreport,
      ImageView shspJoinTelTermsDownload, LinearLayout shspTabContainer, ImageView shspTermsBack,
      ImageView shspTermsClose, SHSPButton shspTermsConfirm, ImageView shspTermsNext,
      TabLayout shspTermsTab, SHSPTextView shspTermsTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorLayout = calculatorLayout;
    this.dictionaryLayout = dictionaryLayout;
    this.phoneConsultationLayout = phoneConsultationLayout;
    this.shpBugreport = shpBugreport;
    this.shspJoinTelTermsDownload = shspJoinTelTermsDownload;
    this.shspTabContainer = shspTabContainer;
    this.shspTermsBack = shspTermsBack;
    this.shspTermsClose = shspTermsClose;
    this.shspTermsConfirm = shspTermsConfirm;
    this.shspTermsNext = shspTermsNext;
    this.shspTermsTab = shspTermsTab;
    this.shspTermsTitle = shspTermsTitle;
    this.viewPager = viewPager;
  }

  /**
   * This method is abstract, so the concrete subclass decides what storing the variable does.
   * getView only reads mView back.
   */
  public abstract void setView(@Nullable SHSPTermsActivity view);

  @Nullable
  public SHSPTermsActivity getView() {
    return mView;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is true, the inflated layout
   * is added to root. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ShpActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both public inflate paths end here. inflateInternal inflates the fixed layout resource and
   * returns its binding, cast to this type.
   */
  @NonNull
  @Deprecated
  public static ShpActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShpActivityTermsBinding>inflateInternal(inflater, R.layout.shp_activity_terms, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view to a container
   * itself.
   */
  @NonNull
  public static ShpActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShpActivityTermsBinding>inflateInternal(inflater, R.layout.shp_activity_terms, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from shp_activity_terms instead of inflating a new
   * one. The cast assumes the library returns the binding for this layout.
   */
  public static ShpActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShpActivityTermsBinding)bind(component, view, R.layout.shp_activity_terms);
  }
}
