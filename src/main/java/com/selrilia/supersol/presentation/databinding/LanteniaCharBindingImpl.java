/*
 * Concrete binding for lantenia_char. The public constructor has mapBindings walk the root
 * hierarchy into a 17-slot array, then casts those slots into the superclass fields. The layout
 * declares no variables, so the dirty flag only records the constructor's one-time invalidation.
 * executeBindings clears that flag and writes nothing to any view. Any behaviour on these views
 * comes from the caller.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public class LanteniaCharBindingImpl extends LanteniaCharBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is kept for the root, so these 16 ids fill
        // slots 1 to 16, and the array size of 17 is 16 plus 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_lantenia_alpha0, 1);
        sViewsWithIds.put(R.id.ll_lantenia_bts0, 2);
        sViewsWithIds.put(R.id.ll_lantenia_bts1, 3);
        sViewsWithIds.put(R.id.ll_lantenia_bts2, 4);
        sViewsWithIds.put(R.id.ll_lantenia_bts3, 5);
        sViewsWithIds.put(R.id.ll_lantenia_alpha1, 6);
        sViewsWithIds.put(R.id.ll_lantenia_bts4, 7);
        sViewsWithIds.put(R.id.ll_lantenia_bts5, 8);
        sViewsWithIds.put(R.id.ll_lantenia_bts6, 9);
        sViewsWithIds.put(R.id.ll_lantenia_bts7, 10);
        sViewsWithIds.put(R.id.ll_lantenia_alpha2, 11);
        sViewsWithIds.put(R.id.ll_lantenia_bts8, 12);
        sViewsWithIds.put(R.id.ll_lantenia_bts9, 13);
        sViewsWithIds.put(R.id.ll_lantenia_bts10, 14);
        sViewsWithIds.put(R.id.ll_lantenia_bts11, 15);
        sViewsWithIds.put(R.id.ll_lantenia_bts_bottom, 16);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public LanteniaCharBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LanteniaCharBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the registration order above, not the parameter order. For example,
        // Bts10 is registered as slot 14 and is passed as the sixth view argument, where the
        // constructor expects Bts10. Slot 0, the root, becomes llLanteniaCharView.
        super(bindingComponent, root, 0
            , (Group) bindings[1]
            , (Group) bindings[6]
            , (Group) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[0]
            );
        // Drops the layout marker tag from the root before setRootTag stores this binding on it.
        this.llLanteniaCharView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 pending, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so updates from different threads
        // don't interleave.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
