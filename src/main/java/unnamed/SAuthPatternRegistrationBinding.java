/*
 * Builds the view binding for the pattern-registration screen. It keeps three text views, an error
 * text, an included header binding and a pattern lock view as final fields, plus a bindable
 * view-model reference. The inflate and bind entry points that take no component look one up
 * through CallDispatcher.dispatch and forward it to deprecated overloads. Those overloads call
 * ViewDataBinding with the activity_sauth_pattern_registration layout. The view model is read
 * through getViewModel and written by the subclass that implements the abstract setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class SAuthPatternRegistrationBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView messageText;

  /**
   * headerLayout is a binding for an included layout, not a View, so its views are reached through
   * that binding's own fields.
   */
  public final HeaderPopupBinding headerLayout;

  public final DSPatternLockView patternLockView;

  public final TextView errorText;

  /**
   * This field is public, so assigning it directly skips setViewModel and whatever that
   * implementation does with the value.
   */
  @Bindable
  public SAuthPatternRegistrationViewModel mViewModel;

  public SAuthPatternRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, TextView subtitleText, TextView messageText,
      HeaderPopupBinding headerLayout, DSPatternLockView patternLockView, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.headerLayout = headerLayout;
    this.patternLockView = patternLockView;
    this.errorText = errorText;
  }

  public abstract void setViewModel(SAuthPatternRegistrationViewModel viewModel);

  /**
   * Returns whatever mViewModel holds, which is null until something assigns it.
   */
  public SAuthPatternRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  public static SAuthPatternRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The argument array is sized from the parsed StringDecoder result, here built from split
    // keys: 1 or less gives an empty array, above 1 gives one null element. A non-numeric string
    // makes Integer.parseInt throw, and the catch rethrows that unchanged.
    try {
      // The binding component is resolved through the call dispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(-1850260765, new byte[]{-114}, -978313127, 1759785468,
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static SAuthPatternRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout is inflated into root, attached only when attachToRoot is true, and the result is
    // cast to this binding type.
    return ViewDataBinding.<SAuthPatternRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_pattern_registration, root, attachToRoot, component);
  }

  public static SAuthPatternRegistrationBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(-1850260765, new byte[]{-114}, -978313127, 1759785468,
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static SAuthPatternRegistrationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, and attachToRoot is true only when the parsed value is above 1; for
    // example, a parsed 1 leaves the view detached.
    return ViewDataBinding.<SAuthPatternRegistrationBinding>inflateInternal(inflater, R.layout.activity_sauth_pattern_registration, null,
        Integer.parseInt(StringDecoder.decodeSplitKeys(-1850260765, new byte[]{-114}, -978313127, 1759785468, false)) > 1, component);
  }

  public static SAuthPatternRegistrationBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeSplitKeys(-1850260765, new byte[]{-114}, -978313127, 1759785468,
                  false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static SAuthPatternRegistrationBinding bind(View view,
      Object component) {
    // Binds to a view that has already been inflated without inflating again; the cast fails if
    // the returned binding is of another type.
    return (SAuthPatternRegistrationBinding)bind(component, view, R.layout.activity_sauth_pattern_registration);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The erased cast lets any throwable, including checked exceptions, leave without a throws
    // clause and without being wrapped.
    throw (T) thrown;
  }
}
