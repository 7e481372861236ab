/*
 * Declares the typed view handles for the dev CI login layout and the two view models it binds,
 * leaving the binding logic to a concrete subclass. Subclasses receive each view through the
 * protected constructor and implement setViewModel and setLoginViewModel, whose @Bindable fields
 * the getters read back. The static inflate and bind methods all resolve through ViewDataBinding
 * using R.layout.fragment_dev_ci_login. The overloads without an Object component supply
 * DataBindingUtil's default component.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel;

public abstract class FragmentDevCiLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button changeLoginMethodButton;

  @NonNull
  public final TextView ciBank;

  @NonNull
  public final TextView ciCard;

  @NonNull
  public final TextInputLayout ciField;

  @NonNull
  public final TextView ciInvest;

  @NonNull
  public final TextView ciLife;

  @NonNull
  public final TextView ciPlus;

  @NonNull
  public final TextInputEditText ciText;

  @NonNull
  public final TextView ciUniversal;

  @NonNull
  public final TextInputLayout descField;

  @NonNull
  public final TextInputEditText dsecText;

  @NonNull
  public final TextInputLayout gcnField;

  @NonNull
  public final TextInputEditText gcnText;

  /**
   * Binding of the included header layout, exposed so callers can reach its views and variables.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final TextInputLayout keywordField;

  @NonNull
  public final TextInputEditText keywordText;

  @NonNull
  public final TextInputLayout nameField;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextView openBankButton;

  @NonNull
  public final TextView openCardButton;

  @NonNull
  public final TextView openDevTestButton;

  @NonNull
  public final TextView openInvestButton;

  @NonNull
  public final TextView openLifeButton;

  @NonNull
  public final TextView openMainButton;

  @NonNull
  public final TextView openPlusButton;

  @NonNull
  public final TextView openUniversalButton;

  @NonNull
  public final TextInputLayout rsnField;

  @NonNull
  public final TextInputEditText rsnText;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Holds whatever a subclass assigns in setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected DevCiLoginViewModel mViewModel;

  /**
   * Filled by the subclass's setLoginViewModel; getLoginViewModel returns null until it is set.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is passed to the superclass to size the table of observed fields. Every view
   * argument is stored in a final field, so the handles cannot be replaced after construction.
   */
  protected FragmentDevCiLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changeLoginMethodButton, TextView ciBank, TextView ciCard, TextInputLayout ciField,
      TextView ciInvest, TextView ciLife, TextView ciPlus, TextInputEditText ciText,
      TextView ciUniversal, TextInputLayout descField, TextInputEditText dsecText,
      TextInputLayout gcnField, TextInputEditText gcnText, HeaderBasicBinding header,
      TextInputLayout keywordField, TextInputEditText keywordText, TextInputLayout nameField,
      TextInputEditText nameText, TextView openBankButton, TextView openCardButton,
      TextView openDevTestButton, TextView openInvestButton, TextView openLifeButton,
      TextView openMainButton, TextView openPlusButton, TextView openUniversalButton,
      TextInputLayout rsnField, TextInputEditText rsnText, NestedScrollView scroll, TextView textView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeLoginMethodButton = changeLoginMethodButton;
    this.ciBank = ciBank;
    this.ciCard = ciCard;
    this.ciField = ciField;
    this.ciInvest = ciInvest;
    this.ciLife = ciLife;
    this.ciPlus = ciPlus;
    this.ciText = ciText;
    this.ciUniversal = ciUniversal;
    this.descField = descField;
    this.dsecText = dsecText;
    this.gcnField = gcnField;
    this.gcnText = gcnText;
    this.header = header;
    this.keywordField = keywordField;
    this.keywordText = keywordText;
    this.nameField = nameField;
    this.nameText = nameText;
    this.openBankButton = openBankButton;
    this.openCardButton = openCardButton;
    this.openDevTestButton = openDevTestButton;
    this.openInvestButton = openInvestButton;
    this.openLifeButton = openLifeButton;
    this.openMainButton = openMainButton;
    this.openPlusButton = openPlusButton;
    this.openUniversalButton = openUniversalButton;
    this.rsnField = rsnField;
    this.rsnText = rsnText;
    this.scroll = scroll;
    this.textView = textView;
    this.textView2 = textView2;
  }

  /**
   * getViewModel reads mViewModel, so a value set here becomes visible there only if the
   * implementation assigns that field.
   */
  public abstract void setViewModel(@Nullable DevCiLoginViewModel viewModel);

  @Nullable
  public DevCiLoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, but for mLoginViewModel, which getLoginViewModel reads.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel LoginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDevCiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDevCiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_dev_ci_login and returns the binding attached to the
    // inflated root, typed through the generic parameter.
    return ViewDataBinding.<FragmentDevCiLoginBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevCiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent using the given binding component, passed as an Object.
   */
  @Deprecated
  @NonNull
  public static FragmentDevCiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<FragmentDevCiLoginBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_login, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_dev_ci_login layout.
   */
  public static FragmentDevCiLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static FragmentDevCiLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (FragmentDevCiLoginBinding)bind(component, view, R.layout.fragment_dev_ci_login);
  }
}
