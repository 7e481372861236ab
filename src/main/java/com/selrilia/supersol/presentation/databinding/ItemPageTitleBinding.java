/*
 * Binds the item_page_title layout to a TextState model and builds the binding by inflating the
 * layout or by wrapping an existing view. Each overload without a component obtains a
 * DataBindingComponent through CallDispatcher.dispatch and forwards to the deprecated overload
 * that takes one. That overload calls ViewDataBinding directly. Failures are rethrown unchanged.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import unnamed.CallDispatcher;
import unnamed.StringDecoder;
import unnamed.TextState;

public abstract class ItemPageTitleBinding extends ViewDataBinding {
  @Bindable
  public TextState model;

  public ItemPageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(TextState model);

  public TextState getModel() {
    return model;
  }

  public static ItemPageTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // The array length is 0 when the parsed decoded value is at most 1, and 1 otherwise, with a
      // null element. Parse, cast or dispatch failures go to the catch below.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decipherString(1480920855, 2074653331, new byte[]{-78}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPageTitleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates item_page_title under root, and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ItemPageTitleBinding>inflateInternal(inflater, R.layout.item_page_title, root, attachToRoot, component);
  }

  public static ItemPageTitleBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decipherString(1480920855, 2074653331, new byte[]{-78}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPageTitleBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root, the attach flag derived from the parsed value cannot attach the view
    // anywhere.
    return ViewDataBinding.<ItemPageTitleBinding>inflateInternal(inflater, R.layout.item_page_title, null, Integer.parseInt(StringDecoder.decipherString(1480920855, 2074653331, new byte[]{-78}, false)) > 1, component);
  }

  public static ItemPageTitleBinding bind(View view) {
    try {
      return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decipherString(1480920855, 2074653331, new byte[]{-78}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPageTitleBinding bind(View view, Object component) {
    // Binds a view that was already inflated from item_page_title; the layout id must match that
    // view for the binding to apply.
    return (ItemPageTitleBinding) bind(component, view, R.layout.item_page_title);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // Erasure makes the cast a no-op, so checked exceptions escape callers that declare none.
    throw (T) t;
  }

}
