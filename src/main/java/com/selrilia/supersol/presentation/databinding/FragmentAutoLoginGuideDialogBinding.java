/*
 * Types the views of the fragment_auto_login_guide_dialog layout as public final fields and holds
 * the AutoLoginGuideViewModel variable that drives the layout. Callers get an instance from one of
 * the inflate overloads, or from bind on a view already inflated from that layout. Every path ends
 * in ViewDataBinding's inflateInternal or bind with the same layout id, and that call builds the
 * concrete subclass. The subclass implements setModel, which writes mModel, and getModel reads
 * that field back.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideViewModel;

public abstract class FragmentAutoLoginGuideDialogBinding extends ViewDataBinding {
  /**
   * head is the binding of an included layout, not a View, so the header's own views and setters
   * are reached through it.
   */
  @NonNull
  public final HeaderPopupBinding head;

  @NonNull
  public final Button registrationButton;

  @NonNull
  public final TextView step01Content;

  @NonNull
  public final ImageView step01Label;

  @NonNull
  public final TextView step02Content;

  @NonNull
  public final ImageView step02Label;

  @NonNull
  public final TextView step03Desc;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView what01Content;

  @NonNull
  public final ImageView what01Label;

  @NonNull
  public final TextView what02Content;

  @NonNull
  public final ImageView what02Label;

  @NonNull
  public final TextView whatTitle;

  /**
   * Bindable marks model as an observable property; the field stays null until setModel is called,
   * so getModel can return null.
   */
  @Bindable
  protected AutoLoginGuideViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; each view argument
   * is stored unchanged in the matching final field.
   */
  protected FragmentAutoLoginGuideDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderPopupBinding head, Button registrationButton,
      TextView step01Content, ImageView step01Label, TextView step02Content, ImageView step02Label,
      TextView step03Desc, TextView stepTitle, NestedScrollView sv, TextView what01Content,
      ImageView what01Label, TextView what02Content, ImageView what02Label, TextView whatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.head = head;
    this.registrationButton = registrationButton;
    this.step01Content = step01Content;
    this.step01Label = step01Label;
    this.step02Content = step02Content;
    this.step02Label = step02Label;
    this.step03Desc = step03Desc;
    this.stepTitle = stepTitle;
    this.sv = sv;
    this.what01Content = what01Content;
    this.what01Label = what01Label;
    this.what02Content = what02Content;
    this.what02Label = what02Label;
    this.whatTitle = whatTitle;
  }

  public abstract void setModel(@Nullable AutoLoginGuideViewModel model);

  @Nullable
  public AutoLoginGuideViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; root, when given, supplies layout params, and attachToRoot
   * decides whether the inflated view is added to it.
   */
  @NonNull
  public static FragmentAutoLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_auto_login_guide_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAutoLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutoLoginGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoLoginGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_auto_login_guide_dialog, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_auto_login_guide_dialog; the
   * result is cast to this type.
   */
  public static FragmentAutoLoginGuideDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoLoginGuideDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAutoLoginGuideDialogBinding)bind(component, view, R.layout.fragment_auto_login_guide_dialog);
  }
}
