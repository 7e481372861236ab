/*
 * Binds the pattern-screen layout to an SAuthPatternAuthViewModel. StateFlows for the title, the
 * error text and canPattern drive their views one way. hidePattern is two-way: its value sets the
 * checkbox, and checkbox changes are written back into it. Bits in mDirtyFlags, set by
 * setViewModel, by flow emissions through onFieldChange and by invalidateAll, decide which views
 * executeBindings refreshes. The listeners are built once in the constructor, attached only on a
 * full invalidate, and read mViewModel when they fire, so replacing the view model needs no
 * reattachment.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

/**
 * The constructor passes this object as the Listener to the OnClickListener and
 * OnCheckedChangeListener wrappers, with source ids 2 and 1.
 */
public class FragmentSauthPatternAuthBindingImpl extends FragmentSauthPatternAuthBinding implements com.selrilia.supersol.presentation.generated.callback.OnClickListener.Listener, com.selrilia.supersol.presentation.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 binding slots; the header_basic include sits in the root at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {7},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Views that have ids but no bound expressions take slots 8 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 9);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 10);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsArea, 11);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace3, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Writes the checkbox state back into hidePattern. When the view model or its flow is
        // null, the change is dropped and no view-model state is updated.
        @Override
        public void onChange() {
            // Inverse of viewModel.hidePattern
            boolean hidePatternJavaLangObjectNullViewModelGetHidePatternVie = false;
            boolean InverseMethodJavaLangBooleanAndroidxDataBindingAdaptersCompoundButtonBindingAdapterGetChecked = false;
            // is checkBox.isChecked()
            InverseMethodJavaLangBooleanAndroidxDataBindingAdaptersCompoundButtonBindingAdapterGetChecked = checkBox.isChecked();
            // is viewModel
            com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // is viewModel.getHidePattern()
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelGetHidePattern = viewModel.getHidePattern();
                // viewModel.getHidePattern() != null
                hidePatternJavaLangObjectNullViewModelGetHidePatternVie = (viewModelGetHidePattern) != (null);
                if (hidePatternJavaLangObjectNullViewModelGetHidePatternVie) {



                    // MutableStateFlow ignores a value equal to its current one, so this emits
                    // only on a real change. The rebind that follows hands setChecked the state
                    // the box already shows.
                    viewModelGetHidePattern.setValue(((boolean) (InverseMethodJavaLangBooleanAndroidxDataBindingAdaptersCompoundButtonBindingAdapterGetChecked)));
                }
            }
        }
    };

    // callback impls
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;
    /**
     * Attached to tvHidePattern; the checked-change callback is attached to the checkbox. Both are
     * attached only when bit 0x40 is set.
     */
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleText
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.hidePattern
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.canPattern
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/

    public FragmentSauthPatternAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots by index in one walk of the root hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPatternAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local field ids: 0 title, 1 header, 2 hidePattern, 3 error, 4 canPattern.
        super(bindingComponent, root, 5
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[7]
            , (android.widget.Button) bindings[3]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            );
        // Clears the binding tags that mapBindings read to find each bound view.
        this.checkBox.setTag(null);
        this.errorMessage.setTag(null);
        // Links the header so its rebind requests are routed through this binding.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reRegisterButton.setTag(null);
        this.sAuthPattern.setTag(null);
        this.titleText.setTag(null);
        this.tvHidePattern.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.selrilia.supersol.presentation.generated.callback.OnClickListener(this, 2);
        // Both callbacks are final and live as long as the binding; executeBindings attaches them
        // only under bit 0x40.
        mCallback1 = new com.selrilia.supersol.presentation.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 passes every mask in executeBindings (0x7d, 0x61, 0x64, 0x68, 0x70) and is
                // the only bit that opens the 0x40 block, so the listeners and the underlined
                // button text are set only after a full invalidate.
                mDirtyFlags = 0x40L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognised; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 passes 0x61, 0x64, 0x68 and 0x70 but not 0x40, so a new view model rereads all
            // four flows and leaves the listeners attached. The listeners see the new mViewModel
            // when they next fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the header observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return makes the base class request a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 1 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHidePattern((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 4 :
                return onChangeViewModelCanPattern((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelTitleText, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is tested by no mask in executeBindings; the header is handled only
                    // by executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHidePattern(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHidePattern, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Also fires after a checkbox toggle, because the inverse listener writes into
                    // this flow.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanPattern(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanPattern, int fieldId) {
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
        // The bits are taken and cleared under the lock, so a change arriving mid-pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHidePattern = null;
        java.lang.String reRegisterButtonAndroidStringLoginSauthPatternReRegister = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelErrorMessage = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelTitleText = null;
        boolean viewModelHidePatternGetValue = false;
        com.selrilia.supersol.presentation.model.UiText viewModelErrorMessageGetValue = null;
        com.selrilia.supersol.presentation.model.UiText viewModelTitleTextGetValue = null;
        boolean viewModelCanPatternGetValue = false;
        android.content.res.Resources reRegisterButtonAndroidResources = null;
        com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel ViewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanPattern = null;

        // 0x7d is every bit except header bit 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.titleText
                        viewModelTitleText = ViewModel.getTitleText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitleText);
            }
            // Example: checking the box makes the inverse listener set hidePattern, and the
            // emission sets 0x4. 0x4 & 0x64 is nonzero, so the checkbox is refreshed, while 0x61,
            // 0x68 and 0x70 all mask 0x4 to zero.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.hidePattern
                        viewModelHidePattern = ViewModel.getHidePattern();
                    }
                    // Registering a null flow under id 2 drops the observer on the previous one.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHidePattern);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorMessage
                        viewModelErrorMessage = ViewModel.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelErrorMessage);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.canPattern
                        viewModelCanPattern = ViewModel.getCanPattern();
                    }
                    // Observed under id 4, so a canPattern emission sets bit 0x10 through
                    // onFieldChange.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelCanPattern);
            }


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModelTitleText != null) {
                            // read ViewModel.titleText.getValue()
                            viewModelTitleTextGetValue = viewModelTitleText.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModelHidePattern != null) {
                        // read ViewModel.hidePattern.getValue()
                        viewModelHidePatternGetValue = ViewDataBinding.safeUnbox(viewModelHidePattern.getValue());
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModelErrorMessage != null) {
                            // read ViewModel.errorMessage.getValue()
                            viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModelCanPattern != null) {
                        // read ViewModel.canPattern.getValue()
                        viewModelCanPatternGetValue = ViewDataBinding.safeUnbox(viewModelCanPattern.getValue());
                    }
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs both on a hidePattern change and on a new view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelHidePatternGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Each checked change then reaches both mCallback1, which calls
            // onHidePatternCheckedChanged, and the inverse listener, which writes hidePattern.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback1, (androidx.databinding.InverseBindingListener)checkBoxandroidCheckedAttrChanged);

            // read reRegisterButton.getResources()
            reRegisterButtonAndroidResources = reRegisterButton.getResources();
            // read reRegisterButton.getResources().getString(R.string.login_sauth_pattern_re_register)
            reRegisterButtonAndroidStringLoginSauthPatternReRegister = reRegisterButtonAndroidResources.getString(R.string.login_sauth_pattern_re_register);
            // The button text comes from a string resource, not the view model, so it is read only
            // on a full invalidate.
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterButton, reRegisterButtonAndroidStringLoginSauthPatternReRegister);
            // The label gets mCallback2, which clicks the checkbox for it.
            this.tvHidePattern.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // sAuthPattern visibility follows canPattern, and is false when that value is null.
            ViewBindingAdapter.setIsVisible(this.sAuthPattern, viewModelCanPatternGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        // Runs the header's pending bindings last, on every pass.
        executeBindingsOn(header);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inView
        android.widget.CheckBox inView = this.checkBox;

        // Clicking the label is forwarded to the checkbox: performClick toggles it, which fires
        // both checkbox listeners. sourceId is not consulted because tvHidePattern is the only
        // click source.
        if (inView != null) {
            // inView.performClick()
            inView.performClick();
        }
    }
    /**
     * callbackArg_1 is the new checked state. sourceId is not consulted because the checkbox is
     * the only checked-change source.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the change is dropped here, though the inverse listener still
        // runs on its own.
        if (viewModelJavaLangObjectNull) {


            viewModel.onHidePatternCheckedChanged(callbackArg_1);
        }
    }
}
