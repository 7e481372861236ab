/*
 * Exposes the views of the shp_activity_hybrid layout as typed, non-null fields: a text view, a
 * FrameLayout container and an SHSPNavigationBar. It also holds a bindable SHPHybridActivity
 * reference for the layout's view variable. Every static inflate and bind overload routes to
 * ViewDataBinding with R.layout.shp_activity_hybrid, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields through the
 * protected constructor and implements setView.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity;

@SuppressWarnings("unchecked")
public abstract class ShpActivityHybridBinding extends ViewDataBinding {
  @NonNull
  public final TextView shpBugreport;

  /**
   * The FrameLayout that the activity can fill with content at run time.
   */
  @NonNull
  public final FrameLayout shpHybridContainer;

  @NonNull
  public final SHSPNavigationBar shspNavigationBar;

  /**
   * Set through the abstract setView; it stays null until a subclass stores a value.
   */
  @Bindable
  protected SHPHybridActivity mView;

  protected ShpActivityHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shpBugreport, FrameLayout shpHybridContainer, SHSPNavigationBar shspNavigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shpBugreport = shpBugreport;
    this.shpHybridContainer = shpHybridContainer;
    this.shspNavigationBar = shspNavigationBar;
  }

  /**
   * Subclasses decide whether setting the view also requests a rebind.
   */
  public abstract void setView(@Nullable SHPHybridActivity view);

  @Nullable
  public SHPHybridActivity getView() {
    // Returns the last stored view, or null if none was set.
    return mView;
  }

  @NonNull
  public static ShpActivityHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree comes back
    // unattached.
    return ViewDataBinding.<ShpActivityHybridBinding>inflateInternal(inflater, R.layout.shp_activity_hybrid, root, attachToRoot, component);
  }

  @NonNull
  public static ShpActivityHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ShpActivityHybridBinding>inflateInternal(inflater, R.layout.shp_activity_hybrid, null, false, component);
  }

  public static ShpActivityHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shp_activity_hybrid layout, because the lookup is
    // keyed by that layout id before the cast.
    return (ShpActivityHybridBinding)bind(component, view, R.layout.shp_activity_hybrid);
  }
}
