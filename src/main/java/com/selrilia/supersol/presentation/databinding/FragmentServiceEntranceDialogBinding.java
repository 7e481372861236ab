/*
 * Holds typed references to the views of the fragment_service_entrance_dialog layout and offers
 * static factories that produce them. Every inflate or bind overload ends in ViewDataBinding:
 * inflateInternal inflates the layout and builds the binding, while the base bind attaches a
 * binding to a view that already exists. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are assigned once, by the
 * constructor, which a concrete subclass calls with views it has already located.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

/**
 * Abstract, so the factories return whatever concrete instance ViewDataBinding builds for this
 * layout id, and callers use it through this type.
 */
public abstract class FragmentServiceEntranceDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final CardView bankShortcut;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final CardView cardShortcut;

  @NonNull
  public final TextView descText1;

  @NonNull
  public final TextView descText2;

  @NonNull
  public final ImageView investIcon;

  @NonNull
  public final CardView investShortcut;

  @NonNull
  public final ImageView lifeIcon;

  @NonNull
  public final CardView lifeShortcut;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textBank;

  @NonNull
  public final TextView textCard;

  @NonNull
  public final TextView textInvest;

  @NonNull
  public final TextView textLife;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  /**
   * Passes the component, root view and count of observed local fields up to ViewDataBinding, then
   * stores each view. The argument order must match the subclass call exactly, because many
   * neighbouring parameters share a type, so a swap would still compile and hand back the wrong
   * view.
   */
  protected FragmentServiceEntranceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionButton, ImageView bankIcon, CardView bankShortcut,
      ImageView cardIcon, CardView cardShortcut, TextView descText1, TextView descText2,
      ImageView investIcon, CardView investShortcut, ImageView lifeIcon, CardView lifeShortcut,
      ImageView logoImage, NestedScrollView scrollView, TextView textBank, TextView textCard,
      TextView textInvest, TextView textLife, TextView timeText, TextView title,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bankIcon = bankIcon;
    this.bankShortcut = bankShortcut;
    this.cardIcon = cardIcon;
    this.cardShortcut = cardShortcut;
    this.descText1 = descText1;
    this.descText2 = descText2;
    this.investIcon = investIcon;
    this.investShortcut = investShortcut;
    this.lifeIcon = lifeIcon;
    this.lifeShortcut = lifeShortcut;
    this.logoImage = logoImage;
    this.scrollView = scrollView;
    this.textBank = textBank;
    this.textCard = textCard;
    this.textInvest = textInvest;
    this.textLife = textLife;
    this.timeText = timeText;
    this.title = title;
    this.titleText = titleText;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true; with a null root the layout is
   * inflated without parent layout params.
   */
  @NonNull
  public static FragmentServiceEntranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceEntranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource and binding that inflateInternal builds, so it must stay
    // in step with the views this class declares.
    return ViewDataBinding.<FragmentServiceEntranceDialogBinding>inflateInternal(inflater, R.layout.fragment_service_entrance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceEntranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceEntranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentServiceEntranceDialogBinding>inflateInternal(inflater, R.layout.fragment_service_entrance_dialog, null, false, component);
  }

  public static FragmentServiceEntranceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceEntranceDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_service_entrance_dialog.
    return (FragmentServiceEntranceDialogBinding)bind(component, view, R.layout.fragment_service_entrance_dialog);
  }
}
