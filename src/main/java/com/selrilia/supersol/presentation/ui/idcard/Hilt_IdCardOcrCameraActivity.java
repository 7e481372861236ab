/*
 * Generic parent of IdCardOcrCameraActivity, over a ViewDataBinding type that is passed to
 * BaseActivity, that connects it to a Hilt activity component. A listener added in the constructor
 * calls inject() when the context becomes available; inject() turns generatedComponent() into the
 * OCR camera injector and injects the activity. A single lazily created component manager is
 * shared by generatedComponent() and initSavedStateHandleHolder(). onCreate may obtain a
 * SavedStateHandleHolder and hand it ViewModel creation extras, and onDestroy dispatches
 * DispatchCodeClear on it, with ApiCallDispatcher or CallDispatcher4 making the calls and every
 * throwable rethrown unchanged.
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

public abstract class Hilt_IdCardOcrCameraActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> implements GeneratedComponentManagerHolder {
  /**
   * Assigned in onCreate only when the application is a GeneratedComponentManager; a null value
   * makes onDestroy skip clearing.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile makes the lock-free null check in componentManager() observe a completely constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Separate lock object used only for lazy manager creation.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Read at the start of inject(); a true value turns later calls into no-ops.
   */
  public boolean injected = false;

  public Hilt_IdCardOcrCameraActivity() {
    super();
    // The constructor adds the listener so injection is tied to the activity becoming
    // context-aware, with no explicit call needed in subclasses.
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
      // Without a Hilt-generated application component no holder is requested, so the field is
      // left as it was.
      if (getApplication() instanceof GeneratedComponentManager) {
        savedStateHandleHolder = ((SavedStateHandleHolder) (ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGetHolder, new Object[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) > 1?1:0])));
        // A null dispatch result would fail the Boolean unboxing with NullPointerException, caught
        // and rethrown below.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder, ApiCallDispatcher.DispatchCodeIsInstance, new Object[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) > 1?1:0])) {
          SavedStateHandleHolder holder = savedStateHandleHolder;
          CreationExtras extras = getDefaultViewModelCreationExtras();
          // Size and index are the result of parsing StringDecoder strings; a mismatched index
          // throws ArrayIndexOutOfBoundsException, which is rethrown.
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeShort(-861716655, new byte[]{70}, -1283029337, false)) > 0?1:0];
          args[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) <= 1?0:1] = extras;
          ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeSetExtras, args);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: skip the lock once built, re-check under it so racing threads create
    // only one manager.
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
   * Subclasses can override this to supply another manager; componentManager() calls it at most
   * once, while holding the lock.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    try {
      // Resolved on every call through componentManager() and the dispatcher; no copy is kept
      // here.
      return ApiCallDispatcher.dispatch(componentManager(), ApiCallDispatcher.DispatchCodeGeneratedComponent, new Object[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) <= 1?0:1]);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The default factory is obtained first and passed with this activity to a null-receiver
      // dispatch whose returned factory becomes the default.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyed(-1699764778, -557312401, new byte[]{-61}, false)) <= 3?2:3];
      args[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) > 1?1:0] = this;
      args[Integer.parseInt(StringDecoder.decodeShort(-861716655, new byte[]{70}, -1283029337, false)) <= 0?0:1] = defaultFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null, ApiCallDispatcher.DispatchCodeCreateFactory, args);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // Set before the injector runs, so a nested call during injection finds it already
        // assigned.
        injected = Integer.parseInt(StringDecoder.decodeShort(-861716655, new byte[]{70}, -1283029337, false)) > 0;
        // A ClassCastException results here if the component does not implement
        // IdCardOcrCameraActivity_GeneratedInjector.
        IdCardOcrCameraActivity_GeneratedInjector injector = (IdCardOcrCameraActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeShort(-861716655, new byte[]{70}, -1283029337, false)) > 0?1:0];
        args[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) <= 1?0:1] = this;
        injector.injectIdCardOcrCameraActivity((IdCardOcrCameraActivity) CallDispatcher4.dispatch(null, CallDispatcher4.DispatchCodeInject, args));
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holder setup waits until super.onCreate completes, including any context-available dispatch
    // it performs.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      // The holder is released only after superclass teardown, and only when one was stored.
      super.onDestroy();
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder, ApiCallDispatcher.DispatchCodeClear, new Object[Integer.parseInt(StringDecoder.decodeSeeded(-435513525, new byte[]{-21}, -826157075, 2090651394, false)) <= 1?0:1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Because T is erased, the cast does nothing at run time and the caught throwable is rethrown
    // as is; declaring RuntimeException lets catch blocks end with throw rethrow$(...).
    throw (T) thrown;
  }
}
