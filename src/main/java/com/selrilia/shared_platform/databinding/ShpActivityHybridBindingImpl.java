package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

/**
 * Maps the views with ids of shp_activity_hybrid into the fields; the layout has no expressions.
 */
public class ShpActivityHybridBindingImpl extends ShpActivityHybridBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.shp_bugreport, 1);
    sViewsWithIds.put(R.id.shp_hybrid_container, 2);
    sViewsWithIds.put(R.id.shsp_navigation_bar, 3);
  }

  public ShpActivityHybridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShpActivityHybridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.selrilia.shared_platform.components.SHSPNavigationBar) bindings[3]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.view == variableId) {
      setView((com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setView(@Nullable com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity view) {
    this.mView = view;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
