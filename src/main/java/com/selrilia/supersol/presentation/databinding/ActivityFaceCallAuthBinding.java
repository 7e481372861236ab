/*
 * Typed handle for the activity_face_call_auth layout, exposing its WebView as wvMain together
 * with inflate and bind factories. There is no model variable, so callers configure and load the
 * WebView directly through the field after obtaining an instance.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ActivityFaceCallAuthBinding extends ViewDataBinding {
  /**
   * Non-null once constructed. The implementation fills it from slot 1, which it locates by the
   * view id wv_main.
   */
  @NonNull
  public final WebView wvMain;

  protected ActivityFaceCallAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wvMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvMain = wvMain;
  }

  @NonNull
  public static ActivityFaceCallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so both inflate paths resolve the same
    // activity_face_call_auth id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks the layout up by id through the runtime and casts the result to this class.
    return ViewDataBinding.<ActivityFaceCallAuthBinding>inflateInternal(inflater, R.layout.activity_face_call_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceCallAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityFaceCallAuthBinding>inflateInternal(inflater, R.layout.activity_face_call_auth, null, false, component);
  }

  @NonNull
  public static ActivityFaceCallAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceCallAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_face_call_auth hierarchy.
    return (ActivityFaceCallAuthBinding)bind(component, view, R.layout.activity_face_call_auth);
  }
}
