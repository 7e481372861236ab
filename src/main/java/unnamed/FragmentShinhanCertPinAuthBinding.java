/*
 * Data-binding class for the fragment_shinhancert_pin_auth layout. It exposes two nested bindings,
 * a HeaderPopupBinding and a LayoutPinInput6Binding, plus a FragmentContainerView and two
 * TextViews. It also declares two bindable variables: a text string and a
 * ShinhanCertPinAuthViewModel. Their setters are abstract, and their getters read the m-prefixed
 * fields directly. As in the other bindings, the non-deprecated inflate and bind overloads obtain
 * a component from Dispatcher and delegate to deprecated overloads that call ViewDataBinding for
 * this layout id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertPinAuthViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;
import com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding;

public abstract class FragmentShinhanCertPinAuthBinding extends ViewDataBinding {
  @NonNull
  public final HeaderPopupBinding headerBinding;

  @NonNull
  public final LayoutPinInput6Binding footerBinding;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * mText and mViewModel are only read by the getters here. They reflect a set value only if the
   * implementing setters write them.
   */
  @Bindable
  public String mText;

  @Bindable
  public ShinhanCertPinAuthViewModel mViewModel;

  /**
   * The parameter order differs from the field order: messageText, headerBinding,
   * fragmentContainer, footerBinding, titleText. The two TextView parameters come first and last,
   * so swapping them compiles without error.
   */
  public FragmentShinhanCertPinAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, HeaderPopupBinding headerBinding,
      FragmentContainerView fragmentContainer, LayoutPinInput6Binding footerBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.fragmentContainer = fragmentContainer;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Abstract like setText; getViewModel returns whatever is held in mViewModel, which is null
   * until something assigns it.
   */
  public abstract void setViewModel(@Nullable ShinhanCertPinAuthViewModel viewModel);

  @Nullable
  public ShinhanCertPinAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShinhanCertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The Dispatcher argument array has length 1 if the decoded text parses to an integer above
      // 1, and length 0 otherwise. A parse failure throws NumberFormatException, which the catch
      // passes on unchanged.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1974866540, 1215042326, new byte[]{-57}, -304662637, -2117497871, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentShinhanCertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShinhanCertPinAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhancert_pin_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShinhanCertPinAuthBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1974866540, 1215042326, new byte[]{-57}, -304662637, -2117497871, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentShinhanCertPinAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parsed-integer test stands in for a caller flag as attachToRoot. With a null root,
    // LayoutInflater has no parent to attach to, whichever way the test falls.
    return ViewDataBinding.<FragmentShinhanCertPinAuthBinding>inflateInternal(inflater, R.layout.fragment_shinhancert_pin_auth, null, Integer.parseInt(StringDecoder.decodeLiteral(-1974866540, 1215042326, new byte[]{-57}, -304662637, -2117497871, false)) > 1, component);
  }

  @NonNull
  public static FragmentShinhanCertPinAuthBinding bind(@NonNull View view) {
    try {
      return bind(view, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeLiteral(-1974866540, 1215042326, new byte[]{-57}, -304662637, -2117497871, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentShinhanCertPinAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed as a plain Object, and the result for this layout id is cast to this
    // binding class.
    return (FragmentShinhanCertPinAuthBinding)bind(component, view, R.layout.fragment_shinhancert_pin_auth);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // The erased cast to T rethrows the original throwable without wrapping it. The
    // RuntimeException return type only lets callers use throw, and the method never returns.
    throw (T) throwable;
  }
}
