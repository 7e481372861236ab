/*
 * Gives typed access to the views of the R.layout.activity_id_card_ocr_camera layout through a
 * ViewDataBinding subclass that holds eleven final view references fixed at construction. The
 * inflate and bind overloads that take no component get one from CallDispatcher.dispatch with the
 * GET_BINDING_COMPONENT key, cast it to DataBindingComponent and forward it to the overloads that
 * take a component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id. Any throwable raised while forwarding passes through rethrow unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

/**
 * Abstract, so it is never constructed directly here; the static methods return whatever
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind produce for this layout.
 */
public abstract class IdCardOcrCameraBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps the view given there for
   * the whole life of the binding.
   */
  public final AppCompatImageButton firstImageButton;

  public final AppCompatImageButton secondImageButton;

  public final ConstraintLayout topLayout;

  public final FrameLayout previewContainer;

  public final LinearLayout bottomLayout;

  public final ConstraintLayout overlayLayout;

  public final ImageView previewImage;

  public final ConstraintLayout guideLayout;

  public final LinearLayout controlsLayout;

  public final RelativeLayout footerLayout;

  public final TextView guideText;

  /**
   * Takes the binding component, root view and local field count for ViewDataBinding, then the
   * eleven views in the same order as the fields are declared.
   */
  public IdCardOcrCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton firstImageButton, AppCompatImageButton secondImageButton,
      ConstraintLayout topLayout, FrameLayout previewContainer, LinearLayout bottomLayout,
      ConstraintLayout overlayLayout, ImageView previewImage, ConstraintLayout guideLayout,
      LinearLayout controlsLayout, RelativeLayout footerLayout, TextView guideText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageButton = firstImageButton;
    this.secondImageButton = secondImageButton;
    this.topLayout = topLayout;
    this.previewContainer = previewContainer;
    this.bottomLayout = bottomLayout;
    this.overlayLayout = overlayLayout;
    this.previewImage = previewImage;
    this.guideLayout = guideLayout;
    this.controlsLayout = controlsLayout;
    this.footerLayout = footerLayout;
    this.guideText = guideText;
  }

  public static IdCardOcrCameraBinding inflate(LayoutInflater inflater) {
    try {
      // The dispatch argument array has length 0 or 1. A StringCipher result is parsed as an int:
      // a value of at most 1 gives an empty array, and a larger value gives one null element. A
      // non-numeric string throws NumberFormatException, and a dispatched result of another type
      // throws ClassCastException on the cast.
      return inflate(inflater, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringCipher.decryptKeysFirst(-1343297778, -385396209, 536188300, new byte[]{63}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // Passes NumberFormatException, ClassCastException or anything the dispatch throws to the
      // caller unchanged, without wrapping it.
      throw rethrow(throwable);
    }
  }

  public static IdCardOcrCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // Looks up the component the same way as the one-argument inflate, then forwards root and
      // attachToRoot to the four-argument overload.
      return inflate(inflater, root, attachToRoot, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringCipher.decryptKeysFirst(-1343297778, -385396209, 536188300, new byte[]{63}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static IdCardOcrCameraBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout with the caller's component. When attachToRoot is true and root is not
    // null, the inflated view is added to root.
    return ViewDataBinding.<IdCardOcrCameraBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr_camera, root, attachToRoot, component);
  }

  @Deprecated
  public static IdCardOcrCameraBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed. The attach flag is true only when the parsed StringCipher number is
    // greater than 1.
    return ViewDataBinding.<IdCardOcrCameraBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr_camera, null,
        Integer.parseInt(StringCipher.decryptKeysFirst(-1343297778, -385396209, 536188300, new byte[]{63}, false)) > 1, component);
  }

  public static IdCardOcrCameraBinding bind(View view) {
    try {
      // Wraps a view that is already inflated, using a component found the same way as in inflate;
      // the view should be the root of this layout.
      return bind(view, (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.GET_BINDING_COMPONENT,
          new Object[Integer.parseInt(StringCipher.decryptKeysFirst(-1343297778, -385396209, 536188300, new byte[]{63}, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Deprecated
  public static IdCardOcrCameraBinding bind(View view, Object component) {
    // ViewDataBinding.bind returns a general binding, so the result is cast to this type.
    return (IdCardOcrCameraBinding)bind(component, view, R.layout.activity_id_card_ocr_camera);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast does no check and the original throwable propagates as it is.
    // The RuntimeException return type is never produced; it only lets callers write throw
    // rethrow(...).
    throw (T) thrown;
  }
}
