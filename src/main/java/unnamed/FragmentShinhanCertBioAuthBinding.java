/*
 * Holds the binding for fragment_shinhan_cert_bio_auth. It keeps fifteen final view references:
 * buttons, a MaterialSwitch, text, a logo image, three ConstraintLayout sections, spacing helpers
 * and an included toolbar binding. It also has a bindable ShinhanCertBioAuthViewModel slot. The
 * constructor stores the views once, and the view model is set afterwards through the abstract
 * setViewModel. The component-free inflate and bind entry points obtain a component from
 * ReflectionHelper.invoke, then delegate to deprecated overloads that use the layout id with
 * ViewDataBinding.inflateInternal or bind.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel;

public abstract class FragmentShinhanCertBioAuthBinding extends ViewDataBinding {
    /**
     * Four Button fields follow: primary, next, secondary and cancel. Each is assigned once in the
     * constructor and can't be reassigned.
     */
    public final Button primaryButton;

    /**
     * This is a Material switch view held as a plain reference. Its checked state lives in the
     * view, not in this class.
     */
    public final MaterialSwitch biometricSwitch;

    /**
     * Space and Barrier draw nothing. A Barrier takes its position from the views it references
     * inside its ConstraintLayout.
     */
    public final Space spacer;

    public final Barrier barrierStart;

    public final Button nextButton;

    public final TextView descriptionText;

    /**
     * This is a child binding for an included header layout. Views inside the toolbar are reached
     * through it.
     */
    public final HeaderBasicBinding includedToolbar;

    public final ImageView logoImage;

    /**
     * The three ConstraintLayout fields cover the header, content and footer sections, and they
     * nest or sit beside the other views as the layout defines.
     */
    public final ConstraintLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final Button secondaryButton;

    public final ConstraintLayout footerLayout;

    public final Button cancelButton;

    public final TextView titleText;

    public final Space bottomSpacer;

    /**
     * The field starts null, and getViewModel returns it as is. Code reading it before
     * setViewModel has run gets null.
     */
    @Bindable
    public ShinhanCertBioAuthViewModel mViewModel;

    /**
     * Every argument is matched by position. Because several share a type (four Buttons, three
     * ConstraintLayouts, two Spaces, two TextViews), a swapped pair compiles silently and binds
     * the wrong views.
     */
    public FragmentShinhanCertBioAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button primaryButton, MaterialSwitch biometricSwitch, Space spacer, Barrier barrierStart,
            Button nextButton, TextView descriptionText, HeaderBasicBinding includedToolbar, ImageView logoImage,
            ConstraintLayout headerLayout, ConstraintLayout contentLayout, Button secondaryButton,
            ConstraintLayout footerLayout, Button cancelButton, TextView titleText, Space bottomSpacer) {
        // The superclass must be initialised before any field is assigned, and it takes the
        // component, root and local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.biometricSwitch = biometricSwitch;
        this.spacer = spacer;
        this.barrierStart = barrierStart;
        this.nextButton = nextButton;
        this.descriptionText = descriptionText;
        this.includedToolbar = includedToolbar;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.bottomSpacer = bottomSpacer;
    }

    /**
     * Abstract, so the subclass owns how the model is stored and which expressions are
     * re-evaluated.
     */
    public abstract void setViewModel(ShinhanCertBioAuthViewModel viewModel);

    public ShinhanCertBioAuthViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentShinhanCertBioAuthBinding inflateView(LayoutInflater inflater) {
        try {
            // The after-three-keys decode result is parsed as an int, where 1 or less gives an
            // empty argument array and larger values give one null element. A parse failure or a
            // bad cast to DataBindingComponent is rethrown as is.
            return inflateView(inflater,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1858555839, -945775612, 1927951401,
                    new byte[]{-35}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static FragmentShinhanCertBioAuthBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            return inflateView(inflater, root, attachToRoot,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1858555839, -945775612, 1927951401,
                    new byte[]{-35}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Inflates R.layout.fragment_shinhan_cert_bio_auth with the caller's parent and attach flag.
     * Attachment happens only with a non-null root.
     */
    @Deprecated
    public static FragmentShinhanCertBioAuthBinding inflateView(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) { return (FragmentShinhanCertBioAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shinhan_cert_bio_auth, root, attachToRoot, component); }

    /**
     * With a null parent the inflated root is returned detached. The attach flag, true only when
     * the parsed value is above 1, changes nothing here.
     */
    @Deprecated
    public static FragmentShinhanCertBioAuthBinding inflateView(LayoutInflater inflater,
            Object component) { return (FragmentShinhanCertBioAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shinhan_cert_bio_auth, null, Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1858555839, -945775612, 1927951401, new byte[]{-35}, false)) > 1, component); }

    /**
     * For a view that was inflated elsewhere; it wraps the view in a binding rather than creating
     * new views.
     */
    public static FragmentShinhanCertBioAuthBinding bindView(View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) ReflectionHelper.invoke(null, ReflectionHelper.DEFAULT_COMPONENT_GETTER,
                    new Object[Integer.parseInt(StringDecoder.decodeAfterThreeKeys(1858555839, -945775612, 1927951401,
                    new byte[]{-35}, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast assumes bind produced this layout's binding type; a different one would throw
     * ClassCastException.
     */
    @Deprecated
    public static FragmentShinhanCertBioAuthBinding bindView(View view,
            Object component) { return (FragmentShinhanCertBioAuthBinding) bind(component, view, R.layout.fragment_shinhan_cert_bio_auth); }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T vanishes under erasure, so the caught throwable propagates as itself.
        throw (T) thrown;
    }
}
