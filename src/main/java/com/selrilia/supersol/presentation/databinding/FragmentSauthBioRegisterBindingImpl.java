/*
 * Binds the layout's title, description and error texts and its register button to an
 * SAuthBioRegisterViewModel. Three StateFlow<UiText> properties feed the texts, and the view
 * model's onRegisterBioClick becomes the button's click handler. setViewModel, flow emissions
 * arriving through onFieldChange, and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks match. The included header binding has its own state, so invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to it.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

/**
 * The superclass holds the view fields; this class tracks which inputs changed and pushes their
 * values into those views.
 */
public class FragmentSauthBioRegisterBindingImpl extends FragmentSauthBioRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the header_basic include, which mapBindings places at
        // bindings[5]; 10 is the total number of binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {5},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Views that have ids but no bound expressions get fixed slots 6 to 9, so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.panel, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.logoImage, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.bottomSpace, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private Function0Impl mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0;

    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Set on each rebind that touches the view model; invoke calls through to whatever is
         * stored here.
         */
        private com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel value;
        /**
         * Returns null for a null view model, so the button gets no click handler at all rather
         * than a stub with nothing to call.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onRegisterBioClick(); 
            return null;
        }
    }
    // End Listener Stub Implementations

    public FragmentSauthBioRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills a 10-element array by slot index;
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSauthBioRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local field ids that onFieldChange handles (0 to 3). Each cast takes
        // the slot mapBindings assigned, for example the header include at index 5.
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
        // Clears the binding tags that mapBindings read to find each bound view.
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        // Links the header to this binding, so a rebind the header requests is routed through this
        // one.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerButton.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first full bind; the views show no view-model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones start value. 0x20
                // alone passes every mask in executeBindings (0x3d, 0x31, 0x30, 0x34, 0x38), so it
                // forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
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
        // Work still pending in the header counts as pending here, even when this binding's own
        // bits are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is recognised; any other id returns false and changes
        // nothing. An object of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted: executeBindings then registers null for all three flows and passes null
     * values to the text adapters and the click listener.
     */
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 passes masks 0x31, 0x30, 0x34 and 0x38, so a new view model rereads every
            // flow and rebuilds the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so the included header observes with the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration ids used in executeBindings: 0 is the title,
        // 2 the description, 3 the error, and 1 the header. A true return tells the base class to
        // request a rebind.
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
        // Only a whole-object change (BR._all) marks the bit; any other field id is ignored and
        // causes no rebind.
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
                    // Bit 0x2 is outside every mask in executeBindings, so the pass it triggers
                    // touches only the header, through executeBindingsOn.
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
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelDescriptionMessage = null;
        com.selrilia.supersol.presentation.model.UiText viewModelErrorMessageGetValue = null;
        Function0Impl viewModelOnRegisterBioCl = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelTitleText = null;
        com.selrilia.supersol.presentation.model.UiText viewModelDescriptionMessageGetValue = null;
        com.selrilia.supersol.presentation.model.UiText viewModelTitleTextGetValue = null;
        // A local copy keeps one view model for the whole pass even if setViewModel runs
        // concurrently.
        com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel ViewModel = mViewModel;

        // 0x3d is every bit except header bit 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: a title emission sets 0x1. 0x1 & 0x31 is nonzero, so the title is reread,
            // while 0x1 & 0x34 and 0x1 & 0x38 are zero, so the description and error are left
            // alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.titleText
                        viewModelTitleText = ViewModel.getTitleText();
                    }
                    // Registers under id 0 even when the flow is null, which drops the observer on
                    // the previous view model's flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleText);
            }
            // The handler depends only on the view model itself. One cached Function0Impl is
            // created lazily and reused, with only its value replaced.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel::onRegisterBioClick
                        viewModelOnRegisterBioCl = (((mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0).setValue(ViewModel));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.descriptionMessage
                        viewModelDescriptionMessage = ViewModel.getDescriptionMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescriptionMessage);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorMessage
                        viewModelErrorMessage = ViewModel.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelErrorMessage);
            }


                // The current values are read only after registration; a null flow leaves the
                // value null.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelTitleText != null) {
                            // read ViewModel.titleText.getValue()
                            viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModelDescriptionMessage != null) {
                            // read ViewModel.descriptionMessage.getValue()
                            viewModelDescriptionMessageGetValue = viewModelDescriptionMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModelErrorMessage != null) {
                            // read ViewModel.errorMessage.getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                        }
                }
        }
        // This apply phase writes to a view only when its own mask matched.
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionMessageGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // viewModelOnRegisterBioCl stays null when there is no view model, which removes the
            // click handler.
            ViewBindingAdapter.setOnClick(this.registerButton, viewModelOnRegisterBioCl);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        // Runs the header's pending bindings on every pass, including passes where only bit 0x2
        // was set.
        executeBindingsOn(header);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.descriptionMessage
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
