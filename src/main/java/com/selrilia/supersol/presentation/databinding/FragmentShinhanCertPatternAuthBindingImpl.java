/*
 * Connects the pattern-authentication layout to its view model. It maps the inflated views into
 * fields, watches nine view-model state flows, and pushes their values into the views' visibility,
 * text and checked state. Each flow change and each setViewModel call sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose bits are set. The auto-login switch works both ways: a user toggle
 * goes back into the view model's mutable flow through an inverse listener, and the included
 * header binding is invalidated, observed and executed alongside this one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;

/**
 * Holds no view-model state of its own beyond mViewModel in the parent and the dirty bits. All
 * view updates happen in executeBindings, driven by which bits were set since the previous pass.
 */
public class FragmentShinhanCertPatternAuthBindingImpl extends FragmentShinhanCertPatternAuthBinding {

    /**
     * Describes layouts merged through include tags. The binding for the included header is placed
     * in a slot of the shared bindings array instead of being found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that carry an id but no binding expression. mapBindings
     * uses it to place those views at slots 12 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 19 because the bindings array has slots 0 to 18: tagged views use 0 to 10, the
        // header include uses 11 and the id-only views use 12 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The root view at slot 0 hosts one include of header_basic, whose binding lands in slot
        // 11. The constructor casts slot 11 to HeaderBasicBinding, so these two indices must stay
        // in step.
        sIncludes.setIncludes(0
            , new String[] {"header_basic"}
            , new int[] {11}
            , new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Slot numbers here must match the casts in the private constructor. For example, slot 16
        // is read there as the pattern lock view and slot 18 as the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 14);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace, 15);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.sAuthPattern, 16);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace2, 17);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.patternImage, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private Function0Impl mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
    /**
     * These listener holders start null and are created on the first bind that has a view model.
     * After that they are reused, with only their target view model swapped, so each button keeps
     * the same handler instance across rebinds.
     */
    private Function0Impl1 mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
    private Function0Impl2 mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the switch's checked state changes and copies isChecked into
        // viewModel.autoLoginChecked. If the view model or its flow is null, the toggle is not
        // recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.autoLoginChecked
            //         is viewModel.autoLoginChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean viewModelAutoLoginCheckedJavaLangObjectNull = false;
            // viewModel.autoLoginChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelGetAutoLoginChecked = null;
            // viewModel
            com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel viewModel = mViewModel;
            // viewModel.autoLoginChecked != null
            boolean viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedJavaLangObjectNull = false;
            // (java.lang.Boolean) callbackArg_0
            java.lang.Boolean viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedCallbackArg0 = null;
            // autoLoginCheck.isChecked()
            boolean autoLoginCheckIsChecked = autoLoginCheck.isChecked();
            // viewModel != null
            viewModelAutoLoginCheckedJavaLangObjectNull = (viewModel) != (null);
            // Boxes the primitive so it can be stored in the Boolean flow.
            viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedCallbackArg0 = ((autoLoginCheckIsChecked));
            // Guards each step of the chain separately, so a missing view model and a missing flow
            // both end quietly without an exception.
            if (viewModelAutoLoginCheckedJavaLangObjectNull) {
                viewModelGetAutoLoginChecked = viewModel.getAutoLoginChecked();
                viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedJavaLangObjectNull = (viewModelGetAutoLoginChecked) != (null);
                if (viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedJavaLangObjectNull) {
                    // Writing the flow makes it emit. That reaches onFieldChange with local id 7,
                    // which sets bit 0x80, and the next pass then sets the switch to the value it
                    // already shows.
                    viewModelGetAutoLoginChecked.setValue(viewModelGetAutoLoginCheckedAutoLoginCheckIsCheckedCallbackArg0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills a 19-slot array from the binding tags,
     * the include table and the id table. The private constructor then reads views from that array
     * by index.
     */
    public FragmentShinhanCertPatternAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and assigns each typed view field from its fixed index.
     */
    private FragmentShinhanCertPatternAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields, matching ids 0 to 8 handled in
        // onFieldChange. The argument order must match the parent constructor's field order.
        super(bindingComponent, root, 9
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[9]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Space) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[17]
            );
        // Clears the binding tags that were used only to locate views during mapping, so those
        // tags are not left on the views.
        this.autoLoginCheck.setTag(null);
        this.changeLoginMethodButton.setTag(null);
        this.changeLoginMethodButton2.setTag(null);
        this.commonMessage.setTag(null);
        this.errorMessage.setTag(null);
        // Registers the header as a child binding. Its changes then arrive through onFieldChange
        // as local id 3, and it shares this binding's lifecycle owner.
        setContainedBinding(this.header);
        this.invalidContentsArea.setTag(null);
        // The root ConstraintLayout has no public field in the parent, so it is kept here
        // privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reRegisterButton.setTag(null);
        this.reRegisterButton2.setTag(null);
        this.titleText.setTag(null);
        this.validContentsArea.setTag(null);
        // Tags the root view with this binding so it can be found from the view.
        setRootTag(root);
        // Replaces the initial all-ones flag value with just 0x400, which still makes the first
        // pass bind everything (see invalidateAll).
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Every mask tested in executeBindings includes 0x400, so
     * one call re-reads all nine flows and also runs the one-time setup guarded by 0x400 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The header is invalidated too, so a full rebind refreshes the included layout as well as
        // this one.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which flow callbacks and setters may change from other
        // threads.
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
     * Accepts only the viewModel variable and returns false for any other id, so callers can tell
     * an unknown variable from a set one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x200, which is part of every view-model mask, so the next pass re-reads every flow
     * from the new object and moves each observation onto it. A null view model leaves every flow
     * local null, which clears each registration and passes false or null to the views.
     */
    @Override
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included header, so both bindings observe their flows under the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field N to the handler that sets the matching dirty bit.
     * An unknown id returns false, so no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherLoginVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 2 :
                return onChangeViewModelAutoLoginToggleVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 6 :
                return onChangeViewModelPatternAuthStatus((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus>) object, fieldId);
            case 7 :
                return onChangeViewModelAutoLoginChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelReRegisterVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: only a whole-object change (BR._all) sets its bit
     * and returns true, which lets the base class schedule a rebind. Here bit 0x1 is tested with
     * mask 0x601 to refresh both change-login-method buttons.
     */
    private boolean onChangeViewModelOtherLoginVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelOtherLoginVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested with mask 0x602 to refresh titleText.
     */
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested with mask 0x604 to refresh the switch's visibility.
     */
    private boolean onChangeViewModelAutoLoginToggleVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAutoLoginToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 belongs to none of the masks in executeBindings, since 0x7f7 leaves it out. A header
     * change alone therefore re-reads no view-model flow, and the header updates itself through
     * executeBindingsOn at the end of the pass.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested with mask 0x610 to refresh commonMessage.
     */
    private boolean onChangeViewModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested with mask 0x620 to refresh errorMessage.
     */
    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is tested with mask 0x640 to switch between the valid and invalid content areas.
     */
    private boolean onChangeViewModelPatternAuthStatus(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus> ViewModelPatternAuthStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is tested with mask 0x680 to refresh the switch's checked state. This also fires
     * after the inverse listener writes the flow.
     */
    private boolean onChangeViewModelAutoLoginChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAutoLoginChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is tested with mask 0x700 to refresh both re-register buttons.
     */
    private boolean onChangeViewModelReRegisterVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelReRegisterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view model's flows for whichever bits are set, computes the view values, then
     * applies them to the views and finally runs the header's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step. A change that arrives during this pass
        // sets a fresh bit and triggers a new pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.model.UiText viewModelGetErrorMessageGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAutoLoginToggleVisible = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus> viewModelPatternAuthStatus = null;
        java.lang.Boolean viewModelAutoLoginCheckedGetValue = null;
        com.selrilia.supersol.presentation.model.UiText viewModelGetCommonMessageGetValue = null;
        boolean viewModelReRegisterVisibleGetValueJavaLangObjectNull = false;
        boolean viewModelAutoLoginCheckedGetValue1 = false;
        java.lang.Boolean viewModelOtherLoginVisibleGetValue = null;
        java.lang.Boolean viewModelAutoLoginToggleVisibleGetValue = null;
        boolean viewModelAutoLoginToggleVisibleGetValueJavaLangObjectNull = false;
        com.selrilia.supersol.presentation.model.UiText viewModelTitleTextGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
        com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus viewModelPatternAuthStatusGetValue = null;
        // The view model is read once, so the whole pass uses one consistent object even if
        // setViewModel runs in the meantime.
        com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel viewModel = mViewModel;
        boolean viewModelOtherLoginVisibleGetValueJavaLangObjectNull = false;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelCommonMessage = null;
        boolean viewModelPatternAuthStatusGetValueInstanceOfReady = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelReRegisterVisible = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelTitleText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelOtherLoginVisible = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelErrorMessage = null;
        int viewModelPatternAuthStatusReadyViewVISIBLEViewGONE = 0;
        int viewModelPatternAuthStatusReadyViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelReRegisterVisibleGetValue = null;
        Function0Impl viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = null;

        // 0x7f7 covers bits 0x1 to 0x400 except header bit 0x8. If only the header changed, this
        // whole read phase is skipped.
        if ((dirtyFlags & 0x7f7L) != 0) {


            // Example: an emission of otherLoginVisible leaves dirtyFlags at 0x1, and 0x1 & 0x601
            // is non-zero, so only this flow and the views that use it are handled.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherLoginVisible
                        viewModelOtherLoginVisible = viewModel.getOtherLoginVisible();
                    }
                    // Registers this flow under local id 0, so its emissions reach onFieldChange
                    // case 0. Passing null drops any earlier registration for that id.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtherLoginVisible);


                    if (viewModelOtherLoginVisible != null) {
                        // read viewModel.otherLoginVisible.getValue()
                        viewModelOtherLoginVisibleGetValue = viewModelOtherLoginVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otherLoginVisible.getValue())
                    viewModelOtherLoginVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherLoginVisibleGetValue);
            }


            // Click handlers are rebuilt only when the view model is replaced or everything is
            // invalidated. With a null view model the three locals stay null and the buttons get
            // null handlers.
            if (((dirtyFlags & 0x600L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel::onAutoLoginCheckClick
                        viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = (((mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel::onLoginMethodChangeClick
                        viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = (((mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel::onReRegisterPatternClick
                        viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = (((mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                    }
            }


            // A null flow or null value reaches setText as null, with no fallback text.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }


            // The switch's visibility is unboxed like the other flags, so null means false.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLoginToggleVisible
                        viewModelAutoLoginToggleVisible = viewModel.getAutoLoginToggleVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAutoLoginToggleVisible);


                    if (viewModelAutoLoginToggleVisible != null) {
                        // read viewModel.autoLoginToggleVisible.getValue()
                        viewModelAutoLoginToggleVisibleGetValue = viewModelAutoLoginToggleVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLoginToggleVisible.getValue())
                    viewModelAutoLoginToggleVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginToggleVisibleGetValue);
            }


            // commonMessage follows the same read-and-register steps under local id 4.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commonMessage
                        viewModelCommonMessage = viewModel.getCommonMessage();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCommonMessage);


                    if (viewModelCommonMessage != null) {
                        // read viewModel.commonMessage.getValue()
                        viewModelGetCommonMessageGetValue = viewModelCommonMessage.getValue();
                    }
            }


            // errorMessage follows the same read-and-register steps under local id 5.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelGetErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }


            // Only whether the status is the Ready subtype matters here; its other fields are not
            // read.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.patternAuthStatus
                        viewModelPatternAuthStatus = viewModel.getPatternAuthStatus();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelPatternAuthStatus);


                    if (viewModelPatternAuthStatus != null) {
                        // read viewModel.patternAuthStatus.getValue()
                        viewModelPatternAuthStatusGetValue = viewModelPatternAuthStatus.getValue();
                    }


                    // read viewModel.patternAuthStatus.getValue() instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus.Ready
                    viewModelPatternAuthStatusGetValueInstanceOfReady = ((viewModelPatternAuthStatusGetValue) instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus.Ready);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelPatternAuthStatusGetValueInstanceOfReady) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelPatternAuthStatusGetValueInstanceOfReady) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.patternAuthStatus.getValue() instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus.Ready ? View.VISIBLE : View.GONE
                    viewModelPatternAuthStatusReadyViewVISIBLEViewGONE = ((viewModelPatternAuthStatusGetValueInstanceOfReady) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.patternAuthStatus.getValue() instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus.Ready ? View.GONE : View.VISIBLE
                    viewModelPatternAuthStatusReadyViewGONEViewVISIBLE = ((viewModelPatternAuthStatusGetValueInstanceOfReady) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // autoLoginChecked is the one mutable flow, registered under id 7, and it is both read
            // here and written by the inverse listener.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLoginChecked
                        viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAutoLoginChecked);


                    if (viewModelAutoLoginChecked != null) {
                        // read viewModel.autoLoginChecked.getValue()
                        viewModelAutoLoginCheckedGetValue = viewModelAutoLoginChecked.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLoginChecked.getValue())
                    viewModelAutoLoginCheckedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginCheckedGetValue);
            }


            // One value drives both re-register buttons.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reRegisterVisible
                        viewModelReRegisterVisible = viewModel.getReRegisterVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelReRegisterVisible);


                    if (viewModelReRegisterVisible != null) {
                        // read viewModel.reRegisterVisible.getValue()
                        viewModelReRegisterVisibleGetValue = viewModelReRegisterVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reRegisterVisible.getValue())
                    viewModelReRegisterVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReRegisterVisibleGetValue);
            }
        }
        // Writes the view-model value into the switch, and the inverse listener carries user
        // changes back into the view model.
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, viewModelAutoLoginCheckedGetValue1);
        }
        // The switch's visibility and its checked state are set separately, because they come from
        // two different flows.
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingAdapter.setIsVisible(this.autoLoginCheck, viewModelAutoLoginToggleVisibleGetValueJavaLangObjectNull);
        }
        // Each handler object is shared: one for both change-login-method buttons and one for both
        // re-register buttons.
        if ((dirtyFlags & 0x600L) != 0) {

            ViewBindingAdapter.setOnClick(this.autoLoginCheck, viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton2, viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.reRegisterButton, viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.reRegisterButton2, viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0);
        }
        // Runs only on a full invalidate. It attaches the inverse listener once and sets the
        // underlined labels from string resources, which do not depend on the view model.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton, this.changeLoginMethodButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_method_change_label));
            TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton2, this.changeLoginMethodButton2.getResources().getString(com.selrilia.supersol.presentation.R.string.login_method_change_label));
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterButton, this.reRegisterButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pattern_re_register));
        }
        // One flag drives both change-login-method buttons.
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapter.setIsVisible(this.changeLoginMethodButton, viewModelOtherLoginVisibleGetValueJavaLangObjectNull);
            ViewBindingAdapter.setIsVisible(this.changeLoginMethodButton2, viewModelOtherLoginVisibleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.commonMessage, viewModelGetCommonMessageGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessage, viewModelGetErrorMessageGetValue);
        }
        // The two areas always receive opposite visibilities computed in the read phase.
        if ((dirtyFlags & 0x640L) != 0) {

            this.invalidContentsArea.setVisibility(viewModelPatternAuthStatusReadyViewGONEViewVISIBLE);
            this.validContentsArea.setVisibility(viewModelPatternAuthStatusReadyViewVISIBLEViewGONE);
        }
        // Both re-register buttons receive the same visibility flag.
        if ((dirtyFlags & 0x700L) != 0) {

            ViewBindingAdapter.setIsVisible(this.reRegisterButton, viewModelReRegisterVisibleGetValueJavaLangObjectNull);
            ViewBindingAdapter.setIsVisible(this.reRegisterButton2, viewModelReRegisterVisibleGetValueJavaLangObjectNull);
        }
        // Title text is applied last among the view updates.
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        // Runs on every pass, even with no bits of this binding set, so header changes that arrive
        // as bit 0x8 are still applied.
        androidx.databinding.ViewDataBinding.executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Holds the view model whose onAutoLoginCheckClick runs on invoke. It is replaced on each
         * rebind.
         */
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value;
        /**
         * Returns null for a null view model, so the caller stores null and the switch gets no
         * click handler, while this instance stays cached for later reuse.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onAutoLoginCheckClick();
            return null;
        }
    }
    /**
     * Same pattern as Function0Impl, forwarding to onLoginMethodChangeClick for both
     * change-login-method buttons.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value;
        /**
         * Returns null for a null view model, so those buttons get no handler.
         */
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onLoginMethodChangeClick();
            return null;
        }
    }
    /**
     * Same pattern, forwarding to onReRegisterPatternClick for both re-register buttons.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value;
        /**
         * Returns null for a null view model, so those buttons get no handler.
         */
        public Function0Impl2 setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onReRegisterPatternClick();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otherLoginVisible
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): viewModel.autoLoginToggleVisible
        flag 3 (0x8L): header
        flag 4 (0x10L): viewModel.commonMessage
        flag 5 (0x20L): viewModel.errorMessage
        flag 6 (0x40L): viewModel.patternAuthStatus
        flag 7 (0x80L): viewModel.autoLoginChecked
        flag 8 (0x100L): viewModel.reRegisterVisible
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flags 11-14 (0x800L-0x4000L): branches of viewModel.patternAuthStatus.getValue() instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthStatus.Ready
    flag mapping end*/
}
