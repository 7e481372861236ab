/*
 * Provides a bottom-sheet fragment base that lazily builds a component manager, wraps the
 * fragment's context, and injects the concrete subclass when the fragment attaches. Both onAttach
 * overloads build the wrapped context first and then call inject. inject gets its injector from
 * generatedComponent, which goes through componentManager. Context lookup, layout inflation and
 * view-model factory lookup each pass their values through CallDispatcher4.dispatch. The fields
 * componentContext, contextAvailable and injected hold state across calls, so repeated attaches
 * reuse the wrapper and skip a second injection once the flag is set.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selrilia.supersol.presentation.base.app.BaseBottomSheetFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_AlimPinLoginGuideDialogFragment<BINDING extends ViewDataBinding> extends BaseBottomSheetFragment<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Written only inside the lock in componentManager(). It is volatile so that the unlocked null
   * check there sees a fully published instance created on another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * The lock for {@link #componentManager()}.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Wrapper {@link Context} used for injection, created lazily from the fragment's context.
   */
  public ContextWrapper componentContext;

  /**
   * Assigned from a dispatcher result in initializeComponentContext. getContext reads it to decide
   * whether to return the wrapper even after super.getContext() has become null.
   */
  public boolean contextAvailable;

  /**
   * Guards inject against running the injector more than once per instance.
   */
  public boolean injected = false;

  /**
   * super.onAttach runs first so that super.getContext() is available when
   * initializeComponentContext reads it, and the wrapper exists before inject runs.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Activity-based attach path: after super, it checks that any wrapper already built belongs to
   * this activity, reports that result through the checkStateId dispatch, then sets up the context
   * and injects like the Context overload.
   */
  @Override
  public void onAttach(Activity activity) {
    try {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // Slot for the message arguments in checkArgs when the decoded comparison on that assignment
      // is false.
      int fallbackIndex = 1;
      boolean validContext;
      // The component context, if already created, must belong to the activity being attached.
      check: {
        if (wrapper != null) {
          // Asks the dispatcher, under findActivityId, for the Context behind the existing
          // wrapper. The array length and slot index both come from parsed decoded strings
          // compared with constants.
          int code = CallDispatcher4.findActivityId;
          Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54},
              1483041769, false)) > 0 ? 1 : 0];
          findArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) > 1
              ? 1 : 0] = wrapper;
          // On a mismatch with the attached activity, the flag is chosen by the same decoded
          // comparison used for the slot index above.
          if ((Context) CallDispatcher4.dispatch(null, code, findArgs) != activity) {
            if (Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false))
                > 1) {
              validContext = true;
              break check;
            }
            validContext = false;
            break check;
          }
        }
        // Reached when there is no wrapper yet or the wrapper matched. The flag then depends on
        // the decoded comparison alone.
        if (Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) <= 0) {
          validContext = false;
        } else {
          validContext = true;
        }
      }
      String message = StringDecoder.decode5(new byte[]{}, -2001023872, -1060286619, false);
      Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6},
          -1563595044, false)) > 1 ? 1 : 0];
      int checkCode = CallDispatcher4.checkStateId;
      Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode5(new byte[]{}, 1108134207, 345112040, false)) > 2
          ? 3 : 2];
      checkArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) > 1 ? 1 : 0] = validContext;
      checkArgs[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) > 0 ? 1 : 0] = message;
      checkArgs[Integer.parseInt(StringDecoder.decode5(new byte[]{}, 186118295, -2004899520, false)) > 1 ? 2 : fallbackIndex] = messageArgs;
      // The flag, message and message arguments go to the checkStateId dispatch. Anything it
      // throws skips context setup and injection.
      CallDispatcher4.dispatch(null, checkCode, checkArgs);
      initializeComponentContext();
      inject();
    } catch (Throwable thrown) {
      // rethrow passes the throwable on unwrapped, so callers see the dispatcher's own exception
      // type.
      throw rethrow(thrown);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      // The inflater from super and this fragment are sent to the dispatcher to get a wrapper
      // context. The returned inflater is the result of dispatching cloneInContextId on the
      // original inflater with that wrapper.
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      int wrapCode = CallDispatcher4.createInflaterContextWrapperId;
      Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode5(new byte[]{}, 186118295, -2004899520, false)) <= 3
          ? 2 : 3];
      wrapArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) > 1 ? 1 : 0] = layoutInflater;
      wrapArgs[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) > 0 ? 1 : 0] = this;
      ContextWrapper wrapper = (ContextWrapper) CallDispatcher4.dispatch(null, wrapCode, wrapArgs);
      int cloneCode = CallDispatcher4.cloneInContextId;
      Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769,
          false)) > 0 ? 1 : 0];
      cloneArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) <= 1 ? 0
          : 1] = wrapper;
      return (LayoutInflater) CallDispatcher4.dispatch(layoutInflater, cloneCode, cloneArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while there is no host context and contextAvailable is false. Otherwise it
    // makes sure the wrapper exists and returns it in place of the host context.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    try {
      // Builds the wrapper once per instance. Later calls do nothing, even if the host context has
      // changed since.
      if (componentContext == null) {
        Context context = super.getContext();
        int wrapCode = CallDispatcher4.createContextWrapperId;
        Object[] wrapArgs = new Object[Integer.parseInt(StringDecoder.decode5(new byte[]{}, 186118295, -2004899520, false))
            <= 3 ? 2 : 3];
        wrapArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) > 1 ? 1
            : 0] = context;
        wrapArgs[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) > 0 ? 1 : 0] = this;
        componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, wrapCode, wrapArgs);
        // The host context is read again after the wrapper is stored. Its dispatch result under
        // isGetContextFixEnabledId becomes contextAvailable.
        Context baseContext = super.getContext();
        int flagCode = CallDispatcher4.isGetContextFixEnabledId;
        Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54},
            1483041769, false)) > 0 ? 1 : 0];
        flagArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) <= 1
            ? 0 : 1] = baseContext;
        // The cast unboxes the result, so a null result throws NullPointerException, which rethrow
        // passes on.
        contextAvailable = (Boolean) CallDispatcher4.dispatch(null, flagCode, flagArgs);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // The flag is assigned before the injector runs, so an exception during injection leaves
        // it as already assigned.
        injected = Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) > 0;
        // Building the component creates the component manager on first use. The cast throws
        // ClassCastException if the component does not implement this injector type.
        AlimPinLoginGuideDialogFragment_GeneratedInjector injector = (AlimPinLoginGuideDialogFragment_GeneratedInjector) generatedComponent();
        int castCode = CallDispatcher4.unsafeCastId;
        Object[] castArgs = new Object[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54},
            1483041769, false)) > 0 ? 1 : 0];
        castArgs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) <= 1 ? 0
            : 1] = this;
        Object castResult;
        // The dispatcher returns the fragment under unsafeCastId. The cast to
        // AlimPinLoginGuideDialogFragment throws if this instance is another subclass.
        Object fragment = castResult = CallDispatcher4.dispatch(null, castCode, castArgs);
        Object checkedResult = (Object) castResult;
        injector.injectAlimPinLoginGuideDialogFragment((AlimPinLoginGuideDialogFragment) fragment);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      Object result;
      // Dispatches generatedComponentId on the lazily created manager, with an argument array
      // whose length comes from a decoded comparison.
      Object component = result = CallDispatcher4.dispatch(componentManager(), CallDispatcher4.generatedComponentId,
          new Object[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044,
          false)) <= 1 ? 0 : 1]);
      Object checkedResult = (Object) result;
      return component;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Called at most once per instance, from componentManager while the lock is held.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The default factory from super and this fragment go to the getFragmentFactoryId dispatch,
      // and the factory it returns replaces the default.
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      int id = CallDispatcher4.getFragmentFactoryId;
      Object[] objs = new Object[Integer.parseInt(StringDecoder.decode5(new byte[]{}, 186118295, -2004899520, false)) <= 3
          ? 2 : 3];
      objs[Integer.parseInt(StringDecoder.decode2(-844984836, -2122533278, new byte[]{-6}, -1563595044, false)) > 1 ? 1 : 0] = this;
      objs[Integer.parseInt(StringDecoder.decode2(455484713, 986415678, new byte[]{54}, 1483041769, false)) <= 0 ? 0 : 1] = factory;
      return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, id, objs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * T is inferred as RuntimeException at each call site, so checked throwables pass through
   * undeclared. The return type exists only so callers can write throw rethrow(...) and end that
   * path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
     throw (T)(thrown);
  }

}
