/*
 * Binds the PIN login guide dialog layout. It maps the view tree into 10 slots, treats the
 * header_bottom_sheet include as a contained child binding and declares no variables. Its only
 * work is on a full rebind, when it writes an HTML message and an underlined negative-button label
 * from string resources. Changes reported by the header include only mark a flag, while the
 * header's own bindings run inside executeBindings.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class FragmentAlimiPinLoginGuideDialogBindingImpl extends FragmentAlimiPinLoginGuideDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 (constraintLayout2) holds the header_bottom_sheet include in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"header_bottom_sheet"},
            new int[] {4},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_bottom_sheet});
        // Slots 5 to 9 are found by id; slots 0 to 3 are tagged views and slot 4 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.layout_do_not_show, 5);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.checkBox, 6);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.tv_do_not_show, 7);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.close_button, 8);
        sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.positiveButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAlimiPinLoginGuideDialogBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAlimiPinLoginGuideDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, id 0, for the header include. Slots are cast into the parent's
        // constructor order, so a slot holding another type fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the tagged views (slots 0 to 3) once mapping has located them.
        this.constraintLayout2.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-rebind bit 0x2 before the first
        // pass.
        invalidateAll();
    }

    /**
     * Sets only 0x2, dropping the header bit, and also invalidates the header so both rebuild.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any flag set or the header has pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 exists; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. executeBindings never
     * tests that bit, so it affects only hasPendingBindings until the next pass clears it.
     */
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBottomSheetBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, so changes during the pass are kept for the next
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings come from fixed resources, so they are written only on a full rebind: once
        // after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setHtmlText(this.message, message.getResources().getString(R.string.login_simple_pwd_guide_message_html));
            TextViewBindingAdapter.setTextWithUnderline(this.negativeButton, negativeButton.getResources().getString(R.string.login_simple_pwd_guide_keep_alimi_label));
        }
        // The header's pending bindings run on every pass, whether or not bit 0x1 was set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
