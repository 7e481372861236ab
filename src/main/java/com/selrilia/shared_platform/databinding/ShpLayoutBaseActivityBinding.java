/*
 * Exposes the containers of the base activity layout: the root ConstraintLayout, a content frame,
 * a launch-event frame, a bottom-sheet dim frame and three more frames. It carries a bindable
 * BaseActivity variable. The inflate and bind factories load or wrap
 * R.layout.shp_layout_base_activity and leave it to the library to build the concrete subclass.
 * Callers reach each frame through its public final field.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.presentation.base.BaseActivity;

public abstract class ShpLayoutBaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nfKeypadContainer;

  @NonNull
  public final FrameLayout shpBottomsheetDim;

  @NonNull
  public final FrameLayout shspBaseContentLayout;

  @NonNull
  public final FrameLayout shspLaunchEvent;

  /**
   * This is the root view itself, so callers get the top of the tree through this field.
   */
  @NonNull
  public final ConstraintLayout shspRoot;

  @NonNull
  public final FrameLayout sswfL;

  @NonNull
  public final FrameLayout sswfWonkeypadL;

  /**
   * getView returns this value. It stays null until the subclass's setView stores an activity.
   */
  @Bindable
  protected BaseActivity mView;

  /**
   * Assigns each container once to a final field. _localFieldCount goes to the library, which uses
   * it to track observable fields.
   */
  protected ShpLayoutBaseActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout nfKeypadContainer, FrameLayout shpBottomsheetDim,
      FrameLayout shspBaseContentLayout, FrameLayout shspLaunchEvent, ConstraintLayout shspRoot,
      FrameLayout sswfL, FrameLayout sswfWonkeypadL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nfKeypadContainer = nfKeypadContainer;
    this.shpBottomsheetDim = shpBottomsheetDim;
    this.shspBaseContentLayout = shspBaseContentLayout;
    this.shspLaunchEvent = shspLaunchEvent;
    this.shspRoot = shspRoot;
    this.sswfL = sswfL;
    this.sswfWonkeypadL = sswfWonkeypadL;
  }

  /**
   * Implemented by the subclass, which decides whether storing the activity triggers anything.
   */
  public abstract void setView(@Nullable BaseActivity view);

  @Nullable
  public BaseActivity getView() {
    return mView;
  }

  /**
   * Uses the library's default component. attachToRoot chooses between adding the layout to root
   * and only borrowing root's layout parameters.
   */
  @NonNull
  public static ShpLayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpLayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShpLayoutBaseActivityBinding>inflateInternal(inflater, R.layout.shp_layout_base_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ShpLayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpLayoutBaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShpLayoutBaseActivityBinding>inflateInternal(inflater, R.layout.shp_layout_base_activity, null, false, component);
  }

  /**
   * Binds to an already inflated tree instead of inflating a new one. The cast assumes the library
   * returns the binding for this layout.
   */
  public static ShpLayoutBaseActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpLayoutBaseActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShpLayoutBaseActivityBinding)bind(component, view, R.layout.shp_layout_base_activity);
  }
}
