/*
 * Abstract data-binding class for the fragment_notice_full_dialog layout. It holds a button, a
 * text view, an image view, a HeaderPopupBinding for the header section and one bindable
 * NoticeUiModel. The factories without a component get one from Dispatcher.invoke with
 * DEFAULT_COMPONENT and forward to the deprecated overloads. Those overloads inflate or bind the
 * layout through ViewDataBinding. The subclass applies the model through the abstract
 * setViewModel, and getViewModel returns the stored field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.model.NoticeUiModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class NoticeFullDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    /**
     * Held as a binding rather than a plain view, so the header's contents are reached through
     * that binding's own members.
     */
    @NonNull
    public final HeaderPopupBinding header;
    @NonNull
    public final TextView textView;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Backing value for getViewModel; this class never assigns it, so it is null unless set from
     * outside.
     */
    @Bindable
    public NoticeUiModel mViewModel;

    /**
     * The views come in this order: button, header binding, text view, image view, which matches
     * the field declarations.
     */
    public NoticeFullDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull MaterialButton button,
            @NonNull HeaderPopupBinding header, @NonNull TextView textView, @NonNull AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.header = header;
        this.textView = textView;
        this.imageView = imageView;
    }

    @NonNull
    public static NoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array is empty when the decoded string parses to 1 or less and has one
            // element otherwise; parse errors go to the catch.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1522547382, new byte[]{29}, -254231272, 794808053,
                    -220616840, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static NoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The component may be null; the layout id fixes which layout this binding is built from.
        return ViewDataBinding.<NoticeFullDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1522547382, new byte[]{29}, -254231272, 794808053,
                    -220616840, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static NoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The attach flag is true only when the decoded string parses above 1; with a null parent
        // it cannot attach the view.
        return ViewDataBinding.<NoticeFullDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_dialog, null,
                Integer.parseInt(StringDecoder.decode(1522547382, new byte[]{29}, -254231272, 794808053, -220616840, false))
                > 1, component);
    }

    public static NoticeFullDialogBinding bind(@NonNull View view) {
        try {
            // Same component lookup as the inflate overloads, then forwards to the deprecated bind
            // below.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(1522547382, new byte[]{29}, -254231272, 794808053,
                    -220616840, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static NoticeFullDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_notice_full_dialog.
        return (NoticeFullDialogBinding)bind(component, view, R.layout.fragment_notice_full_dialog);
    }

    /**
     * Abstract: the subclass decides how a NoticeUiModel, or null, reaches the button, text and
     * image.
     */
    public abstract void setViewModel(@Nullable NoticeUiModel viewModel);

    @Nullable
    public NoticeUiModel getViewModel() {
        return mViewModel;
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the caught object unchanged, checked or not.
        throw (T) thrown;
    }
}
