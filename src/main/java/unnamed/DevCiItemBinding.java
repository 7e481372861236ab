/*
 * Connects the views of the item_dev_ci_item layout to fields: seven label texts, eight value
 * texts, a description text and a guideline, plus a bindable AccountItem variable. Each overload
 * without a component takes a default component from CallDispatcher and forwards it to the
 * Object-typed overload. That overload delegates to ViewDataBinding with the layout id. Any
 * failure on the way is rethrown unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class DevCiItemBinding extends ViewDataBinding {
    /**
     * Bindable AccountItem the layout reads from; it stays null until a subclass's setViewModel
     * assigns it, and getViewModel returns it as is.
     */
    @Bindable
    public AccountItem mViewModel;

    public final TextView labelText1;

    public final TextView labelText2;

    public final TextView labelText4;

    public final TextView labelText3;

    public final TextView valueText7;

    public final TextView valueText4;

    public final TextView labelText7;

    public final TextView valueText8;

    public final TextView valueText6;

    public final TextView labelText5;

    public final TextView labelText6;

    public final TextView descriptionText;

    public final TextView valueText5;

    /**
     * Guideline is a layout helper used for constraints; it draws nothing.
     */
    public final Guideline guideline;

    public final TextView valueText1;

    public final TextView valueText2;

    public final TextView valueText3;

    /**
     * The parameter order does not follow the numbering: guideline sits between valueText2 and
     * valueText3, and descriptionText sits after labelText7. Because almost all parameters are
     * TextView, a caller that passes them in the wrong order compiles but binds the wrong views.
     */
    public DevCiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText1, TextView labelText2, TextView labelText3, TextView labelText4,
            TextView labelText5, TextView labelText6, TextView labelText7,
            TextView descriptionText, TextView valueText1, TextView valueText2, Guideline guideline,
            TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6,
            TextView valueText7, TextView valueText8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.descriptionText = descriptionText;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.guideline = guideline;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
    }

    public static DevCiItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The default component is requested with an array whose length is 1 when the parsed
            // value exceeds 1 and 0 otherwise; parse, dispatch and cast failures all go to the
            // catch.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                            new Object[Integer.parseInt(
                                    StringDecoder.decodeThirdBytes(-285576414, -13404688, new byte[]{112}, -281142944,
                                            1687981877, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            // Passes the caught Throwable on as is, so callers see the original exception type.
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static DevCiItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Delegates to inflateInternal with the item layout; with attachToRoot true the view is
        // added to root, and with false root only provides layout parameters.
        return ViewDataBinding.<DevCiItemBinding>inflateInternal(inflater, R.layout.item_dev_ci_item, root, attachToRoot, component);
    }

    public static DevCiItemBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null,
                    CallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(-285576414, -13404688,
                                    new byte[]{112}, -281142944, 1687981877, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static DevCiItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // The root is null, so the attach flag, derived from the parsed value, has no parent to
        // attach to.
        return ViewDataBinding.<DevCiItemBinding>inflateInternal(inflater, R.layout.item_dev_ci_item, null, Integer.parseInt(StringDecoder.decodeThirdBytes(-285576414, -13404688, new byte[]{112}, -281142944, 1687981877, false)) > 1, component);
    }

    public static DevCiItemBinding bind(View view) {
        try {
            return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeThirdBytes(-285576414, -13404688, new byte[]{112},
                            -281142944, 1687981877, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static DevCiItemBinding bind(View view, Object component) {
        // Wraps an existing view of this layout; the cast assumes the library maps
        // item_dev_ci_item to this binding class.
        return (DevCiItemBinding)bind(component, view, R.layout.item_dev_ci_item);
    }

    /**
     * Left abstract so the concrete subclass decides how the AccountItem is stored and which views
     * it refreshes.
     */
    public abstract void setViewModel(AccountItem viewModel);

    public AccountItem getViewModel() {
        return mViewModel;
    }

    /**
     * Unchecked cast to T, erased at run time, lets any Throwable escape without declaring or
     * wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
