/*
 * Turns the bio-auth screen's layout into a typed object. The constructor takes each view found in
 * the layout and keeps it in a public final field. mViewModel holds the screen's
 * SAuthBioAuthViewModel. The static inflate and bind methods build an instance from a
 * LayoutInflater or an existing View through ViewDataBinding, using
 * R.layout.fragment_sauth_bio_auth. Setting the view model is left abstract, so a subclass decides
 * how a new model is stored and when the views are refreshed.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel;

public abstract class FragmentSauthBioAuthBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  /**
   * This is the binding of the included header layout, not a plain View, so the header's own views
   * and rebinds are reached through this object.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  /**
   * Marked Bindable so property-change notifications can name it. It is read through getViewModel
   * and written only by a subclass's setViewModel.
   */
  @Bindable
  protected SAuthBioAuthViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The view arguments arrive
   * in the same order as the fields they fill.
   */
  protected FragmentSauthBioAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, TextView descriptionText, TextView errorText, HeaderBasicBinding header,
      ImageView logoImage, ConstraintLayout panel, Button registerButton, TextView titleText,
      Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.header = header;
    this.logoImage = logoImage;
    this.panel = panel;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  public abstract void setViewModel(@Nullable SAuthBioAuthViewModel viewModel);

  @Nullable
  public SAuthBioAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSauthBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so a
    // globally set component still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthBioAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthBioAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the inflated root detached, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentSauthBioAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_auth, null, false, component);
  }

  public static FragmentSauthBioAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthBioAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already hold this layout. The cast is needed because ViewDataBinding.bind
    // returns the general binding type.
    return (FragmentSauthBioAuthBinding)bind(component, view, R.layout.fragment_sauth_bio_auth);
  }
}
