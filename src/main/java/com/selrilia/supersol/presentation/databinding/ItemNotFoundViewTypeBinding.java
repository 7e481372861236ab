/*
 * Data-binding class for the item_not_found_view_type layout, holding a single bindable text
 * value. The non-deprecated inflate and bind overloads first obtain a DataBindingComponent from
 * Dispatcher using DEFAULT_BINDING_COMPONENT. They then hand it to the deprecated overloads, which
 * call ViewDataBinding to inflate or bind that layout id. Any throwable from the lookup or the
 * inflation reaches the caller unchanged, not wrapped.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import unnamed.Dispatcher;
import unnamed.StringDecoder;

/**
 * setText is abstract, but getText returns mText directly. A value set through setText is only
 * visible from getText if the implementing setter writes this field.
 */
public abstract class ItemNotFoundViewTypeBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  public ItemNotFoundViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemNotFoundViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The argument array passed to Dispatcher has length 1 when the integer parsed from the
      // decoded text is greater than 1, and length 0 otherwise; its elements stay null. If the
      // decoded text is not an integer, parseInt throws NumberFormatException, and the catch
      // passes that on unchanged.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeText(1567723985, -536334986, new byte[]{82}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static ItemNotFoundViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotFoundViewTypeBinding>inflateInternal(inflater, R.layout.item_not_found_view_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotFoundViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeText(1567723985, -536334986, new byte[]{82}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static ItemNotFoundViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No caller flag is used here: the parsed-integer test supplies attachToRoot. Because root is
    // null, LayoutInflater has no parent to attach to, whatever that test yields.
    return ViewDataBinding.<ItemNotFoundViewTypeBinding>inflateInternal(inflater, R.layout.item_not_found_view_type, null, Integer.parseInt(StringDecoder.decodeText(1567723985, -536334986, new byte[]{82}, false)) > 1, component);
  }

  @NonNull
  public static ItemNotFoundViewTypeBinding bind(@NonNull View view) {
    try {
      return bind(view, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeText(1567723985, -536334986, new byte[]{82}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static ItemNotFoundViewTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through as a plain Object, and the result of ViewDataBinding.bind is
    // cast to this class for this layout id.
    return (ItemNotFoundViewTypeBinding)bind(component, view, R.layout.item_not_found_view_type);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // The cast to T is erased, so the original throwable propagates as is. The RuntimeException
    // return type only lets callers write throw rethrowUnchecked(e) so the compiler accepts it;
    // the method never returns.
    throw (T) throwable;
  }
}
