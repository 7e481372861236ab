/*
 * Binds a developer sign-in screen's layout to two view models and keeps its six text fields and
 * eight shortcut buttons in sync with them. The six fields are two-way: each one mirrors a string
 * StateFlow on the dev view model, and each edit is written back into that flow by an inverse
 * listener. Every change (a flow emitting, a view model being set, the header changing) only sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * and updates just the views whose bits are set. Button clicks go through one numbered callback
 * switch that turns each button into a navigation event on the dev view model.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.generated.callback.OnClickListener;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginUiEvent;

/**
 * Receives every shortcut-button click through OnClickListener.Listener, so one object handles all
 * eight buttons and tells them apart only by the integer source id each listener was built with.
 */
public class FragmentDevCiLoginBindingImpl extends FragmentDevCiLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root view (index 0) includes one header_basic layout, stored in slot 16 of the
        // 32-slot bindings array; the array size must match the 32 passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {16},
            new int[] {R.layout.header_basic});
        // Views that have ids but no binding expressions get the slots after the header (17 to
        // 31), so the constructor can cast them by position; slots 1 to 15 are the views that take
        // part in bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 17);
        sViewsWithIds.put(R.id.ciUniversal, 18);
        sViewsWithIds.put(R.id.ciPlus, 19);
        sViewsWithIds.put(R.id.ciBank, 20);
        sViewsWithIds.put(R.id.ciCard, 21);
        sViewsWithIds.put(R.id.ciInvest, 22);
        sViewsWithIds.put(R.id.ciLife, 23);
        sViewsWithIds.put(R.id.nameField, 24);
        sViewsWithIds.put(R.id.ciField, 25);
        sViewsWithIds.put(R.id.keywordField, 26);
        sViewsWithIds.put(R.id.descField, 27);
        sViewsWithIds.put(R.id.gcnField, 28);
        sViewsWithIds.put(R.id.rsnField, 29);
        sViewsWithIds.put(R.id.textView, 30);
        sViewsWithIds.put(R.id.textView2, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each click listener holds a fixed source id that does not follow the digit in the field
     * name, for example mCallback11 carries id 8 and mCallback4 carries id 1; the id is what
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // listeners
    private Function0Impl mLoginViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
    /**
     * Runs when the user edits ciText and pushes the field's current string into viewModel.ci,
     * which is the write-back half of the two-way binding; the flow then emits, onFieldChange sets
     * bit 0x2, and the rebind writes the same text back to the view.
     */
    private InverseBindingListener ciTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ci.getValue()
            //         is viewModel.ci.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ciText);
            // localize variables for thread safety
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
            // viewModel.ci
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCi = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ci != null
            boolean viewModelCiJavaLangObjectNull = false;

            // If no view model is set yet, or its ci flow is null, the edit is dropped and stays
            // only in the view; nothing throws.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCi = viewModel.getCi();

                viewModelCiJavaLangObjectNull = (viewModelCi) != (null);
                if (viewModelCiJavaLangObjectNull) {




                    viewModelCi.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the ci listener, but for dsecText into viewModel.description, whose
     * emission later sets dirty bit 0x4.
     */
    private InverseBindingListener dsecTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description.getValue()
            //         is viewModel.description.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(dsecText);
            // localize variables for thread safety
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
            // viewModel.description
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    viewModelDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes gcnText edits into viewModel.gcn, which later sets dirty bit 0x10; it reads
     * mViewModel each time it fires, so a view model swapped in later is used without installing a
     * new watcher.
     */
    private InverseBindingListener gcnTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.gcn.getValue()
            //         is viewModel.gcn.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(gcnText);
            // localize variables for thread safety
            // viewModel.gcn != null
            boolean viewModelGcnJavaLangObjectNull = false;
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
            // viewModel.gcn
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGcn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGcn = viewModel.getGcn();

                viewModelGcnJavaLangObjectNull = (viewModelGcn) != (null);
                if (viewModelGcnJavaLangObjectNull) {




                    viewModelGcn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes keywordText edits into viewModel.keyword, which later sets dirty bit 0x20; a null
     * view model or flow drops the edit.
     */
    private InverseBindingListener keywordTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            //         is viewModel.keyword.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(keywordText);
            // localize variables for thread safety
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;




            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes nameText edits into viewModel.name, which later sets dirty bit 0x40; a null view
     * model or flow drops the edit.
     */
    private InverseBindingListener nameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameText);
            // localize variables for thread safety
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            // viewModel.name
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {




                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes rsnText edits into viewModel.rsn, which later sets dirty bit 0x1; a null view model
     * or flow drops the edit.
     */
    private InverseBindingListener rsnTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.rsn.getValue()
            //         is viewModel.rsn.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rsnText);
            // localize variables for thread safety
            // viewModel
            com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
            // viewModel.rsn != null
            boolean viewModelRsnJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.rsn
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelRsn = null;




            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModelRsn = viewModel.getRsn();

                viewModelRsnJavaLangObjectNull = (viewModelRsn) != (null);
                if (viewModelRsnJavaLangObjectNull) {




                    viewModelRsn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Walks the inflated root once through mapBindings, filling a 32-slot array from the include
     * and id tables above, and then hands that array to the private constructor.
     */
    public FragmentDevCiLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the number of observable fields this binding tracks, matching local field ids 0 to
     * 6 in onFieldChange; the casts below take the views from fixed slots, so the slot order and
     * the layout must agree.
     */
    private FragmentDevCiLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tags used to locate bound views during mapping, so later lookups do not find
        // them again.
        this.changeLoginMethodButton.setTag(null);
        this.ciText.setTag(null);
        this.dsecText.setTag(null);
        this.gcnText.setTag(null);
        // Registers the included header as a child binding, so the header's own changes can reach
        // onFieldChange as local field 3.
        setContainedBinding(this.header);
        this.keywordText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.openBankButton.setTag(null);
        this.openCardButton.setTag(null);
        this.openDevTestButton.setTag(null);
        this.openInvestButton.setTag(null);
        this.openLifeButton.setTag(null);
        this.openMainButton.setTag(null);
        this.openPlusButton.setTag(null);
        this.openUniversalButton.setTag(null);
        this.rsnText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 8);
        // The listeners are created after the super call because they need this binding as their
        // target; they are attached to the buttons only during the first full rebind.
        mCallback6 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 4);
        // Marks everything dirty and schedules the first pass, which sets the initial text,
        // installs the text watchers and attaches the button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x200, the flag with no field of its own; every test mask in
                // executeBindings includes 0x200, so one pass with this value refreshes every view
                // and runs the one-time setup branch.
                mDirtyFlags = 0x200L;
        }
        // The included header keeps its own dirty flags, so it has to be invalidated separately or
        // it would keep showing stale values.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set or if the included header
        // still has pending bindings of its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel or loginViewModel, so callers can
        // tell that the layout does not use that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.selrilia.supersol.presentation.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel ViewModel) {
        // The field is set before the dirty bit, so a rebind that sees 0x80 reads the new view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every one of the six text-field masks, so a new view model makes
            // the next pass read all six flows again and move their registrations to the new
            // flows; it does not touch the 0x300 branch for the method-change button.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable com.selrilia.supersol.presentation.ui.login.LoginViewModel LoginViewModel) {
        // Bit 0x100 is tested only by the 0x300 branches, so a new login view model rebinds only
        // the method-change button.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the header too; the StateFlow registrations made in
        // executeBindings are tied to this owner, so flow emissions only reach the views once an
        // owner has been set.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Maps each local field id to the dirty bit it owns: 0 rsn, 1 ci, 2 description, 3 header,
        // 4 gcn, 5 keyword, 6 name; any unknown id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRsn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCi((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
            case 4 :
                return onChangeViewModelGcn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelKeyword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRsn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelRsn, int fieldId) {
        // A StateFlow emission is reported with BR._all, so any other field id means the flow
        // itself did not change and no bit is set.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * ci emissions set bit 0x2, which is read by the 0x282 tests.
     */
    private boolean onChangeViewModelCi(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelCi, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * description emissions set bit 0x4, which is read by the 0x284 tests.
     */
    private boolean onChangeViewModelDescription(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Sets bit 0x8 for a header change; no branch in executeBindings tests 0x8, and the header's
     * own pass at the end runs on every call anyway.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * gcn emissions set bit 0x10, which is read by the 0x290 tests.
     */
    private boolean onChangeViewModelGcn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelGcn, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * keyword emissions set bit 0x20, which is read by the 0x2a0 tests.
     */
    private boolean onChangeViewModelKeyword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * name emissions set bit 0x40, which is read by the 0x2c0 tests.
     */
    private boolean onChangeViewModelName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel
        com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
        // field com.selrilia.supersol.presentation.ui.login.LoginViewModel loginViewModel
        com.selrilia.supersol.presentation.ui.login.LoginViewModel loginViewModel = mLoginViewModel;
        // read viewModel.rsn.getValue()
        java.lang.String viewModelRsnValue = null;
        // read viewModel.ci.getValue()
        java.lang.String viewModelCiValue = null;
        // read viewModel.description.getValue()
        java.lang.String viewModelDescriptionValue = null;
        // read viewModel.gcn.getValue()
        java.lang.String viewModelGcnValue = null;
        // read viewModel.keyword.getValue()
        java.lang.String viewModelKeywordValue = null;
        // read viewModel.name.getValue()
        java.lang.String viewModelNameValue = null;
        // read ((Function0<Unit>)(loginViewModel::onLoginMethodChangeClick))
        Function0Impl loginViewModelOnLoginMethodChangeClick = null;

        // 0x2f7 is the union of all six text-field masks: the one-time bit 0x200, the view-model
        // bit 0x80, and the field bits 0x1, 0x2, 0x4, 0x10, 0x20 and 0x40. It leaves out 0x8
        // (header) and 0x100 (loginViewModel), so a change to only those skips all flow reads.
        if ((dirtyFlags & 0x2f7L) != 0) {


            // 0x281 is bit 0x200, bit 0x80 and rsn's bit 0x1. For example, if only rsn emits,
            // dirtyFlags is 0x1, this block and the final rsnText update are the only text work
            // that runs, and the other five fields are left as they are.
            if ((dirtyFlags & 0x281L) != 0) {

                    // read viewModel.rsn
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelRsn = null;
                    if (viewModel != null) {
                        // read viewModel.rsn
                        viewModelRsn = viewModel.getRsn();
                    }

                // Re-registers local field 0 against the current rsn flow, or against null when
                // there is no view model, which replaces any registration to a flow from an
                // earlier view model so that its emissions no longer mark rsn dirty.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelRsn);
                if (viewModelRsn != null) {
                    // read viewModel.rsn.getValue()
                    viewModelRsnValue = viewModelRsn.getValue();
                }
            }


            // 0x282 covers ci through its bit 0x2 plus the shared 0x200 and 0x80 bits; ci is
            // registered as local field 1.
            if ((dirtyFlags & 0x282L) != 0) {

                    // read viewModel.ci
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelCi = null;
                    if (viewModel != null) {
                        // read viewModel.ci
                        viewModelCi = viewModel.getCi();
                    }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCi);
                if (viewModelCi != null) {
                    // read viewModel.ci.getValue()
                    viewModelCiValue = viewModelCi.getValue();
                }
            }

            // 0x284 covers description through bit 0x4; its flow is registered as local field 2.
            if ((dirtyFlags & 0x284L) != 0) {

                    // read viewModel.description
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelDescription = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }

            // 0x290 covers gcn through bit 0x10; it is registered as local field 4 because field 3
            // belongs to the header.
            if ((dirtyFlags & 0x290L) != 0) {

                    // read viewModel.gcn
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGcn = null;
                    if (viewModel != null) {
                        // read viewModel.gcn
                        viewModelGcn = viewModel.getGcn();
                    }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelGcn);
                if (viewModelGcn != null) {
                    // read viewModel.gcn.getValue()
                    viewModelGcnValue = viewModelGcn.getValue();
                }
            }


            // 0x2a0 covers keyword through bit 0x20, registered as local field 5.
            if ((dirtyFlags & 0x2a0L) != 0) {

                    // read viewModel.keyword
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelKeyword = null;
                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelKeyword);
                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordValue = viewModelKeyword.getValue();
                }
            }

            // 0x2c0 covers name through bit 0x40, registered as local field 6.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    // read viewModel.name
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }

                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
            }
        }
        // 0x300 is the one-time bit 0x200 plus loginViewModel's 0x100.
        if ((dirtyFlags & 0x300L) != 0) {



            // The Function0Impl is created once and then reused, with setValue pointing it at the
            // current login view model; when loginViewModel is null the handler stays null.
            if (loginViewModel != null) {
                // read ((Function0<Unit>)(loginViewModel::onLoginMethodChangeClick))
                loginViewModelOnLoginMethodChangeClick = ((mLoginViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 == null) ? (mLoginViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mLoginViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0).setValue(loginViewModel);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The button gets the cached Function0Impl, so a later login view model is picked up
            // by the same handler object.
            ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, loginViewModelOnLoginMethodChangeClick);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // A null value (no view model or no flow) is passed straight through to setText; the
            // library's setText leaves the view alone when the text is unchanged, which keeps the
            // inverse-listener round trip from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ciText, viewModelCiValue);
        }
        // Runs only on a full invalidation (bit 0x200), so each text watcher and button listener
        // is installed once; they read mViewModel when they fire and so do not need reinstalling
        // when the view model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ciText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ciTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dsecText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dsecTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.gcnText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, gcnTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameTextandroidTextAttrChanged);
            // Button to event via source id: main 1 GoMain, devTest 2 GoDevTest, bank 3 GoDevBank,
            // card 4 GoDevCard, invest 5 GoDevInvest, life 6 GoDevLife, universal 7 GoSuperSol,
            // plus 8 GoDevPlus.
            this.openBankButton.setOnClickListener(mCallback6);
            this.openCardButton.setOnClickListener(mCallback7);
            this.openDevTestButton.setOnClickListener(mCallback5);
            this.openInvestButton.setOnClickListener(mCallback8);
            this.openLifeButton.setOnClickListener(mCallback9);
            this.openMainButton.setOnClickListener(mCallback4);
            this.openPlusButton.setOnClickListener(mCallback11);
            this.openUniversalButton.setOnClickListener(mCallback10);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rsnText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rsnTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            // The description flow feeds the view named dsecText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dsecText, viewModelDescriptionValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gcnText, viewModelGcnValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, viewModelKeywordValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rsnText, viewModelRsnValue);
        }
        // Always runs the header's pending bindings after this layout's own, whichever bits were
        // set.
        executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the integer each OnClickListener was built with in the constructor; an id
        // outside 1 to 8 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reads mViewModel at click time, so a click with no view model set is ignored
                    // instead of throwing.
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoMain.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevTest.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevBank.INSTANCE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevCard.INSTANCE);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevInvest.INSTANCE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevLife.INSTANCE);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 7 comes from mCallback10, which is attached to
                    // openUniversalButton.
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoSuperSol.INSTANCE);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 8 comes from mCallback11, which is attached to openPlusButton.
                    viewModel.emitLoginUiEvent(DevCiLoginUiEvent.GoDevPlus.INSTANCE);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * Holds the login view model the method-change handler calls into; executeBindings
         * replaces it on every rebind of bit 0x100 without creating a new object.
         */
        private LoginViewModel value;
        public Function0Impl setValue(LoginViewModel value) {
            this.value = value;
            // Returns null instead of this for a null view model, so the caller gets no handler in
            // that case.
            return ((value) == null) ? (null) : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Calls through to the stored view model and returns null in place of Unit.
            this.value.onLoginMethodChangeClick();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rsn
        flag 1 (0x2L): viewModel.ci
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): header
        flag 4 (0x10L): viewModel.gcn
        flag 5 (0x20L): viewModel.keyword
        flag 6 (0x40L): viewModel.name
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): loginViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
