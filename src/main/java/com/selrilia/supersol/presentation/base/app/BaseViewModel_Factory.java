package com.selrilia.supersol.presentation.base.app;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BaseViewModel with its no-argument constructor and then sets its two fields through the
 * static setters of BaseViewModel_MembersInjector. get() resolves a LogoutUseCase at once. For the
 * other field it passes the TryEnterToServiceUseCase provider itself, so resolving that use case
 * is left to whatever holds the stored provider.
 */
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public BaseViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public BaseViewModel get() {
    // newInstance() sets neither field, so the two injection steps below must run before the
    // instance is returned.
    BaseViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Unlike the line above, this stores the provider object rather than a value taken from it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static BaseViewModel_Factory create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new BaseViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }
}
