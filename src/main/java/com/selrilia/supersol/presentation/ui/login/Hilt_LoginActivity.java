/*
 * Adds Hilt field injection to the login activity. A listener registered in the constructor calls
 * inject(), which gets the generated component from a lazily created ActivityComponentManager and
 * hands this activity, cast to LoginActivity, to its injector. onCreate fetches a
 * SavedStateHandleHolder that onDestroy clears, and the default ViewModel factory is replaced by
 * one obtained through the dispatcher. Platform and Hilt calls go through ApiCallDispatcher or
 * CallDispatcher with an operation constant and an argument array whose length and slots come from
 * decoded integers, and any failure is rethrown unchanged.
 */
package com.selrilia.supersol.presentation.ui.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.selrilia.supersol.presentation.base.app.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ApiCallDispatcher;
import unnamed.CallDispatcher;
import unnamed.StringDecoder;

public abstract class Hilt_LoginActivity<BINDING extends ViewDataBinding>
    extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Volatile is needed for the double-checked locking in componentManager(); without it another
   * thread could see a reference to a manager that is not fully built.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Guards only the creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Checked by inject() so that later calls skip injection once it is set.
   */
  public boolean injected = false;

  /**
   * Set in onCreate only when the application holds a generated component; otherwise it stays
   * null, which onDestroy checks for.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_LoginActivity() {
    super();
    // Registering here means injection runs as soon as a context is attached, ahead of later
    // lifecycle code that reads injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_LoginActivity.this.inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists, and the second, inside the
    // lock, stops two threads that both saw null from each creating one.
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The argument array's length comes from a decoded integer compared against a threshold, and
      // the dispatched result is returned as the component.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
              false)) <= 1 ? 0 : 1]);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // The flag is set before the injector runs, so a call made during injection finds it
        // already set.
        injected = Integer.parseInt(StringDecoder.decode(1655136810, new byte[]{-7}, -282434349, -1261540221,
            2002066967, false)) > 0;
        // A component that does not implement the injector interface fails this cast, and the
        // resulting exception is rethrown.
        LoginActivity_GeneratedInjector injector = (LoginActivity_GeneratedInjector) generatedComponent();
        Object[] castArgs = new Object[Integer.parseInt(StringDecoder.decode(1655136810, new byte[]{-7}, -282434349,
            -1261540221, 2002066967, false)) > 0 ? 1 : 0];
        castArgs[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
            false)) <= 1 ? 0 : 1] = this;
        injector.injectLoginActivity(
            (LoginActivity) CallDispatcher.dispatch(null, CallDispatcher.UNSAFE_CAST, castArgs));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is fetched only after the base class has finished creating the activity.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      // Reading the field once into a local means the null check and the CLEAR dispatch use the
      // same holder.
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.CLEAR,
            new Object[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
                false)) <= 1 ? 0 : 1]);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private void initSavedStateHandleHolder() {
    try {
      // With an application that is not a GeneratedComponentManager, nothing is fetched and
      // savedStateHandleHolder stays null.
      if (getApplication() instanceof GeneratedComponentManager) {
        ActivityComponentManager manager = componentManager();
        savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager,
            ApiCallDispatcher.GET_SAVED_STATE_HANDLE_HOLDER,
            new Object[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
                false)) > 1 ? 1 : 0]);
        // Only when the IS_INVALID dispatch returns true does the holder receive the activity's
        // default CreationExtras through SET_EXTRAS.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.IS_INVALID,
            new Object[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
                false)) > 1 ? 1 : 0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
          Object[] extrasArgs = new Object[Integer.parseInt(StringDecoder.decode(1655136810, new byte[]{-7},
              -282434349, -1261540221, 2002066967, false)) > 0 ? 1 : 0];
          extrasArgs[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
              false)) <= 1 ? 0 : 1] = defaultViewModelCreationExtras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.SET_EXTRAS, extrasArgs);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The base factory and this activity are put into slots chosen by decoded integers and sent
      // with GET_ACTIVITY_FACTORY, and the dispatched result is returned as the factory.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decode(-1740693542, new byte[]{21},
          -1731549671, 973444432, -1605992139, false)) > 1 ? 2 : 1];
      factoryArgs[Integer.parseInt(StringDecoder.decode(-1096095039, -527117517, 1571914648, new byte[]{37},
          false)) > 1 ? 1 : 0] = this;
      factoryArgs[Integer.parseInt(StringDecoder.decode(1655136810, new byte[]{-7}, -282434349, -1261540221,
          2002066967, false)) <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.GET_ACTIVITY_FACTORY,
          factoryArgs);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchanged, checked or not.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast to T is erased, a checked exception passes through without being wrapped;
    // the RuntimeException return type lets callers write throw rethrow(thrown) so the compiler
    // treats the branch as ending.
    throw (T) thrown;
  }
}
