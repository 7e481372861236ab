/*
 * Keeps the bio-auth screen's views in step with its SAuthBioAuthViewModel. Setting a view model,
 * invalidating, and changes in the model's title, description and error StateFlows each set a bit
 * in mDirtyFlags and queue a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views whose bits are set. Flow changes reach the class through onFieldChange,
 * which maps each local field id to its bit. The included header binding is invalidated, checked
 * for pending work, given the same lifecycle owner and rebound at the end of every pass.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthBioAuthBindingImpl extends FragmentSauthBioAuthBinding {

    /**
     * Describes one include inside the root view (slot 0): the header_basic layout fills binding
     * slot 5, so bindings[5] is a HeaderBasicBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression get the fixed slots 6 to 9 listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {5},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.panel, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.logoImage, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.bottomSpace, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private FragmentSauthBioAuthBindingImpl.Function0Impl registerBioClickFunction;

    public FragmentSauthBioAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into an array of 10 slots, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSauthBioAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[6]
            );
        // Clears the tags that were used to locate these views. It then tags the root with this
        // binding so that bind() on the same view finds this instance again.
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it is part of every mask executeBindings tests, so every
                // view update runs on the next pass. The header is invalidated separately because
                // its bit 0x2 is in none of those masks.
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id is ignored and reported as
        // false, so a caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new view model re-reads all three flows and re-targets
            // the click handler. Observers of the viewModel property are then notified and a
            // rebind is queued.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the header observing the same lifecycle as the rest of the screen.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 1 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelTitleText, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the title dirty. Any other
        // field id is ignored, and the three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelDescriptionMessage, int fieldId) {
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel viewModel = mViewModel;
        com.selrilia.supersol.presentation.model.UiText viewModelTitleTextGetValue = null;
        com.selrilia.supersol.presentation.model.UiText viewModelDescriptionMessageGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelTitleText = null;
        com.selrilia.supersol.presentation.model.UiText viewModelErrorMessageGetValue = null;
        FragmentSauthBioAuthBindingImpl.Function0Impl viewModelRegisterBioClickFunction0 = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelDescriptionMessage = null;

        // 0x3d covers every bit except the header's, so a header-only change skips all view-model
        // reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // For example, a new title value sets 0x1. That passes 0x31 but not 0x30, 0x34 or
            // 0x38, so only the title flow is re-read and only titleText is updated below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // This runs even when the view model is null. A null flow drops the earlier
                    // subscription at slot 0, and a non-null flow subscribes so that later values
                    // arrive as onFieldChange(0, ...).
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onRegisterBioClick
                    viewModelRegisterBioClickFunction0 = (((registerBioClickFunction == null) ? (registerBioClickFunction = new Function0Impl()) : registerBioClickFunction).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionMessage
                        viewModelDescriptionMessage = viewModel.getDescriptionMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescriptionMessage);


                    if (viewModelDescriptionMessage != null) {
                        // read viewModel.descriptionMessage.getValue()
                        viewModelDescriptionMessageGetValue = viewModelDescriptionMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Receives null when there is no view model.
            ViewBindingAdapter.setOnClick(this.registerButton, viewModelRegisterBioClickFunction0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        // Runs the header's pending bindings on every pass, after this layout's own views.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel value;
        public kotlin.Unit invoke() {
            value.onRegisterBioClick();
            return null;
        }
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller gets no handler instead of one with
            // no target.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.descriptionMessage
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
