/*
 * Sets the logout use case and the TryEnterToServiceUseCase provider on an existing
 * SAuthBioAuthViewModel. Both assignments are delegated to BaseViewModel_MembersInjector. The
 * steps match the ones SAuthBioAuthViewModel_Factory.get applies after construction, for an object
 * created by other means.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthBioAuthViewModel_MembersInjector implements MembersInjector<SAuthBioAuthViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioAuthViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthBioAuthViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioAuthViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthBioAuthViewModel instance) {
    // The logout provider is queried on each injectMembers call, while the
    // TryEnterToServiceUseCase provider is passed whole.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // No value is fetched here; the view model decides when to ask this provider for its use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
