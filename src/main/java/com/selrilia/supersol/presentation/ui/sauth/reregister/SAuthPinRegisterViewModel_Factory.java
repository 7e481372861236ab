/*
 * Builds SAuthPinRegisterViewModel instances for Dagger from eight providers. Six of them feed the
 * constructor: PIN register set and get, registration by conversion, plain registration,
 * validation and the fail-count setter. The remaining two supply the logout and service-entry
 * members the view model inherits from its base. get() first constructs the view model through
 * newInstance and then injects those two base members through BaseViewModel_MembersInjector,
 * because injection needs the instance. The logout use case is resolved per view model, while the
 * service-entry dependency is passed as its provider so it is resolved later. The static create()
 * mirrors the constructor.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.GetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinByConvertUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPinUseCase;
import com.selrilia.domain.usecase.SetSAuthPinFailCountUseCase;
import com.selrilia.domain.usecase.SetSAuthPinRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.domain.usecase.ValidationSAuthPinUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPinRegisterViewModel_Factory implements Factory<SAuthPinRegisterViewModel> {
  /**
   * Each of these six providers maps one-to-one to a constructor parameter of
   * SAuthPinRegisterViewModel in the same order; adding a constructor dependency means adding a
   * field, a parameter in both the constructor and create(), and an argument in newInstance.
   */
  private final Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider;

  private final Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider;

  private final Provider<RegisterSAuthPinByConvertUseCase> registerSAuthPinByConvertUseCaseProvider;

  private final Provider<RegisterSAuthPinUseCase> registerSAuthPinUseCaseProvider;

  private final Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider;

  private final Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider;

  /**
   * These last two providers are not passed to the constructor; they serve only the base-class
   * member injection in get().
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPinRegisterViewModel_Factory(
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthPinByConvertUseCase> registerSAuthPinByConvertUseCaseProvider,
      Provider<RegisterSAuthPinUseCase> registerSAuthPinUseCaseProvider,
      Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.setSAuthPinRegisterUseCaseProvider = setSAuthPinRegisterUseCaseProvider;
    this.getSAuthPinRegisterUseCaseProvider = getSAuthPinRegisterUseCaseProvider;
    this.registerSAuthPinByConvertUseCaseProvider = registerSAuthPinByConvertUseCaseProvider;
    this.registerSAuthPinUseCaseProvider = registerSAuthPinUseCaseProvider;
    this.validationSAuthPinUseCaseProvider = validationSAuthPinUseCaseProvider;
    this.setSAuthPinFailCountUseCaseProvider = setSAuthPinFailCountUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPinRegisterViewModel get() {
    // The six providers are asked left to right, and every get() call builds a new view model with
    // dependencies freshly requested; all six types differ, so a misordered argument fails to
    // compile.
    SAuthPinRegisterViewModel instance = newInstance(setSAuthPinRegisterUseCaseProvider.get(), getSAuthPinRegisterUseCaseProvider.get(), registerSAuthPinByConvertUseCaseProvider.get(), registerSAuthPinUseCaseProvider.get(), validationSAuthPinUseCaseProvider.get(), setSAuthPinFailCountUseCaseProvider.get());
    // Resolved at construction time, so the view model holds whichever LogoutUseCase the provider
    // returned for this call.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Passing the provider instead of a value defers creating the TryEnterToServiceUseCase until
    // the view model itself asks for it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Static entry point with the same eight parameters in the same order as the constructor,
   * returning a new factory on each call.
   */
  public static SAuthPinRegisterViewModel_Factory create(
      Provider<SetSAuthPinRegisterUseCase> setSAuthPinRegisterUseCaseProvider,
      Provider<GetSAuthPinRegisterUseCase> getSAuthPinRegisterUseCaseProvider,
      Provider<RegisterSAuthPinByConvertUseCase> registerSAuthPinByConvertUseCaseProvider,
      Provider<RegisterSAuthPinUseCase> registerSAuthPinUseCaseProvider,
      Provider<ValidationSAuthPinUseCase> validationSAuthPinUseCaseProvider,
      Provider<SetSAuthPinFailCountUseCase> setSAuthPinFailCountUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPinRegisterViewModel_Factory(setSAuthPinRegisterUseCaseProvider, getSAuthPinRegisterUseCaseProvider, registerSAuthPinByConvertUseCaseProvider, registerSAuthPinUseCaseProvider, validationSAuthPinUseCaseProvider, setSAuthPinFailCountUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Runs only the constructor, so the logout and service-entry base members stay unset until get()
   * or a members injector fills them.
   */
  public static SAuthPinRegisterViewModel newInstance(
      SetSAuthPinRegisterUseCase setSAuthPinRegisterUseCase,
      GetSAuthPinRegisterUseCase getSAuthPinRegisterUseCase,
      RegisterSAuthPinByConvertUseCase registerSAuthPinByConvertUseCase,
      RegisterSAuthPinUseCase registerSAuthPinUseCase,
      ValidationSAuthPinUseCase validationSAuthPinUseCase,
      SetSAuthPinFailCountUseCase setSAuthPinFailCountUseCase) {
    return new SAuthPinRegisterViewModel(setSAuthPinRegisterUseCase, getSAuthPinRegisterUseCase, registerSAuthPinByConvertUseCase, registerSAuthPinUseCase, validationSAuthPinUseCase, setSAuthPinFailCountUseCase);
  }
}
