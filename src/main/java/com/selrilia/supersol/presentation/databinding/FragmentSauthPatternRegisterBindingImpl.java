/*
 * Binds the pattern-registration screen to a SAuthPatternRegisterViewModel, which supplies three
 * StateFlows. These are the title, the common message and the error message, and each feeds one
 * TextView. The included header layout is run as a child binding. Setters and flow emissions only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then refreshes only the views whose bits are set. The constructor ends with
 * invalidateAll, so the first pass reads and registers every flow, and setLifecycleOwner passes
 * its owner on to the header.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthPatternRegisterBindingImpl extends FragmentSauthPatternRegisterBinding {

    /**
     * Describes the one included layout: header_basic sits under the root view (index 0), and its
     * binding lands at slot 4 of the 12-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {4},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Views that have an id but no binding expression, each mapped to its slot (5 to 11) in
        // the bindings array so that mapBindings can find them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.descText, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsArea, 9);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.sAuthPattern, 10);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks the root view once and fills a 12-element array indexed by the slots from
     * sIncludes and sViewsWithIds; the private constructor then hands those entries out by index.
     */
    public FragmentSauthPatternRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPatternRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable fields, matching ids 0 to 3 in onFieldChange; slot 0
        // is the root ConstraintLayout, which is kept in rootLayout below rather than passed up.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[4]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Space) bindings[11]
            );
        // Clears the tags that marked these bound views for mapBindings, now that each view has
        // been found.
        this.commonMessage.setTag(null);
        this.errorMessage.setTag(null);
        // Registers the header as a child binding, so it is tracked through local field 1 and
        // rebinds along with this binding.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all bits with flag 5 (0x20) alone; every mask in executeBindings includes 0x20, so
     * this one bit forces every read and view update, and the header is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's bits is set; the header is asked only when
     * this binding's own flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing, and a value of
     * the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 4 (0x10), which is part of masks 0x31, 0x34 and 0x38, so a new view model re-reads
     * and re-registers all three flows. With null, the flows become null, their listeners are
     * dropped and each text gets null.
     */
    @Override
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header, so both bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id, as registered through updateStateFlowRegistration or
     * setContainedBinding, to its handler; ids 0 to 3 match flag bits 0x1, 0x2, 0x4 and 0x8, and a
     * true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource>) object, fieldId);
            case 1 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the title dirty; any other field id returns
     * false, so no rebind follows, and the three handlers below follow the same rule.
     */
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) is in no mask of executeBindings, so a header change only leads to
     * executeBindingsOn(header) at the end of the pass.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel viewModel = mViewModel;
        com.selrilia.supersol.presentation.model.UiText viewModelCommonMessageGet = null;
        com.selrilia.supersol.presentation.model.UiText.StringResource viewModelTitleTextGet = null;
        com.selrilia.supersol.presentation.model.UiText viewModelErrorMessageGet = null;
        kotlinx.coroutines.flow.StateFlow viewModelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow viewModelCommonMessage = null;
        kotlinx.coroutines.flow.StateFlow viewModelTitleText = null;

        // 0x3d is the union of the three masks below. For example, if only the error flow emitted,
        // dirtyFlags is 0x8: 0x31 & 0x8 and 0x34 & 0x8 are zero, but 0x38 & 0x8 is not, so only
        // errorMessage is read and set.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                // Moves the listener on local field 0 to the current flow; this runs even when the
                // flow is null, so a listener left on a previous view model's flow is removed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.value
                    viewModelTitleTextGet = (com.selrilia.supersol.presentation.model.UiText.StringResource) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commonMessage
                    viewModelCommonMessage = viewModel.getCommonMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCommonMessage);


                if (viewModelCommonMessage != null) {
                    // read viewModel.commonMessage.value
                    viewModelCommonMessageGet = (com.selrilia.supersol.presentation.model.UiText) viewModelCommonMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.value
                    viewModelErrorMessageGet = (com.selrilia.supersol.presentation.model.UiText) viewModelErrorMessage.getValue();
                }
            }
        }

        // View updates come after all reads, each under the same mask as its read, so a view is
        // touched only when its value was just read; that value is null if the view model or the
        // flow is null.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.commonMessage, viewModelCommonMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        // Runs the header's own pending bindings as the last step of this pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.commonMessage
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
