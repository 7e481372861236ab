package com.selrilia.supersol.presentation.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The Hilt base of the @AndroidEntryPoint push service (the tree holds its FCMPushService_GeneratedInjector, which
 * the app component's ServiceSubcomponent implements, but not this class): the service's members are injected
 * from the service component when it is created.
 */
public abstract class Hilt_FCMPushService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FCMPushService_GeneratedInjector) generatedComponent()).injectFCMPushService((FCMPushService) this);
    }
  }
}
