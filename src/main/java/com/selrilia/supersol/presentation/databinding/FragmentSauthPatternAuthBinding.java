/*
 * Declares the view fields, the bindable viewModel slot and the static factories for the
 * fragment_sauth_pattern_auth layout, leaving setViewModel and change tracking to a subclass. The
 * inflate and bind factories resolve through ViewDataBinding using that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentSauthPatternAuthBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Barrier contentsBarrier;

  @NonNull
  public final TextView errorMessage;

  /**
   * This is the binding of the included header layout, not a View; the subclass drives its
   * invalidation and lifecycle owner.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final Button reRegisterButton;

  /**
   * The subclass passes canPattern to setIsVisible for this view.
   */
  @NonNull
  public final DSPatternLockView sAuthPattern;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentsArea;

  @NonNull
  public final Space topSpace;

  /**
   * The subclass makes a click here perform a click on checkBox.
   */
  @NonNull
  public final TextView tvHidePattern;

  @NonNull
  public final ConstraintLayout validContentsArea;

  @NonNull
  public final Space validContentsAreaSpace;

  @NonNull
  public final Space validContentsAreaSpace3;

  @Bindable
  protected SAuthPatternAuthViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed-field ids the subclass handles in onFieldChange.
   * The views arrive already resolved from the inflated hierarchy.
   */
  protected FragmentSauthPatternAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, Barrier contentsBarrier, TextView errorMessage,
      HeaderBasicBinding header, Button reRegisterButton, DSPatternLockView sAuthPattern,
      TextView titleText, ConstraintLayout topContentsArea, Space topSpace, TextView tvHidePattern,
      ConstraintLayout validContentsArea, Space validContentsAreaSpace,
      Space validContentsAreaSpace3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentsBarrier = contentsBarrier;
    this.errorMessage = errorMessage;
    this.header = header;
    this.reRegisterButton = reRegisterButton;
    this.sAuthPattern = sAuthPattern;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.topSpace = topSpace;
    this.tvHidePattern = tvHidePattern;
    this.validContentsArea = validContentsArea;
    this.validContentsAreaSpace = validContentsAreaSpace;
    this.validContentsAreaSpace3 = validContentsAreaSpace3;
  }

  public abstract void setViewModel(@Nullable SAuthPatternAuthViewModel viewModel);

  @Nullable
  public SAuthPatternAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_sauth_pattern_auth and returns the binding created for it.
    return ViewDataBinding.<FragmentSauthPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentSauthPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_auth, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSauthPatternAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthPatternAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSauthPatternAuthBinding)bind(component, view, R.layout.fragment_sauth_pattern_auth);
  }
}
