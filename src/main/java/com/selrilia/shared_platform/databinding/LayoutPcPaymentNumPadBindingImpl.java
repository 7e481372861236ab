/*
 * Concrete binding for layout_pc_payment_num_pad, which has no variables and no views exposed as
 * fields. The constructor keeps the LinearLayout root privately, clears its tag and marks itself
 * dirty. executeBindings only resets that flag. The parent activity binding calls invalidateAll,
 * hasPendingBindings and executeBindings on it through its contained reference.
 */
package com.selrilia.shared_platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LayoutPcPaymentNumPadBindingImpl extends LayoutPcPaymentNumPadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id-only views, so mapBindings with a count of 1 fills only the root slot.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * -1 keeps the binding pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public LayoutPcPaymentNumPadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutPcPaymentNumPadBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
    super(bindingComponent, root, 0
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
      // One bit marks a full rebind; any nonzero value makes hasPendingBindings return true.
      mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id even though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
