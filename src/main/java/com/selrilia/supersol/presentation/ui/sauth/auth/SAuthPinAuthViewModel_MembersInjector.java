/*
 * Fills the two members the PIN-auth view model inherits from its base view model, on an instance
 * that already exists. Each write is delegated to BaseViewModel_MembersInjector. The providers are
 * held from construction and read only inside injectMembers, so one injector serves any number of
 * instances.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPinAuthViewModel_MembersInjector implements MembersInjector<SAuthPinAuthViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPinAuthViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPinAuthViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinAuthViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthPinAuthViewModel instance) {
    // The logout use case is resolved now, at injection time, and stored as an object.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passes the Provider itself rather than an instance, leaving it to the view model when, and
    // how often, get() is called.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
