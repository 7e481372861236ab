/*
 * Abstract data-binding class for the activity_compose_base layout, whose static inflate and bind
 * methods create a binding or attach one to a view through the androidx ViewDataBinding helpers.
 * Each non-deprecated overload gets a DataBindingComponent by calling ApiCallDispatcher.dispatch
 * with DEFAULT_COMPONENT, casts it, and hands it to the deprecated overload that takes the
 * component as a plain Object. Any throwable from that lookup goes back out unchanged through
 * sneakyThrow, so callers see the original exception rather than a wrapper.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ActivityComposeBaseBinding extends ViewDataBinding {

    /**
     * Passes the component, the root view and the count of observed local fields straight to
     * ViewDataBinding, which keeps them for the binding's lifetime.
     */
    public ActivityComposeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityComposeBaseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            // The dispatcher's argument array has length 0 or 1, picked by comparing a decoded,
            // parsed integer with 1. The result must be a DataBindingComponent, or the cast throws
            // ClassCastException, which the catch rethrows.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1661907903, 1800397583, 1753587475, -294730134,
                    new byte[]{-3}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ActivityComposeBaseBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource under root and attaches it only when
        // attachToRoot is true. The binding it returns is then cast to this class.
        return ((ActivityComposeBaseBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_compose_base, root, attachToRoot, component)));
    }

    public static ActivityComposeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1661907903, 1800397583, 1753587475, -294730134,
                    new byte[]{-3}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ActivityComposeBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // No parent is given here. The attach flag is true only when a decoded, parsed integer is
        // greater than 1.
        return ((ActivityComposeBaseBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_compose_base, null,
                Integer.parseInt(StringDecoder.decode(1661907903, 1800397583, 1753587475, -294730134, new byte[]{-3}, false))
                > 1, component)));
    }

    public static ActivityComposeBaseBinding bind(@NonNull View view) {
        try {
            return bind(view,
                    (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1661907903, 1800397583, 1753587475, -294730134,
                    new byte[]{-3}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ActivityComposeBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for a view that is already inflated, using the
        // fixed layout id. The cast throws if the binding it returns is of another class.
        return ((ActivityComposeBaseBinding)(bind(component, view, R.layout.activity_compose_base)));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked, while at
        // runtime the original throwable propagates as it is. The RuntimeException return type
        // exists only so call sites can write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
