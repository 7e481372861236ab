/*
 * Sets the logout and enter-to-service members that ShinhanCertPinAuthViewModel inherits, on an
 * instance that already exists, by forwarding to BaseViewModel_MembersInjector. Its two fields
 * match the last two providers of the view model's factory, and injectMembers performs the same
 * two steps that factory's get() performs after construction.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShinhanCertPinAuthViewModel_MembersInjector implements MembersInjector<ShinhanCertPinAuthViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public ShinhanCertPinAuthViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<ShinhanCertPinAuthViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new ShinhanCertPinAuthViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(ShinhanCertPinAuthViewModel instance) {
    // Logout is resolved on each call, while the next line passes its provider unresolved, leaving
    // that lookup to the view model.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
