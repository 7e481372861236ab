/*
 * Holds the binding for the content_account_bottom_sheet layout, which exposes a single
 * ComposeView. The overloads that take no component first get one from ReflectionHelper.invoke
 * with DEFAULT_COMPONENT_GETTER. They then pass it to the deprecated overloads that take an Object
 * component. Only those deprecated overloads use the layout id, through
 * ViewDataBinding.inflateInternal or bind. Anything thrown along the way is passed through rethrow
 * unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ContentAccountBottomSheetBinding extends ViewDataBinding {
    /**
     * The constructor assigns this once. Because it is final, a bound instance always points at
     * the same ComposeView.
     */
    public final ComposeView composeView;

    public ContentAccountBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView composeView) {
        // The superclass constructor has to run before the field is assigned. It receives the
        // component, the root view and the local field count as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    public static ContentAccountBottomSheetBinding inflateView(LayoutInflater inflater) {
        try {
            // The decoded string is parsed as an int. A value of 1 or less gives a zero-length
            // argument array, and anything larger gives one null element. A non-numeric string
            // throws NumberFormatException, and the catch below passes it on.
            return inflateView(inflater,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenFourKeys(678692746, new byte[]{59},
                    -1269268631, 1349252906, 196068834, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            // Because rethrow's return type is RuntimeException, writing it as throw tells the
            // compiler the path ends here. The original throwable is what actually propagates.
            throw rethrow(t);
        }
    }

    public static ContentAccountBottomSheetBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            return inflateView(inflater, root, attachToRoot,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenFourKeys(678692746, new byte[]{59},
                    -1269268631, 1349252906, 196068834, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Inflates with the parent and attach flag exactly as given. LayoutInflater attaches only when
     * root is non-null.
     */
    @Deprecated
    public static ContentAccountBottomSheetBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) { return (ContentAccountBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_account_bottom_sheet, root, attachToRoot, component); }

    /**
     * The parent is null, so the attach flag has nothing to attach to. That flag is true only when
     * the parsed value exceeds 1. The inflated root therefore comes back detached either way.
     */
    @Deprecated
    public static ContentAccountBottomSheetBinding inflateView(LayoutInflater inflater,
            Object component) { return (ContentAccountBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_account_bottom_sheet, null, Integer.parseInt(StringDecoder.decodeBetweenFourKeys(678692746, new byte[]{59}, -1269268631, 1349252906, 196068834, false)) > 1, component); }

    /**
     * Wraps a view that is already inflated instead of inflating a new one. The view is expected
     * to be the root of content_account_bottom_sheet.
     */
    public static ContentAccountBottomSheetBinding bindView(View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenFourKeys(678692746, new byte[]{59},
                    -1269268631, 1349252906, 196068834, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static ContentAccountBottomSheetBinding bindView(View view, Object component) { return (ContentAccountBottomSheetBinding) bind(component, view, R.layout.content_account_bottom_sheet); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T a no-op at runtime. The caught throwable is rethrown
        // as itself, and checked exceptions are not wrapped.
        throw (T) thrown;
    }
}
