/*
 * Binds the activity_mobile_otp layout and exposes its views as public final fields. These are
 * three TextViews, a FragmentContainerView and two nested bindings, HeaderPopupBinding and
 * LayoutPinInput6Binding, plus a bindable MobileOtpViewModel. The component-free inflate and bind
 * methods look up a component through Dispatcher.invoke with GET_DEFAULT_COMPONENT. They cast it
 * to DataBindingComponent and forward it to the deprecated overloads, which pass
 * R.layout.activity_mobile_otp to ViewDataBinding. Failures propagate unchanged through rethrow.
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
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class ActivityMobileOtpBinding extends ViewDataBinding {

    /**
     * A nested binding object rather than a plain View, so its own fields reach the views inside
     * it.
     */
    public final HeaderPopupBinding toolbar;

    public final TextView titleText;

    public final FragmentContainerView fragmentContainer;

    public final TextView descriptionText;

    public final TextView timerText;

    /**
     * Also a nested binding, of type LayoutPinInput6Binding.
     */
    public final LayoutPinInput6Binding footer;

    /**
     * Written by the concrete binding through the abstract setViewModel. getViewModel returns the
     * field as it stands, which is null before any assignment.
     */
    @Bindable
    public MobileOtpViewModel viewModel;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables escape
        // without a throws clause. The original object is thrown, not a wrapper.
        throw (T) t;
    }

    /**
     * Arguments are positional and several share the TextView type. Swapping titleText,
     * descriptionText or timerText would compile and silently point the fields at the wrong views.
     */
    public ActivityMobileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderPopupBinding toolbar, TextView titleText,
            FragmentContainerView fragmentContainer, TextView descriptionText,
            TextView timerText,
            LayoutPinInput6Binding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
        this.descriptionText = descriptionText;
        this.timerText = timerText;
        this.footer = footer;
    }

    public abstract void setViewModel(MobileOtpViewModel viewModel);

    public MobileOtpViewModel getViewModel() {
        return viewModel;
    }

    public static ActivityMobileOtpBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The array passed to Dispatcher.invoke has 0 elements if the decoded string parses to
            // 1 or less, otherwise 1. A parse failure surfaces as NumberFormatException through
            // rethrow.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-556929606, -1293286606, -759553552, new byte[]{35},
                    -1499829696, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ActivityMobileOtpBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates inflation of R.layout.activity_mobile_otp to ViewDataBinding.inflateInternal
        // with the caller's root and attach flag.
        return ViewDataBinding.<ActivityMobileOtpBinding>inflateInternal(inflater, R.layout.activity_mobile_otp, root, attachToRoot, component);
    }

    public static ActivityMobileOtpBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-556929606, -1293286606, -759553552, new byte[]{35},
                    -1499829696, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ActivityMobileOtpBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null root, the computed flag has no parent to attach to. It is true only when the
        // decoded string parses above 1.
        return ViewDataBinding.<ActivityMobileOtpBinding>inflateInternal(inflater, R.layout.activity_mobile_otp, null,
                Integer.parseInt(StringDecoder.decode(-556929606, -1293286606, -759553552, new byte[]{35}, -1499829696,
                false)) > 1, component);
    }

    public static ActivityMobileOtpBinding bind(View view) {
        try {
            // Same component lookup as the inflate methods, then binding of an already inflated
            // view.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-556929606, -1293286606, -759553552, new byte[]{35},
                    -1499829696, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ActivityMobileOtpBinding bind(View view, Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id to this type.
        return (ActivityMobileOtpBinding)bind(component, view, R.layout.activity_mobile_otp);
    }
}
