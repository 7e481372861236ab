/*
 * Binds the fragment_sauth_pin_register layout to its views, a FragmentContainerView and two
 * included layouts, a HeaderBasicBinding and a LayoutPinInput6Binding. It also holds two bindable
 * values, a SAuthPinRegisterViewModel and a title String. Instances come from inflate or bind.
 * These obtain a component through CallDispatcher when none is given and pass the layout id to the
 * ViewDataBinding helpers.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class FragmentSauthPinRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final HeaderBasicBinding toolbar;

  /**
   * A FragmentContainerView, so another fragment can be hosted inside this screen's layout.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The included keypad layout, reached through its own binding object instead of a View.
   */
  @NonNull
  public final LayoutPinInput6Binding keypad;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @Bindable
  public SAuthPinRegisterViewModel mViewModel;

  @Bindable
  public String mTitle;

  /**
   * The seven view arguments fill the seven final fields one to one. The bindable values are not
   * constructor arguments and start as null.
   */
  public FragmentSauthPinRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, HeaderBasicBinding toolbar,
      FragmentContainerView fragmentContainer, LayoutPinInput6Binding keypad, TextView subtitleText,
      ConstraintLayout rootLayout, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
    this.keypad = keypad;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
  }

  public abstract void setViewModel(@Nullable SAuthPinRegisterViewModel viewModel);

  @Nullable
  public SAuthPinRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel; nothing in this class writes mTitle.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // As in the other overloads, the integer parsed from StringDecoder's result picks an empty or
    // a one-element array for CallDispatcher. Every failure inside this expression is rethrown
    // from the catch without wrapping.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(194059169, new byte[]{19}, 2030140690, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always uses a null parent, so the attach flag taken from the same parsed
    // integer has no parent to act on.
    return ViewDataBinding.<FragmentSauthPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_register, null,
        Integer.parseInt(StringDecoder.decode(194059169, new byte[]{19}, 2030140690, false)) > 1, component);
  }

  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged after the same component lookup.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(194059169, new byte[]{19}, 2030140690, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSauthPinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSauthPinRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_pin_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthPinRegisterBinding bind(@NonNull View view) {
    try {
      // The component is obtained through the call dispatcher.
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(194059169, new byte[]{19}, 2030140690, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSauthPinRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Assumes view is the root of fragment_sauth_pin_register.
    return (FragmentSauthPinRegisterBinding)bind(component, view, R.layout.fragment_sauth_pin_register);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets the throwable leave exactly as caught. The RuntimeException return type
    // lets each catch block end in a throw statement.
    throw (T) thrown;
  }
}
