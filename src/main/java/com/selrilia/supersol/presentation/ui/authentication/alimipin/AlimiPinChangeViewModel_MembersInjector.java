/*
 * Sets the two base-class members of an existing AlimiPinChangeViewModel, the logout use case and
 * the TryEnterToServiceUseCase provider, by delegating to BaseViewModel_MembersInjector. It does
 * the same work as the second stage of AlimiPinChangeViewModel_Factory.get, for a view model
 * created some other way.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlimiPinChangeViewModel_MembersInjector implements MembersInjector<AlimiPinChangeViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public AlimiPinChangeViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<AlimiPinChangeViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new AlimiPinChangeViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(AlimiPinChangeViewModel instance) {
    // The logout use case is fetched once as a value here, while the next line stores the provider
    // itself so the view model can make later lookups.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
