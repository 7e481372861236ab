/*
 * Binds the dev CI list layout. A static table maps view ids to slots in a bindings array, and the
 * constructor casts those slots into the parent's typed view fields. The only observed dependency
 * is the included header binding. Dirty bits record pending work; executeBindings clears them and
 * then rebinds the header, so all binding work is handed to the header.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class FragmentDevCiListBindingImpl extends FragmentDevCiListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the count given to mapBindings: slot 0 is the root, slot 1 the
        // included header, and slots 2 to 11 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include tagged "header_basic" sits under the view in slot 0 and is stored in slot 1
        // as a header_basic binding, which is why the constructor casts bindings[1] to
        // HeaderBasicBinding.
        sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {1},
            new int[] {R.layout.header_basic});
        // Each id maps to a slot index that the constructor's casts must use, for example
        // R.id.list to 11, which is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.query, 3);
        sViewsWithIds.put(R.id.nameLabel, 4);
        sViewsWithIds.put(R.id.ciLabel, 5);
        sViewsWithIds.put(R.id.noLabel, 6);
        sViewsWithIds.put(R.id.inputNm, 7);
        sViewsWithIds.put(R.id.inputCi, 8);
        sViewsWithIds.put(R.id.inputNo, 9);
        sViewsWithIds.put(R.id.searchBtn, 10);
        sViewsWithIds.put(R.id.list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag: bit 0 = header changed, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDevCiListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-element array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDevCiListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header is the single observed field, id 0, which
        // onFieldChange handles in case 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Links the header to this binding so that a rebind requested by the header is routed
        // through this one.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces a first binding pass before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate-all bit; the
                // header is invalidated next so it rebinds in the same pass.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock, and the header's state is checked afterwards
            // outside it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes with the same lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, and every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the header, is observed; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding HeaderBasic, int fieldId) {
        // Only a whole-binding change marks the header dirty; a change to a specific field id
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
        synchronized(this) {
            // Flags are cleared before the header runs, so a change that arrives during
            // executeBindingsOn sets them again and is picked up in the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(header);
    }
}
