/*
 * Concrete binding that sets the height of the spacer root from a VerticalSpaceItem through
 * ViewBindingAdapter.setLayoutHeight. setItem records the item, raises dirty bit 0x1 and schedules
 * a rebind. executeBindings takes and clears the flags under the lock, then applies the height
 * when the item bit or the invalidate-all bit 0x2 is present.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.ui.common.holder.VerticalSpaceItem;

public class ItemVerticalSpaceBindingImpl extends ItemVerticalSpaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the root is bound, so no id map is needed.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemVerticalSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, holding the root ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemVerticalSpaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The 0x2 bit set here makes the first pass apply a height of 0 when no item has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown variable ids return false and leave the item unchanged.
    if (BR.item == variableId) {
      setItem((VerticalSpaceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VerticalSpaceItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps any pending invalidate-all bit, so 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    // Property listeners are told first; the height changes only when the scheduled pass runs.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear together so that a setItem during the pass is kept for the next one.
      mDirtyFlags = 0;
    }
    VerticalSpaceItem item = mItem;
    // Stays 0 when item is null.
    int itemHeightInDp = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.heightInDp
                    itemHeightInDp = item.getHeightInDp();
                }
    }
    // Example: after invalidateAll alone, 0x2 & 0x3 = 0x2, which is nonzero, so the height is
    // applied.
    if ((dirtyFlags & 0x3L) != 0) {

      com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setLayoutHeight(this.mboundView0, itemHeightInDp);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
