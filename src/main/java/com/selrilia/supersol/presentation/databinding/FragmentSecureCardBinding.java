/*
 * Wraps the views of the fragment_secure_card layout and one bindable variable, a
 * SecurityMediaViewModel. The views are image views for input fields, ellipses, rectangles and
 * icons, text views for hints, numbers and an error message, an included popup header, a keypad
 * fragment container and two spacers. Instances come from the inflate and bind factories, which
 * pass the layout id to ViewDataBinding, and every view field is fixed once in the constructor.
 * The model setter is abstract, so a subclass decides how the model is stored and when the views
 * refresh; getModel only returns what it wrote.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;

public abstract class FragmentSecureCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ellipse1;

  @NonNull
  public final ImageView ellipse2;

  @NonNull
  public final ImageView ellipse3;

  @NonNull
  public final ImageView ellipse4;

  @NonNull
  public final TextView errorMessage;

  /**
   * Binding of an included popup header rather than a view; its own views are reached through it.
   */
  @NonNull
  public final HeaderPopupBinding head;

  @NonNull
  public final ImageView inputField1;

  @NonNull
  public final ImageView inputField2;

  @NonNull
  public final TextView inputHint1;

  @NonNull
  public final TextView inputHint2;

  /**
   * Hosts a fragment rather than showing bound data itself.
   */
  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final Space midSpace;

  @NonNull
  public final TextView numberTv1;

  @NonNull
  public final TextView numberTv2;

  @NonNull
  public final ImageView rectangle1;

  @NonNull
  public final ImageView rectangle2;

  @NonNull
  public final ImageView rectangle3;

  @NonNull
  public final ImageView rectangle4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final Space topSpace;

  /** The card icon and its check mark: hidden for one card type. */
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView checkIcon;

  /**
   * Written by the subclass setter; getModel returns null until a model has been set.
   */
  @Bindable
  protected SecurityMediaViewModel mModel;

  /**
   * Twenty-two views arrive by position, twelve of them ImageViews and six TextViews, so the
   * subclass must match this exact order or views land in the wrong fields without a compile
   * error.
   */
  protected FragmentSecureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ellipse1, ImageView ellipse2, ImageView ellipse3, ImageView ellipse4,
      TextView errorMessage, HeaderPopupBinding head, ImageView inputField1, ImageView inputField2,
      TextView inputHint1, TextView inputHint2, FragmentContainerView keypadContainer,
      Space midSpace, TextView numberTv1, TextView numberTv2, ImageView rectangle1,
      ImageView rectangle2, ImageView rectangle3, ImageView rectangle4, TextView text1,
      Space topSpace, ImageView cardIcon, ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ellipse1 = ellipse1;
    this.ellipse2 = ellipse2;
    this.ellipse3 = ellipse3;
    this.ellipse4 = ellipse4;
    this.errorMessage = errorMessage;
    this.head = head;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputHint1 = inputHint1;
    this.inputHint2 = inputHint2;
    this.keypadContainer = keypadContainer;
    this.midSpace = midSpace;
    this.numberTv1 = numberTv1;
    this.numberTv2 = numberTv2;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.rectangle3 = rectangle3;
    this.rectangle4 = rectangle4;
    this.text1 = text1;
    this.topSpace = topSpace;
    this.cardIcon = cardIcon;
    this.checkIcon = checkIcon;
  }

  public abstract void setModel(@Nullable SecurityMediaViewModel model);

  @Nullable
  public SecurityMediaViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the root only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentSecureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSecureCardBinding>inflateInternal(inflater, R.layout.fragment_secure_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and the view is left unattached.
   */
  @NonNull
  public static FragmentSecureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSecureCardBinding>inflateInternal(inflater, R.layout.fragment_secure_card, null, false, component);
  }

  /**
   * The cast assumes the view is the root of an inflated fragment_secure_card layout.
   */
  public static FragmentSecureCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component; the other factories supply the default one.
   */
  @Deprecated
  public static FragmentSecureCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSecureCardBinding)bind(component, view, R.layout.fragment_secure_card);
  }
}
