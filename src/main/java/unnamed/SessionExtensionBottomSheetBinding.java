/*
 * Abstract view binding for the content_session_extension_bottom_sheet layout, holding two text
 * views and no bindable variables. The factories without a component get one from
 * Dispatcher.invoke with DEFAULT_COMPONENT, cast it to DataBindingComponent and forward to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with this
 * layout's id. Any Throwable from the lookup or from Integer.parseInt is rethrown unchanged
 * through sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class SessionExtensionBottomSheetBinding extends ViewDataBinding {
    /**
     * Both text views are final and set once in the constructor; callers read them directly.
     */
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * The text views come in this order: primary, then secondary.
     */
    public SessionExtensionBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static SessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array is empty when the decoded string parses to 1 or less and has one
            // element otherwise; a non-numeric string throws from parseInt.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1294641625, new byte[]{-119}, -1009343220, -906524800,
                    614277568, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static SessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates content_session_extension_bottom_sheet with the given parent and attach flag;
        // the component may be null.
        return ViewDataBinding.<SessionExtensionBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_extension_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static SessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1294641625, new byte[]{-119}, -1009343220, -906524800,
                    614277568, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static SessionExtensionBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the attach flag, true only when the decoded string parses above
        // 1, leaves the view unattached either way.
        return ViewDataBinding.<SessionExtensionBottomSheetBinding>inflateInternal(inflater, R.layout.content_session_extension_bottom_sheet, null,
                Integer.parseInt(StringDecoder.decode(-1294641625, new byte[]{-119}, -1009343220, -906524800, 614277568, false))
                > 1, component);
    }

    public static SessionExtensionBottomSheetBinding bind(@NonNull View view) {
        try {
            // Uses the same component lookup and forwards to the deprecated bind below.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1294641625, new byte[]{-119}, -1009343220, -906524800,
                    614277568, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static SessionExtensionBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from content_session_extension_bottom_sheet.
        return (SessionExtensionBottomSheetBinding)bind(component, view, R.layout.content_session_extension_bottom_sheet);
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable escapes without a throws
        // clause.
        throw (T) thrown;
    }
}
