/*
 * Fills the two members that SAuthPatternRegisterViewModel inherits from its base view model, on
 * an instance built elsewhere. It holds a provider for each. On every call, injectMembers resolves
 * the logout use case to a value but passes the service-entry provider through untouched. The
 * steps match those that SAuthPatternRegisterViewModel_Factory.get() runs after construction,
 * because both delegate to the same BaseViewModel_MembersInjector helpers.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPatternRegisterViewModel_MembersInjector implements MembersInjector<SAuthPatternRegisterViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRegisterViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPatternRegisterViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRegisterViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthPatternRegisterViewModel instance) {
    // The instance must already exist; only inherited members are set here, and the four
    // constructor dependencies are not touched.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
