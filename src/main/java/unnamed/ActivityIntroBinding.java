/*
 * Gives typed access to the views of the activity_intro layout: an action button, a constraint
 * layout root, a fragment container and a Lottie animation view. Instances come from the static
 * inflate and bind methods. The short overloads get a DataBindingComponent from
 * ComponentDispatcher.dispatch and delegate to the deprecated overloads that take an explicit
 * component. Those overloads hand R.layout.activity_intro to ViewDataBinding. Any Throwable raised
 * on the short path, checked or not, leaves unchanged through rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.selrilia.supersol.presentation.R;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ConstraintLayout constraintRoot;

  public final FragmentContainerView fragmentContainer;

  public final LottieAnimationView animationView;

  /**
   * Only stores the view references. The binding component, root view and local field count go
   * straight to ViewDataBinding, which sets up the binding around the root.
   */
  public ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, Button actionButton, FragmentContainerView fragmentContainer,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.actionButton = actionButton;
    this.fragmentContainer = fragmentContainer;
    this.animationView = animationView;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      try {
          // ComponentDispatcher.dispatch gets a null target, the component operation code and an
          // argument array. The array has length 1 when the decoded string parses to a number
          // above 1, and length 0 otherwise. A string that is not an integer makes parseInt throw
          // NumberFormatException, and a result that is not a DataBindingComponent fails the cast;
          // both reach rethrow.
          return inflate(inflater, root, attachToRoot, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decodeString(-446937441, -374156316, 1974524170, new byte[]{(byte) 128}, -1649610238, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
      try {
          return inflate(inflater, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decodeString(-446937441, -374156316, 1974524170, new byte[]{(byte) 128}, -1649610238, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is null here, so LayoutInflater ignores the attach flag computed from the decoded
    // number and returns the view detached.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null,
        Integer.parseInt(StringDecoder.decodeString(-446937441, -374156316, 1974524170, new byte[]{(byte) 128}, -1649610238, false)) > 1, component);
  }

  public static ActivityIntroBinding bind(View view) {
      try {
          return bind(view, (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.componentOp, new Object[Integer.parseInt(StringDecoder.decodeString(-446937441, -374156316, 1974524170, new byte[]{(byte) 128}, -1649610238, false)) > 1 ? 1 : 0]));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  @Deprecated
  public static ActivityIntroBinding bind(View view, Object component) {
    // Uses the static ViewDataBinding.bind with this layout's id. The cast assumes the binding
    // made for that id is of this type.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
      {
          throw (T)t;
      }
}
