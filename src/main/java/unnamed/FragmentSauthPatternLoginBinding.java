/*
 * Holds typed references to the views of the fragment_sauth_pattern_login layout and one bindable
 * SAuthPatternLoginViewModel, as an abstract ViewDataBinding whose subclass implements
 * setViewModel. The inflate and bind overloads without a component get one from MethodDispatcher
 * and delegate to the deprecated overloads that take a component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_sauth_pattern_login. Throwables
 * from the lookup escape unchecked through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentSauthPatternLoginBinding extends ViewDataBinding {

  public final MaterialSwitch rememberSwitch;

  public final Button confirmButton;

  public final Button cancelButton;

  public final CheckBox rememberCheckBox;

  /**
   * A ConstraintLayout helper that positions views against its referenced views; it draws nothing
   * itself.
   */
  public final Barrier buttonBarrier;

  public final TextView titleText;

  /**
   * A nested binding for the included header, not a single view.
   */
  public final HeaderBasicBinding toolbar;

  public final ConstraintLayout contentLayout;

  public final ImageView logoImage;

  public final Button loginButton;

  public final Button helpButton;

  /**
   * The pattern input view from an outside library; this class only stores it, and reading input
   * from it happens elsewhere.
   */
  public final DSPatternLockView patternLockView;

  public final TextView messageText;

  public final ConstraintLayout patternLayout;

  /**
   * The Space fields here and below are layout spacers that the constructor stores like any other
   * view.
   */
  public final Space topSpace;

  public final TextView subtitleText;

  public final ConstraintLayout footerLayout;

  public final Space middleSpace;

  public final Space bottomSpace;

  public final Space sideSpace;

  public final View divider;

  /**
   * Public backing field read by getViewModel; writing it directly skips whatever the subclass
   * setter does.
   */
  @Bindable
  public SAuthPatternLoginViewModel mViewModel;

  public FragmentSauthPatternLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialSwitch rememberSwitch, Button confirmButton,
      Button cancelButton, CheckBox rememberCheckBox, Barrier buttonBarrier, TextView titleText,
      HeaderBasicBinding toolbar, ConstraintLayout contentLayout, ImageView logoImage,
      Button loginButton, Button helpButton, DSPatternLockView patternLockView, TextView messageText,
      ConstraintLayout patternLayout, Space topSpace, TextView subtitleText,
      ConstraintLayout footerLayout, Space middleSpace, Space bottomSpace, Space sideSpace,
      View divider) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberSwitch = rememberSwitch;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.rememberCheckBox = rememberCheckBox;
    this.buttonBarrier = buttonBarrier;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.helpButton = helpButton;
    this.patternLockView = patternLockView;
    this.messageText = messageText;
    this.patternLayout = patternLayout;
    this.topSpace = topSpace;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.middleSpace = middleSpace;
    this.bottomSpace = bottomSpace;
    this.sideSpace = sideSpace;
    this.divider = divider;
  }

  /**
   * Abstract; how the new model is stored and the views refreshed is left to the concrete
   * subclass.
   */
  public abstract void setViewModel(SAuthPatternLoginViewModel viewModel);

  public SAuthPatternLoginViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSauthPatternLoginBinding inflate(LayoutInflater inflater) {
    try {
      // The component is found by MethodDispatcher with a null target and an argument array of
      // length 0 when the decoded value parses to at most 1, else 1, then cast to
      // DataBindingComponent.
      return inflate(inflater,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeValue(1404570181, new byte[]{-71}, -939384836,
                  -989095512, 1027806944, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static FragmentSauthPatternLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // Same lookup as the one-argument form; root and attachToRoot pass through unchanged.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeValue(1404570181, new byte[]{-71}, -939384836,
                  -989095512, 1027806944, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentSauthPatternLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that R.layout.fragment_sauth_pattern_login inflates to this binding type;
    // attachment happens only when attachToRoot is true.
    return (FragmentSauthPatternLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sauth_pattern_login, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSauthPatternLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, attachToRoot depends only on whether the decoded string parses to more
    // than 1.
    return (FragmentSauthPatternLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sauth_pattern_login, null,
        Integer.parseInt(StringDecoder.decodeValue(1404570181, new byte[]{-71}, -939384836, -989095512, 1027806944,
            false)) > 1,
        component);
  }

  /**
   * Binds a view that already exists, with the component found the same way as in inflate.
   */
  public static FragmentSauthPatternLoginBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeValue(1404570181, new byte[]{-71}, -939384836,
                  -989095512, 1027806944, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentSauthPatternLoginBinding bind(View view,
      Object component) {
    // The layout id lets the base class bind the view as fragment_sauth_pattern_login.
    return (FragmentSauthPatternLoginBinding)bind(component, view, R.layout.fragment_sauth_pattern_login);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast to T lets checked exceptions pass out without being declared.
    throw (T) thrown;
  }
}
