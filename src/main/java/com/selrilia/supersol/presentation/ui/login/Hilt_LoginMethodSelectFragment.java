/*
 * Adds Hilt field injection to the login method select fragment. On attach,
 * initializeComponentContext wraps the host context once, and inject() then gets the generated
 * component from a lazily created FragmentComponentManager and injects this fragment, cast to
 * LoginMethodSelectFragment. getContext and onGetLayoutInflater hand out the wrapped context, so
 * lookups and inflated views go through it. The default ViewModel factory is replaced by one
 * obtained through the dispatcher. Calls go through CallDispatcher with an operation constant and
 * an argument array whose length and slots come from decoded integers, and failures are rethrown
 * unchanged.
 */
package com.selrilia.supersol.presentation.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selrilia.supersol.presentation.base.app.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class Hilt_LoginMethodSelectFragment<BINDING extends ViewDataBinding>
    extends BaseFragment<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Built from super.getContext() by initializeComponentContext. Nothing in this class clears it,
   * so a later attach keeps reusing the first wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Holds the IS_GET_CONTEXT_FIX_DISABLED result for the base context. getContext reads it to
   * decide whether a detached fragment returns null.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile for the double-checked locking in componentManager(), so no thread sees a manager
   * that is not fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Once set, later inject() calls from either onAttach path skip injection.
   */
  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager that is used by this class.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The dispatched result is what inject() casts to the fragment's injector interface.
      return CallDispatcher.dispatch(componentManager(), CallDispatcher.GENERATED_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) <= 1
              ? 0 : 1]);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void initializeComponentContext() {
    try {
      // The wrapper and the flag are computed together on the first call, while componentContext
      // is still null.
      if (componentContext == null) {
        Context context = super.getContext();
        // The host context and this fragment go into two slots chosen by decoded integers and are
        // sent with CREATE_CONTEXT_WRAPPER.
        Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decode(1118936578, 429412284, 528725025,
            new byte[]{88}, false)) > 1 ? 2 : 1];
        wrapperArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1
            ? 1 : 0] = context;
        wrapperArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
            false)) > 0 ? 1 : 0] = this;
        componentContext = (ContextWrapper) CallDispatcher.dispatch(null, CallDispatcher.CREATE_CONTEXT_WRAPPER,
            wrapperArgs);
        // The base context is sent on its own to IS_GET_CONTEXT_FIX_DISABLED, and the Boolean
        // result is cached in the field.
        Context baseContext = super.getContext();
        Object[] fixArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148,
            1484050061, false)) > 0 ? 1 : 0];
        fixArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) <= 1
            ? 0 : 1] = baseContext;
        disableGetContextFix = (Boolean) CallDispatcher.dispatch(null, CallDispatcher.IS_GET_CONTEXT_FIX_DISABLED,
            fixArgs);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Context getContext() {
          // disableGetContextFix starts false, so a fragment whose base context is null gets null
          // here rather than a wrapper built around a null context. Once attached, the wrapper is
          // created if needed and returned in place of the host context.
          if(super.getContext() == null && !disableGetContextFix)
          {
              return null;
          }
          else
          {
            initializeComponentContext();
            return componentContext;
          }
      }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      // The base inflater is cloned into a wrapper made from it and this fragment, so views
      // inflated with the result see the wrapped context.
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decode(1118936578, 429412284, 528725025,
          new byte[]{88}, false)) > 1 ? 2 : 1];
      wrapperArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1
          ? 1 : 0] = inflater;
      wrapperArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
          false)) > 0 ? 1 : 0] = this;
      ContextWrapper wrapper = (ContextWrapper) CallDispatcher.dispatch(null,
          CallDispatcher.CREATE_INFLATER_CONTEXT_WRAPPER, wrapperArgs);
      Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148,
          1484050061, false)) > 0 ? 1 : 0];
      cloneArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) <= 1
          ? 0 : 1] = wrapper;
      // CLONE_IN_CONTEXT is dispatched on the original inflater with the wrapper as its argument,
      // and the result is returned as the new inflater.
      return (LayoutInflater) CallDispatcher.dispatch(inflater, CallDispatcher.CLONE_IN_CONTEXT, cloneArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is set up before inject(), giving the same order as the Activity overload below.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    try {
      super.onAttach(activity);
      // On a re-attach, an existing wrapper is checked against the activity now being attached.
      ContextWrapper wrapper = componentContext;
      // The wrapped context must belong to the activity being attached to
      Context foundActivity = null;
      if (wrapper != null) {
        Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148,
            1484050061, false)) > 0 ? 1 : 0];
        findArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1
            ? 1 : 0] = wrapper;
        foundActivity = (Context) CallDispatcher.dispatch(null, CallDispatcher.FIND_ACTIVITY, findArgs);
      }
      boolean stateValid;
      // When a wrapper exists and FIND_ACTIVITY on it yields a different object than the activity
      // passed in, stateValid takes one decoded comparison; without a wrapper, or on a match, it
      // takes the other.
      if (wrapper != null && foundActivity != activity) {
        stateValid = Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1;
      } else {
        stateValid = Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
            false)) > 0;
      }
      // Decoded text passed as the message of the CHECK_STATE dispatch.
      String message = StringDecoder.decode(new byte[]{89, -66, -99, 99, 66, -79, -65, 127, 22, -77, -67, 123, 90,
          -75, -72, 55, 91, -91, -80, 99, 95, -96, -80, 114, 22, -92, -75, 122, 83, -93, -4, 96, 95, -92, -76, 55, 82,
          -71, -70, 113, 83, -94, -71, 121, 66, -16, -97, 120, 88, -92, -71, 111, 66, -15, -4, 95, 95, -68,
          -88, 55, 112, -94, -67, 112, 91, -75, -78, 99, 69, -16, -81, 127, 89, -91, -80, 115, 22, -66, -77,
          99, 22, -78, -71, 55, 68, -75, -88, 118, 95, -66, -71, 115, 24}, 2133044035, -2035883098,
          -1611663565, 1963341187, false);
      Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19},
          false)) > 1 ? 1 : 0];
      // stateValid, the message and an argument array for the message fill three slots chosen by
      // decoded integers.
      Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(640347477, 194564114, -3862438,
          new byte[]{1}, false)) > 2 ? 3 : 2];
      checkArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1
          ? 1 : 0] = stateValid;
      checkArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
          false)) > 0 ? 1 : 0] = message;
      checkArgs[Integer.parseInt(StringDecoder.decode(1118936578, 429412284, 528725025, new byte[]{88},
          false)) <= 3 ? 2 : 3] = messageArgs;
      // The check runs before initialization and injection, so if it throws, the exception is
      // rethrown and neither of them runs.
      CallDispatcher.dispatch(null, CallDispatcher.CHECK_STATE, checkArgs);
      initializeComponentContext();
      inject();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Set before the injector runs, so a call made during injection is skipped.
        injected = Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
            false)) > 0;
        LoginMethodSelectFragment_GeneratedInjector injector =
            (LoginMethodSelectFragment_GeneratedInjector) generatedComponent();
        Object[] castArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148,
            1484050061, false)) > 0 ? 1 : 0];
        castArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) <= 1
            ? 0 : 1] = this;
        // The UNSAFE_CAST dispatch receives this fragment as its only slot, and its result is cast
        // to LoginMethodSelectFragment for the injector.
        injector.injectLoginMethodSelectFragment(
            (LoginMethodSelectFragment) CallDispatcher.dispatch(null, CallDispatcher.UNSAFE_CAST, castArgs));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The base factory and this fragment are placed by decoded indexes and sent with
      // GET_FRAGMENT_FACTORY, and the dispatched result replaces the default factory.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decode(1118936578, 429412284, 528725025,
          new byte[]{88}, false)) > 1 ? 2 : 1];
      factoryArgs[Integer.parseInt(StringDecoder.decode(-1413722092, 1743966744, new byte[]{-19}, false)) > 1
          ? 1 : 0] = this;
      factoryArgs[Integer.parseInt(StringDecoder.decode(new byte[]{-28}, -801839021, 1523620148, 1484050061,
          false)) <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) CallDispatcher.dispatch(null, CallDispatcher.GET_FRAGMENT_FACTORY,
          factoryArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchanged, checked or not.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets checked throwables pass through unwrapped, while the return type allows
    // callers to write throw rethrow(thrown).
    throw (T) thrown;
  }
}
