/*
 * Binds fragment_login_method_select by splitting the root into three slots: the root
 * ConstraintLayout, the included header binding and the list. It observes the header as local
 * field 0 and forwards the lifecycle owner, invalidation and pending checks to it. The 3-bit dirty
 * mask uses 0x1 for a header change, 0x2 for loginViewModel and 0x4 for a full refresh. The setter
 * only stores the model and executeBindings reads nothing from it, so each binding pass just
 * clears the mask and runs the header's pass.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;

public class FragmentLoginMethodSelectBindingImpl extends FragmentLoginMethodSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the header_basic include, 2 the list; registering the include on
        // slot 0 places the header directly inside the root layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {1},
            new int[] {R.layout.header_basic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentLoginMethodSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoginMethodSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the header binding, so header changes reach onFieldChange as field 0.
        super(bindingComponent, root, 1
            , (HeaderBasicBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Links the header to this binding as its container so the two bindings are tied together.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; header.invalidateAll makes the child rebind as
                // well, because this mask alone does not cover it.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included header counts as pending here even when this binding's own
        // mask is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Only stores the model; executeBindings reads nothing from it, so the dirty mask and
        // rebind schedule stay untouched.
        this.mLoginViewModel = LoginViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so any LiveData in the header is observed under the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBasicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBasicBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions read the mask, so the pass clears it and then runs the header's
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
