/*
 * Builds SAuthPatternRegistrationViewModel instances for Dagger from six providers that are fixed
 * when the factory is created. Each get() resolves four use cases (pin register, pin unique,
 * pattern registration and pattern register setter), passes them through newInstance to the view
 * model's constructor, and then sets the base-class logout use case and service-entry provider
 * through BaseViewModel_MembersInjector. Every call produces a new view model, and the factory
 * never caches one.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRegistrationViewModel_Factory implements Factory<SAuthPatternRegistrationViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get() call asks each provider for a
   * use case again.
   */
  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider;

  private final Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider;

  private final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * The constructor, create() and the call inside create() share one parameter order; the types
   * all differ, so a swapped argument fails to compile instead of binding the wrong use case.
   */
  public SAuthPatternRegistrationViewModel_Factory(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.getSAuthPinUniqueUseCaseProvider = getSAuthPinUniqueUseCaseProvider;
    this.registerSAuthPatternV2UseCaseProvider = registerSAuthPatternV2UseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternRegistrationViewModel get() {
    // The providers are resolved left to right in newInstance's parameter order, one get() on each
    // per call; if any provider throws, no view model is returned and no base members are set.
    SAuthPatternRegistrationViewModel instance = newInstance(getSAuthPinRegisterUseCaseProvider.get(), getSAuthPinUniqueUseCaseProvider.get(), registerSAuthPatternV2UseCaseProvider.get(), setSAuthPatternRegisterUseCaseProvider.get());
    // Base injection happens only after the constructor returns, so the constructor must not
    // depend on the logout or service-entry members.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The service-entry provider is handed over unresolved, so the view model decides when to
    // obtain that use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same six providers in the same
   * order.
   */
  public static SAuthPatternRegistrationViewModel_Factory create(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRegistrationViewModel_Factory(getSAuthPinRegisterUseCaseProvider, getSAuthPinUniqueUseCaseProvider, registerSAuthPatternV2UseCaseProvider, setSAuthPatternRegisterUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Passes the four resolved use cases straight to the constructor, in the same order, and sets no
   * base-class members. A direct caller must inject the logout and service-entry members
   * afterwards, as get() does.
   */
  public static SAuthPatternRegistrationViewModel newInstance(
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      GetSAuthPinUniqueUseCase getSAuthPinUniqueUseCase,
      RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase) {
    return new SAuthPatternRegistrationViewModel(getSAuthPinRegisterUseCase, getSAuthPinUniqueUseCase, registerSAuthPatternV2UseCase, setSAuthPatternRegisterUseCase);
  }
}
