/*
 * Data-binding class for R.layout.fragment_app_update_info that exposes a content text, a title
 * text and a confirm button. It has no bindable variables, so there is no view-model accessor. The
 * public inflate and bind overloads resolve a default DataBindingComponent through
 * ApiCallDispatcher. They then delegate to deprecated overloads that take an explicit component
 * and call ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class AppUpdateInfoBinding extends ViewDataBinding {
    public final TextView contentText;

    public final TextView titleText;

    public final Button confirmButton;

    public AppUpdateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText, TextView titleText, Button confirmButton) {
        // The superclass receives the component, root and field count before the three view fields
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
    }

    public static AppUpdateInfoBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array length is 0 or 1, depending on whether a decoded number is at
            // most 1. The dispatched result becomes the component for the four-argument inflate.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1803720736, new byte[]{-17}, 1411397498, 12390496, 1874261023, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            // Any throwable from the dispatch, including checked ones, is rethrown as it was
            // caught.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AppUpdateInfoBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, so every overload of this class inflates
        // fragment_app_update_info.
        return ViewDataBinding.<AppUpdateInfoBinding>inflateInternal(inflater, R.layout.fragment_app_update_info, root, attachToRoot, component);
    }

    public static AppUpdateInfoBinding inflate(LayoutInflater inflater) {
        try {
            // This is the same component lookup as above, followed by delegation to the overload
            // that has no parent.
            return inflate(inflater, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1803720736, new byte[]{-17}, 1411397498, 12390496, 1874261023, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AppUpdateInfoBinding inflate(LayoutInflater inflater,
                                               Object component) {
        // No parent is passed; whether to attach is decided by a decoded number being greater than
        // 1.
        return ViewDataBinding.<AppUpdateInfoBinding>inflateInternal(inflater, R.layout.fragment_app_update_info, null, Integer.parseInt(StringDecoder.decode(-1803720736, new byte[]{-17}, 1411397498, 12390496, 1874261023, false)) > 1, component);
    }

    public static AppUpdateInfoBinding bind(View view) {
        try {
            // A default component is fetched first, and then the existing view is bound instead of
            // being inflated.
            return bind(view, (DataBindingComponent) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decode(-1803720736, new byte[]{-17}, 1411397498, 12390496, 1874261023, false)) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public static AppUpdateInfoBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_app_update_info.
        return (AppUpdateInfoBinding) bind(component, view, R.layout.fragment_app_update_info);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked throwables pass without a throws clause.
        throw (T) thrown;
    }
}
