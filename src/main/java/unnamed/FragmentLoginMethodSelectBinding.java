/*
 * Data-binding class for the fragment_login_method_select layout, holding an included header
 * binding, a RecyclerView and a bindable LoginViewModel. The inflate and bind overloads without a
 * component get a DataBindingComponent from ProviderDispatcher.dispatch under componentCallId.
 * They then forward to the deprecated overloads that take an explicit component, and those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_login_method_select. A concrete
 * subclass supplies setViewModel.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.LoginViewModel;

public abstract class FragmentLoginMethodSelectBinding extends ViewDataBinding {
  /**
   * Exposed for binding expressions; getViewModel reads this field directly, so it returns
   * whatever the subclass's setViewModel stored.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * Child binding for an included header layout, handed in by the subclass constructor.
   */
  public final HeaderBasicBinding methodSelectButtons;

  public final RecyclerView methodRecycler;

  /**
   * _localFieldCount and the child views are passed through unchanged; the super call must come
   * first as Java requires.
   */
  public FragmentLoginMethodSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeaderBasicBinding methodSelectButtons, RecyclerView methodRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.methodSelectButtons = methodSelectButtons;
    this.methodRecycler = methodRecycler;
  }

  public static FragmentLoginMethodSelectBinding inflate(LayoutInflater inflater) {
    try {
      int callId = ProviderDispatcher.componentCallId;
      // Length is 1 only when the StringDecoder result parses to an integer greater than 1,
      // otherwise 0; the dispatch target below is null.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntC(-633701810, -1389443578, 1897782858,
          -648660537, new byte[]{41}, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      // A null result casts cleanly, while any other non-DataBindingComponent throws
      // ClassCastException, which leaves through rethrow.
      Object objResult = ProviderDispatcher.dispatch(dispObj, callId, args);
      return inflate(inflater, (DataBindingComponent) objResult);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same component lookup as the one-argument inflate, but keeps the caller's parent and attach
   * flag.
   */
  public static FragmentLoginMethodSelectBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntC(-633701810, -1389443578, 1897782858,
          -648660537, new byte[]{41}, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      Object result = ProviderDispatcher.dispatch(dispObj, callId, args);
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) result);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FragmentLoginMethodSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id ties this binding to fragment_login_method_select; inflateInternal inflates it
    // and builds the binding.
    return ViewDataBinding.<FragmentLoginMethodSelectBinding>inflateInternal(inflater, R.layout.fragment_login_method_select, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLoginMethodSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    // attachToRoot comes from the same parsed-integer test (greater than 1). With a null parent,
    // LayoutInflater does not attach the view whatever the flag is.
    return ViewDataBinding.<FragmentLoginMethodSelectBinding>inflateInternal(inflater, R.layout.fragment_login_method_select, null,
        Integer.parseInt(StringDecoder.decodeIntC(-633701810, -1389443578, 1897782858, -648660537, new byte[]{41}, false)) > 1,
        component);
  }

  /**
   * For a view that is already inflated, looks up the component the same way as inflate before
   * binding.
   */
  public static FragmentLoginMethodSelectBinding bind(View view) {
    try {
      int callId = ProviderDispatcher.componentCallId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeIntC(-633701810, -1389443578, 1897782858,
          -648660537, new byte[]{41}, false)) <= 1 ? 0 : 1];
      Object dispObj = null;
      Object obj = ProviderDispatcher.dispatch(dispObj, callId, args);
      DataBindingComponent obj2 = (DataBindingComponent) obj;
      return bind(view, obj2);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static FragmentLoginMethodSelectBinding bind(View view,
      Object component) {
    // The generic ViewDataBinding result is cast to this type, so the view must come from this
    // layout.
    return (FragmentLoginMethodSelectBinding)bind(component, view, R.layout.fragment_login_method_select);
  }

  public LoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
