/*
 * Concrete binding for shp_activity_menu_search. It collects the layout's identified views in one
 * walk of the tree, passes them to the parent constructor, and uses mDirtyFlags to record whether
 * a binding pass is pending. The SHPMenuSearchActivity variable is stored by setView but never
 * read by executeBindings, so a pass only resets the flags. The constructor calls invalidateAll
 * last, which leaves a pass pending and asks the framework to run it.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpActivityMenuSearchBindingImpl extends ShpActivityMenuSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root layout, so these sixteen ids take slots 1 to 16
        // and the size passed to mapBindings is 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shp_menu_search_back_image, 1);
        sViewsWithIds.put(R.id.shp_menu_search_input, 2);
        sViewsWithIds.put(R.id.shp_menu_search_image, 3);
        sViewsWithIds.put(R.id.shp_menu_search_result_layout, 4);
        sViewsWithIds.put(R.id.shp_menu_search_result_txt, 5);
        sViewsWithIds.put(R.id.shp_menu_search_result_count, 6);
        sViewsWithIds.put(R.id.shp_menu_search_result_list, 7);
        sViewsWithIds.put(R.id.shp_menu_search_no_result, 8);
        sViewsWithIds.put(R.id.shp_menu_search_no_result_msg, 9);
        sViewsWithIds.put(R.id.shp_menu_search_default_scroll, 10);
        sViewsWithIds.put(R.id.shp_menu_search_default_layout, 11);
        sViewsWithIds.put(R.id.shp_menu_search_history_title, 12);
        sViewsWithIds.put(R.id.shp_menu_search_history_list, 13);
        sViewsWithIds.put(R.id.shp_menu_popular_menu_title, 14);
        sViewsWithIds.put(R.id.shp_menu_popular_menu_list1, 15);
        sViewsWithIds.put(R.id.shp_menu_popular_menu_list2, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShpActivityMenuSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot per id found in the tree. For example, the view with id
        // shp_menu_search_input goes to bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ShpActivityMenuSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not the slot order. bindings[2], the
        // EditText, is the tenth argument because shpMenuSearchInput is the tenth parameter.
        // Putting a view in the wrong slot throws ClassCastException or, between views of the same
        // type, silently swaps them. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[9]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[5]
            );
        // The root LinearLayout from slot 0 loses its plain tag, and setRootTag then ties this
        // binding to the root so later lookups from the view find it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags holds all ones at this point.
        // invalidateAll overwrites that with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending pass. The lock orders this write against the
                // reset in executeBindings.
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
        // Only BR.view is accepted, and the method returns true for it. Other ids return false
        // with nothing changed. A non-null argument that is not an SHPMenuSearchActivity throws
        // ClassCastException.
        if (BR.view == variableId) {
            setView((com.selrilia.shared_platform.presentation.menu.view.SHPMenuSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.selrilia.shared_platform.presentation.menu.view.SHPMenuSearchActivity View) {


        // Stores the reference without marking the binding dirty, so no pass is scheduled by this
        // call.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, the answer is always false and no field change
        // leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all a pass does. hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
