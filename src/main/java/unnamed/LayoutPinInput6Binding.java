/*
 * A data binding class for the layout_pin_input_6 layout, holding six ImageView slots and the
 * ConstraintLayout Flow that arranges them, plus a bindable int pin length. The overloads without
 * a component get a DataBindingComponent from CallDispatcher.dispatch and forward it. The
 * deprecated overloads call ViewDataBinding.inflateInternal or bind with the layout id.
 * setPinLength is abstract, so a subclass decides how the length affects the images.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class LayoutPinInput6Binding extends ViewDataBinding {
  /**
   * The Flow helper lays out the referenced pin images inside the ConstraintLayout.
   */
  public final Flow pinFlow;

  public final ImageView pinImage1;

  public final ImageView pinImage2;

  public final ImageView pinImage3;

  public final ImageView pinImage4;

  public final ImageView pinImage5;

  public final ImageView pinImage6;

  /**
   * This is a primitive int, so it starts at 0 until setPinLength is called on an implementation
   * that stores it.
   */
  @Bindable
  public int mPinLength;

  /**
   * The Flow comes last among the parameters even though its field is declared first; each
   * argument is stored in the field of the same name.
   */
  public LayoutPinInput6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pinImage1, ImageView pinImage2, ImageView pinImage3, ImageView pinImage4,
      ImageView pinImage5, ImageView pinImage6, Flow pinFlow) {
    // The superclass constructor receives the component, root and local field count unchanged and
    // must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.pinImage1 = pinImage1;
    this.pinImage2 = pinImage2;
    this.pinImage3 = pinImage3;
    this.pinImage4 = pinImage4;
    this.pinImage5 = pinImage5;
    this.pinImage6 = pinImage6;
    this.pinFlow = pinFlow;
  }

  public static LayoutPinInput6Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    try {
      // default binding component, fetched through the dispatcher
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-627735370, 1351504970, new byte[]{-12},
                  -785219396, 1243998084, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      // Checked and unchecked failures alike are rethrown without wrapping.
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static LayoutPinInput6Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_pin_input_6 into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LayoutPinInput6Binding>inflateInternal(inflater, R.layout.layout_pin_input_6, root, attachToRoot, component);
  }

  public static LayoutPinInput6Binding inflate(LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-627735370, 1351504970, new byte[]{-12},
                  -785219396, 1243998084, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static LayoutPinInput6Binding inflate(LayoutInflater inflater,
      Object component) {
    // Root is null, and the attach flag is true only if the parsed number exceeds 1, which is the
    // opposite of the array-size test above.
    return ViewDataBinding.<LayoutPinInput6Binding>inflateInternal(inflater, R.layout.layout_pin_input_6, null,
        Integer.parseInt(StringCipher.decrypt(-627735370, 1351504970, new byte[]{-12}, -785219396,
            1243998084, false)) > 1, component);
  }

  public static LayoutPinInput6Binding bind(View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallDispatcher.dispatch(null, CallDispatcher.defaultComponentId,
              new Object[Integer.parseInt(StringCipher.decrypt(-627735370, 1351504970, new byte[]{-12},
                  -785219396, 1243998084, false)) <= 1 ? 0 : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Deprecated
  public static LayoutPinInput6Binding bind(View view, Object component) {
    // The cast relies on the view being the root of layout_pin_input_6.
    return (LayoutPinInput6Binding)bind(component, view, R.layout.layout_pin_input_6);
  }

  public abstract void setPinLength(int pinLength);

  /**
   * Returns the stored field, which is 0 until it is assigned.
   */
  public int getPinLength() {
    return mPinLength;
  }

  /**
   * This always throws; it exists so checked exceptions can pass without a throws clause.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }
}
