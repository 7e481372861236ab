/*
 * Builds IdCardRecognizeViewModel objects: get() calls the no-argument constructor, then sets the
 * logout use case and the TryEnterToServiceUseCase provider through BaseViewModel_MembersInjector.
 * Because the constructor takes no dependency, only the two member providers are stored, and each
 * get() returns a new instance.
 */
package com.selrilia.supersol.presentation.ui.idcard;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdCardRecognizeViewModel_Factory implements Factory<IdCardRecognizeViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public IdCardRecognizeViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public IdCardRecognizeViewModel get() {
    // Construction precedes member injection, so neither base member is set while the view model's
    // constructor runs.
    IdCardRecognizeViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider is stored as is, so any TryEnterToServiceUseCase is obtained later by the view
    // model, not during this call.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static IdCardRecognizeViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IdCardRecognizeViewModel_Factory(logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Returns a bare instance with the base members unset; callers must inject them, as get() does.
   */
  public static IdCardRecognizeViewModel newInstance() {
    return new IdCardRecognizeViewModel();
  }
}
