/*
 * Holds typed references to the back button and title view of the header_basic layout, and builds
 * a binding either by inflating that layout or by wrapping a view that already exists. Each
 * overload without a component argument gets a DataBindingComponent from CallDispatcher.dispatch
 * and forwards to the deprecated overload that takes one. That deprecated overload hands the work
 * to ViewDataBinding. Any throwable raised along the way leaves unchanged through rethrow.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class HeaderBasicBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final TextView titleView;

  public HeaderBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleView = titleView;
  }

  public static HeaderBasicBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // The argument array's length comes from parsing a decoded string. A parsed value of 1 or
      // less gives an empty array, and anything larger gives one element whose slot stays null. A
      // NumberFormatException from parseInt, a ClassCastException from the cast, or anything
      // dispatch throws reaches the catch.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.revealString(704653033, 964038212, new byte[]{-75}, -43507805, 482764547, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static HeaderBasicBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates header_basic under root, attaching the view only when attachToRoot
    // is true, and returns the binding for the new view.
    return ViewDataBinding.<HeaderBasicBinding>inflateInternal(inflater, R.layout.header_basic, root, attachToRoot, component);
  }

  public static HeaderBasicBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.revealString(704653033, 964038212, new byte[]{-75}, -43507805, 482764547, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static HeaderBasicBinding inflate(LayoutInflater inflater, Object component) {
    // The root is null here, so the attach flag computed from the parsed value has no parent to
    // attach to, and LayoutInflater ignores it.
    return ViewDataBinding.<HeaderBasicBinding>inflateInternal(inflater, R.layout.header_basic, null, Integer.parseInt(StringDecoder.revealString(704653033, 964038212, new byte[]{-75}, -43507805, 482764547, false)) > 1, component);
  }

  public static HeaderBasicBinding bind(View view) {
    try {
      return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.revealString(704653033, 964038212, new byte[]{-75}, -43507805, 482764547, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static HeaderBasicBinding bind(View view, Object component) {
    // The view must be the root of an inflated header_basic layout, since the layout id passed
    // here tells ViewDataBinding what to bind; the result is cast to this class.
    return (HeaderBasicBinding) bind(component, view, R.layout.header_basic);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as is. Declaring
    // RuntimeException as the return type lets callers write throw rethrow(...), so the compiler
    // treats the branch as ending.
    throw (T) t;
  }

}
