/*
 * Holds the views of R.layout.fragment_alimi_pin_login, two nested bindings for included layouts,
 * and the two view models its layout expressions read, and provides static factories that inflate
 * or bind that layout. The factories that take no component fetch one through CallDispatcher and
 * delegate to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind. The
 * view-model setters are abstract, so the getters here only return what mAlimiPinLoginViewModel
 * and mLoginViewModel hold, which is null until it is set. Throwables from the lookup, including a
 * NumberFormatException from Integer.parseInt, pass through rethrow unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;
import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class AlimiPinLoginBinding extends ViewDataBinding {
  @Bindable
  public AlimiPinLoginViewModel mAlimiPinLoginViewModel;

  /**
   * Kept apart from the PIN view model so that the layout can read both; getLoginViewModel returns
   * it unchanged.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  public final Space topSpacer;

  public final TextView titleText;

  public final View dividerView;

  public final TextView subtitleText;

  public final TextView messageText;

  public final TextView hintText;

  public final Button loginButton;

  public final TextView helpText;

  public final Button secondaryButton;

  /**
   * This is the binding of an included layout rather than a View, so that layout's children are
   * reached through includedHeader's own fields.
   */
  public final HeaderBasicBinding includedHeader;

  public final FragmentContainerView fragmentContainer;

  public final ImageView logoImage;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout buttonLayout;

  public final ConstraintLayout footerLayout;

  /**
   * A second nested binding, for the included pin-input layout; like includedHeader, it is fixed
   * once the binding is built.
   */
  public final LayoutPinInput6Binding includedLoginHeader;

  public final TextView footerText;

  public final Space bottomSpacer;

  /**
   * All eighteen references are stored in final fields in argument order, so none of them can be
   * replaced after construction.
   */
  public AlimiPinLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space topSpacer, TextView titleText, View dividerView, TextView subtitleText,
      TextView messageText, TextView hintText, Button loginButton, TextView helpText,
      Button secondaryButton, HeaderBasicBinding includedHeader,
      FragmentContainerView fragmentContainer, ImageView logoImage,
      ConstraintLayout contentLayout, ConstraintLayout buttonLayout,
      ConstraintLayout footerLayout, LayoutPinInput6Binding includedLoginHeader,
      TextView footerText, Space bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topSpacer = topSpacer;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.hintText = hintText;
    this.loginButton = loginButton;
    this.helpText = helpText;
    this.secondaryButton = secondaryButton;
    this.includedHeader = includedHeader;
    this.fragmentContainer = fragmentContainer;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.includedLoginHeader = includedLoginHeader;
    this.footerText = footerText;
    this.bottomSpacer = bottomSpacer;
  }

  public abstract void setAlimiPinLoginViewModel(
      AlimiPinLoginViewModel alimiPinLoginViewModel);

  public AlimiPinLoginViewModel getAlimiPinLoginViewModel() {
    return mAlimiPinLoginViewModel;
  }

  public abstract void setLoginViewModel(LoginViewModel loginViewModel);

  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * The array given to CallDispatcher.invoke has length 0 when the parsed value is at most 1 and
   * length 1 otherwise: a parsed 0 or 1 gives new Object[0], and a parsed 5 gives new Object[1].
   */
  public static AlimiPinLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // The binding component is obtained through CallDispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSecondBytesString(-730455671, new byte[]{-62},
                  -1650270773, 1264425252, 1652163598, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // rethrow never returns normally; the throw only tells the compiler that the method ends
      // here, while the original throwable propagates.
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AlimiPinLoginBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login, root, attachToRoot, component);
  }

  /**
   * Uses the same component lookup as the three-argument inflate, but hands the component to the
   * two-argument overload, which inflates without a parent.
   */
  public static AlimiPinLoginBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSecondBytesString(-730455671, new byte[]{-62},
                  -1650270773, 1264425252, 1652163598, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is always null here, and attachToRoot is true only when the parsed value exceeds
    // 1, matching the test that sizes the array above.
    return ViewDataBinding.<AlimiPinLoginBinding>inflateInternal(inflater, R.layout.fragment_alimi_pin_login, null,
        Integer.parseInt(StringDecoder.decodeSecondBytesString(-730455671, new byte[]{-62}, -1650270773,
            1264425252, 1652163598, false)) > 1,
        component);
  }

  public static AlimiPinLoginBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSecondBytesString(-730455671, new byte[]{-62},
                  -1650270773, 1264425252, 1652163598, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static AlimiPinLoginBinding bind(View view, Object component) {
    // Binds to a view already inflated from this layout and casts the result to this binding type.
    return (AlimiPinLoginBinding)bind(component, view, R.layout.fragment_alimi_pin_login);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets a checked exception leave without a throws clause on the callers; the
    // declared RuntimeException is never actually returned.
    throw (T) thrown;
  }
}
