/*
 * Declares the view handles and model slot for the pattern-recover layout, including a
 * DSPatternLockView for pattern entry, along with static inflate and bind factories. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_sauth_pattern_recover.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass must
 * implement setModel and fill mModel.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class ActivitySauthPatternRecoverBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final HeaderPopupBinding head;

  @NonNull
  public final TextView registrationLaterButton;

  @NonNull
  public final DSPatternLockView sAuthPattern;

  @NonNull
  public final TextView titleText;

  /**
   * Only the subclass's setModel writes this field. getModel returns null until a model has been
   * set.
   */
  @Bindable
  protected SAuthPatternRecoverViewModel mModel;

  /**
   * The subclass passes its observable field count and the views already cast from the mapped
   * array. Each view field is final and assigned once here.
   */
  protected ActivitySauthPatternRecoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonMessage, TextView descText, TextView errorMessage,
      HeaderPopupBinding head, TextView registrationLaterButton, DSPatternLockView sAuthPattern,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.descText = descText;
    this.errorMessage = errorMessage;
    this.head = head;
    this.registrationLaterButton = registrationLaterButton;
    this.sAuthPattern = sAuthPattern;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable SAuthPatternRecoverViewModel model);

  @Nullable
  public SAuthPatternRecoverViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySauthPatternRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySauthPatternRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySauthPatternRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_pattern_recover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySauthPatternRecoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view receives no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySauthPatternRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths name the same layout, so the result always matches this class's view
    // fields.
    return ViewDataBinding.<ActivitySauthPatternRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_pattern_recover, null, false, component);
  }

  public static ActivitySauthPatternRecoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySauthPatternRecoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_sauth_pattern_recover layout, because that
    // layout id is passed explicitly.
    return (ActivitySauthPatternRecoverBinding)bind(component, view, R.layout.activity_sauth_pattern_recover);
  }
}
