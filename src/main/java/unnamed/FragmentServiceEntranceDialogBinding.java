/*
 * Binds the fragment_service_entrance_dialog layout and holds its views in public final fields.
 * These are four CardViews with icons, several title, subtitle and description TextViews, a
 * NestedScrollView, and action and close texts. It declares no bindable variable or setter, so it
 * only offers view references. Its component-free inflate and bind methods fetch a component via
 * Dispatcher.invoke with GET_DEFAULT_COMPONENT. They cast it to DataBindingComponent and forward
 * it to the deprecated overloads, which call ViewDataBinding with
 * R.layout.fragment_service_entrance_dialog.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentServiceEntranceDialogBinding extends ViewDataBinding {

    /**
     * The header pair is a TextView plus an ImageView.
     */
    public final TextView titleText;

    public final ImageView titleIcon;

    /**
     * Each of the four cards has an icon field. The second card has its own title and subtitle
     * TextViews, while the fourth has only a subtitle field.
     */
    public final CardView firstCard;

    public final ImageView firstCardIcon;

    public final CardView secondCard;

    public final TextView secondCardTitle;

    public final TextView secondCardSubtitle;

    public final ImageView secondCardIcon;

    public final CardView thirdCard;

    public final ImageView thirdCardIcon;

    public final CardView fourthCard;

    public final ImageView fourthCardIcon;

    /**
     * Holds the card and description content in a scrollable region. The reference lets callers
     * scroll or measure it.
     */
    public final NestedScrollView contentScrollView;

    /**
     * There are four description TextViews, one per position. This binding does not tie them to a
     * specific card.
     */
    public final TextView firstDescription;

    public final TextView secondDescription;

    public final TextView thirdDescription;

    public final TextView fourthDescription;

    public final TextView fourthCardSubtitle;

    /**
     * The actionText and closeText fields are plain TextViews. Any click handling is attached by
     * whoever uses this binding.
     */
    public final TextView actionText;

    public final TextView closeText;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure makes the cast a no-op, so the caught throwable leaves exactly as caught. T
        // becomes RuntimeException where it is called, so no checked exception needs declaring.
        throw (T) t;
    }

    /**
     * The twenty view arguments are matched by position only. Many share TextView, ImageView or
     * CardView, so a reordered argument list would compile and bind fields to the wrong views.
     */
    public FragmentServiceEntranceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView titleIcon,
            CardView firstCard, ImageView firstCardIcon,
            CardView secondCard, TextView secondCardTitle,
            TextView secondCardSubtitle, ImageView secondCardIcon,
            CardView thirdCard, ImageView thirdCardIcon,
            CardView fourthCard, ImageView fourthCardIcon,
            NestedScrollView contentScrollView, TextView firstDescription,
            TextView secondDescription, TextView thirdDescription,
            TextView fourthDescription, TextView fourthCardSubtitle,
            TextView actionText,
            TextView closeText) {
        // ViewDataBinding takes the component, root view and local field count before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleIcon = titleIcon;
        this.firstCard = firstCard;
        this.firstCardIcon = firstCardIcon;
        this.secondCard = secondCard;
        this.secondCardTitle = secondCardTitle;
        this.secondCardSubtitle = secondCardSubtitle;
        this.secondCardIcon = secondCardIcon;
        this.thirdCard = thirdCard;
        this.thirdCardIcon = thirdCardIcon;
        this.fourthCard = fourthCard;
        this.fourthCardIcon = fourthCardIcon;
        this.contentScrollView = contentScrollView;
        this.firstDescription = firstDescription;
        this.secondDescription = secondDescription;
        this.thirdDescription = thirdDescription;
        this.fourthDescription = fourthDescription;
        this.fourthCardSubtitle = fourthCardSubtitle;
        this.actionText = actionText;
        this.closeText = closeText;
    }

    public static FragmentServiceEntranceDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The Object array handed to Dispatcher.invoke has length 0 if the decoded string
            // parses to at most 1, else 1. NumberFormatException from a non-numeric string is
            // rethrown unchanged.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-105}, -1102263957, -1749074368,
                    -911686623, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static FragmentServiceEntranceDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Passes the caller's root and attach flag unchanged into ViewDataBinding.inflateInternal
        // for this layout.
        return ViewDataBinding.<FragmentServiceEntranceDialogBinding>inflateInternal(inflater, R.layout.fragment_service_entrance_dialog, root, attachToRoot, component);
    }

    public static FragmentServiceEntranceDialogBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-105}, -1102263957, -1749074368,
                    -911686623, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static FragmentServiceEntranceDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        // The root is null, so the attach flag, computed as the parsed value being greater than 1,
        // has no parent to act on.
        return ViewDataBinding.<FragmentServiceEntranceDialogBinding>inflateInternal(inflater, R.layout.fragment_service_entrance_dialog, null,
                Integer.parseInt(StringDecoder.decode(new byte[]{-105}, -1102263957, -1749074368, -911686623, false)) > 1,
                component);
    }

    public static FragmentServiceEntranceDialogBinding bind(View view) {
        try {
            // Uses the same component lookup as the inflate methods before binding an existing
            // view.
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-105}, -1102263957, -1749074368,
                    -911686623, false)) <= 1 ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static FragmentServiceEntranceDialogBinding bind(View view,
            Object component) {
        // Returns the result of ViewDataBinding.bind for this layout id, cast to this binding
        // type.
        return (FragmentServiceEntranceDialogBinding)bind(component, view, R.layout.fragment_service_entrance_dialog);
    }
}
