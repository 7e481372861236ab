/*
 * Holds the views of the activity_sauth_bio_registration layout: three text views, a logo image
 * and a nested header binding, plus a bindable SAuthBioRegistrationViewModel. The static inflate
 * and bind entry points without a component first get a DataBindingComponent from
 * ProviderDispatcher, then call the overload that takes a component. That overload passes the
 * layout id to ViewDataBinding. Subclasses must implement setViewModel; getViewModel reads the
 * field that the setter is expected to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel;

public abstract class SAuthBioRegistrationBinding extends ViewDataBinding {

    public final IncludeHeaderBinding includedLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final ImageView logoImage;

    @Bindable
    public SAuthBioRegistrationViewModel viewModel;

    /**
     * The views are passed in a different order from the field order (title, logo, header,
     * subtitle, description), so callers must follow this parameter order.
     */
    public SAuthBioRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                       ImageView logoImage, IncludeHeaderBinding includedLayout, TextView subtitleText,
                                       TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.includedLayout = includedLayout;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

    /**
     * The argument array has length 1 when the parsed value is above 1, else 0. A non-integer
     * string makes parseInt throw NumberFormatException, which rethrow passes on.
     */
    public static SAuthBioRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        try {
            // The binding component is resolved through the dispatcher.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(-403298795, new byte[]{42}, 1946871332, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthBioRegistrationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Whether the inflated view joins root depends only on attachToRoot; root may also supply
        // layout parameters.
        return ViewDataBinding.<SAuthBioRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_registration, root, attachToRoot, component);
    }

    public static SAuthBioRegistrationBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(-403298795, new byte[]{42}, 1946871332, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthBioRegistrationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent. The attach flag is true only when the parsed value is greater
        // than 1, the same test that sizes the dispatch arrays above.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sauth_bio_registration, null, Integer.parseInt(StringDecoder.decode(-403298795, new byte[]{42}, 1946871332, false)) > 1, component);
    }

    public static SAuthBioRegistrationBinding bind(View view) {
        try {
            // Gets a component in the same way as inflate, then binds an existing view instead of
            // inflating a new one.
            return bind(view, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(-403298795, new byte[]{42}, 1946871332, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static SAuthBioRegistrationBinding bind(View view, Object component) {
        // The view must be the root of activity_sauth_bio_registration, or the cast to this
        // binding type fails.
        return (SAuthBioRegistrationBinding) bind(component, view, R.layout.activity_sauth_bio_registration);
    }

    /**
     * Implementations are expected to store the model in viewModel, which getViewModel returns.
     */
    public abstract void setViewModel(SAuthBioRegistrationViewModel viewModel);

    public SAuthBioRegistrationViewModel getViewModel() {
        return viewModel;
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
