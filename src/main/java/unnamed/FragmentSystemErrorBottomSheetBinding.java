/*
 * Binds the fragment_system_error_bottom_sheet layout to four LinearLayouts, an ImageView and two
 * TextViews. It declares no @Bindable variable and no setter, so it serves only as typed access to
 * those views. The inflate and bind overloads follow the same CallDispatcher lookup and delegation
 * to ViewDataBinding used by the other bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentSystemErrorBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  /**
   * Only view references are stored, in parameter order. The four LinearLayouts and the two
   * TextViews share types, so swapping parameters would compile and mix up views.
   */
  public FragmentSystemErrorBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout,
      LinearLayout footerLayout, LinearLayout buttonLayout, ImageView iconView, TextView titleText,
      TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.buttonLayout = buttonLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @NonNull
  public static FragmentSystemErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The integer parsed from StringDecoder's result chooses a zero- or one-element array for
    // CallDispatcher. The cast, the parse and the call all sit inside try, so their throwables are
    // rethrown unchanged.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(160829928, -51344323, 676062331, new byte[]{-104},
          256115836, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSystemErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the attach flag from the parsed integer has nothing to attach to.
    return ViewDataBinding.<FragmentSystemErrorBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_system_error_bottom_sheet, null,
        Integer.parseInt(StringDecoder.decode(160829928, -51344323, 676062331, new byte[]{-104}, 256115836, false)) > 1,
        component);
  }

  @NonNull
  public static FragmentSystemErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged after the lookup.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(160829928, -51344323, 676062331, new byte[]{-104},
          256115836, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSystemErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_system_error_bottom_sheet and returns its binding. The view is added to
    // root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentSystemErrorBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_system_error_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemErrorBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one.
    try {
      // The component is obtained through the call dispatcher.
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(160829928, -51344323, 676062331, new byte[]{-104},
          256115836, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSystemErrorBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (FragmentSystemErrorBottomSheetBinding)bind(component, view, R.layout.fragment_system_error_bottom_sheet);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException, so checked throwables escape without a throws clause and
    // without wrapping.
    throw (T) thrown;
  }
}
