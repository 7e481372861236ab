/*
 * Sets the base-class members on an SAuthPatternRecoverViewModel that was built elsewhere. Each
 * injectMembers call resolves a LogoutUseCase from its provider and passes the service-entry
 * provider through unresolved. This matches, in content and order, the injection steps in the
 * factory's get(), so both routes leave the instance in the same state.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPatternRecoverViewModel_MembersInjector implements MembersInjector<SAuthPatternRecoverViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRecoverViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPatternRecoverViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRecoverViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthPatternRecoverViewModel instance) {
    // The logout provider is asked again on every call, so any reuse of the use case depends on
    // how that provider is bound.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is stored rather than its value, so the use case is obtained only when the view
    // model calls get() on it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
