/*
 * Types the views of fragment_content_bottom_sheet_dialog as public final fields. These are an
 * included header binding, a view stub for the body, a barrier, and a vertical group and a
 * horizontal group, each holding a negative and a positive MaterialButton. The layout declares no
 * variables, so this binding only exposes views. The inflate overloads and bind all lead to
 * ViewDataBinding's inflateInternal or bind with this layout id, which return the concrete
 * subclass.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;

public abstract class FragmentContentBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final Barrier buttonBarrier;

  /**
   * Wraps a ViewStub: the body view exists only after the stub is inflated, so check isInflated on
   * the proxy before using its root or binding.
   */
  @NonNull
  public final ViewStubProxy content;

  /**
   * header is the included layout's binding, not a View.
   */
  @NonNull
  public final HeaderBottomSheetBinding header;

  @NonNull
  public final ConstraintLayout horizontalButtonGroup;

  @NonNull
  public final MaterialButton horizontalNegativeButton;

  @NonNull
  public final MaterialButton horizontalPositiveButton;

  @NonNull
  public final ConstraintLayout verticalButtonGroup;

  @NonNull
  public final MaterialButton verticalNegativeButton;

  @NonNull
  public final MaterialButton verticalPositiveButton;

  /**
   * Each argument is stored unchanged; _localFieldCount is the number of observed fields that the
   * subclass reports.
   */
  protected FragmentContentBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier buttonBarrier, ViewStubProxy content,
      HeaderBottomSheetBinding header, ConstraintLayout horizontalButtonGroup,
      MaterialButton horizontalNegativeButton, MaterialButton horizontalPositiveButton,
      ConstraintLayout verticalButtonGroup, MaterialButton verticalNegativeButton,
      MaterialButton verticalPositiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBarrier = buttonBarrier;
    this.content = content;
    this.header = header;
    this.horizontalButtonGroup = horizontalButtonGroup;
    this.horizontalNegativeButton = horizontalNegativeButton;
    this.horizontalPositiveButton = horizontalPositiveButton;
    this.verticalButtonGroup = verticalButtonGroup;
    this.verticalNegativeButton = verticalNegativeButton;
    this.verticalPositiveButton = verticalPositiveButton;
  }

  /**
   * root, when given, supplies layout params; attachToRoot decides whether the new view is added
   * to it.
   */
  @NonNull
  public static FragmentContentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_content_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, inflation uses a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentContentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_content_bottom_sheet_dialog, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_content_bottom_sheet_dialog.
   */
  public static FragmentContentBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContentBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentContentBottomSheetDialogBinding)bind(component, view, R.layout.fragment_content_bottom_sheet_dialog);
  }
}
