/*
 * Typed access to the views of its layout. The inflate and bind overloads without a component
 * first obtain a default DataBindingComponent from ApiCallDispatcher. They then forward it to
 * deprecated overloads that call ViewDataBinding.inflateInternal or bind. The view model is held
 * in a @Bindable field that the abstract setViewModel is left to handle, and any throwable from
 * the component lookup is rethrown unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.lantenia.core.LanteNiaClientViewModel;

/**
 * Binding for R.layout.fragment_lantenia_client: a message text, a progress indicator, a
 * ViewStubProxy and a bindable LanteNiaClientViewModel.
 */
public abstract class FragmentLanteniaClientBinding extends ViewDataBinding {
    public final TextView message;

    public final CircularProgressIndicator progressIndicator;

    /**
     * A ViewStubProxy wraps a ViewStub whose layout is inflated later, so the real view is reached
     * through the proxy once the stub has been inflated.
     */
    public final ViewStubProxy viewStub;

    @Bindable
    public LanteNiaClientViewModel mViewModel;

    public FragmentLanteniaClientBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView message, CircularProgressIndicator progressIndicator,
            ViewStubProxy viewStub) {
        // The superclass stores the component, root view and the number of locally observed fields
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.progressIndicator = progressIndicator;
        this.viewStub = viewStub;
    }

    /**
     * Abstract, so how the model is stored and pushed to the views belongs to a concrete subclass.
     */
    public abstract void setViewModel(LanteNiaClientViewModel viewModel);

    public LanteNiaClientViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentLanteniaClientBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot) {
        try {
            // The dispatcher is called with no target and an argument array of length 0 or 1,
            // chosen by comparing a decoded number with 1. Its result is cast and passed on as the
            // component.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1192657972, -1640317604, 1622494903, new byte[]{69}, 1235715143, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // Because rethrow always throws, this line never completes normally, and checked
            // exceptions leave undeclared.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaClientBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed to fragment_lantenia_client, and the view is attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentLanteniaClientBinding>inflateInternal(inflater, R.layout.fragment_lantenia_client, root, attachToRoot, component);
    }

    public static FragmentLanteniaClientBinding inflate(LayoutInflater inflater) {
        try {
            // This resolves the component as the three-argument inflate does, then uses the
            // no-parent overload.
            return inflate(inflater, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1192657972, -1640317604, 1622494903, new byte[]{69}, 1235715143, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaClientBinding inflate(LayoutInflater inflater,
                                                       Object component) {
        // With a null parent, the attach flag comes from a decoded number being greater than 1
        // instead of from the caller.
        return ViewDataBinding.<FragmentLanteniaClientBinding>inflateInternal(inflater, R.layout.fragment_lantenia_client, null, Integer.parseInt(StringDecoder.decode(-1192657972, -1640317604, 1622494903, new byte[]{69}, 1235715143, false)) > 1, component);
    }

    public static FragmentLanteniaClientBinding bind(View view) {
        try {
            // A default component is looked up first, and then the already inflated view is bound.
            return bind(view, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1192657972, -1640317604, 1622494903, new byte[]{69}, 1235715143, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // The dispatch failure is rethrown exactly as caught.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static FragmentLanteniaClientBinding bind(View view, Object component) {
        // The cast requires the view to be inflated from fragment_lantenia_client.
        return (FragmentLanteniaClientBinding) bind(component, view, R.layout.fragment_lantenia_client);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast to T performs no check, which lets any throwable out without a throws
        // clause.
        throw (T) thrown;
    }
}
