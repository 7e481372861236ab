/*
 * Sets the logout use case and the enter-to-service provider on a bio-auth view model built
 * elsewhere. It performs the same two steps the matching factory runs after construction.
 */
package com.selrilia.supersol.presentation.ui.login.auth.shinhancert;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShinhanCertBioAuthViewModel_MembersInjector implements MembersInjector<ShinhanCertBioAuthViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertBioAuthViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<ShinhanCertBioAuthViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
      return new ShinhanCertBioAuthViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(ShinhanCertBioAuthViewModel instance) {
    // The logout use case is resolved here, once per injectMembers call, and the value is handed
    // over.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The enter-to-service dependency is passed as a provider, so the view model can resolve it
    // whenever it needs it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
