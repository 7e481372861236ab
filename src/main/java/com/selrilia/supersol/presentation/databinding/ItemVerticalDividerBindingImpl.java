/*
 * Concrete binding that sizes and colours the divider root. It reads heightInDp and color from a
 * VerticalDividerUiState and hands them to ViewBindingAdapter.setLayoutHeight and
 * setBackgroundColorId on the ConstraintLayout. setItem stores the state, ORs in dirty bit 0x1 and
 * schedules a rebind. executeBindings snapshots and clears the flags under the lock, then applies
 * both values when bit 0x1 or the invalidate-all bit 0x2 is set.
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
import com.selrilia.supersol.presentation.ui.common.holder.VerticalDividerUiState;

public class ItemVerticalDividerBindingImpl extends ItemVerticalDividerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The layout has no id-mapped views; only the root is bound.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemVerticalDividerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the root ConstraintLayout at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemVerticalDividerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the invalidate-all bit so the first pass applies height and colour even before any item
    // is set.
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
    if (BR.item == variableId) {
      setItem((VerticalDividerUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VerticalDividerUiState Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: with flags at 0 this gives 0x1; with 0x2 still pending it gives 0x3, and both
      // pass the 0x3 test.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Taking and zeroing the word together under the lock means a concurrent setItem sets a new
      // bit for the next pass rather than having it cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VerticalDividerUiState item = mItem;
    // Both default to 0 and stay 0 when item is null, so a pass with no item sends height 0 and
    // colour id 0 to the adapters.
    int itemColor = 0;
    int itemHeightInDp = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.color
                    itemColor = item.getColor();
                    // read item.heightInDp
                    itemHeightInDp = item.getHeightInDp();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Height is applied first; each adapter receives the raw int read from the item.
      com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setLayoutHeight(this.mboundView0, itemHeightInDp);
      com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setBackgroundColorId(this.mboundView0, itemColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
