/*
 * Builds SAuthBioRecoverViewModel instances for Dagger. get() first constructs the view model with
 * no arguments, then sets the logout use case and the service-entry provider on the base class
 * through BaseViewModel_MembersInjector. The two providers are supplied once, through the
 * constructor or create(), and every get() call reuses them, so each call yields a new, fully
 * injected view model.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRecoverViewModel_Factory implements Factory<SAuthBioRecoverViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioRecoverViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioRecoverViewModel get() {
    // Construction comes before injection, so the view model's constructor runs while these base
    // members are still unset and cannot rely on them.
    SAuthBioRecoverViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is handed over instead of a resolved value, so the view model decides
    // when to obtain the service-entry use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static SAuthBioRecoverViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRecoverViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  public static SAuthBioRecoverViewModel newInstance() {
    return new SAuthBioRecoverViewModel();
  }
}
