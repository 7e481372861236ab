/*
 * Binds the pattern-recover screen's views to an SAuthPatternRecoverViewModel. Setters and
 * StateFlow change callbacks set bits in mDirtyFlags, and executeBindings takes and clears those
 * bits to decide which views to refresh. The model's commonMessage and errorMessage flows fill two
 * text views. Its onCloseClick is wired to both the included header and the registration-later
 * button, and the button text is loaded from resources only on a full invalidation. The included
 * header binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ActivitySauthPatternRecoverBindingImpl extends ActivitySauthPatternRecoverBinding {

    /**
     * Describes the one include inside the root view (slot 0): the header_popup layout is placed
     * in slot 4 of the 8-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by ID rather than by binding tag: titleText, descText and sAuthPattern land in
     * slots 5, 6 and 7, after the tagged slots 1 to 3 and the include in slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {4},
            new int[] {R.layout.header_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 5);
        sViewsWithIds.put(R.id.descText, 6);
        sViewsWithIds.put(R.id.sAuthPattern, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private Function0Impl onCloseClickFunction;

    /**
     * mapBindings walks root and returns the 8 slots described by sIncludes and sViewsWithIds; the
     * private constructor then casts each slot into its field.
     */
    public ActivitySauthPatternRecoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySauthPatternRecoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2, that onFieldChange routes to
        // head, commonMessage and errorMessage; every slot index used here must match the ones set
        // in the static block.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Only the views taken from tagged slots and the root have their tags reset here, now that
        // each is held in a field.
        this.commonMessage.setTag(null);
        this.errorMessage.setTag(null);
        setContainedBinding(this.head);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registrationLaterButton.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings pass fills every view,
        // including the button text that only bit 0x10 loads.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in; every mask in executeBindings contains that bit, so
     * one pass refreshes all views. The header is invalidated too because its bindings run from
     * here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        head.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit of this binding is set or while the included header reports work of its
     * own.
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
     * Only BR.model is accepted; any other id changes nothing and returns false, so a caller can
     * tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is inside the 0x1a, 0x1c and 0x18 masks but not 0x10. After setModel alone, both
     * message flows are re-read and the close handler is rebound, but the button text is not
     * reloaded.
     */
    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included header observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id under which an observable was registered: 0 is head, 1 is the
     * commonMessage flow and 2 the errorMessage flow, matching the ids in executeBindings. A true
     * return means a bit was set and a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) object, fieldId);
            case 1 :
                return onChangeModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 2 :
                return onChangeModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks bit 0x1. No mask in executeBindings tests that bit, so such
     * a change affects only the closing executeBindingsOn(head) call.
     */
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderPopupBinding Head, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new commonMessage value sets 0x2, which only the 0x1a tests see, so just that text view is
     * re-read and set.
     */
    private boolean onChangeModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, seen only by the 0x1c tests, so just the error text is refreshed.
     */
    private boolean onChangeModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // being set marks fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelCommonMessage = null;
        com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel model = mModel;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeErrorMessage = null;
        com.selrilia.supersol.presentation.model.UiText coroutinesDotJvmGeneralizedFillTypeCommonMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelErrorMessage = null;
        java.lang.String androidStringRegistrationLater = null;
        com.selrilia.supersol.presentation.databinding.ActivitySauthPatternRecoverBindingImpl.Function0Impl modelOnCloseClickKotlinUnit = null;

        // 0x1e is the union of both flow bits, the model bit and the full-invalidate bit, i.e.
        // every reason to touch the model's flows; the head bit 0x1 is left out.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.commonMessage
                    modelCommonMessage = model.getCommonMessage();
                }
                // Runs even when the flow is null, re-pointing local field 1 at whatever the
                // current model supplies; with no model or no flow the text stays null and is
                // still passed to setText.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelCommonMessage);

                if (modelCommonMessage != null) {
                    // read model.commonMessage.value
                    coroutinesDotJvmGeneralizedFillTypeCommonMessage = modelCommonMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.errorMessage
                    modelErrorMessage = model.getErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelErrorMessage);

                if (modelErrorMessage != null) {
                    // read model.errorMessage.value
                    coroutinesDotJvmGeneralizedFillTypeErrorMessage = modelErrorMessage.getValue();
                }
            }
        }
        // The close handler depends only on the model, so it is refreshed on 0x8 or 0x10. One
        // Function0Impl is created lazily and reused, and setValue yields null when the model is
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

                if (model != null) {
                    // read model::onCloseClick
                    modelOnCloseClickKotlinUnit = ((this.onCloseClickFunction == null) ? (this.onCloseClickFunction = new Function0Impl()) : (this.onCloseClickFunction)).setValue(model);
                }
        }
        // The button text comes from resources, not the model, so it is read only when the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x10L) != 0) {

                // read registrationLaterButton.getResources().getString(R.string.pattern_registration_later)
                androidStringRegistrationLater = registrationLaterButton.getResources().getString(R.string.pattern_registration_later);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.commonMessage, coroutinesDotJvmGeneralizedFillTypeCommonMessage);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.errorMessage, coroutinesDotJvmGeneralizedFillTypeErrorMessage);
        }
        // The same handler, or null, goes to both the header close action and the
        // registration-later button.
        if ((dirtyFlags & 0x18L) != 0) {
            this.head.setOnCloseClick(modelOnCloseClickKotlinUnit);
            ViewBindingAdapter.setOnClick(this.registrationLaterButton, modelOnCloseClickKotlinUnit);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWithUnderline(this.registrationLaterButton, androidStringRegistrationLater);
        }
        // The header's own bindings are executed after this layout's views are set.
        executeBindingsOn(head);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The model whose onCloseClick runs; it is replaced each time executeBindings processes
         * the model or full-invalidate bit.
         */
        private com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel value;
        /**
         * Returns this only for a non-null model, so callers receive null instead of a handler
         * with nothing to call.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel value) {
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
        flag 0 (0x1L): head
        flag 1 (0x2L): model.commonMessage
        flag 2 (0x4L): model.errorMessage
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
