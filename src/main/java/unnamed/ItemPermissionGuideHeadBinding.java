/*
 * Binding for the item_permission_guide_head layout, exposing an icon view, a title view and a
 * bindable PermissionGuideItem variable. The inflate, inflateDetached and bindView methods fetch a
 * default DataBindingComponent through MethodDispatcher. They then forward to deprecated
 * WithComponent variants that call ViewDataBinding with the layout id. setItem is left to
 * subclasses, while getItem returns the stored mItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.R;

public abstract class ItemPermissionGuideHeadBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final MaterialTextView title;

  @Bindable
  public PermissionGuideItem mItem;

  public ItemPermissionGuideHeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  /**
   * This is abstract, and getItem reads only mItem, so the item a subclass keeps must be stored
   * there to be returned.
   */
  public abstract void setItem(PermissionGuideItem item);

  public PermissionGuideItem getItem() {
    return mItem;
  }

  public static ItemPermissionGuideHeadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The argument array has length 0 when the parsed decoded number is at most 1, and 1
    // otherwise. The result is cast to DataBindingComponent, and the catch rethrows any failure.
    try {
      // The default binding component is looked up through the dispatcher.
      return inflateWithComponent(inflater, root, attachToRoot,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirstShort(new byte[]{40}, -1933267239,
                  -1379907133, -1741333431, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPermissionGuideHeadBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_permission_guide_head under root and attaches it only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPermissionGuideHeadBinding>inflateInternal(inflater, R.layout.item_permission_guide_head, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, using the same default-component lookup as inflate.
   */
  public static ItemPermissionGuideHeadBinding inflateDetached(LayoutInflater inflater) {
    try {
      return inflateDetachedWithComponent(inflater,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirstShort(new byte[]{40}, -1933267239,
                  -1379907133, -1741333431, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPermissionGuideHeadBinding inflateDetachedWithComponent(LayoutInflater inflater,
      Object component) {
    // attachToRoot is true only when the parsed decoded number exceeds 1, but a null parent means
    // nothing is attached either way.
    return ViewDataBinding.<ItemPermissionGuideHeadBinding>inflateInternal(inflater, R.layout.item_permission_guide_head, null,
        Integer.parseInt(StringDecoder.decodeDataFirstShort(new byte[]{40}, -1933267239, -1379907133,
            -1741333431, false)) > 1, component);
  }

  /**
   * Binds an already inflated view of this layout, after fetching the default component.
   */
  public static ItemPermissionGuideHeadBinding bindView(View view) {
    try {
      return bindViewWithComponent(view,
          (DataBindingComponent) MethodDispatcher.invoke(null, MethodDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decodeDataFirstShort(new byte[]{40}, -1933267239,
                  -1379907133, -1741333431, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPermissionGuideHeadBinding bindViewWithComponent(View view,
      Object component) {
    // The cast assumes bind returned a binding for this layout.
    return (ItemPermissionGuideHeadBinding)bind(component, view, R.layout.item_permission_guide_head);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generic erasure lets the original throwable escape with its real type.
    throw (T) thrown;
  }
}
