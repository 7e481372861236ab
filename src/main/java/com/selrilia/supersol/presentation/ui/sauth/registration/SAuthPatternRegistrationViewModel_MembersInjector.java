/*
 * Applies the two base-class injections to a pattern-registration ViewModel that already exists,
 * taking both from providers stored at creation.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPatternRegistrationViewModel_MembersInjector implements MembersInjector<SAuthPatternRegistrationViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRegistrationViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPatternRegistrationViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRegistrationViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Must run after construction, because these members are not constructor arguments and the
   * ViewModel lacks them until this call.
   */
  @Override
  public void injectMembers(SAuthPatternRegistrationViewModel instance) {
    // The logout use case is resolved here, once per call, and stored as a value.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Unlike the line above, this hands over the provider itself, so resolution happens inside the
    // ViewModel whenever it calls get().
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
