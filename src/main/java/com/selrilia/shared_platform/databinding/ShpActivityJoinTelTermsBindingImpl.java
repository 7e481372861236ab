package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

/**
 * Maps the views with ids of shp_activity_join_tel_terms into the fields; the layout has no expressions.
 */
public class ShpActivityJoinTelTermsBindingImpl extends ShpActivityJoinTelTermsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.join_tel_terms_view_pager, 1);
    sViewsWithIds.put(R.id.shp_bugreport, 2);
    sViewsWithIds.put(R.id.shp_terms_back, 3);
    sViewsWithIds.put(R.id.shp_terms_next, 4);
    sViewsWithIds.put(R.id.shsp_join_tel_terms_close, 5);
    sViewsWithIds.put(R.id.shsp_join_tel_terms_confirm, 6);
    sViewsWithIds.put(R.id.shsp_join_tel_terms_download, 7);
    sViewsWithIds.put(R.id.shsp_join_tel_terms_tab, 8);
    sViewsWithIds.put(R.id.shsp_terms_title, 9);
  }

  public ShpActivityJoinTelTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ShpActivityJoinTelTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.selrilia.shared_platform.components.SHSPButton) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (com.selrilia.shared_platform.components.SHSPTextView) bindings[9]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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
      setView((com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setView(@Nullable com.selrilia.shared_platform.presentation.view.join.SHPJoinTelTermsActivity view) {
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
