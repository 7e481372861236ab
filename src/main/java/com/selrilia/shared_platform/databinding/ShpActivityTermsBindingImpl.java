/*
 * Concrete terms-screen binding. A static table maps each of thirteen view ids to a slot,
 * mapBindings walks the inflated tree into a fourteen-element array, and the private constructor
 * hands those slots to the base-class fields. A long of dirty bits drives rebinding: invalidateAll
 * sets it, requestRebind schedules executeBindings, and executeBindings clears it. No expression
 * in this layout writes to any view.
 */
package com.selrilia.shared_platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.BR;
import com.selrilia.shared_platform.R;

public class ShpActivityTermsBindingImpl extends ShpActivityTermsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the array that mapBindings returns. Slot 0 is kept for the root, so ids
    // start at 1. For example, R.id.calculator_layout goes to slot 5, and that slot later becomes
    // calculatorLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.shsp_terms_title, 1);
    sViewsWithIds.put(R.id.shsp_join_tel_terms_download, 2);
    sViewsWithIds.put(R.id.shsp_terms_close, 3);
    sViewsWithIds.put(R.id.dictionary_layout, 4);
    sViewsWithIds.put(R.id.calculator_layout, 5);
    sViewsWithIds.put(R.id.phone_consultation_layout, 6);
    sViewsWithIds.put(R.id.shsp_tab_container, 7);
    sViewsWithIds.put(R.id.shsp_terms_back, 8);
    sViewsWithIds.put(R.id.shsp_terms_tab, 9);
    sViewsWithIds.put(R.id.shsp_terms_next, 10);
    sViewsWithIds.put(R.id.view_pager, 11);
    sViewsWithIds.put(R.id.shsp_terms_confirm, 12);
    sViewsWithIds.put(R.id.shp_bugreport, 13);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ShpActivityTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots hold the root at 0 plus the thirteen ids at 1 to 13. sIncludes is null
    // because this layout includes no other binding layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ShpActivityTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's field order, not slot order, so each cast must match
    // the view type stored at that slot. Zero local fields means no observable is tracked.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (com.selrilia.shared_platform.components.SHSPButton) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (com.selrilia.shared_platform.components.SHSPTextView) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
    // The root's tag is cleared first, and then setRootTag stores this binding on the root view,
    // so a later bind on the same view can find it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a rebind as pending. requestRebind then schedules executeBindings, which resets
        // the flags to zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until executeBindings first runs, because the field starts
    // with every bit set and only executeBindings resets it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.view is recognised. Any other id returns false, telling the caller the variable does
    // not belong to this layout. A value of the wrong type fails at the cast.
    boolean variableSet = true;
      if (BR.view == variableId) {
        setView((com.selrilia.shared_platform.presentation.view.SHSPTermsActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setView(@Nullable com.selrilia.shared_platform.presentation.view.SHSPTermsActivity View) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
    // changes.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Writes nothing to views. It only clears the pending state, under the same lock that
    // invalidateAll and hasPendingBindings use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
