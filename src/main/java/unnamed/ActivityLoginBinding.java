/*
 * Exposes the FragmentContainerView of the activity_login layout and builds the binding by
 * inflating that layout or by wrapping an existing view. Overloads without a component resolve one
 * with CallDispatcher.dispatch and pass it to the deprecated overloads, which call into
 * ViewDataBinding. Any throwable is rethrown without wrapping.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // The container reference is assigned once here, and the final modifier keeps it fixed for the
    // binding's lifetime.
    this.fragmentContainer = fragmentContainer;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // The dispatch argument array has length 0 when the parsed value is 1 or less, and length 1
      // otherwise. A non-numeric string throws NumberFormatException, which the catch passes on.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.unscrambleString(2039296442, 1006463000, new byte[]{124}, -2144192142, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_login and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.unscrambleString(2039296442, 1006463000, new byte[]{124}, -2144192142, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    // The root is null, so the computed attach flag cannot attach the inflated view to any parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, Integer.parseInt(StringDecoder.unscrambleString(2039296442, 1006463000, new byte[]{124}, -2144192142, false)) > 1, component);
  }

  public static ActivityLoginBinding bind(View view) {
    try {
      return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.unscrambleString(2039296442, 1006463000, new byte[]{124}, -2144192142, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    // The view passed in must come from activity_login, because that layout id drives the binding.
    return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The unchecked cast vanishes after erasure, so the throwable is rethrown exactly as caught.
    throw (T) t;
  }

}
