/*
 * Wraps the single WebView of R.layout.activity_face_call_auth and provides static factories that
 * inflate that layout or bind to an existing view. The factories that take no component obtain a
 * DataBindingComponent through CallDispatcher and forward it to the deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind. Failures reach the caller unchanged through
 * rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FaceCallAuthBinding extends ViewDataBinding {
  public final WebView webView;

  public FaceCallAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * The array is empty when the parsed value is at most 1 and holds one null slot otherwise, so a
   * parsed 1 gives new Object[0] and a parsed 2 gives new Object[1].
   */
  public static FaceCallAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // The binding component is obtained through CallDispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeyString(1301997448, 744541262,
                  new byte[]{-83}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FaceCallAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FaceCallAuthBinding>inflateInternal(inflater, R.layout.activity_face_call_auth, root, attachToRoot, component);
  }

  public static FaceCallAuthBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeyString(1301997448, 744541262,
                  new byte[]{-83}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FaceCallAuthBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent; attachToRoot is true only when the parsed value is greater than
    // 1.
    return ViewDataBinding.<FaceCallAuthBinding>inflateInternal(inflater, R.layout.activity_face_call_auth, null,
        Integer.parseInt(StringDecoder.decodeTwoKeyString(1301997448, 744541262, new byte[]{-83}, false)) > 1,
        component);
  }

  public static FaceCallAuthBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeyString(1301997448, 744541262,
                  new byte[]{-83}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FaceCallAuthBinding bind(View view, Object component) {
    return (FaceCallAuthBinding)bind(component, view, R.layout.activity_face_call_auth);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast does nothing at run time, so a checked exception escapes without
    // being declared.
    throw (T) thrown;
  }
}
