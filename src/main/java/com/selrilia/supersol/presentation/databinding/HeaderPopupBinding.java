/*
 * Gives typed access to the header_popup layout: a close ImageButton and a title TextView, plus
 * two bindable variables, a plain String title and a no-argument close callback. The static
 * factories inflate or bind the layout through ViewDataBinding and return the concrete subclass.
 * Values go in through the abstract setters, and the getters return what was last stored, which is
 * null until then.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HeaderPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * This is plain text. The subclass passes a null value straight on to the title view.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass reads this at click time, so null just makes the close button inert.
   */
  @Bindable
  protected Function0<Unit> mOnCloseClick;

  /**
   * The subclass supplies the views it located. The field count is the number of observable fields
   * watched, zero for the subclass shown.
   */
  protected HeaderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnCloseClick(@Nullable Function0<Unit> onCloseClick);

  @Nullable
  public Function0<Unit> getOnCloseClick() {
    return mOnCloseClick;
  }

  @NonNull
  public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderPopupBinding>inflateInternal(inflater, R.layout.header_popup, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view comes back detached and without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderPopupBinding>inflateInternal(inflater, R.layout.header_popup, null, false, component);
  }

  public static HeaderPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of header_popup, since the result is cast directly to this binding
    // type.
    return (HeaderPopupBinding)bind(component, view, R.layout.header_popup);
  }
}
