/*
 * Holds typed references to the views of the fragment_shinhan_cert_bio_auth layout, including a
 * nested HeaderBasicBinding for its header, plus a bindable ShinhanCertBioAuthViewModel slot.
 * Static inflate and bind overloads create or attach instances through ViewDataBinding, and the
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies the views through the constructor and implements setViewModel. getViewModel
 * only returns mViewModel, which nothing in this class assigns.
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
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertBioAuthViewModel;

public abstract class FragmentShinhanCertBioAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button authButton;

  @NonNull
  public final MaterialSwitch autoLoginCheck;

  @NonNull
  public final Space bottomSpace;

  /**
   * A ConstraintLayout Barrier positions constraints from the views it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Holds another binding object rather than a view, so header views are reached through its own
   * fields.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout notRegisterPanel;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final Button reRegisterButton;

  @NonNull
  public final ConstraintLayout readyPanel;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  @Bindable
  protected ShinhanCertBioAuthViewModel mViewModel;

  /**
   * Stores each view once. The order must match what the subclass passes, because neighbouring
   * parameters often share a type (Button, ConstraintLayout, Space), so a swap would still
   * compile.
   */
  protected FragmentShinhanCertBioAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button authButton, MaterialSwitch autoLoginCheck, Space bottomSpace,
      Barrier buttonBarrier, Button changeLoginMethodButton, TextView descriptionText,
      HeaderBasicBinding header, ImageView logoImage, ConstraintLayout notRegisterPanel,
      ConstraintLayout panel, Button reRegisterButton, ConstraintLayout readyPanel,
      Button registerButton, TextView titleText, Space topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authButton = authButton;
    this.autoLoginCheck = autoLoginCheck;
    this.bottomSpace = bottomSpace;
    this.buttonBarrier = buttonBarrier;
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.descriptionText = descriptionText;
    this.header = header;
    this.logoImage = logoImage;
    this.notRegisterPanel = notRegisterPanel;
    this.panel = panel;
    this.reRegisterButton = reRegisterButton;
    this.readyPanel = readyPanel;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  /**
   * Abstract; the field stays null until the subclass implementation stores a value, so
   * getViewModel returns null before then.
   */
  public abstract void setViewModel(@Nullable ShinhanCertBioAuthViewModel viewModel);

  @Nullable
  public ShinhanCertBioAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShinhanCertBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShinhanCertBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShinhanCertBioAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_bio_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShinhanCertBioAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShinhanCertBioAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentShinhanCertBioAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_bio_auth, null, false, component);
  }

  public static FragmentShinhanCertBioAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShinhanCertBioAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_shinhan_cert_bio_auth.
    return (FragmentShinhanCertBioAuthBinding)bind(component, view, R.layout.fragment_shinhan_cert_bio_auth);
  }
}
