/*
 * Holds typed references to the views of the activity_sauth_pattern_recover layout and a bindable
 * SAuthPatternRecoverViewModel, as an abstract ViewDataBinding with a subclass setter. The inflate
 * and bind overloads without a component obtain one from MethodDispatcher and call the deprecated
 * overloads that take a component, which use ViewDataBinding.inflateInternal or bind with that
 * layout id. Lookup failures escape unchecked through rethrow.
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
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class FragmentSauthPatternRecoverBinding extends ViewDataBinding {

  public final TextView descriptionText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * A nested binding for the included popup header; its views are reached through this field.
   */
  public final HeaderPopupBinding includedLayout;

  public final TextView statusText;

  /**
   * The pattern input view from an outside library, stored here so callers can reach it without a
   * view lookup.
   */
  public final DSPatternLockView patternLockView;

  public final TextView footerText;

  /**
   * Read by getViewModel; a direct write skips the subclass setter.
   */
  @Bindable
  public SAuthPatternRecoverViewModel mViewModel;

  public FragmentSauthPatternRecoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, TextView titleText, TextView subtitleText,
      HeaderPopupBinding includedLayout, TextView statusText, DSPatternLockView patternLockView,
      TextView footerText) {
    // The base class is set up first, and the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedLayout = includedLayout;
    this.statusText = statusText;
    this.patternLockView = patternLockView;
    this.footerText = footerText;
  }

  public abstract void setViewModel(SAuthPatternRecoverViewModel viewModel);

  public SAuthPatternRecoverViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentSauthPatternRecoverBinding inflate(LayoutInflater inflater) {
    try {
      // The argument array has length 0 when the decoded string parses to at most 1 and length 1
      // otherwise; the dispatch result must be a DataBindingComponent, or the cast throws.
      return inflate(inflater,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeText(1060807294, new byte[]{97}, -2064319249,
                  -147014197, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static FragmentSauthPatternRecoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // Same component lookup as the one-argument form; root and attachToRoot pass through
      // unchanged.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeText(1060807294, new byte[]{97}, -2064319249,
                  -147014197, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentSauthPatternRecoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id used here is activity_sauth_pattern_recover, and the cast assumes that it
    // yields this binding type.
    return (FragmentSauthPatternRecoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sauth_pattern_recover, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentSauthPatternRecoverBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, attachToRoot is true only when the decoded string parses to a value greater
    // than 1.
    return (FragmentSauthPatternRecoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_sauth_pattern_recover, null,
        Integer.parseInt(StringDecoder.decodeText(1060807294, new byte[]{97}, -2064319249, -147014197, false)) > 1,
        component);
  }

  /**
   * Binds an existing view, with the component looked up as in inflate.
   */
  public static FragmentSauthPatternRecoverBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) MethodDispatcher.dispatch(null, MethodDispatcher.DEFAULT_BINDING_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeText(1060807294, new byte[]{97}, -2064319249,
                  -147014197, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static FragmentSauthPatternRecoverBinding bind(View view,
      Object component) {
    // Passes the same activity_sauth_pattern_recover id as inflate, so both paths bind against one
    // layout.
    return (FragmentSauthPatternRecoverBinding)bind(component, view, R.layout.activity_sauth_pattern_recover);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased generic cast lets checked exceptions leave without a throws clause.
    throw (T) thrown;
  }
}
