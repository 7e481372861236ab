/*
 * Gives typed access to the content_memo_bottom_sheet layout: an image view, an edit text, an
 * included IncludedLayoutBinding and a linear layout. The static inflate and bind methods create
 * instances. The short overloads get a DataBindingComponent from ComponentDispatcher.dispatch and
 * delegate to the deprecated overloads, which pass R.layout.content_memo_bottom_sheet to
 * ViewDataBinding. The class declares no bindable variable, so it only exposes views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ContentMemoBottomSheetBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final EditText editText;

  /**
   * Binding object of the included layout; its views are reached through this field.
   */
  public final IncludedLayoutBinding includedLayout;

  public final LinearLayout linearLayout;

  /**
   * Only stores view references. The component, root and local field count are handed to
   * ViewDataBinding.
   */
  public ContentMemoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, EditText editText,
      IncludedLayoutBinding includedLayout, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.editText = editText;
    this.includedLayout = includedLayout;
    this.linearLayout = linearLayout;
  }

  public static ContentMemoBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      try {
          // dispatch gets a null target, the component operation code and an argument array. The
          // array has length 1 when the decoded string parses above 1, otherwise 0.
          // NumberFormatException from a non-numeric string and a failed cast to
          // DataBindingComponent both go out through rethrow.
          return inflate(inflater, root, attachToRoot, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decryptString(203113648, 714260634, new byte[]{(byte) 42}, -734934992, 849191781, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ContentMemoBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentMemoBottomSheetBinding>inflateInternal(inflater, R.layout.content_memo_bottom_sheet, root, attachToRoot, component);
  }

  public static ContentMemoBottomSheetBinding inflate(LayoutInflater inflater) {
      try {
          return inflate(inflater, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decryptString(203113648, 714260634, new byte[]{(byte) 42}, -734934992, 849191781, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ContentMemoBottomSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null root means LayoutInflater ignores the attach flag, so the result is a detached view
    // tree whatever the decoded number is.
    return ViewDataBinding.<ContentMemoBottomSheetBinding>inflateInternal(inflater, R.layout.content_memo_bottom_sheet, null,
        Integer.parseInt(StringDecoder.decryptString(203113648, 714260634, new byte[]{(byte) 42}, -734934992, 849191781, false)) > 1, component);
  }

  public static ContentMemoBottomSheetBinding bind(View view) {
      try {
          return bind(view, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decryptString(203113648, 714260634, new byte[]{(byte) 42}, -734934992, 849191781, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ContentMemoBottomSheetBinding bind(View view, Object component) {
    // Binds an already inflated view using this layout's id. The cast assumes the resulting
    // binding is of this type.
    return (ContentMemoBottomSheetBinding)bind(component, view, R.layout.content_memo_bottom_sheet);
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
      {
          throw (T)t;
      }
}
