package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

/**
 * Binding of activity_sauth_pin_registration.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class ActivitySauthPinRegistrationBindingImpl extends ActivitySauthPinRegistrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"header_popup", "layout_pin_input_6"},
        new int[] {2, 5},
        new int[] {R.layout.header_popup, R.layout.layout_pin_input_6});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorMessage, 1);
    sViewsWithIds.put(R.id.keypadContainer, 3);
    sViewsWithIds.put(R.id.notiMessage, 4);
    sViewsWithIds.put(R.id.titleText, 6);
  }

  public ActivitySauthPinRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySauthPinRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (com.selrilia.supersol.presentation.databinding.HeaderPopupBinding) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding) bindings[5]
        , (android.widget.TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setContainedBinding(this.head);
    setContainedBinding(this.pinInput);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    head.invalidateAll();
    pinInput.invalidateAll();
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
    if (pinInput.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.model == variableId) {
      setModel((com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel Model) {
    this.mModel = Model;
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
    executeBindingsOn(pinInput);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
