/*
 * Sets the two BaseViewModel members on an already constructed IdCardRecognizeViewModel. It
 * repeats the injection steps that IdCardRecognizeViewModel_Factory.get() performs after its
 * no-argument construction. Each injectMembers call resolves a LogoutUseCase at that moment, but
 * hands the TryEnterToServiceUseCase provider over unresolved.
 */
package com.selrilia.supersol.presentation.ui.idcard;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdCardRecognizeViewModel_MembersInjector implements MembersInjector<IdCardRecognizeViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public IdCardRecognizeViewModel_MembersInjector(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers rely only on injectMembers; each call
   * wraps the given providers in a new injector.
   */
  public static MembersInjector<IdCardRecognizeViewModel> create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IdCardRecognizeViewModel_MembersInjector(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  @Override
  public void injectMembers(IdCardRecognizeViewModel instance) {
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passing the provider defers obtaining a TryEnterToServiceUseCase to the view model, instead
    // of fixing a single value at injection time.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
  }
}
