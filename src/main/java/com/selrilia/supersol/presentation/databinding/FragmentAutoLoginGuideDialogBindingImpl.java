/*
 * Binds an AutoLoginGuideViewModel to the auto-login guide layout: it wires the registration
 * button and the header's close action to the model's click methods, and it sets the header title
 * from a string resource. Changes are tracked as bits in mDirtyFlags: 0x1 for the included header,
 * 0x2 for the model and 0x4 for a full invalidate. setModel and invalidateAll set bits and request
 * a rebind. executeBindings then reads and clears those bits under the lock and applies only the
 * parts they select. The included header binding is run after each pass, and the lifecycle owner
 * and invalidation are passed on to it. Two small listener classes hold the model and call into it
 * when a click fires.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;

public class FragmentAutoLoginGuideDialogBindingImpl extends FragmentAutoLoginGuideDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots in all; slot 0 is the root layout, which includes header_popup
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {2},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_popup});
        // Maps view ids to slot numbers so mapBindings can place each view in the bindings array;
        // slot 1, the registration button, is not listed here and is reached through its tag,
        // which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.sv, 3);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.whatTitle, 4);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.what01Label, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.what01Content, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.what02Label, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.what02Content, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.stepTitle, 9);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.step01Label, 10);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.step01Content, 11);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.step02Label, 12);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.step02Content, 13);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.step03Desc, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl mModelOnRegistrationClickKotlinJvmFunctionsFunction0;
    @Nullable
    private com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl1 mModelOnCloseClickKotlinJvmFunctionsFunction0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentAutoLoginGuideDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAutoLoginGuideDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding, watched as local field
        // 0 through onFieldChange.
        super(bindingComponent, root, 1
            , (com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Registers head as a child binding so its changes report back here and its bindings run
        // during this binding's pass.
        setContainedBinding(this.head);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find views, then tags the root so a later bind on
        // the same view finds this instance.
        this.mboundView0.setTag(null);
        this.registrationButton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the title and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: a full invalidate needs only the 0x4 bit, and both
                // masks in executeBindings include that bit.
                mDirtyFlags = 0x4L;
        }
        head.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts too, even when this binding's own flags are
        // clear.
        if (head.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable this layout declares; any other id returns false so the
        // caller knows nothing was set.
        if (BR.model == variableId) {
            setModel((com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit. For example, flags of 0x2 match mask 0x6, so the listeners are
            // rebuilt, but they do not match mask 0x4, so the title is not reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header observes with the same lifecycle.
        head.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHead((com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHead(com.selrilia.supersol.presentation.databinding.HeaderPopupBinding Head, int fieldId) {
        // Only a whole-binding change of the header marks it dirty; any specific field id returns
        // false and requests no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 matches neither mask in executeBindings, so that pass only calls
                    // executeBindingsOn(head).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during the pass sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelGetTitle = null;
        com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel model = mModel;
        com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl modelOnRegistrationClickKotlinJvmFunctionsFunction0 = null;
        com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl1 modelOnCloseClickKotlinJvmFunctionsFunction0 = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both listeners stay null, so the step below clears the
                // header's close action and the button's click.
                if (model != null) {
                    // read model::onRegistrationClick
                    modelOnRegistrationClickKotlinJvmFunctionsFunction0 = (((mModelOnRegistrationClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnRegistrationClickKotlinJvmFunctionsFunction0 = new com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl()) : mModelOnRegistrationClickKotlinJvmFunctionsFunction0).setValue(model));
                    // read model::onCloseClick
                    modelOnCloseClickKotlinJvmFunctionsFunction0 = (((mModelOnCloseClickKotlinJvmFunctionsFunction0 == null) ? (mModelOnCloseClickKotlinJvmFunctionsFunction0 = new com.selrilia.supersol.presentation.databinding.FragmentAutoLoginGuideDialogBindingImpl.Function0Impl1()) : mModelOnCloseClickKotlinJvmFunctionsFunction0).setValue(model));
                }
        }
        // The title comes from a fixed string resource, so it is loaded only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {



                androidxDatabindingViewDataBindingSafeUnboxModelGetTitle = getRoot().getResources().getString(com.selrilia.supersol.presentation.R.string.auto_login_guide_head_title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.head.setOnCloseClick(modelOnCloseClickKotlinJvmFunctionsFunction0);
            ViewBindingAdapter.setOnClick(this.registrationButton, modelOnRegistrationClickKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.head.setTitle(androidxDatabindingViewDataBindingSafeUnboxModelGetTitle);
        }
        // Runs the included header's pending bindings after its title and close action were set
        // above.
        executeBindingsOn(head);
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel value;
        /**
         * Returns null for a null model so a listener that has nothing to call is never installed;
         * the same instance is reused across passes and holds the latest model.
         */
        public Function0Impl setValue(com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // value is non-null here, because setValue hands out this instance only when it holds
            // a model.
            this.value.onRegistrationClick();
            return null;
        }
    }
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel value;
        public Function0Impl1 setValue(com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onCloseClick();
            return null;
        }
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
