/*
 * Declares the typed binding for the full-screen loading layout, exposing its progress indicator,
 * its root ConstraintLayout and its message TextView; it has no bindable variables. The static
 * inflate and bind overloads all resolve to the library with R.layout.layout_loading_full. They
 * use DataBindingUtil's default component unless one is passed, and the view fields are fixed in
 * the constructor.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrilia.supersol.presentation.R;

public abstract class LayoutLoadingFullBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The layout's root view; the concrete binding fills this from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView loadingMessage;

  protected LayoutLoadingFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator loadingIndicator, ConstraintLayout loadingLayout,
      TextView loadingMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.loadingLayout = loadingLayout;
    this.loadingMessage = loadingMessage;
  }

  @NonNull
  public static LayoutLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingFullBinding>inflateInternal(inflater, R.layout.layout_loading_full, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutLoadingFullBinding>inflateInternal(inflater, R.layout.layout_loading_full, null, false, component);
  }

  @NonNull
  public static LayoutLoadingFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingFullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of layout_loading_full.
    return (LayoutLoadingFullBinding)bind(component, view, R.layout.layout_loading_full);
  }
}
