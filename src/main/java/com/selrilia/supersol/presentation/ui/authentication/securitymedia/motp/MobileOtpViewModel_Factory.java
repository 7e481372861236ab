/*
 * Builds MobileOtpViewModel instances for injection in two stages. get() first passes a
 * VerifyMobileOtpUseCase and a VerifyMobileOtpPinUseCase to the constructor through newInstance.
 * It then sets the two members the view model inherits from its base class, using
 * BaseViewModel_MembersInjector. Construction must come first because member injection needs an
 * existing object, and the object that gets both steps is the one returned.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpPinUseCase;
import com.selrilia.domain.usecase.VerifyMobileOtpUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileOtpViewModel_Factory implements Factory<MobileOtpViewModel> {
  /**
   * Providers are stored unresolved, so each get() call asks all of them again; whether that
   * yields a fresh or shared use case depends on how each provider is scoped.
   */
  private final Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider;

  private final Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public MobileOtpViewModel_Factory(
      Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider,
      Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.verifyMobileOtpUseCaseProvider = verifyMobileOtpUseCaseProvider;
    this.verifyMobileOtpPinUseCaseProvider = verifyMobileOtpPinUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public MobileOtpViewModel get() {
    // Both constructor arguments are resolved here, before the constructor runs; if either
    // provider throws, no view model is built and nothing is injected.
    MobileOtpViewModel instance = newInstance(verifyMobileOtpUseCaseProvider.get(), verifyMobileOtpPinUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider object itself is injected rather than a resolved value, so no
    // TryEnterToServiceUseCase is obtained during get().
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Only wraps the four providers in a new factory; nothing is resolved until get() is called.
   */
  public static MobileOtpViewModel_Factory create(
      Provider<VerifyMobileOtpUseCase> verifyMobileOtpUseCaseProvider,
      Provider<VerifyMobileOtpPinUseCase> verifyMobileOtpPinUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new MobileOtpViewModel_Factory(verifyMobileOtpUseCaseProvider, verifyMobileOtpPinUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Uses only the constructor arguments, so a view model made here directly still lacks its
   * inherited logout and service-entry members until something injects them.
   */
  public static MobileOtpViewModel newInstance(VerifyMobileOtpUseCase verifyMobileOtpUseCase,
      VerifyMobileOtpPinUseCase verifyMobileOtpPinUseCase) {
    return new MobileOtpViewModel(verifyMobileOtpUseCase, verifyMobileOtpPinUseCase);
  }
}
