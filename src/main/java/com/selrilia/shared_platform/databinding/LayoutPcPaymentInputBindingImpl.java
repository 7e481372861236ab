/*
 * Concrete binding for layout_pc_payment_input, a one-view layout with no variables or
 * expressions. The constructor maps the single root slot into llInputContainer and then marks
 * itself dirty. Since nothing is bound, executeBindings only clears the flag that invalidateAll
 * set. The parent activity binding drives this instance through invalidateAll, hasPendingBindings
 * and executeBindingsOn.
 */
package com.selrilia.shared_platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class LayoutPcPaymentInputBindingImpl extends LayoutPcPaymentInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null because the layout has no includes and no id-only views; mapBindings
    // fills just slot 0.
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Starting at -1 keeps it pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public LayoutPcPaymentInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LayoutPcPaymentInputBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
    // 0 local fields, which is why onFieldChange below always returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.llInputContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough to mark it dirty; any nonzero value counts as pending.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; there are no view properties to set.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and returns true without storing it.
    boolean variableSet = true;
    return variableSet;
  }
}
