/*
 * Builds SAuthBioRegistrationViewModel instances for Dagger from six providers that are fixed when
 * the factory is created. Each get() resolves four registration use cases, passes them through
 * newInstance to the view model's constructor, and then sets the base-class logout use case and
 * service-entry provider through BaseViewModel_MembersInjector. Every call creates a new view
 * model; whether the use cases themselves are shared depends on how their providers are bound.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.GetSAuthPinUniqueUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthBioV2UseCase;
import com.selrilia.domain.usecase.SetSAuthBioRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthBioRegistrationViewModel_Factory implements Factory<SAuthBioRegistrationViewModel> {
  /**
   * Each field holds a provider rather than a resolved use case, so every get() call asks each
   * provider again.
   */
  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<RegisterSAuthBioV2UseCase> registerSAuthBioV2UseCaseProvider;

  private final Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider;

  private final Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  /**
   * Parameter order here, in create() and in the call inside create() must stay aligned; the six
   * parameter types differ, so a swapped argument fails to compile instead of misbinding.
   */
  public SAuthBioRegistrationViewModel_Factory(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthBioV2UseCase> registerSAuthBioV2UseCaseProvider,
      Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.registerSAuthBioV2UseCaseProvider = registerSAuthBioV2UseCaseProvider;
    this.getSAuthPinUniqueUseCaseProvider = getSAuthPinUniqueUseCaseProvider;
    this.setSAuthBioRegisterUseCaseProvider = setSAuthBioRegisterUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthBioRegistrationViewModel get() {
    // The four constructor-side providers are resolved in the order that newInstance declares its
    // parameters, one get() on each provider per call.
    SAuthBioRegistrationViewModel instance = newInstance(getSAuthPinRegisterUseCaseProvider.get(), registerSAuthBioV2UseCaseProvider.get(), getSAuthPinUniqueUseCaseProvider.get(), setSAuthBioRegisterUseCaseProvider.get());
    // Base members are set only after the constructor returns, so the constructor cannot use the
    // logout or service-entry use case.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The service-entry provider is passed unresolved, so the view model decides when to obtain
    // that use case.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Wraps the constructor as a static entry point and takes the same six providers in the same
   * order.
   */
  public static SAuthBioRegistrationViewModel_Factory create(
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthBioV2UseCase> registerSAuthBioV2UseCaseProvider,
      Provider<GetSAuthPinUniqueUseCase> getSAuthPinUniqueUseCaseProvider,
      Provider<SetSAuthBioRegisterUseCase> setSAuthBioRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthBioRegistrationViewModel_Factory(getSAuthPinRegisterUseCaseProvider, registerSAuthBioV2UseCaseProvider, getSAuthPinUniqueUseCaseProvider, setSAuthBioRegisterUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Builds the view model from use cases that are already resolved and performs no base-class
   * injection. A caller using this method directly must set the logout and service-entry members
   * itself, for example through SAuthBioRegistrationViewModel_MembersInjector.
   */
  public static SAuthBioRegistrationViewModel newInstance(
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      RegisterSAuthBioV2UseCase registerSAuthBioV2UseCase,
      GetSAuthPinUniqueUseCase getSAuthPinUniqueUseCase,
      SetSAuthBioRegisterUseCase setSAuthBioRegisterUseCase) {
    return new SAuthBioRegistrationViewModel(getSAuthPinRegisterUseCase, registerSAuthBioV2UseCase, setSAuthBioRegisterUseCase);
  }
}
