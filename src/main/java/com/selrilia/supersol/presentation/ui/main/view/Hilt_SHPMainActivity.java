/*
 * Sets up dependency injection for a Compose-based activity through a lazily created
 * ActivityComponentManager. The constructor registers a context-available listener that calls
 * inject, which gets the injector from generatedComponent and passes it this instance cast to
 * SHPMainActivity, guarded by the injected flag. onCreate fetches a SavedStateHandleHolder from
 * the manager when the application is a GeneratedComponentManager, and it sets the default
 * creation extras on the holder when IS_INVALID reports true. onDestroy clears the holder. Calls
 * go through ApiCallDispatcher.dispatch, or CallDispatcher4 for the cast, with argument arrays
 * sized from parsed StringDecoder values, and caught Throwables are rethrown unchanged.
 */
package com.selrilia.supersol.presentation.ui.main.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.selrilia.shared_platform.presentation.base.BaseComposeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ApiCallDispatcher;
import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_SHPMainActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless the application is a GeneratedComponentManager; onDestroy checks for null
   * before clearing it.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully published manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Written at the start of inject from a parsed comparison; while true, inject does nothing.
   */
  public boolean injected = false;

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // Dispatches GENERATED_COMPONENT on the manager, creating the manager if needed; inject
      // casts the result to the injector type.
      Object component = ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.GENERATED_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29},
          -124670277, false)) <= 1 ? 0 : 1]);
      return component;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking so concurrent first callers share a single manager.
    if (this.componentManager == null) {
      synchronized (componentManagerLock) {
        if (this.componentManager  == null) {
        this.componentManager = createComponentManager();
      }

      }
    }
    return this.componentManager;
  }

  private void _initHiltInternal() {
    // The androidx activity fires this listener from its onCreate once a context is available, so
    // inject runs during super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public Hilt_SHPMainActivity() {
    super();
    // Registering in the constructor puts the listener in place before any lifecycle callback can
    // fire.
    _initHiltInternal();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the listener has already triggered injection.
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    try {
      // Skipped entirely when the application holds no generated component, which leaves the
      // holder null.
      if (getApplication() instanceof GeneratedComponentManager) {
        ActivityComponentManager manager = componentManager();
        int holderOpcode = ApiCallDispatcher.GET_SAVED_STATE_HANDLE_HOLDER;
        int one = 1;
        savedStateHandleHolder = (SavedStateHandleHolder) ApiCallDispatcher.dispatch(manager, holderOpcode,
            new Object[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29},
            -124670277, false)) > 1 ? 1 : 0]);
        // Unboxing throws NullPointerException if the IS_INVALID dispatch returns null; extras are
        // set only when it reports true.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.IS_INVALID,
            new Object[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29},
            -124670277, false)) > 1 ? 1 : 0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
          int extrasOpcode = ApiCallDispatcher.SET_EXTRAS;
          // SET_EXTRAS receives the activity's default creation extras, with the array size and
          // the slot chosen by parsed values.
          Object[] extrasArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(1105390117, -2131160608, -1975029673,
              new byte[]{-24}, 1284027174, false)) > 0 ? 1 : 0];
          extrasArgs[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29}, -124670277,
              false)) <= 1 ? 0 : one] = defaultViewModelCreationExtras;
          ApiCallDispatcher.dispatch(holder, extrasOpcode, extrasArgs);
        }
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory and this activity go to GET_ACTIVITY_FACTORY, and the factory that
      // call returns replaces it.
      ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
      int factoryOpcode = ApiCallDispatcher.GET_ACTIVITY_FACTORY;
      Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(236889601, 877429846, -14011233, new byte[]{6},
          -1724584182, false)) > 1 ? 2 : 1];
      factoryArgs[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29}, -124670277, false))
          > 1 ? 1 : 0] = this;
      factoryArgs[Integer.parseInt(StringDecoder.decodeNumber(1105390117, -2131160608, -1975029673, new byte[]{-24}, 1284027174, false))
          <= 0 ? 0 : 1] = defaultViewModelProviderFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, factoryOpcode, factoryArgs);
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public void onDestroy() {
    try {
      // super.onDestroy runs first, then the holder is cleared, but only if onCreate fetched one.
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.CLEAR,
            new Object[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29},
            -124670277, false)) <= 1 ? 0 : 1]);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Set before the injector runs, so an exception there still leaves injected with its new
        // value.
        injected = Integer.parseInt(StringDecoder.decodeNumber(1105390117, -2131160608, -1975029673, new byte[]{-24},
            1284027174, false)) > 0;
        // Throws ClassCastException if the component does not implement
        // SHPMainActivity_GeneratedInjector.
        SHPMainActivity_GeneratedInjector injector = (SHPMainActivity_GeneratedInjector) generatedComponent();
        int castOpcode = CallDispatcher4.UNSAFE_CAST;
        Object[] castArgs = new Object[Integer.parseInt(StringDecoder.decodeNumber(1105390117, -2131160608, -1975029673,
            new byte[]{-24}, 1284027174, false)) > 0 ? 1 : 0];
        castArgs[Integer.parseInt(StringDecoder.decodeNumber(-877086593, -2137006805, 329484806, new byte[]{-29}, -124670277,
            false)) <= 1 ? 0 : 1] = this;
        // UNSAFE_CAST passes this instance through a static dispatch before the cast to
        // SHPMainActivity.
        Object activity = CallDispatcher4.dispatch(null, castOpcode, castArgs);
        injector.injectSHPMainActivity((SHPMainActivity) activity);
      }
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Sneaky throw: the erased cast lets any Throwable escape unchanged, and the return type allows
   * callers to write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
