/*
 * Sets the two BaseViewModel-level members on a LoginViewModel that already exists, delegating the
 * writes to BaseViewModel_MembersInjector. It neither constructs view models nor touches their
 * constructor arguments.
 */
package com.selrilia.supersol.presentation.ui.login;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public LoginViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LoginViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // Handled in the same order and way as in LoginViewModel_Factory.get(). The logout use case is
    // resolved now, while the enter-to-service provider is passed unresolved, so that use case is
    // only created when the view model asks for it.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
