/*
 * Sets the two BaseViewModel members on an already constructed FaceCallAuthViewModel. It runs the
 * same injection steps that FaceCallAuthViewModel_Factory.get() performs after construction. Each
 * injectMembers call takes a LogoutUseCase from its provider at that moment, but passes the
 * TryEnterToServiceUseCase provider on unresolved.
 */
package com.selrilia.supersol.presentation.ui.facecall;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceCallAuthViewModel_MembersInjector implements MembersInjector<FaceCallAuthViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public FaceCallAuthViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers; each call
   * makes a new injector around the given providers.
   */
  public static MembersInjector<FaceCallAuthViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new FaceCallAuthViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(FaceCallAuthViewModel instance) {
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Handing over the provider defers obtaining a TryEnterToServiceUseCase to the view model,
    // instead of fixing one value at injection time.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
