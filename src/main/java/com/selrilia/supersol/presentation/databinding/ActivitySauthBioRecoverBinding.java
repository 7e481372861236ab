/*
 * Declares the binding for the activity_sauth_bio_recover layout. Its constructor stores
 * references to three text views, an image view and an included header binding. It also keeps a
 * bindable SAuthBioRecoverViewModel field, whose setter is left to the concrete subclass. Static
 * factories inflate the layout, or attach to an existing view, using the default component unless
 * one is given.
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
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel;

public abstract class ActivitySauthBioRecoverBinding extends ViewDataBinding {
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

  @Bindable
  protected SAuthBioRecoverViewModel mModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable slots. The views
   * are stored once and are final.
   */
  protected ActivitySauthBioRecoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonMessage, ImageView fingerprintImage,
      HeaderPopupBinding head, TextView registrationLaterButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.fingerprintImage = fingerprintImage;
    this.head = head;
    this.registrationLaterButton = registrationLaterButton;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SAuthBioRecoverViewModel model);

  @Nullable
  public SAuthBioRecoverViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySauthBioRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySauthBioRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This inflates activity_sauth_bio_recover under root and returns its binding. attachToRoot
    // behaves as it does for LayoutInflater.
    return ViewDataBinding.<ActivitySauthBioRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_recover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySauthBioRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySauthBioRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is left unattached.
    return ViewDataBinding.<ActivitySauthBioRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_recover, null, false, component);
  }

  public static ActivitySauthBioRecoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySauthBioRecoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_sauth_bio_recover.
    return (ActivitySauthBioRecoverBinding)bind(component, view, R.layout.activity_sauth_bio_recover);
  }
}
