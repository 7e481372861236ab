/*
 * Concrete hybrid-fragment binding. One view id is mapped to slot 1, mapBindings fills a
 * two-element array from the inflated tree, and the constructor passes slot 1 to the base field
 * while keeping slot 0 as the LinearLayout root. The dirty flags only record that a binding pass
 * is pending. executeBindings clears them and writes nothing, because no expression reads the view
 * variable.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpFragmentHybridBindingImpl extends ShpFragmentHybridBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is reserved for the root, so the only id, shp_hybridview, is placed at slot 1.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.shp_hybridview, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ShpFragmentHybridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots hold the root at 0 and the hybrid view at 1. No included layouts are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ShpFragmentHybridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView) bindings[1]
        );
    // Index 0 is the root view. Its tag is cleared before setRootTag stores this binding on the
    // root, so bind on the same view finds it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flags a pending pass and asks the library to schedule it. The flags stay non-zero until
        // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Accepts only BR.view. Other ids return false, and a value of the wrong type fails at the
      // cast.
      if (BR.view == variableId) {
        setView((com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment View) {
    // Stores the fragment and nothing else. No rebind is requested and no view changes.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, under the same lock used by invalidateAll and hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
