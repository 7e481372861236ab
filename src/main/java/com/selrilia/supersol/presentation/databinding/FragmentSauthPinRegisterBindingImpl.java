/*
 * Keeps the PIN registration views in step with the view model by recording changes as bits in
 * mDirtyFlags and updating only the affected views in executeBindings. Setting the model sets bit
 * 0x20 and requests a rebind. During that pass, the model's inputLength, titleText and
 * errorMessage StateFlows are read and registered as local fields 2 to 4. Later emissions from
 * those flows return through onFieldChange, set their own bit and schedule another pass. The
 * included header and PIN input bindings are local fields 0 and 1; they are invalidated, given the
 * lifecycle owner and executed together with this binding. Every read or write of mDirtyFlags
 * happens under the instance lock.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthPinRegisterBindingImpl extends FragmentSauthPinRegisterBinding {

    /**
     * Tells mapBindings that slots 3 and 4 hold the header_basic and layout_pin_input_6 includes
     * found under the root in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic", "layout_pin_input_6"},
            new int[] {3, 4},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic,
                com.selrilia.supersol.presentation.R.layout.layout_pin_input_6});
        // Maps view ids to slots 5 to 8 of the bindings array; slots 1 and 2 are found by their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.commonMessage, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.keypadContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentSauthPinRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 9-slot array, one slot per indexed view
        // or include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPinRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[7]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Space) bindings[5]
            );
        // Clearing the tags that marked the bound views frees the tag property once the views have
        // been found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.pinInput);
        this.titleText.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so the next pass updates all
                // three bound views; the includes are invalidated separately so their own views
                // refresh too.
                mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel) variable);
        }
        else if (BR.headTitleText == variableId) {
            setHeadTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: a new model sets 0x20, which is in all three masks 0xa4, 0xa8 and 0xb0, so
            // the next pass re-reads and re-registers all three flows of the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }
    public void setHeadTitleText(@Nullable java.lang.String HeadTitleText) {
        this.mHeadTitleText = HeadTitleText;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        pinInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a field was registered under; ids 0 and 1 are the includes, and
        // ids 2 to 4 are the flows registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 1 :
                return onChangePinInput((com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) object, fieldId);
            case 2 :
                return onChangeModelInputLength((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource>) object, fieldId);
            case 4 :
                return onChangeModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinInput(com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding PinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputLength(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ModelInputLength, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is covered only by mask 0xa4, so a new inputLength value reapplies just
                    // the PIN input length.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> ModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 is covered only by mask 0xa8, so only the title text is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is covered only by mask 0xb0, so only the error message text is
                    // refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrilia.supersol.presentation.model.UiText.StringResource modelTitleTextGet = null;
        com.selrilia.supersol.presentation.model.UiText modelErrorMessageGet = null;
        // Read once so every block below works with the same model even if setModel runs during
        // the pass.
        com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel model = mModel;
        int modelInputLengthGet_0 = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> modelInputLengthGet_1 = null;
        java.lang.Integer modelInputLengthGetValue_0 = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> modelErrorMessageGet_1 = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> modelTitleTextGet_1 = null;

        // Runs on invalidateAll (0x80), a new model (0x20) or a new inputLength value (0x4).
        if ((dirtyFlags & 0xa4L) != 0) {



                if (model != null) {
                    // read model.inputLength
                    modelInputLengthGet_1 = model.getInputLength();
                }
                // With a null model this passes null, which clears the field 2 registration so an
                // earlier model's flow no longer drives this view.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, modelInputLengthGet_1);


                if (modelInputLengthGet_1 != null) {
                    // read model.inputLength.getValue()
                    modelInputLengthGetValue_0 = modelInputLengthGet_1.getValue();
                }
                // read ViewDataBinding.safeUnbox(model.inputLength.getValue())
                modelInputLengthGet_0 = ViewDataBinding.safeUnbox(modelInputLengthGetValue_0);
        }
        // Same pattern for titleText under field 3: mask 0xa8 covers invalidateAll, a new model
        // and a new title.
        if ((dirtyFlags & 0xa8L) != 0) {



                if (model != null) {
                    // read model.titleText
                    modelTitleTextGet_1 = model.getTitleText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, modelTitleTextGet_1);


                if (modelTitleTextGet_1 != null) {
                    // read model.titleText.getValue()
                    modelTitleTextGet = modelTitleTextGet_1.getValue();
                }
        }
        // Same pattern for errorMessage under field 4 and mask 0xb0; with a null model the text is
        // set from null.
        if ((dirtyFlags & 0xb0L) != 0) {



                if (model != null) {
                    // read model.errorMessage
                    modelErrorMessageGet_1 = model.getErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, modelErrorMessageGet_1);


                if (modelErrorMessageGet_1 != null) {
                    // read model.errorMessage.getValue()
                    modelErrorMessageGet = modelErrorMessageGet_1.getValue();
                }
        }
        // Views are written only after all values are read, each under the same mask that read its
        // value.
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelErrorMessageGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.pinInput.setInputLength(modelInputLengthGet_0);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, modelTitleTextGet);
        }
        // Runs any pending bindings of the includes in the same pass, after this binding's own
        // views.
        executeBindingsOn(header);
        executeBindingsOn(pinInput);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): pinInput
        flag 2 (0x4L): model.inputLength
        flag 3 (0x8L): model.titleText
        flag 4 (0x10L): model.errorMessage
        flag 5 (0x20L): model
        flag 6 (0x40L): headTitleText
        flag 7 (0x80L): null
    flag mapping end*/
}
