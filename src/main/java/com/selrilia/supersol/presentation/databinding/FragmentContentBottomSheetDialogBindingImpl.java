/*
 * Acts as the concrete binding for the content bottom sheet layout; it has no variables and binds
 * no expressions of its own, so its work is keeping the included header and the stub's content in
 * step. mapBindings fills a 10-slot array, and the constructor casts those slots into the base
 * class fields. mDirtyFlags uses 0x1 for a header change and 0x2 for a full invalidate. Each pass
 * clears the flags and runs the header binding. Once the stub has been inflated into a layout that
 * has its own binding, the pass runs that binding as well.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;

public class FragmentContentBottomSheetDialogBindingImpl extends FragmentContentBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, which includes header_bottom_sheet into slot 1, and
        // slots 2 to 9 come from the id map below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"header_bottom_sheet"},
            new int[] {1},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.content, 2);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.buttonBarrier, 3);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.verticalButtonGroup, 4);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.verticalNegativeButton, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.verticalPositiveButton, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.horizontalButtonGroup, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.horizontalNegativeButton, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.horizontalPositiveButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentContentBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentContentBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Lets the proxy attach the binding of the stub's inflated layout to this binding.
        this.content.setContainingBinding(this);
        // Links the header binding as a child so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; no expression depends on it, but a non-zero value
                // keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding Header, int fieldId) {
        // Only a whole-binding change marks the header dirty; any other field id returns false.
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
            // Nothing is read from the flags, because no expression in this layout depends on
            // them; clearing them ends the pending state.
            mDirtyFlags = 0;
        }

        executeBindingsOn(header);
        // getBinding is null before the stub is inflated, or when the inflated layout has no
        // binding, and in either case this step is skipped.
        if (this.content.getBinding() != null) {
            executeBindingsOn(content.getBinding());
        }
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
