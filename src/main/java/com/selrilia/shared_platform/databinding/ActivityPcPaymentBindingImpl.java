/*
 * Builds the concrete activity_pc_payment binding. The static tables tell mapBindings which slots
 * hold the two included layouts and which views are found only by id, and the private constructor
 * casts those slots into the superclass fields. Dirty state is a bitmask read and written under
 * synchronized(this). invalidateAll, setLifecycleOwner and executeBindings forward to the input
 * and number pad child bindings, so they refresh together with this one. The layout declares no
 * variables, so executeBindings only clears flags and runs the children.
 */
package com.selrilia.shared_platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

@SuppressWarnings("unchecked")
public class ActivityPcPaymentBindingImpl extends ActivityPcPaymentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the CoordinatorLayout root, 1 the bottom sheet container, 2 and 3 the
    // included layouts, and 4 to 6 the views listed by id; the same 7 goes to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Both includes sit inside slot 1, and each layout name is paired by position with a slot and
    // a layout id: input goes to 2, number pad to 3.
    sIncludes.setIncludes(1, 
        new String[] {"layout_pc_payment_input", "layout_pc_payment_num_pad"},
        new int[] {2, 3},
        new int[] {R.layout.layout_pc_payment_input,
        R.layout.layout_pc_payment_num_pad});
    // Views that are wanted only as fields are mapped from their resource id to a slot, for
    // example dbv_scanner to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dbv_scanner, 4);
    sViewsWithIds.put(R.id.ll_top_container, 5);
    sViewsWithIds.put(R.id.ib_close, 6);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  /**
   * The number pad binding has no public field in the superclass, so it is held here to forward
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  private final LayoutPcPaymentNumPadBinding mboundView1;
  /**
   * Starting at -1 sets every bit, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityPcPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPcPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
    // The argument order follows the superclass parameters, not slot order; ibClose comes from
    // slot 6, before llTopContainer from slot 5.
    super(bindingComponent, root, 1
        , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.selrilia.shared_platform.databinding.LayoutPcPaymentInputBinding) bindings[2]
        );
    // Clears the tag mapBindings used to place this view in its slot.
    this.llBottomSheetContainer.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.selrilia.shared_platform.databinding.LayoutPcPaymentNumPadBinding) bindings[3];
    // Registering both children as contained bindings makes them part of this binding's refresh.
    setContainedBinding(this.mboundView1);
    setContainedBinding(this.pcPaymentInput);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; bit 0x1 is left for changes reported by pcPaymentInput.
      mDirtyFlags = 0x2L;
    }
    // Children are invalidated after the parent flag is set, so a single requestRebind covers all
    // three.
    pcPaymentInput.invalidateAll();
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (pcPaymentInput.hasPendingBindings()) {
      return true;
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pcPaymentInput.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is pcPaymentInput, the only observed slot; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangePcPaymentInput((com.selrilia.shared_platform.databinding.LayoutPcPaymentInputBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePcPaymentInput(LayoutPcPaymentInputBinding PcPaymentInput, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; any other field id
    // returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared first, so a change during the child bindings sets a new bit instead of
      // being wiped out.
      mDirtyFlags = 0;
    }
    executeBindingsOn(pcPaymentInput);
    executeBindingsOn(mboundView1);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
}
