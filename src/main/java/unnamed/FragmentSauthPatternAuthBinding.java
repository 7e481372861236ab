/*
 * Holds thirteen fields for the fragment_sauth_pattern_auth screen, one of them the binding of an
 * included header, alongside a DSPatternLockView, an agreement CheckBox and a confirm Button. It
 * also holds the SAuthPatternAuthViewModel its expressions read. The component-free inflate and
 * bind overloads fetch a component from CallDispatcher, then delegate to the deprecated
 * Object-typed overloads, which call the ViewDataBinding helpers with the layout id. Throwables on
 * that path are rethrown as they are.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class FragmentSauthPatternAuthBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final TextView headerText;

  /**
   * An included layout is exposed as its own HeaderBasicBinding rather than a View, so code
   * reaches the header's views through toolbar's fields and root.
   */
  @NonNull
  public final HeaderBasicBinding toolbar;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final DSPatternLockView patternLockView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final Space spacerBottom;

  /**
   * Read back unchanged by getViewModel. This class never writes it, so it stays null until set
   * elsewhere.
   */
  @Bindable
  public SAuthPatternAuthViewModel mViewModel;

  /**
   * Arguments after _localFieldCount arrive in the same order as the fields they fill. Reordering
   * the parameters without the callers would silently swap views of matching types, such as the
   * three TextViews, the three Spaces or the two ConstraintLayouts.
   */
  public FragmentSauthPatternAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheckBox, Barrier buttonBarrier, TextView headerText,
      HeaderBasicBinding toolbar, Button confirmButton, DSPatternLockView patternLockView,
      TextView subtitleText, ConstraintLayout rootLayout, Space spacer, TextView footerText,
      ConstraintLayout contentLayout, Space spacerTop, Space spacerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.buttonBarrier = buttonBarrier;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.patternLockView = patternLockView;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
  }

  /**
   * Abstract, so the concrete instance that inflate or bind returns supplies the body.
   */
  public abstract void setViewModel(@Nullable SAuthPatternAuthViewModel viewModel);

  @Nullable
  public SAuthPatternAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // The integer parsed from the StringDecoder result decides whether CallDispatcher receives an
    // empty or a one-element array. A parse failure, a dispatcher failure or a failed cast all
    // reach the catch and are rethrown unwrapped.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-670948106, -572455009, new byte[]{24}, -589355924,
          485381224, false)) <= 1 ? 0 : 1]));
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
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the parsed integer > 1 as attachToRoot, but with the null parent there is no
    // container to attach to.
    return ViewDataBinding.<FragmentSauthPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_auth, null,
        Integer.parseInt(StringDecoder.decode(-670948106, -572455009, new byte[]{24}, -589355924, 485381224, false))
        > 1, component);
  }

  @NonNull
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same component lookup as the one-argument inflate. The caller's root and attachToRoot are
    // forwarded unchanged.
    try {
      // The component is obtained through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-670948106, -572455009, new byte[]{24}, -589355924,
          485381224, false)) <= 1 ? 0 : 1]));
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
  public static FragmentSauthPatternAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the two-argument overload, and both name
    // R.layout.fragment_sauth_pattern_auth.
    return ViewDataBinding.<FragmentSauthPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_sauth_pattern_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSauthPatternAuthBinding bind(@NonNull View view) {
    // Binds an existing view after the same component lookup; nothing is inflated.
    try {
      // The component is obtained through the call dispatcher.
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DATA_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-670948106, -572455009, new byte[]{24}, -589355924,
          485381224, false)) <= 1 ? 0 : 1]));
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
  public static FragmentSauthPatternAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of fragment_sauth_pattern_auth, the layout id passed to
    // ViewDataBinding.bind.
    return (FragmentSauthPatternAuthBinding)bind(component, view, R.layout.fragment_sauth_pattern_auth);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T becomes RuntimeException at the call site, so the original throwable, checked or not,
    // escapes without wrapping.
    throw (T) thrown;
  }
}
