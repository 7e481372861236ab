/*
 * Base class that gives the bottom sheet fragment its Hilt injection. It wraps the host context in
 * a component context and builds a FragmentComponentManager lazily under double-checked locking.
 * When the fragment attaches, it checks state, sets up that context and runs injection guarded by
 * a flag. It also replaces the default ViewModel factory and the layout inflater with versions
 * that CallDispatcher4 builds around this fragment. generatedComponent() depends on
 * componentManager(), and inject() depends on generatedComponent(), so injection forces manager
 * creation.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.selrilia.supersol.presentation.ui.common.bottomsheet.ContentBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_AccountBottomSheetFragment<T extends ViewDataBinding> extends ContentBottomSheetDialogFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Null until initializeComponentContext first runs; after that it is reused and returned by
   * getContext().
   */
  public ContextWrapper componentContext;

  /**
   * Read once with the component context; while false, getContext() returns null whenever the host
   * context is gone.
   */
  public boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in componentManager() never sees a partly constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject(), which both onAttach overloads call.
   */
  public boolean injected = false;

  /**
   * Uses super.getContext() rather than this.getContext(), because getContext() itself calls this
   * method and would recurse. Does nothing once componentContext is set, so the wrapper and the
   * fix flag are built at most once.
   */
  private void initializeComponentContext() {
    try {
      if (componentContext == null) {
        Context context = super.getContext();
        int id = CallDispatcher4.CREATE_CONTEXT_WRAPPER;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1400592006, -301568963, new byte[]{-63},
            -920035504, false)) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) > 1 ? 1 : 0] = context;
        args[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false)) > 0 ? 1
            : 0] = this;
        componentContext = (ContextWrapper) CallDispatcher4.invoke(null, id, args);
        Context parentContext = super.getContext();
        int fixId = CallDispatcher4.IS_GET_CONTEXT_FIX_DISABLED;
        Object[] fixArgs = new Object[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385,
            new byte[]{-98}, false)) > 0 ? 1 : 0];
        fixArgs[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) <= 1 ? 0
            : 1] = parentContext;
        disableGetContextFix = (Boolean) CallDispatcher4.invoke(null, fixId, fixArgs);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * creating two managers.
   */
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
   * Called by componentManager() while holding the lock, and only while no manager is stored.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Fetches the component from the manager through the GENERATED_COMPONENT dispatch, creating the
   * manager first if needed.
   */
  @Override
  public final Object generatedComponent() {
    try {
      return CallDispatcher4.invoke(componentManager(), CallDispatcher4.GENERATED_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false))
          <= 1 ? 0 : 1]);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, the host context is null and disableGetContextFix is still false, so this
    // returns null. After detach with the flag true, it returns the stored wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /**
   * The parent's default factory and this fragment go to DEFAULT_VIEW_MODEL_FACTORY, and the
   * factory built there replaces the default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      int id = CallDispatcher4.DEFAULT_VIEW_MODEL_FACTORY;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1400592006, -301568963, new byte[]{-63},
          -920035504, false)) <= 3 ? 2 : 3];
      args[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) > 1 ? 1 : 0] = this;
      args[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false)) <= 0 ? 0 : 1] = defaultFactory;
      return (ViewModelProvider.Factory) CallDispatcher4.invoke(null, id, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * The flag is assigned before the injector runs. Casting the component to
   * AccountBottomSheetFragment_GeneratedInjector throws ClassCastException if the component lacks
   * that interface.
   */
  public void inject() {
    try {
      if (!injected) {
        injected = Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false))
            > 0;
        AccountBottomSheetFragment_GeneratedInjector injector = (AccountBottomSheetFragment_GeneratedInjector) generatedComponent();
        int id = CallDispatcher4.CAST_FRAGMENT;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385,
            new byte[]{-98}, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) <= 1 ? 0
            : 1] = this;
        // The fragment passed to the injector is the CAST_FRAGMENT result, not this directly.
        Object fragment = CallDispatcher4.invoke(null, id, args);
        injector.injectAccountBottomSheetFragment((AccountBottomSheetFragment) fragment);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    try {
      super.onAttach(activity);
      // On a first attach this is null, so the activity comparison below is skipped and
      // activityChanged stays false.
      ContextWrapper context = this.componentContext;
      // The context must still belong to the activity being attached.
      boolean activityChanged = false;
      if (context != null) {
        int id = CallDispatcher4.FIND_ACTIVITY;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385,
            new byte[]{-98}, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) > 1 ? 1
            : 0] = context;
        // Uses reference comparison, so only the very same Activity object counts as unchanged.
        activityChanged = (Context) CallDispatcher4.invoke(null, id, args) != activity;
      }
      boolean attachValid;
      if (activityChanged) {
        attachValid = Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false))
            > 1;
      } else {
        attachValid = Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false)) > 0;
      }
      // The message and its empty-or-sized argument array are passed to CHECK_STATE along with
      // attachValid.
      String message = StringDecoder.decode(848149063,
          new byte[]{}, 1654962901, false);
      Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61},
          false)) > 1 ? 1 : 0];
      int checkId = CallDispatcher4.CHECK_STATE;
      Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decode(-1859637202, 2105104108, 855289543, new byte[]{17},
          894763678, false)) <= 4 ? 3 : 4];
      checkArgs[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) > 1 ? 1 : 0] = attachValid;
      checkArgs[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false)) > 0 ? 1 : 0] = message;
      checkArgs[Integer.parseInt(StringDecoder.decode(-1400592006, -301568963, new byte[]{-63}, -920035504, false)) <= 3 ? 2
          : 3] = messageArgs;
      // Runs before context setup and injection, so if this call throws, neither of them happens.
      CallDispatcher4.invoke(null, checkId, checkArgs);
      initializeComponentContext();
      inject();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Same sequence as the Activity overload but without the activity check; inject() still acts
   * only while injected is false.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    try {
      // The parent's inflater is wrapped together with this fragment by INFLATER_CONTEXT_WRAPPER.
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      int id = CallDispatcher4.INFLATER_CONTEXT_WRAPPER;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1400592006, -301568963, new byte[]{-63},
          -920035504, false)) <= 3 ? 2 : 3];
      args[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) > 1 ? 1 : 0] = inflater;
      args[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98}, false)) > 0 ? 1 : 0] = this;
      ContextWrapper wrapper = (ContextWrapper) CallDispatcher4.invoke(null, id, args);
      int cloneId = CallDispatcher4.CLONE_IN_CONTEXT;
      Object[] cloneArgs = new Object[Integer.parseInt(StringDecoder.decode(456276398, 1703370525, 1999668385, new byte[]{-98},
          false)) > 0 ? 1 : 0];
      cloneArgs[Integer.parseInt(StringDecoder.decode(-1453729566, 859923679, 972284625, new byte[]{61}, false)) <= 1 ? 0 : 1] = wrapper;
      // CLONE_IN_CONTEXT is invoked on the parent inflater with the wrapper, and its result is
      // returned instead of the parent inflater.
      return (LayoutInflater) CallDispatcher4.invoke(inflater, cloneId, cloneArgs);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
