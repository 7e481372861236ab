/*
 * Turns the bio-login screen's layout into a typed object, with the same shape as the bio-auth
 * binding. Each view found in R.layout.fragment_sauth_bio_login is kept in a public final field,
 * and mViewModel holds an SAuthBioLoginViewModel. The static inflate and bind methods create
 * instances through ViewDataBinding. A subclass supplies setViewModel and so decides how a new
 * model leads to view updates.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel;

public abstract class FragmentSauthBioLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button authButton;

  @NonNull
  public final MaterialSwitch autoLoginCheck;

  @NonNull
  public final Space bottomSpace;

  /**
   * A Barrier is a ConstraintLayout helper that other views can constrain against. It has no
   * content of its own.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  /**
   * This is the binding of the included header layout, not a plain View, so the header's views are
   * reached through it.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Button reRegisterButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View view;

  /**
   * Marked Bindable so change notifications can name it. It is written only by a subclass's
   * setViewModel and read through getViewModel.
   */
  @Bindable
  protected SAuthBioLoginViewModel mViewModel;

  /**
   * The arguments come in the same order as the fields they fill. _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentSauthBioLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button authButton, MaterialSwitch autoLoginCheck, Space bottomSpace, Barrier buttonBarrier,
      Button changeLoginMethodButton, TextView descriptionText, TextView errorText,
      HeaderBasicBinding header, ImageView logoImage, ConstraintLayout panel, Button reRegisterButton,
      Button registerButton, TextView titleText, Space topSpace, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authButton = authButton;
    this.autoLoginCheck = autoLoginCheck;
    this.bottomSpace = bottomSpace;
    this.buttonBarrier = buttonBarrier;
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.header = header;
    this.logoImage = logoImage;
    this.panel = panel;
    this.reRegisterButton = reRegisterButton;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable SAuthBioLoginViewModel viewModel);

  @Nullable
  public SAuthBioLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSauthBioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthBioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthBioLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthBioLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSauthBioLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, which the caller must attach itself.
    return ViewDataBinding.<FragmentSauthBioLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_login, null, false, component);
  }

  public static FragmentSauthBioLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthBioLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already contain this layout. The cast is needed because ViewDataBinding.bind
    // returns the general binding type.
    return (FragmentSauthBioLoginBinding)bind(component, view, R.layout.fragment_sauth_bio_login);
  }
}
