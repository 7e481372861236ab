/*
 * Concrete binding for shp_activity_pdf, whose root is a RelativeLayout. It finds the five
 * identified views in one walk of the tree, passes them to the parent constructor, and tracks a
 * pending pass in mDirtyFlags. executeBindings never reads the SHSPPdfActivity variable, so a pass
 * only clears the flags. The constructor's final invalidateAll leaves one pass pending and
 * requests it.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpActivityPdfBindingImpl extends ShpActivityPdfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the five ids use slots 1 to 5 and mapBindings is given a size
        // of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shsp_pdf_title, 1);
        sViewsWithIds.put(R.id.shsp_pdf_close, 2);
        sViewsWithIds.put(R.id.shsp_pdf_recyclerview, 3);
        sViewsWithIds.put(R.id.shsp_pdf_confirm, 4);
        sViewsWithIds.put(R.id.shp_bugreport, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ShpActivityPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShpActivityPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent's parameter order. bindings[5], the view with id
        // shp_bugreport, goes first because shpBugreport is the first parameter. A wrong slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.selrilia.shared_platform.components.SHSPButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[1]
            );
        // The root is cast to RelativeLayout, so shp_activity_pdf must keep that root type. Its
        // plain tag is cleared before setRootTag links this binding to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer here, and invalidateAll replaces that
        // with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pass as pending. The lock orders this write against
                // the reset in executeBindings.
                mDirtyFlags = 0x2L;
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
        // True is returned only for BR.view. Other ids leave the binding unchanged and return
        // false. A wrong non-null type throws ClassCastException.
        if (BR.view == variableId) {
            setView((com.selrilia.shared_platform.presentation.view.SHSPPdfActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.selrilia.shared_platform.presentation.view.SHSPPdfActivity View) {


        // Only stores the reference; it does not mark the binding dirty.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is this reset. After it, hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
