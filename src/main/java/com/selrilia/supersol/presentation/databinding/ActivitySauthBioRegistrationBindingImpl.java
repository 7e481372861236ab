/*
 * Binds the biometric-registration screen's views to a SAuthBioRegistrationViewModel, using one
 * long of dirty bits to decide what to rewrite. setModel, a new value from the model's
 * commonMessage StateFlow, and changes in the included header each set a bit and schedule a
 * rebind. executeBindings takes and clears those bits under a lock and then updates only the
 * matching views. One Function0Impl carries the model's onCloseClick to both the header and
 * registrationLaterButton.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ActivitySauthBioRegistrationBindingImpl extends ActivitySauthBioRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds the header_popup include at index 3. titleText and
        // fingerprintImage are mapped to 4 and 5, and 1 and 2 remain for the two tagged text
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {3},
            new int[] {R.layout.header_popup});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.fingerprintImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private Function0Impl onCloseClickListener;

    public ActivitySauthBioRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings must have six slots, since the private constructor reads
        // indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySauthBioRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable fields: index 0 is the header binding and index 1 is the commonMessage
        // flow, as onFieldChange dispatches them.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.commonMessage.setTag(null);
        setContainedBinding(this.head);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registrationLaterButton.setTag(null);
        setRootTag(root);
        // Called last so that the first pass sees all view fields assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets exactly 0x8, dropping any other bits. 0x8 is within 0xe, 0xc and 0x8,
                // so one full pass redoes every view step.
                mDirtyFlags = 0x8L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if either this binding's bits or the header's pending state say work
            // remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.model. A model of the wrong class fails the cast
        // with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 matches 0xe and 0xc but not 0x8. A new model rebinds the message and the
            // handlers but does not reapply the underlined text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all notice marks anything dirty. Field-specific notices return false
                // and cause no rebind.
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) object, fieldId);
            case 1 :
                return onChangeModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderPopupBinding Head, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings includes bit 0. A header change alone just leads
                    // to executeBindingsOn(head).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Worked case: 0x2 & 0xe = 0x2 refreshes the message, while 0x2 & 0xc = 0
                    // skips the handler rebinding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the copy and clearing it inside one lock keeps any bits set concurrently for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel model = mModel;
        Function0Impl modelOnCloseClick = null;
        com.selrilia.supersol.presentation.model.UiText modelCommonMessageGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelCommonMessage = null;

        // 0xe covers the flow, model and invalidate bits. A header-only pass (0x1) skips this
        // block entirely.
        if ((dirtyFlags & 0xeL) != 0) {
                // When the model is null, modelOnCloseClick stays null, and both click targets
                // below are cleared.
                if ((dirtyFlags & 0xcL) != 0 && model != null) {
                    // one listener stub is kept and rebound to the current model
                    if (onCloseClickListener == null) {
                        onCloseClickListener = new Function0Impl();
                    }
                    modelOnCloseClick = onCloseClickListener.setValue(model);
                }

                if (model != null) {
                    // read model.commonMessage
                    modelCommonMessage = model.getCommonMessage();
                }
                // The registration is updated even with a null flow, so observation follows the
                // current model's flow under id 1. Its new values come back through onFieldChange.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelCommonMessage);

                if (modelCommonMessage != null) {
                    // read model.commonMessage.getValue()
                    modelCommonMessageGetValue = modelCommonMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The adapter receives null when there is no model or no flow.
            com.selrilia.supersol.presentation.databinding.TextViewBindingAdapter.setText(this.commonMessage, modelCommonMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.head.setOnCloseClick(modelOnCloseClick);
            com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setOnClick(this.registrationLaterButton, modelOnCloseClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Gated on 0x8 alone, because the text is a fixed string resource independent of the
            // model. Only invalidateAll sets that bit.
            com.selrilia.supersol.presentation.databinding.TextViewBindingAdapter.setTextWithUnderline(this.registrationLaterButton, (this.registrationLaterButton.getResources().getString(R.string.pattern_registration_later)));
        }
        // Runs on every pass, so the header flushes its own pending bindings here.
        executeBindingsOn(head);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel value;
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel value) {
            this.value = value;
            // Yields null for a null model, so callers install no handler rather than an empty
            // stub.
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // The model is looked up at click time, so rebinding the stub via setValue redirects
            // clicks without replacing the listeners.
            this.value.onCloseClick();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): model.commonMessage
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
