/*
 * Sets the two members that ShinhanCertLoginRouteViewModel inherits, on an object that already
 * exists, by handing them to BaseViewModel_MembersInjector. It performs the same two member steps
 * as the view model factory's get(), which calls the base injector directly rather than going
 * through this class.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShinhanCertLoginRouteViewModel_MembersInjector implements MembersInjector<ShinhanCertLoginRouteViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertLoginRouteViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<ShinhanCertLoginRouteViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertLoginRouteViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(ShinhanCertLoginRouteViewModel instance) {
    // The logout use case is resolved here, once per injectMembers call. The next line stores the
    // enter-to-service provider unresolved, so that lookup does not happen during injection.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
