/*
 * Holds typed references to the views of the fragment_dev_ci_login layout, plus two bindable view
 * models, as an abstract ViewDataBinding whose concrete subclass provides the setters. The
 * overloads of inflate and bind that take no component fetch one through MethodDispatcher and pass
 * it on to the deprecated overloads that take a component. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id. The constructor only stores the
 * views it receives and passes the component, the root and the local field count on to
 * ViewDataBinding. Throwables from the lookup leave unchecked through rethrow.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;
import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel;

public abstract class FragmentDevCiLoginBinding extends ViewDataBinding {

  public final Button confirmButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextInputLayout idInputLayout;

  public final TextView idLabelText;

  public final TextView idHintText;

  public final TextView idErrorText;

  public final TextInputEditText idInputEditText;

  public final TextView idCounterText;

  public final TextInputLayout passwordInputLayout;

  public final TextInputEditText passwordInputEditText;

  public final TextInputLayout birthInputLayout;

  public final TextInputEditText birthInputEditText;

  /**
   * A nested binding for an included header layout rather than a single view, so its own views are
   * reached through it.
   */
  public final HeaderBasicBinding toolbar;

  public final TextInputLayout nameInputLayout;

  public final TextInputEditText nameInputEditText;

  public final TextInputLayout phoneInputLayout;

  public final TextInputEditText phoneInputEditText;

  public final TextView phoneHintText;

  public final TextView phoneErrorText;

  public final TextView phoneLabelText;

  public final TextView birthLabelText;

  public final TextView birthHintText;

  public final TextView birthErrorText;

  public final TextView passwordLabelText;

  public final TextView passwordHintText;

  public final TextInputLayout emailInputLayout;

  public final TextInputEditText emailInputEditText;

  public final NestedScrollView scrollView;

  public final TextView footerText;

  public final TextView noticeText;

  /**
   * Backing field read by getLoginViewModel; being public, it can be written without going through
   * the subclass setter, and such a write bypasses whatever that setter does.
   */
  @Bindable
  public LoginViewModel mLoginViewModel;

  /**
   * Second bindable model, independent of mLoginViewModel; the layout can use either or both, and
   * each has its own abstract setter.
   */
  @Bindable
  public DevCiLoginViewModel mDevCiLoginViewModel;

  public FragmentDevCiLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView titleText, TextView subtitleText,
      TextInputLayout idInputLayout, TextView idLabelText, TextView idHintText,
      TextView idErrorText, TextInputEditText idInputEditText, TextView idCounterText,
      TextInputLayout passwordInputLayout, TextInputEditText passwordInputEditText,
      TextInputLayout birthInputLayout, TextInputEditText birthInputEditText,
      HeaderBasicBinding toolbar, TextInputLayout nameInputLayout,
      TextInputEditText nameInputEditText, TextInputLayout phoneInputLayout,
      TextInputEditText phoneInputEditText, TextView phoneHintText, TextView phoneErrorText,
      TextView phoneLabelText, TextView birthLabelText, TextView birthHintText,
      TextView birthErrorText, TextView passwordLabelText, TextView passwordHintText,
      TextInputLayout emailInputLayout, TextInputEditText emailInputEditText,
      NestedScrollView scrollView, TextView footerText, TextView noticeText) {
    // The base class gets the component, the root view and the count of observed local fields
    // first; the view fields below are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.idInputLayout = idInputLayout;
    this.idLabelText = idLabelText;
    this.idHintText = idHintText;
    this.idErrorText = idErrorText;
    this.idInputEditText = idInputEditText;
    this.idCounterText = idCounterText;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputEditText = passwordInputEditText;
    this.birthInputLayout = birthInputLayout;
    this.birthInputEditText = birthInputEditText;
    this.toolbar = toolbar;
    this.nameInputLayout = nameInputLayout;
    this.nameInputEditText = nameInputEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneInputEditText = phoneInputEditText;
    this.phoneHintText = phoneHintText;
    this.phoneErrorText = phoneErrorText;
    this.phoneLabelText = phoneLabelText;
    this.birthLabelText = birthLabelText;
    this.birthHintText = birthHintText;
    this.birthErrorText = birthErrorText;
    this.passwordLabelText = passwordLabelText;
    this.passwordHintText = passwordHintText;
    this.emailInputLayout = emailInputLayout;
    this.emailInputEditText = emailInputEditText;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.noticeText = noticeText;
  }

  /**
   * Abstract, so how a new value reaches mLoginViewModel and the bound views depends entirely on
   * the concrete subclass.
   */
  public abstract void setLoginViewModel(LoginViewModel loginViewModel);

  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Like setLoginViewModel, the update of mDevCiLoginViewModel is left to the subclass.
   */
  public abstract void setDevCiLoginViewModel(DevCiLoginViewModel devCiLoginViewModel);

  public DevCiLoginViewModel getDevCiLoginViewModel() {
    return mDevCiLoginViewModel;
  }

  public static FragmentDevCiLoginBinding inflate(LayoutInflater inflater) {
    try {
      // The component comes from MethodDispatcher called with a null target and an argument array
      // of length 0 or 1, chosen from the decoded string; the result is cast to
      // DataBindingComponent, so an object of any other type fails here with ClassCastException.
      return inflate(inflater,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeConstant(253043198, 1558416054, 1072863451,
                  new byte[]{57}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      // Any failure from decoding, parsing, dispatch or inflation is passed on as it is, without
      // wrapping.
      throw rethrow(thrown);
    }
  }

  public static FragmentDevCiLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // Same component lookup as the one-argument form; root and attachToRoot pass through
      // unchanged.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeConstant(253043198, 1558416054, 1072863451,
                  new byte[]{57}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentDevCiLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_dev_ci_login into root and attaches it only when attachToRoot is
    // true; the cast assumes that this layout yields this binding type.
    return (FragmentDevCiLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_ci_login, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentDevCiLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent, and attachToRoot is true only when the decoded string parses to a value
    // greater than 1; the component is passed through unchanged.
    return (FragmentDevCiLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dev_ci_login, null,
        Integer.parseInt(StringDecoder.decodeConstant(253043198, 1558416054, 1072863451, new byte[]{57}, false)) > 1,
        component);
  }

  /**
   * Binds views that are already inflated instead of inflating new ones, using the same component
   * lookup as inflate.
   */
  public static FragmentDevCiLoginBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeConstant(253043198, 1558416054, 1072863451,
                  new byte[]{57}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentDevCiLoginBinding bind(View view, Object component) {
    // Passes the component first and the view second, with the layout id, so the base class binds
    // the view as fragment_dev_ci_login.
    return (FragmentDevCiLoginBinding)bind(component, view, R.layout.fragment_dev_ci_login);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so a checked exception escapes the callers as it is; the
    // RuntimeException return type exists only so callers can write throw rethrow(thrown).
    throw (T) thrown;
  }
}
