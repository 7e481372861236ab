package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel;

/**
 * Binding of fragment_shinhancert_pin_auth.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class FragmentShinhancertPinAuthBindingImpl extends FragmentShinhancertPinAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"header_popup", "layout_pin_input_6"},
        new int[] {2, 4},
        new int[] {R.layout.header_popup, R.layout.layout_pin_input_6});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorMessage, 1);
    sViewsWithIds.put(R.id.keypadContainer, 3);
    sViewsWithIds.put(R.id.titleText, 5);
  }

  public FragmentShinhancertPinAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentShinhancertPinAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (HeaderPopupBinding) bindings[2]
        , (FragmentContainerView) bindings[3]
        , (LayoutPinInput6Binding) bindings[4]
        , (TextView) bindings[5]);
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
    if (BR.headTitleText == variableId) {
      setHeadTitleText((String) variable);
      return true;
    }
    if (BR.model == variableId) {
      setModel((ShinhanCertPinAuthViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHeadTitleText(@Nullable String headTitleText) {
    this.mHeadTitleText = headTitleText;
  }

  @Override
  public void setModel(@Nullable ShinhanCertPinAuthViewModel model) {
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
    executeBindingsOn(pinInput);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
