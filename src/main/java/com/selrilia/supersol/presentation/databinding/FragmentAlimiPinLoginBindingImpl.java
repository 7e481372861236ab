/*
 * Binds a PIN login screen layout to a view model. The view tree is mapped into a header include,
 * a PIN input include, a forgot button and a panel. Setting the view model, a change in its
 * pinInputLength StateFlow, or invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. The forgot button's click calls the view model's onSignUpClickWithCheck through a
 * cached Function0Impl. Included bindings share the lifecycle owner and are invalidated, checked
 * and executed along with this one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.selrilia.supersol.presentation.BR;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentAlimiPinLoginBindingImpl extends FragmentAlimiPinLoginBinding {

    /**
     * Slot plan for mapBindings has 19 slots: slot 0 (the root) holds the header_basic include in
     * slot 3, and slot 1 (the panel) holds the layout_pin_input_6 include in slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {3},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        sIncludes.setIncludes(1, 
            new String[] {"layout_pin_input_6"},
            new int[] {4},
            new int[] {com.selrilia.supersol.presentation.R.layout.layout_pin_input_6});
        // Slots 5 to 18 are views found by id; slots 0 to 2 are tagged views instead, and slots 3
        // and 4 are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.loginPanel, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.titleText, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.descriptionText, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.bottomSpace, 9);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.keypadContainer, 10);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.loginFailOverPanel, 11);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.failOverTitleText, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.errorMessage, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.lockImage, 14);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.divider, 15);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.failOverGuideTitle, 16);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.failOverGuideText, 17);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.failOverJoinButton, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.selrilia.supersol.presentation.databinding.FragmentAlimiPinLoginBindingImpl.Function0Impl signUpClickFunction;

    /**
     * Walks the root view once to fill the 19-slot array, then hands it to the private
     * constructor.
     */
    public FragmentAlimiPinLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAlimiPinLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 for viewModel.pinInputLength, 1 for
        // header and 2 for pinInput, matching the cases in onFieldChange. Slots are cast in the
        // order the parent constructor takes its views, so a slot holding another type fails here
        // with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Space) bindings[5]
            );
        // Clears the tags on the tagged views (slots 0, 1 and 2) once mapping has located them.
        this.forgotButton.setTag(null);
        // Marking header, and pinInput below, as contained lets this binding drive their rebinds
        // through executeBindingsOn.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.panel.setTag(null);
        setContainedBinding(this.pinInput);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first pass writes
        // every binding.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it, which drops any other bits since a full rebind covers
     * them. The includes are invalidated too, so their next pass also rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        header.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or either include has pending bindings; the lock
     * guards only the read of mDirtyFlags.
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
        if (pinInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than viewModel or loginViewModel, so the caller can tell the
     * variable is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.selrilia.supersol.presentation.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x8, so the scheduled executeBindings reads the new
     * one. A null view model later leaves the click callback null and the input length at 0.
     */
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setLoginViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
    }

    /**
     * The includes get the same owner, so their observed values follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        pinInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local field id registered for each observed object; unknown ids report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinInputLength((StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 2 :
                return onChangePinInput((com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id is
     * ignored, so no rebind is requested.
     */
    private boolean onChangeViewModelPinInputLength(StateFlow<java.lang.Integer> ViewModelPinInputLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which executeBindings never tests, so it counts only toward hasPendingBindings
     * until the next pass clears it.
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
    private boolean onChangePinInput(com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding PinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change arriving while views are being
     * written sets new bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPinInputLengthGetValue = null;
        int viewModelPinInputLengthGetValueUnboxed = 0;
        com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel viewModel = mViewModel;
        StateFlow<java.lang.Integer> viewModelPinInputLength = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSignUpClickWithCheckCheckFlagsOnSignUpJavaLangObjectJavaLangObject = null;

        // 0x29 combines full rebind (0x20), viewModel (0x8) and pinInputLength (0x1). A new
        // emission from the flow alone re-reads the length without rebuilding the click callback.
        if ((dirtyFlags & 0x29L) != 0) {
            // read viewModel.pinInputLength
            viewModelPinInputLength = null;
            if (viewModel != null) {
                // read viewModel.pinInputLength
                viewModelPinInputLength = viewModel.getPinInputLength();
            }
            // Registers the current flow, or null, under local field 0, so its emissions come back
            // through onFieldChange case 0; passing a different flow replaces the earlier
            // registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPinInputLength);


            // If the view model or its flow is null, the value stays null and safeUnbox turns it
            // into 0. For example, a null view model leads to pinInput.setInputLength(0).
            if (viewModelPinInputLength != null) {
                // read viewModel.pinInputLength.getValue()
                viewModelPinInputLengthGetValue = viewModelPinInputLength.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pinInputLength.getValue())
                viewModelPinInputLengthGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPinInputLengthGetValue);

            // 0x28 is a full rebind or a new view model; the callback is rebuilt only then, not on
            // every length change.
            if (((dirtyFlags & 0x28L) != 0)) {
                if (viewModel != null) {
                    // One Function0Impl is created lazily and reused. setValue points it at the
                    // current view model and returns the same instance.
                    viewModelOnSignUpClickWithCheckCheckFlagsOnSignUpJavaLangObjectJavaLangObject = (((signUpClickFunction == null) ? (signUpClickFunction = new com.selrilia.supersol.presentation.databinding.FragmentAlimiPinLoginBindingImpl.Function0Impl()) : signUpClickFunction).setValue(viewModel));
                }
            }
        }
        // When this runs with a null view model, null is passed as the callback.
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setOnClick(this.forgotButton, viewModelOnSignUpClickWithCheckCheckFlagsOnSignUpJavaLangObjectJavaLangObject);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The label comes from a fixed string resource, so it is written only on a full
            // rebind.
            TextViewBindingAdapter.setTextWithUnderline(this.forgotButton, forgotButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_simple_pwd_forgot_label));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.pinInput.setInputLength(viewModelPinInputLengthGetValueUnboxed);
        }
        // Included bindings run after this binding's own writes, including the setInputLength call
        // on pinInput.
        executeBindingsOn(header);
        executeBindingsOn(pinInput);
    }
    /**
     * Adapts the view model's onSignUpClickWithCheck to a Kotlin Function0 so it can be passed as
     * a click callback.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel value;
        /**
         * Returns null for a null view model so no callback is bound; otherwise it returns this
         * same instance.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onSignUpClickWithCheck();
            return null;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinInputLength
        flag 1 (0x2L): header
        flag 2 (0x4L): pinInput
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
