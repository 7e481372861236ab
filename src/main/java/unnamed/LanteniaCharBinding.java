/*
 * Binding for the lantenia_char layout, exposing three ConstraintLayout Groups and fourteen
 * LinearLayouts as final fields that are filled once by the constructor. The public inflate and
 * bind entry points fetch a component through BindingDispatcher.dispatch and pass it to deprecated
 * variants that call ViewDataBinding's inflateInternal or bind with this layout id. Any exception
 * from decoding, dispatch or inflation is rethrown unchanged through sneakyThrow. The class has no
 * bindable values, so it only gives typed access to the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class LanteniaCharBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding
     * groupFirst hides all of its members at once.
     */
    public final Group groupFirst;

    public final Group groupSecond;

    public final Group groupThird;

    /**
     * The LinearLayout fields are numbered 1 to 14 and are set in that order from the
     * constructor's parameters.
     */
    public final LinearLayout layout1;

    public final LinearLayout layout10;

    public final LinearLayout layout11;

    public final LinearLayout layout12;

    public final LinearLayout layout13;

    public final LinearLayout layout14;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final LinearLayout layout4;

    public final LinearLayout layout5;

    public final LinearLayout layout6;

    public final LinearLayout layout7;

    public final LinearLayout layout8;

    public final LinearLayout layout9;

    /**
     * Parameters map to fields strictly by position: group to group3 become groupFirst to
     * groupThird, and linearLayout to linearLayout14 become layout1 to layout14, so passing them
     * out of order would silently point fields at the wrong views.
     */
    public LanteniaCharBinding(Object obj, View view, int i, Group group, Group group2, Group group3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14) {
        super(obj, view, i);
        this.groupFirst = group;
        this.groupSecond = group2;
        this.groupThird = group3;
        this.layout1 = linearLayout;
        this.layout2 = linearLayout2;
        this.layout3 = linearLayout3;
        this.layout4 = linearLayout4;
        this.layout5 = linearLayout5;
        this.layout6 = linearLayout6;
        this.layout7 = linearLayout7;
        this.layout8 = linearLayout8;
        this.layout9 = linearLayout9;
        this.layout10 = linearLayout10;
        this.layout11 = linearLayout11;
        this.layout12 = linearLayout12;
        this.layout13 = linearLayout13;
        this.layout14 = linearLayout14;
    }

    public static LanteniaCharBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            // The argument array has length 0 when the decoded number is at most 1 and length 1
            // otherwise; a dispatch result that is not a DataBindingComponent fails the cast and
            // is rethrown.
            return inflateWithComponent(layoutInflater, viewGroup, z, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(913372319, 447458614, new byte[]{100}, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static LanteniaCharBinding bindWithComponent(View view, Object obj) {
        // Binds an existing view; it must have been inflated from lantenia_char, or the cast
        // throws ClassCastException.
        return (LanteniaCharBinding) bind(obj, view, R.layout.lantenia_char);
    }

    @Deprecated
    public static LanteniaCharBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LanteniaCharBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lantenia_char, viewGroup, z, obj);
    }

    public static LanteniaCharBinding bind(View view) {
        try {
            return bindWithComponent(view, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(913372319, 447458614, new byte[]{100}, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static LanteniaCharBinding inflate(LayoutInflater layoutInflater) {
        try {
            return inflateDefaultWithComponent(layoutInflater, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(913372319, 447458614, new byte[]{100}, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static LanteniaCharBinding inflateDefaultWithComponent(LayoutInflater layoutInflater, Object obj) {
        // The parent is null, so nothing is attached and the decoded flag has no effect.
        return (LanteniaCharBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lantenia_char, null, Integer.parseInt(StringDecoder.decode(913372319, 447458614, new byte[]{100}, false), 10) > 1, obj);
    }

    /**
     * Rethrows any Throwable unwrapped and undeclared; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
