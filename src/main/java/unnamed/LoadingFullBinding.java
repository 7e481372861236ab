/*
 * Holds the progress indicator, root ConstraintLayout and loading text of the layout_loading_full
 * layout, and builds the binding by inflating that layout or by wrapping an existing view.
 * Overloads without a component obtain a DataBindingComponent through CallDispatcher.dispatch and
 * forward to the deprecated overloads, which call ViewDataBinding. Errors from parsing, casting or
 * dispatch are rethrown as they are.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrilia.supersol.presentation.R;

public abstract class LoadingFullBinding extends ViewDataBinding {
  public final CircularProgressIndicator progressIndicator;

  public final ConstraintLayout rootLayout;

  public final TextView loadingText;

  public LoadingFullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator, ConstraintLayout rootLayout,
      TextView loadingText) {
    // The superclass is set up before the three final view references are stored, and they stay
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
    this.rootLayout = rootLayout;
    this.loadingText = loadingText;
  }

  public static LoadingFullBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // The argument array length is 0 when the parsed decoded value is at most 1, and 1
      // otherwise. The component returned by dispatch must be a DataBindingComponent, or a
      // ClassCastException is rethrown.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decodeString(-1733527452, -2125966107, 435875393, new byte[]{-16}, 2079522039, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static LoadingFullBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates layout_loading_full under root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LoadingFullBinding>inflateInternal(inflater, R.layout.layout_loading_full, root, attachToRoot, component);
  }

  public static LoadingFullBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decodeString(-1733527452, -2125966107, 435875393, new byte[]{-16}, 2079522039, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static LoadingFullBinding inflate(LayoutInflater inflater, Object component) {
    // The root is null, so the flag computed from the parsed value attaches nothing.
    return ViewDataBinding.<LoadingFullBinding>inflateInternal(inflater, R.layout.layout_loading_full, null, Integer.parseInt(StringDecoder.decodeString(-1733527452, -2125966107, 435875393, new byte[]{-16}, 2079522039, false)) > 1, component);
  }

  public static LoadingFullBinding bind(View view) {
    try {
      return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.bindingComponentIndex, new Object[Integer.parseInt(StringDecoder.decodeString(-1733527452, -2125966107, 435875393, new byte[]{-16}, 2079522039, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static LoadingFullBinding bind(View view, Object component) {
    // The view must have been inflated from layout_loading_full, because that id tells
    // ViewDataBinding which binding to produce.
    return (LoadingFullBinding) bind(component, view, R.layout.layout_loading_full);
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast is erased at runtime, so the caught throwable propagates with its original type.
    throw (T) t;
  }

}
