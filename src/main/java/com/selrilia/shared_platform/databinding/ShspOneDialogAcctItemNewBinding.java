/*
 * Abstract binding for one row of an account list. It exposes the account number and title text
 * views and declares four bindable variables: two strings, the dialog view model and the row's
 * JSONObject. Getters return the stored fields while setters are abstract, so the subclass decides
 * which dirty bit each one marks and whether it rebinds. All factories resolve to
 * R.layout.shsp_one_dialog_acct_item_new through inflateInternal or ViewDataBinding.bind, using
 * the default component when none is given.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel;

import org.json.JSONObject;

public abstract class ShspOneDialogAcctItemNewBinding extends ViewDataBinding {

    @NonNull
    public final SHSPTextView shspAccountNo;

    @NonNull
    public final SHSPTextView shspAccountTitle;

    /**
     * Title text; the subclass hides the title view when this is null or empty.
     */
    @Bindable
    protected String mTitle;

    /**
     * Receives the row click; the subclass reads it at click time rather than at bind time.
     */
    @Bindable
    protected SHSPAcctListDialogViewModel mViewModel;

    /**
     * Account number text that the subclass copies into shspAccountNo on rebind.
     */
    @Bindable
    protected String mNo;

    /**
     * Row payload that is handed unchanged to the view model's clickListItem when the row is
     * clicked; no view displays it.
     */
    @Bindable
    protected JSONObject mData;

    /**
     * The subclass passes the number view before the title view; swapping them would bind each
     * text to the other view.
     */
    protected ShspOneDialogAcctItemNewBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, SHSPTextView shspAccountNo,
                                              SHSPTextView shspAccountTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shspAccountNo = shspAccountNo;
        this.shspAccountTitle = shspAccountTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setViewModel(@Nullable SHSPAcctListDialogViewModel viewModel);

    @Nullable
    public SHSPAcctListDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setNo(@Nullable String no);

    @Nullable
    public String getNo() {
        return mNo;
    }

    public abstract void setData(@Nullable JSONObject data);

    @Nullable
    public JSONObject getData() {
        return mData;
    }

    @NonNull
    public static ShspOneDialogAcctItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspOneDialogAcctItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return ViewDataBinding.<ShspOneDialogAcctItemNewBinding>inflateInternal(inflater,
                R.layout.shsp_one_dialog_acct_item_new, root, attachToRoot, component);
    }

    @NonNull
    public static ShspOneDialogAcctItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShspOneDialogAcctItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // A null root with false builds the row detached and without parent layout parameters.
        return ViewDataBinding.<ShspOneDialogAcctItemNewBinding>inflateInternal(inflater,
                R.layout.shsp_one_dialog_acct_item_new, null, false, component);
    }

    public static ShspOneDialogAcctItemNewBinding bind(@NonNull View view) {
        // The view must be the root of an inflated shsp_one_dialog_acct_item_new layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShspOneDialogAcctItemNewBinding bind(@NonNull View view,
                                                       @Nullable Object component) {
        return (ShspOneDialogAcctItemNewBinding)bind(component, view, R.layout.shsp_one_dialog_acct_item_new);
    }
}
