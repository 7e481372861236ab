/*
 * Fills the sessionTimerStateUseCase field of a BaseActivity that already exists, for any binding
 * type. create() wraps the use case provider in a new injector. injectMembers() asks that provider
 * for one value and hands it to the static setter, which writes the field directly. The setter can
 * also be called by itself with a ready value.
 */
package com.selrilia.supersol.presentation.base.app;

import androidx.databinding.ViewDataBinding;

import com.selrilia.domain.usecase.SessionTimerStateUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<BINDING extends ViewDataBinding> implements MembersInjector<BaseActivity<BINDING>> {
  private final Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider;

  public BaseActivity_MembersInjector(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    this.sessionTimerStateUseCaseProvider = sessionTimerStateUseCaseProvider;
  }

  public static <BINDING extends ViewDataBinding> MembersInjector<BaseActivity<BINDING>> create(
      Provider<SessionTimerStateUseCase> sessionTimerStateUseCaseProvider) {
    return new BaseActivity_MembersInjector<BINDING>(sessionTimerStateUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseActivity<BINDING> instance) {
    // The provider is asked on every call, so two injected activities get whatever objects the
    // provider returns each time.
    injectSessionTimerStateUseCase(instance, sessionTimerStateUseCaseProvider.get());
  }

  public static <BINDING extends ViewDataBinding> void injectSessionTimerStateUseCase(
      BaseActivity<BINDING> instance, SessionTimerStateUseCase sessionTimerStateUseCase) {
    // Writes the field directly, so the field must stay reachable from this package for this
    // assignment to compile.
    instance.sessionTimerStateUseCase = sessionTimerStateUseCase;
  }
}
