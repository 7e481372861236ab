/*
 * Generic parent of IdCardRecognizeActivity, over a ViewDataBinding type forwarded to
 * BaseActivity, that injects it through Hilt. The constructor registers a context-available
 * listener that calls inject(), which casts generatedComponent() to the ID card recognize injector
 * and passes it the activity. componentManager() builds the manager on first use and that one
 * instance backs the component, the saved-state holder and the injector. In onCreate a
 * SavedStateHandleHolder may be retrieved and given creation extras, and onDestroy dispatches
 * DispatchCodeClear on it; ApiCallDispatcher and CallDispatcher4 carry these calls and throwables
 * propagate unchanged.
 */
package com.selrilia.supersol.presentation.ui.idcard;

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

public abstract class Hilt_IdCardRecognizeActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Filled by onCreate only for an application that is a GeneratedComponentManager; onDestroy does
   * nothing with it while it is null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Declared volatile so componentManager()'s unsynchronized null check cannot observe a partly
   * initialized manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Monitor reserved for building componentManager, keeping that creation apart from other locking
   * on the activity.
   */
  public final Object componentManagerLock = new Object();

  /**
   * inject() tests this first and returns without injecting once it is true.
   */
  public boolean injected = false;

  public Hilt_IdCardRecognizeActivity() {
    super();
    // Adding the listener at construction makes injection happen as the activity gains its
    // context, with no call needed from subclasses.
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
      // Holder retrieval needs a Hilt-generated application component; otherwise the field is not
      // touched.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = ((SavedStateHandleHolder) (ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGetHolder, new Object[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) > 1?1:0])));
        // The dispatch result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException, then rethrown.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeIsInstance, new Object[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) > 1?1:0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras extras = getDefaultViewModelCreationExtras();
          // Both the array length and the slot used are parsed from StringDecoder results; an
          // out-of-range slot throws ArrayIndexOutOfBoundsException, rethrown by the catch.
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBlock(201640419, new byte[]{12}, -1022218371, 309832901, 919886663, false)) > 0?1:0];
          args[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) <= 1?0:1] = extras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeSetExtras, args);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer check avoids locking after creation; the inner one makes threads that raced past
    // the first null check build just one manager.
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
   * Override point for supplying a different manager; only componentManager() calls it, under the
   * lock, so it runs at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The component is not stored in this class; each call goes through componentManager() and
      // the dispatcher again.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent, new Object[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) <= 1?0:1]);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The superclass factory is passed with this activity to a dispatch with a null receiver,
      // and the factory returned takes the default's place.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeTagged(-47275601, 833103082, 292980011, new byte[]{11}, false)) <= 3?2:3];
      args[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) > 1?1:0] = this;
      args[Integer.parseInt(StringDecoder.decodeBlock(201640419, new byte[]{12}, -1022218371, 309832901, 919886663, false)) <= 0?0:1] = defaultFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DispatchCodeCreateFactory, args);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Assigned ahead of the injector call, so a reentrant inject() during injection sees the
        // assignment.
        injected = Integer.parseInt(StringDecoder.decodeBlock(201640419, new byte[]{12}, -1022218371, 309832901, 919886663, false)) > 0;
        // If the component does not implement IdCardRecognizeActivity_GeneratedInjector, this cast
        // throws ClassCastException.
        IdCardRecognizeActivity_GeneratedInjector injector = (IdCardRecognizeActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBlock(201640419, new byte[]{12}, -1022218371, 309832901, 919886663, false)) > 0?1:0];
        args[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) <= 1?0:1] = this;
        injector.injectIdCardRecognizeActivity((IdCardRecognizeActivity) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeInject, args));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called only after super.onCreate, so superclass setup and any context-available dispatch it
    // triggers have already run.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      // Superclass teardown comes first; the holder is cleared afterwards, and only if onCreate
      // saved one.
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeClear, new Object[Integer.parseInt(StringDecoder.decodeTagged(917346647, -209547233, -614840518, new byte[]{23}, false)) <= 1?0:1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Erasure turns the cast to T into a no-op, so the throwable leaves unchanged even when
    // checked; the RuntimeException return type allows throw rethrow$(...) to close each catch
    // block.
    throw (T) thrown;
  }
}
