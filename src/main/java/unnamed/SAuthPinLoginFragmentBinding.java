/*
 * Holds the binding for fragment_sauth_pin_login. It keeps fifteen final view references: a
 * MaterialSwitch, two Buttons, two TextViews, a FrameLayout and a fragment container, two
 * ConstraintLayout sections, spacing and barrier helpers, and two included bindings (toolbar and
 * six-digit PIN keypad). The views are fixed at construction, and the SAuthPinLoginViewModel slot
 * is filled later through the abstract setViewModel. The component-free inflate and bind entry
 * points fetch a component via ReflectionHelper.invoke and delegate to deprecated overloads that
 * call ViewDataBinding.inflateInternal or bind.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class SAuthPinLoginFragmentBinding extends ViewDataBinding {
    public final MaterialSwitch biometricSwitch;

    /**
     * Barrier and Space fields draw nothing. A Barrier's position follows the views it references.
     */
    public final Barrier barrierTop;

    public final Button nextButton;

    public final TextView titleText;

    public final Barrier barrierEnd;

    /**
     * This is a child binding for the included header. Its own views are reached through it.
     */
    public final HeaderBasicBinding includedToolbar;

    /**
     * Two containers are held here: a FrameLayout and a FragmentContainerView, which can host a
     * fragment inside this layout.
     */
    public final FrameLayout container;

    public final FragmentContainerView fragmentContainer;

    public final Button forgotButton;

    /**
     * This is a child binding for the PIN keypad layout, the same type that
     * FragmentOtpDialogBinding exposes.
     */
    public final LayoutPinInput6Binding includedKeypad;

    public final TextView messageText;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final Space spaceTop;

    public final Space spaceBottom;

    /**
     * The field starts null and getViewModel returns it unchecked. It holds a model only after one
     * has been stored.
     */
    @Bindable
    public SAuthPinLoginViewModel mViewModel;

    /**
     * Arguments are positional. Same-typed pairs (two Barriers, two Buttons, two TextViews, two
     * ConstraintLayouts, two Spaces) can be swapped without a compile error, which would bind the
     * fields to the wrong views.
     */
    public SAuthPinLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialSwitch biometricSwitch, Barrier barrierTop, Button nextButton, TextView titleText,
            Barrier barrierEnd, HeaderBasicBinding includedToolbar, FrameLayout container,
            FragmentContainerView fragmentContainer, Button forgotButton, LayoutPinInput6Binding includedKeypad,
            TextView messageText, ConstraintLayout contentLayout, ConstraintLayout footerLayout, Space spaceTop,
            Space spaceBottom) {
        // The superclass constructor runs first with the component, root and local field count,
        // and the fifteen fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.biometricSwitch = biometricSwitch;
        this.barrierTop = barrierTop;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.barrierEnd = barrierEnd;
        this.includedToolbar = includedToolbar;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.forgotButton = forgotButton;
        this.includedKeypad = includedKeypad;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.spaceTop = spaceTop;
        this.spaceBottom = spaceBottom;
    }

    /**
     * Left abstract, so the subclass controls storage of the model and any refresh it triggers.
     */
    public abstract void setViewModel(SAuthPinLoginViewModel viewModel);

    public SAuthPinLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates to the two-argument overload that takes an Object component, which inflates with a
     * null parent.
     */
    public static SAuthPinLoginFragmentBinding inflateView(LayoutInflater inflater) {
        try {
            // The after-four-keys decode result is parsed as an int: 1 or less gives an empty
            // argument array, and larger gives one null element. Whatever ReflectionHelper.invoke
            // returns is cast to DataBindingComponent, and errors go through rethrow.
            return inflateView(inflater,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterFourKeys(-394630554, 21780596, 1701651110,
                    -1759321502, new byte[]{31}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static SAuthPinLoginFragmentBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            return inflateView(inflater, root, attachToRoot,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterFourKeys(-394630554, 21780596, 1701651110,
                    -1759321502, new byte[]{31}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Inflates R.layout.fragment_sauth_pin_login with the caller's parent and attach flag.
     * Attachment needs a non-null root.
     */
    @Deprecated
    public static SAuthPinLoginFragmentBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) { return (SAuthPinLoginFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sauth_pin_login, root, attachToRoot, component); }

    /**
     * Because the parent is null, the root comes back detached even when the parsed value exceeds
     * 1 and the flag is true.
     */
    @Deprecated
    public static SAuthPinLoginFragmentBinding inflateView(LayoutInflater inflater,
            Object component) { return (SAuthPinLoginFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sauth_pin_login, null, Integer.parseInt(StringDecoder.decodeAfterFourKeys(-394630554, 21780596, 1701651110, -1759321502, new byte[]{31}, false)) > 1, component); }

    /**
     * Wraps an already inflated view in this binding and creates no new views.
     */
    public static SAuthPinLoginFragmentBinding bindView(View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterFourKeys(-394630554, 21780596, 1701651110,
                    -1759321502, new byte[]{31}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast expects bind to return this layout's binding type and throws ClassCastException
     * otherwise.
     */
    @Deprecated
    public static SAuthPinLoginFragmentBinding bindView(View view, Object component) { return (SAuthPinLoginFragmentBinding) bind(component, view, R.layout.fragment_sauth_pin_login); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Under erasure the cast to T does nothing, so the original throwable, checked or not, is
        // what propagates.
        throw (T) thrown;
    }
}
