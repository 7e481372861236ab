/*
 * Concrete binding for shp_activity_bridge. The static id table assigns eleven views to slots 1 to
 * 11, slot 0 being the LinearLayout root; the private constructor casts those slots into the
 * superclass fields in parameter order. The only variable is the SHPBridgeActivity view, accepted
 * through setVariable or setView and kept in mView. No expression reads it, so executeBindings
 * only clears the dirty flag.
 */
package com.selrilia.shared_platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.presentation.view.bridge.SHPBridgeActivity;

@SuppressWarnings("unchecked")
public class ShpActivityBridgeBindingImpl extends ShpActivityBridgeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every non-root view is found by id, so the count passed to mapBindings is 12: eleven ids
    // plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linear1, 1);
    sViewsWithIds.put(R.id.linear1_1, 2);
    sViewsWithIds.put(R.id.imgBI, 3);
    sViewsWithIds.put(R.id.linear1_2, 4);
    sViewsWithIds.put(R.id.imgMascot, 5);
    sViewsWithIds.put(R.id.txtSolGroup, 6);
    sViewsWithIds.put(R.id.txtPlainText, 7);
    sViewsWithIds.put(R.id.linear2, 8);
    sViewsWithIds.put(R.id.txtBottom1, 9);
    sViewsWithIds.put(R.id.txtBottom2, 10);
    sViewsWithIds.put(R.id.txtBottom3, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ShpActivityBridgeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ShpActivityBridgeBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order; imgBI comes from slot 3,
    // while txtSolGroup, the last argument, comes from slot 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to place the root in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 as the full-rebind marker; any nonzero value counts as pending.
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
    // Only BR.view is accepted, and the value is cast to SHPBridgeActivity, so an object of
    // another type throws ClassCastException; every other id returns false.
    if (BR.view == variableId) {
      setView((SHPBridgeActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(@Nullable SHPBridgeActivity View) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (0 local fields), so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
