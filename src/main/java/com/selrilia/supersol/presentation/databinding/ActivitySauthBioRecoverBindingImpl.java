/*
 * Binds the biometric-recover screen's views to a SAuthBioRecoverViewModel and keeps them current
 * through the bit set mDirtyFlags. Setting the model, a new value from its commonMessage
 * StateFlow, or a change in the included header each sets a flag and asks for a rebind.
 * executeBindings then takes a copy of the flags, clears them, and rewrites only the views those
 * flags cover. The model's onCloseClick reaches both the header close button and
 * registrationLaterButton through one reused Function0Impl.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ActivitySauthBioRecoverBindingImpl extends ActivitySauthBioRecoverBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped view array has six slots. Slot 0 is the root layout, and its header_popup
        // include lands in slot 3. The ids titleText and fingerprintImage land in slots 4 and 5.
        // The constructor's casts show that slots 1 and 2 hold commonMessage and
        // registrationLaterButton.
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

    public ActivitySauthBioRecoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array as sIncludes and
        // sViewsWithIds describe. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySauthBioRecoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: id 0 is head and id 1 is model.commonMessage, matching the
        // two cases in onFieldChange.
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
        // This call comes after every final view field is assigned, because the rebind it
        // schedules writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed, so only flag 3 is set. 0x8 lies inside
                // both the 0xe and 0xc masks, so the next pass still re-reads the message, rebinds
                // the click handler and sets the underlined text.
                mDirtyFlags = 0x8L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included header counts as pending.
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
        // Only BR.model is accepted, and any other id returns false. A variable of another type
        // fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 2 (0x4) is inside 0xe and 0xc but not 0x8. Setting a model therefore rebinds
            // the message and the handlers but never re-reads the underline string.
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
                // Both handlers act only on BR._all, meaning the whole object changed. Any
                // narrower field id returns false and marks nothing dirty.
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) object, fieldId);
            case 1 :
                return onChangeModelCommonMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderPopupBinding Head, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 is outside every mask tested in executeBindings. A header change alone
                    // only makes the pass run executeBindingsOn(head).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCommonMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelCommonMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 & 0xe is non-zero but 0x2 & 0xc is zero. A new message value therefore
                    // refreshes commonMessage and leaves the click handlers untouched.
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
            // The flags are copied and cleared under the lock. A flag set by another caller during
            // this pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel model = mModel;
        Function0Impl modelOnCloseClick = null;
        com.selrilia.supersol.presentation.model.UiText modelCommonMessageGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelCommonMessage = null;

        // Example: setting a model alone leaves 0x4, and 0x4 & 0xe = 0x4, so this block runs. A
        // header-only change leaves 0x1 and skips it.
        if ((dirtyFlags & 0xeL) != 0) {
                // With a null model the handler stays null, so the header and the later button
                // both receive a null click handler.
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
                // This runs even when the flow is null, so id 1 always tracks the current model's
                // flow and not an earlier one. New values then arrive through onFieldChange with
                // localFieldId 1.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelCommonMessage);

                if (modelCommonMessage != null) {
                    // read model.commonMessage.getValue()
                    modelCommonMessageGetValue = modelCommonMessage.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no flow, a null UiText reaches the adapter.
            com.selrilia.supersol.presentation.databinding.TextViewBindingAdapter.setText(this.commonMessage, modelCommonMessageGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.head.setOnCloseClick(modelOnCloseClick);
            com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setOnClick(this.registrationLaterButton, modelOnCloseClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This step runs only under 0x8, which only invalidateAll sets. The text comes from a
            // fixed string resource that no model field feeds.
            com.selrilia.supersol.presentation.databinding.TextViewBindingAdapter.setTextWithUnderline(this.registrationLaterButton, (this.registrationLaterButton.getResources().getString(R.string.pattern_registration_later)));
        }
        // This always runs last, so the header applies its own pending bindings in the same pass.
        executeBindingsOn(head);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel value;
        /**
         * Returns this only when a model is held, so passing null yields no handler at all.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public kotlin.Unit invoke() {
            // value is read at click time, so calling setValue on the same stub sends later clicks
            // to the new model.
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
