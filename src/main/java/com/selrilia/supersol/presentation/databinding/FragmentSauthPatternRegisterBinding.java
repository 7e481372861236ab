/*
 * Declares the typed view fields and the bindable view model of the pattern-registration layout,
 * and the static entry points that inflate or bind that layout. Each inflate and bind overload
 * resolves to the data binding library with the fixed fragment_sauth_pattern_register layout id,
 * and the result is cast to this type. A generated subclass supplies setViewModel and the binding
 * logic.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public
abstract class FragmentSauthPatternRegisterBinding extends ViewDataBinding {

  @NonNull
  public final TextView commonMessage;
  @NonNull
  public final Barrier contentsBarrier;
  @NonNull
  public final TextView descText;
  @NonNull
  public final TextView errorMessage;
  @NonNull
  public final HeaderBasicBinding header;
  @NonNull
  public final DSPatternLockView sAuthPattern;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ConstraintLayout topContentsArea;
  @NonNull
  public final Space topSpace;
  @NonNull
  public final ConstraintLayout validContentsArea;
  @NonNull
  public final Space validContentsAreaSpace3;

  @Bindable
  protected SAuthPatternRegisterViewModel mViewModel;

  /**
   * Subclasses pass the views found during binding; _localFieldCount sizes the base class's
   * tracking of observed fields.
   */
  protected FragmentSauthPatternRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView commonMessage, Barrier contentsBarrier, TextView descText, TextView errorMessage,
      HeaderBasicBinding header, DSPatternLockView sAuthPattern, TextView titleText,
      ConstraintLayout topContentsArea, Space topSpace, ConstraintLayout validContentsArea,
      Space validContentsAreaSpace3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonMessage = commonMessage;
    this.contentsBarrier = contentsBarrier;
    this.descText = descText;
    this.errorMessage = errorMessage;
    this.header = header;
    this.sAuthPattern = sAuthPattern;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.topSpace = topSpace;
    this.validContentsArea = validContentsArea;
    this.validContentsAreaSpace3 = validContentsAreaSpace3;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setViewModel(@Nullable SAuthPatternRegisterViewModel viewModel);

  @Nullable
  public SAuthPatternRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the view is added to root.
   */
  @NonNull
  public static FragmentSauthPatternRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSauthPatternRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads send the layout id and component to inflateInternal, which creates
    // the concrete binding.
    return ViewDataBinding.<FragmentSauthPatternRegisterBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_sauth_pattern_register, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentSauthPatternRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated view is left unattached, as the overload below passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSauthPatternRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPatternRegisterBinding>inflateInternal(inflater, com.selrilia.supersol.presentation.R.layout.fragment_sauth_pattern_register, null, false, component);
  }
  @NonNull
  public static FragmentSauthPatternRegisterBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSauthPatternRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_sauth_pattern_register, since that layout id picks the
    // binding class that the result is cast to.
    return (FragmentSauthPatternRegisterBinding)bind(component, view, com.selrilia.supersol.presentation.R.layout.fragment_sauth_pattern_register);
  }
}
