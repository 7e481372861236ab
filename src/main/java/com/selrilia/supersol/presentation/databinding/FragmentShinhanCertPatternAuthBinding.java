/*
 * Binds the pattern-authentication screen layout to typed references for its views and to a view
 * model slot. The static inflate overloads build a new view tree from the layout resource, while
 * bind works on a view tree that already exists. Both paths go through the ViewDataBinding base,
 * which supplies the located views to the protected constructor. The view model is kept in
 * mViewModel, but its setter is abstract, so the concrete subclass decides how a new model reaches
 * the views.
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
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentShinhanCertPatternAuthBinding extends ViewDataBinding {
  @NonNull
  public final MaterialSwitch autoLoginCheck;

  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final Button changeLoginMethodButton2;

  @NonNull
  public final TextView commonMessage;

  @NonNull
  public final Barrier contentsBarrier;

  @NonNull
  public final TextView errorMessage;

  /**
   * The header is itself a binding for an included layout, not a plain view, so its inner views
   * are reached through that binding's own fields.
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
  public final ConstraintLayout validContentsArea;

  @NonNull
  public final Space validContentsAreaSpace;

  @NonNull
  public final Space validContentsAreaSpace2;

  /**
   * Marked bindable so changes can be reported through the base class's property-change mechanism;
   * it stays null until a model is set.
   */
  @Bindable
  protected ShinhanCertPatternAuthViewModel mViewModel;

  protected FragmentShinhanCertPatternAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch autoLoginCheck, Button changeLoginMethodButton,
      Button changeLoginMethodButton2, TextView commonMessage, Barrier contentsBarrier,
      TextView errorMessage, HeaderBasicBinding header, ConstraintLayout invalidContentsArea,
      ImageView patternImage, Button reRegisterButton, Button reRegisterButton2,
      DSPatternLockView sAuthPattern, TextView titleText, ConstraintLayout topContentsArea,
      Space topSpace, ConstraintLayout validContentsArea, Space validContentsAreaSpace,
      Space validContentsAreaSpace2) {
    // The base constructor must run first; _localFieldCount tells it how many observable local
    // fields it tracks. After that each final view field is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLoginCheck = autoLoginCheck;
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.changeLoginMethodButton2 = changeLoginMethodButton2;
    this.commonMessage = commonMessage;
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
    this.validContentsArea = validContentsArea;
    this.validContentsAreaSpace = validContentsAreaSpace;
    this.validContentsAreaSpace2 = validContentsAreaSpace2;
  }

  /**
   * Accepts null; the concrete subclass returned by inflate or bind defines what storing the model
   * does to the views.
   */
  public abstract void setViewModel(@Nullable ShinhanCertPatternAuthViewModel viewModel);

  @Nullable
  public ShinhanCertPatternAuthViewModel getViewModel() {
    // Returns the model stored last, or null if none has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentShinhanCertPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload behaves like the deprecated one
    // given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShinhanCertPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true; a non-null root that is not
    // attached still supplies the layout parameters.
    return ViewDataBinding.<FragmentShinhanCertPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_pattern_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShinhanCertPatternAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShinhanCertPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attaching, so the returned root view has no parent and no
    // parent-derived layout parameters until the caller adds it.
    return ViewDataBinding.<FragmentShinhanCertPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_pattern_auth, null, false, component);
  }

  public static FragmentShinhanCertPatternAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShinhanCertPatternAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding through this layout's id; the cast assumes the view is the root of that
    // layout.
    return (FragmentShinhanCertPatternAuthBinding)bind(component, view, R.layout.fragment_shinhan_cert_pattern_auth);
  }
}
