/*
 * Builds SAuthPatternRegisterViewModel instances for Dagger from six providers. get() resolves the
 * four constructor dependencies (status check, hide-pattern setting, V2 pattern registration and
 * the register setter), constructs the view model through newInstance, and then fills the two
 * inherited base members through BaseViewModel_MembersInjector. Member injection follows
 * construction because it needs the instance. The logout use case is resolved to a value per view
 * model, but the service-entry dependency is handed over as its provider. The static create()
 * mirrors the constructor, and newInstance covers construction only.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import com.selrilia.domain.usecase.CheckSAuthStatusUseCase;
import com.selrilia.domain.usecase.LogoutUseCase;
import com.selrilia.domain.usecase.RegisterSAuthPatternV2UseCase;
import com.selrilia.domain.usecase.SetHidePatternUseCase;
import com.selrilia.domain.usecase.SetSAuthPatternRegisterUseCase;
import com.selrilia.domain.usecase.TryEnterToServiceUseCase;
import com.selrilia.supersol.presentation.base.app.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SAuthPatternRegisterViewModel_Factory implements Factory<SAuthPatternRegisterViewModel> {
  /**
   * The first four providers feed the constructor and the last two feed the base members; get()
   * relies on exactly this split.
   */
  private final Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider;

  private final Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider;

  private final Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider;

  private final Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider;

  public SAuthPatternRegisterViewModel_Factory(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    this.checkSAuthStatusUseCaseProvider = checkSAuthStatusUseCaseProvider;
    this.setHidePatternUseCaseProvider = setHidePatternUseCaseProvider;
    this.registerSAuthPatternV2UseCaseProvider = registerSAuthPatternV2UseCaseProvider;
    this.setSAuthPatternRegisterUseCaseProvider = setSAuthPatternRegisterUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.tryEnterToServiceUseCaseProvider = tryEnterToServiceUseCaseProvider;
  }

  @Override
  public SAuthPatternRegisterViewModel get() {
    // The four providers are asked left to right in constructor order, so each get() produces a
    // new view model with dependencies freshly requested from the providers.
    SAuthPatternRegisterViewModel instance = newInstance(checkSAuthStatusUseCaseProvider.get(), setHidePatternUseCaseProvider.get(), registerSAuthPatternV2UseCaseProvider.get(), setSAuthPatternRegisterUseCaseProvider.get());
    // Resolved once here, so this view model keeps whichever LogoutUseCase the provider returned
    // at this moment.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // The provider itself is stored on the instance, so creating a TryEnterToServiceUseCase is
    // deferred until something on the view model calls it.
    BaseViewModel_MembersInjector.injectTryEnterToServiceUseCaseProvider(instance, tryEnterToServiceUseCaseProvider);
    return instance;
  }

  /**
   * Same parameters and order as the constructor, so a caller can swap between the two without
   * reordering.
   */
  public static SAuthPatternRegisterViewModel_Factory create(
      Provider<CheckSAuthStatusUseCase> checkSAuthStatusUseCaseProvider,
      Provider<SetHidePatternUseCase> setHidePatternUseCaseProvider,
      Provider<RegisterSAuthPatternV2UseCase> registerSAuthPatternV2UseCaseProvider,
      Provider<SetSAuthPatternRegisterUseCase> setSAuthPatternRegisterUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TryEnterToServiceUseCase> tryEnterToServiceUseCaseProvider) {
    return new SAuthPatternRegisterViewModel_Factory(checkSAuthStatusUseCaseProvider, setHidePatternUseCaseProvider, registerSAuthPatternV2UseCaseProvider, setSAuthPatternRegisterUseCaseProvider, logoutUseCaseProvider, tryEnterToServiceUseCaseProvider);
  }

  /**
   * Runs only the constructor; the logout and service-entry members stay unset until a members
   * injector or get() fills them.
   */
  public static SAuthPatternRegisterViewModel newInstance(
      CheckSAuthStatusUseCase checkSAuthStatusUseCase, SetHidePatternUseCase setHidePatternUseCase,
      RegisterSAuthPatternV2UseCase registerSAuthPatternV2UseCase,
      SetSAuthPatternRegisterUseCase setSAuthPatternRegisterUseCase) {
    return new SAuthPatternRegisterViewModel(checkSAuthStatusUseCase, setHidePatternUseCase, registerSAuthPatternV2UseCase, setSAuthPatternRegisterUseCase);
  }
}
