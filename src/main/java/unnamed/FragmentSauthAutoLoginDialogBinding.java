/*
 * Data-binding class for the fragment_sauth_auto_login_dialog layout; it declares no child view
 * fields or variables. The overloads without a component fetch a DataBindingComponent via
 * ProviderDispatcher.dispatch with componentCallId and a null target, then forward to the
 * deprecated overloads. Those pass R.layout.fragment_sauth_auto_login_dialog to
 * ViewDataBinding.inflateInternal or bind. Throwables from parsing, dispatch or casting are
 * rethrown unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentSauthAutoLoginDialogBinding extends ViewDataBinding {
  /**
   * No view fields are passed, so the constructor only hands the component, root view and local
   * field count to ViewDataBinding.
   */
  public FragmentSauthAutoLoginDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentSauthAutoLoginDialogBinding inflate(
          LayoutInflater inflater) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      // The array has one slot only if the StringDecoder.decodeIntH result parses to more than 1,
      // else none; a non-numeric result throws NumberFormatException.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntH(348575931, 1031709473, -1573798418,
          new byte[]{86}, -1341496070, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      result = ProviderDispatcher.dispatch(dispObj, callId, args);
      // The dispatch result must be null or a DataBindingComponent, or the cast throws
      // ClassCastException.
      return inflate(inflater, (DataBindingComponent)result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Keeps the caller's parent and attach flag; only the component is looked up.
   */
  public static FragmentSauthAutoLoginDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntH(348575931, 1031709473, -1573798418,
          new byte[]{86}, -1341496070, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      result = ProviderDispatcher.dispatch(dispObj, callId, args);
      return inflate(inflater, root, attachToRoot, (DataBindingComponent)result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSauthAutoLoginDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSauthAutoLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_sauth_auto_login_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSauthAutoLoginDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the computed attachToRoot flag (parsed integer greater than 1) has no effect
    // on LayoutInflater.
    return ViewDataBinding.<FragmentSauthAutoLoginDialogBinding>inflateInternal(inflater, R.layout.fragment_sauth_auto_login_dialog, null,
        Integer.parseInt(StringDecoder.decodeIntH(348575931, 1031709473, -1573798418, new byte[]{86}, -1341496070, false)) > 1,
        component);
  }

  /**
   * Binds an already inflated view after the same component lookup used by inflate.
   */
  public static FragmentSauthAutoLoginDialogBinding bind(View view) {
    try {
      Object result;
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntH(348575931, 1031709473, -1573798418,
          new byte[]{86}, -1341496070, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      result = ProviderDispatcher.dispatch(dispObj, callId, args);

      return bind(view, (DataBindingComponent)result );
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSauthAutoLoginDialogBinding bind(View view,
      Object component) {
    // The cast expects the view to come from fragment_sauth_auto_login_dialog.
    return (FragmentSauthAutoLoginDialogBinding)bind(component, view, R.layout.fragment_sauth_auto_login_dialog);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
