/*
 * Gives typed access to the activity_sauth_bio_recover layout: three text views, an icon image, an
 * included HeaderPopupBinding and a bindable SAuthBioRecoverViewModel. The static inflate and bind
 * methods create instances. The short overloads fetch a DataBindingComponent through
 * ComponentDispatcher.dispatch and delegate to the deprecated overloads, which pass
 * R.layout.activity_sauth_bio_recover to ViewDataBinding. The view model goes in through the
 * abstract setViewModel and comes back out through getViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

public abstract class ActivitySauthBioRecoverBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconImage;

  /**
   * Binding of the included header layout, so the header's own views are reached through this
   * field.
   */
  public final HeaderPopupBinding includedLayout;

  public final TextView subtitleText;

  public final TextView descriptionText;

  @Bindable
  public SAuthBioRecoverViewModel viewModel;

  public ActivitySauthBioRecoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ImageView iconImage,
      HeaderPopupBinding includedLayout, TextView subtitleText,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.includedLayout = includedLayout;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  public static ActivitySauthBioRecoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      try {
          // The dispatcher receives a null target, the component operation code and an argument
          // array. That array has length 1 if the decoded string parses above 1, else length 0. A
          // non-numeric string throws NumberFormatException from parseInt; that and a failed
          // DataBindingComponent cast both go through rethrow.
          return inflate(inflater, root, attachToRoot, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unmaskString(new byte[]{(byte) 77}, -1957244489, -811985529, -548897815, -1066854343, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivitySauthBioRecoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySauthBioRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_recover, root, attachToRoot, component);
  }

  public static ActivitySauthBioRecoverBinding inflate(LayoutInflater inflater) {
      try {
          return inflate(inflater,
              (DataBindingComponent) ComponentDispatcher.dispatch(null,
                  ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unmaskString(new byte[]{(byte)77}, -1957244489, -811985529, -548897815, -1066854343, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivitySauthBioRecoverBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root the inflater ignores the attach flag, so the decoded comparison cannot
    // attach the view to anything.
    return ViewDataBinding.<ActivitySauthBioRecoverBinding>inflateInternal(inflater, R.layout.activity_sauth_bio_recover, null,
        Integer.parseInt(StringDecoder.unmaskString(new byte[]{(byte) 77}, -1957244489, -811985529, -548897815, -1066854343, false)) > 1, component);
  }

  public static ActivitySauthBioRecoverBinding bind(View view) {
      try {
          return bind(view, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unmaskString(new byte[]{(byte) 77}, -1957244489, -811985529, -548897815, -1066854343, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivitySauthBioRecoverBinding bind(View view,
      Object component) {
    return (ActivitySauthBioRecoverBinding)bind(component, view, R.layout.activity_sauth_bio_recover);
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and which views refresh.
   */
  public abstract void setViewModel(SAuthBioRecoverViewModel viewModel);

  /**
   * Returns the field as it is, which is null before any view model is set.
   */
  public SAuthBioRecoverViewModel getViewModel() {
    return viewModel;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
      {
          throw (T)t;
      }
}
