/*
 * Holds the binding for header_bottom_sheet: a close ImageButton, a title TextView and the root
 * ConstraintLayout. It has two bindable slots, a BottomSheetViewModel and a Kotlin no-argument
 * callback. Both slots start null, are written through abstract setters, and are read back by
 * plain getters. The component-free inflate and bind overloads get a component via
 * ReflectionHelper.invoke and pass it to deprecated overloads that call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HeaderBottomSheetBinding extends ViewDataBinding {
    public final ImageButton closeButton;

    public final TextView titleText;

    /**
     * This is the root container of the header, stored alongside its two children.
     */
    public final ConstraintLayout rootLayout;

    /**
     * The field stays null until a model is stored, and getViewModel performs no null check.
     */
    @Bindable
    public BottomSheetViewModel mViewModel;

    /**
     * Function0<Unit> is how a Kotlin () -> Unit lambda appears in Java. It is null until set, so
     * invoking the value from getOnDismiss without a check can throw NullPointerException.
     */
    @Bindable
    public Function0<Unit> mOnDismiss;

    /**
     * closeButton, titleText and rootLayout are bound by position, in that order.
     */
    public HeaderBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, TextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(BottomSheetViewModel viewModel);

    public BottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract like setViewModel, so the subclass decides how the callback is stored and
     * propagated.
     */
    public abstract void setOnDismiss(Function0<Unit> onDismiss);

    public Function0<Unit> getOnDismiss() {
        return mOnDismiss;
    }

    public static HeaderBottomSheetBinding inflateView(LayoutInflater inflater) {
        try {
            // The before-keys decode result is parsed as an int. At most 1 gives a zero-length
            // argument array, and more gives one null argument. Failures from parsing, the
            // reflective call or the cast all reach the catch.
            return inflateView(inflater,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBeforeKeys(new byte[]{-20}, 1155573329, 919748093,
                    1834144566, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static HeaderBottomSheetBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            return inflateView(inflater, root, attachToRoot,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBeforeKeys(new byte[]{-20}, 1155573329, 919748093,
                    1834144566, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Inflates R.layout.header_bottom_sheet with the caller's parent and attach flag.
     */
    @Deprecated
    public static HeaderBottomSheetBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) { return (HeaderBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_bottom_sheet, root, attachToRoot, component); }

    /**
     * The parent is null, so the root is never attached regardless of the parsed flag, which is
     * true only above 1.
     */
    @Deprecated
    public static HeaderBottomSheetBinding inflateView(LayoutInflater inflater,
            Object component) { return (HeaderBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_bottom_sheet, null, Integer.parseInt(StringDecoder.decodeBeforeKeys(new byte[]{-20}, 1155573329, 919748093, 1834144566, false)) > 1, component); }

    /**
     * Binds an existing view instead of inflating, with the component obtained the same way as in
     * inflateView.
     */
    public static HeaderBottomSheetBinding bindView(View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBeforeKeys(new byte[]{-20}, 1155573329, 919748093,
                    1834144566, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static HeaderBottomSheetBinding bindView(View view, Object component) { return (HeaderBottomSheetBinding) bind(component, view, R.layout.header_bottom_sheet); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so checked exceptions leave these methods without being
        // declared or wrapped.
        throw (T) thrown;
    }
}
