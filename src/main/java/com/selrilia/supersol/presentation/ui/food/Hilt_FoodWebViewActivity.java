/*
 * Gives FoodWebViewActivity its Hilt wiring. The constructor registers a listener that calls
 * inject() once the activity's context is available. inject() casts the component from
 * generatedComponent() to the food web view injector and passes it the activity. One lazily built
 * component manager serves injection, the saved-state holder and the ViewModel factory. After
 * super.onCreate a SavedStateHandleHolder may be fetched and given creation extras, and after
 * super.onDestroy it is dispatched with DispatchCodeClear; throwables from these dispatches are
 * rethrown unchanged.
 */
package com.selrilia.supersol.presentation.ui.food;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.selrilia.supersol.presentation.base.app.BaseComposeActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.ApiCallDispatcher;
import unnamed.CallDispatcher4;
import unnamed.StringDecoder;

public abstract class Hilt_FoodWebViewActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless onCreate finds an application that is a GeneratedComponentManager; onDestroy
   * reads it again and skips the clear step while it is null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so the unlocked first read in componentManager() sees a fully built manager published
   * by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor for creating componentManager, so creation does not contend with other code
   * that synchronizes on the activity.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Checked by inject(); once it reads true, later calls skip injection entirely.
   */
  public boolean injected = false;

  public Hilt_FoodWebViewActivity() {
    super();
    // Registering in the constructor puts the listener in place before the activity is created, so
    // injection happens during creation without subclasses calling inject() themselves.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    try {
      // Only a Hilt-generated application component can supply the holder; otherwise nothing is
      // dispatched here and the field keeps its previous value.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = ((SavedStateHandleHolder) (ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGetHolder, new Object[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) > 1?1:0])));
        // The dispatch result is unboxed as Boolean, so a null result throws NullPointerException,
        // which the catch rethrows.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeIsInstance, new Object[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) > 1?1:0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras extras = getDefaultViewModelCreationExtras();
          // Array length and slot index are computed by parsing StringDecoder output; an index
          // outside the array raises ArrayIndexOutOfBoundsException, rethrown like any other
          // failure.
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeInt(-1531302166, -2094508845, -645314683, 1925189011, new byte[]{-90}, false)) > 0?1:0];
          args[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) <= 1?0:1] = extras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeSetExtras, args);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The unlocked check keeps the common path cheap; the second check inside the lock stops two
    // threads that both saw null from building two managers.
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
   * Overridable hook; in the code shown it is called only from componentManager(), under the lock,
   * so at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // Nothing in this class caches the component; each call goes back through componentManager()
      // and the dispatcher.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent, new Object[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) <= 1?0:1]);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory and this activity go to a dispatch with a null receiver, and the
      // factory it returns is used in place of the default.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytes(new byte[]{-65}, 820648986, -1230265475, 954844241, false)) > 1?2:1];
      args[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) > 1?1:0] = this;
      args[Integer.parseInt(StringDecoder.decodeInt(-1531302166, -2094508845, -645314683, 1925189011, new byte[]{-90}, false)) <= 0?0:1] = defaultFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DispatchCodeCreateFactory, args);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Assigned before injection runs, so a reentrant call during injection already sees the
        // new value.
        injected = Integer.parseInt(StringDecoder.decodeInt(-1531302166, -2094508845, -645314683, 1925189011, new byte[]{-90}, false)) > 0;
        // The component must implement FoodWebViewActivity_GeneratedInjector, or this cast throws
        // ClassCastException.
        FoodWebViewActivity_GeneratedInjector injector = (FoodWebViewActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeInt(-1531302166, -2094508845, -645314683, 1925189011, new byte[]{-90}, false)) > 0?1:0];
        args[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) <= 1?0:1] = this;
        injector.injectFoodWebViewActivity((FoodWebViewActivity) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeInject, args));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so superclass setup, including any context-available dispatch it
    // triggers, finishes before the holder is fetched.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      // Superclass teardown runs first; the holder is cleared afterwards and only if onCreate
      // stored one.
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeClear, new Object[Integer.parseInt(StringDecoder.decodeInt(337136304, 1025316863, 433270794, 2053426542, new byte[]{92}, false)) <= 1?0:1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
    // as is; the RuntimeException return type only lets callers write throw rethrow$(...) so each
    // catch block visibly ends.
    throw (T) thrown;
  }
}
