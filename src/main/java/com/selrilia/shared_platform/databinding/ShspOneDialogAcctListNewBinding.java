/*
 * Abstract binding for the account list dialog layout. It holds the list RecyclerView, the close
 * ImageButton and the title text view, and declares the dialog and its view model as bindable
 * variables. Setters are abstract and getters return the stored fields, so the subclass controls
 * rebinding. Static factories resolve to R.layout.shsp_one_dialog_acct_list_new through
 * inflateInternal or ViewDataBinding.bind, using the default component when none is given.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.action.extra.view.SHSPAcctListDialog;
import com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel;

public abstract class ShspOneDialogAcctListNewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView shspAccountListview;

    @NonNull
    public final ImageButton shspBtnClose;

    @NonNull
    public final SHSPTextView shspTextTitle;

    /**
     * Dialog reference; the subclass only stores it, and no binding expression reads it.
     */
    @Bindable
    protected SHSPAcctListDialog mView;

    /**
     * The subclass uses this both as the source of the title text and as the target of close
     * clicks.
     */
    @Bindable
    protected SHSPAcctListDialogViewModel mViewModel;

    /**
     * View arguments come in the order list, close button, title; the subclass casts them from
     * fixed slots of its binding array.
     */
    protected ShspOneDialogAcctListNewBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, RecyclerView shspAccountListview,
                                              ImageButton shspBtnClose, SHSPTextView shspTextTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shspAccountListview = shspAccountListview;
        this.shspBtnClose = shspBtnClose;
        this.shspTextTitle = shspTextTitle;
    }

    public abstract void setView(@Nullable SHSPAcctListDialog view);

    @Nullable
    public SHSPAcctListDialog getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable SHSPAcctListDialogViewModel viewModel);

    @Nullable
    public SHSPAcctListDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShspOneDialogAcctListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; with false, root is used only for
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspOneDialogAcctListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ShspOneDialogAcctListNewBinding>inflateInternal(inflater,
                R.layout.shsp_one_dialog_acct_list_new, root, attachToRoot, component);
    }

    @NonNull
    public static ShspOneDialogAcctListNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspOneDialogAcctListNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // A null root with false builds the dialog content detached, with no parent layout
        // parameters.
        return ViewDataBinding.<ShspOneDialogAcctListNewBinding>inflateInternal(inflater,
                R.layout.shsp_one_dialog_acct_list_new, null, false, component);
    }

    public static ShspOneDialogAcctListNewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated shsp_one_dialog_acct_list_new layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShspOneDialogAcctListNewBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (ShspOneDialogAcctListNewBinding)bind(component, view, R.layout.shsp_one_dialog_acct_list_new);
    }
}
