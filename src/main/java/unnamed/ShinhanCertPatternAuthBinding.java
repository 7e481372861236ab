/*
 * Builds the view binding for a pattern-authentication screen. It keeps a switch, several buttons,
 * text views, an image, a pattern lock view, an included header binding, constraint-layout
 * containers, a barrier and spacers, each as a final field. The entry points that take no
 * component fetch one with CallDispatcher.dispatch, cast it and delegate to deprecated overloads.
 * Those overloads inflate or bind this class's layout resource through ViewDataBinding. A bindable
 * view-model field is read by getViewModel and set through the abstract setViewModel.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.shinhancert.ShinhanCertPatternAuthViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

public abstract class ShinhanCertPatternAuthBinding extends ViewDataBinding {
  public final MaterialSwitch switchView;

  public final Button cancelButton;

  public final Button confirmButton;

  public final TextView titleText;

  /**
   * The barrier and the three Space fields take part only in layout; Space draws nothing, so these
   * fields are mostly useful for adjusting constraints or visibility.
   */
  public final Barrier patternBarrier;

  public final TextView messageText;

  /**
   * topBar is the binding of an included header layout, not a View, so its views are reached
   * through its own fields.
   */
  public final HeaderBasicBinding topBar;

  public final ConstraintLayout contentLayout;

  public final ImageView iconImage;

  public final Button secondaryButton;

  public final Button skipButton;

  public final DSPatternLockView patternLockView;

  public final TextView errorText;

  public final ConstraintLayout patternLayout;

  public final Space topSpacer;

  public final ConstraintLayout buttonLayout;

  public final Space middleSpacer;

  public final Space bottomSpacer;

  /**
   * Public and bindable; assigning it directly skips setViewModel and whatever that implementation
   * does.
   */
  @Bindable
  public ShinhanCertPatternAuthViewModel mViewModel;

  public ShinhanCertPatternAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialSwitch switchView, Button cancelButton, Button confirmButton, TextView titleText,
      Barrier patternBarrier, TextView messageText, HeaderBasicBinding topBar,
      ConstraintLayout contentLayout, ImageView iconImage, Button secondaryButton, Button skipButton,
      DSPatternLockView patternLockView, TextView errorText, ConstraintLayout patternLayout,
      Space topSpacer, ConstraintLayout buttonLayout, Space middleSpacer, Space bottomSpacer) {
    // The super call has to come first; after it, each of the eighteen view references is stored
    // once, and because the fields are final they cannot be rebound later.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.patternBarrier = patternBarrier;
    this.messageText = messageText;
    this.topBar = topBar;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.skipButton = skipButton;
    this.patternLockView = patternLockView;
    this.errorText = errorText;
    this.patternLayout = patternLayout;
    this.topSpacer = topSpacer;
    this.buttonLayout = buttonLayout;
    this.middleSpacer = middleSpacer;
    this.bottomSpacer = bottomSpacer;
  }

  public abstract void setViewModel(ShinhanCertPatternAuthViewModel viewModel);

  /**
   * Returns the current mViewModel, which is null until something assigns it.
   */
  public ShinhanCertPatternAuthViewModel getViewModel() {
    return mViewModel;
  }

  public static ShinhanCertPatternAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The argument array is sized from the parsed StringDecoder result, here built from two keys.
    // A parsed 0 or 1 gives new Object[0], and a parsed 2 gives new Object[1] holding null. A
    // non-numeric string makes Integer.parseInt throw NumberFormatException.
    try {
      // The binding component is resolved through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-952060356, 441465118, new byte[]{103}, false)) <= 1 ? 0
                  : 1]));
    } catch (Throwable throwable) {
      // The catch rethrows the parse, dispatch or cast failure as it is, with no wrapping.
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static ShinhanCertPatternAuthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into root, attaches it only if attachToRoot is true, and casts the
    // result to this binding type.
    return ViewDataBinding.<ShinhanCertPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_pattern_auth, root, attachToRoot, component);
  }

  public static ShinhanCertPatternAuthBinding inflate(LayoutInflater inflater) {
    try {
      // Same lookup as the three-argument inflate; only the overload it forwards to differs.
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-952060356, 441465118, new byte[]{103}, false)) <= 1 ? 0
                  : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static ShinhanCertPatternAuthBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent given, attachToRoot is computed: it is true only for a parsed value above 1,
    // so a parsed 1 gives false.
    return ViewDataBinding.<ShinhanCertPatternAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhan_cert_pattern_auth, null,
        Integer.parseInt(StringDecoder.decodeTwoKeys(-952060356, 441465118, new byte[]{103}, false)) > 1, component);
  }

  public static ShinhanCertPatternAuthBinding bind(View view) {
    try {
      // Uses the same component lookup as inflate, but attaches to an existing view instead of
      // inflating one.
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeys(-952060356, 441465118, new byte[]{103}, false)) <= 1 ? 0
                  : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static ShinhanCertPatternAuthBinding bind(View view, Object component) {
    // Binds to a view that has already been inflated; the cast fails if the layout maps to a
    // different binding type.
    return (ShinhanCertPatternAuthBinding)bind(component, view, R.layout.fragment_shinhan_cert_pattern_auth);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked, erased cast rethrows the original throwable unchanged, so checked exceptions
    // reach the caller undeclared.
    throw (T) thrown;
  }
}
