/*
 * Builds SAuthBioAuthViewModel for Dagger in two stages. get() first passes an AuthSAuthBioUseCase
 * and a SignSAuthTypeUseCase to the constructor through newInstance. It then sets the logout use
 * case and the TryEnterToServiceUseCase provider through BaseViewModel_MembersInjector. Two of the
 * four Provider fields feed the constructor and two feed member injection, and every get() call
 * produces a new view model.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import com.selrilia.domain.usecase.AuthSAuthBioUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.SignSAuthTypeUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioAuthViewModel_Factory implements Factory<SAuthBioAuthViewModel> {
  private final Provider<AuthSAuthBioUseCase> authSAuthBioUseCaseProvider;

  private final Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioAuthViewModel_Factory(Provider<AuthSAuthBioUseCase> authSAuthBioUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.authSAuthBioUseCaseProvider = authSAuthBioUseCaseProvider;
    this.signSAuthTypeUseCaseProvider = signSAuthTypeUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioAuthViewModel get() {
    // Both constructor providers are queried before the object exists. If either throws, no
    // instance is created and the member injection below does not run.
    SAuthBioAuthViewModel instance = newInstance(authSAuthBioUseCaseProvider.get(), signSAuthTypeUseCaseProvider.get());
    // Runs only after construction, so the constructor sees neither the logout use case nor the
    // TryEnterToServiceUseCase provider.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passing the Provider rather than its value means that use case is obtained only when the
    // view model requests it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  public static SAuthBioAuthViewModel_Factory create(
      Provider<AuthSAuthBioUseCase> authSAuthBioUseCaseProvider,
      Provider<SignSAuthTypeUseCase> signSAuthTypeUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioAuthViewModel_Factory(authSAuthBioUseCaseProvider, signSAuthTypeUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Takes only the two constructor dependencies. An instance built through this method alone keeps
   * its base members unset until something such as SAuthBioAuthViewModel_MembersInjector fills
   * them.
   */
  public static SAuthBioAuthViewModel newInstance(AuthSAuthBioUseCase authSAuthBioUseCase,
      SignSAuthTypeUseCase signSAuthTypeUseCase) {
    return new SAuthBioAuthViewModel(authSAuthBioUseCase, signSAuthTypeUseCase);
  }
}
