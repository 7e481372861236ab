/*
 * Binds a layout root and four LinearLayout children found by id, with no variables or observable
 * fields to update. The constructor gathers the views into a five-slot array, hands them to the
 * superclass, tags the root and marks the binding dirty. executeBindings then only clears the
 * dirty flag, so a rebind changes no view. mDirtyFlags, guarded by synchronizing on this, is the
 * only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.selrilia.supersol.presentation.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.supersol.presentation.R;

public class LanteniaNumBindingImpl extends LanteniaNumBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array; slot 0 holds the root, so the
        // children take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_lantenia_bts0, 1);
        sViewsWithIds.put(R.id.ll_lantenia_bts1, 2);
        sViewsWithIds.put(R.id.ll_lantenia_bts2, 3);
        sViewsWithIds.put(R.id.ll_lantenia_bts3, 4);
    }

    public LanteniaNumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 5 sizes the bindings array: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LanteniaNumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order must match the superclass constructor. bindings[0], the root, is
        // passed last as llLanteniaNumView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's own tag before setRootTag runs.
        this.llLanteniaNumView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one pass through executeBindings follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, since there are no variables, so plain
                // assignment rather than OR-ing loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Reports every variable id as handled even though nothing is stored, because this
            // layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
