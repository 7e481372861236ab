/*
 * Holds the views of the item_inbox_memo layout for data binding: seven text views and two linear
 * layouts, each stored once by the constructor. Each static inflate or bind entry point either
 * takes a component and hands the work to ViewDataBinding, or first gets a DataBindingComponent
 * from ProviderDispatcher and then calls the matching overload. Any throwable from the
 * component-fetching entry points is passed to rethrow, so checked exceptions leave them unchanged
 * and undeclared.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ItemInboxMemoBinding extends ViewDataBinding {

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    /**
     * The parameter order (layouts first, then text views 1 to 7) differs from the field order, so
     * callers must pass arguments in this order or views end up in the wrong fields.
     */
    public ItemInboxMemoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout,
                                LinearLayout secondLayout, TextView textView1, TextView textView2, TextView textView3,
                                TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    /**
     * Gets a component from ProviderDispatcher and hands it to the four-argument overload. The
     * argument array has length 1 if the parsed value is greater than 1, otherwise length 0. If
     * the decoded text is not an integer, parseInt throws NumberFormatException, which rethrow
     * passes on.
     */
    public static ItemInboxMemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        try {
            // The binding component is resolved through the dispatcher.
            return inflate(inflater, root, attachToRoot, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(1168517434, new byte[]{-54}, -1888880913, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static ItemInboxMemoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemInboxMemoBinding>inflateInternal(inflater, R.layout.item_inbox_memo, root, attachToRoot, component);
    }

    public static ItemInboxMemoBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(1168517434, new byte[]{-54}, -1888880913, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static ItemInboxMemoBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the attach flag worked out from the parsed value has no parent to
        // attach to.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_inbox_memo, null, Integer.parseInt(StringDecoder.decode(1168517434, new byte[]{-54}, -1888880913, false)) > 1, component);
    }

    public static ItemInboxMemoBinding bind(View view) {
        try {
            return bind(view, (DataBindingComponent) ProviderDispatcher.dispatch(null, ProviderDispatcher.dataBindingComponentId, new Object[Integer.parseInt(StringDecoder.decode(1168517434, new byte[]{-54}, -1888880913, false)) <= 1 ? 0 : 1]));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Deprecated
    public static ItemInboxMemoBinding bind(View view, Object component) {
        // The view must be the root of an item_inbox_memo layout, because the result of the base
        // bind is cast to this type.
        return (ItemInboxMemoBinding) bind(component, view, R.layout.item_inbox_memo);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as an unchecked type at each call site, so
        // callers can write throw rethrow(t). The method never returns; its RuntimeException
        // return type exists only so that throw statement compiles.
        throw (T) thrown;
    }
}
