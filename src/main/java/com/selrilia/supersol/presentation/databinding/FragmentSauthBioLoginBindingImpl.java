/*
 * Binds the bio-login fragment layout to its view model, SAuthBioLoginViewModel. The static tables
 * tell mapBindings where the included header and the id-only views land in a 16-slot array, and
 * the constructor casts those slots into the base class fields. The header and four view-model
 * state flows are watched as numbered local fields, and each change sets one bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the flows whose bits are
 * set, and pushes the values into visibility, click handlers, text and the switch. The switch also
 * writes back: its inverse listener stores the toggled value into the view model's
 * autoLoginChecked flow.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.supersol.presentation.BR;

import kotlin.Unit;

public class FragmentSauthBioLoginBindingImpl extends FragmentSauthBioLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the total number of bound view slots (indices 0 to 15), the same count the public
        // constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 0, the root, includes the header_basic layout, whose binding is stored at index 10;
        // the constructor casts that slot to HeaderBasicBinding.
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {10},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Views that have ids but no expressions get indices 11 to 15, after the expression views
        // (1 to 9), the root (0) and the include (10).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 11);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.panel, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.titleText, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.buttonBarrier, 14);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.bottomSpace, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Function0Impl mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0;
    /**
     * Like its neighbours, this listener holder is created on the first bind and then reused;
     * later passes only swap the view model it forwards to.
     */
    @Nullable
    private Function0Impl1 mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl2 mViewModelOnLoginClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl3 mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the switch's checked state changes, after the listener is attached during
        // the initial binding pass. If there is no view model, or its autoLoginChecked flow is
        // null, the new state is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.autoLoginChecked
            //         is viewModel.autoLoginChecked = (autoLoginCheck.isChecked())
            boolean viewModelAutoLoginCheckedAutoLogCheckandroidCheckedJavaLangBooleanTrueFalse = false;
            // viewModel
            com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel viewModel = mViewModel;
            // autoLoginCheck.isChecked()
            viewModelAutoLoginCheckedAutoLogCheckandroidCheckedJavaLangBooleanTrueFalse = autoLoginCheck.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.autoLoginChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
            // viewModel.autoLoginChecked != null
            boolean viewModelAutoLoginCheckedJavaLangObjectNull = false;



            // Before setViewModel has run, mViewModel is null and the toggle is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();

                viewModelAutoLoginCheckedJavaLangObjectNull = (viewModelAutoLoginChecked) != (null);
                if (viewModelAutoLoginCheckedJavaLangObjectNull) {




                    // Writing a new value makes the flow registered as local field 4 report a
                    // change, which sets flag 0x10; the next pass then pushes the same value back
                    // into the switch.
                    viewModelAutoLoginChecked.setValue(((boolean) (viewModelAutoLoginCheckedAutoLogCheckandroidCheckedJavaLangBooleanTrueFalse)));
                }
            }
        }
    };
    // Structure compare flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree from root and fills the 16-slot array, using sIncludes
     * and sViewsWithIds to place the header and the id-only views.
     */
    public FragmentSauthBioLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSauthBioLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of watched local fields: the header (0) plus the four flows (1 to 4)
        // that onFieldChange dispatches on. The casts must follow the base constructor's parameter
        // order, and each index must match the slot mapBindings gave that view.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[7]
            , (android.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Space) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The views have been located through their binding tags, so the tags are cleared here.
        this.authButton.setTag(null);
        this.autoLoginCheck.setTag(null);
        this.changeLoginMethodButton.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        // Registers the header as a child binding, so its changes reach onChangeHeader as local
        // field 0.
        setContainedBinding(this.header);
        this.logoImage.setTag(null);
        // The root layout is slot 0; the base class has no field for it, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reRegisterButton.setTag(null);
        this.registerButton.setTag(null);
        this.view.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Sets the initial-binding flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the initial binding. Every mask tested in executeBindings (0x62,
                // 0x60, 0x70, 0x40, 0x64, 0x68) contains 0x40, so the next pass runs every block.
                // The value is assigned rather than OR-ed, which replaces any bits already
                // pending.
                mDirtyFlags = 0x40L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by flow changes or setViewModel that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header may still have work pending even when this binding has none.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is flag 5. Every mask that reads from the view model (0x62, 0x60, 0x64, 0x68,
            // 0x70) includes it, so a new view model re-reads all flows and rebuilds the handlers.
            // The 0x40-only block does not run again.
            mDirtyFlags |= 0x20L;
        }
        // Informs observers of this binding that its @Bindable viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its own bindings follow the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is 0 for the header, or the index given to updateStateFlowRegistration for
        // a flow (1 to 4). Returning true marks the binding for a rebind; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCanBioLogin((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 4 :
                return onChangeViewModelAutoLoginChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        // Only BR._all counts as a change; any other field id is ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The canBioLogin flow, local field 1, maps to flag 0x2.
     */
    private boolean onChangeViewModelCanBioLogin(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanBioLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The descriptionMessage flow, local field 2, maps to flag 0x4.
     */
    private boolean onChangeViewModelDescriptionMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelDescriptionMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The errorMessage flow, local field 3, maps to flag 0x8.
     */
    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The autoLoginChecked flow, local field 4, maps to flag 0x10.
     */
    private boolean onChangeViewModelAutoLoginChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAutoLoginChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding sets a fresh bit and gets its own pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelDescriptionMessage = null;
        com.selrilia.supersol.presentation.model.UiText viewModelDescriptionMessageGetValue = null;
        java.lang.Boolean viewModelAutoLoginCheckedGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanBioLogin = null;
        int viewModelCanBioLoginViewINVISIBLEViewGONE = 0;
        Function0Impl viewModelOnRegisterBio = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelErrorMessage = null;
        com.selrilia.supersol.presentation.model.UiText viewModelErrorMessageGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue = false;
        Function0Impl1 viewModelOnAutoLoginCheck = null;
        java.lang.Boolean viewModelCanBioLoginGetValue = null;
        Function0Impl2 viewModelOnLogin = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValueNot = false;
        com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAutoLoginCheckedGetValue = false;
        Function0Impl3 viewModelOnLoginMethodChange = null;

        // 0x7e covers flags 1 to 6, everything derived from the view model. A change to the header
        // alone (0x1) skips all of these reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is canBioLogin (0x2), the view model (0x20) or the initial binding (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canBioLogin
                        viewModelCanBioLogin = viewModel.getCanBioLogin();
                    }
                    // Points local field 1 at the current flow, or at null when there is no view
                    // model. This replaces any earlier registration, so only the current flow's
                    // emissions reach onChangeViewModelCanBioLogin.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanBioLogin);


                    if (viewModelCanBioLogin != null) {
                        // read viewModel.canBioLogin.getValue()
                        viewModelCanBioLoginGetValue = viewModelCanBioLogin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBioLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBioLoginGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    // safeUnbox has turned a missing view model or a null value into false before
                    // this test.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBioLogin.getValue()) ? View.INVISIBLE : View.GONE
                    viewModelCanBioLoginViewINVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBioLogin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue;
            }
            // 0x60 is the view model or the initial binding. The handlers depend only on which
            // view model is bound, never on the flow values.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With no view model all four handlers stay null, so every click target below
                    // is given null.
                    if (viewModel != null) {
                        // read viewModel::onRegisterBioClick
                        viewModelOnRegisterBio = ((mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::onAutoLoginCheckClick
                        viewModelOnAutoLoginCheck = ((mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::onLoginClick
                        viewModelOnLogin = ((mViewModelOnLoginClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnLoginClickKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mViewModelOnLoginClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::onLoginMethodChangeClick
                        viewModelOnLoginMethodChange = ((mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = new Function0Impl3()) : mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                    }
            }
            // 0x64 is descriptionMessage (0x4) plus the view model and initial bits.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionMessage
                        viewModelDescriptionMessage = viewModel.getDescriptionMessage();
                    }
                    // Local field 2 now tracks the current descriptionMessage flow, or nothing
                    // when it is null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescriptionMessage);


                    if (viewModelDescriptionMessage != null) {
                        // read viewModel.descriptionMessage.getValue()
                        viewModelDescriptionMessageGetValue = viewModelDescriptionMessage.getValue();
                    }
            }
            // 0x68 is errorMessage (0x8) plus the view model and initial bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // Local field 3 now tracks the current errorMessage flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                    }
            }
            // 0x70 is autoLoginChecked (0x10) plus the view model and initial bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLoginChecked
                        viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();
                    }
                    // Local field 4 is the same flow the inverse listener writes to, so toggles
                    // come back here as flag 0x10.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelAutoLoginChecked);


                    // A missing flow or a null value unboxes to false, which leaves the switch
                    // unchecked.
                    if (viewModelAutoLoginChecked != null) {
                        // read viewModel.autoLoginChecked.getValue()
                        viewModelAutoLoginCheckedGetValue = viewModelAutoLoginChecked.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLoginChecked.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAutoLoginCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginCheckedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            ViewBindingAdapter.setIsVisible(this.authButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue);
            // The switch and the re-register button get the same canBioLogin flag as authButton,
            // so all three follow together.
            ViewBindingAdapter.setIsVisible(this.autoLoginCheck, androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue);
            ViewBindingAdapter.setIsVisible(this.reRegisterButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValue);
            // registerButton gets the negated flag, the opposite of the three views above it. For
            // example, canBioLogin true gives authButton true and registerButton false.
            ViewBindingAdapter.setIsVisible(this.registerButton, androidxDatabindingViewDataBindingSafeUnboxViewModelCanBioLoginGetValueNot);
            // This view uses the int chosen earlier: INVISIBLE or GONE, never VISIBLE.
            this.view.setVisibility(viewModelCanBioLoginViewINVISIBLEViewGONE);
        }
        // Click targets are rebound only when the view model changes or on the initial binding.
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.authButton, viewModelOnLogin);
            ViewBindingAdapter.setOnClick(this.autoLoginCheck, viewModelOnAutoLoginCheck);
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, viewModelOnLoginMethodChange);
            // Tapping the logo starts the same onLoginClick as authButton.
            ViewBindingAdapter.setOnClick(this.logoImage, viewModelOnLogin);
            ViewBindingAdapter.setOnClick(this.reRegisterButton, viewModelOnRegisterBio);
            // Both register buttons forward to onRegisterBioClick.
            ViewBindingAdapter.setOnClick(this.registerButton, viewModelOnRegisterBio);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, androidxDatabindingViewDataBindingSafeUnboxViewModelAutoLoginCheckedGetValue);
        }
        // This runs only when flag 0x40 is set, which invalidateAll does, so a later setViewModel
        // does not re-attach the listener. Passing null as the plain listener leaves only the
        // inverse listener that writes back to the view model.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
            // Underlined labels come from fixed string resources, so they are set once here.
            TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton, this.changeLoginMethodButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_to_other_change));
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterButton, this.reRegisterButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_bio_re_register));
        }
        // A null UiText is passed on as it is when there is no view model or no message.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionMessageGetValue);
        }
        // The error text is bound the same way as the description, from local field 3.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessageGetValue);
        }
        // The header's pending bindings run after this binding's own on every pass, including
        // passes triggered by flag 0x1.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose method invoke forwards to; it is replaced on every pass that
         * rebuilds the handlers.
         */
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value;
        /**
         * Returns null for a null view model, so the view gets no handler rather than one whose
         * invoke would dereference null.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke() {
            // Invoked when either register button is clicked.
            this.value.onRegisterBioClick();
            return null;
        }
    }
    /**
     * Forwards the switch's click to onAutoLoginCheckClick. This is separate from the inverse
     * listener that writes the checked state.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value;
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke() {
            this.value.onAutoLoginCheckClick();
            return null;
        }
    }
    /**
     * Forwards clicks on authButton and logoImage to onLoginClick.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value;
        public Function0Impl2 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke() {
            this.value.onLoginClick();
            return null;
        }
    }
    /**
     * Forwards clicks on changeLoginMethodButton to onLoginMethodChangeClick.
     */
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value;
        public Function0Impl3 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke() {
            this.value.onLoginMethodChangeClick();
            return null;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): header
//   flag 1 (0x2L): viewModel.canBioLogin
//   flag 2 (0x4L): viewModel.descriptionMessage
//   flag 3 (0x8L): viewModel.errorMessage
//   flag 4 (0x10L): viewModel.autoLoginChecked
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): initial binding
//   flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBioLogin.getValue()) is false
//   flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBioLogin.getValue()) is true
