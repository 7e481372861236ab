/*
 * Gives typed access to the two text views of the content_session_extension_bottom_sheet layout,
 * by inflating that layout or by wrapping an existing view from it. Each overload that lacks a
 * component argument passes DataBindingUtil.getDefaultComponent() on to its deprecated twin, which
 * takes the component as an Object. Only those twins call ViewDataBinding, using this layout's
 * resource id.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ContentSessionExtensionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescLoginSessionExtension;

  @NonNull
  public final TextView tvLoginSessionRemainingSec;

  /**
   * Reachable only from a subclass, which resolves both text views from the view tree before
   * calling this. The view fields are final and non-null from then on.
   */
  protected ContentSessionExtensionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDescLoginSessionExtension,
      TextView tvLoginSessionRemainingSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescLoginSessionExtension = tvDescLoginSessionExtension;
    this.tvLoginSessionRemainingSec = tvLoginSessionRemainingSec;
  }

  @NonNull
  public static ContentSessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is only used to work out layout parameters, and the caller
    // still owns adding the view to the hierarchy.
    return ViewDataBinding.<ContentSessionExtensionBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_extension_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent at all, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<ContentSessionExtensionBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_extension_bottom_sheet, null, false, component);
  }

  @NonNull
  public static ContentSessionExtensionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExtensionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view that was inflated from this exact layout. The cast holds because bind
    // builds the object matching that layout id.
    return (ContentSessionExtensionBottomSheetBinding)bind(component, view, R.layout.content_session_extension_bottom_sheet);
  }
}
