/*
 * Gives typed access to the header_bottom_sheet layout: a close ImageButton and a title TextView
 * as final fields, plus two bindable variables, a UiText title and a no-argument close callback.
 * Callers get an instance from the static inflate or bind factories, which go through
 * ViewDataBinding and return the concrete subclass. They then set variables through the abstract
 * setters, and the getters hand back whatever was last stored.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.model.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HeaderBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only the subclass setter writes this. It stays null until a title is set, and the getter
   * returns it unchanged.
   */
  @Bindable
  protected UiText mTitleUiText;

  /**
   * The subclass invokes this on a close click. Null is allowed and makes the click do nothing.
   */
  @Bindable
  protected Function0<Unit> mOnCloseClick;

  /**
   * Takes the views already located by the subclass. _localFieldCount is the number of observable
   * fields the binding watches, which is zero for the subclass shown.
   */
  protected HeaderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  public abstract void setTitleUiText(@Nullable UiText titleUiText);

  @Nullable
  public UiText getTitleUiText() {
    return mTitleUiText;
  }

  public abstract void setOnCloseClick(@Nullable Function0<Unit> onCloseClick);

  @Nullable
  public Function0<Unit> getOnCloseClick() {
    return mOnCloseClick;
  }

  @NonNull
  public static HeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderBottomSheetBinding>inflateInternal(inflater, R.layout.header_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderBottomSheetBinding>inflateInternal(inflater, R.layout.header_bottom_sheet, null, false, component);
  }

  public static HeaderBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of header_bottom_sheet, because the result is cast straight to
    // this binding type.
    return (HeaderBottomSheetBinding)bind(component, view, R.layout.header_bottom_sheet);
  }
}
