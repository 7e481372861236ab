/*
 * Builds SAuthBioRegisterViewModel instances for Dagger. It keeps four providers. Each get() call
 * pulls the two constructor dependencies, constructs the view model through newInstance, and then
 * sets the two members the view model inherits from its base through
 * BaseViewModel_MembersInjector. Construction has to come first because member injection needs an
 * existing instance. The logout use case is resolved to a value inside get(), while the
 * service-entry provider is passed on as a provider and left unresolved.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.ReRegisterSAuthBioUseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRegisterViewModel_Factory implements Factory<SAuthBioRegisterViewModel> {
  /**
   * Providers are stored rather than values, so every get() asks them again; whether that yields a
   * fresh object or a shared one depends on the binding behind each provider.
   */
  private final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  private final Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthBioRegisterViewModel_Factory(
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.reRegisterSAuthBioUseCaseProvider = reRegisterSAuthBioUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioRegisterViewModel get() {
    // Arguments are evaluated left to right, so the register provider is asked before the
    // re-register provider, and newInstance fixes their order to match the view model constructor.
    SAuthBioRegisterViewModel instance = newInstance(setSAuthBioRegisterUseCaseProvider.get(), reRegisterSAuthBioUseCaseProvider.get());
    // The logout use case is resolved here, once per view model built.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The Provider itself is handed over rather than provider.get(), so no
    // TryEnterToServiceUseCase is created at this point.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry point with the same parameters and effect as the constructor.
   */
  public static SAuthBioRegisterViewModel_Factory create(
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<ReRegisterSAuthBioUseCase> reRegisterSAuthBioUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRegisterViewModel_Factory(setSAuthBioRegisterUseCaseProvider, reRegisterSAuthBioUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model with constructor dependencies only; anyone calling this directly must
   * also set the two base members, as get() does afterwards.
   */
  public static SAuthBioRegisterViewModel newInstance(
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase,
      ReRegisterSAuthBioUseCase reRegisterSAuthBioUseCase) {
    return new SAuthBioRegisterViewModel(setSAuthBioRegisterUseCase, reRegisterSAuthBioUseCase);
  }
}
