/*
 * Declares the binding for the activity_pc_payment layout, whose resource comes from the
 * shared_platform module's R. Its constructor stores references to a barcode scanner view, a close
 * button, two containers and an included input binding. Static factories inflate the layout, or
 * attach to a view that is already inflated, and return the concrete binding.
 */
package com.selrilia.supersol.presentation.databinding;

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
import com.selrilia.supersol.presentation.R;

public abstract class ActivityPcPaymentBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView dbvScanner;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final LinearLayout llBottomSheetContainer;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final LayoutPcPaymentInputBinding pcPaymentInput;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass will track. The view
   * references are stored once and never reassigned.
   */
  protected ActivityPcPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DecoratedBarcodeView dbvScanner, AppCompatImageButton ibClose,
      LinearLayout llBottomSheetContainer, LinearLayout llTopContainer,
      LayoutPcPaymentInputBinding pcPaymentInput) {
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
    // This uses the default component from DataBindingUtil. The deprecated overloads take the
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding for it. attachToRoot
    // has the same meaning as it does for LayoutInflater.
    return ViewDataBinding.<ActivityPcPaymentBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.activity_pc_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is not attached, and the layout params of the root element are not
    // taken from any parent.
    return ViewDataBinding.<ActivityPcPaymentBinding>inflateInternal(inflater, com.selrilia.shared_platform.R.layout.activity_pc_payment, null, false, component);
  }

  public static ActivityPcPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPcPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps a view that is already inflated. The cast holds only if the view came from
    // activity_pc_payment.
    return (ActivityPcPaymentBinding)bind(component, view, com.selrilia.shared_platform.R.layout.activity_pc_payment);
  }
}
