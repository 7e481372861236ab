/*
 * Creates and binds the view binding for the content_other_login_type_bottom_sheet layout, whose
 * only exposed view is a ComposeView. Each public inflate and bind entry point builds an argument
 * array, fetches a component through BindingDispatcher.dispatch and hands it to a deprecated
 * variant that calls the ViewDataBinding library. Anything thrown on the way, checked exceptions
 * included, leaves unchanged through sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ContentOtherLoginTypeBottomSheetBinding extends ViewDataBinding {
    /**
     * Host view for Compose content in the inflated layout, set once by the constructor.
     */
    public final ComposeView composeView;

    public ContentOtherLoginTypeBottomSheetBinding(Object obj, View view, int i, ComposeView composeView) {
        super(obj, view, i);
        this.composeView = composeView;
    }

    public static ContentOtherLoginTypeBottomSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            // The dispatch argument array has length 0 when the decoded number is at most 1 and
            // length 1 otherwise; the result is cast to DataBindingComponent, so a value of
            // another type throws ClassCastException, which the catch rethrows.
            return inflateWithComponent(layoutInflater, viewGroup, z, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-116}, 1058780022, -884766292, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ContentOtherLoginTypeBottomSheetBinding bindWithComponent(View view, Object obj) {
        // Binds a view that is already inflated instead of inflating; the view must come from this
        // layout for the cast to hold.
        return (ContentOtherLoginTypeBottomSheetBinding) bind(obj, view, R.layout.content_other_login_type_bottom_sheet);
    }

    @Deprecated
    public static ContentOtherLoginTypeBottomSheetBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ContentOtherLoginTypeBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_other_login_type_bottom_sheet, viewGroup, z, obj);
    }

    public static ContentOtherLoginTypeBottomSheetBinding bind(View view) {
        try {
            return bindWithComponent(view, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-116}, 1058780022, -884766292, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ContentOtherLoginTypeBottomSheetBinding inflate(LayoutInflater layoutInflater) {
        try {
            return inflateDefaultWithComponent(layoutInflater, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-116}, 1058780022, -884766292, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ContentOtherLoginTypeBottomSheetBinding inflateDefaultWithComponent(LayoutInflater layoutInflater, Object obj) {
        // With a null parent nothing is attached, so the attach flag computed from the decoded
        // number does not change the result.
        return (ContentOtherLoginTypeBottomSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_other_login_type_bottom_sheet, null, Integer.parseInt(StringDecoder.decode(new byte[]{-116}, 1058780022, -884766292, false), 10) > 1, obj);
    }

    /**
     * The generic throws T lets any Throwable be rethrown without wrapping or declaring it; the
     * method never returns, and its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
