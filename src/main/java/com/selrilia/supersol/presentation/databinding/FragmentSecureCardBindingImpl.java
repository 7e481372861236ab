package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;

/**
 * Binding of fragment_secure_card.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class FragmentSecureCardBindingImpl extends FragmentSecureCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0,
        new String[] {"header_popup"},
        new int[] {6},
        new int[] {R.layout.header_popup});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ellipse1, 1);
    sViewsWithIds.put(R.id.ellipse2, 2);
    sViewsWithIds.put(R.id.ellipse3, 3);
    sViewsWithIds.put(R.id.ellipse4, 4);
    sViewsWithIds.put(R.id.errorMessage, 5);
    sViewsWithIds.put(R.id.inputField1, 7);
    sViewsWithIds.put(R.id.inputField2, 8);
    sViewsWithIds.put(R.id.inputHint1, 9);
    sViewsWithIds.put(R.id.inputHint2, 10);
    sViewsWithIds.put(R.id.keypadContainer, 11);
    sViewsWithIds.put(R.id.midSpace, 12);
    sViewsWithIds.put(R.id.numberTv1, 13);
    sViewsWithIds.put(R.id.numberTv2, 14);
    sViewsWithIds.put(R.id.rectangle1, 15);
    sViewsWithIds.put(R.id.rectangle2, 16);
    sViewsWithIds.put(R.id.rectangle3, 17);
    sViewsWithIds.put(R.id.rectangle4, 18);
    sViewsWithIds.put(R.id.text1, 19);
    sViewsWithIds.put(R.id.topSpace, 20);
    sViewsWithIds.put(R.id.cardIcon, 21);
  }

  public FragmentSecureCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentSecureCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        , (HeaderPopupBinding) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (FragmentContainerView) bindings[11]
        , (Space) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (ImageView) bindings[18]
        , (TextView) bindings[19]
        , (Space) bindings[20]
        , (ImageView) bindings[21]
        , (ImageView) bindings[22]);
    ((View) bindings[0]).setTag(null);
    checkIcon.setTag(null);
    setContainedBinding(this.head);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    head.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (head.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.model == variableId) {
      setModel((SecurityMediaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable SecurityMediaViewModel model) {
    this.mModel = model;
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
    executeBindingsOn(head);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
