/*
 * Binds header_popup so that a String title reaches titleText and the close button calls the
 * current callback. Setters record a bit in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and updates only the affected views. The click path
 * resolves mOnCloseClick when the button is pressed, so swapping callbacks needs no view update.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderPopupBindingImpl extends HeaderPopupBinding implements OnClickListener.Listener {

  /**
   * There are no includes and no views found by id alone, so every view is located by its binding
   * tag.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback1;

  /**
   * The bits are 0x1 for the title, 0x2 for the callback and 0x4 for a full refresh. The initial
   * -1 marks everything dirty before the first pass.
   */
  private long mDirtyFlags = -1L;

  public HeaderPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses three slots: root at 0, titleText at 1 and closeButton at 2, which must agree with the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.closeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    // Ties the root view to this binding so that later lookups on it find this instance.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces any pending bits. 0x4 by itself still satisfies both checks in
        // executeBindings, so nothing is skipped.
        mDirtyFlags = 4L;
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
    // Returns false for ids that this layout does not declare. A mismatched value type throws at
    // the cast.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.onCloseClick == variableId) {
      setOnCloseClick((Function0<Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    // Several setter calls before the scheduled pass are applied together in one executeBindings
    // run.
    super.requestRebind();
  }
  @Override
  public void setOnCloseClick(@Nullable Function0<Unit> OnCloseClick) {
    this.mOnCloseClick = OnCloseClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onCloseClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (the local field count is 0), so this always reports no change.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the bits under the lock means a setter racing with this pass is
        // applied on the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String title = mTitle;
    kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick = mOnCloseClick;
    // The listener is set only on a full refresh, such as first bind with dirty 0x4, because it
    // never changes.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1

      this.closeButton.setOnClickListener(mCallback1);
    }
    // Runs for a title change (0x1) or a full refresh (0x4). The androidx TextViewBindingAdapter
    // skips the update when the text is unchanged.
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // onCloseClick
    kotlin.jvm.functions.Function0<kotlin.Unit> onCloseClick = mOnCloseClick;
    // onCloseClick != null
    boolean onCloseClickJavaLangObjectNull = false;



    // The callback is read once, so the check and the call see the same value. With null, the
    // click is ignored. sourceId needs no switch because only callback 1 exists.
    onCloseClickJavaLangObjectNull = (onCloseClick) != (null);
    if (onCloseClickJavaLangObjectNull) {


      onCloseClick.invoke();
    }
  }
}
