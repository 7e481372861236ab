/*
 * Gives typed access to the item_permission_guide_required_description layout: an image view, a
 * MaterialTextView for the message and a bindable FragmentWrapper model. The static inflate and
 * bind methods create instances. The short overloads get a DataBindingComponent from
 * ComponentDispatcher.dispatch and forward to the deprecated overloads, which pass
 * R.layout.item_permission_guide_required_description to ViewDataBinding. The model is set through
 * the abstract setModel and returned by getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.R;

public abstract class ItemPermissionGuideRequiredDescriptionBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final MaterialTextView messageText;

  @Bindable
  public FragmentWrapper model;

  /**
   * Only stores the two view references. The component, root and local field count go to
   * ViewDataBinding.
   */
  public ItemPermissionGuideRequiredDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, MaterialTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.messageText = messageText;
  }

  public static ItemPermissionGuideRequiredDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      try {
          // dispatch receives a null target, the component operation code and an argument array.
          // The array has length 1 if the decoded string parses to more than 1, else 0.
          // NumberFormatException from parseInt and a failed DataBindingComponent cast both reach
          // rethrow.
          return inflate(inflater, root, attachToRoot, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{88}, -1884093070, 1485505270, 1578611166, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ItemPermissionGuideRequiredDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<ItemPermissionGuideRequiredDescriptionBinding>inflateInternal(inflater, R.layout.item_permission_guide_required_description, root, attachToRoot, component);
  }

  public static ItemPermissionGuideRequiredDescriptionBinding inflate(
      LayoutInflater inflater) {
      try {
          return inflate(inflater, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{88}, -1884093070, 1485505270, 1578611166, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ItemPermissionGuideRequiredDescriptionBinding inflate(
      LayoutInflater inflater, Object component) {
    // With a null root the inflater ignores the attach flag, so the view is returned detached
    // whatever the decoded comparison gives.
    return ViewDataBinding.<ItemPermissionGuideRequiredDescriptionBinding>inflateInternal(inflater, R.layout.item_permission_guide_required_description, null,
        Integer.parseInt(StringDecoder.unscrambleString(new byte[]{88}, -1884093070, 1485505270, 1578611166, false)) > 1, component);
  }

  public static ItemPermissionGuideRequiredDescriptionBinding bind(View view) {
      try {
          return bind(view, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{88}, -1884093070, 1485505270, 1578611166, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ItemPermissionGuideRequiredDescriptionBinding bind(View view,
      Object component) {
    // Binds an existing view using this layout's id. The cast assumes the binding made for that id
    // is of this type.
    return (ItemPermissionGuideRequiredDescriptionBinding)bind(component, view, R.layout.item_permission_guide_required_description);
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and which views refresh.
   */
  public abstract void setModel(FragmentWrapper model);

  /**
   * Returns the field as it is, which is null before any model is set.
   */
  public FragmentWrapper getModel() {
    return model;
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
      {
          throw (T)t;
      }
}
