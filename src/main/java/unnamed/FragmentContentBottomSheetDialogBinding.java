/*
 * Binding for the fragment_content_bottom_sheet_dialog layout, holding its barrier, view stub,
 * included header binding, two constraint layouts and four buttons as final fields. The inflate,
 * inflateDetached and bindView entry points each fetch a default DataBindingComponent through
 * MethodDispatcher. They then forward to their deprecated WithComponent counterparts, which call
 * ViewDataBinding's inflateInternal or bind with this layout id. Throwables from the lookup are
 * rethrown unchecked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding;

/**
 * The class is abstract, so instances exist only as subclasses returned by the static inflate and
 * bind methods.
 */
public abstract class FragmentContentBottomSheetDialogBinding extends ViewDataBinding {
  public final Barrier barrier;

  /**
   * ViewStubProxy gives access to the stub and to its inflated view after the stub replaces itself
   * in the hierarchy.
   */
  public final ViewStubProxy stub;

  /**
   * A nested binding that gives typed access to the views of the included header layout.
   */
  public final HeaderBottomSheetBinding includedLayout;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton confirmButton;

  public final MaterialButton cancelButton;

  public final ConstraintLayout constraintLayout;

  public final ConstraintLayout footerLayout;

  /**
   * The parameter order differs from the field declaration order, for example constraintLayout
   * comes before primaryButton here. Callers must therefore pass views in the order of the
   * parameters.
   */
  public FragmentContentBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ViewStubProxy stub,
      HeaderBottomSheetBinding includedLayout, ConstraintLayout constraintLayout,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      ConstraintLayout footerLayout, MaterialButton confirmButton, MaterialButton cancelButton) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.stub = stub;
    this.includedLayout = includedLayout;
    this.constraintLayout = constraintLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerLayout = footerLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public static FragmentContentBottomSheetDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The argument array has length 0 when the parsed decoded number is at most 1, and 1
    // otherwise. A result that is not a DataBindingComponent fails the cast with
    // ClassCastException.
    try {
      // The default binding component is looked up through the dispatcher.
      return inflateWithComponent(inflater, root, attachToRoot,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-8}, 2094967168,
                  -1341993377, 1368389575, 1589236170, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentContentBottomSheetDialogBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout id under root, attaches it only if attachToRoot is true,
    // and returns the binding for the layout's root view.
    return ViewDataBinding.<FragmentContentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_content_bottom_sheet_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and otherwise follows the same lookup path as inflate.
   */
  public static FragmentContentBottomSheetDialogBinding inflateDetached(LayoutInflater inflater) {
    try {
      return inflateDetachedWithComponent(inflater,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-8}, 2094967168,
                  -1341993377, 1368389575, 1589236170, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentContentBottomSheetDialogBinding inflateDetachedWithComponent(LayoutInflater inflater,
      Object component) {
    // attachToRoot is true only when the parsed decoded number exceeds 1. With a null parent,
    // LayoutInflater does not attach in either case.
    return ViewDataBinding.<FragmentContentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_content_bottom_sheet_dialog, null,
        Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-8}, 2094967168, -1341993377, 1368389575,
            1589236170, false)) > 1, component);
  }

  /**
   * Binds a view that is already inflated from this layout, after first fetching the default
   * component.
   */
  public static FragmentContentBottomSheetDialogBinding bindView(View view) {
    try {
      return bindViewWithComponent(view,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirst(new byte[]{-8}, 2094967168,
                  -1341993377, 1368389575, 1589236170, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentContentBottomSheetDialogBinding bindViewWithComponent(View view,
      Object component) {
    // bind resolves the view against the layout id, and the cast assumes the resulting binding is
    // this class.
    return (FragmentContentBottomSheetDialogBinding)bind(component, view, R.layout.fragment_content_bottom_sheet_dialog);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure removes the cast, so the original throwable propagates unchanged.
    throw (T) thrown;
  }
}
