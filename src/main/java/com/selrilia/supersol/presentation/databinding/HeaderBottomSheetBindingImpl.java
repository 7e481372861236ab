/*
 * Binds header_bottom_sheet and turns variable changes into batched view updates. Each setter
 * stores its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and touches only the views whose bits are set. The close
 * button gets one fixed listener that forwards to _internalCallbackOnClick, which reads the
 * current callback at click time, so replacing onCloseClick never requires rewiring the button.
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
import com.selrilia.supersol.presentation.generated.callback.OnClickListener;
import com.selrilia.supersol.presentation.model.UiText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderBottomSheetBindingImpl extends HeaderBottomSheetBinding implements OnClickListener.Listener {

  /**
   * Both this and sViewsWithIds are null: the layout has no includes and no views found by id
   * only, so mapBindings locates every view by its binding tag.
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
   * The bits are 0x1 for the title, 0x2 for the close callback and 0x4 for a full refresh.
   * Starting at -1 sets every bit, so the first pass is complete.
   */
  private long mDirtyFlags = -1L;

  public HeaderBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for three slots: 0 for the root ConstraintLayout, 1 for the title and 2 for the close
    // button, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HeaderBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag that mapBindings used to find the view.
    this.closeButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    // Links the root to this binding, so a later bind or getBinding on the same view returns this
    // instance.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Runs last so the first pass sees every field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so pending 0x1 and 0x2 bits are dropped. That loses
        // nothing, because 0x4 alone passes both the 0x4 and the 0x5 checks in executeBindings.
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
    // An unknown id returns false so the caller can tell the layout has no such variable. A value
    // of the wrong type fails at the cast.
    if (BR.titleUiText == variableId) {
      setTitleUiText((UiText) variable);
    }
    else if (BR.onCloseClick == variableId) {
      setOnCloseClick((Function0<Unit>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitleUiText(@Nullable UiText TitleUiText) {
    this.mTitleUiText = TitleUiText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleUiText);
    // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
    // executeBindings, so several setter calls before that pass merge into one.
    super.requestRebind();
  }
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
    // No observable fields are registered (the local field count is 0), so no change is ever
    // handled here.
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot and reset happen under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UiText titleUiText = mTitleUiText;
    Function0<Unit> onCloseClick = mOnCloseClick;
    // The listener never changes, so it is installed only on a full refresh, for example dirty 0x4
    // at first bind. A callback change (0x2) needs no view work.
    if ((dirtyFlags & 0x4L) != 0) {
      // api target 1

      this.closeButton.setOnClickListener(mCallback1);
    }
    // The 0x5 mask matches a title change (0x1) or a full refresh (0x4). With dirty equal to 0x2
    // only, the title is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      TextViewBindingAdapter.setText(this.titleText, titleUiText);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // onCloseClick
    Function0<Unit> onCloseClick = mOnCloseClick;
    // onCloseClick != null
    boolean onCloseClickJavaLangObjectNull = false;



    // The callback is read once into a local, so the null check and the call use the same
    // reference. If it is null, the click does nothing. sourceId is ignored because mCallback1,
    // with id 1, is the only callback.
    onCloseClickJavaLangObjectNull = (onCloseClick) != (null);
    if (onCloseClickJavaLangObjectNull) {


      onCloseClick.invoke();
    }
  }
}
