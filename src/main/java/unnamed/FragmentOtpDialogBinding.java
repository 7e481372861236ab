/*
 * Holds the binding for fragment_otp_dialog: final references to its text views and a fragment
 * container, two included child bindings, and a bindable SecurityMediaViewModel slot. The views
 * are fixed at construction. The view model is stored later through the abstract setViewModel and
 * read back by getViewModel. The component-free inflateView and bindView overloads fetch a
 * component via ReflectionHelper.invoke, then hand it to the deprecated Object-component overloads
 * that call ViewDataBinding.inflateInternal or bind.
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
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class FragmentOtpDialogBinding extends ViewDataBinding {
    /**
     * This is a child binding for an included layout. Views inside that layout are reached through
     * this object, not through fields on this class.
     */
    public final HeaderPopupBinding includedHeader;

    public final TextView descriptionText;

    public final FragmentContainerView fragmentContainer;

    public final TextView timerText;

    public final TextView errorText;

    public final TextView resendText;

    /**
     * includedKeypad is a second child binding, and its type is shared with
     * SAuthPinLoginFragmentBinding's keypad field.
     */
    public final LayoutPinInput6Binding includedKeypad;

    /**
     * The field starts null. getViewModel returns it without a check, so readers must handle null
     * until a model has been stored.
     */
    @Bindable
    public SecurityMediaViewModel mViewModel;

    /**
     * Arguments are matched by position. Swapping two same-typed ones, such as two of the
     * TextViews, still compiles but binds the fields to the wrong views.
     */
    public FragmentOtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderPopupBinding includedHeader, TextView descriptionText, FragmentContainerView fragmentContainer,
            TextView timerText, TextView errorText, TextView resendText, LayoutPinInput6Binding includedKeypad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.descriptionText = descriptionText;
        this.fragmentContainer = fragmentContainer;
        this.timerText = timerText;
        this.errorText = errorText;
        this.resendText = resendText;
        this.includedKeypad = includedKeypad;
    }

    /**
     * Left abstract, so the concrete subclass decides how the new model is stored and what is
     * refreshed afterwards.
     */
    public abstract void setViewModel(SecurityMediaViewModel viewModel);

    public SecurityMediaViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentOtpDialogBinding inflateView(LayoutInflater inflater) {
        try {
            // The three-key decode result is parsed as an int, where 1 or less gives an empty
            // argument array and more gives one null argument. If ReflectionHelper.invoke returns
            // something that is not a DataBindingComponent, the cast throws ClassCastException,
            // and rethrow passes that on.
            return inflateView(inflater,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenThreeKeys(-935116913, new byte[]{-41},
                    1508089171, -984856951, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static FragmentOtpDialogBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            return inflateView(inflater, root, attachToRoot,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenThreeKeys(-935116913, new byte[]{-41},
                    1508089171, -984856951, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The component-free overloads all end in this method, in the two-argument inflateView below,
     * or in the two-argument bindView. Only those three touch R.layout.fragment_otp_dialog.
     */
    @Deprecated
    public static FragmentOtpDialogBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) { return (FragmentOtpDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp_dialog, root, attachToRoot, component); }

    /**
     * A null parent leaves the inflated root unattached whatever the parsed flag says. The flag is
     * true only for values above 1.
     */
    @Deprecated
    public static FragmentOtpDialogBinding inflateView(LayoutInflater inflater,
            Object component) { return (FragmentOtpDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_otp_dialog, null, Integer.parseInt(StringDecoder.decodeBetweenThreeKeys(-935116913, new byte[]{-41}, 1508089171, -984856951, false)) > 1, component); }

    public static FragmentOtpDialogBinding bindView(View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeBetweenThreeKeys(-935116913, new byte[]{-41},
                    1508089171, -984856951, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Binds an existing view hierarchy instead of inflating one. The cast assumes the result
     * belongs to this layout.
     */
    @Deprecated
    public static FragmentOtpDialogBinding bindView(View view,
            Object component) { return (FragmentOtpDialogBinding) bind(component, view, R.layout.fragment_otp_dialog); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into nothing at runtime, so the throwable escapes unchanged even
        // when it is checked.
        throw (T) thrown;
    }
}
