/*
 * Connects the views of the activity_id_card_recognize layout to fields: a card point view, close,
 * confirm and cancel buttons, a title, a progress bar and the containing constraint layout. Unlike
 * the other bindings here it declares no bindable variable, so it has no view model setter or
 * getter. The overloads without a component get a default DataBindingComponent from
 * CallDispatcher. The component-taking overloads call ViewDataBinding with the layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.inzisoft.mobile.view.CardPointView;
import com.selrilia.supersol.presentation.R;

public abstract class IdCardRecognizeBinding extends ViewDataBinding {
    public final AppCompatImageButton closeButton;

    public final MaterialButton confirmButton;

    public final ConstraintLayout constraintLayout;

    public final CardPointView cardPointView;

    public final MaterialButton cancelButton;

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * Takes the views in this parameter order, which differs from the field order above; the three
     * buttons share no type with the text or progress views, but confirmButton and cancelButton
     * are both MaterialButton and can be swapped silently.
     */
    public IdCardRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, CardPointView cardPointView,
            AppCompatImageButton closeButton, TextView titleText, ProgressBar progressBar,
            MaterialButton confirmButton, MaterialButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardPointView = cardPointView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static IdCardRecognizeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array length is 1 when the parsed value exceeds 1 and 0 otherwise; any
            // failure in parsing, dispatching or casting is caught below.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                            new Object[Integer.parseInt(
                                    StringDecoder.decodeTrailingBytes(-456958017, 42482242, -1477980261, new byte[]{-122},
                                            false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            // The original exception is rethrown unchanged rather than wrapped.
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static IdCardRecognizeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the activity layout through inflateInternal; root is used for layout parameters
        // and, when attachToRoot is true, as the parent.
        return ViewDataBinding.<IdCardRecognizeBinding>inflateInternal(inflater, R.layout.activity_id_card_recognize, root, attachToRoot, component);
    }

    public static IdCardRecognizeBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null,
                    CallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeTrailingBytes(-456958017, 42482242,
                                    -1477980261, new byte[]{-122}, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static IdCardRecognizeBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null, so the computed attach flag has no effect on where the view goes.
        return ViewDataBinding.<IdCardRecognizeBinding>inflateInternal(inflater, R.layout.activity_id_card_recognize, null, Integer.parseInt(StringDecoder.decodeTrailingBytes(-456958017, 42482242, -1477980261, new byte[]{-122}, false)) > 1, component);
    }

    public static IdCardRecognizeBinding bind(View view) {
        try {
            return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeTrailingBytes(-456958017, 42482242, -1477980261,
                            new byte[]{-122}, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static IdCardRecognizeBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast expects the library to return
        // this binding type for the layout id.
        return (IdCardRecognizeBinding)bind(component, view, R.layout.activity_id_card_recognize);
    }

    /**
     * The generic parameter is erased, so the cast does nothing at run time and the caught
     * Throwable is thrown as is, even if checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
