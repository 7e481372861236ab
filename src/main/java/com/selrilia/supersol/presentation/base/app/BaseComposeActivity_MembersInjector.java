/*
 * Fills the sessionTimerStateUseCase field of an existing BaseComposeActivity. create() wraps the
 * use case provider, and injectMembers() asks it for one value and passes it to the static setter,
 * which assigns the field. The setter can also be called by itself with a ready value.
 */
package com.selrilia.supersol.presentation.base.app;

import com.selrilia.domain.usecase.SessionTimerStateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseComposeActivity_MembersInjector implements MembersInjector<BaseComposeActivity> {
  private final Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider;

  public BaseComposeActivity_MembersInjector(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    this.sessionTimerStateUseCaseProvider = sessionTimerStateUseCaseProvider;
  }

  public static MembersInjector<BaseComposeActivity> create(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    return new BaseComposeActivity_MembersInjector(sessionTimerStateUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseComposeActivity instance) {
    // The provider is resolved again for each activity that is injected.
    injectSessionTimerStateUseCase(instance, sessionTimerStateUseCaseProvider.get());
  }

  public static void injectSessionTimerStateUseCase(BaseComposeActivity instance,
      SessionTimerStateUseCase sessionTimerStateUseCase) {
    instance.sessionTimerStateUseCase = sessionTimerStateUseCase;
  }
}
