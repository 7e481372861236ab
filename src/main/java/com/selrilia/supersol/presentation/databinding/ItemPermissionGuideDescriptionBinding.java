/*
 * Binds the item_permission_guide_description layout to six view references and a
 * PermissionGuideDescriptionItem for its binding expressions. Each overload without a component
 * gets one from CallDispatcher and forwards it to a deprecated Object-typed twin, which passes the
 * layout resource to the ViewDataBinding helpers. Any throwable on that path leaves through
 * rethrow unchanged.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideDescriptionItem;
import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class ItemPermissionGuideDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  /**
   * getViewModel returns this field as stored. Nothing in this class assigns it, so it is null
   * until a subclass or caller does.
   */
  @Bindable
  public PermissionGuideDescriptionItem mViewModel;

  /**
   * The first three arguments go to ViewDataBinding, which keeps the root view and sizes its
   * observer slots by _localFieldCount. The views are held in final fields and never change
   * afterwards.
   */
  public ItemPermissionGuideDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon, MaterialTextView titleText,
      MaterialTextView detailText, MaterialTextView primaryText, MaterialTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.detailText = detailText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(@Nullable PermissionGuideDescriptionItem viewModel);

  @Nullable
  public PermissionGuideDescriptionItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPermissionGuideDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The CallDispatcher result is cast to DataBindingComponent, so another type throws
    // ClassCastException. The argument array has one element when the integer parsed from the
    // StringDecoder result exceeds 1, and none otherwise. Unparsable text throws
    // NumberFormatException. The only two-argument inflate takes an Object, so this call resolves
    // to the deprecated overload.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-844715523, 1234399521, new byte[]{-118}, 1687861786,
          false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionGuideDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, LayoutInflater has nothing to attach to, so the flag from the parsed
    // integer adds the view nowhere. The root also gets no layout params from a container.
    return ViewDataBinding.<ItemPermissionGuideDescriptionBinding>inflateInternal(inflater, R.layout.item_permission_guide_description, null,
        Integer.parseInt(StringDecoder.decode(-844715523, 1234399521, new byte[]{-118}, 1687861786, false)) > 1, component);
  }

  @NonNull
  public static ItemPermissionGuideDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-844715523, 1234399521, new byte[]{-118}, 1687861786,
          false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionGuideDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is also added to root
    // before it is bound.
    return ViewDataBinding.<ItemPermissionGuideDescriptionBinding>inflateInternal(inflater, R.layout.item_permission_guide_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionGuideDescriptionBinding bind(@NonNull View view) {
    try {
      // The component is obtained through the call dispatcher.
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-844715523, 1234399521, new byte[]{-118}, 1687861786,
          false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionGuideDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of the layout whose id is handed to
    // ViewDataBinding.bind.
    return (ItemPermissionGuideDescriptionBinding)bind(component, view, R.layout.item_permission_guide_description);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call, so checked throwables need no throws clause.
    // The erased cast leaves the original object, type and stack trace intact. The return type
    // only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
