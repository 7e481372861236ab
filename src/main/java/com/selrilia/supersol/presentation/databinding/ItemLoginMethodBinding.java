/*
 * Binds the item_login_method layout to one TextView, one ImageView and a bindable
 * LoginMethodUiState. The inflate and bind methods without a component argument first get a
 * component from Dispatcher.invoke with GET_DEFAULT_COMPONENT and cast it to DataBindingComponent.
 * They then pass it to the deprecated overloads, which call ViewDataBinding with the layout id.
 * Any throwable raised on the way passes through rethrow unchanged.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import unnamed.Dispatcher;
import unnamed.StringDecoder;

public abstract class ItemLoginMethodBinding extends ViewDataBinding {

    public final TextView loginMethodName;

    public final ImageView loginMethodIcon;

    @Bindable
    public com.selrilia.supersol.presentation.ui.login.holder.LoginMethodUiState loginMethod;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. At
        // each call site T is inferred as RuntimeException, which lets checked exceptions leave
        // undeclared. The return type lets callers write throw rethrow(t), so the compiler sees
        // the catch branch end.
        throw (T) t;
    }

    /**
     * _localFieldCount goes straight to ViewDataBinding. The two views are kept in public final
     * fields for callers to reach directly.
     */
    public ItemLoginMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView loginMethodName, ImageView loginMethodIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginMethodName = loginMethodName;
        this.loginMethodIcon = loginMethodIcon;
    }

    public abstract void setLoginMethod(com.selrilia.supersol.presentation.ui.login.holder.LoginMethodUiState loginMethod);

    public com.selrilia.supersol.presentation.ui.login.holder.LoginMethodUiState getLoginMethod() {
        return loginMethod;
    }

    public static ItemLoginMethodBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The argument array has length 0 when the decoded string parses to 1 or less, and
            // length 1 otherwise. A non-numeric result makes parseInt throw NumberFormatException,
            // which the catch rethrows.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1406030156, new byte[]{-57}, 166526630, false)) <= 1
                    ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ItemLoginMethodBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot reach inflateInternal unchanged. The explicit type argument fixes
        // the returned binding type.
        return ViewDataBinding.<ItemLoginMethodBinding>inflateInternal(inflater, R.layout.item_login_method, root, attachToRoot, component);
    }

    public static ItemLoginMethodBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1406030156, new byte[]{-57}, 166526630, false)) <= 1
                    ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ItemLoginMethodBinding inflate(LayoutInflater inflater,
            Object component) {
        // root is null here, so attachToRoot has no parent to attach to. It is true only when the
        // decoded string parses above 1.
        return ViewDataBinding.<ItemLoginMethodBinding>inflateInternal(inflater, R.layout.item_login_method, null,
                Integer.parseInt(StringDecoder.decode(-1406030156, new byte[]{-57}, 166526630, false)) > 1, component);
    }

    public static ItemLoginMethodBinding bind(View view) {
        try {
            return bind(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(-1406030156, new byte[]{-57}, 166526630, false)) <= 1
                    ? 0 : 1]));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Deprecated
    public static ItemLoginMethodBinding bind(View view, Object component) {
        // Binds a view that is already inflated to this layout id and casts the ViewDataBinding
        // result.
        return (ItemLoginMethodBinding)bind(component, view, R.layout.item_login_method);
    }
}
