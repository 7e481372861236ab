/*
 * Fills in the inherited view-model dependencies of an already constructed
 * SAuthPinRegisterViewModel through the shared base-class injector. The two providers are stored
 * once at construction, and each injectMembers call reads them again; create is only a static
 * route to the same constructor.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthPinRegisterViewModel_MembersInjector implements MembersInjector<SAuthPinRegisterViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPinRegisterViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthPinRegisterViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinRegisterViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * A LogoutUseCase is obtained now through get(), while the TryEnterToServiceUseCase provider is
   * passed on without calling get(), so no instance of that use case is created during injection.
   */
  @Override
  public void injectMembers(SAuthPinRegisterViewModel instance) {
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
