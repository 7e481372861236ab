/*
 * Concrete binding for shp_activity_menu. It walks the inflated view tree once, stores each view
 * with a known id in the parent's fields, and records in mDirtyFlags whether a binding pass is
 * pending. executeBindings never reads the SHPMenuActivity variable, so a pass only clears the
 * flags, and setView only stores the reference. Construction ends with invalidateAll, which marks
 * the binding dirty and asks the framework to run a pass later.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpActivityMenuBindingImpl extends ShpActivityMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the array that mapBindings fills. Slot 0 holds the root
        // layout, so the ids take slots 1 to 15, and the array size passed below is 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shp_security_image, 1);
        sViewsWithIds.put(R.id.shp_menu_anti_phishing_msg, 2);
        sViewsWithIds.put(R.id.shp_menu_home, 3);
        sViewsWithIds.put(R.id.shp_menu_setting, 4);
        sViewsWithIds.put(R.id.shp_menu_close, 5);
        sViewsWithIds.put(R.id.shp_menu_welecome_txt, 6);
        sViewsWithIds.put(R.id.shp_menu_recently_login_time, 7);
        sViewsWithIds.put(R.id.shp_menu_welecome_txt2, 8);
        sViewsWithIds.put(R.id.shp_menu_login, 9);
        sViewsWithIds.put(R.id.shp_menu_login_underline, 10);
        sViewsWithIds.put(R.id.shp_menu_recently_menu, 11);
        sViewsWithIds.put(R.id.shp_menu_recently_menu_list, 12);
        sViewsWithIds.put(R.id.shp_menu_search, 13);
        sViewsWithIds.put(R.id.shp_menu_1depth, 14);
        sViewsWithIds.put(R.id.shp_menu_all_menu, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShpActivityMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled array, which the private constructor casts slot by slot.
        // For example, the view with id shp_menu_1depth lands in bindings[14] and becomes
        // shpMenu1depth.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ShpActivityMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot order:
        // bindings[14] comes first because shpMenu1depth is the first parameter. A wrong slot
        // would throw ClassCastException or swap two views of the same type. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[6]
            , (com.selrilia.shared_platform.components.SHSPTextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // The root LinearLayout from slot 0 has its plain tag cleared. setRootTag then attaches
        // this binding to the root, so the binding can later be looked up from the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs just after super returns and sets all bits.
        // invalidateAll then replaces that with 0x2, so the binding starts with a pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. The lock keeps this write from
                // interleaving with the clear in executeBindings.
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
        if (BR.view == variableId) {
            setView((com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity View) {


        // Only the reference is stored. The flags stay as they are, so no pass is requested here.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always answers false and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
