/*
 * Builds SAuthPatternRecoverViewModel instances for Dagger. get() first constructs the view model
 * with no arguments, then sets the logout use case and the service-entry provider on the base
 * class through BaseViewModel_MembersInjector. Both providers are fixed once, through the
 * constructor or create(), and every get() call reuses them, so each call returns a separate,
 * fully injected view model.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRecoverViewModel_Factory implements Factory<SAuthPatternRecoverViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRecoverViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternRecoverViewModel get() {
    // Construction comes before injection, so the constructor runs while the base-class members
    // are still unset.
    SAuthPatternRecoverViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The service-entry provider is passed unresolved, so the view model decides when, and how
    // often, to obtain that use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static SAuthPatternRecoverViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRecoverViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static SAuthPatternRecoverViewModel newInstance() {
    return new SAuthPatternRecoverViewModel();
  }
}
