/*
 * Declares the views of the PIN login guide dialog layout as final fields. It offers static
 * inflate and bind entry points that create the concrete binding for that layout. Every inflate
 * overload ends in inflateInternal with the fragment_alimi_pin_login_guide_dialog layout, and the
 * overloads without a component use the default DataBindingComponent. bind attaches to an existing
 * view instead of inflating a new one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentAlimiPinLoginGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * Binding of the included header_bottom_sheet layout, not a plain view.
   */
  @NonNull
  public final HeaderBottomSheetBinding header;

  @NonNull
  public final ConstraintLayout layoutDoNotShow;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView tvDoNotShow;

  /**
   * Takes the view references already found by the subclass; _localFieldCount is the number of
   * observed objects the subclass tracks.
   */
  protected FragmentAlimiPinLoginGuideDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, AppCompatImageView closeButton,
      ConstraintLayout constraintLayout2, HeaderBottomSheetBinding header,
      ConstraintLayout layoutDoNotShow, TextView message, Button negativeButton,
      MaterialButton positiveButton, TextView tvDoNotShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.header = header;
    this.layoutDoNotShow = layoutDoNotShow;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvDoNotShow = tvDoNotShow;
  }

  @NonNull
  public static FragmentAlimiPinLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlimiPinLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlimiPinLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAlimiPinLoginGuideDialogBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_alimi_pin_login_guide_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAlimiPinLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAlimiPinLoginGuideDialogBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_alimi_pin_login_guide_dialog, null, false, component);
  }

  /**
   * Casts the binding found for the view to this type, which assumes the view was inflated from
   * this dialog's layout.
   */
  public static FragmentAlimiPinLoginGuideDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlimiPinLoginGuideDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAlimiPinLoginGuideDialogBinding)bind(component, view, com.selrilia.supersol.presentation.R.layout.fragment_alimi_pin_login_guide_dialog);
  }
}
