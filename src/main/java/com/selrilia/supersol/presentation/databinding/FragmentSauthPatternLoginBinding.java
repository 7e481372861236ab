/*
 * Declares the binding for the fragment_sauth_pattern_login layout: a switch, a checkbox, four
 * buttons, text views, an image, spacers, three ConstraintLayout areas, a plain view and the
 * included header binding, all final and set once by the protected constructor. It also holds a
 * bindable SAuthPatternLoginViewModel reference, which subclasses set through the abstract
 * setViewModel and callers read through getViewModel. The static inflate and bind overloads all
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_sauth_pattern_login,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentSauthPatternLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSwitch autoLoginCheck;

  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final Button changeLoginMethodButton2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Barrier contentsBarrier;

  @NonNull
  public final TextView errorMessage;

  /**
   * Included header_basic layout, kept as its own binding rather than a single view.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final ConstraintLayout invalidContentsArea;

  @NonNull
  public final ImageView patternImage;

  @NonNull
  public final Button reRegisterButton;

  @NonNull
  public final Button reRegisterButton2;

  @NonNull
  public final DSPatternLockView sAuthPattern;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topContentsArea;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvHidePattern;

  @NonNull
  public final ConstraintLayout validContentsArea;

  @NonNull
  public final Space validContentsAreaSpace;

  @NonNull
  public final Space validContentsAreaSpace2;

  @NonNull
  public final Space validContentsAreaSpace3;

  /**
   * A generic View with no more specific type, so callers must cast it before using any subclass
   * API.
   */
  @NonNull
  public final View view;

  @Bindable
  protected SAuthPatternLoginViewModel mViewModel;

  /**
   * Parameters follow the alphabetical order of the field names; several share a type (four
   * Buttons, four Spaces, three ConstraintLayouts, three TextViews), so passing them in the wrong
   * order would still compile but would attach the wrong views to the fields.
   */
  protected FragmentSauthPatternLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch autoLoginCheck, Button changeLoginMethodButton,
      Button changeLoginMethodButton2, CheckBox checkBox, Barrier contentsBarrier,
      TextView errorMessage, HeaderBasicBinding header, ConstraintLayout invalidContentsArea,
      ImageView patternImage, Button reRegisterButton, Button reRegisterButton2,
      DSPatternLockView sAuthPattern, TextView titleText, ConstraintLayout topContentsArea,
      Space topSpace, TextView tvHidePattern, ConstraintLayout validContentsArea,
      Space validContentsAreaSpace, Space validContentsAreaSpace2, Space validContentsAreaSpace3,
      View view) {
    // The base constructor must run first; the fields are then assigned once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginCheck = autoLoginCheck;
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.changeLoginMethodButton2 = changeLoginMethodButton2;
    this.checkBox = checkBox;
    this.contentsBarrier = contentsBarrier;
    this.errorMessage = errorMessage;
    this.header = header;
    this.invalidContentsArea = invalidContentsArea;
    this.patternImage = patternImage;
    this.reRegisterButton = reRegisterButton;
    this.reRegisterButton2 = reRegisterButton2;
    this.sAuthPattern = sAuthPattern;
    this.titleText = titleText;
    this.topContentsArea = topContentsArea;
    this.topSpace = topSpace;
    this.tvHidePattern = tvHidePattern;
    this.validContentsArea = validContentsArea;
    this.validContentsAreaSpace = validContentsAreaSpace;
    this.validContentsAreaSpace2 = validContentsAreaSpace2;
    this.validContentsAreaSpace3 = validContentsAreaSpace3;
    this.view = view;
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind of the expressions that
   * read it.
   */
  public abstract void setViewModel(@Nullable SAuthPatternLoginViewModel viewModel);

  @Nullable
  public SAuthPatternLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSauthPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent at once or only takes
    // its layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflation goes through the data binding library, which builds the concrete binding for
    // fragment_sauth_pattern_login and returns it as this abstract type.
    return ViewDataBinding.<FragmentSauthPatternLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_login, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentSauthPatternLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The root is inflated with no parent and left unattached, which suits callers that add it
    // themselves.
    return ViewDataBinding.<FragmentSauthPatternLoginBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_login, null, false, bindingComponent);
  }

  public static FragmentSauthPatternLoginBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthPatternLoginBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from fragment_sauth_pattern_login; a view from another layout
    // would not yield this binding type.
    return (FragmentSauthPatternLoginBinding)bind(bindingComponent, view, R.layout.fragment_sauth_pattern_login);
  }
}
