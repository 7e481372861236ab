/*
 * Base activity that runs Hilt injection and SavedStateHandle setup for a data-binding
 * BaseActivity. The constructor registers a listener that calls inject() once a context is
 * available. inject() takes the generated component from a lazily built ActivityComponentManager
 * and hands the injector an SAuthBioRecoverActivity. onCreate sets up a SavedStateHandleHolder,
 * and onDestroy passes that holder back to the dispatcher. Framework calls go through
 * ApiCallDispatcher with named dispatch codes, using argument arrays whose length and slots come
 * from parsed StringDecoder results, and every caught throwable is rethrown unchanged through
 * rethrow$.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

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

public abstract class Hilt_SAuthBioRecoverActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless initSavedStateHandleHolder found the application to be a
   * GeneratedComponentManager, which is why onDestroy checks it for null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unsynchronized first read in componentManager() sees a fully published manager
   * built by another thread.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  /**
   * Monitor used only for the double-checked creation of cachedComponentManager, kept apart from
   * the activity's own lock.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Guards inject() against repeated runs; within this class it is assigned only inside inject().
   */
  public boolean injected = false;

  public Hilt_SAuthBioRecoverActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so injection happens inside super.onCreate, when
    // ComponentActivity dispatches context availability, ahead of initSavedStateHandleHolder.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    try {
      // Applications that do not implement GeneratedComponentManager get no holder; the field
      // stays null and onDestroy skips its dispatch.
      if (getApplication() instanceof GeneratedComponentManager) {
        // The holder is fetched from componentManager() through the dispatcher, with an argument
        // array of length zero or one chosen by a parsed value.
        savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(componentManager(),
            ApiCallDispatcher.DispatchCode111, new Object[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
                2036129567, new byte[]{-23}, -692878983, false)) > 1 ? 1 : 0]);
        // The dispatcher result is unboxed as a Boolean, so a null result throws
        // NullPointerException here, which the catch rethrows.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeCheck,
            new Object[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
                2036129567, new byte[]{-23}, -692878983, false)) > 1 ? 1 : 0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFirst(-786125510,
              1359110874, new byte[]{115}, -1612165263, false)) > 0 ? 1 : 0];
          // The creation extras are stored at an index picked by a parsed comparison, then sent
          // with the holder under DispatchCode042.
          args[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
              2036129567, new byte[]{-23}, -692878983, false)) <= 1 ? 0 : 1] = defaultViewModelCreationExtras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCode042, args);
        }
      }
    } catch (Throwable thrown) {
      // rethrow$ always throws; the throw keyword only satisfies the compiler's flow analysis.
      throw rethrow$(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once a manager exists, and the inner
    // check stops two threads that both saw null from building two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = this.createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Creates a new component manager ({@link ActivityComponentManager}.
   */
  public ActivityComponentManager createComponentManager() {
    // Called from componentManager() only while the cache is still null.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // inject() casts this result to the generated injector type, so a component of another type
      // fails there with ClassCastException.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent,
          new Object[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
              2036129567, new byte[]{-23}, -692878983, false)) <= 1 ? 0 : 1]);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory is wrapped, not replaced. It goes into an array of length two or
      // three, chosen by a parsed value, together with this activity. A dispatch with a null
      // receiver then returns the factory that is used.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{-36}, 925424632,
          -1115320489, -1718549856, false)) <= 3 ? 2 : 3];
      args[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
          2036129567, new byte[]{-23}, -692878983, false)) > 1 ? 1 : 0] = this;
      args[Integer.parseInt(StringDecoder.decodeFirst(-786125510,
          1359110874, new byte[]{115}, -1612165263, false)) <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null,
          ApiCallDispatcher.DispatchCodeViewModelFactory, args);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // The flag is set before the injector runs, so if injection throws after the flag came out
        // true, later calls do not retry.
        injected = Integer.parseInt(StringDecoder.decodeFirst(-786125510,
            1359110874, new byte[]{115}, -1612165263, false)) > 0;
        SAuthBioRecoverActivity_GeneratedInjector injector =
            (SAuthBioRecoverActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFirst(-786125510,
            1359110874, new byte[]{115}, -1612165263, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
            2036129567, new byte[]{-23}, -692878983, false)) <= 1 ? 0 : 1] = this;
        // The object returned by CallDispatcher4 must be an SAuthBioRecoverActivity, or this cast
        // throws ClassCastException before injection.
        injector.injectSAuthBioRecoverActivity(
            (SAuthBioRecoverActivity) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeHiltUnsafe, args));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context-available listener has already called
    // inject().
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      // Null when the application is not a GeneratedComponentManager, or when onCreate never
      // reached initSavedStateHandleHolder.
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder,
            ApiCallDispatcher.DispatchCodeDestroy,
            new Object[Integer.parseInt(StringDecoder.decodeFirst(-128787797,
                2036129567, new byte[]{-23}, -692878983, false)) <= 1 ? 0 : 1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Sneaky rethrow: the cast to T is erased, so any Throwable, checked or not, leaves undeclared
   * and unchanged; the RuntimeException return type lets callers write throw rethrow$(...).
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
