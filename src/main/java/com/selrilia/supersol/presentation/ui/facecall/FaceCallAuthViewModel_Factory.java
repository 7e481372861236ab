/*
 * Builds FaceCallAuthViewModel objects for dependency injection. get() first constructs the view
 * model with an ExtendSessionUseCase, then sets the two base members through
 * BaseViewModel_MembersInjector. The three providers are stored at construction and queried again
 * on every get() call, so each call returns a new view model.
 */
package com.selrilia.supersol.presentation.ui.facecall;

import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceCallAuthViewModel_Factory implements Factory<FaceCallAuthViewModel> {
  private final Provider<ExtendSessionUseCase> extendSessionUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public FaceCallAuthViewModel_Factory(
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public FaceCallAuthViewModel get() {
    // Construction has to come first because the member setters need an existing instance, so the
    // base-class members are still unset while the view model's constructor runs.
    FaceCallAuthViewModel instance = newInstance(extendSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is handed over, not a value, so no TryEnterToServiceUseCase is obtained
    // here, unlike the logout use case resolved on the line above.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static FaceCallAuthViewModel_Factory create(
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new FaceCallAuthViewModel_Factory(extendSessionUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Static, so a view model can be built from an ExtendSessionUseCase already in hand without a
   * factory instance; it does no member injection, so callers must set the base members
   * themselves.
   */
  public static FaceCallAuthViewModel newInstance(ExtendSessionUseCase extendSessionUseCase) {
    return new FaceCallAuthViewModel(extendSessionUseCase);
  }
}
