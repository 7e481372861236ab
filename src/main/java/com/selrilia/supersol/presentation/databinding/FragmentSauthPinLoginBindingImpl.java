/*
 * Keeps the pin-login screen's views in step with SAuthPinLoginViewModel. It observes the model's
 * StateFlows and mirrors them into visibility, checked state, title text and the pin input length;
 * it routes clicks to model methods and copies the switch's checked state back into the model.
 * Each observed source owns a bit in mDirtyFlags. Flow and included-binding callbacks set bits
 * through onFieldChange, and executeBindings takes the set bits, re-reads only the affected flows
 * and updates only the dependent views. setModel and invalidateAll also set bits and schedule a
 * rebind, and every pass ends by running the header and pinInput bindings.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthPinLoginBindingImpl extends FragmentSauthPinLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, matching the count given to mapBindings. Slot 0, the root layout,
        // includes header_basic into slot 10, and slot 1, topContentsArea, includes
        // layout_pin_input_6 into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {10},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        sIncludes.setIncludes(1, 
            new String[] {"layout_pin_input_6"},
            new int[] {11},
            new int[] {com.selrilia.supersol.presentation.R.layout.layout_pin_input_6});
        // Views found by id rather than by binding tag go into slots 12 to 16. None of them is
        // written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.commonMessage, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaTopSpace, 14);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.barrier2, 15);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaCenterSpace, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 9. Unlike the public fields it is reachable only inside this class, where it receives
     * the re-register click handler and underlined text.
     */
    @NonNull
    private final android.widget.TextView reRegisterView;
    // variables
    @Nullable
    private Function0Impl mModelOnForgotClickKotlinJvmFunctionsFunction0;
    /**
     * These four wrappers are created lazily in executeBindings and then kept. A later model
     * change only re-points them with setValue, with no new allocation.
     */
    @Nullable
    private Function0Impl1 mModelOnOtherLoginClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl2 mModelOnReRegisterClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl3 mModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
    // listeners
    private InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes, through the listener installed in
        // executeBindings, and copies that state into model.autoLoginChecked. The write emits on
        // the flow, which sets flag 0x20 and rebinds the switch. That rebind does not loop,
        // because setChecked leaves a switch already in that state alone and a StateFlow drops an
        // equal value.
        @Override
        public void onChange() {
            // Inverse of model.autoLoginChecked
            //         is model.autoLoginChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = autoLoginCheck.isChecked();
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel model = mModel;
            // model.autoLoginChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> modelAutoLoginChecked = null;
            // model.autoLoginChecked != null
            boolean modelAutoLoginCheckedJavaLangObjectNull = false;



            // With no model bound, or a model whose flow is null, the toggle is dropped and the
            // model keeps its old value.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAutoLoginChecked = model.getAutoLoginChecked();

                modelAutoLoginCheckedJavaLangObjectNull = (modelAutoLoginChecked) != (null);
                if (modelAutoLoginCheckedJavaLangObjectNull) {




                    modelAutoLoginChecked.setValue((java.lang.Boolean) ((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x200 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    public FragmentSauthPinLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 17 slots using the binding tags, the
        // included layouts in sIncludes and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPinLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observed fields, ids 0 to 7. These match the cases in
        // onFieldChange and the low eight bits of the flag mapping.
        super(bindingComponent, root, 8
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Space) bindings[16]
            , (android.widget.Space) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.autoLoginCheck.setTag(null);
        this.changeLoginMethodButton.setTag(null);
        // Registers the included binding as a child, so its rebind requests go through this
        // binding. pinInput is registered the same way below.
        setContainedBinding(this.header);
        this.invalidContentsArea.setTag(null);
        this.keypadContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reRegisterView = (android.widget.TextView) bindings[9];
        this.reRegisterView.setTag(null);
        this.pinForgot.setTag(null);
        setContainedBinding(this.pinInput);
        this.titleText.setTag(null);
        this.topContentsArea.setTag(null);
        this.validContentsArea.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this instance
        // instead of mapping again.
        setRootTag(root);
        // Sets all bits and schedules the first pass. The constant texts and the switch listener
        // are applied, and the views show defaults until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, which drops bits 0x1 and 0x10. This
                // loses nothing, because 0x200 is in every mask executeBindings tests, so the next
                // pass re-reads all flows, reinstalls click handlers and resets the constant
                // texts.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        // Their passes run through executeBindingsOn.
        header.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding has any dirty bit, since
            // executeBindings runs all three.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is handled here. Any other id changes nothing and returns false,
        // so the caller can tell it was not applied.
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel Model) {
        // The field is written before the bit is set, so a pass started by this request already
        // reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x100 is in every per-flow mask. The next pass therefore re-reads all of the new
            // model's flows, moves the registrations onto them and re-points the click wrappers.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings, so all three observe their data
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.pinInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot used at registration. Slots 1, 2, 3, 5, 6 and 7 are model flows
        // registered in executeBindings, and slots 0 and 4 carry the included bindings. Each
        // handler ORs in its matching bit, and returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 1 :
                return onChangeModelInputLength((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelCanKeypad((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource>) object, fieldId);
            case 4 :
                return onChangePinInput((com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) object, fieldId);
            case 5 :
                return onChangeModelAutoLoginChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsLock((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeModelCanPinLogin((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing and triggers no rebind.
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        // Only a fieldId equal to BR._all sets the bit. Any other id returns false and triggers no
        // rebind. Every onChange handler below follows this rule with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputLength(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ModelInputLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanKeypad(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ModelCanKeypad, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinInput(com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding PinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoLoginChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ModelAutoLoginChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLock(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ModelIsLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCanPinLogin(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ModelCanPinLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelInputLengthGetValue = null;
        java.lang.Boolean modelCanKeypadGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCanKeypadGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAutoLoginCheckedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCanPinLoginGetValue = false;
        java.lang.Boolean modelIsLockGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelCanKeypad = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> modelTitleText = null;
        // The model is read once into a local, so the whole pass works against a single model.
        com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel model = mModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> modelInputLength = null;
        com.selrilia.supersol.presentation.model.UiText.StringResource modelTitleTextGetValue = null;
        java.lang.Boolean modelAutoLoginCheckedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsLockGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelIsLock = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelCanPinLogin = null;
        Function0Impl3 modelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> modelAutoLoginChecked = null;
        java.lang.Boolean modelCanPinLoginGetValue = null;
        Function0Impl modelOnForgotClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 modelOnReRegisterClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 modelOnOtherLoginClickKotlinJvmFunctionsFunction0 = null;

        // 0x3ee covers every bit that feeds a value read here: bits 1, 2, 3, 5, 6, 7, 8 and 9.
        // Bits 0x1 and 0x10 belong to the included bindings, which are handled only by
        // executeBindingsOn.
        if ((dirtyFlags & 0x3eeL) != 0) {


            // Each block tests its flow's own bit plus 0x100 (model replaced) and 0x200 (full
            // invalidation). For example, an inputLength emission sets 0x2; since 0x2 & 0x302 is
            // non-zero this block runs, while the blocks for other flows are skipped.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (model != null) {
                        // read model.inputLength
                        modelInputLength = model.getInputLength();
                    }
                    // Re-registers slot 1 on the current flow and drops the previous one. With a
                    // null model the flow is null, and the slot observes nothing.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelInputLength);


                    if (modelInputLength != null) {
                        // read model.inputLength.getValue()
                        modelInputLengthGetValue = modelInputLength.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.inputLength.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelInputLengthGetValue);
            }
            // safeUnbox turns a null value into false here, just as it turns a null inputLength
            // into 0 above. With no model or no value, the keypad container therefore receives
            // false.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (model != null) {
                        // read model.canKeypad
                        modelCanKeypad = model.getCanKeypad();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelCanKeypad);


                    if (modelCanKeypad != null) {
                        // read model.canKeypad.getValue()
                        modelCanKeypadGetValue = modelCanKeypad.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.canKeypad.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelCanKeypadGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCanKeypadGetValue);
            }
            // The click wrappers depend only on the model itself. This block has no flow bit and
            // runs only for 0x100 or 0x200.
            if ((dirtyFlags & 0x300L) != 0) {

                    // With a null model this branch is skipped and the four locals stay null. The
                    // handlers set below are then cleared.
                    if (model != null) {
                        // read model::onForgotClick
                        modelOnForgotClickKotlinJvmFunctionsFunction0 = (((mModelOnForgotClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnForgotClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mModelOnForgotClickKotlinJvmFunctionsFunction0).setValue(model));
                        // read model::onOtherLoginClick
                        modelOnOtherLoginClickKotlinJvmFunctionsFunction0 = (((mModelOnOtherLoginClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnOtherLoginClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mModelOnOtherLoginClickKotlinJvmFunctionsFunction0).setValue(model));
                        // read model::onReRegisterClick
                        modelOnReRegisterClickKotlinJvmFunctionsFunction0 = (((mModelOnReRegisterClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnReRegisterClickKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mModelOnReRegisterClickKotlinJvmFunctionsFunction0).setValue(model));
                        // read model::onAutoLoginCheckClick
                        modelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = (((mModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = new Function0Impl3()) : mModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelTitleText);


                    if (modelTitleText != null) {
                        // read model.titleText.getValue()
                        modelTitleTextGetValue = modelTitleText.getValue();
                    }
            }
            // autoLoginChecked is a MutableStateFlow because the inverse listener writes to it. It
            // is observed in slot 5 like the read-only flows.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (model != null) {
                        // read model.autoLoginChecked
                        modelAutoLoginChecked = model.getAutoLoginChecked();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, modelAutoLoginChecked);


                    if (modelAutoLoginChecked != null) {
                        // read model.autoLoginChecked.getValue()
                        modelAutoLoginCheckedGetValue = modelAutoLoginChecked.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.autoLoginChecked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelAutoLoginCheckedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelAutoLoginCheckedGetValue);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (model != null) {
                        // read model.isLock
                        modelIsLock = model.isLock();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, modelIsLock);


                    if (modelIsLock != null) {
                        // read model.isLock.getValue()
                        modelIsLockGetValue = modelIsLock.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.isLock.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelIsLockGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelIsLockGetValue);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (model != null) {
                        // read model.canPinLogin
                        modelCanPinLogin = model.getCanPinLogin();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, modelCanPinLogin);


                    if (modelCanPinLogin != null) {
                        // read model.canPinLogin.getValue()
                        modelCanPinLoginGetValue = modelCanPinLogin.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.canPinLogin.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelCanPinLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelCanPinLoginGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {

            // Pushes the model's value onto the switch. A missing model or flow unchecks it, since
            // the unboxed default is false.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, androidxDatabindingViewDataBindingSafeUnboxModelAutoLoginCheckedGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // One canPinLogin value drives three views: the switch, the change-method button and
            // validContentsArea. For example, if canPinLogin emits false, bit 0x80 is set and this
            // block passes false for all three.
            ViewBindingAdapter.setIsVisible(this.autoLoginCheck, androidxDatabindingViewDataBindingSafeUnboxModelCanPinLoginGetValue);
            ViewBindingAdapter.setIsVisible(this.changeLoginMethodButton, androidxDatabindingViewDataBindingSafeUnboxModelCanPinLoginGetValue);
            ViewBindingAdapter.setIsVisible(this.validContentsArea, androidxDatabindingViewDataBindingSafeUnboxModelCanPinLoginGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Clicks on these four views are forwarded to the model through the Function0
            // wrappers. With a null model all four receive null.
            ViewBindingAdapter.setOnClick(this.autoLoginCheck, modelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, modelOnOtherLoginClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.reRegisterView, modelOnReRegisterClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.pinForgot, modelOnForgotClickKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Installed only on full invalidation. There is no plain change listener, only the
            // inverse listener that copies the checked state into the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
            // These three link texts come from fixed string resources, so they are set only under
            // 0x200 and never on model changes.
            TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton, this.changeLoginMethodButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_to_other_change));
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterView, this.reRegisterView.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_bio_re_register));
            TextViewBindingAdapter.setTextWithUnderline(this.pinForgot, this.pinForgot.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_forgot_password));
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // invalidContentsArea follows isLock alone, separately from canPinLogin and
            // validContentsArea.
            ViewBindingAdapter.setIsVisible(this.invalidContentsArea, androidxDatabindingViewDataBindingSafeUnboxModelIsLockGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            ViewBindingAdapter.setIsVisible(this.keypadContainer, androidxDatabindingViewDataBindingSafeUnboxModelCanKeypadGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Set before executeBindingsOn(pinInput) below, so that pass sees the new length. A
            // null model or null value gives 0.
            this.pinInput.setInputLength(androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The StringResource is passed through as-is, possibly null. No unboxing or default is
            // applied to it.
            TextViewBindingAdapter.setText(this.titleText, modelTitleTextGetValue);
        }
        // The included bindings are run last, on every pass, whatever bits were set for them.
        executeBindingsOn(header);
        executeBindingsOn(pinInput);
    }
    /**
     * Adapts the model's onForgotClick to a Kotlin Function0 for setOnClick. Function0Impl1, 2 and
     * 3 do the same for onOtherLoginClick, onReRegisterClick and onAutoLoginCheckClick.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value;
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value) {
            this.value = value;
            // Returns null for a null model so the view gets no handler. Otherwise it returns
            // this, which lets the assignment in executeBindings chain off the call.
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls whichever model setValue stored last, so a reused wrapper always reaches the
            // current model.
            value.onForgotClick();
            return null;
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value;
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onOtherLoginClick();
            return null;
        }
    }
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value;
        public Function0Impl2 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onReRegisterClick();
            return null;
        }
    }
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value;
        public Function0Impl3 setValue(com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Runs for a click on the switch. The checked state itself reaches the model
            // separately, through the inverse listener.
            value.onAutoLoginCheckClick();
            return null;
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): model.inputLength
        flag 2 (0x4L): model.canKeypad
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): pinInput
        flag 5 (0x20L): model.autoLoginChecked
        flag 6 (0x40L): model.isLock
        flag 7 (0x80L): model.canPinLogin
        flag 8 (0x100L): model
        flag 9 (0x200L): null
    flag mapping end*/
}
