package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;
import unnamed.FragmentOtpDialogBinding;

/**
 * Binding of fragment_otp_dialog.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class FragmentOtpDialogBindingImpl extends FragmentOtpDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"header_popup", "layout_pin_input_6"},
        new int[] {1, 7},
        new int[] {R.layout.header_popup, R.layout.layout_pin_input_6});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.descriptionText, 2);
    sViewsWithIds.put(R.id.fragmentContainer, 3);
    sViewsWithIds.put(R.id.errorText, 5);
  }

  public FragmentOtpDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentOtpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HeaderPopupBinding) bindings[1]
        , (TextView) bindings[2]
        , (FragmentContainerView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LayoutPinInput6Binding) bindings[7]);
    ((View) bindings[0]).setTag(null);
    timerText.setTag(null);
    resendText.setTag(null);
    setContainedBinding(this.includedHeader);
    setContainedBinding(this.includedKeypad);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    includedHeader.invalidateAll();
    includedKeypad.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedHeader.hasPendingBindings()) {
      return true;
    }
    if (includedKeypad.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((SecurityMediaViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SecurityMediaViewModel viewModel) {
    this.mViewModel = viewModel;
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
    executeBindingsOn(includedHeader);
    executeBindingsOn(includedKeypad);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
