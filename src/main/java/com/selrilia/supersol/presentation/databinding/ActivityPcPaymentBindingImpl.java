/*
 * Binds the activity_pc_payment layout without binding any data of its own. It maps seven view
 * slots, two of them included layouts (the payment input and a numeric pad). Invalidation, pending
 * checks, the lifecycle owner and execution are passed on to those two child bindings.
 * executeBindings writes no views itself; it only clears the mask and runs the children's pending
 * work.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ActivityPcPaymentBindingImpl extends ActivityPcPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0 is the root CoordinatorLayout. Slot 1, the bottom sheet
        // container, includes the input (slot 2) and the numeric pad (slot 3). Slots 4 to 6 are
        // views found only by their id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_pc_payment_input", "layout_pc_payment_num_pad"},
            new int[] {2, 3},
            new int[] {com.selrilia.shared_platform.R.layout.layout_pc_payment_input,
                com.selrilia.shared_platform.R.layout.layout_pc_payment_num_pad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilia.shared_platform.R.id.dbv_scanner, 4);
        sViewsWithIds.put(com.selrilia.shared_platform.R.id.ll_top_container, 5);
        sViewsWithIds.put(com.selrilia.shared_platform.R.id.ib_close, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * The numeric pad binding has no public field on the base class, so it is kept here, taken
     * from slot 3.
     */
    @NonNull
    private final LayoutPcPaymentNumPadBinding mboundView1;
    public ActivityPcPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPcPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, is used for pcPaymentInput, and it is handled by case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (DecoratedBarcodeView) bindings[4]
            , (AppCompatImageButton) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LayoutPcPaymentInputBinding) bindings[2]
            );
        // The tags only served to locate these views while mapping, so they are cleared.
        this.llBottomSheetContainer.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutPcPaymentNumPadBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setContainedBinding(this.pcPaymentInput);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh, and it replaces whatever bits were set before.
                mDirtyFlags = 0x2L;
        }
        pcPaymentInput.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when the own mask is clear. The first pending child ends
        // the search.
        if (pcPaymentInput.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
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
        // Both included bindings get the same owner as this one.
        pcPaymentInput.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePcPaymentInput((LayoutPcPaymentInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePcPaymentInput(LayoutPcPaymentInputBinding PcPaymentInput, int fieldId) {
        // Only a whole-object notification sets bit 0x1. Returning true makes the base class
        // request a rebind.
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
            // The mask is cleared under the lock, and then only the child bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(pcPaymentInput);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pcPaymentInput
        flag 1 (0x2L): null
    flag mapping end*/
}
