/*
 * Concrete row binding that tracks each variable with its own dirty bit: 0x1 title, 0x2 view
 * model, 0x4 number and 0x8 data, plus 0x10 for a full rebind. Setters store the value, set the
 * bit and request a rebind. executeBindings then copies and clears the bits under the lock and
 * updates only the views whose mask matches. Clicks on the root layout go through the
 * OnClickListener callback to _internalCallbackOnClick, which forwards the row data to the view
 * model.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.components.SHSPTextView;

public class ShspOneDialogAcctItemNewBindingImpl extends ShspOneDialogAcctItemNewBinding implements com.selrilia.shared_platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table: all three views carry binding expressions, so mapBindings finds them by tag
        // and places the root in slot 0, the title in slot 1 and the number in slot 2.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ShspOneDialogAcctItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShspOneDialogAcctItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SHSPTextView) bindings[2]
            , (SHSPTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate each view.
        this.mboundView0.setTag(null);
        this.shspAccountNo.setTag(null);
        this.shspAccountTitle.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener when _internalCallbackOnClick runs; the method
        // ignores the id because this is the only callback.
        mCallback1 = new com.selrilia.shared_platform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks everything dirty, so the next pass sets the click listener, the
                // number and the title.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel) variable);
        }
        else if (BR.no == variableId) {
            setNo((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((org.json.JSONObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // OR keeps bits already pending, so several setter calls before a frame merge into one
            // executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model bit matches no mask in executeBindings, so this schedules a pass that
            // changes no view; the new view model takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setNo(@Nullable java.lang.String No) {
        this.mNo = No;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.no);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable org.json.JSONObject Data) {
        this.mData = Data;
        synchronized(this) {
            // Like the view model, data is read only on click, so its bit updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a setter running meanwhile sets its bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel viewModel = mViewModel;
        java.lang.String no = mNo;
        org.json.JSONObject data = mData;
        int titleVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean titleIsEmpty = android.text.TextUtils.isEmpty(title);
        if ((dirtyFlags & 0x11L) != 0) {
            if(titleIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Mask 0x11 is the title bit or the full-rebind bit. Example: a title of "" or null makes
        // isEmpty true and the title view GONE, while "Savings" makes it VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

            if(titleIsEmpty) {
                titleVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.GONE;
            }
            else {
                titleVisibleAndroidViewViewGONEAndroidViewViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full rebind, since mCallback1 never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Mask 0x14 is the number bit or full rebind. After setNo alone the flags are 0x4; 0x4 &
        // 0x11 is 0, so the title is skipped, and 0x4 & 0x14 is 4, so only the number text
        // updates.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shspAccountNo, no);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shspAccountTitle, title);
            this.shspAccountTitle.setVisibility(titleVisibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel viewModel = mViewModel;
        // data
        org.json.JSONObject data = mData;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both fields are read into locals at click time. With no view model the click does
        // nothing, while a null data value is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickListItem(data);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
