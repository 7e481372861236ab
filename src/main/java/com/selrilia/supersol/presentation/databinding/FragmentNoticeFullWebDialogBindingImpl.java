/*
 * Binds fragment_notice_full_web_dialog, which has no layout variables. Its only bound value is
 * the header title, taken from a string resource. The 2-bit mask marks 0x1 when the observed
 * header changes and 0x2 for a full refresh. executeBindings snapshots and clears the mask under
 * the lock, sets the title only when 0x2 is set, and then runs the header's pending bindings. The
 * header's lifecycle owner, invalidation and pending checks are forwarded to the included binding.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class FragmentNoticeFullWebDialogBindingImpl extends FragmentNoticeFullWebDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 the header_popup include, 2 webView, 3 doNotSeeButton, 4
        // confirmButton; the include sits directly inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {1},
            new int[] {R.layout.header_popup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.doNotSeeButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentNoticeFullWebDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeFullWebDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the header binding, observed as field 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (HeaderPopupBinding) bindings[1]
            , (WebView) bindings[2]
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
                // 0x2 is the full-refresh bit that makes the next pass set the header title;
                // header.invalidateAll makes the child rebind too.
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
        // Pending work in the header counts as pending here even when this mask is zero.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderPopupBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
        // returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock so invalidations arriving mid-pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is a constant resource, so it is written only on a full refresh; a header-only
        // change (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            header.setTitle(getRoot().getResources().getString(R.string.notice_header_title));
        }
        // Always runs the header's own pending bindings, whichever bits were set.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
