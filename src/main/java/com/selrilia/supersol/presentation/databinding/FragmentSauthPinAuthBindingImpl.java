/*
 * Binds the PIN authentication layout to a SAuthPinAuthViewModel. Four StateFlows on the model,
 * for input length, keypad availability, title and lock state, drive the PIN input, keypad
 * container visibility, title text and overlay frame visibility. Two click stubs route taps to the
 * model's onReRegisterClick and onForgotClick. Each change only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes those bits under the lock, reads only the flows
 * whose masks match, updates the matching views and finally runs the header and PIN input child
 * bindings.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthPinAuthBindingImpl extends FragmentSauthPinAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: header_basic and layout_pin_input_6 are included under the root,
        // and their bindings land at slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic", "layout_pin_input_6"},
            new int[] {6, 7},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic, com.selrilia.supersol.presentation.R.layout.layout_pin_input_6});
        // Id-only views at slots 8 to 10; commonMessage is found here by id and has no binding
        // expression, so no tag is cleared for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 9);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.commonMessage, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView reRegisterText;
    // listeners
    private Function0Impl mModelOnForgotClickKotlinJvmFunctionsFunction0;
    private Function0Impl1 mModelOnReRegisterClickKotlinJvmFunctionsFunction0;

    public FragmentSauthPinAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPinAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observable fields, ids 0 to 5 in onFieldChange; slots 0, 3 and 4 are not passed
        // up but kept in rootLayout, frameLayout and reRegisterText below.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[10]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Space) bindings[8]
            );
        // Clears the tags that mapBindings used to find views driven by this binding; the header
        // and PIN input are registered as child bindings instead.
        this.keypadContainer.setTag(null);
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.frameLayout.setTag(null);
        this.reRegisterText = (android.widget.TextView) bindings[4];
        this.reRegisterText.setTag(null);
        this.pinForgot.setTag(null);
        setContainedBinding(this.pinInput);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 8 (0x100), which every mask in executeBindings contains, so the next pass
     * re-reads all flows and also applies the underlined texts, which no other flag triggers; both
     * child bindings are invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        header.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set; the header and PIN input are asked, in that order,
     * only when this binding's own flags are zero.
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
     * Routes BR.model and BR.headTitleText to their setters and returns false for any other id; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel) variable);
        }
        else if (BR.headTitleText == variableId) {
            setHeadTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 6 (0x40), which is contained in masks 0x142, 0x144, 0x140, 0x148 and 0x160, so a
     * new model re-reads every flow and re-points both click stubs. With null, the flows register
     * as null, the number and booleans fall back to 0 and false, and the click listeners become
     * null.
     */
    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setHeadTitleText(@Nullable java.lang.String HeadTitleText) {
        this.mHeadTitleText = HeadTitleText;
    }

    /**
     * Forwards the owner to both child bindings, so all three share one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.pinInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0 to 5 map in order to flag bits 0x1 to 0x20; ids 0 and 4 are the child bindings,
     * and the others are model flows registered in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeModelIsLock((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Flag 0 here and flag 4 (0x10) in onChangePinInput appear in no mask of executeBindings, so a
     * child change leads only to executeBindingsOn at the end of the pass.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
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
    private boolean onChangeModelIsLock(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ModelIsLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step; anything requested during the pass sets
        // new bits for a following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Function0Impl modelOnForgotClick = null;
        com.selrilia.supersol.presentation.model.UiText.StringResource modelTitleTextGet = null;
        int inputLength = 0;
        Function0Impl1 modelOnReRegisterClick = null;
        boolean modelCanKeypadValue = false;
        boolean modelIsLockValue = false;
        com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel model = mModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> modelInputLength = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelCanKeypad = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> modelTitleText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelIsLock = null;

        // 0x16e is the union of the read masks. For example, if canKeypad emits alone, dirtyFlags
        // is 0x4: only 0x144 & 0x4 is non-zero, so only canKeypad is read, and only
        // keypadContainer visibility is set below.
        if ((dirtyFlags & 0x16eL) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                if (model != null) {
                    // read model.inputLength
                    modelInputLength = model.getInputLength();
                }
                // Registers local field 1 on the current flow even when it is null, which drops a
                // listener left on a previous model's flow; safeUnbox then turns a missing flow or
                // null value into 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelInputLength);
                // read model.inputLength.value
                inputLength = ViewDataBinding.safeUnbox(modelInputLength != null ? modelInputLength.getValue() : null);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                if (model != null) {
                    // read model.canKeypad
                    modelCanKeypad = model.getCanKeypad();
                }
                // Same registration for local field 2; a missing flow or null value unboxes to
                // false, so the keypad container then gets false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelCanKeypad);
                // read model.canKeypad.value
                modelCanKeypadValue = ViewDataBinding.safeUnbox(modelCanKeypad != null ? modelCanKeypad.getValue() : null);
            }
            // Mask 0x140 holds only the model and invalidateAll bits, since the method references
            // change only with the model. With a null model, the stubs are left as they are and
            // null is bound as both listeners.
            if ((dirtyFlags & 0x140L) != 0) {
                if (model != null) {
                    // read model::onForgotClick
                    modelOnForgotClick = (((mModelOnForgotClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnForgotClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mModelOnForgotClickKotlinJvmFunctionsFunction0).setValue(model));
                    // read model::onReRegisterClick
                    modelOnReRegisterClick = (((mModelOnReRegisterClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnReRegisterClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mModelOnReRegisterClickKotlinJvmFunctionsFunction0).setValue(model));
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                if (model != null) {
                    // read model.titleText
                    modelTitleText = model.getTitleText();
                }
                // Unlike the numeric flows, the title value is taken as it is, so a null flow or
                // value leaves modelTitleTextGet null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelTitleText);
                if (modelTitleText != null) {
                    // read model.titleText.value
                    modelTitleTextGet = modelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (model != null) {
                    // read model.isLock
                    modelIsLock = model.isLock();
                }
                // Registers local field 5; the unboxed lock state drives frameLayout visibility
                // under the matching mask below.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, modelIsLock);
                // read model.isLock.value
                modelIsLockValue = ViewDataBinding.safeUnbox(modelIsLock != null ? modelIsLock.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x144L) != 0) {
            ViewBindingAdapter.setIsVisible(this.keypadContainer, modelCanKeypadValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            ViewBindingAdapter.setIsVisible(this.frameLayout, modelIsLockValue);
        }
        // Only flag 8 (0x100) reaches this branch, so the underlined strings are set on the first
        // pass and after later invalidateAll calls, never on flow changes.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterText, this.reRegisterText.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_bio_re_register));
            TextViewBindingAdapter.setTextWithUnderline(this.pinForgot, this.pinForgot.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_forgot_password));
        }
        // Both listeners come from the stubs read under the same 0x140 mask and are null whenever
        // the model is null.
        if ((dirtyFlags & 0x140L) != 0) {
            ViewBindingAdapter.setOnClick(this.reRegisterText, modelOnReRegisterClick);
            ViewBindingAdapter.setOnClick(this.pinForgot, modelOnForgotClick);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // Hands the unboxed length (0 when no flow or value exists) to the PIN input binding's
            // own variable.
            this.pinInput.setInputLength(inputLength);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitleTextGet);
        }
        // Child bindings run last, after this pass has pushed its values, including inputLength,
        // into them.
        executeBindingsOn(header);
        executeBindingsOn(pinInput);
    }
    // Listener Stub Implementations
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        /**
         * Model that invoke calls; it is replaced on each setValue.
         */
        private com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel value;
        /**
         * Returns the stub itself only for a non-null model, so the result can be bound directly
         * as a click listener.
         */
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onReRegisterClick on the model set last, and returns null in place of Unit.
         */
        @Override
        public kotlin.Unit invoke() {
            value.onReRegisterClick(); return null;
        }
    }
    /**
     * Same stub shape as Function0Impl1, but invoke calls onForgotClick; the pinForgot button uses
     * it.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel value;
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            value.onForgotClick(); return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): model.inputLength
        flag 2 (0x4L): model.canKeypad
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): pinInput
        flag 5 (0x20L): model.isLock
        flag 6 (0x40L): model
    flag mapping end*/
}
