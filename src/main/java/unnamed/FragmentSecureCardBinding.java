/*
 * A data binding class for the fragment_secure_card layout. It keeps final references to the
 * layout's card images, icons, texts and spacers, to a FragmentContainerView and to the included
 * popup header's binding, plus a bindable SecurityMediaViewModel. The convenience inflate and bind
 * overloads fetch a default DataBindingComponent through CallDispatcher.dispatch. They then call
 * the deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or bind.
 * Any failure along the way is rethrown unchanged by sneakyThrow, and setViewModel is left
 * abstract for a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class FragmentSecureCardBinding extends ViewDataBinding {
  public final ImageView bottomLeftIcon;

  public final ImageView bottomRightIcon;

  public final ImageView cardChip;

  public final TextView cardExpiryText;

  public final TextView cardHolderText;

  public final ImageView cardLogo;

  public final TextView cardNumberText;

  public final TextView cardStatusText;

  public final ImageView checkIcon;

  public final Space bottomSpacer;

  /**
   * This is a container into which another fragment can be placed inside this layout.
   */
  public final FragmentContainerView fragmentContainer;

  public final TextView footerText;

  public final ImageView fingerIcon;

  /**
   * This is the binding of the included popup header, not a plain view, so reach its views through
   * its own fields.
   */
  public final HeaderPopupBinding includedHeader;

  public final ImageView lockIcon;

  public final ImageView shieldIcon;

  public final Space topSpacer;

  public final TextView titleText;

  public final ImageView topLeftIcon;

  public final ImageView topRightIcon;

  /**
   * getViewModel returns this field; it remains null until set, for example by a subclass's
   * setViewModel.
   */
  @Bindable
  public SecurityMediaViewModel mViewModel;

  /**
   * There are twenty view arguments, given in a different order from the field declarations; each
   * goes to the field with its name, so callers must follow this parameter order and not the field
   * order.
   */
  public FragmentSecureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLeftIcon, ImageView bottomRightIcon, ImageView cardChip, ImageView cardLogo,
      TextView cardExpiryText, HeaderPopupBinding includedHeader, ImageView checkIcon,
      ImageView fingerIcon, TextView cardHolderText, TextView cardNumberText,
      FragmentContainerView fragmentContainer, Space bottomSpacer, TextView cardStatusText,
      TextView footerText, ImageView lockIcon, ImageView shieldIcon, ImageView topLeftIcon,
      ImageView topRightIcon, TextView titleText, Space topSpacer) {
    // The superclass constructor must run before any field is assigned; it gets the component,
    // root and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLeftIcon = bottomLeftIcon;
    this.bottomRightIcon = bottomRightIcon;
    this.cardChip = cardChip;
    this.cardLogo = cardLogo;
    this.cardExpiryText = cardExpiryText;
    this.includedHeader = includedHeader;
    this.checkIcon = checkIcon;
    this.fingerIcon = fingerIcon;
    this.cardHolderText = cardHolderText;
    this.cardNumberText = cardNumberText;
    this.fragmentContainer = fragmentContainer;
    this.bottomSpacer = bottomSpacer;
    this.cardStatusText = cardStatusText;
    this.footerText = footerText;
    this.lockIcon = lockIcon;
    this.shieldIcon = shieldIcon;
    this.topLeftIcon = topLeftIcon;
    this.topRightIcon = topRightIcon;
    this.titleText = titleText;
    this.topSpacer = topSpacer;
  }

  public static FragmentSecureCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // default binding component, fetched through the dispatcher
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-2116305654, new byte[]{-80}, 39634255,
                  -885374572, -1182976783, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // Exceptions from parsing, dispatching or casting the component propagate unchanged.
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSecureCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which layout is inflated; attachToRoot controls whether the result is
    // added to root.
    return ViewDataBinding.<FragmentSecureCardBinding>inflateInternal(inflater, R.layout.fragment_secure_card, root, attachToRoot, component);
  }

  public static FragmentSecureCardBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-2116305654, new byte[]{-80}, 39634255,
                  -885374572, -1182976783, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSecureCardBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root, the attach flag comes from whether the parsed decrypted number is greater
    // than 1, the reverse of the test used to size the dispatch array.
    return ViewDataBinding.<FragmentSecureCardBinding>inflateInternal(inflater, R.layout.fragment_secure_card, null,
        Integer.parseInt(StringCipher.decrypt(-2116305654, new byte[]{-80}, 39634255, -885374572,
            -1182976783, false)) > 1, component);
  }

  public static FragmentSecureCardBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-2116305654, new byte[]{-80}, 39634255,
                  -885374572, -1182976783, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static FragmentSecureCardBinding bind(View view, Object component) {
    // The cast assumes the view is the root of fragment_secure_card.
    return (FragmentSecureCardBinding)bind(component, view, R.layout.fragment_secure_card);
  }

  /**
   * This getter simply returns the public field; nothing here triggers binding.
   */
  public SecurityMediaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SecurityMediaViewModel viewModel);

  /**
   * The generic cast lets checked exceptions leave without a throws clause; the method always
   * throws.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }
}
