package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

import unnamed.FragmentWrapper;
import unnamed.ItemPermissionGuideRequiredDescriptionBinding;

/**
 * What DataBinderMapperImpl builds for item_permission_guide_required_description (the binding the guide's
 * required-description row inflates): its two views by id; the layout binds no expression.
 */
public class ItemPermissionGuideRequiredDescriptionBindingImpl extends ItemPermissionGuideRequiredDescriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 1);
    sViewsWithIds.put(R.id.messageText, 2);
  }

  public ItemPermissionGuideRequiredDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPermissionGuideRequiredDescriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialTextView) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.model == variableId) {
      setModel((FragmentWrapper) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable FragmentWrapper model) {
    this.model = model;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
