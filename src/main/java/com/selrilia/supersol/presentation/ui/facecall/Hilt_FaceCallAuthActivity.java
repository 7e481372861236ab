/*
 * Wires dependency injection into an activity based on BaseActivity, routing its work through
 * ApiCallDispatcher and CallDispatcher4 with dispatch codes. When a context becomes available, a
 * listener added in the constructor calls inject, which fetches the component from a component
 * manager built on first use. In onCreate a SavedStateHandleHolder is set up only if the
 * application is a GeneratedComponentManager, and onDestroy passes that holder to a destroy
 * dispatch. Each dispatching method catches any Throwable and rethrows it unchanged with rethrow.
 */
package com.selrilia.supersol.presentation.ui.facecall;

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

public abstract class Hilt_FaceCallAuthActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING>
    implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager and kept for the activity's life; volatile lets another
   * thread see a fully constructed manager once it reads non-null.
   */
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * inject does its work only while this flag is false.
   */
  public boolean injected = false;

  /**
   * Remains null when the application is not a GeneratedComponentManager, and onDestroy then does
   * nothing with it.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_FaceCallAuthActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is tied to context availability, so it needs no explicit call from subclasses.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    try {
      if (getApplication() instanceof GeneratedComponentManager) {
        // Dispatched on the component manager; the size of the empty argument array depends on a
        // parsed decoded string compared with a threshold.
        savedStateHandleHolder =
            (SavedStateHandleHolder) ApiCallDispatcher.dispatch(componentManager(),ApiCallDispatcher.DispatchCodeSavedStateHolder,new Object[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))>1?1:0]);
        // The extras are passed to the holder only if this check dispatch returns true.
        if ((Boolean) ApiCallDispatcher.dispatch(savedStateHandleHolder,ApiCallDispatcher.DispatchCodeHolderCheck,new Object[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))>1?1:0])) {
          CreationExtras extras = getDefaultViewModelCreationExtras();
          Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAlt(-609841106,new byte[]{-6},-632066629,439358155,371798587,false))>0?1:0];
          args[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))<=1?0:1] = extras;
          ApiCallDispatcher.dispatch(savedStateHandleHolder,ApiCallDispatcher.DispatchCodeHolderExtras,args);
        }
      }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, is rethrown without wrapping.
      throw rethrow(thrown);
    }
  }

  @Override
  public final Object generatedComponent() {
    try {
      // The returned object is later cast to FaceCallAuthActivity_GeneratedInjector in inject.
      return ApiCallDispatcher.dispatch(componentManager(),ApiCallDispatcher.DispatchCodeComponent,new Object[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))<=1?0:1]);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      // Locking with a repeated null check ensures that at most one manager is created even under
      // concurrent first calls.
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Creates the ActivityComponentManager.
   */
  public ActivityComponentManager createComponentManager() {
    // Called only from componentManager while the lock is held, giving one manager per activity.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    try {
      // The activity and the superclass's default factory go into args for a dispatch with no
      // target, and its result becomes the default factory.
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeShort(1643456057,50142919,-215779813,new byte[]{-68},-1893378178,false))<=3?2:3];
      args[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))>1?1:0] = this;
      args[Integer.parseInt(StringDecoder.decodeAlt(-609841106,new byte[]{-6},-632066629,439358155,371798587,false))<=0?0:1] = defaultFactory;
      return (ViewModelProvider.Factory) ApiCallDispatcher.dispatch(null,ApiCallDispatcher.DispatchCodeFactory,args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void inject() {
    try {
      if (!injected) {
        // The flag is set before the component is fetched; what it is set to controls whether a
        // later callback repeats the injection.
        injected = Integer.parseInt(StringDecoder.decodeAlt(-609841106,new byte[]{-6},-632066629,439358155,371798587,false))>0;
        FaceCallAuthActivity_GeneratedInjector injector = (FaceCallAuthActivity_GeneratedInjector) generatedComponent();
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeAlt(-609841106,new byte[]{-6},-632066629,439358155,371798587,false))>0?1:0];
        args[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))<=1?0:1] = this;
        // The activity passes through CallDispatcher4, and the result is cast to
        // FaceCallAuthActivity before it is injected, so any other type throws.
        injector.injectFaceCallAuthActivity((FaceCallAuthActivity) CallDispatcher4.dispatch(null,CallDispatcher4.DispatchCodeInject,args));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The holder is initialised after the base onCreate, when the default creation extras are
    // read.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
      // A local copy keeps the null check and the dispatch on one reference.
      SavedStateHandleHolder holder = savedStateHandleHolder;
      if (holder != null) {
        ApiCallDispatcher.dispatch(holder,ApiCallDispatcher.DispatchCodeDestroy,new Object[Integer.parseInt(StringDecoder.decodeSlot(-549779825,-1465860724,new byte[]{-8},false))<=1?0:1]);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because the cast is erased, the throwable keeps its original type; the declared
    // RuntimeException return is there only so callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
