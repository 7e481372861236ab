/*
 * Sets the base-class members on an SAuthBioRegistrationViewModel that already exists. Each
 * injectMembers call resolves a LogoutUseCase from its provider and hands over the service-entry
 * provider unresolved. The four registration use cases are constructor arguments, so they are not
 * handled here; this injector covers only the two members that the base class receives after
 * construction.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthBioRegistrationViewModel_MembersInjector implements MembersInjector<SAuthBioRegistrationViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioRegistrationViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthBioRegistrationViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRegistrationViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthBioRegistrationViewModel instance) {
    // The logout use case is resolved here, on every injectMembers call, not when the injector is
    // built.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is passed, so the view model chooses when to call get() for the
    // service-entry use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
