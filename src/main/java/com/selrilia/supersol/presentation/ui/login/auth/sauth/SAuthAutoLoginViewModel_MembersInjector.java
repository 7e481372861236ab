/*
 * Fills in the two members that SAuthAutoLoginViewModel inherits from its base view model on an
 * existing instance, handing each write to BaseViewModel_MembersInjector. It repeats the
 * post-construction steps of the factory's get().
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthAutoLoginViewModel_MembersInjector implements MembersInjector<SAuthAutoLoginViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthAutoLoginViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthAutoLoginViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthAutoLoginViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthAutoLoginViewModel instance) {
    // A value is resolved and stored on each injectMembers call, replacing any earlier one on the
    // same instance.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Here the provider is stored unresolved, so the view model resolves the service-entry use
    // case later, on demand and as often as it needs.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
