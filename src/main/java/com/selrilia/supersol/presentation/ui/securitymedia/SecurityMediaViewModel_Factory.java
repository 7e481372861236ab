/*
 * Builds SecurityMediaViewModel instances in two steps: the constructor receives an OTP verifier
 * and a secure-card verifier, and then the base-class injector sets the logout use case and the
 * service-entry provider on the finished object. The four providers are fixed at construction, and
 * every get() call asks them again, so which instances are shared depends only on the providers
 * passed in.
 */
package com.selrilia.supersol.presentation.ui.securitymedia;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.VerifyOtpUseCase;
import com.selrilia.domain.usecase.VerifySecureCardUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityMediaViewModel_Factory implements Factory<SecurityMediaViewModel> {
  private final Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider;

  private final Provider<VerifySecureCardUseCase> verifySecureCardUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SecurityMediaViewModel_Factory(Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<VerifySecureCardUseCase> verifySecureCardUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.verifySecureCardUseCaseProvider = verifySecureCardUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  /**
   * Constructor arguments are resolved first because member injection needs an existing object;
   * the call goes through newInstance, so each get() returns a new view model.
   */
  @Override
  public SecurityMediaViewModel get() {
    SecurityMediaViewModel instance = newInstance(verifyOtpUseCaseProvider.get(), verifySecureCardUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static SecurityMediaViewModel_Factory create(
      Provider<VerifyOtpUseCase> verifyOtpUseCaseProvider,
      Provider<VerifySecureCardUseCase> verifySecureCardUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SecurityMediaViewModel_Factory(verifyOtpUseCaseProvider, verifySecureCardUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Plain constructor call for when both verifiers are already at hand; it does not run the
   * base-class injection that get() adds afterwards.
   */
  public static SecurityMediaViewModel newInstance(VerifyOtpUseCase verifyOtpUseCase,
      VerifySecureCardUseCase verifySecureCardUseCase) {
    return new SecurityMediaViewModel(verifyOtpUseCase, verifySecureCardUseCase);
  }
}
