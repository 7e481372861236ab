/*
 * Holds the views of the guide dialog layout R.layout.fragment_alimi_pin_login_guide_dialog, among
 * them a check box, cancel and confirm buttons and a nested HeaderBottomSheetBinding, and supplies
 * static factories that inflate or bind that layout. It declares no @Bindable variable and no
 * setter, so it carries only view references. The factories that take no component get a
 * DataBindingComponent through CallDispatcher and forward it to the deprecated overloads, which
 * call ViewDataBinding.inflateInternal or bind. Failures in the lookup surface unchanged through
 * rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding;

public abstract class AlimiPinLoginGuideDialogBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final AppCompatImageView guideImage;

  public final ConstraintLayout dialogLayout;

  /**
   * This is a nested binding for an included layout, not a View, so its children are reached
   * through its own fields.
   */
  public final HeaderBottomSheetBinding includedGuideBody;

  public final ConstraintLayout buttonLayout;

  public final TextView titleText;

  public final Button cancelButton;

  /**
   * Typed as MaterialButton while cancelButton is a plain Button, so Material-specific calls are
   * available only on this button.
   */
  public final MaterialButton confirmButton;

  public final TextView messageText;

  /**
   * The nine references are kept in final fields in argument order and cannot be swapped after
   * construction.
   */
  public AlimiPinLoginGuideDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheckBox, AppCompatImageView guideImage,
      ConstraintLayout dialogLayout, HeaderBottomSheetBinding includedGuideBody,
      ConstraintLayout buttonLayout, TextView titleText, Button cancelButton,
      MaterialButton confirmButton, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.guideImage = guideImage;
    this.dialogLayout = dialogLayout;
    this.includedGuideBody = includedGuideBody;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
  }

  /**
   * The array length follows the parsed value: if it is at most 1 the array is empty, and
   * otherwise it has one null slot. For example, a parsed 1 gives new Object[0] and a parsed 3
   * gives new Object[1].
   */
  public static AlimiPinLoginGuideDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // The binding component is obtained through CallDispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-33}, -770596544,
                  -2146647222, 1373316087, 457947457, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // The throw only satisfies the compiler, because rethrow itself throws the original
      // throwable.
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginGuideDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AlimiPinLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login_guide_dialog, root, attachToRoot, component);
  }

  /**
   * Uses the same lookup as above, but forwards the component to the two-argument overload, which
   * uses no parent.
   */
  public static AlimiPinLoginGuideDialogBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-33}, -770596544,
                  -2146647222, 1373316087, 457947457, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginGuideDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // attachToRoot is true only when the parsed value exceeds 1, and the parent passed is always
    // null.
    return ViewDataBinding.<AlimiPinLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login_guide_dialog, null,
        Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-33}, -770596544, -2146647222,
            1373316087, 457947457, false)) > 1,
        component);
  }

  public static AlimiPinLoginGuideDialogBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-33}, -770596544,
                  -2146647222, 1373316087, 457947457, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginGuideDialogBinding bind(View view,
      Object component) {
    // Binds to an existing view of this layout and casts the generic result to this type.
    return (AlimiPinLoginGuideDialogBinding)bind(component, view, R.layout.fragment_alimi_pin_login_guide_dialog);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast to T never fails, so the caught throwable is rethrown as it was; the return
    // type exists only for the throw rethrow(...) form.
    throw (T) thrown;
  }
}
