/*
 * Sets the base-class members on an SAuthBioRecoverViewModel that has already been built. Each
 * injectMembers call resolves a LogoutUseCase from its provider and hands over the service-entry
 * provider unresolved. These are the same two steps, in the same order, as the factory's get(), so
 * an instance created elsewhere ends up with the same base members as one the factory produced.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthBioRecoverViewModel_MembersInjector implements MembersInjector<SAuthBioRecoverViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioRecoverViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthBioRecoverViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRecoverViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthBioRecoverViewModel instance) {
    // The logout use case is resolved here, on every injectMembers call, not when the injector is
    // created.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider object is stored instead of its value, so the view model calls get() only when
    // it needs the use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
