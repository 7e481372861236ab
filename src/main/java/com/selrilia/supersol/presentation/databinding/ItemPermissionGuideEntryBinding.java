/*
 * Keeps the three views of the permission-guide list item and the PermissionGuideEntryItem shown
 * in it, and supplies static factories that inflate or bind R.layout.item_permission_guide_entry.
 * The factories that take no component get one through CallDispatcher and pass it to the
 * deprecated overloads, which do the work through ViewDataBinding.inflateInternal or bind. Any
 * throwable from that lookup, such as a NumberFormatException from Integer.parseInt, reaches the
 * caller unchanged through rethrow. getItem only reads mGuideItem, and writing it is left to the
 * subclass that implements setItem.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.intro.holder.PermissionGuideEntryItem;
import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class ItemPermissionGuideEntryBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final AppCompatImageView iconImage;

  public final MaterialTextView descriptionText;

  @Bindable
  public PermissionGuideEntryItem mGuideItem;

  /**
   * The views are stored in final fields, so a binding keeps the same view objects after
   * construction; _localFieldCount goes straight to ViewDataBinding.
   */
  public ItemPermissionGuideEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, AppCompatImageView iconImage,
      MaterialTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  public abstract void setItem(PermissionGuideEntryItem guideItem);

  public PermissionGuideEntryItem getItem() {
    return mGuideItem;
  }

  /**
   * The array passed to CallDispatcher.invoke has length 0 when the parsed value is at most 1 and
   * length 1 otherwise: a parsed 1 gives new Object[0], and a parsed 2 gives new Object[1] holding
   * null.
   */
  public static ItemPermissionGuideEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // The binding component is obtained through CallDispatcher.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-107}, -458942326,
                  1655602475, -1718163404, -516215711, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // rethrow never returns, so this throw only satisfies the compiler; the original exception,
      // checked or not, is what propagates.
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPermissionGuideEntryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPermissionGuideEntryBinding>inflateInternal(inflater, R.layout.item_permission_guide_entry, root, attachToRoot, component);
  }

  public static ItemPermissionGuideEntryBinding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-107}, -458942326,
                  1655602475, -1718163404, -516215711, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPermissionGuideEntryBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, and attachToRoot is true only when the parsed value exceeds 1,
    // which is the same test that sizes the array in the other factories.
    return ViewDataBinding.<ItemPermissionGuideEntryBinding>inflateInternal(inflater, R.layout.item_permission_guide_entry, null,
        Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-107}, -458942326, 1655602475,
            -1718163404, -516215711, false)) > 1,
        component);
  }

  public static ItemPermissionGuideEntryBinding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.invoke(null, CallDispatcher.DEFAULT_COMPONENT,
              new Object[Integer.parseInt(StringDecoder.decodeLeadingBytesString(new byte[]{-107}, -458942326,
                  1655602475, -1718163404, -516215711, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static ItemPermissionGuideEntryBinding bind(View view, Object component) {
    return (ItemPermissionGuideEntryBinding)bind(component, view, R.layout.item_permission_guide_entry);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it cannot fail and the throwable leaves exactly as
    // it came; the RuntimeException return type exists only so callers can write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
