/*
 * Connects the views of the fragment_sauth_pattern_register layout to fields, plus a bindable
 * SAuthPatternRegisterViewModel variable. The views are a title, description, guide and error
 * texts, a DSPatternLockView for entering a pattern, a nested header binding, spaces, a barrier
 * and two constraint layouts. Overloads without a component get a default DataBindingComponent
 * from CallDispatcher and forward it. The Object-typed overloads hand the layout id to
 * ViewDataBinding. setViewModel is abstract, and getViewModel returns the stored field.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class SAuthPatternRegisterFragmentBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView descriptionText;

    @Bindable
    public SAuthPatternRegisterViewModel mViewModel;

    public final ConstraintLayout contentLayout;

    public final Space topSpace;

    public final TextView errorText;

    public final ConstraintLayout rootLayout;

    public final Space bottomSpace;

    public final TextView guideText;

    /**
     * Despite its name this is a nested HeaderBasicBinding for an included layout, so its views
     * are reached through that binding.
     */
    public final HeaderBasicBinding patternHelper;

    /**
     * Pattern input view from an external library; this binding only holds the reference and
     * attaches no listeners.
     */
    public final DSPatternLockView patternLockView;

    /**
     * Barrier positions views relative to the furthest edge of a group of views and draws nothing.
     */
    public final Barrier barrier;

    /**
     * The order here, with barrier second and patternHelper fifth, must match the order in which
     * the generated subclass passes views; several parameters share TextView, ConstraintLayout or
     * Space types, so a reordering would compile but bind the wrong view.
     */
    public SAuthPatternRegisterFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, Barrier barrier, TextView descriptionText,
            TextView guideText, HeaderBasicBinding patternHelper, DSPatternLockView patternLockView,
            TextView errorText, ConstraintLayout contentLayout, Space topSpace,
            ConstraintLayout rootLayout, Space bottomSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.barrier = barrier;
        this.descriptionText = descriptionText;
        this.guideText = guideText;
        this.patternHelper = patternHelper;
        this.patternLockView = patternLockView;
        this.errorText = errorText;
        this.contentLayout = contentLayout;
        this.topSpace = topSpace;
        this.rootLayout = rootLayout;
        this.bottomSpace = bottomSpace;
    }

    public static SAuthPatternRegisterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The array passed with GET_DEFAULT_COMPONENT has length 1 when the parsed value
            // exceeds 1 and 0 otherwise; the result must be a DataBindingComponent or the cast
            // fails and is caught.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                            new Object[Integer.parseInt(
                                    StringDecoder.decodeLeadingBytes(new byte[]{-48}, -783755057, -1374665912, 1972582884,
                                            265977539, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            // The caught Throwable is rethrown unchanged, keeping its checked or unchecked type.
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static SAuthPatternRegisterFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // root gives layout parameters and, if attachToRoot is true, becomes the parent of the
        // inflated view.
        return ViewDataBinding.<SAuthPatternRegisterFragmentBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_register, root, attachToRoot, component);
    }

    public static SAuthPatternRegisterFragmentBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null,
                    CallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-48}, -783755057,
                                    -1374665912, 1972582884, 265977539, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static SAuthPatternRegisterFragmentBinding inflate(LayoutInflater inflater,
            Object component) {
        // No parent is given, so the attach flag derived from the parsed value changes nothing for
        // LayoutInflater.
        return ViewDataBinding.<SAuthPatternRegisterFragmentBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_register, null, Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-48}, -783755057, -1374665912, 1972582884, 265977539, false)) > 1, component);
    }

    public static SAuthPatternRegisterFragmentBinding bind(View view) {
        try {
            return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-48}, -783755057, -1374665912,
                            1972582884, 265977539, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static SAuthPatternRegisterFragmentBinding bind(View view,
            Object component) {
        // Wraps an already inflated view; the cast relies on the library mapping this layout id to
        // this binding class.
        return (SAuthPatternRegisterFragmentBinding)bind(component, view, R.layout.fragment_sauth_pattern_register);
    }

    /**
     * A concrete subclass implements this to store the view model and trigger rebinding.
     */
    public abstract void setViewModel(SAuthPatternRegisterViewModel viewModel);

    public SAuthPatternRegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The cast to T is erased at run time and only silences the checked-exception rule.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
