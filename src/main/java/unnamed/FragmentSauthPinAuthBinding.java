/*
 * Binding for the fragment_sauth_pin_auth layout: it holds the title and subtitle texts, an
 * included header bar binding, an included PIN keypad binding, a fragment container, a spacer and
 * the root ConstraintLayout, plus two bindable values, the PIN input text and the
 * SAuthPinAuthViewModel. The static inflate and bind entry points fetch a component through
 * BindingDispatcher.dispatch and pass it to deprecated variants that call ViewDataBinding, with
 * failures leaving unchanged through sneakyThrow. The setters are abstract, so subclasses decide
 * how a new value reaches the views.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class FragmentSauthPinAuthBinding extends ViewDataBinding {
    public final FragmentContainerView authContainer;
    /**
     * Nested binding of an included layout, so its views are reached through this object and not
     * directly from this class.
     */
    public final HeaderBasicBinding includedBar;
    public final LayoutPinInput6Binding includedKeypad;

    /**
     * Bindable state: getPinInput returns it as is, and writing it is left to the subclass's
     * setPinInput.
     */
    @Bindable
    public String pinInput;

    @Bindable
    public SAuthPinAuthViewModel viewModel;

    public final ConstraintLayout rootLayout;

    public final Space spacer;
    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameter order differs from field order: the first TextView becomes titleText and the
     * second subtitleText, with the nested bindings and the container in between, so a subclass
     * has to pass its views in exactly this order.
     */
    public FragmentSauthPinAuthBinding(Object obj, View view, int i, TextView textView, HeaderBasicBinding headerBasicBinding, FragmentContainerView fragmentContainerView, LayoutPinInput6Binding layoutPinInput6Binding, TextView textView2, ConstraintLayout constraintLayout, Space space) {
        super(obj, view, i);
        this.titleText = textView;
        this.includedBar = headerBasicBinding;
        this.authContainer = fragmentContainerView;
        this.includedKeypad = layoutPinInput6Binding;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
        this.spacer = space;
    }

    public static FragmentSauthPinAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            // The argument array has length 0 when the decoded number is at most 1 and length 1
            // otherwise; the dispatch result must be a DataBindingComponent or the cast throws.
            return inflateWithComponent(layoutInflater, viewGroup, z, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(575445955, new byte[]{60}, 351878169, -1950439590, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static FragmentSauthPinAuthBinding bindWithComponent(View view, Object obj) {
        // Binds an existing view; it must have been inflated from fragment_sauth_pin_auth for the
        // cast to hold.
        return (FragmentSauthPinAuthBinding) bind(obj, view, R.layout.fragment_sauth_pin_auth);
    }

    @Deprecated
    public static FragmentSauthPinAuthBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentSauthPinAuthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sauth_pin_auth, viewGroup, z, obj);
    }

    public static FragmentSauthPinAuthBinding bind(View view) {
        try {
            return bindWithComponent(view, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(575445955, new byte[]{60}, 351878169, -1950439590, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static FragmentSauthPinAuthBinding inflate(LayoutInflater layoutInflater) {
        try {
            return inflateDefaultWithComponent(layoutInflater, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(575445955, new byte[]{60}, 351878169, -1950439590, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static FragmentSauthPinAuthBinding inflateDefaultWithComponent(LayoutInflater layoutInflater, Object obj) {
        // The parent is null, so nothing is attached whatever the decoded attach flag says.
        return (FragmentSauthPinAuthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_sauth_pin_auth, null, Integer.parseInt(StringDecoder.decode(575445955, new byte[]{60}, 351878169, -1950439590, false), 10) > 1, obj);
    }

    public String getPinInput() {
        return this.pinInput;
    }

    public SAuthPinAuthViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract: a subclass stores the value and decides how it updates the layout.
     */
    public abstract void setPinInput(String str);

    public abstract void setViewModel(SAuthPinAuthViewModel sAuthPinAuthViewModel);

    /**
     * Rethrows any Throwable unwrapped and undeclared; it never returns, and the return type
     * exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
