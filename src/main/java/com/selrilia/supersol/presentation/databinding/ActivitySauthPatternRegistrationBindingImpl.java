/*
 * Binds the pattern-registration screen to an SAuthPatternRegistrationViewModel. Five observables
 * (four StateFlow<UiText> fields and the included header) each own one bit in mDirtyFlags, and the
 * model and full-invalidate cases own two more. Setters and change callbacks only set bits under
 * the lock. executeBindings snapshots them, re-reads the model values and flows the bits call for,
 * and then sets the matching views. Title, description, common and error texts come from the
 * flows, and onCloseClick is wired to the header's close action only.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ActivitySauthPatternRegistrationBindingImpl extends ActivitySauthPatternRegistrationBinding {

    /**
     * One include in the root: header_popup fills slot 5 of the 7 slots that mapBindings returns.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the pattern view is found by ID, in slot 6; slots 1 to 4 hold the tagged text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {5},
            new int[] {R.layout.header_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sAuthPattern, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private Function0Impl onCloseClickFunction;

    /**
     * mapBindings fills 7 slots from root, sIncludes and sViewsWithIds before the private
     * constructor casts them.
     */
    public ActivitySauthPatternRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySauthPatternRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 gives ids 0 to 4. Slots map as titleText 1, descText 2,
        // commonMessage 3, errorMessage 4, head 5 and sAuthPattern 6, in the order the abstract
        // constructor expects.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) bindings[5]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The four text views and the root, which came from tagged slots, have their tags reset to
        // null now that fields hold them.
        this.commonMessage.setTag(null);
        this.descText.setTag(null);
        this.errorMessage.setTag(null);
        setContainedBinding(this.head);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass then sees bit 0x40 and fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x40, a bit present in every mask of executeBindings, so the next pass refreshes all
     * views; the header is invalidated along with it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        head.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while any bit is set here or the included header has its own work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id but BR.model returns false and leaves the binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies in the 0x61, 0x62, 0x60, 0x68 and 0x70 masks, so a new model re-reads all four
     * flows and rebinds the close handler.
     */
    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the header so both bindings observe with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids must match those given to updateStateFlowRegistration: 0 descText, 1 titleText, 3
     * commonMessage and 4 errorMessage; 2 is the header. Unknown ids return false and mark
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelDescText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 1 :
                return onChangeModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 2 :
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) object, fieldId);
            case 3 :
                return onChangeModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 4 :
                return onChangeModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    /**
     * A new description value sets 0x1, which only the 0x61 tests catch.
     */
    private boolean onChangeModelDescText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelDescText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, a title emission becomes bit 0x2; only the 0x62 checks pass, so titleText alone
     * is re-read and set.
     */
    private boolean onChangeModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is not in 0x7b or any other mask, so a header change leads only to the closing
     * executeBindingsOn(head).
     */
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderPopupBinding Head, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, caught only by the 0x68 tests.
     */
    private boolean onChangeModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, caught only by the 0x70 tests.
     */
    private boolean onChangeModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelErrorMessage, int fieldId) {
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
        // The flags are copied and cleared in one locked step, so an emission during view updates
        // sets bits for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelTitleText = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelCommonMessage = null;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeTitleText = null;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeCommonMessage = null;
        com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel model = mModel;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeDescText = null;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelDescText = null;
        com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRegistrationBindingImpl.Function0Impl modelOnCloseClickKotlinUnit = null;

        // 0x7b joins every bit except the header's 0x4, so the reading phase is skipped when only
        // the header changed.
        if ((dirtyFlags & 0x7bL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    // read model.descText
                    modelDescText = model.getDescText();
                }
                // Registers the current description flow under id 0, or null if there is no model
                // or flow, so later emissions reach onChangeModelDescText.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelDescText);

                if (modelDescText != null) {
                    // read model.descText.value
                    coroutinesDotJvmGeneralizedFillTypeDescText = modelDescText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (model != null) {
                    // read model.titleText
                    modelTitleText = model.getTitleText();
                }
                // Id 1 ties title emissions to onChangeModelTitleText.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelTitleText);

                if (modelTitleText != null) {
                    // read model.titleText.value
                    coroutinesDotJvmGeneralizedFillTypeTitleText = modelTitleText.getValue();
                }
            }
            // The close handler depends only on the model, so only 0x20 or 0x40 refresh it. One
            // lazily created Function0Impl is reused, and it yields null when the model is null.
            if ((dirtyFlags & 0x60L) != 0) {

                if (model != null) {
                    // read model::onCloseClick
                    modelOnCloseClickKotlinUnit = ((this.onCloseClickFunction == null) ? (this.onCloseClickFunction = new Function0Impl()) : (this.onCloseClickFunction)).setValue(model);
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (model != null) {
                    // read model.commonMessage
                    modelCommonMessage = model.getCommonMessage();
                }
                // Id 3 ties common-message emissions to onChangeModelCommonMessage.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelCommonMessage);

                if (modelCommonMessage != null) {
                    // read model.commonMessage.value
                    coroutinesDotJvmGeneralizedFillTypeCommonMessage = modelCommonMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (model != null) {
                    // read model.errorMessage
                    modelErrorMessage = model.getErrorMessage();
                }
                // Id 4 ties error emissions to onChangeModelErrorMessage.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, modelErrorMessage);

                if (modelErrorMessage != null) {
                    // read model.errorMessage.value
                    coroutinesDotJvmGeneralizedFillTypeErrorMessage = modelErrorMessage.getValue();
                }
            }
        }
        // Views are set only after every value is read, each under the same mask that read it, so
        // a view is never set from a value that was not refreshed.
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.commonMessage, coroutinesDotJvmGeneralizedFillTypeCommonMessage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.descText, coroutinesDotJvmGeneralizedFillTypeDescText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, coroutinesDotJvmGeneralizedFillTypeErrorMessage);
        }
        // Here the handler goes only to the header; this layout has no other close target.
        if ((dirtyFlags & 0x60L) != 0) {
            this.head.setOnCloseClick(modelOnCloseClickKotlinUnit);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, coroutinesDotJvmGeneralizedFillTypeTitleText);
        }
        // The header's own bindings run after this layout's views.
        executeBindingsOn(head);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Replaced on each pass that processes the model bit; invoke calls into it.
         */
        private com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel value;
        /**
         * Returns null for a null model, so the header receives no handler instead of one with
         * nothing to call.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onCloseClick();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.descText
        flag 1 (0x2L): model.titleText
        flag 2 (0x4L): head
        flag 3 (0x8L): model.commonMessage
        flag 4 (0x10L): model.errorMessage
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
