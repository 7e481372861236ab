/*
 * Typed access to the views of a dialog layout: a button, an edit text, a fragment container and
 * two constraint layouts. The component-free inflate and bind overloads resolve a default
 * DataBindingComponent through ApiCallDispatcher. They then delegate to deprecated overloads that
 * call ViewDataBinding with the fixed layout id. Any throwable from that lookup is rethrown
 * unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;

/**
 * Binding for R.layout.fragment_lantenia_num_dialog. It has no bindable variables, so there is no
 * setViewModel.
 */
public abstract class FragmentLanteniaNumDialogBinding extends ViewDataBinding {
    public final AppCompatButton button;

    public final EditText editText;

    public final ConstraintLayout container;

    /**
     * The container view exposed here is where child fragments can be placed inside the dialog
     * layout.
     */
    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootLayout;

    public FragmentLanteniaNumDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatButton button, EditText editText,
            ConstraintLayout container, FragmentContainerView fragmentContainer,
            ConstraintLayout rootLayout) {
        // The view references are stored only after the superclass is set up with component, root
        // and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }

    public static FragmentLanteniaNumDialogBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array length is 0 or 1, decided by whether a decoded number is at most
            // 1. The returned object is cast to DataBindingComponent.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{73}, 2015957953, 1717411331, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // Checked exceptions from the dispatch escape even though inflate declares none.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaNumDialogBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_lantenia_num_dialog against root, attaches it only if
        // attachToRoot is true, and returns the binding.
        return ViewDataBinding.<FragmentLanteniaNumDialogBinding>inflateInternal(inflater, R.layout.fragment_lantenia_num_dialog, root, attachToRoot, component);
    }

    public static FragmentLanteniaNumDialogBinding inflate(LayoutInflater inflater) {
        try {
            // This uses the same component lookup as the three-argument inflate, then the
            // no-parent overload.
            return inflate(inflater, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{73}, 2015957953, 1717411331, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaNumDialogBinding inflate(LayoutInflater inflater,
                                                          Object component) {
        // The layout is inflated with no parent, and the attach flag is computed from a decoded
        // number compared with 1.
        return ViewDataBinding.<FragmentLanteniaNumDialogBinding>inflateInternal(inflater, R.layout.fragment_lantenia_num_dialog, null, Integer.parseInt(StringDecoder.decode(new byte[]{73}, 2015957953, 1717411331, false)) > 1, component);
    }

    public static FragmentLanteniaNumDialogBinding bind(View view) {
        try {
            // A default component is resolved first, and the existing view hierarchy is wrapped
            // instead of a new one being inflated.
            return bind(view, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{73}, 2015957953, 1717411331, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // The lookup failure is passed on unchanged to the caller of bind.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaNumDialogBinding bind(View view,
                                                       Object component) {
        // The cast needs a view that comes from fragment_lantenia_num_dialog.
        return (FragmentLanteniaNumDialogBinding) bind(component, view, R.layout.fragment_lantenia_num_dialog);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and any throwable is thrown as it is.
        throw (T) thrown;
    }
}
