/*
 * Data-binding class for the fragment_scraping_auth_progress_dialog layout. It exposes one
 * ImageView and two TextViews from that layout and declares no bindable variables. The
 * non-deprecated inflate and bind overloads fetch a DataBindingComponent through Dispatcher, then
 * delegate to the deprecated overloads, which call ViewDataBinding with that layout id. Throwables
 * reach the caller unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentScrapingAuthProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * The views arrive as imageView, messageText, titleText. Both text parameters are TextView, so
   * swapping them positionally compiles but silently binds the wrong views.
   */
  public FragmentScrapingAuthProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The array given to Dispatcher has length 1 when the decoded text parses to an integer
      // greater than 1, and length 0 otherwise. A non-numeric decoded value throws
      // NumberFormatException, which the catch passes on.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeValue(-556497700, 392358072, 716756836, 483696691, new byte[]{25}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScrapingAuthProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_scraping_auth_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeValue(-556497700, 392358072, 716756836, 483696691, new byte[]{25}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot comes from the same parsed-integer test, not from the caller. With a null root,
    // LayoutInflater has no parent to attach the view to.
    return ViewDataBinding.<FragmentScrapingAuthProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_scraping_auth_progress_dialog, null, Integer.parseInt(StringDecoder.decodeValue(-556497700, 392358072, 716756836, 483696691, new byte[]{25}, false)) > 1, component);
  }

  @NonNull
  public static FragmentScrapingAuthProgressDialogBinding bind(@NonNull View view) {
    try {
      return bind(view, (DataBindingComponent) Dispatcher.dispatch(null, Dispatcher.DEFAULT_BINDING_COMPONENT, new Object[Integer.parseInt(StringDecoder.decodeValue(-556497700, 392358072, 716756836, 483696691, new byte[]{25}, false)) > 1 ? 1 : 0]));
    } catch (Throwable e) {
      throw rethrowUnchecked(e);
    }
  }

  @NonNull
  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component is passed as a plain Object, and the binding returned for this layout id is
    // cast to this class.
    return (FragmentScrapingAuthProgressDialogBinding)bind(component, view, R.layout.fragment_scraping_auth_progress_dialog);
  }

  // Rethrows any throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable)
      throws T {
    // The RuntimeException return type exists only so callers can write throw; the erased cast
    // rethrows the original throwable, and the method never returns.
    throw (T) throwable;
  }
}
