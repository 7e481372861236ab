/*
 * Concrete binding for the terms layout. The static id table sends four view ids to slots 1 to 4
 * of the array that mapBindings fills, with slot 0 holding the root LinearLayout, and the private
 * constructor casts those slots into the base fields. No expression reads the fragment variable,
 * so setView only stores it and executeBindings only clears the dirty flags.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;

public class ShspFragmentTermsBindingImpl extends ShspFragmentTermsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shsp_terms_webview, 1);
        sViewsWithIds.put(R.id.shsp_terms_pdf, 2);
        sViewsWithIds.put(R.id.shsp_terms_pdf_recyclerview, 3);
        sViewsWithIds.put(R.id.cnt, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShspFragmentTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShspFragmentTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding registers no observables and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (SHSPTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can find it from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the single bit standing for a full rebind;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.view returns false and leaves the binding unchanged.
        if (BR.view == variableId) {
            setView((com.selrilia.shared_platform.presentation.view.SHSPTermsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.selrilia.shared_platform.presentation.view.SHSPTermsFragment View) {
        // No dirty bit and no notifyPropertyChanged here, so setting the fragment never triggers a
        // rebind.
        this.mView = View;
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
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
