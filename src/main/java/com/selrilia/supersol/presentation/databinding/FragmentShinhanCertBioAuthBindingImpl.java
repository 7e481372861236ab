/*
 * Binds a login screen layout to a view model that exposes Kotlin StateFlow values and click
 * callbacks, and writes the auto-login switch state back into a MutableStateFlow. Setting the view
 * model, calling invalidateAll, or an emission from an observed flow sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes those bits, re-reads only the flows whose bits are
 * set, registers them under local field ids 0 to 7, and pushes their values into the views. The
 * authentication status picks which of two panels is shown, boolean flows drive the visibility of
 * the switch and two buttons, and cached Function0 wrappers route clicks to view model methods. An
 * included header binding shares the lifecycle owner, invalidation and pending-binding checks.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.model.UiText;
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus;
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bits in mDirtyFlags: 0x1 otherLoginVisible, 0x2 authButtonText, 0x4 titleText, 0x8
 * autoLoginToggleVisible, 0x10 header, 0x20 autoLoginChecked, 0x40 bioAuthStatus, 0x80
 * reRegisterVisible, 0x100 the view model variable, 0x200 full invalidation. A mask such as 0x302
 * in executeBindings reads as "authButtonText emitted, or the view model was replaced, or
 * everything was invalidated".
 */
public class FragmentShinhanCertBioAuthBindingImpl extends FragmentShinhanCertBioAuthBinding  {

    /**
     * Describes included layouts by root index; the 16 matches the view count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root ConstraintLayout, includes the header_basic layout, whose binding
        // lands at bindings[10].
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {10},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // Views that have an id but no binding expression, mapped to their slots 11 to 15 in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 11);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.panel, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.descriptionText, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.buttonBarrier, 14);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.bottomSpace, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Function0Impl mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0;
    /**
     * Click wrappers are created once and reused across rebinds; only their view model reference
     * is swapped.
     */
    @Nullable
    private Function0Impl1 mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl2 mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
    @Nullable
    private Function0Impl3 mViewModelOnLoginClickKotlinJvmFunctionsFunction0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when the switch's checked state changes; copies the new state into
        // viewModel.autoLoginChecked so the flow follows the user's toggle.
        @Override
        public void onChange() {
            // Inverse of viewModel.autoLoginChecked.value
            //         is viewModel.autoLoginChecked.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = autoLoginCheck.isChecked();
            // localize variables for thread safety
            // viewModel
            com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel = mViewModel;
            // viewModel.autoLoginChecked
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.autoLoginChecked != null
            boolean viewModelAutoLoginCheckedJavaLangObjectNull = false;

            // Reads mViewModel when the event fires, not when the listener was installed, so a
            // later setViewModel needs no new listener.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();

                viewModelAutoLoginCheckedJavaLangObjectNull = (viewModelAutoLoginChecked) != (null);
                if (viewModelAutoLoginCheckedJavaLangObjectNull) {

                    // The flow then emits, sets bit 0x20 and rebinds;
                    // CompoundButtonBindingAdapter.setChecked only touches the switch when its
                    // state differs, which stops a write-back loop.
                    viewModelAutoLoginChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Locates all 16 views and the included header once, then hands the resulting array to the
     * private constructor.
     */
    public FragmentShinhanCertBioAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentShinhanCertBioAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local field ids, 0 to 7, that onFieldChange can receive; the
        // array indices passed here line up with sViewsWithIds and sIncludes.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[8]
            , (android.widget.Space) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[11]
            );
        // Tags are cleared once the views have been located through mapBindings, leaving them free
        // for other use.
        this.authButton.setTag(null);
        this.autoLoginCheck.setTag(null);
        this.changeLoginMethodButton.setTag(null);
        // Registers the header as a child binding so its changes reach onChangeHeader as local
        // field id 4.
        setContainedBinding(this.header);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notRegisterPanel.setTag(null);
        this.reRegisterButton.setTag(null);
        this.readyPanel.setTag(null);
        this.registerButton.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Forces a first full bind: bit 0x200 makes every block in executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x200 already covers every other bit through the
                // 0x3xx masks.
                mDirtyFlags = 0x200L;
        }
        // The header is invalidated too, so a full refresh reaches the included layout as well.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * True when this layout has unset flags or the included header still has pending work.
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
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false to tell the caller this layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, which makes every flow read in executeBindings null, so boolean states unbox
     * to false and click wrappers become null.
     */
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is inside every view model dependent mask, so replacing the view model
            // re-reads all flows and click handlers.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header so the included layout's observers use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, the ids given to updateStateFlowRegistration in
     * executeBindings and 4 for the header; unknown ids return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherLoginVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAuthButtonText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
            case 3 :
                return onChangeViewModelAutoLoginToggleVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 5 :
                return onChangeViewModelAutoLoginChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBioAuthStatus((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus>) object, fieldId);
            case 7 :
                return onChangeViewModelReRegisterVisible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method marks its own bit only for BR._all, the id a whole-value change
     * reports; returning true asks the base class to rebind.
     */
    private boolean onChangeViewModelOtherLoginVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelOtherLoginVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthButtonText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelAuthButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLoginToggleVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelAutoLoginToggleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the included header sets 0x10, which no mask in executeBindings tests except
     * through executeBindingsOn(header) at the end.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoLoginChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAutoLoginChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBioAuthStatus(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus> ViewModelBioAuthStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReRegisterVisible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelReRegisterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass, reading only what the dirty bits require and
     * writing to views only where those bits call for it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a flow is null: false for booleans, null for texts
        // and statuses, 0 for visibility values.
        int viewModelBioAuthStatusNotRegisteredViewVISIBLEViewGONE = 0;
        com.selrilia.supersol.presentation.model.UiText viewModelTitleTextGet = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelAuthButtonText = null;
        boolean viewModelOtherLoginVisibleValue = false;
        boolean viewModelReRegisterVisibleValue = false;
        int viewModelBioAuthStatusReadyViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelAutoLoginToggleVisible = null;
        boolean viewModelAutoLoginCheckedValue = false;
        com.selrilia.supersol.presentation.model.UiText viewModelAuthButtonTextGet = null;
        com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelReRegisterVisible = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
        boolean viewModelBioAuthStatusIsNotRegistered = false;
        boolean viewModelBioAuthStatusIsReady = false;
        com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus viewModelBioAuthStatusGet = null;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> viewModelTitleText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelOtherLoginVisible = null;
        boolean viewModelAutoLoginToggleVisibleValue = false;
        kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus> viewModelBioAuthStatus = null;
        Function0Impl viewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl1 viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl2 viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = null;
        Function0Impl3 viewModelOnLoginClickKotlinJvmFunctionsFunction0 = null;

        // 0x3ef is every bit except 0x10, so a header change alone skips all view model reads.
        if ((dirtyFlags & 0x3efL) != 0) {


            // setValue returns null when the view model is null; the viewModel != null guard
            // already skips that case and leaves the local null.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read viewModel::onRegisterBioClick
                viewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 = ((mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnRegisterBioClickKotlinJvmFunctionsFunction0).setValue(viewModel);
            }

            // Each flow is re-registered under its local field id whenever it is read; a null flow
            // clears that id's earlier registration, so a replaced view model stops reporting
            // through the old one.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otherLoginVisible
                        viewModelOtherLoginVisible = viewModel.getOtherLoginVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtherLoginVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otherLoginVisible.value)
                viewModelOtherLoginVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtherLoginVisible != null ? viewModelOtherLoginVisible.getValue() : null);
            }
            // A null flow or a null value leaves the auth button text null.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authButtonText
                        viewModelAuthButtonText = viewModel.getAuthButtonText();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAuthButtonText);


                    if (viewModelAuthButtonText != null) {
                        // read viewModel.authButtonText.value
                        viewModelAuthButtonTextGet = viewModelAuthButtonText.getValue();
                    }
            }
            // The click wrappers depend only on the view model, so only bits 0x100 and 0x200
            // rebuild them.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onAutoLoginCheckClick
                        viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = ((mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = new Function0Impl1()) : mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                    }
            }
            // One wrapper serves both authButton and logoImage, because both clicks call
            // onLoginClick.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onLoginMethodChangeClick
                        viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = ((mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = new Function0Impl2()) : mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                        // read viewModel::onLoginClick
                        viewModelOnLoginClickKotlinJvmFunctionsFunction0 = ((mViewModelOnLoginClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnLoginClickKotlinJvmFunctionsFunction0 = new Function0Impl3()) : mViewModelOnLoginClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                    }
            }
            // Same flow pattern as authButtonText, for the title under id 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.value
                        viewModelTitleTextGet = viewModelTitleText.getValue();
                    }
            }
            // safeUnbox turns a null flow or null value into false, so the switch is hidden until
            // the flow holds true.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLoginToggleVisible
                        viewModelAutoLoginToggleVisible = viewModel.getAutoLoginToggleVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelAutoLoginToggleVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLoginToggleVisible.value)
                viewModelAutoLoginToggleVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginToggleVisible != null ? viewModelAutoLoginToggleVisible.getValue() : null);
            }
            // Read on 0x20, the bit raised after the inverse listener writes the switch state
            // back.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoLoginChecked
                        viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAutoLoginChecked);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLoginChecked.value)
                viewModelAutoLoginCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginChecked != null ? viewModelAutoLoginChecked.getValue() : null);
            }
            // The status is tested by type, so Ready and NotRegistered are the two types that show
            // a panel; any other status or null hides both.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bioAuthStatus
                        viewModelBioAuthStatus = viewModel.getBioAuthStatus();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelBioAuthStatus);


                    // A null flow leaves the status null, and instanceof on null is false, so both
                    // panels end up GONE.
                    if (viewModelBioAuthStatus != null) {
                        // read viewModel.bioAuthStatus.value
                        viewModelBioAuthStatusGet = viewModelBioAuthStatus.getValue();
                    }


                    // read viewModel.bioAuthStatus.value is com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.Ready
                    viewModelBioAuthStatusIsReady = viewModelBioAuthStatusGet instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.Ready;
                    // read viewModel.bioAuthStatus.value is com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.NotRegistered
                    viewModelBioAuthStatusIsNotRegistered = viewModelBioAuthStatusGet instanceof com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.NotRegistered;
                // Records the chosen branch in the local flags: 0x2000 for Ready, 0x1000
                // otherwise, and below 0x800 or 0x400 for NotRegistered; these local bits are
                // never stored back into mDirtyFlags.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelBioAuthStatusIsReady) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelBioAuthStatusIsNotRegistered) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.bioAuthStatus.value is com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.Ready ? View.VISIBLE : View.GONE
                    viewModelBioAuthStatusReadyViewVISIBLEViewGONE = ((viewModelBioAuthStatusIsReady) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.bioAuthStatus.value is com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthStatus.NotRegistered ? View.VISIBLE : View.GONE
                    viewModelBioAuthStatusNotRegisteredViewVISIBLEViewGONE = ((viewModelBioAuthStatusIsNotRegistered) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 0x80 and id 7 track whether the re-register button is shown.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reRegisterVisible
                        viewModelReRegisterVisible = viewModel.getReRegisterVisible();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelReRegisterVisible);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.reRegisterVisible.value)
                viewModelReRegisterVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReRegisterVisible != null ? viewModelReRegisterVisible.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // Runs on 0x302, so the text changes only when the flow emits, the view model is
            // replaced or everything is invalidated.
            TextViewBindingAdapter.setText(this.authButton, viewModelAuthButtonTextGet);
        }
        // Clicks are re-bound on view model changes only; with a null view model each handler
        // passed is null.
        if ((dirtyFlags & 0x300L) != 0) {

            ViewBindingAdapter.setOnClick(this.authButton, viewModelOnLoginClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.autoLoginCheck, viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0);
            // The logo shares the login handler with authButton, so tapping it calls onLoginClick.
            ViewBindingAdapter.setOnClick(this.logoImage, viewModelOnLoginClickKotlinJvmFunctionsFunction0);
            // Both the register and re-register buttons call onRegisterBioClick through one
            // wrapper instance.
            ViewBindingAdapter.setOnClick(this.reRegisterButton, viewModelOnRegisterBioClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.registerButton, viewModelOnRegisterBioClickKotlinJvmFunctionsFunction0);
        }
        // Pushes the flow state into the switch; the inverse listener handles the other direction.
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, viewModelAutoLoginCheckedValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            ViewBindingAdapter.setIsVisible(this.autoLoginCheck, viewModelAutoLoginToggleVisibleValue);
        }
        // Values that never depend on the view model are set only on full invalidation, bit 0x200.
        if ((dirtyFlags & 0x200L) != 0) {

            // The inverse listener is installed once; with no OnCheckedChangeListener passed, only
            // the write-back to the view model runs on a toggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
            // Label text comes from string resources and is passed to setTextWithUnderline instead
            // of being set in the layout.
            TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton, this.changeLoginMethodButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_method_change_label));
            TextViewBindingAdapter.setTextWithUnderline(this.reRegisterButton, this.reRegisterButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_bio_re_register));
        }
        // The change-login-method button's visibility follows otherLoginVisible, false when the
        // flow or its value is null.
        if ((dirtyFlags & 0x301L) != 0) {

            ViewBindingAdapter.setIsVisible(this.changeLoginMethodButton, viewModelOtherLoginVisibleValue);
        }
        // Example: status Ready gives readyPanel VISIBLE and notRegisterPanel GONE; status
        // NotRegistered swaps them; null shows neither.
        if ((dirtyFlags & 0x340L) != 0) {

            this.notRegisterPanel.setVisibility(viewModelBioAuthStatusNotRegisteredViewVISIBLEViewGONE);
            this.readyPanel.setVisibility(viewModelBioAuthStatusReadyViewVISIBLEViewGONE);
        }
        // The re-register button follows its own flag, independent of which status panel is shown.
        if ((dirtyFlags & 0x380L) != 0) {

            ViewBindingAdapter.setIsVisible(this.reRegisterButton, viewModelReRegisterVisibleValue);
        }
        // Title text is applied last among this layout's views, on bits 0x304.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        // Runs the header's pending bindings after this layout's, so a single pass refreshes the
        // included layout too.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model whose onRegisterBioClick is called; it is replaced on each rebind that
         * reads this wrapper.
         */
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel value;
        /**
         * Returning null for a null view model lets the caller pass null straight to setOnClick,
         * leaving no handler.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel) {
            this.value = viewModel;
            return ((viewModel) == (null)) ? (null) : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // The return value is null rather than kotlin.Unit.INSTANCE.
            this.value.onRegisterBioClick();
            return null;
        }
    }
    /**
     * Same wrapper shape, routing to onLoginMethodChangeClick for changeLoginMethodButton.
     */
    public static class Function0Impl2 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel value;
        public Function0Impl2 setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel) {
            this.value = viewModel;
            return ((viewModel) == (null)) ? (null) : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // Reached only from a click on the change-login-method button after this wrapper was
            // attached with a non-null view model.
            this.value.onLoginMethodChangeClick();
            return null;
        }
    }
    /**
     * Same wrapper shape, routing to onLoginClick for both authButton and logoImage.
     */
    public static class Function0Impl3 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel value;
        public Function0Impl3 setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel) {
            this.value = viewModel;
            return ((viewModel) == (null)) ? (null) : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // One instance handles both views, so a click on either calls the same view model
            // method.
            this.value.onLoginClick();
            return null;
        }
    }
    /**
     * Same wrapper shape, routing to onAutoLoginCheckClick for the auto-login switch.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel value;
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel viewModel) {
            this.value = viewModel;
            return ((viewModel) == (null)) ? (null) : this;
        }

        @Override
        public kotlin.Unit invoke() {
            // Runs as the switch's click handler, alongside the inverse listener that copies the
            // checked state into autoLoginChecked.
            this.value.onAutoLoginCheckClick();
            return null;
        }
    }
}
