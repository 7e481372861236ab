/*
 * Sets the logoutUseCase and tryEnterToServiceUseCaseProvider fields of an existing BaseViewModel.
 * The two static setters write the fields directly. BaseViewModel_Factory.get() also calls them,
 * so both paths assign the fields the same way. injectMembers() runs the same two steps using the
 * providers given to create().
 */
package com.selrilia.supersol.presentation.base.app;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public BaseViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new BaseViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // The logout use case is resolved here, once for each injected instance.
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is passed on, so no TryEnterToServiceUseCase is obtained during
    // injection.
    injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }

  public static void injectLogoutUseCase(BaseViewModel instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  /**
   * Takes a Provider instead of a value. The view model holds it in its field and can ask it for a
   * use case later.
   */
  public static void injectTryEnterToServiceUseCaseProvider(BaseViewModel instance,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    instance.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }
}
