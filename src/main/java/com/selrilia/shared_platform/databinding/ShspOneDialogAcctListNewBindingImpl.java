/*
 * Concrete dialog binding that keeps the title text in step with the view model's title StateFlow
 * and routes close-button clicks to the view model. Dirty bits are 0x1 for a new title emission,
 * 0x4 for a new view model and 0x8 for a full rebind; setView sets none. executeBindings reads the
 * flow and registers it as local field 0. Later emissions then come back through onFieldChange,
 * set 0x1 and trigger another pass.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;

import kotlinx.coroutines.flow.StateFlow;

public class ShspOneDialogAcctListNewBindingImpl extends ShspOneDialogAcctListNewBinding implements com.selrilia.shared_platform.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is looked up by id, into slot 3; the title (slot 1) and the close
        // button (slot 2) carry expressions and are found by tag.
        sViewsWithIds.put(R.id.shsp_account_listview, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ShspOneDialogAcctListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShspOneDialogAcctListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed title StateFlow.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (SHSPTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shspBtnClose.setTag(null);
        this.shspTextTitle.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source, so _internalCallbackOnClick does not check it.
        mCallback2 = new com.selrilia.shared_platform.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks everything dirty, so the next pass sets the close listener and reads
                // the title.
                mDirtyFlags = 0x8L;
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
        if (BR.view == variableId) {
            setView((com.selrilia.shared_platform.presentation.action.extra.view.SHSPAcctListDialog) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.selrilia.shared_platform.presentation.action.extra.view.SHSPAcctListDialog View) {
        // No dirty bit, because the dialog variable feeds no expression.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the view model's title flow, so this cast matches
                // what updateStateFlowRegistration registered.
                return onChangeViewModelTitleStateFlow((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleStateFlow(StateFlow<java.lang.String> ViewModelTitleStateFlow, int fieldId) {
        // Only a whole-object change (BR._all) counts. It sets 0x1, and returning true lets the
        // base class request the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<java.lang.String> viewModelTitleStateFlow = null;
        java.lang.String titleStateFlowValue = null;
        com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel viewModel = mViewModel;

        // Mask 0xd is the flow bit, the view model bit or full rebind. Example: with a null view
        // model the flow stays null, the registration for field 0 is cleared, and the title is set
        // to null text.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleStateFlow
                    viewModelTitleStateFlow = viewModel.getTitleStateFlow();
                }
                // Registering again on every pass swaps the listener whenever the view model, and
                // with it the flow, changes.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleStateFlow);


                if (viewModelTitleStateFlow != null) {
                    // read viewModel.titleStateFlow.getValue()
                    titleStateFlowValue = viewModelTitleStateFlow.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind, since mCallback2 never changes.
            this.shspBtnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shspTextTitle, titleStateFlowValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selrilia.shared_platform.presentation.action.extra.viewModel.SHSPAcctListDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read at click time; a click with none set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.clickClose();
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
