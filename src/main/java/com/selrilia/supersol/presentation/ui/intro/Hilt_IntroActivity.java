/*
 * Sets up dependency injection for the intro activity and keeps a saved-state holder tied to its
 * lifecycle. The constructor registers a context-available listener that calls inject, which
 * resolves the generated component from the lazily built component manager and hands it the
 * activity. onCreate prepares the holder after super.onCreate, and onDestroy clears it. The
 * default view-model factory comes from a dispatched call that receives the superclass factory.
 * Calls go through ApiCallDispatcher or CallDispatcher4 with a dispatch code and an argument array
 * whose length and slots come from comparisons on StringDecoder results. Throwables caught in
 * these methods are passed on unchanged by rethrow.
 */
package com.selrilia.supersol.presentation.ui.intro;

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
import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_IntroActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
    /**
     * Stays null unless the application is a GeneratedComponentManager, so onDestroy has to test
     * it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked locking in componentManager never exposes a partly built
     * manager to another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * inject does its work only while this is false; it is reassigned before the component is
     * fetched, so a nested call during injection already sees the new value.
     */
    public boolean injected = false;

    public Hilt_IntroActivity() {
      _initHiltInternal();
    }

    private void _initHiltInternal() {
      // Injection waits for this listener because no context is available yet while the
      // constructor runs.
      addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
    }

    @Override
    public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
        // The unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to change the behavior of the
     * {@link GeneratedComponentManager} that is used by the Activity.
     *
     * @see #generatedComponent()
     */
    public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
      try {
        // componentManager() is the dispatch target, so the manager is created on first use here.
        return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent,
            new Object[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) <= 1 ? 0 : 1]);
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      try {
        // The superclass factory goes into the arguments together with this, and the dispatched
        // call's result is returned as the activity's default factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWithSplitKeys(698513401, 789796891, new byte[]{-74}, -1309916030,
            -404811321, false)) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) > 1 ? 1 : 0] = this;
        args[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{113}, -1006231164, 356980099, 1947105680, -1173375782, false))
            <= 0 ? 0 : 1] = defaultFactory;
        return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DispatchCodeGetActivityFactory, args);
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    private void initSavedStateHandleHolder() {
      try {
        // Without a GeneratedComponentManager application no holder is fetched at all.
        if (getApplication() instanceof GeneratedComponentManager) {
          ActivityComponentManager manager = componentManager();
          savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager,
              ApiCallDispatcher.DispatchCodeGetSavedStateHandleHolder,
              new Object[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) > 1 ? 1 : 0]);
          // The dispatched result is unboxed from Boolean, so a null result would throw
          // NullPointerException; creation extras are set on the holder only when it is true.
          if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeIsInvalid,
              new Object[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) > 1 ? 1 : 0])) {
            SavedStateHandleHolder holder = savedStateHandleHolder;
            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{113}, -1006231164, 356980099,
                1947105680, -1173375782, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) <= 1 ? 0 : 1] = creationExtras;
            ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeSetExtras, args);
          }
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
      try {
        // The superclass is destroyed first; the holder is cleared afterwards, and only if
        // onCreate fetched one.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeClear,
              new Object[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) <= 1 ? 0 : 1]);
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    public void inject() {
      try {
        if (!injected) {
          injected = Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{113}, -1006231164, 356980099, 1947105680, -1173375782,
              false)) > 0;
          // Fails with ClassCastException if the component does not implement the injector
          // interface.
          IntroActivity_GeneratedInjector injector = (IntroActivity_GeneratedInjector) generatedComponent();
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeWithFourTrailingKeys(new byte[]{113}, -1006231164, 356980099,
              1947105680, -1173375782, false)) > 0 ? 1 : 0];
          args[Integer.parseInt(StringDecoder.decodeWithKeyPair(1206105351, 2005124527, new byte[]{-116}, false)) <= 1 ? 0 : 1] = this;
          // The activity passes through the dispatcher and is then cast to IntroActivity, which
          // throws ClassCastException for any other subclass.
          Object activity = CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeUnsafeCast, args);
          injector.injectIntroActivity((IntroActivity) activity);
        }
      } catch (Throwable throwable) {
        throw rethrow(throwable);
      }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call site and the cast is erased, so checked
      // throwables leave without a throws clause; the return type lets callers write throw
      // rethrow(...) so the compiler treats that path as ended.
      throw (T) thrown;
    }
}
