/*
 * Binds AlimiPinChangeViewModel state flows to the PIN change screen: the title, guide value and
 * error texts, the guide visibility, and the input length passed to the included PIN input.
 * Setting the model, or an emission from an observed flow, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes the flags and clears them under the lock, re-reads only the
 * flows whose bits are set, and writes their values into the views. The included head and pinInput
 * bindings are invalidated together with this one, share its lifecycle owner and are executed at
 * the end of each pass.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class ActivityAlimiPinChangeBindingImpl extends ActivityAlimiPinChangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. Slot 0 is the root ConstraintLayout, which holds both include tags;
        // header_basic fills slot 5 and layout_pin_input_6 fills slot 6, each with its own child
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic", "layout_pin_input_6"},
            new int[] {5, 6},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic,
                com.selrilia.supersol.presentation.R.layout.layout_pin_input_6});
        // keypadContainer carries no binding expression, so it is located by its view id and
        // placed in slot 7. The remaining slots come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.keypadContainer, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAlimiPinChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the eight-element array that the private
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlimiPinChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven local fields, ids 0 to 6, are the observable sources that onFieldChange
        // switches on. The slot indices here (2, 3, 4, 5, 7, 6, 1) follow the layout's tag
        // numbering, not the parameter order, and must stay in step with it.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the tags that mapBindings used to locate each bound view, now that the
        // references are held in fields.
        this.changeGuideLabelText.setTag(null);
        this.changeGuideValueText.setTag(null);
        this.errorMessage.setTag(null);
        // Registers the included binding as a child of this binding, which ties its rebinding to
        // this one.
        setContainedBinding(this.head);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.pinInput);
        this.titleText.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil.getBinding(root) returns
        // this instance instead of a new one.
        setRootTag(root);
        // Forces a first full bind even before a model is set. With a null model, every view
        // receives the null, 0 or false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 8. Every mask tested in executeBindings (0x182, 0x184, 0x188,
                // 0x190, 0x1c0) contains 0x100, so this one bit re-evaluates every expression.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated explicitly
        // before this binding schedules its own rebind.
        head.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit, including bits 0 and 5,
            // which no expression reads, or if either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (head.hasPendingBindings()) {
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
        // Only the model variable is recognised. Any other id returns false, so a caller using a
        // generic variable id can tell that this layout lacks it.
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel Model) {
        // The field is assigned before bit 7 is set, so any rebind that sees the bit also sees the
        // new model. Bit 7 is in all five expression masks, so every flow is re-read and
        // re-registered against the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings. The StateFlow registrations made in
        // executeBindings are collected within this owner's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.head.setLifecycleOwner(lifecycleOwner);
        this.pinInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1, 2, 3, 4 and 6 are those passed to updateStateFlowRegistration; 0 and 5 are
        // the two included bindings. Each handler sets bit 1 << id. For example, id 3
        // (changeLeftDaysText) sets 0x8, and id 6 (errorMessage) sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangePinInput((com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) object, fieldId);
            case 1 :
                return onChangeModelInputLength((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 3 :
                return onChangeModelChangeLeftDaysText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 4 :
                return onChangeModelChangeGuideVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 6 :
                return onChangeModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinInput(com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding PinInput, int fieldId) {
        // Only a whole-object change (BR._all) dirties bit 0. A change reported for a single
        // property returns false, so no rebind is requested here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputLength(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ModelInputLength, int fieldId) {
        // A flow emission arrives as BR._all. Returning true after setting bit 2 (0x2) makes the
        // base class request a rebind, which then re-reads the input length.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChangeLeftDaysText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelChangeLeftDaysText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChangeGuideVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ModelChangeGuideVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Head, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelInputLengthGetValue = null;
        java.lang.Boolean modelChangeGuideVisibleGetValue = null;
        com.selrilia.supersol.presentation.model.UiText modelChangeLeftDaysTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> modelChangeGuideVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue = 0;
        com.selrilia.supersol.presentation.model.UiText modelTitleTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelTitleText = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelChangeLeftDaysText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> modelInputLength = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelChangeGuideVisibleJavaLangBooleanTrueModelChangeGuideVisibleJavaLangBooleanFalse = false;
        com.selrilia.supersol.presentation.model.UiText modelErrorMessageGetValue = null;
        // Reads the model once, so every expression in this pass uses the same instance even if
        // setModel runs at the same time.
        com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel model = mModel;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelErrorMessage = null;

        // 0x1de is the union of the five expression masks below. Bits 0 and 5, the included
        // bindings, are excluded because no expression here depends on them.
        if ((dirtyFlags & 0x1deL) != 0) {


            // 0x182 is model (0x80) plus inputLength (0x2) plus full invalidate (0x100). A change
            // to any of these re-reads the length.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.inputLength
                        modelInputLength = model.getInputLength();
                    }
                    // Called even when the flow is null. Setting a null model therefore drops the
                    // old subscription held in local field 1 instead of leaving it attached to the
                    // previous model.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, modelInputLength);


                    if (modelInputLength != null) {
                        // read model.inputLength.getValue()
                        modelInputLengthGetValue = modelInputLength.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.inputLength.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelInputLengthGetValue);
            }
            // Same steps for the title: bits 2, 7 or 8 re-read titleText and re-register it as
            // local field 2.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelTitleText);


                    if (modelTitleText != null) {
                        // read model.titleText.getValue()
                        modelTitleTextGetValue = modelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (model != null) {
                        // read model.changeLeftDaysText
                        modelChangeLeftDaysText = model.getChangeLeftDaysText();
                    }
                    // Registered as local field 3, which matches case 3 in onFieldChange and bit
                    // 0x8.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelChangeLeftDaysText);


                    if (modelChangeLeftDaysText != null) {
                        // read model.changeLeftDaysText.getValue()
                        modelChangeLeftDaysTextGetValue = modelChangeLeftDaysText.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.changeGuideVisible
                        modelChangeGuideVisible = model.getChangeGuideVisible();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, modelChangeGuideVisible);


                    if (modelChangeGuideVisible != null) {
                        // read model.changeGuideVisible.getValue()
                        modelChangeGuideVisibleGetValue = modelChangeGuideVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.changeGuideVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxModelChangeGuideVisibleJavaLangBooleanTrueModelChangeGuideVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelChangeGuideVisibleGetValue);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.errorMessage
                        modelErrorMessage = model.getErrorMessage();
                    }
                    // Local field 6 pairs with case 6 and bit 0x40. This is why errorMessage's
                    // mask is 0x1c0 = 0x100 | 0x80 | 0x40.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, modelErrorMessage);


                    if (modelErrorMessage != null) {
                        // read model.errorMessage.getValue()
                        modelErrorMessageGetValue = modelErrorMessage.getValue();
                    }
            }
        }
        // Views are written only for bits that changed. Each test repeats the mask used above to
        // compute its value, so a view only receives a value that was read in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            ViewBindingAdapter.setIsVisible(this.changeGuideLabelText, androidxDatabindingViewDataBindingSafeUnboxModelChangeGuideVisibleJavaLangBooleanTrueModelChangeGuideVisibleJavaLangBooleanFalse);
            ViewBindingAdapter.setIsVisible(this.changeGuideValueText, androidxDatabindingViewDataBindingSafeUnboxModelChangeGuideVisibleJavaLangBooleanTrueModelChangeGuideVisibleJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The UiText is passed as it is; turning it into displayed text is left to
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.changeGuideValueText, modelChangeLeftDaysTextGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessage, modelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The length goes through the included binding's setter, which marks pinInput dirty.
            // pinInput then applies it in its own pass, run just below.
            this.pinInput.setInputLength(androidxDatabindingViewDataBindingSafeUnboxModelInputLengthGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitleTextGetValue);
        }
        // The included bindings run last, after inputLength has been pushed into pinInput, so they
        // apply this pass's values in the same frame.
        executeBindingsOn(head);
        executeBindingsOn(pinInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinInput
        flag 1 (0x2L): model.inputLength
        flag 2 (0x4L): model.titleText
        flag 3 (0x8L): model.changeLeftDaysText
        flag 4 (0x10L): model.changeGuideVisible
        flag 5 (0x20L): head
        flag 6 (0x40L): model.errorMessage
        flag 7 (0x80L): model
        flag 8 (0x100L): null
    flag mapping end*/
}
