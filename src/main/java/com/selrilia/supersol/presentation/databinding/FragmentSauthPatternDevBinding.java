/*
 * Declares the binding for the fragment_sauth_pattern_dev layout, exposing a barrier, the included
 * header binding, a DSPatternLockView, a spacer and a ConstraintLayout as final fields set once by
 * the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sauth_pattern_dev, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * FragmentSauthPatternDevBindingImpl supplies the concrete views.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentSauthPatternDevBinding extends ViewDataBinding {
  @NonNull
  public final Barrier contentsBarrier;

  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final DSPatternLockView sAuthPattern;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ConstraintLayout validContentsArea;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the Impl passes 1,
   * for the header.
   */
  protected FragmentSauthPatternDevBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier contentsBarrier, HeaderBasicBinding header,
      DSPatternLockView sAuthPattern, Space topSpace, ConstraintLayout validContentsArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsBarrier = contentsBarrier;
    this.header = header;
    this.sAuthPattern = sAuthPattern;
    this.topSpace = topSpace;
    this.validContentsArea = validContentsArea;
  }

  @NonNull
  public static FragmentSauthPatternDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; otherwise parent, if given,
    // only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSauthPatternDevBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_dev, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentSauthPatternDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSauthPatternDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false leaves the root without parent layout params and unattached until
    // the caller adds it.
    return ViewDataBinding.<FragmentSauthPatternDevBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_dev, null, false, bindingComponent);
  }

  public static FragmentSauthPatternDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSauthPatternDevBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from fragment_sauth_pattern_dev, because the result is cast
    // to this binding type.
    return (FragmentSauthPatternDevBinding)bind(bindingComponent, view, R.layout.fragment_sauth_pattern_dev);
  }
}
