/*
 * Sets the two members the pattern view model inherits from its base class, on an instance built
 * elsewhere. The logout use case is fetched from its provider each time injectMembers runs and
 * stored as a value. The enter-to-service dependency is passed as the Provider itself, so it stays
 * unresolved here.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPatternLoginViewModel_MembersInjector implements MembersInjector<SAuthPatternLoginViewModel> {
  /**
   * Providers are held unresolved until injectMembers, so one injector can fill any number of
   * instances.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternLoginViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPatternLoginViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternLoginViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthPatternLoginViewModel instance) {
    // Runs against an already constructed instance; the order of these two calls does not matter
    // because each sets a separate member.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
