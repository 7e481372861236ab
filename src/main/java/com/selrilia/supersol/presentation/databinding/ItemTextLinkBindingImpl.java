/*
 * Concrete binding that pushes a TextLinkUiState onto a single Button: the onClick callback goes
 * through ViewBindingAdapter.setOnClick and the text through
 * TextViewBindingAdapter.setTextWithUnderline. setItem stores the state, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock, then
 * applies both values when either the item bit or the invalidate-all bit 0x2 is set. The root and
 * Button are resolved once at construction, and invalidateAll makes sure the first pass runs.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.model.UiText;
import com.selrilia.supersol.presentation.ui.common.holder.TextLinkUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemTextLinkBindingImpl extends ItemTextLinkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map: mapBindings finds both views through their layout tags, with the root at slot 0
    // and the Button at slot 1.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final Button mboundView1;

  public ItemTextLinkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the bindings array length: root and Button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTextLinkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    // Clearing the tags after mapping frees them; setRootTag then records this binding on the
    // root.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit; executeBindings tests against 0x3, so this alone makes both
      // adapters run.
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
      setItem((TextLinkUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TextLinkUiState Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending invalidate-all bit: from 0x2 the word becomes 0x3, and from 0 it
      // becomes 0x1; either passes the 0x3 test in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear about BR.item now, while the views change only when the
    // scheduled rebind runs.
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
      // Snapshot and reset in one locked step, so a setItem that arrives during the rest of the
      // pass sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released; a null item leaves both locals null.
    TextLinkUiState item = mItem;
    UiText textUnderlineItemText = null;
    Function0<Unit> textUnderlineItemOnClick = null;

    // Example: flags of 0x1 after setItem give 0x1 & 0x3 = 1, which is nonzero, so the getters
    // run; flags of 0 skip both blocks.
    if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.onClick
                    textUnderlineItemOnClick = item.getOnClick();
                    // read item.text
                    textUnderlineItemText = item.getText();
                }
    }
    // With a null item both adapters receive null for the callback and for the text.
    if ((dirtyFlags & 0x3L) != 0) {

      com.selrilia.supersol.presentation.databinding.ViewBindingAdapter.setOnClick(this.mboundView1, textUnderlineItemOnClick);
      com.selrilia.supersol.presentation.databinding.TextViewBindingAdapter.setTextWithUnderline(this.mboundView1, textUnderlineItemText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
