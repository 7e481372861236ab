/*
 * Sets up dependency injection for a data-binding fragment through a lazily created
 * FragmentComponentManager. Both onAttach overloads build the component context with
 * initializeComponentContext and then call inject. inject asks generatedComponent for the injector
 * and passes it this instance cast to DevCiLoginFragment, and the injected flag guards against
 * repeated injection. getContext and onGetLayoutInflater hand out the wrapped context, and
 * getDefaultViewModelProviderFactory replaces the superclass factory with the result of a
 * dispatched call. Framework calls go through CallDispatcher4.dispatch with an opcode and an
 * argument array whose length and slot indices come from integers parsed out of StringDecoder
 * results, and caught Throwables are rethrown unchanged.
 */
package com.selrilia.supersol.presentation.ui.login.devci;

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

import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_DevCiLoginFragment<BINDING extends ViewDataBinding> extends BaseFragment<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Wrapper context built once by initializeComponentContext and returned by getContext in place
   * of the host context; it stays null until the first attach or qualifying getContext call.
   */
  public ContextWrapper componentContext;

  /**
   * Result of the GET_CONTEXT_FIX_DISABLED dispatch; once true, getContext keeps building and
   * returning the wrapper even when super.getContext() is null.
   */
  public boolean componentContextReady;

  /**
   * Volatile so the unlocked null check in componentManager sees a manager fully published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Assigned at the start of inject from a parsed StringDecoder comparison; while it holds true,
   * inject does nothing.
   */
  public boolean injected = false;

  /**
   * Overridable factory; componentManager calls it under the lock only the first time a manager is
   * needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Dispatches GENERATED_COMPONENT on the manager, creating the manager first if needed; inject
    // casts the returned object to the generated injector type.
    try {
      Object component = CallDispatcher4.dispatch(componentManager(), CallDispatcher4.GENERATED_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857,
          new byte[]{28}, false)) <= 1 ? 0 : 1]);
      return component;
    } catch (Throwable e) {
      // rethrow lets a checked Throwable leave without wrapping, so callers see the original
      // exception type.
      throw rethrow(e);
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // one stops two threads that both saw null from creating two managers.
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if (this.componentManager  == null) {
        this.componentManager = createComponentManager();
      }

      }
    }
    return this.componentManager;
  }

  private void initializeComponentContext() {
    try {
      // Builds the wrapper only once per instance; later attaches and getContext calls reuse it.
      if (componentContext == null) {
        Context context = super.getContext();
        int wrapperOpcode = CallDispatcher4.CREATE_CONTEXT_WRAPPER;
        // CREATE_CONTEXT_WRAPPER arguments: the array length and the slots for the host context
        // and this fragment are all picked from parsed StringDecoder values.
        Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(-2123658898, new byte[]{-6}, 391308408,
            -1635511526, false)) > 1 ? 2 : 1];
        wrapperArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28},
            false)) > 1 ? 1 : 0] = context;
        wrapperArgs[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773, false))
            > 0 ? 1 : 0] = this;
        // Static dispatch with a null receiver; the cast throws ClassCastException if the result
        // is not a ContextWrapper.
        componentContext = (ContextWrapper) CallDispatcher4.dispatch(null, wrapperOpcode, wrapperArgs);
        Context baseContext = super.getContext();
        int readyOpcode = CallDispatcher4.GET_CONTEXT_FIX_DISABLED;
        Object[] readyArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675,
            new byte[]{-55}, -43234773, false)) > 0 ? 1 : 0];
        readyArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28},
            false)) <= 1 ? 0 : 1] = baseContext;
        // Unboxing throws NullPointerException if this dispatch returns null.
        componentContextReady = (Boolean) CallDispatcher4.dispatch(null, readyOpcode, readyArgs);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and before componentContextReady has been set; otherwise it
    // ensures the wrapper exists and returns it.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory and this fragment go to GET_FRAGMENT_FACTORY, and the factory that
      // call returns is what callers receive.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      int factoryOpcode = CallDispatcher4.GET_FRAGMENT_FACTORY;
      Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(-2123658898, new byte[]{-6}, 391308408, -1635511526,
          false)) > 1 ? 2 : 1];
      factoryArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28}, false))
          > 1 ? 1 : 0] = this;
      factoryArgs[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773, false))
          <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) CallDispatcher4.dispatch(null, factoryOpcode, factoryArgs);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      // Two dispatched steps: CREATE_INFLATER_CONTEXT builds a ContextWrapper from the superclass
      // inflater and this fragment, then CLONE_IN_CONTEXT runs on the original inflater with that
      // wrapper, and its result becomes this fragment's inflater.
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      int wrapperOpcode = CallDispatcher4.CREATE_INFLATER_CONTEXT;
      Object[] wrapperArgs = new Object[Integer.parseInt(StringDecoder.decodeSize(-2123658898, new byte[]{-6}, 391308408, -1635511526,
          false)) > 1 ? 2 : 1];
      wrapperArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28}, false))
          > 1 ? 1 : 0] = localInflater;
      wrapperArgs[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773, false)) > 0
          ? 1 : 0] = this;
      ContextWrapper wrapper = (ContextWrapper) CallDispatcher4.dispatch(null, wrapperOpcode, wrapperArgs);
      int cloneOpcode = CallDispatcher4.CLONE_IN_CONTEXT;
      Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55},
          -43234773, false)) > 0 ? 1 : 0];
      cloneArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28}, false))
          <= 1 ? 0 : 1] = wrapper;
      return (LayoutInflater) CallDispatcher4.dispatch(localInflater, cloneOpcode, cloneArgs);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    try {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // true when no component context exists yet or it belongs to this activity
      boolean flag;
      // If a wrapper exists and FIND_ACTIVITY on it gives a different activity, one parsed
      // comparison sets flag and the block exits early; in every other case, including no wrapper
      // yet, a second parsed comparison sets it.
      check: {
        if (wrapper != null) {
          int findOpcode = CallDispatcher4.FIND_ACTIVITY;
          Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675,
              new byte[]{-55}, -43234773, false)) > 0 ? 1 : 0];
          findArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28},
              false)) > 1 ? 1 : 0] = wrapper;
          // Identity comparison, not equals, so only the very same activity object counts as a
          // match.
          if ((Context) CallDispatcher4.dispatch(null, findOpcode, findArgs) != activity) {
            if (Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857,
                new byte[]{28}, false)) > 1) {
              flag = true;
              break check;
            }
            flag = false;
            break check;
          }
        }
        if (Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773, false))
            <= 0) {
          flag = false;
        } else {
          flag = true;
        }
      }
      // Message text passed to CHECK_STATE along with an argument array; this method never
      // inspects its contents.
      String message = StringDecoder.decode(new byte[]{-90, -75, 98, 38, -67, -70, 64, 58, -23, -72, 66, 62, -91, -66, 71, 114,
          -92, -82, 79, 38, -96, -85, 79, 55, -23, -81, 74, 63, -84, -88, 3, 37, -96, -81, 75, 114, -83, -78,
          69, 52, -84, -87, 70, 60, -67, -5, 96, 61, -89, -81, 70, 42, -67, -6, 3, 26, -96, -73, 87, 114,
          -113, -87, 66, 53, -92, -66, 77, 38, -70, -5, 80, 58, -90, -82, 79, 54, -23, -75, 76, 38, -23, -71,
          70, 114, -69, -66, 87, 51, -96, -75, 70, 54, -25}, 1728399774, -1108550043, 1901504041, false);
      Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857,
          new byte[]{28}, false)) > 1 ? 1 : 0];
      int checkOpcode = CallDispatcher4.CHECK_STATE;
      // CHECK_STATE receives flag, the message and its arguments in an array of three or four
      // slots, with the size and each index chosen by parsed values.
      Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeLength(new byte[]{-46}, 1644591536, 461820140, false))
          <= 4 ? 3 : 4];
      checkArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28}, false))
          > 1 ? 1 : 0] = flag;
      checkArgs[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773, false))
          > 0 ? 1 : 0] = message;
      checkArgs[Integer.parseInt(StringDecoder.decodeSize(-2123658898, new byte[]{-6}, 391308408, -1635511526, false)) <= 3 ? 2 : 3] = messageArgs;
      // Runs before the context setup and injection below, so if this dispatch throws, neither of
      // them happens for this attach.
      CallDispatcher4.dispatch(null, checkOpcode, checkArgs);
      initializeComponentContext();
      inject();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void onAttach(Context context) {
    // Context overload: no activity check, only the same context setup and injection as the
    // Activity overload.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    try {
      if (!injected) {
        // The flag is written before generatedComponent and the injector run, so if either throws,
        // injected already holds its new value and a later call may skip injection.
        injected = Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675, new byte[]{-55}, -43234773,
            false)) > 0;
        // Throws ClassCastException if the component does not implement
        // DevCiLoginFragment_GeneratedInjector.
        DevCiLoginFragment_GeneratedInjector injector = (DevCiLoginFragment_GeneratedInjector) generatedComponent();
        int castOpcode = CallDispatcher4.UNSAFE_CAST;
        Object[] castArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(-1213379205, 573540392, 278643675,
            new byte[]{-55}, -43234773, false)) > 0 ? 1 : 0];
        castArgs[Integer.parseInt(StringDecoder.decodeIndex(-207673114, -1198572884, 1449280461, -1493267857, new byte[]{28},
            false)) <= 1 ? 0 : 1] = this;
        // This instance passes through the static UNSAFE_CAST dispatch before the cast to
        // DevCiLoginFragment, which fails if the result is not one.
        Object fragment = CallDispatcher4.dispatch(null, castOpcode, castArgs);
        injector.injectDevCiLoginFragment((DevCiLoginFragment) fragment);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Generic sneaky throw: the cast to T is erased, so any Throwable propagates as is, and the
   * RuntimeException return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
