/*
 * Abstract data-binding class for the item_permission_guide_category layout, with one bindable
 * PermissionGuideCategoryItem that a concrete subclass applies through the abstract setTitledItem.
 * The three public factories that take no component argument each get an object from
 * Dispatcher.invoke with DEFAULT_COMPONENT, cast it to DataBindingComponent and pass it to a
 * deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with this
 * layout's id. Any Throwable raised while getting the component, such as a NumberFormatException
 * from Integer.parseInt, is rethrown unchanged through sneakyThrow.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideCategoryItem;
import unnamed.Dispatcher;
import unnamed.StringDecoder;

public abstract class ItemPermissionGuideCategoryBinding extends ViewDataBinding {
    /**
     * Backing value for getTitledItem; no code in this class assigns it, so it stays null unless
     * something outside sets it.
     */
    @Bindable
    public PermissionGuideCategoryItem mTitledItem;

    public ItemPermissionGuideCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPermissionGuideCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        try {
            // The argument array is empty when the decoded string parses to 1 or less, and has one
            // element otherwise; a non-numeric string makes parseInt throw, and the catch below
            // rethrows that exception.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(218456060, new byte[]{109}, -1267203080, -790486632,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the throw keyword only tells the compiler that
            // this path ends, so no return value is needed after it.
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static ItemPermissionGuideCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The component may be null, and the result is typed as this abstract class, so the layout
        // id must be the one this binding belongs to.
        return ViewDataBinding.<ItemPermissionGuideCategoryBinding>inflateInternal(inflater, R.layout.item_permission_guide_category, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPermissionGuideCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(218456060, new byte[]{109}, -1267203080, -790486632,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    @Deprecated
    public static ItemPermissionGuideCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, and the attach flag is true only when the decoded string parses
        // above 1; with a null parent the inflater has nothing to attach to, whatever the flag.
        return ViewDataBinding.<ItemPermissionGuideCategoryBinding>inflateInternal(inflater, R.layout.item_permission_guide_category, null,
                Integer.parseInt(StringDecoder.decode(218456060, new byte[]{109}, -1267203080, -790486632, false)) > 1, component);
    }

    /**
     * Named bindView rather than bind, unlike the other bindings; it passes the looked-up
     * component to the two-argument bindView below.
     */
    public static ItemPermissionGuideCategoryBinding bindView(@NonNull View view) {
        try {
            return bindView(view,
                    (DataBindingComponent) Dispatcher.invoke(null, Dispatcher.DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decode(218456060, new byte[]{109}, -1267203080, -790486632,
                    false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static ItemPermissionGuideCategoryBinding bindView(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_permission_guide_category, so that the
        // binding returned for it is of this class.
        return (ItemPermissionGuideCategoryBinding)bind(component, view, R.layout.item_permission_guide_category);
    }

    /**
     * Abstract, so the concrete binding decides whether to store the item in mTitledItem and how
     * the item reaches the views.
     */
    public abstract void setTitledItem(@Nullable PermissionGuideCategoryItem titledItem);

    @Nullable
    public PermissionGuideCategoryItem getTitledItem() {
        return mTitledItem;
    }

    // Rethrows the throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked throwable passes
        // through without a throws clause; the unchecked cast is erased, so the original object is
        // thrown unchanged.
        throw (T) thrown;
    }
}
