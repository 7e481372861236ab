/*
 * Gives typed access to the two text views of the content_session_expired_bottom_sheet layout. It
 * also offers static ways to get such an object, either by inflating that layout or by wrapping a
 * view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes the
 * component as an Object, and only those overloads call into ViewDataBinding.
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

public abstract class ContentSessionExpiredBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescLoginSessionExtension;

  @NonNull
  public final TextView tvLoginSessionRemainingSec;

  /**
   * Protected, so the object is built only through a subclass that has already found both views in
   * the inflated tree. The two references are final and marked non-null, so they stay fixed for
   * the object's whole life.
   */
  protected ContentSessionExpiredBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDescLoginSessionExtension,
      TextView tvLoginSessionRemainingSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescLoginSessionExtension = tvDescLoginSessionExtension;
    this.tvLoginSessionRemainingSec = tvLoginSessionRemainingSec;
  }

  @NonNull
  public static ContentSessionExpiredBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExpiredBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and adds it there only when attachToRoot is
    // true. The explicit type argument fixes the type of the object handed back.
    return ViewDataBinding.<ContentSessionExpiredBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_expired_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSessionExpiredBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExpiredBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // must add the root view to a hierarchy itself.
    return ViewDataBinding.<ContentSessionExpiredBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_expired_bottom_sheet, null, false, component);
  }

  @NonNull
  public static ContentSessionExpiredBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ContentSessionExpiredBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this same layout. The cast relies on the object that
    // ViewDataBinding.bind creates for this layout id being of this type.
    return (ContentSessionExpiredBottomSheetBinding)bind(component, view, R.layout.content_session_expired_bottom_sheet);
  }
}
