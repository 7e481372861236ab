/*
 * Concrete binding for the service entrance dialog layout. It locates each view once, passes them
 * to the abstract parent, and keeps a dirty flag that the data binding runtime checks to schedule
 * rebinds. A static table maps 19 view ids to slots in a 20-slot array that mapBindings fills from
 * the inflated tree, and slot 0 holds the root scroll view. Because this class stores no variables
 * and observes no fields, executing bindings only clears the flag.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public class FragmentServiceEntranceDialogBindingImpl extends FragmentServiceEntranceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means no included layouts, so mapBindings builds no nested bindings here.
        sIncludes = null;
        // The slot numbers index the bindings array read in the private constructor; for example
        // actionButton is put at 19 and read back as bindings[19]. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.timeText, 3);
        sViewsWithIds.put(R.id.descText1, 4);
        sViewsWithIds.put(R.id.descText2, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.bankShortcut, 7);
        sViewsWithIds.put(R.id.bankIcon, 8);
        sViewsWithIds.put(R.id.textBank, 9);
        sViewsWithIds.put(R.id.cardShortcut, 10);
        sViewsWithIds.put(R.id.cardIcon, 11);
        sViewsWithIds.put(R.id.textCard, 12);
        sViewsWithIds.put(R.id.investShortcut, 13);
        sViewsWithIds.put(R.id.investIcon, 14);
        sViewsWithIds.put(R.id.textInvest, 15);
        sViewsWithIds.put(R.id.lifeShortcut, 16);
        sViewsWithIds.put(R.id.lifeIcon, 17);
        sViewsWithIds.put(R.id.textLife, 18);
        sViewsWithIds.put(R.id.actionButton, 19);
    }

    public FragmentServiceEntranceDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slots 1 to 19 from the table plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentServiceEntranceDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and replacing the all-ones initial value with 1
                // still counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the constructor passes a local field count of 0, so no
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, this only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
