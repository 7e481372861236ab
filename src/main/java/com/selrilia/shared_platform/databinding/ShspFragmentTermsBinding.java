/*
 * Abstract binding for the terms layout: it holds final references to four of the layout's views
 * and one bindable fragment variable, and offers static factories that create it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind. Both are keyed by R.layout.shsp_fragment_terms, so the data binding
 * library picks the concrete subclass, which fills the view fields through the protected
 * constructor. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.view.SHSPTermsFragment;

public abstract class ShspFragmentTermsBinding extends ViewDataBinding {

    @NonNull
    public final SHSPTextView cnt;

    @NonNull
    public final ConstraintLayout shspTermsPdf;

    @NonNull
    public final RecyclerView shspTermsPdfRecyclerview;

    @NonNull
    public final WebView shspTermsWebview;

    /**
     * Holds the fragment last passed to setView. It stays null until a caller sets it, and getView
     * returns it as stored.
     */
    @Bindable
    protected SHSPTermsFragment mView;

    /**
     * Subclasses pass the views in this fixed argument order, plus the count of observable fields
     * they track, which ViewDataBinding uses to size its per-field listener slots.
     */
    protected ShspFragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       SHSPTextView cnt, ConstraintLayout shspTermsPdf,
                                       RecyclerView shspTermsPdfRecyclerview, WebView shspTermsWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cnt = cnt;
        this.shspTermsPdf = shspTermsPdf;
        this.shspTermsPdfRecyclerview = shspTermsPdfRecyclerview;
        this.shspTermsWebview = shspTermsWebview;
    }

    public abstract void setView(@Nullable SHSPTermsFragment view);

    @Nullable
    public SHSPTermsFragment getView() {
        return mView;
    }

    @NonNull
    public static ShspFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Standard LayoutInflater rules apply: with attachToRoot true the inflated tree is added
        // to root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ShspFragmentTermsBinding>inflateInternal(inflater,
                R.layout.shsp_fragment_terms, root, attachToRoot, component);
    }

    @NonNull
    public static ShspFragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspFragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // No parent is given, so the root view's layout parameters are not resolved against any
        // container and the tree is returned detached.
        return ViewDataBinding.<ShspFragmentTermsBinding>inflateInternal(inflater,
                R.layout.shsp_fragment_terms, null, false, component);
    }

    public static ShspFragmentTermsBinding bind(@NonNull View view) {
        // The view must already be the root of an inflated shsp_fragment_terms layout; this wraps
        // it rather than inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShspFragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShspFragmentTermsBinding)bind(component, view, R.layout.shsp_fragment_terms);
    }
}
