/*
 * Data-binding class for the lantenia_num layout, exposing five LinearLayout rows labelled
 * keypadRow1 to keypadRow5. The inflate and bind overloads without a component obtain a
 * DataBindingComponent from ProviderDispatcher.dispatch under componentCallId. They then delegate
 * to the deprecated component-taking overloads, which call ViewDataBinding.inflateInternal or bind
 * with R.layout.lantenia_num. Failures from parsing, dispatch or the cast propagate unchanged
 * through rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class LanteniaNumBinding extends ViewDataBinding {
  /**
   * The five row fields are final and set only by the constructor, in the order the subclass
   * passes them.
   */
  public final LinearLayout keypadRow1;

  public final LinearLayout keypadRow2;

  public final LinearLayout keypadRow3;

  public final LinearLayout keypadRow4;

  public final LinearLayout keypadRow5;

  /**
   * Rows are stored in parameter order, so swapping arguments in a subclass would swap which field
   * holds which row.
   */
  public LanteniaNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout keypadRow1, LinearLayout keypadRow2, LinearLayout keypadRow3,
      LinearLayout keypadRow4, LinearLayout keypadRow5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadRow1 = keypadRow1;
    this.keypadRow2 = keypadRow2;
    this.keypadRow3 = keypadRow3;
    this.keypadRow4 = keypadRow4;
    this.keypadRow5 = keypadRow5;
  }

  public static LanteniaNumBinding inflate(LayoutInflater inflater) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      // Array length is 1 when the StringDecoder.decodeIntG result parses to an integer above 1,
      // otherwise 0.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntG(-1728229655, new byte[]{85}, 960050156,
          false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      // Called with a null target; the result is used as the component for inflation.
      result = ProviderDispatcher.dispatch(dispObj, callId, args);
      return inflate(inflater, (DataBindingComponent)result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Forwards the caller's parent and attach flag unchanged; only the component comes from the
   * dispatcher.
   */
  public static LanteniaNumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntG(-1728229655, new byte[]{85}, 960050156,
          false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      result = ProviderDispatcher.dispatch(dispObj, callId, args);
      return inflate(inflater, root, attachToRoot, (DataBindingComponent)result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static LanteniaNumBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates lantenia_num under the given parent and builds the binding with the
    // supplied component.
    return ViewDataBinding.<LanteniaNumBinding>inflateInternal(inflater, R.layout.lantenia_num, root, attachToRoot, component);
  }

  @Deprecated
  public static LanteniaNumBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null, so the attach flag from the parsed-integer test does not attach the
    // view.
    return ViewDataBinding.<LanteniaNumBinding>inflateInternal(inflater, R.layout.lantenia_num, null,
        Integer.parseInt(StringDecoder.decodeIntG(-1728229655, new byte[]{85}, 960050156, false)) > 1, component);
  }

  /**
   * Binds an existing view using a component looked up the same way as in inflate.
   */
  public static LanteniaNumBinding bind(View view) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntG(-1728229655, new byte[]{85}, 960050156,
          false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      result = ProviderDispatcher.dispatch(dispObj, callId, args);

      return bind(view, (DataBindingComponent)result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static LanteniaNumBinding bind(View view, Object component) {
    // Casting assumes the view was inflated from lantenia_num.
    return (LanteniaNumBinding)bind(component, view, R.layout.lantenia_num);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
