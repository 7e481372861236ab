package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.devci.holder.TestCiModelUiState;

/**
 * Binding of item_dev_ci_item.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class ItemDevCiItemBindingImpl extends ItemDevCiItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.agreeLabel, 1);
    sViewsWithIds.put(R.id.agreeText, 2);
    sViewsWithIds.put(R.id.ciLabel, 3);
    sViewsWithIds.put(R.id.ciText, 4);
    sViewsWithIds.put(R.id.cnLabel, 5);
    sViewsWithIds.put(R.id.cnText, 6);
    sViewsWithIds.put(R.id.descLabel, 7);
    sViewsWithIds.put(R.id.descText, 8);
    sViewsWithIds.put(R.id.gcnLabel, 9);
    sViewsWithIds.put(R.id.gcnText, 10);
    sViewsWithIds.put(R.id.guideLine, 11);
    sViewsWithIds.put(R.id.keywordLabel, 12);
    sViewsWithIds.put(R.id.keywordText, 13);
    sViewsWithIds.put(R.id.nameLabel, 14);
    sViewsWithIds.put(R.id.nameText, 15);
    sViewsWithIds.put(R.id.rcnLabel, 16);
    sViewsWithIds.put(R.id.rcnText, 17);
  }

  public ItemDevCiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ItemDevCiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (Guideline) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.item == variableId) {
      setItem((TestCiModelUiState) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable TestCiModelUiState item) {
    this.mItem = item;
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
