/*
 * Abstract data-binding class for the header_popup layout, holding a close button and a text view,
 * plus two bindable values: a Kotlin callback that takes no arguments and a title string. The
 * overloads without a component get one from Dispatcher.invoke with DEFAULT_COMPONENT and forward
 * to deprecated overloads. Those overloads inflate or bind R.layout.header_popup through
 * ViewDataBinding. Applying the callback and title is left to a subclass through the abstract
 * setters, and the getters return the stored fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HeaderPopupBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor, so callers can keep these references for the life of
     * the binding.
     */
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView textView;
    /**
     * A Kotlin lambda with no arguments that returns Unit; this class never assigns it, so it
     * stays null unless set from outside.
     */
    @Bindable
    public Function0<Unit> mCallback;
    /**
     * Backing value for getTitle; nullable, and not assigned anywhere in this class.
     */
    @Bindable
    public String mTitle;

    /**
     * The views come in this order: close button, then text view.
     */
    public HeaderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageButton closeButton,
            @NonNull TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.textView = textView;
    }

    @NonNull
    public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            // The component argument array is empty when the decoded string parses to 1 or less
            // and has one element otherwise; a parse failure goes to the catch below.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-496838150, new byte[]{-18}, 1354561296, -1660432714,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // R.layout.header_popup ties this overload to the one layout whose binding class this is.
        return ViewDataBinding.<HeaderPopupBinding>inflateInternal(inflater, R.layout.header_popup, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-496838150, new byte[]{-18}, 1354561296, -1660432714,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static HeaderPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the attach flag, which is true only when the decoded string parses above
        // 1, has no effect on the inflated view.
        return ViewDataBinding.<HeaderPopupBinding>inflateInternal(inflater, R.layout.header_popup, null,
                Integer.parseInt(StringDecoder.decode(-496838150, new byte[]{-18}, 1354561296, -1660432714, false)) > 1, component);
    }

    public static HeaderPopupBinding bind(@NonNull View view) {
        try {
            // The component comes from the same Dispatcher lookup as in the inflate overloads.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-496838150, new byte[]{-18}, 1354561296, -1660432714,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static HeaderPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from header_popup.
        return (HeaderPopupBinding)bind(component, view, R.layout.header_popup);
    }

    /**
     * Abstract: only the subclass updates mCallback and the click handling; the getter below just
     * returns the field.
     */
    public abstract void setCallback(@Nullable Function0<Unit> callback);

    @Nullable
    public Function0<Unit> getCallback() {
        return mCallback;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets a checked exception escape the static factories without a throws
        // clause.
        throw (T) thrown;
    }
}
