/*
 * Base activity that gives a data-binding BaseActivity Hilt injection and a SavedStateHandleHolder
 * tied to its lifecycle. A context-available listener added in the constructor calls inject().
 * inject() casts the generated component, which is obtained from a lazily created
 * ActivityComponentManager, to the pattern-recover injector and passes it an
 * SAuthPatternRecoverActivity. onCreate creates and configures the holder, and onDestroy releases
 * it through the dispatcher. Most framework calls go through ApiCallDispatcher codes with argument
 * arrays sized and indexed from parsed StringDecoder results, and caught throwables leave
 * unchanged through rethrow$.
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

public abstract class Hilt_SAuthPatternRecoverActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Assigned only in initSavedStateHandleHolder, and only when the application is a
   * GeneratedComponentManager; otherwise it stays null for onDestroy to skip.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so a thread taking the lock-free path in componentManager() never sees a partly
   * constructed manager.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  /**
   * Dedicated lock object for lazily creating cachedComponentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Prevents inject() from injecting twice; within this class only inject() writes it.
   */
  public boolean injected = false;

  public Hilt_SAuthPatternRecoverActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added in the constructor because the context-available callback fires inside super.onCreate,
    // so fields are injected before initSavedStateHandleHolder runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    try {
      // The holder is created only for applications implementing GeneratedComponentManager, so
      // onDestroy must tolerate a null field.
      if (getApplication() instanceof GeneratedComponentManager) {
        // The dispatch receives an argument array of length zero or one, selected by comparing a
        // parsed decoded value.
        savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(componentManager(),
            ApiCallDispatcher.DispatchCode111,
            new Object[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
                2108474082, -1457292946, new byte[]{91}, false)) > 1 ? 1 : 0]);
        // The result is cast to Boolean and unboxed; a null result would raise
        // NullPointerException, which the catch below rethrows.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder,
            ApiCallDispatcher.DispatchCodeCheck,
            new Object[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
                2108474082, -1457292946, new byte[]{91}, false)) > 1 ? 1 : 0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFirst(-366256195,
              -420753170, new byte[]{-116}, -476683248, false)) > 0 ? 1 : 0];
          // The default creation extras go into a slot chosen by a parsed comparison and are
          // passed with the holder under DispatchCode042.
          args[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
              2108474082, -1457292946, new byte[]{91}, false)) <= 1 ? 0 : 1] = defaultViewModelCreationExtras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCode042, args);
        }
      }
    } catch (Throwable thrown) {
      // rethrow$ never returns normally; writing throw here only keeps the compiler's flow
      // analysis satisfied.
      throw rethrow$(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unsynchronized check avoids locking after creation, and the
    // second check inside the lock prevents a duplicate manager when two threads race.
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
    // Reached from componentManager() only while no manager has been cached.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The returned object is cast to SAuthPatternRecoverActivity_GeneratedInjector in inject(),
      // so a component of a different type fails there with ClassCastException.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent,
          new Object[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
              2108474082, -1457292946, new byte[]{91}, false)) <= 1 ? 0 : 1]);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory is kept and wrapped. It and this activity fill an array of length
      // two or three, picked by a parsed value. A static-style dispatch with a null receiver then
      // produces the factory returned to callers.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeExtended(-128410341, -455910948,
          new byte[]{-37}, -631008835, 559682896, false)) <= 3 ? 2 : 3];
      args[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
          2108474082, -1457292946, new byte[]{91}, false)) > 1 ? 1 : 0] = this;
      args[Integer.parseInt(StringDecoder.decodeFirst(-366256195,
          -420753170, new byte[]{-116}, -476683248, false)) <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null,
          ApiCallDispatcher.DispatchCodeViewModelFactory, args);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Assigned before the injector is invoked, so if the flag came out true and injection then
        // throws, later calls skip injection.
        injected = Integer.parseInt(StringDecoder.decodeFirst(-366256195,
            -420753170, new byte[]{-116}, -476683248, false)) > 0;
        SAuthPatternRecoverActivity_GeneratedInjector injector =
            (SAuthPatternRecoverActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeFirst(-366256195,
            -420753170, new byte[]{-116}, -476683248, false)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
            2108474082, -1457292946, new byte[]{91}, false)) <= 1 ? 0 : 1] = this;
        // CallDispatcher4 must return an SAuthPatternRecoverActivity, or the cast throws
        // ClassCastException before any field is injected.
        injector.injectSAuthPatternRecoverActivity(
            (SAuthPatternRecoverActivity) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeHiltUnsafe, args));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, by which time the context-available listener has already
    // triggered inject().
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      // The holder is absent when the application is not a GeneratedComponentManager, or when
      // onCreate never reached initSavedStateHandleHolder.
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder,
            ApiCallDispatcher.DispatchCodeDestroy,
            new Object[Integer.parseInt(StringDecoder.decodeThird(-1602867448,
                2108474082, -1457292946, new byte[]{91}, false)) <= 1 ? 0 : 1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Relies on erasure: the cast to T is unchecked, so checked throwables escape without being
   * declared, and the RuntimeException return type allows throw rethrow$(...) at call sites.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
