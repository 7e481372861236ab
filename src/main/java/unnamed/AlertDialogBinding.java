/*
 * Builds the view binding for the alert dialog layout, which has two text views and two material
 * buttons, each kept in a final field. The inflate and bind entry points that take no component
 * get one from CallDispatcher.dispatch, cast it to DataBindingComponent and pass it to the
 * deprecated overloads. Those overloads call ViewDataBinding with the fragment_alert_dialog
 * layout. Any throwable raised on the way, checked or not, leaves through sneakyThrow unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;

public abstract class AlertDialogBinding extends ViewDataBinding {
  public final TextView titleText;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final TextView messageText;

  public AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialButton confirmButton, MaterialButton cancelButton,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.messageText = messageText;
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The size of the argument array comes from the string that StringDecoder returns, parsed as
    // an int. A parsed 0 or 1 gives new Object[0], and a parsed 2 gives new Object[1] holding
    // null. If the string is not numeric, Integer.parseInt throws NumberFormatException, which the
    // catch below rethrows.
    try {
      // The binding component is resolved through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(-607882977, -490084650, -395974866, new byte[]{-33},
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // sneakyThrow always throws, so this throw never runs with a value; it is there only so the
      // compiler accepts that the method ends here.
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static AlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.fragment_alert_dialog, root, attachToRoot, component);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(-607882977, -490084650, -395974866, new byte[]{-33},
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static AlertDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed here, and attachToRoot is computed instead of given: it is true only
    // when the parsed value is above 1, so a parsed 1 gives false.
    return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.fragment_alert_dialog, null,
        Integer.parseInt(StringDecoder.decodeThreeKeys(-607882977, -490084650, -395974866, new byte[]{-33}, false)) > 1, component);
  }

  public static AlertDialogBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeThreeKeys(-607882977, -490084650, -395974866, new byte[]{-33},
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static AlertDialogBinding bind(View view, Object component) {
    // bind works on a view that has already been inflated and does not create a new view tree; the
    // cast fails if what comes back is not this binding type.
    return (AlertDialogBinding)bind(component, view, R.layout.fragment_alert_dialog);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as it is. At the
    // call sites T is inferred as RuntimeException, which hides checked exceptions from the
    // compiler.
    throw (T) thrown;
  }
}
