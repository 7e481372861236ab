/*
 * Abstract view binding for the fragment_lantenia_char_dialog layout with no bindable variables,
 * so it only gives typed access to views found when the layout is inflated. The factories without
 * a component ask Dispatcher.invoke with DEFAULT_COMPONENT for one, cast it to
 * DataBindingComponent and forward to the deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with this layout's id. Failures along that path, such as
 * a NumberFormatException from parsing the decoded string, are rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;

/**
 * Binding for fragment_lantenia_char_dialog. It holds two constraint layouts, an edit text, an
 * image view and a fragment container, all set once.
 */
public abstract class LanteniaCharDialogBinding extends ViewDataBinding {
    /**
     * Callers read these views straight from the public fields instead of looking them up with
     * findViewById.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * The constructor takes the views in a different order from the field declarations: image
     * view, edit text, top layout, fragment container, bottom layout; a subclass must pass them in
     * this order.
     */
    public LanteniaCharDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imageView,
            @NonNull EditText editText, @NonNull ConstraintLayout topLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.editText = editText;
        this.topLayout = topLayout;
        this.fragmentContainer = fragmentContainer;
        this.bottomLayout = bottomLayout;
    }

    @NonNull
    public static LanteniaCharDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            // Empty argument array when the decoded string parses to 1 or less, one element
            // otherwise; a non-numeric string throws from parseInt.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-15}, 1526986052, 1326397686, -634782852,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static LanteniaCharDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_lantenia_char_dialog under the given parent; the component may be
        // null.
        return ViewDataBinding.<LanteniaCharDialogBinding>inflateInternal(inflater, R.layout.fragment_lantenia_char_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LanteniaCharDialogBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-15}, 1526986052, 1326397686, -634782852,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static LanteniaCharDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null, so the attach flag, true only when the decoded string parses above
        // 1, does not attach the view anywhere.
        return ViewDataBinding.<LanteniaCharDialogBinding>inflateInternal(inflater, R.layout.fragment_lantenia_char_dialog, null,
                Integer.parseInt(StringDecoder.decode(new byte[]{-15}, 1526986052, 1326397686, -634782852, false)) > 1, component);
    }

    public static LanteniaCharDialogBinding bind(@NonNull View view) {
        try {
            // Uses the same component lookup as the inflate overloads and forwards to the
            // deprecated bind below.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-15}, 1526986052, 1326397686, -634782852,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static LanteniaCharDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_lantenia_char_dialog.
        return (LanteniaCharDialogBinding)bind(component, view, R.layout.fragment_lantenia_char_dialog);
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast is erased, the thrown object is the one caught, with its original type.
        throw (T) thrown;
    }
}
