/*
 * Holds the views of the activity_sauth_pin_registration layout: title and subtitle text, a
 * next-button text view, a fragment container, and nested header and footer bindings, plus a
 * bindable SAuthPinRegistrationViewModel. The static inflate and bind entry points without a
 * component first get a DataBindingComponent from ProviderDispatcher, then call the overload that
 * takes a component. That overload passes the layout id to ViewDataBinding. Subclasses implement
 * setViewModel; getViewModel returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel;

public abstract class SAuthPinRegistrationBinding extends ViewDataBinding {

    public final IncludeHeaderBinding includedLayout;

    public final TextView titleText;

    /**
     * Hosts fragments inside this screen; the binding only keeps the reference and does not add
     * any fragment itself.
     */
    public final FragmentContainerView fragmentContainer;

    public final FooterBinding navigationLayout;

    public final TextView subtitleText;

    public final TextView nextButton;

    @Bindable
    public SAuthPinRegistrationViewModel viewModel;

    /**
     * Argument order (title, header, container, subtitle, footer, next button) differs from the
     * field order, so callers must follow the parameter list.
     */
    public SAuthPinRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                       IncludeHeaderBinding includedLayout, FragmentContainerView fragmentContainer,
                                       TextView subtitleText, FooterBinding navigationLayout, TextView nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.includedLayout = includedLayout;
        this.fragmentContainer = fragmentContainer;
        this.subtitleText = subtitleText;
        this.navigationLayout = navigationLayout;
        this.nextButton = nextButton;
    }

    /**
     * Gets a component through ProviderDispatcher with an argument array of length 1 when the
     * parsed value is above 1, else 0. Parse failures surface as NumberFormatException through
     * rethrow.
     */
    public static SAuthPinRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        try {
            // The binding component is resolved through the dispatcher.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decodeKey(1713911926, new byte[]{-92}, -1397555840, -1526532519, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthPinRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new view is added to root; with false it only takes layout
        // parameters from root.
        return ViewDataBinding.<SAuthPinRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_pin_registration, root, attachToRoot, component);
    }

    public static SAuthPinRegistrationBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decodeKey(1713911926, new byte[]{-92}, -1397555840, -1526532519, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthPinRegistrationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent. The attach flag is true only when the parsed value is greater
        // than 1.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sauth_pin_registration, null, Integer.parseInt(StringDecoder.decodeKey(1713911926, new byte[]{-92}, -1397555840, -1526532519, false)) > 1, component);
    }

    public static SAuthPinRegistrationBinding bind(View view) {
        try {
            // Gets the component the same way as inflate, then binds to a view that is already
            // inflated.
            return bind(view, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decodeKey(1713911926, new byte[]{-92}, -1397555840, -1526532519, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthPinRegistrationBinding bind(View view, Object component) {
        // The given view must be the root of activity_sauth_pin_registration, or the cast fails.
        return (SAuthPinRegistrationBinding) bind(component, view, R.layout.activity_sauth_pin_registration);
    }

    /**
     * Implementations are expected to store the model in viewModel so that getViewModel returns
     * it.
     */
    public abstract void setViewModel(SAuthPinRegistrationViewModel viewModel);

    public SAuthPinRegistrationViewModel getViewModel() {
        return viewModel;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the declared return type only allows throw rethrow(t) at call
        // sites.
        throw (T) thrown;
    }
}
