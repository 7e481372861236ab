/*
 * Gives typed access to the fragment_notice_full_web_dialog layout: a confirm button, a second
 * button, an included header_popup binding and a WebView. It declares no layout variables. Static
 * inflate and bind factories turn the layout id into an instance of this type. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to those that take
 * one. The view fields are final and set once by a subclass constructor.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.R;

public abstract class FragmentNoticeFullWebDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton doNotSeeButton;

  /**
   * Holds the binding of the included header_popup layout; the subclass sets its title and runs
   * its bindings.
   */
  @NonNull
  public final HeaderPopupBinding header;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is how many observable fields the base class tracks; subclasses pass 1 for
   * the header.
   */
  protected FragmentNoticeFullWebDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton confirmButton, MaterialButton doNotSeeButton,
      HeaderPopupBinding header, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.doNotSeeButton = doNotSeeButton;
    this.header = header;
    this.webView = webView;
  }

  @NonNull
  public static FragmentNoticeFullWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeFullWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to inflateInternal, which inflates the layout and builds the matching
    // binding subclass.
    return ViewDataBinding.<FragmentNoticeFullWebDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_web_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeFullWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeFullWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentNoticeFullWebDialogBinding>inflateInternal(inflater, R.layout.fragment_notice_full_web_dialog, null, false, component);
  }

  public static FragmentNoticeFullWebDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeFullWebDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of fragment_notice_full_web_dialog for the cast to succeed.
    return (FragmentNoticeFullWebDialogBinding)bind(component, view, R.layout.fragment_notice_full_web_dialog);
  }
}
