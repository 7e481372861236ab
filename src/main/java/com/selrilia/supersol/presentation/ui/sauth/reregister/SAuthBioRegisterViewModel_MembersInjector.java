/*
 * Sets the two members that SAuthBioRegisterViewModel inherits from its base view model on an
 * instance that was constructed elsewhere. It holds one provider for each member. injectMembers
 * resolves the logout use case on every call but passes the service-entry provider through without
 * calling it. These are the same two steps that SAuthBioRegisterViewModel_Factory.get() performs
 * after construction, so the two paths stay in step only while both delegate to
 * BaseViewModel_MembersInjector.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SAuthBioRegisterViewModel_MembersInjector implements MembersInjector<SAuthBioRegisterViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioRegisterViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<SAuthBioRegisterViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRegisterViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(SAuthBioRegisterViewModel instance) {
    // The instance must already be constructed; this call touches only the inherited members,
    // never the constructor dependencies.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
