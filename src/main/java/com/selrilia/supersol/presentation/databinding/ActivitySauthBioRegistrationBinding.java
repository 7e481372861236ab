/*
 * Declares the view handles and model slot for the biometric-registration layout, along with
 * static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_sauth_bio_registration. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies setModel and the rebind
 * logic.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel;

public abstract class ActivitySauthBioRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final HeaderPopupBinding head;

  @NonNull
  public final TextView registrationLaterButton;

  @NonNull
  public final TextView titleText;

  /**
   * Written by the subclass's setModel. getModel only reads it, so it stays null until a model is
   * set.
   */
  @Bindable
  protected SAuthBioRegistrationViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments arrive
   * already cast from the mapped view array, so they are never null here.
   */
  protected ActivitySauthBioRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonMessage, ImageView fingerprintImage,
      HeaderPopupBinding head, TextView registrationLaterButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.fingerprintImage = fingerprintImage;
    this.head = head;
    this.registrationLaterButton = registrationLaterButton;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SAuthBioRegistrationViewModel model);

  @Nullable
  public SAuthBioRegistrationViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySauthBioRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySauthBioRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySauthBioRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySauthBioRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySauthBioRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySauthBioRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_registration, null, false, component);
  }

  public static ActivitySauthBioRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySauthBioRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly, so view must be the root of an inflated
    // activity_sauth_bio_registration layout.
    return (ActivitySauthBioRegistrationBinding)bind(component, view, R.layout.activity_sauth_bio_registration);
  }
}
