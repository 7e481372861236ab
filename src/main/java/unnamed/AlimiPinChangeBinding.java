/*
 * Data-binding class for the layout R.layout.activity_alimi_pin_change. It holds typed references
 * to three labels, a title, a fragment container and two nested bindings (a header and a PIN
 * input), plus a bindable AlimiPinChangeViewModel. Each inflate or bind overload without a
 * component first fetches a default DataBindingComponent through ApiCallDispatcher. It then hands
 * that component to the matching deprecated overload, which does the actual work through
 * ViewDataBinding. A throwable from that lookup leaves through rethrow unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class AlimiPinChangeBinding extends ViewDataBinding {
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    /**
     * The included header layout is exposed as its own binding, so its child views are reached
     * through this object rather than directly.
     */
    public final HeaderBasicBinding header;

    public final FragmentContainerView fragmentContainer;

    public final LayoutPinInput6Binding pinInput;

    public final TextView title;

    /**
     * getViewModel returns this field as is, so it reads null until something assigns it.
     */
    @Bindable
    public AlimiPinChangeViewModel mViewModel;

    public AlimiPinChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelOne, TextView labelTwo, TextView labelThree, HeaderBasicBinding header,
            FragmentContainerView fragmentContainer, LayoutPinInput6Binding pinInput,
            TextView title) {
        // The superclass must be set up first; the view references are assigned only after it
        // holds the component, root view and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.pinInput = pinInput;
        this.title = title;
    }

    /**
     * Abstract, so each concrete subclass decides how a given model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(AlimiPinChangeViewModel viewModel);

    public AlimiPinChangeViewModel getViewModel() {
        return mViewModel;
    }

    public static AlimiPinChangeBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        try {
            // The dispatcher gets an argument array of length 0 or 1, chosen by parsing a decoded
            // string and comparing it with 1. Its result is cast to DataBindingComponent and used
            // as the component for the four-argument overload.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-833855654, new byte[]{59}, 410504413, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // rethrow never returns, so the throw keyword here only satisfies the compiler.
            // Checked exceptions from the dispatch escape even though this method declares none.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AlimiPinChangeBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout against root and attaches it only when attachToRoot
        // is true, then returns the binding built for that layout.
        return ViewDataBinding.<AlimiPinChangeBinding>inflateInternal(inflater, R.layout.activity_alimi_pin_change, root, attachToRoot, component);
    }

    public static AlimiPinChangeBinding inflate(LayoutInflater inflater) {
        try {
            // The component is looked up the same way as in the three-argument inflate, and then
            // the no-parent overload below is used.
            return inflate(inflater, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-833855654, new byte[]{59}, 410504413, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AlimiPinChangeBinding inflate(LayoutInflater inflater,
                                                Object component) {
        // With no parent ViewGroup, the attach flag is derived by comparing a decoded number with
        // 1 rather than passed by the caller.
        return ViewDataBinding.<AlimiPinChangeBinding>inflateInternal(inflater, R.layout.activity_alimi_pin_change, null, Integer.parseInt(StringDecoder.decode(-833855654, new byte[]{59}, 410504413, false)) > 1, component);
    }

    public static AlimiPinChangeBinding bind(View view) {
        try {
            // The default component is resolved as in inflate, but an already inflated view
            // hierarchy is wrapped instead of a new one being created.
            return bind(view, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-833855654, new byte[]{59}, 410504413, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AlimiPinChangeBinding bind(View view, Object component) {
        // The cast holds only for a view that was inflated from activity_alimi_pin_change.
        return (AlimiPinChangeBinding) bind(component, view, R.layout.activity_alimi_pin_change);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast does not check anything, and any throwable, checked
        // or not, is thrown here.
        throw (T) thrown;
    }
}
