/*
 * Supplies SessionTimerRepositoryImpl through Dagger's Factory interface. The one stored Provider
 * yields a SessionTimer on each get(), which newInstance passes to a new repository.
 */
package com.selrilia.data.repository;

import com.selrilia.data.local.SessionTimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionTimerRepositoryImpl_Factory implements Factory<SessionTimerRepositoryImpl> {
  /**
   * Despite its name, this provider supplies a SessionTimer.
   */
  private final Provider<SessionTimer> sessionManagerProvider;

  public SessionTimerRepositoryImpl_Factory(Provider<SessionTimer> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SessionTimerRepositoryImpl get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static SessionTimerRepositoryImpl_Factory create(
      Provider<SessionTimer> sessionManagerProvider) {
    return new SessionTimerRepositoryImpl_Factory(sessionManagerProvider);
  }

  public static SessionTimerRepositoryImpl newInstance(SessionTimer sessionManager) {
    return new SessionTimerRepositoryImpl(sessionManager);
  }
}
