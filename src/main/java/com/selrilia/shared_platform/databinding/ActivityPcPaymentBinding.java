/*
 * Gives typed, non-null references to the views of the activity_pc_payment layout so callers need
 * no id lookups: a barcode scanner view, a close button, two LinearLayout containers and the
 * binding of an included input layout. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_pc_payment. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass resolves
 * each view and hands it to the protected constructor, which fills the final fields once.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrilia.shared_platform.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPcPaymentBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView dbvScanner;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final LinearLayout llBottomSheetContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  /**
   * This is a child binding, not a view, so the included layout's own fields are reached through
   * it.
   */
  @NonNull
  public final LayoutPcPaymentInputBinding pcPaymentInput;

  protected ActivityPcPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView dbvScanner, AppCompatImageButton ibClose,
      LinearLayout llBottomSheetContainer, LinearLayout llTopContainer,
      LayoutPcPaymentInputBinding pcPaymentInput) {
    // _localFieldCount tells the base class how many observed slots to reserve; the subclass
    // passes 1, for this included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dbvScanner = dbvScanner;
    this.ibClose = ibClose;
    this.llBottomSheetContainer = llBottomSheetContainer;
    this.llTopContainer = llTopContainer;
    this.pcPaymentInput = pcPaymentInput;
  }

  @NonNull
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ActivityPcPaymentBinding>inflateInternal(inflater, R.layout.activity_pc_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means no parent is involved, so the caller must attach the
    // returned root view itself.
    return ViewDataBinding.<ActivityPcPaymentBinding>inflateInternal(inflater, R.layout.activity_pc_payment, null, false, component);
  }

  public static ActivityPcPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPcPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_pc_payment layout, because the lookup is
    // keyed by that layout id before the cast.
    return (ActivityPcPaymentBinding)bind(component, view, R.layout.activity_pc_payment);
  }
}
