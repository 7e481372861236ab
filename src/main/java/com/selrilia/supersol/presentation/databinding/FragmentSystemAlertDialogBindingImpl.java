package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import unnamed.FragmentSystemAlertDialogBinding;

/**
 * Binding of fragment_system_alert_dialog.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class FragmentSystemAlertDialogBindingImpl extends FragmentSystemAlertDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentSystemAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentSystemAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        , (CardView) bindings[3]
        , (ImageView) bindings[4]
        , (CardView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ImageView) bindings[8]
        , (CardView) bindings[9]
        , (ImageView) bindings[10]
        , (CardView) bindings[11]
        , (ImageView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]);
    ((View) bindings[0]).setTag(null);
    headerText.setTag(null);
    headerIcon.setTag(null);
    headerCard.setTag(null);
    firstIcon.setTag(null);
    firstCard.setTag(null);
    firstTitle.setTag(null);
    valueText.setTag(null);
    secondIcon.setTag(null);
    secondCard.setTag(null);
    thirdIcon.setTag(null);
    thirdCard.setTag(null);
    footerIcon.setTag(null);
    confirmText.setTag(null);
    cancelText.setTag(null);
    bodyText.setTag(null);
    footerText.setTag(null);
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
    return false;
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
