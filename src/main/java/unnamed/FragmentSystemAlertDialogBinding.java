/*
 * Data-binding class for the fragment_system_alert_dialog layout, holding final references to its
 * header, body, footer and card views as passed in by a concrete subclass. The public inflate and
 * bindView overloads without a component fetch a DataBindingComponent from ProxyDispatcherApi29
 * with INFLATE_METHOD_ID. They then delegate to the deprecated overloads, where
 * ViewDataBinding.inflateInternal or bind does the work against the layout id. Throwables from any
 * of these steps are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentSystemAlertDialogBinding extends ViewDataBinding {

    public final TextView headerText;
    public final ImageView headerIcon;
    /**
     * Each icon is paired with the CardView declared beside it, and the header text precedes them;
     * the constructor takes the views in exactly this field order.
     */
    public final CardView headerCard;
    public final ImageView firstIcon;
    public final CardView firstCard;
    public final TextView firstTitle;
    public final TextView valueText;
    public final ImageView secondIcon;
    public final CardView secondCard;
    public final ImageView thirdIcon;
    public final CardView thirdCard;
    public final ImageView footerIcon;
    public final TextView confirmText;
    public final TextView cancelText;
    public final TextView bodyText;
    public final TextView footerText;

    /**
     * Sixteen view arguments follow the three ViewDataBinding ones; swapping two of the same type
     * compiles but wires the wrong view to a field.
     */
    public FragmentSystemAlertDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView headerText, ImageView headerIcon, CardView headerCard,
            ImageView firstIcon, CardView firstCard, TextView firstTitle, TextView valueText,
            ImageView secondIcon, CardView secondCard, ImageView thirdIcon, CardView thirdCard,
            ImageView footerIcon, TextView confirmText, TextView cancelText, TextView bodyText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.headerCard = headerCard;
        this.firstIcon = firstIcon;
        this.firstCard = firstCard;
        this.firstTitle = firstTitle;
        this.valueText = valueText;
        this.secondIcon = secondIcon;
        this.secondCard = secondCard;
        this.thirdIcon = thirdIcon;
        this.thirdCard = thirdCard;
        this.footerIcon = footerIcon;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public static FragmentSystemAlertDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The component comes from the dispatcher; the argument array is sized by a parsed
            // decoded value, and the result is cast without a check.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) ProxyDispatcherApi29.dispatch(null, ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(-1843892086, -823593684, -1962515444, new byte[]{-122}, 307188837, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentSystemAlertDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters, per LayoutInflater.
        return ViewDataBinding.<FragmentSystemAlertDialogBinding>inflateInternal(inflater, R.layout.fragment_system_alert_dialog, root, attachToRoot, component);
    }

    /**
     * Parentless inflation; the caller is responsible for adding the returned root view to a
     * hierarchy.
     */
    public static FragmentSystemAlertDialogBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) ProxyDispatcherApi29.dispatch(null,
                    ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(-1843892086, -823593684, -1962515444, new byte[]{-122}, 307188837, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentSystemAlertDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null parent the attach flag from the parsed decoded value is moot, since
        // LayoutInflater attaches nothing without a root.
        return ViewDataBinding.<FragmentSystemAlertDialogBinding>inflateInternal(inflater, R.layout.fragment_system_alert_dialog, null, Integer.parseInt(StringDecoder.decode(-1843892086, -823593684, -1962515444, new byte[]{-122}, 307188837, false)) > 1,
                component);
    }

    /**
     * Wraps an existing view tree rather than inflating R.layout.fragment_system_alert_dialog
     * again.
     */
    public static FragmentSystemAlertDialogBinding bindView(View view) {
        try {
            return bindView(view, (DataBindingComponent) ProxyDispatcherApi29.dispatch(null,
                    ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(-1843892086, -823593684, -1962515444, new byte[]{-122}, 307188837, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentSystemAlertDialogBinding bindView(View view,
            Object component) {
        // The cast holds only when the view was inflated from fragment_system_alert_dialog.
        return (FragmentSystemAlertDialogBinding) bind(component, view, R.layout.fragment_system_alert_dialog);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throws T declaration lets checked exceptions escape without being wrapped.
        throw (T) thrown;
    }
}
