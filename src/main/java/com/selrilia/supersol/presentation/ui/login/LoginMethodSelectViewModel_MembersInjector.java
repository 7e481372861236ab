/*
 * Fills the two BaseViewModel-level members of a LoginMethodSelectViewModel that has already been
 * constructed, delegating each write to BaseViewModel_MembersInjector. It does not build the view
 * model or touch its constructor arguments, so the instance must come from elsewhere, for example
 * newInstance in LoginMethodSelectViewModel_Factory.
 */
package com.selrilia.supersol.presentation.ui.login;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginMethodSelectViewModel_MembersInjector implements MembersInjector<LoginMethodSelectViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public LoginMethodSelectViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<LoginMethodSelectViewModel> create(
      javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new LoginMethodSelectViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(LoginMethodSelectViewModel instance) {
    // The logout use case is resolved now, while the enter-to-service provider is passed
    // unresolved. This matches LoginMethodSelectViewModel_Factory.get(), so both ways of preparing
    // the view model leave the same members set.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
