/*
 * Builds IdCardOcrCameraViewModel objects for dependency injection. get() constructs the view
 * model with an ExtendSessionUseCase, then sets the two base members through
 * BaseViewModel_MembersInjector. The three providers are stored once and queried again on every
 * get() call, so each call returns a new view model.
 */
package com.selrilia.supersol.presentation.ui.idcard;

import com.selrilia.domain.usecase.ExtendSessionUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdCardOcrCameraViewModel_Factory implements Factory<IdCardOcrCameraViewModel> {
  private final Provider<ExtendSessionUseCase> extendSessionUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public IdCardOcrCameraViewModel_Factory(
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.extendSessionUseCaseProvider = extendSessionUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public IdCardOcrCameraViewModel get() {
    // Construction must precede member injection because the setters need an instance, so the
    // base-class members are still unset while the view model's constructor runs.
    IdCardOcrCameraViewModel instance = newInstance(extendSessionUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The TryEnterToServiceUseCase provider is passed as is, so no use case is obtained here, in
    // contrast to the LogoutUseCase resolved just above.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static IdCardOcrCameraViewModel_Factory create(
      Provider<ExtendSessionUseCase> extendSessionUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new IdCardOcrCameraViewModel_Factory(extendSessionUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Static, so a view model can be built from an ExtendSessionUseCase already in hand without a
   * factory; it skips member injection, so callers must set the base members themselves.
   */
  public static IdCardOcrCameraViewModel newInstance(ExtendSessionUseCase extendSessionUseCase) {
    return new IdCardOcrCameraViewModel(extendSessionUseCase);
  }
}
