/*
 * Wires the dev layout: static tables assign the included header and four id'd views to slots 1 to
 * 5 of a bindings array, with slot 0 as the root, and the constructor casts those slots into the
 * base-class fields. The layout has no variables, so mDirtyFlags only records that something is
 * pending, and executeBindings just clears it and binds the header. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all pass through to the header binding, so the parent
 * and the included layout refresh together.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;

public class FragmentSauthPatternDevBindingImpl extends FragmentSauthPatternDevBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings; setIncludes(0, ...) says the
        // root at index 0 holds the header_basic include, stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"header_basic"}
            , new int[] {1}
            , new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
        // These slot numbers must match the bindings[] indexes cast in the private constructor:
        // topSpace 2, contentsBarrier 3, validContentsArea 4, sAuthPattern 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 2);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 3);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsArea, 4);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.sAuthPattern, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // State variable
    private long mDirtyFlags = -1L;

    public FragmentSauthPatternDevBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSauthPatternDevBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 gives the header local field id 0, which is the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[1]
            , (com.telrenor.android.lantenia.spattern.view.DSPatternLockView) bindings[5]
            , (android.widget.Space) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Registering the header as contained makes it part of this binding's rebind cycle.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root so it can be mapped back to this binding.
        setRootTag(root);
        // Sets the dirty flags so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below; assigning it rather than OR-ing drops the
                // header bit, which does not matter because any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after onChangeHeader sets 0x1, this returns true until executeBindings
            // resets the flags to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
        // Only a BR._all change from the header sets flag 0x1 and asks for a rebind; any other
        // field id returns false.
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
            // Flags are cleared under the lock before the header is bound, so a change that
            // arrives during executeBindingsOn sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
