/*
 * Declares the holder for the detection_result_item layout as an abstract ViewDataBinding, so
 * instances come from ViewDataBinding's inflateInternal and bind helpers rather than from a
 * constructor call. The static overloads differ only in two ways: whether the caller supplies a
 * binding component or gets the default from DataBindingUtil, and whether the inflated root is
 * attached to a parent. The nine view fields are set once by the protected constructor and never
 * reassigned.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvovio.pelib.R;

public abstract class DetectionResultItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView appItemCardLayout;

  @NonNull
  public final LinearLayout btnCloseApp;

  @NonNull
  public final LinearLayout btnUninstall;

  @NonNull
  public final LinearLayout btnWhitelistAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInstalledTime;

  @NonNull
  public final TextView tvSeverity;

  @NonNull
  public final TextView tvType;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The nine views
   * are stored unchanged, and this constructor makes no null or missing-id checks.
   */
  protected DetectionResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView appItemCardLayout, LinearLayout btnCloseApp, LinearLayout btnUninstall,
      LinearLayout btnWhitelistAdd, ImageView ivIcon, TextView tvAppName, TextView tvInstalledTime,
      TextView tvSeverity, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appItemCardLayout = appItemCardLayout;
    this.btnCloseApp = btnCloseApp;
    this.btnUninstall = btnUninstall;
    this.btnWhitelistAdd = btnWhitelistAdd;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvInstalledTime = tvInstalledTime;
    this.tvSeverity = tvSeverity;
    this.tvType = tvType;
  }

  @NonNull
  public static DetectionResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetectionResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetectionResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both deprecated overloads accept an explicit component. The non-deprecated ones reach them
    // with DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<DetectionResultItemBinding>inflateInternal(inflater, R.layout.detection_result_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DetectionResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching leave the result detached.
    return ViewDataBinding.<DetectionResultItemBinding>inflateInternal(inflater, R.layout.detection_result_item, null, false, component);
  }

  /**
   * Unlike bind in the view-binding classes, this performs no per-id lookups itself; it uses the
   * default component and the two-argument overload.
   */
  public static DetectionResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetectionResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind receives the layout id detection_result_item, and the cast expects
    // the binding it returns for that id to be a DetectionResultItemBinding.
    return (DetectionResultItemBinding)bind(component, view, R.layout.detection_result_item);
  }
}
