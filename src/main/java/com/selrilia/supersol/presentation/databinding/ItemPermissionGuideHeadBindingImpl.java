/*
 * Concrete binding for the permission guide head layout that resolves the root, logo and title
 * views once at construction and keeps a dirty-flag word. setVariable routes BR.item to setItem,
 * which only stores the reference. executeBindings clears the flags without writing anything to
 * the views, so the item does not drive view content through this class.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideHeadItem;

public class ItemPermissionGuideHeadBindingImpl extends ItemPermissionGuideHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array: the logo goes to 1 and the title to 2, while
    // slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logoImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemPermissionGuideHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the bindings array length: the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemPermissionGuideHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root so a
    // later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the initial state dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs: 0x2 is the invalidate-all bit, so any earlier item bit is
      // dropped, which makes no difference here because executeBindings reads no flags.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, since the field starts at all ones and
      // invalidateAll leaves it at 0x2.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false so the caller can tell the layout has no such variable.
    if (BR.item == variableId) {
      setItem((PermissionGuideHeadItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PermissionGuideHeadItem Item) {
    // Sets no dirty bit and requests no rebind, so hasPendingBindings is unaffected by this call.
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field is registered and there is never a change
    // to react to.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is what makes hasPendingBindings report false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
