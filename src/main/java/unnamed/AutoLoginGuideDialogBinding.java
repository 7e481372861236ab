/*
 * Connects the views of the fragment_auto_login_guide_dialog layout to typed fields, plus a
 * bindable AutoLoginGuideViewModel variable. The views are a header, title and description with
 * icons, two list items with icons, a notice, a footer and a confirm button inside a scroll view.
 * The inflate and bind overloads that take no component get a default DataBindingComponent from
 * CallDispatcher, then pass it to the Object-typed overloads. Those overloads hand the layout id
 * to the AndroidX ViewDataBinding helpers. setViewModel is left to a concrete subclass, and
 * getViewModel reads mViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class AutoLoginGuideDialogBinding extends ViewDataBinding {
    public final ImageView descriptionIcon;

    public final Button confirmButton;

    public final TextView footerText;

    public final TextView descriptionText;

    public final TextView secondItemText;

    public final TextView firstItemText;

    @Bindable
    public AutoLoginGuideViewModel mViewModel;

    /**
     * Holds the nested binding of an included header layout, not a plain View, so the header's own
     * views are reached through it.
     */
    public final HeaderPopupBinding toolbar;

    public final ImageView titleIcon;

    public final ImageView secondItemIcon;

    public final TextView secondItemSubText;

    public final ImageView firstItemIcon;

    public final TextView noticeText;

    public final TextView titleText;

    public final NestedScrollView scrollView;

    /**
     * Receives every view already found in the inflated hierarchy; the fields are final, so each
     * reference is fixed for the life of the binding.
     */
    public AutoLoginGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HeaderPopupBinding toolbar, Button confirmButton, TextView titleText,
            ImageView titleIcon, TextView descriptionText, ImageView descriptionIcon,
            TextView noticeText, TextView footerText, NestedScrollView scrollView,
            TextView firstItemText, ImageView firstItemIcon, TextView secondItemText,
            ImageView secondItemIcon, TextView secondItemSubText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.descriptionText = descriptionText;
        this.descriptionIcon = descriptionIcon;
        this.noticeText = noticeText;
        this.footerText = footerText;
        this.scrollView = scrollView;
        this.firstItemText = firstItemText;
        this.firstItemIcon = firstItemIcon;
        this.secondItemText = secondItemText;
        this.secondItemIcon = secondItemIcon;
        this.secondItemSubText = secondItemSubText;
    }

    public static AutoLoginGuideDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array has length 1 only when the parsed value is greater than 1,
            // otherwise length 0; a NumberFormatException from parseInt, a failed dispatch or a
            // failed cast to DataBindingComponent all reach the catch below.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                            new Object[Integer.parseInt(
                                    StringDecoder.decodeLeadingBytes(new byte[]{-125}, -1688985618, -1331517250, -1937678892,
                                            -1265425835, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            // rethrow never returns; the throw keyword here only satisfies the compiler's need for
            // a return or throw on this path.
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static AutoLoginGuideDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<AutoLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_auto_login_guide_dialog, root, attachToRoot, component);
    }

    public static AutoLoginGuideDialogBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null,
                    CallDispatcher.GET_DEFAULT_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-125}, -1688985618,
                                    -1331517250, -1937678892, -1265425835, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static AutoLoginGuideDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null, so no layout parameters come from a parent, and LayoutInflater
        // ignores the attach flag; that flag comes from the same parsed value as in the other
        // overloads.
        return ViewDataBinding.<AutoLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_auto_login_guide_dialog, null, Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-125}, -1688985618, -1331517250, -1937678892, -1265425835, false)) > 1, component);
    }

    public static AutoLoginGuideDialogBinding bind(View view) {
        try {
            return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeLeadingBytes(new byte[]{-125}, -1688985618,
                            -1331517250, -1937678892, -1265425835, false)) > 1 ? 1 : 0]));
        }catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /** This method receives DataBindingComponent instance as type Object. */
    @Deprecated
    public static AutoLoginGuideDialogBinding bind(View view, Object component) {
        // Binds a view that is already inflated; the cast relies on the library returning the
        // binding class registered for this layout id.
        return (AutoLoginGuideDialogBinding)bind(component, view, R.layout.fragment_auto_login_guide_dialog);
    }

    public abstract void setViewModel(AutoLoginGuideViewModel viewModel);

    public AutoLoginGuideViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * T is inferred as an unchecked type at each call site and the cast is erased at run time, so
     * the caught Throwable, checked or not, propagates unchanged without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
