/*
 * A data binding class for the fragment_sauth_bio_register layout. It holds final references to
 * the layout's views and to the included header's binding, plus a bindable
 * SAuthBioRegisterViewModel. The inflate and bind overloads without a component first obtain a
 * DataBindingComponent from CallDispatcher.dispatch. They then call the deprecated overloads,
 * which pass the layout id to ViewDataBinding.inflateInternal or bind. setViewModel is abstract,
 * so a concrete subclass must supply it.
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

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel;

public abstract class FragmentSauthBioRegisterBinding extends ViewDataBinding {
  public final Space bottomSpacer;

  public final Button registerButton;

  public final TextView statusText;

  public final HeaderBasicBinding includedHeader;

  public final ConstraintLayout contentLayout;

  public final TextView descriptionText;

  public final ImageView fingerprintIcon;

  public final Space topSpacer;

  public final TextView titleText;

  /**
   * getViewModel returns this field; it stays null until something assigns it, such as an
   * implementation of setViewModel.
   */
  @Bindable
  public SAuthBioRegisterViewModel mViewModel;

  /**
   * The parameter order differs from the order in which the fields are declared, and each argument
   * lands in the field of the same name, so callers must pass the views in this parameter order.
   */
  public FragmentSauthBioRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpacer, TextView descriptionText, TextView statusText,
      HeaderBasicBinding includedHeader, ImageView fingerprintIcon, ConstraintLayout contentLayout,
      Button registerButton, TextView titleText, Space topSpacer) {
    // The superclass constructor runs first and receives the component, root view and local field
    // count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacer = bottomSpacer;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.includedHeader = includedHeader;
    this.fingerprintIcon = fingerprintIcon;
    this.contentLayout = contentLayout;
    this.registerButton = registerButton;
    this.titleText = titleText;
    this.topSpacer = topSpacer;
  }

  public static FragmentSauthBioRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // default binding component, fetched through the dispatcher
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(1721239131, new byte[]{-30}, 1788083392,
                  222380017, 870253759, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // Failures from the dispatch, the parse or the cast to DataBindingComponent all propagate
      // unwrapped.
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSauthBioRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates by layout id; attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<FragmentSauthBioRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_register, root, attachToRoot, component);
  }

  public static FragmentSauthBioRegisterBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(1721239131, new byte[]{-30}, 1788083392,
                  222380017, 870253759, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSauthBioRegisterBinding inflate(LayoutInflater inflater,
      Object component) {
    // Root is null here, and attachToRoot is true only when the parsed number exceeds 1, which is
    // the reverse of the test that sizes the dispatch array.
    return ViewDataBinding.<FragmentSauthBioRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_register, null,
        Integer.parseInt(StringCipher.decrypt(1721239131, new byte[]{-30}, 1788083392, 222380017,
            870253759, false)) > 1, component);
  }

  public static FragmentSauthBioRegisterBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(1721239131, new byte[]{-30}, 1788083392,
                  222380017, 870253759, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSauthBioRegisterBinding bind(View view, Object component) {
    // Casts the generic bind result, so the view has to be the root of this layout.
    return (FragmentSauthBioRegisterBinding)bind(component, view, R.layout.fragment_sauth_bio_register);
  }

  public abstract void setViewModel(SAuthBioRegisterViewModel viewModel);

  public SAuthBioRegisterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Never returns normally; the throw inside rethrows ex as an unchecked exception.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }
}
