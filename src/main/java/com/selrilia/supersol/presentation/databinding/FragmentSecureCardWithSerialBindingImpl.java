package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;
import unnamed.SecurityCardSerialBinding;

/**
 * Binding of fragment_secure_card_with_serial.xml: the views are found by id (or binding_N tag), included layouts by sIncludes; the
 * variables are kept for the layout (it binds no expression yet).
 */
public class FragmentSecureCardWithSerialBindingImpl extends SecurityCardSerialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(44);
    sIncludes.setIncludes(0,
        new String[] {"header_popup"},
        new int[] {6},
        new int[] {R.layout.header_popup});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.fragmentContainer, 11);
    sViewsWithIds.put(R.id.scrollView, 18);
  }

  public FragmentSecureCardWithSerialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private FragmentSecureCardWithSerialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ImageView) bindings[17]
        , (NestedScrollView) bindings[18]
        , (ImageView) bindings[19]
        , (ImageView) bindings[20]
        , (ImageView) bindings[21]
        , (ImageView) bindings[22]
        , (ImageView) bindings[23]
        , (ImageView) bindings[24]
        , (ImageView) bindings[25]
        , (ImageView) bindings[26]
        , (ImageView) bindings[27]
        , (ImageView) bindings[28]
        , (ImageView) bindings[29]
        , (ImageView) bindings[30]
        , (ImageView) bindings[31]
        , (ImageView) bindings[32]
        , (ImageView) bindings[33]
        , (ImageView) bindings[34]
        , (ConstraintLayout) bindings[35]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (Space) bindings[40]
        , (View) bindings[41]
        , (View) bindings[42]
        , (TextView) bindings[43]);
    ((View) bindings[0]).setTag(null);
    cardIconA.setTag(null);
    cardIconB.setTag(null);
    cardIconC.setTag(null);
    cardIconD.setTag(null);
    cardIconE.setTag(null);
    cardIconF.setTag(null);
    cardLabelA.setTag(null);
    cardLabelB.setTag(null);
    cardLabelC.setTag(null);
    cardLabelD.setTag(null);
    serialIconA.setTag(null);
    serialIconB.setTag(null);
    serialIconC.setTag(null);
    serialIconD.setTag(null);
    iconJ.setTag(null);
    iconK.setTag(null);
    iconL.setTag(null);
    iconM.setTag(null);
    iconN.setTag(null);
    iconO.setTag(null);
    iconP.setTag(null);
    iconQ.setTag(null);
    iconR.setTag(null);
    iconS.setTag(null);
    iconT.setTag(null);
    iconU.setTag(null);
    iconV.setTag(null);
    iconW.setTag(null);
    iconX.setTag(null);
    iconY.setTag(null);
    rootLayout.setTag(null);
    textA.setTag(null);
    textB.setTag(null);
    textC.setTag(null);
    textD.setTag(null);
    spacer.setTag(null);
    cardTypeViewA.setTag(null);
    cardTypeViewB.setTag(null);
    cardLabelE.setTag(null);
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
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
    executeBindingsOn(includedLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
