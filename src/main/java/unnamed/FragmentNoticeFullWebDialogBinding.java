/*
 * Gives typed access to the fragment_notice_full_web_dialog layout: a positive and a negative
 * MaterialButton, an included HeaderPopupBinding and a WebView. The static inflate and bind
 * methods create instances. The short overloads obtain a DataBindingComponent through
 * ComponentDispatcher.dispatch and delegate to the deprecated overloads, which hand
 * R.layout.fragment_notice_full_web_dialog to ViewDataBinding. Throwables from the short path,
 * checked ones included, leave unchanged through rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class FragmentNoticeFullWebDialogBinding extends ViewDataBinding {
  public final MaterialButton positiveButton;

  public final MaterialButton negativeButton;

  /**
   * Binding of the included header layout; the header's views are reached through it rather than
   * directly.
   */
  public final HeaderPopupBinding includedLayout;

  public final WebView webView;

  /**
   * Only stores the four view references. The component, root and local field count go to
   * ViewDataBinding.
   */
  public FragmentNoticeFullWebDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton,
      HeaderPopupBinding includedLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.includedLayout = includedLayout;
    this.webView = webView;
  }

  public static FragmentNoticeFullWebDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      try {
          // The dispatcher gets a null target, the component operation code and an argument array.
          // That array has length 1 if the decoded string parses above 1, and length 0 otherwise.
          // A non-numeric string makes parseInt throw NumberFormatException, and a result that is
          // not a DataBindingComponent fails the cast; both pass through rethrow.
          return inflate(inflater, root, attachToRoot, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decipherString(-201644222, -1983476854, new byte[]{(byte) 52}, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static FragmentNoticeFullWebDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentNoticeFullWebDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_web_dialog, root, attachToRoot, component);
  }

  public static FragmentNoticeFullWebDialogBinding inflate(LayoutInflater inflater) {
      try {
          return inflate(inflater, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decipherString(-201644222, -1983476854, new byte[]{(byte) 52}, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static FragmentNoticeFullWebDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is null, so LayoutInflater ignores the attach flag and the view comes back detached
    // regardless of the decoded value.
    return ViewDataBinding.<FragmentNoticeFullWebDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_web_dialog, null,
        Integer.parseInt(StringDecoder.decipherString(-201644222, -1983476854, new byte[]{(byte) 52}, false)) > 1, component);
  }

  public static FragmentNoticeFullWebDialogBinding bind(View view) {
      try {
          return bind(view, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decipherString(-201644222, -1983476854, new byte[]{(byte) 52}, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static FragmentNoticeFullWebDialogBinding bind(View view,
      Object component) {
    // Uses ViewDataBinding's static bind with this layout's id. The cast assumes the binding
    // created for that id is of this type.
    return (FragmentNoticeFullWebDialogBinding)bind(component, view, R.layout.fragment_notice_full_web_dialog);
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
      {
          throw (T)t;
      }
}
