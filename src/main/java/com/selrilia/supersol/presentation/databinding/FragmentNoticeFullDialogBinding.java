/*
 * Gives typed access to the fragment_notice_full_dialog layout: a confirm button, an included
 * header_popup binding, a message text and a notice image. It also holds the model layout variable
 * of type NoticeUiModel. Static inflate and bind factories turn the layout id into an instance of
 * this type. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to those that take one. The subclass implements setModel and reads mModel when it
 * rebinds, so the views reflect the last model set.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.model.NoticeUiModel;

public abstract class FragmentNoticeFullDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Holds the binding of the included header_popup layout, whose title the subclass sets during
   * its binding pass.
   */
  @NonNull
  public final HeaderPopupBinding header;

  /**
   * Its text and visibility come from the model's message in the subclass's binding pass.
   */
  @NonNull
  public final TextView message;

  /**
   * Its visibility follows whether the model's appNotiUrl is empty.
   */
  @NonNull
  public final AppCompatImageView noticeImage;

  /**
   * Backing field for the model layout variable; null is allowed and the subclass handles it when
   * binding.
   */
  @Bindable
  protected NoticeUiModel mModel;

  protected FragmentNoticeFullDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton confirmButton, HeaderPopupBinding header,
      TextView message, AppCompatImageView noticeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.header = header;
    this.message = message;
    this.noticeImage = noticeImage;
  }

  @Nullable
  public NoticeUiModel getModel() {
    return mModel;
  }

  /**
   * The subclass marks the model dirty and schedules a rebind when this is called.
   */
  public abstract void setModel(@Nullable NoticeUiModel model);

  @NonNull
  public static FragmentNoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates the layout and builds the matching
    // binding subclass.
    return ViewDataBinding.<FragmentNoticeFullDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeFullDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentNoticeFullDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_dialog, null, false, component);
  }

  public static FragmentNoticeFullDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeFullDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_notice_full_dialog, otherwise the cast fails.
    return (FragmentNoticeFullDialogBinding)bind(component, view, R.layout.fragment_notice_full_dialog);
  }
}
