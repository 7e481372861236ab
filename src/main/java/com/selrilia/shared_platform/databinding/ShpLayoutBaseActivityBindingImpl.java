/*
 * Concrete binding for the base activity layout. Six ids are mapped to slots 1 to 6, mapBindings
 * fills a seven-element array with the root at slot 0, and the constructor passes the slots to the
 * base fields. Here the root is itself a public field, so no private root reference is kept. The
 * dirty flags mark a pending pass that executeBindings clears without writing any view.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpLayoutBaseActivityBindingImpl extends ShpLayoutBaseActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 stays free for the root, so these ids take slots 1 to 6. For example,
    // nfKeypadContainer is slot 5 and feeds the first constructor argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.shsp_base_content_layout, 1);
    sViewsWithIds.put(R.id.shsp_launch_event, 2);
    sViewsWithIds.put(R.id.shp_bottomsheet_dim, 3);
    sViewsWithIds.put(R.id.sswf보인키패드영역L, 4);
    sViewsWithIds.put(R.id.nfKeypadContainer, 5);
    sViewsWithIds.put(R.id.sswf_wonkeypad_L, 6);
  }

  public ShpLayoutBaseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root plus six ids. No included layouts are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ShpLayoutBaseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base field order, not slot order. Slot 4 fills sswfL and slot 0, the
    // root, fills shspRoot.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        );
    // The root is reached through shspRoot. Its tag is cleared before setRootTag stores this
    // binding on it.
    this.shspRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a pending pass, and requestRebind schedules executeBindings to clear it.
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
      // Only BR.view is accepted. Other ids return false, and a value of the wrong type fails at
      // the cast.
      if (BR.view == variableId) {
        setView((com.selrilia.shared_platform.presentation.base.BaseActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.selrilia.shared_platform.presentation.base.BaseActivity View) {
    // Only stores the activity. No flag changes and no rebind is requested.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flags under the shared lock. No view is updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
